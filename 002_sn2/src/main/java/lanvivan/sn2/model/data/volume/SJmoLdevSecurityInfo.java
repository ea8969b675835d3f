/*
 * Holds one LDEV security byte and its LDKC/CU/LDEV index. setAllData copies both from a
 * DKCgetLDEVSecurityInfo, and the data constructor calls it.
 */
package lanvivan.sn2.model.data.volume;

import lanvivan.serverux.dataimpl.DKCgetLDEVSecurityInfo;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.SJmoException;

/**
 * <PRE>
 * モデルデータ(SJmoLdevSecurityInfo)。装置から読んだ情報を保持する。
 * </PRE>
 */
public class SJmoLdevSecurityInfo extends SJmoLdevIndex {

	/**
	 * With the no-argument constructor this stays -1 until the setter runs.
	 */
	private byte byLdevSecurity = -1;

	public byte getByLdevSecurity() {
		return byLdevSecurity;
	}

	public void setByLdevSecurity(byte byLdevSecurity) {
		this.byLdevSecurity = byLdevSecurity;
	}

	public SJmoLdevSecurityInfo() {
	}

	/**
	 * 装置のデータからモデルデータを作る。
	 * @param rmiData 装置のデータ
	 */
	public SJmoLdevSecurityInfo(DKCgetLDEVSecurityInfo rmiData) throws SJmoException {
		setAllData(rmiData);
	}

	/**
	 * 装置のデータを設定する。
	 * @param rmiData 装置のデータ
	 * @throws SJmoException データがnullの場合
	 */
	public void setAllData(DKCgetLDEVSecurityInfo rmiData) throws SJmoException {
		if (null == rmiData) {
			// Null input throws before any field is written, leaving the current values unchanged.
			throw SJmoUtility.getException(201, 23, 107000, "SJmoLdevSecurityInfo", "setAllData");
		}
		this.setLdevIndex(rmiData.getSLDKC(), rmiData.getSCU(), rmiData.getSLDEV());
		this.setByLdevSecurity(rmiData.getByLdevSecurity());
	}
}
