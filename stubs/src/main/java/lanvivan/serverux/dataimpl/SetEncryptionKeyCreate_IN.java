/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class SetEncryptionKeyCreate_IN implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private int IEncCreateKind;

	private int IEncKeyCommand;

	private int IEncKeyGenerate;

	private int IEncKeyNum;

	private lanvivan.serverux.dataimpl.SetEncryptionKeyCreate[] objEncKeyData;

	public void setIEncCreateKind(int IEncCreateKind) {
		this.IEncCreateKind = IEncCreateKind;
	}

	public void setIEncKeyCommand(int IEncKeyCommand) {
		this.IEncKeyCommand = IEncKeyCommand;
	}

	public void setIEncKeyGenerate(int IEncKeyGenerate) {
		this.IEncKeyGenerate = IEncKeyGenerate;
	}

	public void setIEncKeyNum(int IEncKeyNum) {
		this.IEncKeyNum = IEncKeyNum;
	}

	public void setObjEncKeyData(lanvivan.serverux.dataimpl.SetEncryptionKeyCreate[] objEncKeyData) {
		this.objEncKeyData = objEncKeyData;
	}
}
