package lanvivan.sn2.kms.kmip.client.info;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import lanvivan.sn2.kms.kmip.client.info.common.CryptographicParameters;
import lanvivan.sn2.kms.kmip.client.info.common.Name;
import lanvivan.sn2.kms.kmip.client.info.common.ProtocolVersion;
import lanvivan.sn2.kms.kmip.client.info.common.RequestHeaderContents;

/**
 * Input of one KMIP request: what to create, register, read or delete, and the attributes to send.
 */
public class InputInfo {

	/** Kind of data: "<model>:<DEK|KEK|KEKdynamic>", e.g. "R800:DEK"; also sent as Object Group */
	private String sortOfData;
	/** Number of keys to create */
	private int requiredKeyNum = 1;
	/** Unique Identifier of the target object */
	private String uniqueIdentifier;
	/** Unique Identifiers of the target objects (Destroy, Activate) */
	private ArrayList<String> locatedUniqueIdentifierList = new ArrayList<String>();
	/** Optional request header fields (null: only the Batch Count) */
	private RequestHeaderContents requestHeaderContents;
	/** Name attributes, one per key */
	private ArrayList<Name> nameList = new ArrayList<Name>();
	/** Cryptographic Parameters attribute */
	private CryptographicParameters cryptographicParameters = new CryptographicParameters();
	/** Activation Date (milliseconds since the epoch) */
	private long activationDate = 0;
	/** Deactivation Date (milliseconds since the epoch) */
	private long deactivationDate = 0;
	/** Process Start Date (milliseconds since the epoch) */
	private long processStartDate = 0;
	/** Protect Stop Date (milliseconds since the epoch) */
	private long protectStopDate = 0;
	/** x-ProductID: serial number of the storage system */
	private String productID;
	/** x-BackupDate (yyyyMMddHHmmss) */
	private String backupDate;
	/** x-BackupTaskName */
	private String backupTaskName;
	/** x-BackupComment */
	private String backupComment;
	/** Key material of the backup (Secret Data), in hexadecimal */
	private String backupData;
	/** x-BackupDataSize (bytes of the backup data) */
	private int backupDataSize = 0;
	/** x-HashAlgorithm (0 = SHA-256) */
	private int hashAlgrithm = 0;
	/** x-Hash */
	private String hash;
	/** x-KeyMaterialFormatID */
	private int keyMaterialFormatID = 0;
	/** x-RegularBackup (1 = regular backup) */
	private int regularBackup = 0;
	/** x-AddAttributeDate (yyyyMMddHHmmss) */
	private String addAttributeDate;
	/** true: the DEK backup is not split (x-SplitNum/x-SplitID are not sent) */
	private boolean splitFlag = true;
	/** x-SplitNum */
	private int splitNum = 0;
	/** x-SplitID */
	private int splitID = 0;
	/** Usage Limits Count (Check) */
	private long usageLimitCount = 0;
	/** Cryptographic Usage Mask (Check) */
	private int cryptographicUsageMask = 0;
	/** Lease Time in seconds (Check) */
	private String leaseTime;
	/** Query Functions (Query) */
	private ArrayList<Integer> queryTargetList = new ArrayList<Integer>();
	/** Attribute names (Delete Attribute) */
	private ArrayList<String> registeredAttributesList = new ArrayList<String>();
	/** Protocol versions offered (Discover Versions) */
	private ArrayList<ProtocolVersion> protocolVersionList = new ArrayList<ProtocolVersion>();
	/** Text-string attributes the located objects must have (Locate): name to value */
	private LinkedHashMap<String, String> locateAttributeMap = new LinkedHashMap<String, String>();
	/** Maximum Items of a Locate (0: not sent) */
	private int maximumItems = 0;
	/** Attribute names to read (Get Attributes) */
	private ArrayList<String> attributeNameList = new ArrayList<String>();

	/** Attributes to add to a request: attribute name to whether it is sent */
	private LinkedHashMap<String, Boolean> attrNeedsMap = new LinkedHashMap<String, Boolean>();

	/**
	 * @param attrName attribute name, e.g. "Name", "Activation Date"
	 * @return whether the attribute is sent
	 */
	public boolean getAttrNeeds(String attrName) {
		// A missing entry and false both mean the attribute is not sent.
		Boolean need = attrNeedsMap.get(attrName);
		return need != null && need.booleanValue();
	}

