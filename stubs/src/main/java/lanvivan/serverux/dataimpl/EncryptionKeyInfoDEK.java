/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class EncryptionKeyInfoDEK implements Serializable {

	private static final long serialVersionUID = 1L;

	private int iKeyCDEV;

	private int iKeyRDEV;

	private int iEncryptKey;

	private int iKeyKind;

	private java.util.Date daKeyCreateDate;

	public java.util.Date getDaKeyCreateDate() {
		return daKeyCreateDate;
	}

	public void setDaKeyCreateDate(java.util.Date daKeyCreateDate) {
		this.daKeyCreateDate = daKeyCreateDate;
	}

	public int getIEncryptKey() {
		return iEncryptKey;
	}

	public int getIKeyKind() {
		return iKeyKind;
	}

	public void setIEncryptKey(int iEncryptKey) {
		this.iEncryptKey = iEncryptKey;
	}

	public void setIKeyKind(int iKeyKind) {
		this.iKeyKind = iKeyKind;
	}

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
