/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.data;

import java.io.Serializable;

/**
 * Settings of one syslog server as read from the device.
 */
public class SysLogServ implements Serializable {

    private static final long serialVersionUID = 1L;

    public boolean B_On;
    public boolean B_IPv6;
    public int[] I_IP_Add;
    public String strIPAddrStr;
    public int I_Port;
}
