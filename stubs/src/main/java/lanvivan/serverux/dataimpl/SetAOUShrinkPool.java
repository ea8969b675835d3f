/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class SetAOUShrinkPool implements lanvivan.serverux.dataimpl.SanRmiInputInterface, lanvivan.common.Robj_interface_SetAOUShrinkPool {

	private static final long serialVersionUID = 1L;

	private long LComannd;

	private lanvivan.common.Robj_interface_AOUShrinkPoolData[] objPoolData;

	public lanvivan.common.Robj_interface_AOUShrinkPoolData[] getObjPoolData() {
		return objPoolData;
	}

	public void setLComannd(long LComannd) {
		this.LComannd = LComannd;
	}

	public void setObjPoolData(lanvivan.common.Robj_interface_AOUShrinkPoolData[] objPoolData) {
		this.objPoolData = objPoolData;
	}
}
