/*
 * Holds one LDEV guard status byte and the LDKC/CU/LDEV index it inherits. setAllData copies both
 * from a DGD_ODGDgetLdevGuard, and the data constructor calls it.
 */
package lanvivan.sn2.model.data.volume;

import lanvivan.serverux.dataimpl.DGD_ODGDgetLdevGuard;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.SJmoException;

/**
 * <PRE>
 * モデルデータ(SJmoLdevGuardInfo)。装置から読んだ情報を保持する。
 * </PRE>
 */
public class SJmoLdevGuardInfo extends SJmoLdevIndex {

	/**
	 * Stays -1 until setAllData or the setter runs.
	 */
	private byte byLdevGuardStatus = -1;

	public byte getByLdevGuardStatus() {
		return byLdevGuardStatus;
	}

	public void setByLdevGuardStatus(byte byLdevGuardStatus) {
		this.byLdevGuardStatus = byLdevGuardStatus;
	}

	public SJmoLdevGuardInfo() {
	}

	/**
	 * 装置のデータからモデルデータを作る。
	 * @param rmiData 装置のデータ
	 */
	public SJmoLdevGuardInfo(DGD_ODGDgetLdevGuard rmiData) throws SJmoException {
		setAllData(rmiData);
	}

	/**
	 * 装置のデータを設定する。
	 * @param rmiData 装置のデータ
	 * @throws SJmoException データがnullの場合
	 */
	public void setAllData(DGD_ODGDgetLdevGuard rmiData) throws SJmoException {
		if (null == rmiData) {
			// Null input throws before any field changes, so the object keeps its earlier values.
			throw SJmoUtility.getException(201, 23, 107000, "SJmoLdevGuardInfo", "setAllData");
		}
		this.setLdevIndex(rmiData.getSLDKC(), rmiData.getSCU(), rmiData.getSLDEV());
		this.setByLdevGuardStatus(rmiData.getByLdevGuardStatus());
	}
}
