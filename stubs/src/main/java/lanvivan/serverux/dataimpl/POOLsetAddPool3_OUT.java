/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class POOLsetAddPool3_OUT implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.AddPoolData3[] objPoolData;

	public lanvivan.serverux.dataimpl.AddPoolData3[] getObjPoolData() {
		return objPoolData;
	}
}
