package lanvivan.sn2.kms.kmip;

import java.util.HashMap;

/**
 *
 * KMS (Key Management Service) <br>
 * KMIP constant definitions<br><br>
 *
 */

public interface SJkmsKmipConst {



	////////////////////////////////////////////////////////////////////
	//
	//	KMIP OPERATION
	//
	////////////////////////////////////////////////////////////////////
	/**
	 * CREATE <br>
	 */
	public static final String FUNC_CREATE 	= "0x00000001";
	/**
	 * REGISTER <br>
	 */
	public static final String FUNC_REGISTER 	= "0x00000003";
	/**
	 * LOCATE <br>
	 */
	public static final String FUNC_LOCATE 	= "0x00000008";
	/**
	 * GET <br>
	 */
	public static final String FUNC_GET 	= "0x0000000A";
	/**
	 * GET ATTRIBUTES <br>
	 */
	public static final String FUNC_GETATTRIBUTES 	= "0x0000000B";
	/**
	 * DESTROY <br>
	 */
	public static final String FUNC_DESTROY 	= "0x00000014";
	/**
	 * ADD ATTRIBUTES <br>
	 */
	public static final String FUNC_ADDATTRIBUTE 	= "0x0000000D";
	/**
	 * GET ATTRIBUTE LIST <br>
	 */
	public static final String FUNC_GETATTRIBUTELIST 	= "0x0000000C";
	/**
	 * DELETE ATTRIBUTE <br>
	 */
	public static final String FUNC_DELETEATTRIBUTE 	= "0x0000000F";
	/**
	 * CHECK <br>
	 */
	public static final String FUNC_CHECK 	= "0x00000009";
	/**
	 * MODIFY ATTRIBUTE <br>
	 */
	public static final String FUNC_MODIFYATTRIBUTE 	= "0x0000000E";
	/**
	 * ACTIVATE <br>
	 */
	public static final String FUNC_ACTIVATE 	= "0x00000012";
	/**
	 * REVOKE <br>
	 */
	public static final String FUNC_REVOKE 	= "0x00000013";
	/**
	 * QUERY <br>
	 */
	public static final String FUNC_QUERY 	= "0x00000018";
	/**
	 * DISCOVERY VERSIONS <br>
	 */
	public static final String FUNC_DISCOVERVERSIONS 	= "0x0000001E";

	
	/**
	 * MODEL NAME VSP
	 */
	public static final String MODEL_VSP	= "VSP";
	
	/**
	 * MODEL NAME HUS VM
	 */
	public static final String MODEL_HUSVM	= "HUS_VM";
	
	/**
	 * MODEL NAME R800
	 */
	public static final String MODEL_R800	= "R800";

	/**
	 * Search Value of Key Material(DEK)<br>
	 */
	public static final String SORTofDATA_KeyMaterialData		= "DEK";
	/**
	 * Search Value of Key Password(KEK)<br>
	 */
	public static final String SORTofDATA_KeyPasswordData	= "KEK";
	/**
	 * Search Value of Dynamic Key Password(KEKdynamic)<br>
	 */
	public static final String SORTofDATA_KEKdynamic	= "KEKdynamic";

	/**
	 * Hash Algorithm(SHA-256)<br>
	 */
	public static final int HASH_ALGORITHM_SHA256		= 0;

	////////////////////////////////////////////////////////////////////
	//
	//	KMIP ATTRIBUTES INFOMATION
	//
	////////////////////////////////////////////////////////////////////
	/**
	 * Specified Attribute List Reference<br>
	 */
	public static final String INFO_REFER		= "ReferData";
	/**
	 * Specified Attribute of Data Encryption Key Management Information (DEK)<br>
	 */
	public static final String INFO_GETDEK		= "GetDEKData";
	/**
	 * Specified Attribute of Key Encryption Key Information (KEK)<br>
	 */
	public static final String INFO_GETKEK		= "GetKEKData";
	/**
	 * Specified Attribute of Key Encryption Key UID (KEK)<br>
	 */
	public static final String INFO_KEKUID		= "GetKEKUID";
	/**
	 * Specified Attribute of Dynamic Key Encryption Key Information (KEKdynamic)<br>
	 */
	public static final String INFO_KEKDYN		= "GetKEKdynData";
	/**
	 * Specified Attribute of Split Key information (SplitID)<br>
	 */
	public static final String INFO_SPLIT		= "GetSplitInfo";
	/**
	 * Specified Attribute<br>
	 */
	public static final String INFO_SPECIFIED		= "GetSpecifiedAttr";

