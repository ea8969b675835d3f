/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class MRCFgetPairRate implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.MRCFgetPairRateDetail[] detailInfo;

	private int pairNum;

	public lanvivan.serverux.dataimpl.MRCFgetPairRateDetail[] getDetailInfo() {
		return detailInfo;
	}

	public void setDetailInfo(lanvivan.serverux.dataimpl.MRCFgetPairRateDetail[] detailInfo) {
		this.detailInfo = detailInfo;
	}

	public void setPairNum(int pairNum) {
		this.pairNum = pairNum;
	}
}
