/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.data;

import java.io.Serializable;

/**
 * Settings of one syslog server to write to the device; each *_change flag tells whether its value is to be applied.
 */
public class SysLogServSet implements Serializable {

    private static final long serialVersionUID = 1L;

    public boolean B_On;
    public boolean B_On_change;
    public boolean B_IPv6;
    public boolean B_IPv6_change;
    public int[] I_IP_Add;
    public boolean B_IP_Add_change;
    public String strIPAddrStr;
    public boolean B_strIPAddrStr_change;
    public int I_Port;
    public boolean B_Port_change;
    public boolean B_Reserve_change;
    public boolean B_sUpdateCertificate_change;
}
