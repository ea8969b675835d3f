/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class POOLsetAddPool3_IN implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.AddPoolData3[] objPoolData;

	public void setObjPoolData(lanvivan.serverux.dataimpl.AddPoolData3[] objPoolData) {
		this.objPoolData = objPoolData;
	}
}
