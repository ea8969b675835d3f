/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RMCPget1LockID implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	public int iCtrlerID;

	public int iLockID;

	public int iLockVolume;

	public int iRegist;

	private int quorumOption;

	private int readResGuaranteedTime;

	private int readResGuaranteedTimeEnableBit;

	public String strSN;

	public int getQuorumOption() {
		return quorumOption;
	}

	public int getReadResGuaranteedTime() {
		return readResGuaranteedTime;
	}

	public int getReadResGuaranteedTimeEnableBit() {
		return readResGuaranteedTimeEnableBit;
	}
}
