/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class DKCgetLDEVInfoDetail_OUT implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private java.lang.Object lDEVInfoDetail;

	public DKCgetLDEVInfoDetail_OUT() {
	}

	public DKCgetLDEVInfoDetail_OUT(java.lang.Object lDEVInfoDetail) {
		this.lDEVInfoDetail = lDEVInfoDetail;
	}

	public java.lang.Object getLDEVInfoDetail() {
		return lDEVInfoDetail;
	}

	public void setLDEVInfoDetail(java.lang.Object lDEVInfoDetail) {
		this.lDEVInfoDetail = lDEVInfoDetail;
	}
}
