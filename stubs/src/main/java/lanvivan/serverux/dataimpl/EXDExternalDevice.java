/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class EXDExternalDevice implements java.io.Serializable, java.lang.Cloneable {

	private static final long serialVersionUID = 1L;

	private boolean commandDevice;

	private java.lang.String deviceNameInInquiry;

	private java.lang.String driveType;

	private java.lang.String externalVolumeID;

	private java.lang.String identity;

	private java.lang.String identity2;

	private boolean inheritDrive;

	private int subsystemID;

	private long volumeSize;

	public EXDExternalDevice() {
	}

	public EXDExternalDevice(java.lang.String externalVolumeID, java.lang.String identity, java.lang.String identity2, java.lang.String deviceNameInInquiry, java.lang.String driveType, long volumeSize, int subsystemID) {
		this.externalVolumeID = externalVolumeID;
		this.identity = identity;
		this.identity2 = identity2;
		this.deviceNameInInquiry = deviceNameInInquiry;
		this.driveType = driveType;
		this.volumeSize = volumeSize;
		this.subsystemID = subsystemID;
	}

	public java.lang.String getDeviceNameInInquiry() {
		return deviceNameInInquiry;
	}

	public java.lang.String getDriveType() {
		return driveType;
	}

	public java.lang.String getExternalVolumeID() {
		return externalVolumeID;
	}

	public java.lang.String getIdentity() {
		return identity;
	}

	public java.lang.String getIdentity2() {
		return identity2;
	}

	public long getVolumeSize() {
		return volumeSize;
	}

	public boolean isCommandDevice() {
		return commandDevice;
	}

	public boolean isInheritDrive() {
		return inheritDrive;
	}

	public int referSubsystemID() {
		return subsystemID;
	}

	public void setCommandDevice(boolean commandDevice) {
		this.commandDevice = commandDevice;
	}

	public void setDeviceNameInInquiry(java.lang.String deviceNameInInquiry) {
		this.deviceNameInInquiry = deviceNameInInquiry;
	}

	public void setDriveType(java.lang.String driveType) {
		this.driveType = driveType;
	}

	public void setExternalVolumeID(java.lang.String externalVolumeID) {
		this.externalVolumeID = externalVolumeID;
	}

	public void setIdentity(java.lang.String identity) {
		this.identity = identity;
	}

	public void setIdentity2(java.lang.String identity2) {
		this.identity2 = identity2;
	}

	public void setInheritDrive(boolean inheritDrive) {
		this.inheritDrive = inheritDrive;
	}

	public void setSubsystemID(int subsystemID) {
		this.subsystemID = subsystemID;
	}

	public void setVolumeSize(long volumeSize) {
		this.volumeSize = volumeSize;
	}
}
