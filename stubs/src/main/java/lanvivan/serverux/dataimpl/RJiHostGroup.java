/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RJiHostGroup implements java.io.Serializable, lanvivan.common.Robj_interface_RJiHostGroup {

	private static final long serialVersionUID = 1L;

	private short SHostgroupID;

	private java.util.BitSet btOption;

	private byte byHostMode;

	private lanvivan.common.Robj_interface_RJiWWN[] objWWN;

	private String strHostModeDisplayName;

	private String strHostgroupNickName;

	public java.util.BitSet getBtOption() {
		return btOption;
	}

	public byte getByHostMode() {
		return byHostMode;
	}

	public lanvivan.common.Robj_interface_RJiWWN[] getObjWWN() {
		return objWWN;
	}

	public short getSHostgroupID() {
		return SHostgroupID;
	}

	public String getStrHostModeDisplayName() {
		return strHostModeDisplayName;
	}

	public String getStrHostgroupNickName() {
		return strHostgroupNickName;
	}
}
