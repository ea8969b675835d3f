/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class SetEncryptionKeyKEKdynamicRekey_OUT implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private int IResult;

	private byte[] byHash;

	private String strUUID;

	public byte[] getByHash() {
		return byHash;
	}

	public int getIResult() {
		return IResult;
	}

	public String getStrUUID() {
		return strUUID;
	}
}
