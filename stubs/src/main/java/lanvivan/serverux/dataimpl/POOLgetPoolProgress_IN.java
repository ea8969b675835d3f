/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class POOLgetPoolProgress_IN implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private lanvivan.common.Robj_interface_POOLIndex[] poolInfo;

	public void setPoolInfo(lanvivan.common.Robj_interface_POOLIndex[] poolInfo) {
		this.poolInfo = poolInfo;
	}
}
