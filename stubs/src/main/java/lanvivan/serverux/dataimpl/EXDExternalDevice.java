/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class EXDExternalDevice implements Serializable, Cloneable {

	private static final long serialVersionUID = 1L;

	private boolean commandDevice;

	private String deviceNameInInquiry;

	private String driveType;

	private String externalVolumeID;

	private String identity;

	private String identity2;

	private boolean inheritDrive;

	private int subsystemID;

	private long volumeSize;

	public EXDExternalDevice() {
	}

	public EXDExternalDevice(String externalVolumeID, String identity, String identity2, String deviceNameInInquiry, String driveType, long volumeSize, int subsystemID) {
		this.externalVolumeID = externalVolumeID;
		this.identity = identity;
		this.identity2 = identity2;
		this.deviceNameInInquiry = deviceNameInInquiry;
		this.driveType = driveType;
		this.volumeSize = volumeSize;
		this.subsystemID = subsystemID;
	}

	public String getDeviceNameInInquiry() {
		return deviceNameInInquiry;
	}

	public String getDriveType() {
		return driveType;
	}

	public String getExternalVolumeID() {
		return externalVolumeID;
	}

	public String getIdentity() {
		return identity;
	}

	public String getIdentity2() {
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

	public void setDeviceNameInInquiry(String deviceNameInInquiry) {
		this.deviceNameInInquiry = deviceNameInInquiry;
	}

	public void setDriveType(String driveType) {
		this.driveType = driveType;
	}

	public void setExternalVolumeID(String externalVolumeID) {
		this.externalVolumeID = externalVolumeID;
	}

	public void setIdentity(String identity) {
		this.identity = identity;
	}

	public void setIdentity2(String identity2) {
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
