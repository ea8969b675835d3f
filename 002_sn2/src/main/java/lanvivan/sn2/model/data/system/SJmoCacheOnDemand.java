/*
 * Wraps a cache-on-demand record read from the device. The data constructor passes it to
 * setAllData, which throws an SJmoException from SJmoUtility.getException when the record is null.
 */
package lanvivan.sn2.model.data.system;

import lanvivan.serverux.dataimpl.ONDgetCacheOnDemand;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.SJmoModelData_Base;

/**
 * <PRE>
 * モデルデータ(SJmoCacheOnDemand)。装置から読んだ情報を保持する。
 * </PRE>
 */
public class SJmoCacheOnDemand extends SJmoModelData_Base {

	public SJmoCacheOnDemand() {
	}

	/**
	 * 装置のデータからモデルデータを作る。
	 * @param rmiData 装置のデータ
	 */
	public SJmoCacheOnDemand(ONDgetCacheOnDemand rmiData) throws SJmoException {
		// A null record therefore fails at construction time.
		setAllData(rmiData);
	}

	/**
	 * 装置のデータを設定する。
	 * @param rmiData 装置のデータ
	 * @throws SJmoException データがnullの場合
	 */
	public void setAllData(ONDgetCacheOnDemand rmiData) throws SJmoException {
		if (null == rmiData) {
			throw SJmoUtility.getException(201, 23, 107000, "SJmoCacheOnDemand", "setAllData");
		}

	}
}
