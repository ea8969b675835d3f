/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class MRCFgetPairStatusEx implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private int IAllDiffTblNum;

	private int IAllPairTblNum;

	private int IFcPairNum;

	private int IFcv2ReltNum;

	private int IRemainderDiffTblNum;

	private int IRemainderPairTblNum;

	private int ISiMfPairNum;

	private int ISiPairNum;

	private int ISiRsvNum;

	private int ISimfRsvNum;

	private int iSiRemainderPairTblNum;

	private int maxPairNum;

	private Object pairLdev;

	private int setParam;

	private int siAllPairTblNum;

	public int getIAllDiffTblNum() {
		return IAllDiffTblNum;
	}

	public int getIAllPairTblNum() {
		return IAllPairTblNum;
	}

	public int getIFcPairNum() {
		return IFcPairNum;
	}

	public int getIFcv2ReltNum() {
		return IFcv2ReltNum;
	}

	public int getIRemainderDiffTblNum() {
		return IRemainderDiffTblNum;
	}

	public int getIRemainderPairTblNum() {
		return IRemainderPairTblNum;
	}

	public int getISiMfPairNum() {
		return ISiMfPairNum;
	}

	public int getISiPairNum() {
		return ISiPairNum;
	}

	public int getISiRsvNum() {
		return ISiRsvNum;
	}

	public int getISimfRsvNum() {
		return ISimfRsvNum;
	}

	public int getMaxPairNum() {
		return maxPairNum;
	}

	public Object getPairLdev() {
		return pairLdev;
	}

	public int getSetParam() {
		return setParam;
	}

	public int getSiAllPairTblNum() {
		return siAllPairTblNum;
	}

	public int getiSiRemainderPairTblNum() {
		return iSiRemainderPairTblNum;
	}
}
