/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RJiHostGroupInfoDetail implements java.io.Serializable, lanvivan.common.Robj_interface_RJiHostGroupInfoDetail {

	private static final long serialVersionUID = 1L;

	private short SPort;

	private lanvivan.common.Robj_interface_RJiHostGroup[] objHostGroup;

	public lanvivan.common.Robj_interface_RJiHostGroup[] getObjHostGroup() {
		return objHostGroup;
	}

	public short getSPort() {
		return SPort;
	}
}
