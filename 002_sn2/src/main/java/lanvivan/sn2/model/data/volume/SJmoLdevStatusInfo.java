/*
 * Holds one LDEV status byte and its LDKC/CU/LDEV index. setAllData copies both from an
 * Robj_interface_LUNMgetLDEVStatus, and the data constructor calls it.
 */
package lanvivan.sn2.model.data.volume;

import lanvivan.common.Robj_interface_LUNMgetLDEVStatus;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.SJmoException;

/**
 * <PRE>
 * モデルデータ(SJmoLdevStatusInfo)。装置から読んだ情報を保持する。
 * </PRE>
 */
public class SJmoLdevStatusInfo extends SJmoLdevIndex {

	/**
	 * -1 means the value has not yet been set by setAllData or setLDEVStatus.
	 */
	private byte lDEVStatus = -1;

	public byte getLDEVStatus() {
		return lDEVStatus;
	}

	public void setLDEVStatus(byte lDEVStatus) {
		this.lDEVStatus = lDEVStatus;
	}

	public SJmoLdevStatusInfo() {
	}

	/**
	 * 装置のデータからモデルデータを作る。
	 * @param rmiData 装置のデータ
	 */
	public SJmoLdevStatusInfo(Robj_interface_LUNMgetLDEVStatus rmiData) throws SJmoException {
		setAllData(rmiData);
	}

	/**
	 * 装置のデータを設定する。
	 * @param rmiData 装置のデータ
	 * @throws SJmoException データがnullの場合
	 */
	public void setAllData(Robj_interface_LUNMgetLDEVStatus rmiData) throws SJmoException {
		if (null == rmiData) {
			// Null input throws before any field changes.
			throw SJmoUtility.getException(201, 23, 107000, "SJmoLdevStatusInfo", "setAllData");
		}
		// setLdevIndex clears the inherited cached key, so getIndexKey then reflects the new
		// triple.
		this.setLdevIndex(rmiData.getSLDKC(), rmiData.getSCU(), rmiData.getSLDEV());
		this.setLDEVStatus(rmiData.getLDEVStatus());
	}
}
