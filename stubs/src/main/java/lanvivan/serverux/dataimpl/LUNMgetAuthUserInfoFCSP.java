/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class LUNMgetAuthUserInfoFCSP implements Serializable {

	private static final long serialVersionUID = 1L;

	public byte[] bSwitchUserName;

	public byte[] bUserName;

	public int nAuthTOVTime;

	public int nDHGroup;

	public int nFabricSwitch;

	public int nHashType;

	public int nInteractive;

	public short nPortID;

	public int nRejectCount;

	public int nRejectTime;

	public String strSeceret;

	public String strSwitchSeceret;
}
