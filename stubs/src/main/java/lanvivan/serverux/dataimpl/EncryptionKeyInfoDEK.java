/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class EncryptionKeyInfoDEK implements Serializable {

	private static final long serialVersionUID = 1L;

	private int iKeyCDEV;

	private int iKeyRDEV;

	public int getIKeyCDEV() {
		return iKeyCDEV;
	}

	public int getIKeyRDEV() {
		return iKeyRDEV;
	}

	public void setIKeyCDEV(int iKeyCDEV) {
		this.iKeyCDEV = iKeyCDEV;
	}

	public void setIKeyRDEV(int iKeyRDEV) {
		this.iKeyRDEV = iKeyRDEV;
	}
}
