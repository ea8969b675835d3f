/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class SetEncryptionKeyRestore implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private byte[] byKeyData;

	private String strPassword;

	public void setByKeyData(byte[] byKeyData) {
		this.byKeyData = byKeyData;
	}

	public void setStrPassword(String strPassword) {
		this.strPassword = strPassword;
	}
}