	// Result status message as response from kms.
	/** Response Status:Success:0 */
	public static final String RESULT_STS_0_SUCCESS               = "0:Success";
	/** Response Status:Operation Failed:1 */
	public static final String RESULT_STS_1_FAILED                = "1:Operation Failed";
	/** Response Status:Operation Pending:2 */
	public static final String RESULT_STS_2_PENDING               = "2:Operation Pending";
	/** Response Status:Operation Undone:3 */
	public static final String RESULT_STS_3_UNDONE                = "3:Operation Undone";
	/** Response Message Result Status:Unknown Error */
	public static final String RESULT_STS_UNKNOWN                 = "unKnown error";
	/** Response Message Result Status:Response Error */
	public static final String RESULT_STS_RESPONSE                = "response error";
	/** Response Message Result Status:Error that has occured  while Loading the Properties File */
	public static final String RESULT_STS_PROPERTY                = "Read Property File Exception";
	/** Response Message Result Status:Communication Error */
	public static final String RESULT_STS_CONNECTION              =  "Connection Failed";
	// Mismatch reason code (property correspondence table)
	/**
	 * Define the correspondence table of response REASON code and error message<br>
	 * String[][] {<br>
	 *	{REASON Message String , Message},<br>
	 *	...<br>
	 * }<br>
	 */
	public static final String[][] RESULT_REASON_ARRAY = {
		{"1" , "1:Item Not Found"},
		{"2" , "2:Response Too Large"},
		{"3" , "3:Authentication Not Successful"},
		{"4" , "4:Invalid Message"},
		{"5" , "5:Operation Not Supported"},
		{"6" , "6:Missing Data"},
		{"7" , "7:Invalid Field"},
		{"8" , "8:Feature Not Supported"},
		{"9" , "9:Operation Canceled By Requester"},
		{"A" , "A:Cryptographic Failure"},
		{"B" , "B:Illegal Operation"},
		{"C" , "C:Permission Denied"},
		{"D" , "D:Object Archived"},
		{"E" , "E:Index Out of Bounds"},
		{"F" , "F:Application Namespace Not Supported"},
		{"10" , "10:Key Format Type Not Supported"},
		{"11" , "11:Key Compression Type Not Supported"},
		{"100" , "100:General Failure"}};


	/** Response Message Result Status:Error that has occurred when reading REASON code(Unknown) */
	public static final String RESULT_REASON_HEAD_UNKNOWN  = ":Unknown Response";
	/** Head Code of REASON Code gathering */
	public static final String RESULT_REASON_EXTENSION_HEAD_NUM	= "8";
	/** Length of an extension REASON code<br>*/
	public static final int RESULT_REASON_EXTENSION_LENGTH	= 8;
	/** Response Message Result Status:Added REASON Code */
	public static final String RESULT_REASON_HEAD_EXTENSION = ":Extensions";		// ExtensionsReason Code

	////////////////////////////////////////////////////////////////////
	//
	//	KMIP NAMESPACE(for Custom Attribute)
	//
	////////////////////////////////////////////////////////////////////
	/* KMS Product ID(Custom Attribute) */
	public static final String xProductID	= "x-ProductID";
	/* KMS Backup Date(Custom Attribute) */
	public static final String xBackupDate	= "x-BackupDate";
	/* KMS Backup Task Name(Custom Attribute) */
	public static final String xBackupTaskName	= "x-BackupTaskName";
	/* KMS Hash Algorithm(Custom Attribute) */
	public static final String xHashAlgorithm	= "x-HashAlgorithm";
	/* KMS Hash(Custom Attribute) */
	public static final String xHash	= "x-Hash";
	/* KMS Key Material Format ID(Custom Attribute) */
	public static final String xKeyMaterialFormatID	= "x-KeyMaterialFormatID";
	/* EKC Backup comment(Custom Attribute) */
	public static final String xBackupComment	= "x-BackupComment";
	/* EKC KEK UID(Custom Attribute) */
	public static final String xKEKUID	= "x-KEKUID";
	/* EKC Backup Data Size(Custom Attribute) */
	public static final String xBackupDataSize	= "x-BackupDataSize";
	/* KMIP Add Attribute Date(Custom Attribute) */
	public static final String xAddAttributeDate	= "x-AddAttributeDate";
	/* EKC Split Key Num(Custom Attribute) */
	public static final String xSplitNum	= "x-SplitNum";
	/* EKC Split Key ID(Custom Attribute) */
	public static final String xSplitID	= "x-SplitID";
	/* EKC Regular Backup(Custom Attribute) */
	public static final String xRegularBackup	= "x-RegularBackup";

	/* EKC Encrypt Seed Key size(Custom Attribute) */
	public static final int EncSeedKeySize	= 16;	//128/8

