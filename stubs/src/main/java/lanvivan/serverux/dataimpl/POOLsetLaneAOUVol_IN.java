/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class POOLsetLaneAOUVol_IN implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private lanvivan.common.Robj_interface_POOLsetLaneAOUVolData[] objAOUVolData;

	public void setObjAOUVolData(lanvivan.common.Robj_interface_POOLsetLaneAOUVolData[] objAOUVolData) {
		this.objAOUVolData = objAOUVolData;
	}

	public void setObjAOUVolData(lanvivan.serverux.dataimpl.POOLsetLaneAOUVolData[] objAOUVolData) {
		this.objAOUVolData = objAOUVolData;
	}
}
