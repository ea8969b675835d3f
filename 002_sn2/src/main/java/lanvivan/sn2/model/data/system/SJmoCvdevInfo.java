/*
 * Holds the maximum and used CVDEV counts reported by the device. Both start at -1. setAllData,
 * which the data constructor calls, rejects a null record and then copies the two counts.
 */
package lanvivan.sn2.model.data.system;

import lanvivan.common.Robj_interface_RJiCVDEVCountInfo;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.SJmoModelData_Base;

/**
 * <PRE>
 * モデルデータ(SJmoCvdevInfo)。装置から読んだ情報を保持する。
 * </PRE>
 */
public class SJmoCvdevInfo extends SJmoModelData_Base {

	/**
	 * -1 marks a count not yet loaded, which keeps it apart from a real count of 0.
	 */
	private int iMaxCvdevCnt = -1;

	public int getIMaxCvdevCnt() {
		return iMaxCvdevCnt;
	}

	public void setIMaxCvdevCnt(int iMaxCvdevCnt) {
		this.iMaxCvdevCnt = iMaxCvdevCnt;
	}

	private int iUsedCvdevCnt = -1;

	public int getIUsedCvdevCnt() {
		return iUsedCvdevCnt;
	}

	public void setIUsedCvdevCnt(int iUsedCvdevCnt) {
		this.iUsedCvdevCnt = iUsedCvdevCnt;
	}

	public SJmoCvdevInfo() {
	}

	/**
	 * 装置のデータからモデルデータを作る。
	 * @param rmiData 装置のデータ
	 */
	public SJmoCvdevInfo(Robj_interface_RJiCVDEVCountInfo rmiData) throws SJmoException {
		// Delegating to setAllData lets the same object be refreshed later with newer device data.
		setAllData(rmiData);
	}

	/**
	 * 装置のデータを設定する。
	 * @param rmiData 装置のデータ
	 * @throws SJmoException データがnullの場合
	 */
	public void setAllData(Robj_interface_RJiCVDEVCountInfo rmiData) throws SJmoException {
		if (null == rmiData) {
			throw SJmoUtility.getException(201, 23, 107000, "SJmoCvdevInfo", "setAllData");
		}

		// Both counts are overwritten together, so a reload never leaves a mix of old and new
		// values.
		this.setIMaxCvdevCnt(rmiData.getIMaxCvdevCnt());
		this.setIUsedCvdevCnt(rmiData.getIUsedCvdevCnt());
	}
}
