/*
 * Holds one credential as a type code plus mutable strings for either kind of credential. Setters
 * store values without checking them against the type, so username, password and device fields may
 * all be set on the same object. Nothing here ties the filled fields to the chosen type.
 */
package lanvivan.sn2.kms.kmip.client.info.common;

/**
 * KMIP Authentication (Credential) of a request header. Credential Type 1 is Username and
 * Password, 2 is Device (serial number, password, device, network, machine and media identifiers).
 */
public class Authentication {

	public static final int CREDENTIAL_USERNAME_PASSWORD = 0x01;
	public static final int CREDENTIAL_DEVICE = 0x02;

	/**
	 * Defaults to CREDENTIAL_USERNAME_PASSWORD, so a new object describes a username and password
	 * credential until setCredentialType changes it.
	 */
	private int credentialType = CREDENTIAL_USERNAME_PASSWORD;
	private String username = null;
	private String password = null;
	/**
	 * Device credential fields, each null until its setter runs.
	 */
	private String deviceSerialNumber = null;
	private String deviceIdentifier = null;
	private String networkIdentifier = null;
	private String machineIdentifier = null;
	private String mediaIdentifier = null;

	public int getCredentialType() {
		return credentialType;
	}

	/**
	 * Accepts any int, not only the two constants above.
	 */
	public void setCredentialType(int credentialType) {
		this.credentialType = credentialType;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getDeviceSerialNumber() {
		return deviceSerialNumber;
	}

	public void setDeviceSerialNumber(String deviceSerialNumber) {
		this.deviceSerialNumber = deviceSerialNumber;
	}

	public String getDeviceIdentifier() {
		return deviceIdentifier;
	}

	public void setDeviceIdentifier(String deviceIdentifier) {
		this.deviceIdentifier = deviceIdentifier;
	}

	public String getNetworkIdentifier() {
		return networkIdentifier;
	}

	public void setNetworkIdentifier(String networkIdentifier) {
		this.networkIdentifier = networkIdentifier;
	}

	public String getMachineIdentifier() {
		return machineIdentifier;
	}

	public void setMachineIdentifier(String machineIdentifier) {
		this.machineIdentifier = machineIdentifier;
	}

	public String getMediaIdentifier() {
		return mediaIdentifier;
	}

	public void setMediaIdentifier(String mediaIdentifier) {
		this.mediaIdentifier = mediaIdentifier;
	}
}
