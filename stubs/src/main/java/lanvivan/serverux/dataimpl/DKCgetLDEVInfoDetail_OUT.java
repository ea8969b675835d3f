/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class DKCgetLDEVInfoDetail_OUT implements Serializable {

	private static final long serialVersionUID = 1L;

	private Object lDEVInfoDetail;

	public DKCgetLDEVInfoDetail_OUT() {
	}

	public DKCgetLDEVInfoDetail_OUT(Object lDEVInfoDetail) {
		this.lDEVInfoDetail = lDEVInfoDetail;
	}

	public Object getLDEVInfoDetail() {
		return lDEVInfoDetail;
	}

	public void setLDEVInfoDetail(Object lDEVInfoDetail) {
		this.lDEVInfoDetail = lDEVInfoDetail;
	}
}
