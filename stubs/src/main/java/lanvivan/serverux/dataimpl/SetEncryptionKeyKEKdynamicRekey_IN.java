/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class SetEncryptionKeyKEKdynamicRekey_IN implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private byte[] byKEKdynamic;

	private String strUUID;

	public void setByKEKdynamic(byte[] byKEKdynamic) {
		this.byKEKdynamic = byKEKdynamic;
	}

	public void setStrUUID(String strUUID) {
		this.strUUID = strUUID;
	}
}
