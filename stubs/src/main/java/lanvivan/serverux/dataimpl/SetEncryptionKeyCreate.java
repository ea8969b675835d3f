/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class SetEncryptionKeyCreate implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private int IEncryptKey;

	private int IResult;

	private byte[] byEKey;

	private byte[] byTKey;

	public int getIEncryptKey() {
		return IEncryptKey;
	}

	public int getIResult() {
		return IResult;
	}

	public void setByEKey(byte[] byEKey) {
		this.byEKey = byEKey;
	}

	public void setByTKey(byte[] byTKey) {
		this.byTKey = byTKey;
	}

	public void setIEncryptKey(int IEncryptKey) {
		this.IEncryptKey = IEncryptKey;
	}
}
