/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class MRCFgetPairRateDetail implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private lanvivan.serversx.data.RJiLDEVIndex PVolIndex;

	private lanvivan.serversx.data.RJiLDEVIndex SVolIndex;

	private short copyPace;

	private short muNum;

	private short pairKind;

	private short pairRate;

	private short pairStatus;

	public void setCopyPace(short copyPace) {
		this.copyPace = copyPace;
	}

	public void setMuNum(short muNum) {
		this.muNum = muNum;
	}

	public void setPVolIndex(lanvivan.serversx.data.RJiLDEVIndex PVolIndex) {
		this.PVolIndex = PVolIndex;
	}

	public void setPairKind(short pairKind) {
		this.pairKind = pairKind;
	}

	public void setPairRate(short pairRate) {
		this.pairRate = pairRate;
	}

	public void setPairStatus(short pairStatus) {
		this.pairStatus = pairStatus;
	}

	public void setSVolIndex(lanvivan.serversx.data.RJiLDEVIndex SVolIndex) {
		this.SVolIndex = SVolIndex;
	}

	public lanvivan.serversx.data.RJiLDEVIndex getPVolIndex() {
		return PVolIndex;
	}

	public lanvivan.serversx.data.RJiLDEVIndex getSVolIndex() {
		return SVolIndex;
	}

	public short getCopyPace() {
		return copyPace;
	}

	public short getMuNum() {
		return muNum;
	}

	public short getPairKind() {
		return pairKind;
	}

	public short getPairRate() {
		return pairRate;
	}

	public short getPairStatus() {
		return pairStatus;
	}
}
