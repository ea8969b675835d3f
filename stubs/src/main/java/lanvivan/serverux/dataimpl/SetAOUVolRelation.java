/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class SetAOUVolRelation implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private long LComannd;

	private lanvivan.common.Robj_interface_POOLgetAOUVolRelation[] objAOUVolData;

	public lanvivan.common.Robj_interface_POOLgetAOUVolRelation[] getObjAOUVolData() {
		return objAOUVolData;
	}

	public void setLComannd(int LComannd) {
		this.LComannd = LComannd;
	}

	public void setLComannd(long LComannd) {
		this.LComannd = LComannd;
	}

	public void setObjAOUVolData(lanvivan.common.Robj_interface_POOLgetAOUVolRelation[] objAOUVolData) {
		this.objAOUVolData = objAOUVolData;
	}
}
