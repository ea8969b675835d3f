/*
 * Holds a UUID string with a binary flag for one LDEV index. setAllData copies all of these from a
 * LUNMgetUUID, and the data constructor calls it.
 */
package lanvivan.sn2.model.data.volume;

import lanvivan.serverux.dataimpl.LUNMgetUUID;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.SJmoException;

/**
 * <PRE>
 * モデルデータ(SJmoLdevUuidInfo)。装置から読んだ情報を保持する。
 * </PRE>
 */
public class SJmoLdevUuidInfo extends SJmoLdevIndex {

	/**
	 * False here and "" for the UUID are kept until setAllData or the setters run.
	 */
	private boolean bBinary = false;

	public boolean getBBinary() {
		return bBinary;
	}

	public void setBBinary(boolean bBinary) {
		this.bBinary = bBinary;
	}

	private String strUuid = "";

	public String getStrUuid() {
		return strUuid;
	}

	public void setStrUuid(String strUuid) {
		this.strUuid = strUuid;
	}

	public SJmoLdevUuidInfo() {
	}

	/**
	 * 装置のデータからモデルデータを作る。
	 * @param rmiData 装置のデータ
	 */
	public SJmoLdevUuidInfo(LUNMgetUUID rmiData) throws SJmoException {
		setAllData(rmiData);
	}

	/**
	 * 装置のデータを設定する。
	 * @param rmiData 装置のデータ
	 * @throws SJmoException データがnullの場合
	 */
	public void setAllData(LUNMgetUUID rmiData) throws SJmoException {
		if (null == rmiData) {
			// Null input throws before any field changes.
			throw SJmoUtility.getException(201, 23, 107000, "SJmoLdevUuidInfo", "setAllData");
		}
		this.setLdevIndex(rmiData.getSLDKC(), rmiData.getSCU(), rmiData.getSLDEV());
		this.setBBinary(rmiData.getBBinary());
		// The string is stored as received, so a null from the device is kept as null.
		this.setStrUuid(rmiData.getStrUuid());
	}
}
