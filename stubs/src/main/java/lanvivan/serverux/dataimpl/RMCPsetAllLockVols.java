/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RMCPsetAllLockVols implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private int operation;

	private lanvivan.common.Robj_interface_RJiHAsetQuorumDisk[] pairParam;

	public void setOperation(int operation) {
		this.operation = operation;
	}

	public void setPairParam(lanvivan.common.Robj_interface_RJiHAsetQuorumDisk[] pairParam) {
		this.pairParam = pairParam;
	}

	public void setPairParam(lanvivan.serverux.dataimpl.RJiHASetQuorumDisk[] pairParam) {
		this.pairParam = pairParam;
	}
}
