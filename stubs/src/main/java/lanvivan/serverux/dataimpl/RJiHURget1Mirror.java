/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RJiHURget1Mirror implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.RJiLUPathIndex PVolInfo;

	private lanvivan.serverux.dataimpl.RJiLUPathIndex SVolInfo;

	private int attribute;

	private int failure;

	private int forward;

	private int lineSpeed;

	private int mirrorID;

	private int modelID;

	private int pairJnlGrp;

	private String pairSN;

	private java.util.ArrayList<Integer> pathIDList;

	private int pathBlockWatchTime;

	private int rcmdDev;

	private int status;

	private int transferRate;

	public lanvivan.serverux.dataimpl.RJiLUPathIndex getPVolInfo() {
		return PVolInfo;
	}

	public lanvivan.serverux.dataimpl.RJiLUPathIndex getSVolInfo() {
		return SVolInfo;
	}

	public int getAttribute() {
		return attribute;
	}

	public int getFailure() {
		return failure;
	}

	public int getForward() {
		return forward;
	}

	public int getLineSpeed() {
		return lineSpeed;
	}

	public int getMirrorID() {
		return mirrorID;
	}

	public int getModelID() {
		return modelID;
	}

	public int getPairJnlGrp() {
		return pairJnlGrp;
	}

	public String getPairSN() {
		return pairSN;
	}

	public java.util.ArrayList<Integer> getPathIDList() {
		return pathIDList;
	}

	public int getPathBlockWatchTime() {
		return pathBlockWatchTime;
	}

	public int getRcmdDev() {
		return rcmdDev;
	}

	public int getStatus() {
		return status;
	}

	public int getTransferRate() {
		return transferRate;
	}
}
