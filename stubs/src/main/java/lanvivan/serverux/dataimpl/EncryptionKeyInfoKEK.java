/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class EncryptionKeyInfoKEK implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private java.lang.String strKeyUUID;

	public java.lang.String getStrKeyUUID() {
		return strKeyUUID;
	}

	public void setStrKeyUUID(java.lang.String strKeyUUID) {
		this.strKeyUUID = strKeyUUID;
	}
}
