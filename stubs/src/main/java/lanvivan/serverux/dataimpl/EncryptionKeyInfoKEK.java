/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class EncryptionKeyInfoKEK implements Serializable {

	private static final long serialVersionUID = 1L;

	private int iKeyKind;

	private String strKeyUUID;

	private java.util.Date daKeyCreateDate;

	public java.util.Date getDaKeyCreateDate() {
		return daKeyCreateDate;
	}

	public void setDaKeyCreateDate(java.util.Date daKeyCreateDate) {
		this.daKeyCreateDate = daKeyCreateDate;
	}

	public int getIKeyKind() {
		return iKeyKind;
	}

	public String getStrKeyUUID() {
		return strKeyUUID;
	}

	public void setIKeyKind(int iKeyKind) {
		this.iKeyKind = iKeyKind;
	}

	public void setStrKeyUUID(String strKeyUUID) {
		this.strKeyUUID = strKeyUUID;
	}
}
