/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class POOLgetAllPoolInfoEx implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private int IPoolControl;

	private long LDSPairSysCapaEst;

	private long LDSVolCapa;

	private lanvivan.common.Robj_interface_POOLInfoDetail5[] objPoolInfo;

	public int getIPoolControl() {
		return IPoolControl;
	}

	public long getLDSPairSysCapaEst() {
		return LDSPairSysCapaEst;
	}

	public long getLDSVolCapa() {
		return LDSVolCapa;
	}

	public lanvivan.common.Robj_interface_POOLInfoDetail5[] getObjPoolInfo() {
		return objPoolInfo;
	}
}
