/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class MRCFgetHistInf implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private int ISiHistNum;

	private short SRefresh;

	private lanvivan.serverux.dataimpl.MRCFgetHistStatus[] siHist;

	private String szHistTime;

	public int getISiHistNum() {
		return ISiHistNum;
	}

	public short getSRefresh() {
		return SRefresh;
	}

	public lanvivan.serverux.dataimpl.MRCFgetHistStatus[] getSiHist() {
		return siHist;
	}

	public String getSzHistTime() {
		return szHistTime;
	}
}
