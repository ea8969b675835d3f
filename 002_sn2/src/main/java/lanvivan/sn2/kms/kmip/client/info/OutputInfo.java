package lanvivan.sn2.kms.kmip.client.info;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import lanvivan.sn2.kms.kmip.client.info.common.ApplicationSpecificInfo;
import lanvivan.sn2.kms.kmip.client.info.common.ExtensionInformation;
import lanvivan.sn2.kms.kmip.client.info.common.ProtocolVersion;
import lanvivan.sn2.kms.kmip.client.ttlv.TTLVStructure;

/**
 * Result of one batch item of a KMIP response (or of a failed exchange).
 */
public class OutputInfo {

	/** Result Status ("0:Success", "1:Operation Failed", ..., "Connection Failed", "response error") */
	private String resultStatus;
	/** Result Reason (hexadecimal code) or the failure class */
	private String resultReason;
	/** Result Message sent by the KMS */
	private String resultMessage;
	/** Name of the KMS that answered */
	private String kms;
	/** Unique Identifiers in the response */
	private ArrayList<String> uniqueIdentifierList = new ArrayList<String>();
	/** Key material read (Get), in hexadecimal */
	private String backupData;
	/** Cryptographic Algorithm of the key read (Get) */
	private int cryptographicAlgorithm = 0;
	/** Cryptographic Length of the key read (Get) */
	private int cryptographicLength = 0;
	/** Protocol versions of the KMS (Discover Versions) */
	private ArrayList<ProtocolVersion> protocolVersionList = new ArrayList<ProtocolVersion>();
	/** Attribute names of the object (Get Attribute List) */
	private ArrayList<String> registeredAttributesList = new ArrayList<String>();
	/** Supported operations (Query) */
	private HashMap<Integer, Integer> supportedOperation;
	/** Supported object types (Query) */
	private HashMap<Integer, Integer> supportedObject;
	/** Vendor Identification (Query) */
	private String vendorID;
	/** Server Information (Query) */
	private TTLVStructure serverInfo;
	/** Application namespaces (Query) */
	private ArrayList<ApplicationSpecificInfo> applicationSpecificInfoList;
	/** Extensions (Query) */
	private ArrayList<ExtensionInformation> extensionInformation;
	/** Attributes read (Get Attributes): name to value as text */
	private LinkedHashMap<String, String> attributeMap = new LinkedHashMap<String, String>();


	/**
	 * None of the text fields has a default, so each is null until set.
	 */
	public String getResultStatus() {
		return resultStatus;
	}

	public void setResultStatus(String resultStatus) {
		this.resultStatus = resultStatus;
	}

	public String getResultReason() {
		return resultReason;
	}

	public void setResultReason(String resultReason) {
		this.resultReason = resultReason;
	}

	public String getResultMessage() {
		return resultMessage;
	}

	public void setResultMessage(String resultMessage) {
		this.resultMessage = resultMessage;
	}

	public String getKms() {
		return kms;
	}

	public void setKms(String kms) {
		this.kms = kms;
	}

	/**
	 * The list starts empty. Locate sets a list of the identifiers found, possibly empty, and Get
	 * Attributes sets a one-element list.
	 */
	public ArrayList<String> getUniqueIdentifierList() {
		return uniqueIdentifierList;
	}

	/**
	 * List and map setters keep the collection passed in. Null is accepted and is then returned by
	 * the getter.
	 */
	public void setUniqueIdentifierList(ArrayList<String> uniqueIdentifierList) {
		this.uniqueIdentifierList = uniqueIdentifierList;
	}

	public String getBackupData() {
		return backupData;
	}

	public void setBackupData(String backupData) {
		this.backupData = backupData;
	}

	public int getCryptographicAlgorithm() {
		return cryptographicAlgorithm;
	}

	public void setCryptographicAlgorithm(int cryptographicAlgorithm) {
		this.cryptographicAlgorithm = cryptographicAlgorithm;
	}

	public int getCryptographicLength() {
		return cryptographicLength;
	}

	public void setCryptographicLength(int cryptographicLength) {
		this.cryptographicLength = cryptographicLength;
	}

	public ArrayList<ProtocolVersion> getProtocolVersionList() {
		return protocolVersionList;
	}

	public void setProtocolVersionList(ArrayList<ProtocolVersion> protocolVersionList) {
		this.protocolVersionList = protocolVersionList;
	}

	public ArrayList<String> getRegisteredAttributesList() {
		return registeredAttributesList;
	}

	public void setRegisteredAttributesList(ArrayList<String> registeredAttributesList) {
		this.registeredAttributesList = registeredAttributesList;
	}

	/**
	 * Query results start as null rather than empty, unlike the list fields, so callers must test
	 * for null.
	 */
	public HashMap<Integer, Integer> getSupportedOperation() {
		return supportedOperation;
	}

	public void setSupportedOperation(HashMap<Integer, Integer> supportedOperation) {
		this.supportedOperation = supportedOperation;
	}

	public HashMap<Integer, Integer> getSupportedObject() {
		return supportedObject;
	}

	public void setSupportedObject(HashMap<Integer, Integer> supportedObject) {
		this.supportedObject = supportedObject;
	}

	public String getVendorID() {
		return vendorID;
	}

	public void setVendorID(String vendorID) {
		this.vendorID = vendorID;
	}

	/**
	 * The structure is returned as held, not copied.
	 */
	public TTLVStructure getServerInfo() {
		return serverInfo;
	}

	public void setServerInfo(TTLVStructure serverInfo) {
		this.serverInfo = serverInfo;
	}

	public ArrayList<ApplicationSpecificInfo> getApplicationSpecificInfoList() {
		return applicationSpecificInfoList;
	}

	public void setApplicationSpecificInfoList(ArrayList<ApplicationSpecificInfo> applicationSpecificInfoList) {
		this.applicationSpecificInfoList = applicationSpecificInfoList;
	}

	public ArrayList<ExtensionInformation> getExtensionInformation() {
		return extensionInformation;
	}

	public void setExtensionInformation(ArrayList<ExtensionInformation> extensionInformation) {
		this.extensionInformation = extensionInformation;
	}

	/**
	 * The map starts empty and stays empty when Get Attributes gets no payload. Otherwise it keeps
	 * the first instance per name in response order, e.g. an integer 128 reads "128" and a boolean
	 * reads "true".
	 */
	public LinkedHashMap<String, String> getAttributeMap() {
		return attributeMap;
	}

	public void setAttributeMap(LinkedHashMap<String, String> attributeMap) {
		this.attributeMap = attributeMap;
	}

}