	/**
	 * @param attrName attribute name
	 * @param need whether the attribute is sent
	 */
	public void setAttrNeeds(String attrName, boolean need) {
		// False removes the entry instead of storing it, so the map holds only true values and an
		// empty map means nothing to send.
		if (need) {
			attrNeedsMap.put(attrName, Boolean.TRUE);
		} else {
			attrNeedsMap.remove(attrName);
		}
	}

	/**
	 * @return the attributes to send (null when none)
	 */
	public LinkedHashMap<String, Boolean> getAttrNeedsMap() {
		// This returns null rather than an empty map. Otherwise it returns the live map, so
		// changes made through it apply here.
		return attrNeedsMap.isEmpty() ? null : attrNeedsMap;
	}

	public String getSortOfData() {
		return sortOfData;
	}

	public void setSortOfData(String sortOfData) {
		this.sortOfData = sortOfData;
	}

	public int getRequiredKeyNum() {
		return requiredKeyNum;
	}

	/**
	 * The default is 1, and zero or negative counts are not rejected here.
	 */
	public void setRequiredKeyNum(int requiredKeyNum) {
		this.requiredKeyNum = requiredKeyNum;
	}

	public String getUniqueIdentifier() {
		return uniqueIdentifier;
	}

	/**
	 * The Get Attributes converter throws KeyInfoBlankException when this is null or empty.
	 */
	public void setUniqueIdentifier(String uniqueIdentifier) {
		this.uniqueIdentifier = uniqueIdentifier;
	}

	/**
	 * List getters return the held list itself, and list setters keep the list passed in, so later
	 * changes on either side are shared.
	 */
	public ArrayList<String> getLocatedUniqueIdentifierList() {
		return locatedUniqueIdentifierList;
	}

	/**
	 * Null is accepted here; only the default value is an empty list.
	 */
	public void setLocatedUniqueIdentifierList(ArrayList<String> locatedUniqueIdentifierList) {
		this.locatedUniqueIdentifierList = locatedUniqueIdentifierList;
	}

	public RequestHeaderContents getRequestHeaderContents() {
		return requestHeaderContents;
	}

	/**
	 * The Locate and Get Attributes converters set Batch Count 1 on this object when building a
	 * request.
	 */
	public void setRequestHeaderContents(RequestHeaderContents requestHeaderContents) {
		this.requestHeaderContents = requestHeaderContents;
	}

	public ArrayList<Name> getNameList() {
		return nameList;
	}

	public void setNameList(ArrayList<Name> nameList) {
		this.nameList = nameList;
	}

	/**
	 * This starts as a new object, so it is null only if set to null.
	 */
	public CryptographicParameters getCryptographicParameters() {
		return cryptographicParameters;
	}

	public void setCryptographicParameters(CryptographicParameters cryptographicParameters) {
		this.cryptographicParameters = cryptographicParameters;
	}

	public long getActivationDate() {
		return activationDate;
	}

	public void setActivationDate(long activationDate) {
		this.activationDate = activationDate;
	}

	public long getDeactivationDate() {
		return deactivationDate;
	}

	public void setDeactivationDate(long deactivationDate) {
		this.deactivationDate = deactivationDate;
	}

	public long getProcessStartDate() {
		return processStartDate;
	}

	public void setProcessStartDate(long processStartDate) {
		this.processStartDate = processStartDate;
	}

	public long getProtectStopDate() {
		return protectStopDate;
	}

	public void setProtectStopDate(long protectStopDate) {
		this.protectStopDate = protectStopDate;
	}

	public String getProductID() {
		return productID;
	}

	public void setProductID(String productID) {
		this.productID = productID;
	}

	public String getBackupDate() {
		return backupDate;
	}

	public void setBackupDate(String backupDate) {
		this.backupDate = backupDate;
	}

	public String getBackupTaskName() {
		return backupTaskName;
	}

	public void setBackupTaskName(String backupTaskName) {
		this.backupTaskName = backupTaskName;
	}

	public String getBackupComment() {
		return backupComment;
	}

	public void setBackupComment(String backupComment) {
		this.backupComment = backupComment;
	}

