/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class SetAOUVolRelationEx implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private long LComannd;

	private lanvivan.common.Robj_interface_POOLgetAOUVolRelationSx[] objAOUVolData;

	public void setLComannd(long LComannd) {
		this.LComannd = LComannd;
	}

	public void setObjAOUVolData(lanvivan.common.Robj_interface_POOLgetAOUVolRelationSx[] objAOUVolData) {
		this.objAOUVolData = objAOUVolData;
	}
}
