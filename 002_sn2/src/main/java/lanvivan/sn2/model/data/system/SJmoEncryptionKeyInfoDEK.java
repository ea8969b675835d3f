/*
 * Adds the CDEV and RDEV values to the shared encryption key fields. setAllData, which the data
 * constructor calls, rejects a null record. It then copies those two values plus the encrypt key,
 * the key kind and the creation date into the inherited fields.
 */
package lanvivan.sn2.model.data.system;

import lanvivan.serverux.dataimpl.EncryptionKeyInfoDEK;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.SJmoException;

/**
 * <PRE>
 * モデルデータ(SJmoEncryptionKeyInfoDEK)。装置から読んだ情報を保持する。
 * </PRE>
 */
public class SJmoEncryptionKeyInfoDEK extends SJmoEncryptionKeyInfo {

	/**
	 * Both DEK-only fields hold -1 until loaded.
	 */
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

	public SJmoEncryptionKeyInfoDEK() {
	}

	/**
	 * 装置のデータからモデルデータを作る。
	 * @param rmiData 装置のデータ
	 */
	public SJmoEncryptionKeyInfoDEK(EncryptionKeyInfoDEK rmiData) throws SJmoException {
		// A null record therefore fails at construction time.
		setAllData(rmiData);
	}

	/**
	 * 装置のデータを設定する。
	 * @param rmiData 装置のデータ
	 * @throws SJmoException データがnullの場合
	 */
	public void setAllData(EncryptionKeyInfoDEK rmiData) throws SJmoException {
		if (null == rmiData) {
			throw SJmoUtility.getException(201, 23, 107000, "SJmoEncryptionKeyInfoDEK", "setAllData");
		}

		// The two DEK values are copied as given, with no range check.
		this.setIKeyCDEV(rmiData.getIKeyCDEV());
		this.setIKeyRDEV(rmiData.getIKeyRDEV());
		this.setIEncryptKey(rmiData.getIEncryptKey());
		this.setIKeyKind(rmiData.getIKeyKind());
		// Keeps the device's Date reference rather than a copy.
		this.setDaKeyCreateDate(rmiData.getDaKeyCreateDate());
	}
}
