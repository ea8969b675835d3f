/*
 * Adds a key UUID string to the shared encryption key fields and keeps its own key kind field.
 * setAllData, which the data constructor calls, rejects a null record and then sets the kind, the
 * UUID and the creation date.
 */
package lanvivan.sn2.model.data.system;

import lanvivan.serverux.dataimpl.EncryptionKeyInfoKEK;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.SJmoException;

/**
 * <PRE>
 * モデルデータ(SJmoEncryptionKeyInfoKEK)。装置から読んだ情報を保持する。
 * </PRE>
 */
public class SJmoEncryptionKeyInfoKEK extends SJmoEncryptionKeyInfo {

	/**
	 * This private field sits beside the base class's iKeyKind, and the methods below override the
	 * base getter and setter. Calls through an SJmoEncryptionKeyInfo reference therefore reach
	 * this field.
	 */
	private int iKeyKind = -1;

	public int getIKeyKind() {
		return iKeyKind;
	}

	public void setIKeyKind(int iKeyKind) {
		this.iKeyKind = iKeyKind;
	}

	/**
	 * "" until loaded. The value from the device is stored as given, so it can become null.
	 */
	private String strKeyUUID = "";

	public String getStrKeyUUID() {
		return strKeyUUID;
	}

	public void setStrKeyUUID(String strKeyUUID) {
		this.strKeyUUID = strKeyUUID;
	}

	public SJmoEncryptionKeyInfoKEK() {
	}

	/**
	 * 装置のデータからモデルデータを作る。
	 * @param rmiData 装置のデータ
	 */
	public SJmoEncryptionKeyInfoKEK(EncryptionKeyInfoKEK rmiData) throws SJmoException {
		setAllData(rmiData);
	}

	/**
	 * 装置のデータを設定する。
	 * @param rmiData 装置のデータ
	 * @throws SJmoException データがnullの場合
	 */
	public void setAllData(EncryptionKeyInfoKEK rmiData) throws SJmoException {
		if (null == rmiData) {
			throw SJmoUtility.getException(201, 23, 107000, "SJmoEncryptionKeyInfoKEK", "setAllData");
		}

		// This setIKeyKind resolves to the override above, so the kind ends up in the KEK field
		// and not in the base field.
		this.setIKeyKind(rmiData.getIKeyKind());
		this.setStrKeyUUID(rmiData.getStrKeyUUID());
		this.setDaKeyCreateDate(rmiData.getDaKeyCreateDate());
	}
}
