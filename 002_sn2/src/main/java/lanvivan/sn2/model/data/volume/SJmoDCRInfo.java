/*
 * Model object for a device DCR record. Both constructors that take a record reject null with an
 * SJmoException. setAllData reads no values from a non-null record, so the object carries only
 * what its base class holds.
 */
package lanvivan.sn2.model.data.volume;

import lanvivan.common.Robj_interface_DCRgetAllDCRInfo;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.SJmoModelData_Base;

/**
 * <PRE>
 * モデルデータ(SJmoDCRInfo)。装置から読んだ情報を保持する。
 * </PRE>
 */
public class SJmoDCRInfo extends SJmoModelData_Base {

	public SJmoDCRInfo() {
	}

	/**
	 * 装置のデータからモデルデータを作る。
	 * @param rmiData 装置のデータ
	 */
	public SJmoDCRInfo(Robj_interface_DCRgetAllDCRInfo rmiData) throws SJmoException {
		setAllData(rmiData);
	}

	/**
	 * 装置のデータを設定する。
	 * @param rmiData 装置のデータ
	 * @throws SJmoException データがnullの場合
	 */
	public void setAllData(Robj_interface_DCRgetAllDCRInfo rmiData) throws SJmoException {
		if (null == rmiData) {
			throw SJmoUtility.getException(201, 23, 107000, "SJmoDCRInfo", "setAllData");
		}

	}
}
