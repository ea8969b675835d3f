/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

/** The result of stopping pools' performance monitoring: each pool's id and error code. */
public class POOLsetEndPbTSMMonitor_OUT implements lanvivan.common.Robj_interface_POOLsetEndPbTSMMonitor_OUT {

	private static final long serialVersionUID = 1L;

	private lanvivan.common.Robj_interface_PoolData[] objPoolData;

	public lanvivan.common.Robj_interface_PoolData[] getObjPoolData() {
		return objPoolData;
	}
}
