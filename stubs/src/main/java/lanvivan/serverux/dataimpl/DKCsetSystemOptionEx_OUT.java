/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class DKCsetSystemOptionEx_OUT implements Serializable {

	private static final long serialVersionUID = 1L;

	private int iErrorCode;

	public DKCsetSystemOptionEx_OUT() {
	}

	public DKCsetSystemOptionEx_OUT(int iErrorCode) {
		this.iErrorCode = iErrorCode;
	}

	public int getIErrorCode() {
		return iErrorCode;
	}

	public void setIErrorCode(int iErrorCode) {
		this.iErrorCode = iErrorCode;
	}
}
