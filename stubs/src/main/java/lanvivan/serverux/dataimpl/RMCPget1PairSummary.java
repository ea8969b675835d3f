/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RMCPget1PairSummary implements java.io.Serializable, java.lang.Comparable<lanvivan.serverux.dataimpl.RMCPget1PairSummary> {

	private static final long serialVersionUID = 1L;

	public int Async;

	public int CUFree;

	public int Formatinfo;

	public short PairCUNo;

	public int PairControllerID;

	public short PairLDEVNo;

	public int PairLDEV_V;

	public short PairLDKC;

	public lanvivan.serverux.dataimpl.RMCPHorcLU PairLU;

	public int PairModel_V;

	public lanvivan.serverux.dataimpl.RMCP1PairOption PairOption;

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

	private String pairCreateTime;

	private String pairRenewTime;

	public String sHostPairStatus;

	@Override
	public int compareTo(lanvivan.serverux.dataimpl.RMCPget1PairSummary other) {
		// pairs are listed by own volume: LDKC, CU, LDEV
		int d = Short.compare(getSLDKC(), other.getSLDKC());
		if (d == 0) {
			d = Short.compare(getSCU(), other.getSCU());
		}
		return d != 0 ? d : Short.compare(getSLDEV(), other.getSLDEV());
	}

	public int getCopyProgress() {
		return copyProgress;
	}

	public String getPairCopyTime() {
		return pairCopyTime;
	}

	public String getPairCreateTime() {
		return pairCreateTime;
	}

	public String getPairRenewTime() {
		return pairRenewTime;
	}

	public int getPairStatus() {
		return PairStatus;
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
		return Type;
	}
}
