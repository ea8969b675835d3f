/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RMCPget1PairSummary implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	public int Async;

	public int CUFree;

	public int Formatinfo;

	public short PairCUNo;

	public int PairControllerID;

	public short PairLDEVNo;

	public int PairLDEV_V;

	public short PairLDKC;

	public int PairLU;

	public int PairModel_V;

	public int PairOption;

	public int[] PairOption_V;

	public int PairPort_V;

	public int PairRCUID;

	public String PairSN;

	public String PairSN_V;

	public int PairSSID;

	public int PairSSID_V;

	public int PairStatus;

	public int Priority;

	public int Queu;

	private short SCU;

	private short SLDEV;

	private short SLDKC;

	public int SubPairStatus;

	public int Tracks;

	public int Type;

	public int Virtual;

	private int copyProgress;

	public int iLockID;

	public int iLockStatus;

	public int iSSWS;

	private String pairCopyTime;

	private int pairCreateTime;

	private int pairRenewTime;

	private int pairStatus;

	public String sHostPairStatus;

	private int type;

	public int getCopyProgress() {
		return copyProgress;
	}

	public String getPairCopyTime() {
		return pairCopyTime;
	}

	public int getPairCreateTime() {
		return pairCreateTime;
	}

	public int getPairRenewTime() {
		return pairRenewTime;
	}

	public int getPairStatus() {
		return pairStatus;
	}

	public short getSCU() {
		return SCU;
	}

	public short getSLDEV() {
		return SLDEV;
	}

	public short getSLDKC() {
		return SLDKC;
	}

	public int getType() {
		return type;
	}
}
