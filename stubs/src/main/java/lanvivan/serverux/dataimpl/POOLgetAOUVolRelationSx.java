/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class POOLgetAOUVolRelationSx implements java.io.Serializable, lanvivan.common.Robj_interface_POOLgetAOUVolRelationSx {

	private static final long serialVersionUID = 1L;

	private long LAouVolLBA;

	private short SCU;

	private short SLDEV;

	private short SLDKC;

	private short SPoolId;

	private short SThreshold;

	public void setLAouVolLBA(long LAouVolLBA) {
		this.LAouVolLBA = LAouVolLBA;
	}

	public void setSCU(short SCU) {
		this.SCU = SCU;
	}

	public void setSLDEV(short SLDEV) {
		this.SLDEV = SLDEV;
	}

	public void setSLDKC(short SLDKC) {
		this.SLDKC = SLDKC;
	}

	public void setSPoolId(short SPoolId) {
		this.SPoolId = SPoolId;
	}

	public void setSThreshold(short SThreshold) {
		this.SThreshold = SThreshold;
	}
}
