/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class EXDExternalVolume implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private int arg6;

	private boolean cacheMode;

	private boolean configured;

	private int displayFB4No;

	private lanvivan.serverux.dataimpl.EXDExternalDevice extDevInfo;

	private lanvivan.serverux.dataimpl.EXDExternalDevice externalDeviceInfo;

	private int externalVolumeID;

	private int iBaseEmulationType;

	private int iFB4;

	private int iPG;

	private boolean inflowControl;

	private boolean ioSuppression;

	private long lPGLBASize;

	private lanvivan.serverux.dataimpl.EXDLogicalPath_Fiber[] logicalPathList;

	private boolean oDMAttribute;

	private short ownership;

	private int pathGroupID;

	private byte pathMode;

	private boolean psOff;

	private boolean remoteCommand;

	private short sCLPR;

	private short sSLPR;

	private int supportMode;

	private lanvivan.serverux.dataimpl.EXDVolumeStatus volumeStatus;

	private boolean vvol;

	public EXDExternalVolume() {
	}

	public EXDExternalVolume(lanvivan.serverux.dataimpl.EXDExternalDevice extDevInfo, int pathGroupID, int iFB4, int iPG, short sSLPR, short sCLPR, int arg6, byte pathMode, int iBaseEmulationType) {
		this.extDevInfo = extDevInfo;
		this.pathGroupID = pathGroupID;
		this.iFB4 = iFB4;
		this.iPG = iPG;
		this.sSLPR = sSLPR;
		this.sCLPR = sCLPR;
		this.arg6 = arg6;
		this.pathMode = pathMode;
		this.iBaseEmulationType = iBaseEmulationType;
	}

	public int compareTo(lanvivan.serverux.dataimpl.EXDExternalVolume arg0) {
		return 0;
	}

	public boolean getCacheMode() {
		return cacheMode;
	}

	public int getDisplayFB4No() {
		return displayFB4No;
	}

	public lanvivan.serverux.dataimpl.EXDExternalDevice getExternalDeviceInfo() {
		return externalDeviceInfo;
	}

	public int getExternalVolumeID() {
		return externalVolumeID;
	}

	public int getIBaseEmulationType() {
		return iBaseEmulationType;
	}

	public int getIFB4() {
		return iFB4;
	}

	public int getIPG() {
		return iPG;
	}

	public boolean getInflowControl() {
		return inflowControl;
	}

	public boolean getIoSuppression() {
		return ioSuppression;
	}

	public lanvivan.serverux.dataimpl.EXDLogicalPath_Fiber[] getLogicalPathList() {
		return logicalPathList;
	}

	public short getOwnership() {
		return ownership;
	}

	public byte getPathMode() {
		return pathMode;
	}

	public boolean getPsOff() {
		return psOff;
	}

	public boolean getRemoteCommand() {
		return remoteCommand;
	}

	public short getSCLPR() {
		return sCLPR;
	}

	public short getSSLPR() {
		return sSLPR;
	}

	public int getSupportMode() {
		return supportMode;
	}

	public lanvivan.serverux.dataimpl.EXDVolumeStatus getVolumeStatus() {
		return volumeStatus;
	}

	public boolean getVvol() {
		return vvol;
	}

	public boolean isConfigured() {
		return configured;
	}

	public boolean isODMAttribute() {
		return oDMAttribute;
	}

	public int referPathGroupID() {
		return pathGroupID;
	}

	public void setCacheMode(boolean arg0) {
		this.cacheMode = arg0;
	}

	public void setIFB4(int arg0) {
		this.iFB4 = arg0;
	}

	public void setIPG(int arg0) {
		this.iPG = arg0;
	}

	public void setInflowControl(boolean arg0) {
		this.inflowControl = arg0;
	}

	public void setIoSuppression(boolean arg0) {
		this.ioSuppression = arg0;
	}

	public void setLPGLBASize(long arg0) {
		this.lPGLBASize = arg0;
	}

	public void setOwnership(short arg0) {
		this.ownership = arg0;
	}

	public void setPGIndex(int arg0, int arg1) {
	}

	public void setPathMode(byte arg0) {
		this.pathMode = arg0;
	}

	public void setPathMode(java.lang.Byte arg0) {
		this.pathMode = arg0;
	}

	public void setPsOff(boolean arg0) {
		this.psOff = arg0;
	}

	public void setRemoteCommand(boolean arg0) {
		this.remoteCommand = arg0;
	}

	public void setSupportMode(int arg0) {
		this.supportMode = arg0;
	}

	public void setVolumeStatus(lanvivan.serverux.dataimpl.EXDVolumeStatus arg0) {
		this.volumeStatus = arg0;
	}

	public void setVvol(boolean arg0) {
		this.vvol = arg0;
	}
}
