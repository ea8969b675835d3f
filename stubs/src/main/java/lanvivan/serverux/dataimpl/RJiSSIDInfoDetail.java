/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RJiSSIDInfoDetail implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private short SMaxCUCount;

	private short SSSIDBoundary;

	private lanvivan.serverux.dataimpl.RJiSSIDInfo[] objSSIDInfo;

	public lanvivan.serverux.dataimpl.RJiSSIDInfo[] getObjSSIDInfo() {
		return objSSIDInfo;
	}

	public short getSMaxCUCount() {
		return SMaxCUCount;
	}

	public short getSSSIDBoundary() {
		return SSSIDBoundary;
	}
}
