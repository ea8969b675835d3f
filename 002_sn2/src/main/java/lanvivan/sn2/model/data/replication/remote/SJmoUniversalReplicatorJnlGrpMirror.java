/*
 * Holds one journal group mirror's settings and state as plain fields, each set and read through
 * its own accessor pair. No constructor or method here converts device data, so whatever fills the
 * object must call each setter. Int and long fields start at -1, the short ldkc at -1, both
 * booleans at false, pairSN at an empty string, and the two volume paths and the path ID list at
 * null.
 */
package lanvivan.sn2.model.data.replication.remote;

import java.util.ArrayList;
import lanvivan.sn2.model.data.replication.SJmoMirrorIndex;

/**
 * <PRE>
 * Universal Replicator ジャーナルグループのミラー情報
 * </PRE>
 */
public class SJmoUniversalReplicatorJnlGrpMirror extends SJmoMirrorIndex {

	static final long serialVersionUID = 3519086342201945871L;

	private int attribute = -1;

	public int getAttribute() {
		return attribute;
	}

	public void setAttribute(int attribute) {
		this.attribute = attribute;
	}

	/**
	 * False until set, as is superVisor.
	 */
	private boolean belongToEXCTG = false;

	public boolean isBelongToEXCTG() {
		return belongToEXCTG;
	}

	public void setBelongToEXCTG(boolean belongToEXCTG) {
		this.belongToEXCTG = belongToEXCTG;
	}

	private int ctGrp = -1;

	public int getCtGrp() {
		return ctGrp;
	}

	public void setCtGrp(int ctGrp) {
		this.ctGrp = ctGrp;
	}

	private int ctGrpId = -1;

	public int getCtGrpId() {
		return ctGrpId;
	}

	public void setCtGrpId(int ctGrpId) {
		this.ctGrpId = ctGrpId;
	}

	/**
	 * Long capacity starting at -1L, the only long field in this class.
	 */
	private long dataVolCapa = -1L;

	public long getDataVolCapa() {
		return dataVolCapa;
	}

	public void setDataVolCapa(long dataVolCapa) {
		this.dataVolCapa = dataVolCapa;
	}

	private int delta = -1;

	public int getDelta() {
		return delta;
	}

	public void setDelta(int delta) {
		this.delta = delta;
	}

	private int failure = -1;

	public int getFailure() {
		return failure;
	}

	public void setFailure(int failure) {
		this.failure = failure;
	}

	private int forward = -1;

	public int getForward() {
		return forward;
	}

	public void setForward(int forward) {
		this.forward = forward;
	}

	/**
	 * The only short field, starting at -1.
	 */
	private short ldkc = -1;

	public short getLdkc() {
		return ldkc;
	}

	public void setLdkc(short ldkc) {
		this.ldkc = ldkc;
	}

	private int lineSpeed = -1;

	public int getLineSpeed() {
		return lineSpeed;
	}

	public void setLineSpeed(int lineSpeed) {
		this.lineSpeed = lineSpeed;
	}

	public int getMirrorId() {
		return mirrorId;
	}

	/**
	 * Declared after its getter, which Java allows; it is private and written only by setMirrorId.
	 */
	private int mirrorId = -1;

	public void setMirrorId(int mirrorId) {
		this.mirrorId = mirrorId;
	}

	private int modelId = -1;

	public int getModelId() {
		return modelId;
	}

	public void setModelId(int modelId) {
		this.modelId = modelId;
	}

	private int numOfDataVols = -1;

	public int getNumOfDataVols() {
		return numOfDataVols;
	}

	public void setNumOfDataVols(int numOfDataVols) {
		this.numOfDataVols = numOfDataVols;
	}

	/**
	 * Primary data volume path, null until setPDataVol runs, so readers must handle null.
	 */
	private SJmoRemoteReplicationLuPath pDataVol = null;

	public SJmoRemoteReplicationLuPath getPDataVol() {
		return pDataVol;
	}

	public void setPDataVol(SJmoRemoteReplicationLuPath pDataVol) {
		this.pDataVol = pDataVol;
	}

	private int pairJnlGrpId = -1;

	public int getPairJnlGrpId() {
		return pairJnlGrpId;
	}

	public void setPairJnlGrpId(int pairJnlGrpId) {
		this.pairJnlGrpId = pairJnlGrpId;
	}

	/**
	 * Empty string rather than null until set; the setter stores a null argument as given.
	 */
	private String pairSN = "";

	public String getPairSN() {
		return pairSN;
	}

	public void setPairSN(String pairSN) {
		this.pairSN = pairSN;
	}

	private int pathBlockWatchTime = -1;

	public int getPathBlockWatchTime() {
		return pathBlockWatchTime;
	}

	public void setPathBlockWatchTime(int pathBlockWatchTime) {
		this.pathBlockWatchTime = pathBlockWatchTime;
	}

	/**
	 * Starts as null rather than an empty list, so a caller iterating it must check for null
	 * first.
	 */
	private ArrayList<Integer> pathIdList = null;

	public ArrayList<Integer> getPathIdList() {
		return pathIdList;
	}

	/**
	 * Stores the given list itself with no copy, so later changes to that list show through the
	 * getter.
	 */
	public void setPathIdList(ArrayList<Integer> pathIdList) {
		this.pathIdList = pathIdList;
	}

	private int rcmdDev = -1;

	public int getRcmdDev() {
		return rcmdDev;
	}

	public void setRcmdDev(int rcmdDev) {
		this.rcmdDev = rcmdDev;
	}

	/**
	 * Secondary data volume path, also null until its setter runs.
	 */
	private SJmoRemoteReplicationLuPath sDataVol = null;

	public SJmoRemoteReplicationLuPath getSDataVol() {
		return sDataVol;
	}

	public void setSDataVol(SJmoRemoteReplicationLuPath sDataVol) {
		this.sDataVol = sDataVol;
	}

	private int status = -1;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	private boolean superVisor = false;

	public boolean isSuperVisor() {
		return superVisor;
	}

	public void setSuperVisor(boolean superVisor) {
		this.superVisor = superVisor;
	}

	private int svEXCTGrpId = -1;

	public int getSvEXCTGrpId() {
		return svEXCTGrpId;
	}

	public void setSvEXCTGrpId(int svEXCTGrpId) {
		this.svEXCTGrpId = svEXCTGrpId;
	}

	private int transferRate = -1;

	public int getTransferRate() {
		return transferRate;
	}

	public void setTransferRate(int transferRate) {
		this.transferRate = transferRate;
	}

	private int ucPath = -1;

	public int getUcPath() {
		return ucPath;
	}

	public void setUcPath(int ucPath) {
		this.ucPath = ucPath;
	}
}
