/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class SetQSRecoveryPool implements lanvivan.serverux.dataimpl.SanRmiInputInterface, lanvivan.common.Robj_interface_SetQSRecoveryPool {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.QSRecoveryPoolData[] objPoolData;

	public lanvivan.serverux.dataimpl.QSRecoveryPoolData[] getObjPoolData() {
		return objPoolData;
	}

	public void setObjPoolData(lanvivan.serverux.dataimpl.QSRecoveryPoolData[] objPoolData) {
		this.objPoolData = objPoolData;
	}
}
