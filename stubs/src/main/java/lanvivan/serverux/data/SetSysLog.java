/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.data;

import java.io.Serializable;

/**
 * Audit log syslog settings to write to the device; each *_change flag tells whether its value is to be applied.
 */
public class SetSysLog implements Serializable, lanvivan.serverux.dataimpl.SanRmiInputInterface {

    private static final long serialVersionUID = 1L;

    public short sTransportType;
    public boolean B_TransportType_change;
    public String S_Location;
    public boolean B_Location_change;
    public boolean B_Detail;
    public boolean B_Detail_change;
    public short sTimeout;
    public boolean B_Timeout_change;
    public short sRetryInterval;
    public boolean B_RetryInterval_change;
    public short sRetry;
    public boolean B_Retry_change;
    public SysLogServSet[] syslogservset;
}
