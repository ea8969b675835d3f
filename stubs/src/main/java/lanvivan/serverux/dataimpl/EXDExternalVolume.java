/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class EXDExternalVolume implements Serializable, Comparable<EXDExternalVolume>, Cloneable {

	private static final long serialVersionUID = 1L;

	public static final int MAX_LOGICAL_PATHS = 8;

	private boolean cacheMode;

	private boolean configured;

	private int displayFB4No;

	private EXDExternalDevice externalDeviceInfo;

	private int externalPortID;

	private int externalVolumeID;

	private int iBaseEmulationType;

	private int iFB4;

	private int iPG;

	private boolean inflowControl;

	private boolean ioSuppression;

	private long lPGLBASize;

	private EXDLogicalPath_Fiber[] logicalPathList = new EXDLogicalPath_Fiber[MAX_LOGICAL_PATHS];

	private boolean oDMAttribute;

	private short ownership;

	private int pathGroupID;

	private byte pathMode;

	private boolean psOff;

	private boolean remoteCommand;

	private short sCLPR;

	private short sSLPR;

	private int supportMode;

	private EXDVolumeStatus volumeStatus = new EXDVolumeStatus();

	private boolean vvol;

	public EXDExternalVolume() {
	}

	public EXDExternalVolume(EXDExternalDevice externalDeviceInfo, int pathGroupID, int iFB4, int iPG, short sSLPR, short sCLPR, int externalPortID, byte pathMode, int iBaseEmulationType) {
		this.externalDeviceInfo = externalDeviceInfo;
		this.pathGroupID = pathGroupID;
		this.iFB4 = iFB4;
		this.iPG = iPG;
		this.sSLPR = sSLPR;
		this.sCLPR = sCLPR;
		this.externalPortID = externalPortID;
		this.pathMode = pathMode;
		this.iBaseEmulationType = iBaseEmulationType;
	}

	public int compareTo(EXDExternalVolume other) {
		// parity group order: FB4 first, then PG
		if (iFB4 != other.iFB4) {
			return iFB4 < other.iFB4 ? -1 : 1;
		}
		if (iPG != other.iPG) {
			return iPG < other.iPG ? -1 : 1;
		}
		return 0;
	}

	public boolean getCacheMode() {
		return cacheMode;
	}

	public int getDisplayFB4No() {
		return displayFB4No;
	}

	public EXDExternalDevice getExternalDeviceInfo() {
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

	public int getIPathGroupID() {
		return pathGroupID;
	}

	public boolean getInflowControl() {
		return inflowControl;
	}

	public boolean getIoSuppression() {
		return ioSuppression;
	}

	public EXDLogicalPath_Fiber[] getLogicalPathList() {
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

	public EXDVolumeStatus getVolumeStatus() {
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

	public void setCacheMode(boolean cacheMode) {
		this.cacheMode = cacheMode;
	}

	public void setExternalDeviceInfo(EXDExternalDevice externalDeviceInfo) {
		this.externalDeviceInfo = externalDeviceInfo;
	}

	public void setIBaseEmulationType(int iBaseEmulationType) {
		this.iBaseEmulationType = iBaseEmulationType;
	}

	public void setIFB4(int iFB4) {
		this.iFB4 = iFB4;
	}

	public void setIPG(int iPG) {
		this.iPG = iPG;
	}

	public void setInflowControl(boolean inflowControl) {
		this.inflowControl = inflowControl;
	}

	public void setIoSuppression(boolean ioSuppression) {
		this.ioSuppression = ioSuppression;
	}

	public void setLPGLBASize(long lPGLBASize) {
		this.lPGLBASize = lPGLBASize;
	}

	public void setOwnership(short ownership) {
		this.ownership = ownership;
	}

	public void setPGIndex(int fb4, int pg) {
		this.iFB4 = fb4;
		this.iPG = pg;
	}

	public void setPathGroupID(int pathGroupID) {
		this.pathGroupID = pathGroupID;
	}

	public void setPathMode(byte pathMode) {
		this.pathMode = pathMode;
	}

	public void setPsOff(boolean psOff) {
		this.psOff = psOff;
	}

	public void setRemoteCommand(boolean remoteCommand) {
		this.remoteCommand = remoteCommand;
	}

	public void setSCLPR(short sCLPR) {
		this.sCLPR = sCLPR;
	}

	public void setSupportMode(int supportMode) {
		this.supportMode = supportMode;
	}

	public void setVolumeStatus(EXDVolumeStatus volumeStatus) {
		this.volumeStatus = volumeStatus;
	}

	public void setVvol(boolean vvol) {
		this.vvol = vvol;
	}

	public void setConfigured(boolean configured) {
		this.configured = configured;
	}

	public void setDisplayFB4No(int displayFB4No) {
		this.displayFB4No = displayFB4No;
	}

	public void setExternalVolumeID(int externalVolumeID) {
		this.externalVolumeID = externalVolumeID;
	}

	public long getLPGLBASize() {
		return lPGLBASize;
	}

	public void setLogicalPathList(EXDLogicalPath_Fiber[] logicalPathList) {
		this.logicalPathList = logicalPathList;
	}

	public void setODMAttribute(boolean oDMAttribute) {
		this.oDMAttribute = oDMAttribute;
	}

	public void setSSLPR(short sSLPR) {
		this.sSLPR = sSLPR;
	}
}
