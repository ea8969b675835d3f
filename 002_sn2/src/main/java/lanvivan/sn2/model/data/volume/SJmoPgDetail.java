package lanvivan.sn2.model.data.volume;

public class SJmoPgDetail extends SJmoPgIndex {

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
}
