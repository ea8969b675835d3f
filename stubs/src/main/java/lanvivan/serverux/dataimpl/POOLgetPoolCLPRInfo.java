/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class POOLgetPoolCLPRInfo implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private short SPoolId;

	private lanvivan.serverux.dataimpl.POOLCLPRInfo[] objPoolCLPRInfo;

	public lanvivan.serverux.dataimpl.POOLCLPRInfo[] getObjPoolCLPRInfo() {
		return objPoolCLPRInfo;
	}

	public short getSPoolId() {
		return SPoolId;
	}
}
