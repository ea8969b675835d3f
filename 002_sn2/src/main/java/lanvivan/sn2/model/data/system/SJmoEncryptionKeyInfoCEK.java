package lanvivan.sn2.model.data.system;

public class SJmoEncryptionKeyInfoCEK extends SJmoEncryptionKeyInfo {

	private int iKeyCEKinDKA = -1;

	public int getIKeyCEKinDKA() {
		return iKeyCEKinDKA;
	}

	public void setIKeyCEKinDKA(int iKeyCEKinDKA) {
		this.iKeyCEKinDKA = iKeyCEKinDKA;
	}

	private int iKeyDKAID = -1;

	public int getIKeyDKAID() {
		return iKeyDKAID;
	}

	public void setIKeyDKAID(int iKeyDKAID) {
		this.iKeyDKAID = iKeyDKAID;
	}
}
