/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import java.util.List;

public class HURerrorSummary implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<HURerrorDetail> errorDetail;

	public List<HURerrorDetail> getErrorDetail() {
		return errorDetail;
	}

	public void setErrorDetail(List<HURerrorDetail> errorDetail) {
		this.errorDetail = errorDetail;
	}
}
