/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class MRCFsetQSPairMain implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private int IErrorDetect;

	private int IPairNum;

	private int IResult;

	private lanvivan.serverux.dataimpl.MRCFsetQSPairDetail[] pairInf;

	public int getIErrorDetect() {
		return IErrorDetect;
	}

	public int getIResult() {
		return IResult;
	}

	public lanvivan.serverux.dataimpl.MRCFsetQSPairDetail[] getPairInf() {
		return pairInf;
	}

	public void setIPairNum(int IPairNum) {
		this.IPairNum = IPairNum;
	}

	public void setPairInf(lanvivan.serverux.dataimpl.MRCFsetQSPairDetail[] pairInf) {
		this.pairInf = pairInf;
	}
}
