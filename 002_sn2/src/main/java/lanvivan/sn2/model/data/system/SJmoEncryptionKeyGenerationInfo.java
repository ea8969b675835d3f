/*
 * Holds one encryption key generation value read from the device. It starts at -1 and is filled by
 * setAllData, which the data constructor calls. setAllData rejects a null record with an
 * SJmoException before it copies the value.
 */
package lanvivan.sn2.model.data.system;

import lanvivan.serverux.dataimpl.EncryptionKeyGenerationInfo;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.SJmoModelData_Base;

/**
 * <PRE>
 * モデルデータ(SJmoEncryptionKeyGenerationInfo)。装置から読んだ情報を保持する。
 * </PRE>
 */
public class SJmoEncryptionKeyGenerationInfo extends SJmoModelData_Base {

	/**
	 * -1 means no value has been loaded yet.
	 */
	private int iEncKeyGenerationInfo = -1;

	public int getIEncKeyGenerationInfo() {
		return iEncKeyGenerationInfo;
	}

	public void setIEncKeyGenerationInfo(int iEncKeyGenerationInfo) {
		this.iEncKeyGenerationInfo = iEncKeyGenerationInfo;
	}

	public SJmoEncryptionKeyGenerationInfo() {
	}

	/**
	 * 装置のデータからモデルデータを作る。
	 * @param rmiData 装置のデータ
	 */
	public SJmoEncryptionKeyGenerationInfo(EncryptionKeyGenerationInfo rmiData) throws SJmoException {
		// Because construction goes through setAllData, a later refresh with a newer record
		// follows the same path.
		setAllData(rmiData);
	}

	/**
	 * 装置のデータを設定する。
	 * @param rmiData 装置のデータ
	 * @throws SJmoException データがnullの場合
	 */
	public void setAllData(EncryptionKeyGenerationInfo rmiData) throws SJmoException {
		if (null == rmiData) {
			throw SJmoUtility.getException(201, 23, 107000, "SJmoEncryptionKeyGenerationInfo", "setAllData");
		}

		// Copied as given, with no range check.
		this.setIEncKeyGenerationInfo(rmiData.getIEncKeyGenerationInfo());
	}
}
