/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RJiHAget1PairSummary implements java.io.Serializable, java.lang.Comparable<lanvivan.serverux.dataimpl.RJiHAget1PairSummary> {

	private static final long serialVersionUID = 1L;

	private int IOMode;

	private int LDEV;

	private int SSWS;

	private int attr;

	private int blockadeMode;

	private String copyCompleteTime;

	private int copyPace;

	private int correspondRate;

	private String createPairAt;

	private int group;

	private boolean groupEnable;

	private int groupStatus;

	private int iInitialSetting;

	private int iSuspended;

	private int mirror;

	private int obstacle;

	private int[] option;

	private int pairLDEV;

	private int pairLDEVAttr;

	private lanvivan.serverux.dataimpl.RMCPHorcLU pairLU;

	private int pairModel;

	private String pairSN;

	private int pairSSID;

	private int pairStatus;

	private int pathGrp;

	private boolean queue;

	private boolean quorumDisabled;

	private int quorumID;

	private String statusChangeAt;

	@Override
	public int compareTo(lanvivan.serverux.dataimpl.RJiHAget1PairSummary other) {
		// pairs are listed by own volume (LDKC/CU/LDEV packed in one number), then mirror
		int d = Integer.compare(getLDEV(), other.getLDEV());
		return d != 0 ? d : Integer.compare(getMirror(), other.getMirror());
	}

	public int getAttr() {
		return attr;
	}

	public int getBlockadeMode() {
		return blockadeMode;
	}

	public String getCopyCompleteTime() {
		return copyCompleteTime;
	}

	public int getCopyPace() {
		return copyPace;
	}

	public int getCorrespondRate() {
		return correspondRate;
	}

	public String getCreatePairAt() {
		return createPairAt;
	}

	public int getGroup() {
		return group;
	}

	public int getGroupStatus() {
		return groupStatus;
	}

	public int getIOMode() {
		return IOMode;
	}

	public int getLDEV() {
		return LDEV;
	}

	public int getMirror() {
		return mirror;
	}

	public int getObstacle() {
		return obstacle;
	}

	public int[] getOption() {
		return option;
	}

	public int getPairLDEV() {
		return pairLDEV;
	}

	public int getPairLDEVAttr() {
		return pairLDEVAttr;
	}

	public lanvivan.serverux.dataimpl.RMCPHorcLU getPairLU() {
		return pairLU;
	}

	public int getPairModel() {
		return pairModel;
	}

	public String getPairSN() {
		return pairSN;
	}

	public int getPairSSID() {
		return pairSSID;
	}

	public int getPairStatus() {
		return pairStatus;
	}

	public int getPathGrp() {
		return pathGrp;
	}

	public int getQuorumID() {
		return quorumID;
	}

	public String getStatusChangeAt() {
		return statusChangeAt;
	}

	public int getiInitialSetting() {
		return iInitialSetting;
	}

	public int getiSuspended() {
		return iSuspended;
	}

	public boolean hasGroup() {
		return groupEnable;
	}

	public boolean isQueue() {
		return queue;
	}

	public boolean isQuorumDisabled() {
		return quorumDisabled;
	}

	public int isSSWS() {
		return SSWS;
	}

	public void setGroupEnable(boolean groupEnable) {
		this.groupEnable = groupEnable;
	}
}
