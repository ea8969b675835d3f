package lanvivan.sn2.model.data.device;

import lanvivan.serverux.dataimpl.LUNMgetAuthUserInfoFCSP;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

/**
 * 
 * LUNMgetAuthUserInfoFCSPのMODELデータ基盤クラス
 */
public class SJmoPortFcspInfo extends SJmoPortIndex implements SJmoData_IF {

	/** ＊ｌ　シリアル */
	static final long 	serialVersionUID = 9068526097462976015L;
	// authTOVTime;
	private int iAuthTOVTime = -1;
	// rejectTime;
	private int iRejectTime = -1;
	// rejectCount;
	private int iRejectCount = -1;
	// char m_bUserName[8];
	private byte[] byUserName = new byte[8];
	// char strSecret[16];
	private String strSecret = "";
	// fabricSwitch;
	private int iFabricSwitch = -1;
	// DHGroup[item_numbers];
	private int iDHGroup = -1;
	// char HashType[item_numbers];
	private int iHashType = -1;
	// Interactive;
	private int iInteractive = -1;
	// char m_bSwitchUserName[8];
	private byte[] bySwitchUserName = new byte[8];
	// char strSwitchSecret[16];
	private String strSwitchSecret = "";

	/**
	 * @param iAuthTOVTime the iAuthTOVTime to set
	 */
	public void setIAuthTOVTime(int iAuthTOVTime) {
		// The setters store values as given with no range check; -1 is the default meaning "not
		// set".
		this.iAuthTOVTime = iAuthTOVTime;
	}
	/**
	 * @param iRejectTime the iRejectTime to set
	 */
	public void setIRejectTime(int iRejectTime) {
		this.iRejectTime = iRejectTime;
	}
	/**
	 * @param iRejectCount the iRejectCount to set
	 */
	public void setIRejectCount(int iRejectCount) {
		this.iRejectCount = iRejectCount;
	}
	/**
	 * @param byUserName the byUserName to set
	 */
	public void setByUserName(byte[] byUserName) {
		// The array reference is stored, not copied, so later changes to the caller's array show
		// through this object.
		this.byUserName = byUserName;
	}
	/**
	 * @param strSecret the strSecret to set
	 */
	public void setStrSecret(String strSecret) {
		this.strSecret = strSecret;
	}
	/**
	 * @param iFabricSwitch the iFabricSwitch to set
	 */
	public void setIFabricSwitch(int iFabricSwitch) {
		this.iFabricSwitch = iFabricSwitch;
	}
	/**
	 * @param iDHGroup the iDHGroup to set
	 */
	public void setIDHGroup(int iDHGroup) {
		this.iDHGroup = iDHGroup;
	}
	/**
	 * @param iHashType the iHashType to set
	 */
	public void setIHashType(int iHashType) {
		this.iHashType = iHashType;
	}
	/**
	 * @param iInteractive the iInteractive to set
	 */
	public void setIInteractive(int iInteractive) {
		this.iInteractive = iInteractive;
	}
	/**
	 * @param bySwitchUserName the bySwitchUserName to set
	 */
	public void setBySwitchUserName(byte[] bySwitchUserName) {
		// The reference is stored as given, the same as byUserName.
		this.bySwitchUserName = bySwitchUserName;
	}
	/**
	 * @param strSwitchSecret the strSwitchSecret to set
	 */
	public void setStrSwitchSecret(String strSwitchSecret) {
		this.strSwitchSecret = strSwitchSecret;
	}
	/**
	 * @return the iAuthTOVTime
	 */
	public int getIAuthTOVTime() {
		return iAuthTOVTime;
	}
	/**
	 * @return the iRejectTime
	 */
	public int getIRejectTime() {
		return iRejectTime;
	}
	/**
	 * @return the iRejectCount
	 */
	public int getIRejectCount() {
		return iRejectCount;
	}
	/**
	 * @return the byUserName
	 */
	public byte[] getByUserName() {
		return byUserName;
	}
	/**
	 * @return the strSecret
	 */
	public String getStrSecret() {
		return strSecret;
	}
	/**
	 * @return the iFabricSwitch
	 */
	public int getIFabricSwitch() {
		return iFabricSwitch;
	}
	/**
	 * @return the iDHGroup
	 */
	public int getIDHGroup() {
		return iDHGroup;
	}
	/**
	 * @return the iHashType
	 */
	public int getIHashType() {
		return iHashType;
	}
	/**
	 * @return the iInteractive
	 */
	public int getIInteractive() {
		return iInteractive;
	}
	/**
	 * @return the bySwitchUserName
	 */
	public byte[] getBySwitchUserName() {
		return bySwitchUserName;
	}
	/**
	 * @return the strSwitchSecret
	 */
	public String getStrSwitchSecret() {
		return strSwitchSecret;
	}

	/**
	 * コンストラクタ
	 */
	public SJmoPortFcspInfo() {
		return;
	}
	
	/**
	 * コンストラクタ
	 * @param rmiData
	 * @throws SJmoException
	 */
	public SJmoPortFcspInfo(LUNMgetAuthUserInfoFCSP rmiData) throws SJmoException {
		// A null source throws; only the no-argument constructor yields an object with all fields
		// at their defaults.
		if (null != rmiData) {
			setAllData(rmiData);
		}
		else {
			throw SJmoUtility.getException(
					201, 23, 107000, 
					"SJmoPortFcspInfo", "SJmoPortFcspInfo");
		}
		return;
	}

	/**
	 * 全データをセットする。
	 * @param rmiData
	 * @throws SJmoException
	 */
	public void setAllData(LUNMgetAuthUserInfoFCSP rmiData) throws SJmoException {

		if (null != rmiData) {
			// ポート
			setSPort((short)rmiData.nPortID);
			// インデックスキー作成
			getIndexKey();
			
			setIAuthTOVTime(rmiData.nAuthTOVTime);
			setIRejectTime(rmiData.nRejectTime);
			setIRejectCount(rmiData.nRejectCount);
			// Null arrays and strings from the source are skipped, leaving the previous value (the
			// initial 8-byte array or "") in place instead of null.
			if (null != rmiData.bUserName) {
				setByUserName(rmiData.bUserName);
			}
			if (null != rmiData.strSeceret) {
				setStrSecret(rmiData.strSeceret);
			}
			// Integer fields are always overwritten, including with whatever the source holds when
			// it is unfilled.
			setIFabricSwitch(rmiData.nFabricSwitch);
			setIDHGroup(rmiData.nDHGroup);
			setIHashType(rmiData.nHashType);
			setIInteractive(rmiData.nInteractive);
			if (null != rmiData.bSwitchUserName) {
				setBySwitchUserName(rmiData.bSwitchUserName);
			}
			if (null != rmiData.strSwitchSeceret) {
				setStrSwitchSecret(rmiData.strSwitchSeceret);
			}
		}
		else {
			throw SJmoUtility.getException(
					201, 23, 107000, 
					"SJmoPortFcspInfo", "setAllData");
		}
		return;
	}
}
