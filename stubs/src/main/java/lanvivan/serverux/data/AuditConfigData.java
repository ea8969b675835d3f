/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.data;

import java.io.Serializable;

/**
 * Audit log transfer settings as read from the device (syslog transport, location, servers).
 */
public class AuditConfigData implements Serializable {

    private static final long serialVersionUID = 1L;

    public short sTransportType;
    public String S_Location;
    public boolean B_Detail;
    public short sTimeout;
    public short sRetryInterval;
    public short sRetry;
    public SysLogServ[] syslogserv;
}