	public String getBackupData() {
		return backupData;
	}

	public void setBackupData(String backupData) {
		this.backupData = backupData;
	}

	public int getBackupDataSize() {
		return backupDataSize;
	}

	/**
	 * The size is stored apart from the backup data, and nothing here keeps the two matching, e.g.
	 * 64 hex characters stand for 32 bytes.
	 */
	public void setBackupDataSize(int backupDataSize) {
		this.backupDataSize = backupDataSize;
	}

	public int getHashAlgrithm() {
		return hashAlgrithm;
	}

	public void setHashAlgrithm(int hashAlgrithm) {
		this.hashAlgrithm = hashAlgrithm;
	}

	public String getHash() {
		return hash;
	}

	public void setHash(String hash) {
		this.hash = hash;
	}

	public int getKeyMaterialFormatID() {
		return keyMaterialFormatID;
	}

	public void setKeyMaterialFormatID(int keyMaterialFormatID) {
		this.keyMaterialFormatID = keyMaterialFormatID;
	}

	public int getRegularBackup() {
		return regularBackup;
	}

	public void setRegularBackup(int regularBackup) {
		this.regularBackup = regularBackup;
	}

	public String getAddAttributeDate() {
		return addAttributeDate;
	}

	public void setAddAttributeDate(String addAttributeDate) {
		this.addAttributeDate = addAttributeDate;
	}

	public boolean getSplitFlag() {
		return splitFlag;
	}

	public void setSplitFlag(boolean splitFlag) {
		this.splitFlag = splitFlag;
	}

	public int getSplitNum() {
		return splitNum;
	}

	public void setSplitNum(int splitNum) {
		this.splitNum = splitNum;
	}

	public int getSplitID() {
		return splitID;
	}

	public void setSplitID(int splitID) {
		this.splitID = splitID;
	}

	public long getUsageLimitCount() {
		return usageLimitCount;
	}

	public void setUsageLimitCount(long usageLimitCount) {
		this.usageLimitCount = usageLimitCount;
	}

	public int getCryptographicUsageMask() {
		return cryptographicUsageMask;
	}

	public void setCryptographicUsageMask(int cryptographicUsageMask) {
		this.cryptographicUsageMask = cryptographicUsageMask;
	}

	public String getLeaseTime() {
		return leaseTime;
	}

	public void setLeaseTime(String leaseTime) {
		this.leaseTime = leaseTime;
	}

	public ArrayList<Integer> getQueryTargetList() {
		return queryTargetList;
	}

	public void setQueryTargetList(ArrayList<Integer> queryTargetList) {
		this.queryTargetList = queryTargetList;
	}

	public ArrayList<String> getRegisteredAttributesList() {
		return registeredAttributesList;
	}

	public void setRegisteredAttributesList(ArrayList<String> registeredAttributesList) {
		this.registeredAttributesList = registeredAttributesList;
	}

	public ArrayList<ProtocolVersion> getProtocolVersionList() {
		return protocolVersionList;
	}

	public void setProtocolVersionList(ArrayList<ProtocolVersion> protocolVersionList) {
		this.protocolVersionList = protocolVersionList;
	}

	/**
	 * The Locate converter needs at least one entry, each with a non-empty value, or it throws
	 * KeyInfoBlankException. Entries are sent in insertion order.
	 */
	public LinkedHashMap<String, String> getLocateAttributeMap() {
		return locateAttributeMap;
	}

	/**
	 * Setting null makes a Locate request fail with KeyInfoBlankException.
	 */
	public void setLocateAttributeMap(LinkedHashMap<String, String> locateAttributeMap) {
		this.locateAttributeMap = locateAttributeMap;
	}

	public int getMaximumItems() {
		return maximumItems;
	}

	/**
	 * Only a positive value is sent, so a negative value acts like 0.
	 */
	public void setMaximumItems(int maximumItems) {
		this.maximumItems = maximumItems;
	}

	/**
	 * Names are sent in list order. The list must not be null when a Get Attributes request is
	 * built.
	 */
	public ArrayList<String> getAttributeNameList() {
		return attributeNameList;
	}

	public void setAttributeNameList(ArrayList<String> attributeNameList) {
		this.attributeNameList = attributeNameList;
	}

}
