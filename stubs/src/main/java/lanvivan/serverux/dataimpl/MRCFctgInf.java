/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class MRCFctgInf implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.MRCFctgDetail[] ctgDetail;

	private short ctgNum;

	private short kind;

	public short sCtgNum;

	public short sFunc;

	public short sKind;

	public void setCtgDetail(lanvivan.serverux.dataimpl.MRCFctgDetail[] ctgDetail) {
		this.ctgDetail = ctgDetail;
	}

	public void setCtgNum(short ctgNum) {
		this.ctgNum = ctgNum;
	}

	public void setKind(short kind) {
		this.kind = kind;
	}

	public void setSFunc(short sFunc) {
		this.sFunc = sFunc;
	}
}
