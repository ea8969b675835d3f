/*
 * Adds the DKA-related CEK values to the shared encryption key fields. setAllData, which the data
 * constructor calls, rejects a null record. It then copies the two CEK values and the encrypt key,
 * the key kind and the creation date into the inherited fields.
 */
package lanvivan.sn2.model.data.system;

import lanvivan.serverux.dataimpl.EncryptionKeyInfoCEK;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.SJmoException;

/**
 * <PRE>
 * モデルデータ(SJmoEncryptionKeyInfoCEK)。装置から読んだ情報を保持する。
 * </PRE>
 */
public class SJmoEncryptionKeyInfoCEK extends SJmoEncryptionKeyInfo {

	/**
	 * Both CEK-only fields hold -1 until loaded.
	 */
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

	public SJmoEncryptionKeyInfoCEK() {
	}

	/**
	 * 装置のデータからモデルデータを作る。
	 * @param rmiData 装置のデータ
	 */
	public SJmoEncryptionKeyInfoCEK(EncryptionKeyInfoCEK rmiData) throws SJmoException {
		// A null record therefore fails at construction time.
		setAllData(rmiData);
	}

	/**
	 * 装置のデータを設定する。
	 * @param rmiData 装置のデータ
	 * @throws SJmoException データがnullの場合
	 */
	public void setAllData(EncryptionKeyInfoCEK rmiData) throws SJmoException {
		if (null == rmiData) {
			throw SJmoUtility.getException(201, 23, 107000, "SJmoEncryptionKeyInfoCEK", "setAllData");
		}

		// The subclass's own fields are set first, then the inherited ones. No step depends on
		// another, so the order does not affect the result.
		this.setIKeyCEKinDKA(rmiData.getIKeyCEKinDKA());
		this.setIKeyDKAID(rmiData.getIKeyDKAID());
		this.setIEncryptKey(rmiData.getIEncryptKey());
		this.setIKeyKind(rmiData.getIKeyKind());
		// Keeps the device's Date reference rather than a copy.
		this.setDaKeyCreateDate(rmiData.getDaKeyCreateDate());
	}
}
