/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RJiFcoePortInfo implements java.io.Serializable, lanvivan.common.Robj_interface_RJiFcoePortInfo {

	private static final long serialVersionUID = 1L;

	private int IFcfIndex;

	private int IVlanId;

	private int IVpIndex;

	private int IVpStatus;

	private short SPort;

	private String strENodeMacAddress;

	private String strFpma;

	private String strPortDisplayName;

	public int getIFcfIndex() {
		return IFcfIndex;
	}

	public int getIVlanId() {
		return IVlanId;
	}

	public int getIVpIndex() {
		return IVpIndex;
	}

	public int getIVpStatus() {
		return IVpStatus;
	}

	public short getSPort() {
		return SPort;
	}

	public String getStrENodeMacAddress() {
		return strENodeMacAddress;
	}

	public String getStrFpma() {
		return strFpma;
	}

	public String getStrPortDisplayName() {
		return strPortDisplayName;
	}
}
