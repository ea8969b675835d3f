/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class MRCFErrorInf implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private int IErrorPart;

	private lanvivan.serverux.dataimpl.MRCFErrorDetail[] errorDetail;

	private int rslt;

	public lanvivan.serverux.dataimpl.MRCFErrorDetail[] getErrorDetail() {
		return errorDetail;
	}

	public int getIErrorPart() {
		return IErrorPart;
	}

	public int getRslt() {
		return rslt;
	}
}
