package lanvivan.sn2.kms.kmip.client.info;

import java.util.ArrayList;
import java.util.Properties;

/**
 * One exchange with the KMS: the KMS definition and TLS settings to use, the request input and the
 * results (one OutputInfo per batch item, or one describing the failure).
 */
public class KeyInfo {

	/** KMS definition (kms.* properties) */
	private Properties properties = null;

	/** true: the client key store being uploaded (kms tmp folder) is used instead of the installed one */
	private boolean keyStoreUpdateMode = false;

	/** true: the trust store being uploaded (kms tmp folder) is used instead of the installed one */
	private boolean trustStoreUpdateMode = false;

	/** Password of the client key store */
	private String password = null;

	/** true: the first (primary) KMS has failed and is skipped */
	private boolean secondaryMode = false;

	/** Time Stamp of the last response (milliseconds since the epoch) */
	private long kmsTimeStamp = 0;

	/**
	 * This starts with an empty InputInfo, so a request can be filled in without setting one.
	 */
	private InputInfo inputInfo = new InputInfo();

	private ArrayList<OutputInfo> outputInfoList = new ArrayList<OutputInfo>();

	public Properties getProperties() {
		return properties;
	}

	public void setProperties(Properties properties) {
		this.properties = properties;
	}

	public boolean isKeyStoreUpdateMode() {
		return keyStoreUpdateMode;
	}

	public void setKeyStoreUpdateMode(boolean keyStoreUpdateMode) {
		this.keyStoreUpdateMode = keyStoreUpdateMode;
	}

	public boolean isTrustStoreUpdateMode() {
		return trustStoreUpdateMode;
	}

	public void setTrustStoreUpdateMode(boolean trustStoreUpdateMode) {
		this.trustStoreUpdateMode = trustStoreUpdateMode;
	}

	public String getPassword() {
		return password;
	}

	/**
	 * This is null until set. The password is held as a plain String.
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	public boolean isSecondaryMode() {
		return secondaryMode;
	}

	public void setSecondaryMode(boolean secondaryMode) {
		this.secondaryMode = secondaryMode;
	}

	public long getKmsTimeStamp() {
		return kmsTimeStamp;
	}

	public void setKmsTimeStamp(long kmsTimeStamp) {
		this.kmsTimeStamp = kmsTimeStamp;
	}

	public InputInfo getInputInfo() {
		return inputInfo;
	}

	public void setInputInfo(InputInfo inputInfo) {
		this.inputInfo = inputInfo;
	}

	/**
	 * The converters append one OutputInfo per parsed response to this list, so a reused KeyInfo
	 * keeps earlier results.
	 */
	public ArrayList<OutputInfo> getOutputInfoList() {
		return outputInfoList;
	}

	/**
	 * This replaces the whole list despite the singular name, and null is stored as given.
	 */
	public void setOutputInfo(ArrayList<OutputInfo> outputInfoList) {
		this.outputInfoList = outputInfoList;
	}
}
