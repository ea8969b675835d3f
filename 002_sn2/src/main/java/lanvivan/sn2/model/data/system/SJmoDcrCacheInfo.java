/*
 * Holds the DCR used value of one CLPR, keyed by the CLPR number inherited from SJmoClprIndex.
 * setAllData, which the data constructor calls, rejects null, sets the number through setSClpr and
 * then copies the used value.
 */
package lanvivan.sn2.model.data.system;

import lanvivan.serverux.dataimpl.DCRCacheInfoData;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.SJmoException;

/**
 * <PRE>
 * モデルデータ(SJmoDcrCacheInfo)。装置から読んだ情報を保持する。CLPRごとにあり、CLPR番号で引く。
 * </PRE>
 */
public class SJmoDcrCacheInfo extends SJmoClprIndex {

	/**
	 * -1 until loaded from device data.
	 */
	private int iDcrUsed = -1;

	public int getIDcrUsed() {
		return iDcrUsed;
	}

	public void setIDcrUsed(int iDcrUsed) {
		this.iDcrUsed = iDcrUsed;
	}

	public SJmoDcrCacheInfo() {
	}

	/**
	 * 装置のデータからモデルデータを作る。
	 * @param rmiData 装置のデータ
	 */
	public SJmoDcrCacheInfo(DCRCacheInfoData rmiData) throws SJmoException {
		setAllData(rmiData);
	}

	/**
	 * 装置のデータを設定する。
	 * @param rmiData 装置のデータ
	 * @throws SJmoException データがnullの場合
	 */
	public void setAllData(DCRCacheInfoData rmiData) throws SJmoException {
		if (null == rmiData) {
			throw SJmoUtility.getException(201, 23, 107000, "SJmoDcrCacheInfo", "setAllData");
		}

		// setSClpr clears the cached key, so lookups by index key follow the CLPR number just
		// loaded.
		this.setSClpr(rmiData.getSClpr());
		this.setIDcrUsed(rmiData.getIDcrUsed());
	}
}
