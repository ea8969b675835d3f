/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RJiHURget1PairInfo implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private int CFW;

	private int CTGrp;

	private lanvivan.serverux.dataimpl.RJiLUPathIndex PVolInfo;

	private short SEQCHK;

	private lanvivan.serverux.dataimpl.RJiLUPathIndex SVolInfo;

	private int agree;

	public int copyQueue;

	private String copyTime;

	private boolean ctgEnable;

	private int delta;

	private int errLv;

	private int external;

	public int hostPairEnable;

	private String hostPairStatus;

	private int intermix;

	private int mirrorID;

	private int mjnlGrp;

	private int modelID;

	public int modelID_V;

	public byte multiJNL;

	private int pairKind;

	private String pairSN;

	public String pairSN_V;

	private int pairStatus;

	private int pathID;

	public int pathIDEnable;

	private int pathType;

	private int priority;

	private int progress;

	private int rjnlGrp;

	public short sLDEV_V;

	public short sPort_V;

	public int virtualVolEnable;

	public int getAgree() {
		return agree;
	}

	public int getCFW() {
		return CFW;
	}

	public int getCTGrp() {
		return CTGrp;
	}

	public String getCopyTime() {
		return copyTime;
	}

	public int getDelta() {
		return delta;
	}

	public int getErrLv() {
		return errLv;
	}

	public int getExternal() {
		return external;
	}

	public String getHostPairStatus() {
		return hostPairStatus;
	}

	public int getIntermix() {
		return intermix;
	}

	public int getMirrorID() {
		return mirrorID;
	}

	public int getMjnlGrp() {
		return mjnlGrp;
	}

	public int getModelID() {
		return modelID;
	}

	public lanvivan.serverux.dataimpl.RJiLUPathIndex getPVolInfo() {
		return PVolInfo;
	}

	public int getPairKind() {
		return pairKind;
	}

	public String getPairSN() {
		return pairSN;
	}

	public int getPairStatus() {
		return pairStatus;
	}

	public int getPathID() {
		return pathID;
	}

	public int getPathType() {
		return pathType;
	}

	public int getPriority() {
		return priority;
	}

	public int getProgress() {
		return progress;
	}

	public int getRjnlGrp() {
		return rjnlGrp;
	}

	public short getSEQCHK() {
		return SEQCHK;
	}

	public lanvivan.serverux.dataimpl.RJiLUPathIndex getSVolInfo() {
		return SVolInfo;
	}

	public boolean isCtgEnable() {
		return ctgEnable;
	}
}
