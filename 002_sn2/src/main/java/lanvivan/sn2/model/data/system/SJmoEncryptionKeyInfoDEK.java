package lanvivan.sn2.model.data.system;

public class SJmoEncryptionKeyInfoDEK extends SJmoEncryptionKeyInfo {

	private int iKeyCDEV = -1;

	public int getIKeyCDEV() {
		return iKeyCDEV;
	}

	public void setIKeyCDEV(int iKeyCDEV) {
		this.iKeyCDEV = iKeyCDEV;
	}

	private int iKeyRDEV = -1;

	public int getIKeyRDEV() {
		return iKeyRDEV;
	}

	public void setIKeyRDEV(int iKeyRDEV) {
		this.iKeyRDEV = iKeyRDEV;
	}
}
