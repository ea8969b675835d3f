package lanvivan.sn2.model.data.system;

public class SJmoEncryptionKeyInfoKEK extends SJmoEncryptionKeyInfo {

	private int iKeyKind = -1;

	public int getIKeyKind() {
		return iKeyKind;
	}

	public void setIKeyKind(int iKeyKind) {
		this.iKeyKind = iKeyKind;
	}

	private String strKeyUUID = "";

	public String getStrKeyUUID() {
		return strKeyUUID;
	}

	public void setStrKeyUUID(String strKeyUUID) {
		this.strKeyUUID = strKeyUUID;
	}
}
