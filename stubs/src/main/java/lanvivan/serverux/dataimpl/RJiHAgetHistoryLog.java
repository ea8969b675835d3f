/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RJiHAgetHistoryLog implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private int LDEV;

	private int LDEVAttr;

	private int LDEV_V;

	private long copyTime;

	private String date;

	private int group;

	private boolean groupEnable;

	private int mirror;

	private String operation;

	private int pairLDEV;

	private int pairLDEVProv;

	private boolean quorumEnable;

	private int quorumID;

	private int refCode;

	public long getCopyTime() {
		return copyTime;
	}

	public String getDate() {
		return date;
	}

	public int getGroup() {
		return group;
	}

	public int getLDEV() {
		return LDEV;
	}

	public int getLDEVAttr() {
		return LDEVAttr;
	}

	public int getLDEV_V() {
		return LDEV_V;
	}

	public int getMirror() {
		return mirror;
	}

	public String getOperation() {
		return operation;
	}

	public int getPairLDEV() {
		return pairLDEV;
	}

	public int getPairLDEVProv() {
		return pairLDEVProv;
	}

	public int getQuorumID() {
		return quorumID;
	}

	public int getRefCode() {
		return refCode;
	}

	public boolean isGroupEnable() {
		return groupEnable;
	}

	public boolean isQuorumEnable() {
		return quorumEnable;
	}
}