	////////////////////////////////////////////////////////////////////
	//
	//	KMIP Attribute Name
	//
	////////////////////////////////////////////////////////////////////
	public static final String UNIQUE_IDENTIFIER		= "Unique Identifier";
	/**
	 * These are KMIP attribute names, matched as written, spaces and case included.
	 */
	public static final String NAME				= "Name";
	public static final String OBJECT_TYPE			= "Object Type";
	public static final String CRYPTOGRAPHIC_ALGORITHM	= "Cryptographic Algorithm";
	public static final String CRYPTOGRAPHIC_DOMAIN_PARAMETERS	= "Cryptographic Domain Parameters";
	public static final String CRYPTOGRAPHIC_LENGTH		= "Cryptographic Length";
	public static final String CRYPTOGRAPHIC_PARAMETERS	= "Cryptographic Parameters";
	public static final String CERTIFICATE_TYPE			= "Certificate Type";
	public static final String CERTIFICATE_IDENTIFIER		= "Certificate Identifier";
	public static final String CERTIFICATE_ISSUER		= "Certificate Issuer";
	public static final String CERTIFICATE_LENGTH		= "Certificate Length";
	public static final String CERTIFICATE_SUBJECT		= "Certificate Subject";
	public static final String DIGITAL_SIGNATURE_ALGORITHM	= "Digital Signature Algorithm";
	public static final String DIGEST				= "Digest";
	public static final String OPERATION_POLICY_NAME		= "Operation Policy Name";
	public static final String CRYPTOGRAPHIC_USAGE_MASK	= "Cryptographic Usage Mask";
	public static final String LEASE_TIME				= "Lease Time";
	public static final String USAGE_LIMITS				= "Usage Limits";
	public static final String STATE				= "State";
	public static final String INITIAL_DATE				= "Initial Date";
	public static final String ACTIVATION_DATE			= "Activation Date";
	public static final String PROCESS_START_DATE		= "Process Start Date";
	public static final String PROTECT_STOP_DATE		= "Protect Stop Date";
	public static final String DEACTIVATION_DATE		= "Deactivation Date";
	public static final String DESTROY_DATE			= "Destroy Date";
	public static final String COMPROMISE_OCCURRENCE_DATE	= "Compromise Occurrence Date";
	public static final String COMPROMISE_DATE			= "Compromise Date";
	public static final String REVOCATION_REASON		= "Revocation Reason";
	public static final String ARCHIVE_DATE			= "Archive Date";
	public static final String OBJECT_GROUP			= "Object Group";
	public static final String FRESH				= "Fresh"	;
	public static final String LINK					= "Link"	;
	public static final String APPLICATION_SPECIFIC_INFORMATION	= "Application Specific Information";
	public static final String CONTACT_INFORMATION		= "Contact Information";
	public static final String LAST_CHANGE_DATE			= "Last Change Date";
	public static final String CUSTOM_ATTRIBUTE		= "Custom Attribute";


	////////////////////////////////////////////////////////////////////
	//
	//	KMS RESPONSE INFOMATION
	//
	////////////////////////////////////////////////////////////////////

	/**
	 * The maximum number of items that can be received from KMS<br>
	 */
	public static final int MAXIMUM_ITEMS_NUM = 512;

	/**
	 * KMIP Operation Constant Name<br>
	 * For Get Operation Name with HashMap Interface<br>
	 * Operation Opcode -> Operation Name
	 *
	 */
	public static final HashMap<Integer,String> OperationMap = new HashMap<Integer,String>(){

		// Needed because this anonymous HashMap subclass is serializable.
		private static final long serialVersionUID = 4637255773267268882L;

		{
			// Keys are the integer forms of the FUNC_ string constants above; for example FUNC_GET
			// "0x0000000A" is 10 here. A new operation must be added in both places.
			put(0x00000001,"Create");
			put(0x00000003,"Register");
			put(0x00000008,"Locate");
			put(0x0000000A,"Get");
			// Insertion order does not matter in a HashMap, so lookups by opcode are unaffected.
			put(0x00000014,"Destroy");
			put(0x0000000B,"GetAttributes");
			put(0x0000000C,"GetAttributeList");
			put(0x0000000D,"AddAttribute");
			put(0x0000000F,"DeleteAttribute");
			put(0x00000018,"Query");
			put(0x0000000E,"ModifyAttribute");
			put(0x00000009,"Check");
			put(0x00000012,"Activate");
			put(0x00000013,"Revoke");
			// The map is public, static and mutable; a put anywhere changes names for every user.
			put(0x0000001E,"DiscoverVersions");

		}

	};

}
