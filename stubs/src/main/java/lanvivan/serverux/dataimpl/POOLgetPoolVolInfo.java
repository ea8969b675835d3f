/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class POOLgetPoolVolInfo implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private short SPoolId;

	private lanvivan.common.Robj_interface_POOLVolLDEV[] objPoolVolLDEV;

	public lanvivan.common.Robj_interface_POOLVolLDEV[] getObjPoolVolLDEV() {
		return objPoolVolLDEV;
	}

	public short getSPoolId() {
		return SPoolId;
	}
}
