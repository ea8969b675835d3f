/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class POOLsetPbTSMOptionAOUVolData implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private short SPbTSMControlFlag;

	private short SPoolId;

	private short SUseTier;

	public void setSPbTSMControlFlag(short SPbTSMControlFlag) {
		this.SPbTSMControlFlag = SPbTSMControlFlag;
	}

	public void setSPoolId(short SPoolId) {
		this.SPoolId = SPoolId;
	}

	public void setSUseTier(short SUseTier) {
		this.SUseTier = SUseTier;
	}
}
