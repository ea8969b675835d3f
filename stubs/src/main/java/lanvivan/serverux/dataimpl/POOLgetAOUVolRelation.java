/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class POOLgetAOUVolRelation implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private long LAouVolCapa;

	private short SPoolId;

	private short SThreshold;

	public void setLAouVolCapa(int LAouVolCapa) {
		this.LAouVolCapa = LAouVolCapa;
	}

	public void setLAouVolCapa(long LAouVolCapa) {
		this.LAouVolCapa = LAouVolCapa;
	}

	public void setSPoolId(short SPoolId) {
		this.SPoolId = SPoolId;
	}

	public void setSThreshold(short SThreshold) {
		this.SThreshold = SThreshold;
	}
}
