/*
 * Holds two values copied from a device RJiDKAInfo record: the sID short and the location string.
 * They keep their -1 and "" defaults until setAllData or the copying constructor overwrites them.
 */
package lanvivan.sn2.model.data.system;

import lanvivan.serverux.dataimpl.RJiDKAInfo;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.SJmoModelData_Base;

/**
 * <PRE>
 * モデルデータ(SJmoRJiDkaInfo)。装置から読んだ情報を保持する。
 * </PRE>
 */
public class SJmoRJiDkaInfo extends SJmoModelData_Base {

	private short sID = -1;

	public short getSID() {
		return sID;
	}

	public void setSID(short sID) {
		this.sID = sID;
	}

	private String strLocation = "";

	public String getStrLocation() {
		return strLocation;
	}

	public void setStrLocation(String strLocation) {
		this.strLocation = strLocation;
	}

	public SJmoRJiDkaInfo() {
	}

	/**
	 * 装置のデータからモデルデータを作る。
	 * @param rmiData 装置のデータ
	 */
	public SJmoRJiDkaInfo(RJiDKAInfo rmiData) throws SJmoException {
		setAllData(rmiData);
	}

	/**
	 * 装置のデータを設定する。
	 * @param rmiData 装置のデータ
	 * @throws SJmoException データがnullの場合
	 */
	public void setAllData(RJiDKAInfo rmiData) throws SJmoException {
		// The null check runs before either setter. If setAllData is called again on an existing
		// object with a null record, both earlier values stay in place and only the SJmoException
		// is thrown.
		if (null == rmiData) {
			throw SJmoUtility.getException(201, 23, 107000, "SJmoRJiDkaInfo", "setAllData");
		}

		this.setSID(rmiData.getSID());
		this.setStrLocation(rmiData.getStrLocation());
	}
}
