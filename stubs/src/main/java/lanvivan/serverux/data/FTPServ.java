/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.data;

import java.io.Serializable;

/**
 * Settings of one FTP server the audit log is transferred to, as read from and written to the device.
 */
public class FTPServ implements Serializable {

    private static final long serialVersionUID = 1L;

    public boolean B_On;
    public boolean B_IPv6;
    public String strIPAddrStr;
    public String strUserName;
    /** Only sent when set; the device does not hand it out. */
    public String strPassword;
    public String strFolder;
}
