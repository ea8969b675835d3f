/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RJiHAsetCreatePair implements lanvivan.serverux.dataimpl.SanRmiInputInterface, lanvivan.common.Robj_interface_RJiHAsetCreatePair {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.RJiHAsetLU LU_P;

	private lanvivan.serverux.dataimpl.RJiHAsetLU LU_S;

	private String SN_P;

	private String SN_S;

	private int SSID_P;

	private int copyPace;

	private int createMode;

	private int group;

	private boolean groupEnable;

	private int mirror;

	private int model_S;

	private int pathGrp;

	private boolean quorumDisable;

	private int quorumID;

	private int suspended;

	public void setCopyPace(int copyPace) {
		this.copyPace = copyPace;
	}

	public void setCreateMode(int createMode) {
		this.createMode = createMode;
	}

	public void setGroup(int group) {
		this.group = group;
	}

	public void setGroupEnable(boolean groupEnable) {
		this.groupEnable = groupEnable;
	}

	public void setLU_P(lanvivan.serverux.dataimpl.RJiHAsetLU LU_P) {
		this.LU_P = LU_P;
	}

	public void setLU_S(lanvivan.serverux.dataimpl.RJiHAsetLU LU_S) {
		this.LU_S = LU_S;
	}

	public void setMirror(int mirror) {
		this.mirror = mirror;
	}

	public void setModel_S(int model_S) {
		this.model_S = model_S;
	}

	public void setPathGrp(int pathGrp) {
		this.pathGrp = pathGrp;
	}

	public void setQuorumDisable(boolean quorumDisable) {
		this.quorumDisable = quorumDisable;
	}

	public void setQuorumID(int quorumID) {
		this.quorumID = quorumID;
	}

	public void setSN_P(String SN_P) {
		this.SN_P = SN_P;
	}

	public void setSN_S(String SN_S) {
		this.SN_S = SN_S;
	}

	public void setSSID_P(int SSID_P) {
		this.SSID_P = SSID_P;
	}

	public void setSuspended(int suspended) {
		this.suspended = suspended;
	}
}
