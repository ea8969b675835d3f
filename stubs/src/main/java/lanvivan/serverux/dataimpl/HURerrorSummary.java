/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class HURerrorSummary implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private java.util.List<lanvivan.serverux.dataimpl.HURerrorDetail> errorDetail;

	public java.util.List<lanvivan.serverux.dataimpl.HURerrorDetail> getErrorDetail() {
		return errorDetail;
	}

	public void setErrorDetail(java.util.List<lanvivan.serverux.dataimpl.HURerrorDetail> errorDetail) {
		this.errorDetail = errorDetail;
	}
}
