/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class EncryptionKeyInfoCEK implements Serializable {

	private static final long serialVersionUID = 1L;

	private int iKeyCEKinDKA;

	private int iKeyDKAID;

	private int iEncryptKey;

	private int iKeyKind;

	private java.util.Date daKeyCreateDate;

	public int getIEncryptKey() {
		return iEncryptKey;
	}

	public void setIEncryptKey(int iEncryptKey) {
		this.iEncryptKey = iEncryptKey;
	}

	public int getIKeyKind() {
		return iKeyKind;
	}

	public void setIKeyKind(int iKeyKind) {
		this.iKeyKind = iKeyKind;
	}

	public java.util.Date getDaKeyCreateDate() {
		return daKeyCreateDate;
	}

	public void setDaKeyCreateDate(java.util.Date daKeyCreateDate) {
		this.daKeyCreateDate = daKeyCreateDate;
	}

	public int getIKeyCEKinDKA() {
		return iKeyCEKinDKA;
	}

	public int getIKeyDKAID() {
		return iKeyDKAID;
	}

	public void setIKeyCEKinDKA(int iKeyCEKinDKA) {
		this.iKeyCEKinDKA = iKeyCEKinDKA;
	}

	public void setIKeyDKAID(int iKeyDKAID) {
		this.iKeyDKAID = iKeyDKAID;
	}
}
