/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class MRCFsetQSPairDetail implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private boolean BCascade;

	private boolean BClone;

	private int IErrorCode;

	private int IErrorDetect;

	private lanvivan.serversx.data.RJiLDEVIndex PVolIndex;

	private short SCmdKind;

	private short SCmdOpt;

	private short SCopyPace;

	private short SMuNum;

	private short SPairKind;

	private short SPoolId;

	private short SSnapshotKind;

	private lanvivan.serversx.data.RJiLDEVIndex SVolIndex;

	private String strSnapshotSetName;

	public int getIErrorCode() {
		return IErrorCode;
	}

	public int getIErrorDetect() {
		return IErrorDetect;
	}

	public lanvivan.serversx.data.RJiLDEVIndex getPVolIndex() {
		return PVolIndex;
	}

	public short getSCmdKind() {
		return SCmdKind;
	}

	public short getSMuNum() {
		return SMuNum;
	}

	public lanvivan.serversx.data.RJiLDEVIndex getSVolIndex() {
		return SVolIndex;
	}

	public void setBCascade(boolean BCascade) {
		this.BCascade = BCascade;
	}

	public void setBClone(boolean BClone) {
		this.BClone = BClone;
	}

	public void setPVolIndex(lanvivan.serversx.data.RJiLDEVIndex PVolIndex) {
		this.PVolIndex = PVolIndex;
	}

	public void setSCmdKind(short SCmdKind) {
		this.SCmdKind = SCmdKind;
	}

	public void setSCmdOpt(short SCmdOpt) {
		this.SCmdOpt = SCmdOpt;
	}

	public void setSCopyPace(short SCopyPace) {
		this.SCopyPace = SCopyPace;
	}

	public void setSMuNum(short SMuNum) {
		this.SMuNum = SMuNum;
	}

	public void setSPairKind(short SPairKind) {
		this.SPairKind = SPairKind;
	}

	public void setSPoolId(short SPoolId) {
		this.SPoolId = SPoolId;
	}

	public void setSSnapshotKind(short SSnapshotKind) {
		this.SSnapshotKind = SSnapshotKind;
	}

	public void setSVolIndex(lanvivan.serversx.data.RJiLDEVIndex SVolIndex) {
		this.SVolIndex = SVolIndex;
	}

	public void setStrSnapshotSetName(String strSnapshotSetName) {
		this.strSnapshotSetName = strSnapshotSetName;
	}
}
