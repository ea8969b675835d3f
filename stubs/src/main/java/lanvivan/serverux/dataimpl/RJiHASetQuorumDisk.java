/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RJiHASetQuorumDisk implements java.io.Serializable, lanvivan.common.Robj_interface_RJiHAsetQuorumDisk {

	private static final long serialVersionUID = 1L;

	private int ID;

	private int LDEV;

	private int pairModel;

	private String pairSN;

	private int quorumLessFlag;

	public void setID(int ID) {
		this.ID = ID;
	}

	public void setLDEV(int LDEV) {
		this.LDEV = LDEV;
	}

	public void setPairModel(int pairModel) {
		this.pairModel = pairModel;
	}

	public void setPairSN(String pairSN) {
		this.pairSN = pairSN;
	}

	public void setQuorumLessFlag(int quorumLessFlag) {
		this.quorumLessFlag = quorumLessFlag;
	}
}
