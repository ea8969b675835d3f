/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class REPORTgetReportHistory implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private int IResult;

	private lanvivan.serverux.dataimpl.REPORTReportInfo[] reportList;

	public int getIResult() {
		return IResult;
	}

	public lanvivan.serverux.dataimpl.REPORTReportInfo[] getReportList() {
		return reportList;
	}
}
