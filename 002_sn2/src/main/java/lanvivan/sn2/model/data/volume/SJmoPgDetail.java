/*
 * Holds the detail settings of one PG read from an RJiPGInfoDetail2. Its FB4 and PG numbers go to
 * the inherited SJmoPgIndex setters. Three flags, a CLPR short and seven int settings go into its
 * own fields. setAllData copies them all at once, and the data constructor calls it.
 */
package lanvivan.sn2.model.data.volume;

import lanvivan.serverux.dataimpl.RJiPGInfoDetail2;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.SJmoException;

/**
 * <PRE>
 * モデルデータ(SJmoPgDetail)。装置から読んだ情報を保持する。
 * </PRE>
 */
public class SJmoPgDetail extends SJmoPgIndex {

	/**
	 * Flags start false and numeric fields start at -1, so a no-argument instance reports these
	 * values until setAllData or each setter runs.
	 */
	private boolean bOdmSetting = false;

	public boolean getBOdmSetting() {
		return bOdmSetting;
	}

	public void setBOdmSetting(boolean bOdmSetting) {
		this.bOdmSetting = bOdmSetting;
	}

	private boolean bVirtMode = false;

	public boolean getBVirtMode() {
		return bVirtMode;
	}

	public void setBVirtMode(boolean bVirtMode) {
		this.bVirtMode = bVirtMode;
	}

	private boolean bVirtSupport = false;

	public boolean getBVirtSupport() {
		return bVirtSupport;
	}

	public void setBVirtSupport(boolean bVirtSupport) {
		this.bVirtSupport = bVirtSupport;
	}

	/**
	 * This and the other int settings keep the device's raw values; this class neither checks nor
	 * interprets them.
	 */
	private int baseEmulationType = -1;

	public int getBaseEmulationType() {
		return baseEmulationType;
	}

	public void setBaseEmulationType(int baseEmulationType) {
		this.baseEmulationType = baseEmulationType;
	}

	private short cLPR = -1;

	public short getCLPR() {
		return cLPR;
	}

	public void setCLPR(short cLPR) {
		this.cLPR = cLPR;
	}

	private int copybackMode = -1;

	public int getCopybackMode() {
		return copybackMode;
	}

	public void setCopybackMode(int copybackMode) {
		this.copybackMode = copybackMode;
	}

	private int driveType = -1;

	public int getDriveType() {
		return driveType;
	}

	public void setDriveType(int driveType) {
		this.driveType = driveType;
	}

	private int hDDType = -1;

	public int getHDDType() {
		return hDDType;
	}

	public void setHDDType(int hDDType) {
		this.hDDType = hDDType;
	}

	private int hDDrpm = -1;

	public int getHDDrpm() {
		return hDDrpm;
	}

	public void setHDDrpm(int hDDrpm) {
		this.hDDrpm = hDDrpm;
	}

	private int quickFormatCount = -1;

	public int getQuickFormatCount() {
		return quickFormatCount;
	}

	public void setQuickFormatCount(int quickFormatCount) {
		this.quickFormatCount = quickFormatCount;
	}

	private int raidLevel = -1;

	public int getRaidLevel() {
		return raidLevel;
	}

	public void setRaidLevel(int raidLevel) {
		this.raidLevel = raidLevel;
	}

	public SJmoPgDetail() {
	}

	/**
	 * 装置のデータからモデルデータを作る。
	 * @param rmiData 装置のデータ
	 */
	public SJmoPgDetail(RJiPGInfoDetail2 rmiData) throws SJmoException {
		// Any SJmoException from setAllData propagates, so no object is returned for null data.
		setAllData(rmiData);
	}

	/**
	 * 装置のデータを設定する。
	 * @param rmiData 装置のデータ
	 * @throws SJmoException データがnullの場合
	 */
	public void setAllData(RJiPGInfoDetail2 rmiData) throws SJmoException {
		if (null == rmiData) {
			// Null input throws before anything is written, so a failed call keeps the previous
			// settings.
			throw SJmoUtility.getException(201, 23, 107000, "SJmoPgDetail", "setAllData");
		}
		// The PG index parts are set first through the SJmoPgIndex setters. The remaining lines
		// copy each device value unchanged, with no range checks.
		this.setFB4(rmiData.getIFB4());
		this.setPG(rmiData.getIPG());
		this.setBOdmSetting(rmiData.getBOdmSetting());
		this.setBVirtMode(rmiData.getBVirtMode());
		this.setBVirtSupport(rmiData.getBVirtSupport());
		this.setBaseEmulationType(rmiData.getBaseEmulationType());
		this.setCLPR(rmiData.getCLPR());
		this.setCopybackMode(rmiData.getCopybackMode());
		this.setDriveType(rmiData.getDriveType());
		this.setHDDType(rmiData.getHDDType());
		this.setHDDrpm(rmiData.getHDDrpm());
		this.setQuickFormatCount(rmiData.getQuickFormatCount());
		this.setRaidLevel(rmiData.getRaidLevel());
	}
}
