/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RJiPortAttributeInfoDetail implements java.io.Serializable, lanvivan.common.Robj_interface_RJiPortAttributeInfoDetail {

	private static final long serialVersionUID = 1L;

	private short SPort;

	private byte byPortKind;

	public byte getByPortKind() {
		return byPortKind;
	}

	public short getSPort() {
		return SPort;
	}
}
