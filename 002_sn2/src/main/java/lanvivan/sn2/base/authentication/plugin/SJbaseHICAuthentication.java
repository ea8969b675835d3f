/*
 * Keeps single-use, encrypted user-information files for HiCommand single sign-on and
 * authenticates against them. registUserInfo first checks the supplied credentials with a local
 * module chosen by the SN_HCS_EXTAUTH property. It then overwrites the map's user, password, role,
 * resource-group and group entries with what that module reports, and serializes and encrypts the
 * map into a file named by the hex hash of a fresh random key followed by the session ID,
 * returning the key. A later authentication call with the user name and that key finds the file by
 * hash prefix, checks the stored user ID, copies the stored values into instance fields for the
 * getters, and deletes the file. getUserInfo and getScreenInfo read the same files without
 * deleting them, so they only find a file before authentication consumes it.
 */
package lanvivan.sn2.base.authentication.plugin;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.BitSet;
import java.util.HashMap;
import java.util.UUID;

import lanvivan.sn2.base.authentication.SJbaseAuthConst;
import lanvivan.sn2.base.authentication.exception.SJbaseHICAuthenticationLocalFailedException;
import lanvivan.sn2.base.authentication.exception.SJbaseHICAuthenticationMaxUserException;
import lanvivan.sn2.base.authentication.exception.SJbaseHICAuthenticationNoKeyException;
import lanvivan.sn2.base.authentication.exception.SJbaseHICAuthenticationNoSessionException;
import lanvivan.sn2.base.authentication.exception.SJbaseHICAuthenticationSaveUserInfoFailedException;
import lanvivan.sn2.base.authentication.inf.SJbaseAuthenticationModulePluginInterface;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.com.utility.SJcSecureUty;

/**
 * HiCommand SSO authentication class.<br>
 * 
 */
public class SJbaseHICAuthentication implements SJbaseAuthenticationModulePluginInterface, SJbaseAuthConst {
	private static final String LOG_FUNCTION = "HIC Authentication";
	private static final String LOG_TITLE = "SJbaseHICAuthentication";

	/** Group ID. */
	private String[] groupIDs = null;

	/** Role ID. */
	private String[] roleIDs = null;
	
	/** ResoucrGroupID. */
	private boolean[] rsgIDs = null;
	/**
	 * Set from the stored ALL_RSG flag only when the map holds a non-null Boolean; otherwise it
	 * keeps its previous value, false on a new instance.
	 */
	private boolean allRsg = false;
	
	/** global session ID. */
	private String globalSessionID = null;

	/** User name */
	private String userName = null;

	/** Password */
	private String password = null;

	/** Role Map */
	private boolean[] roleMap = null;

	/**
	 * The whole decrypted map from the file that passed authentication, handed out as is by
	 * getAuthObject; null until authentication succeeds.
	 */
	private HashMap<String, Object> HicObject = null;

	/**
	 * Cache for the file limit, where -1 means not yet read; getMaxHICUserCount replaces it on
	 * first use, and being static it is shared by all instances.
	 */
	private static int MAX_HIC_USER_COUNT = -1;

	private static final String DIR_NAME_AUTH = "tmp" + SJcFileUty.sjc_PathSeparator + "base" + SJcFileUty.sjc_PathSeparator
			+ "auth";
	
	private static final String DIR_NAME_AUTH_HIC = "hic";
	/**
	 * Every file this class lists, writes, reads or deletes lives under tmp/base/auth/hic, built
	 * from these parts with SJcFileUty's path separator.
	 */
	private static final String DIR_NAME_AUTH_HIC_FULL = DIR_NAME_AUTH + SJcFileUty.sjc_PathSeparator + DIR_NAME_AUTH_HIC;


	/** Auth name. */
	public static final String AUTHNAME_HIC = "HiCommandSSO";

	/**
	 * Boolean property that, when true, makes registUserInfo verify credentials with
	 * SJbaseHCSAuthentication instead of SJbaseGUMAuthentication.
	 */
	public static final String KEY_HCS_EXTAUTH = "SN_HCS_EXTAUTH";

	/** HiCommandSSO user information */
	/** Session ID */
	public static final String HIC_KEY_SESSION_ID = "SESSION_ID";

	/**
	 * The stored USER_ID is compared with the user name in authentication; registUserInfo
	 * overwrites it with the local module's user name before saving.
	 */
	public static final String HIC_KEY_USER_ID = "USER_ID";
	public static final String HIC_KEY_GROUP_ID = "GROUP_ID";

	/** Role ID */
	public static final String HIC_KEY_ROLE_ID = "ROLE_ID";
	/**
	 * ROLE_ID and RSG_ID are removed from the map before it is stored; ROLE_MAP and RSG_MAP carry
	 * the role and resource-group flags instead.
	 */
	public static final String HIC_KEY_RSG_ID = "RSG_ID";
	public static final String HIC_KEY_ALL_RSG = "ALL_RSG";

	public static final String HIC_KEY_HDVM_USER_ID = "HDVM_USER_ID";
	public static final String HIC_KEY_HDVM_PASSWORD = "HDVM_PASSWORD";
	public static final String HIC_KEY_PASSWORD = "PASSWORD";

	/**
	 * ROLE_MAP and RSG_MAP hold boolean arrays, and ALL_RSG holds a Boolean, all taken from the
	 * local authentication module in registUserInfo.
	 */
	public static final String HIC_KEY_ROLE_MAP = "ROLE_MAP";
	public static final String HIC_KEY_RSG_MAP = "RSG_MAP";
	/**
	 * When present, registUserInfo authenticates with this token instead of PASSWORD, and on the
	 * non-HCS path also passes option 1 to SJbaseGUMAuthentication.
	 */
	public static final String HIC_KEY_HDVMTOKEN = "HDVMTOKEN";

	public static final String HIC_KEY_LOCALIZATION_MODE = "LOCALIZATION_MODE";
	public static final String HIC_KEY_IMAGE_URL = "IMAGE_URL";
	public static final String HIC_KEY_DIRECT_LAUNCH_MODE = "DIRECT_LAUNCH_MODE";
	public static final String HIC_KEY_SUB_MENU_DISABLE = "SUB_MENU_DISABLE";
	public static final String HIC_KEY_HELP_URL = "HELP_URL";
	public static final String HIC_KEY_VERSION = "VERSION";

	/**
	 * getScreenInfo reads these two entries and returns them under the SCREEN_INFO_ keys below.
	 */
	public static final String HIC_KEY_INITIAL_WINDOW_ID = "INITIAL_WINDOW_ID";
	public static final String HIC_KEY_INITIAL_SELECTED_OBJECT = "INITIAL_SELECTED_OBJECT";

	/** Screen information keys */
	public static final String HIC_KEY_SINFO_SCREEN_ID = "SCREEN_INFO_SCREEN_ID";
	public static final String HIC_KEY_SINFO_SELECTED_OBJECT = "SCREEN_INFO_SELECTED_OBJECT";


	/**
	 * authenticate a userName/one-time key pair.<br>
	 * 
	 * @param szUserName
	 *            User Name.<br>
	 * @param szPassword
	 *            One time key. <br>
	 * @return Authentication code (0 on success). <br>
	 */
	@Override
	public int authentication(String szUserName, String szPassword) {
		// The password argument is the one-time key returned by registUserInfo, not a real
		// password; it is hashed the same way registUserInfo hashed it so it can be matched
		// against file-name prefixes.
		String LOG_SUBTITLE = "authentication";
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - szUserName:" + szUserName);

		// Stays 6 unless a file is found, decrypted, and its USER_ID equals szUserName; only then
		// does it become 0.
		int ret = 6;

		String hashOnetimeKey = SJcSecureUty.getHashValueStringHex(szPassword);
		String[] filenames = SJcFileUty.getFileList(DIR_NAME_AUTH_HIC_FULL);
		String targetFilename = null;
		
		if (null != filenames) {
			for (int i = 0; i < filenames.length; i++) {
				// File names are the key hash followed by the session ID, so a prefix match on the
				// hash locates the file; the first match ends the search.
				if ((null != filenames[i]) && (filenames[i].startsWith(hashOnetimeKey))) {
					
					targetFilename = filenames[i];
					break;
				}
			}
		}

		// Once a matching file is found it is deleted after the check, whether or not it could be
		// read or its user ID matched, so each key allows one attempt; on failure the instance
		// fields keep whatever they held before.
		if (null != targetFilename) {
			HashMap<String, Object> userInfoMap = readEncryptedFile(targetFilename);
			if (null != userInfoMap) {
				String userId=(String)userInfoMap.get(SJbaseHICAuthentication.HIC_KEY_USER_ID);
				if (null != userId && userId.equals(szUserName)){
					ret = 0;
				
					// A new random UUID with hyphens stripped (32 hex characters) is issued on
					// each successful login and returned by getSessionID; it is separate from the
					// SESSION_ID used in the file name.
					globalSessionID=UUID.randomUUID().toString().replaceAll("-", "");
					STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "globalSessionID:" + globalSessionID);
					// These casts expect the types registUserInfo stored: String[] for groups,
					// String for user and password, boolean[] for the maps. A value of another
					// type raises ClassCastException out of this method.
					groupIDs = (String[]) userInfoMap.get(SJbaseHICAuthentication.HIC_KEY_GROUP_ID);
					userName = (String) userInfoMap.get(SJbaseHICAuthentication.HIC_KEY_USER_ID);
					password =  (String) userInfoMap.get(SJbaseHICAuthentication.HIC_KEY_PASSWORD);
					
					roleMap = (boolean[]) userInfoMap.get(SJbaseHICAuthentication.HIC_KEY_ROLE_MAP);
					rsgIDs = (boolean[]) userInfoMap.get(SJbaseHICAuthentication.HIC_KEY_RSG_MAP);
					Boolean allRsgFlag = (Boolean) userInfoMap.get(SJbaseHICAuthentication.HIC_KEY_ALL_RSG);
					if(allRsgFlag != null){
						allRsg = allRsgFlag.booleanValue(); 
					}
					STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "GROUP_ID:" + groupIDs);
					STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "USER_ID:" + userName);
					STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "ROLE_MAP:" + Arrays.toString(roleMap));
					STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "RSG_ID:" + Arrays.toString(rsgIDs));
					STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "ALL_RSG:" + allRsg);

					HicObject = userInfoMap;
				}
			}
			// The user information file can be used only once.
			SJcFileUty.deleteFile(DIR_NAME_AUTH_HIC_FULL, targetFilename);
		}
		
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. - ret:" + ret);
		return ret;

	}

	/**
	 * Returns the authentication system name ("HiCommandSSO_" followed by the local address).<br>
	 * 
	 * @param szSystem
	 *            System.<br>
	 * @return result : Authentication the system name. <br>
	 */
	@Override
	public String getAuthSystemName(String szSystem) {
		String LOG_SUBTITLE = "getAuthSystemName";
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - szSystem:" + szSystem);
		// szSystem is only logged. If the local host lookup fails, the stack trace is printed and
		// the result is just "HiCommandSSO_" with nothing after the underscore. Otherwise the
		// host's address text follows the underscore.
		String authSystemName = null;
		InetAddress in = null;
		try {
			in = InetAddress.getLocalHost();
		} catch (UnknownHostException e) {
			e.printStackTrace();
		}
		if (in == null) {
			authSystemName = AUTHNAME_HIC + "_";
			return authSystemName;
		}
		String localAddress = in.getHostAddress();
		authSystemName = AUTHNAME_HIC + "_" + localAddress;
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. - ret:" + authSystemName);
		return authSystemName;
	}

	@Override
	public String[] getGroupID() {
		String LOG_SUBTITLE = "getGroupID";
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");
		// Returns the array kept by the last successful authentication, or null before one; the
		// array itself is returned, so callers share it with this instance.
		String[] ret = groupIDs;
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. - ret:" + ret);
		return ret;
	}

	@Override
	public String getSessionID() {
		String LOG_SUBTITLE = "getSessionID";
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");
		// Null until authentication succeeds; each later success replaces it with a new value.
		String ret = globalSessionID;
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. - ret:" + ret);
		return ret;
	}

	
	/**
	 *  This method register UserInfo as ses file with HashMap and returns the functions of the pass
 	 *  key used for getting sesfile encrypted user information.<br>
	 * 
	 * @param obj --- user information.<br>
	 * @return One time pass key to get user information from ses file.<br>
	 * @throws SJcException
	 */
	public static String registUserInfo(HashMap<String, Object> obj) throws SJcException {
		String LOG_SUBTITLE = "registUserInfo";
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		// session max count
		String[] filenames = SJcFileUty.getFileList(DIR_NAME_AUTH_HIC_FULL);
		// Every file in the directory counts toward the limit, including ones never consumed. With
		// the default of 1000, registration still succeeds at 999 files but is refused once 1000
		// exist.
		int count = (null != filenames) ? filenames.length : 0;
		if (count >= getMaxHICUserCount()) {
			throw new SJbaseHICAuthenticationMaxUserException("107094");
		}

		// ユーザ情報を取得。
		String user = (String) obj.get(SJbaseHICAuthentication.HIC_KEY_USER_ID);
		String pass = (String) obj.get(SJbaseHICAuthentication.HIC_KEY_PASSWORD);

		// A token, when given, replaces the password for the local check below.
		String hdvmToken = (String) obj.get(SJbaseHICAuthentication.HIC_KEY_HDVMTOKEN);
		if(hdvmToken != null){
			pass = hdvmToken;
			STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "HDvM Token is specified.");
		}
		
		SJbaseAuthenticationModulePluginInterface authLocal = null;
		// The property is re-read on every call, so changing it affects the next registration.
		boolean authFlg = SJcEnvUty.getProperty2boolean(KEY_HCS_EXTAUTH);
		if(authFlg == true){
			// SN_HCS_EXTAUTH=Trueのときは、HCS認証を行い、取得できた情報をもとに、ユーザ登録を行う。
			authLocal = new SJbaseHCSAuthentication();
		}else{
			int hcsSsoOption = 0;
			if(hdvmToken != null){
				hcsSsoOption=1;
			}
			// SN_HCS_EXTAUTH=Falseのときは、SN認証を行い、取得できた情報をもとに、ユーザ登録を行う。
			authLocal = new SJbaseGUMAuthentication(hcsSsoOption);
		}
		// ローカル認証を実施。
		int nAuthRet = authLocal.authentication(user, pass);
		// Any non-zero result from the local module aborts registration before anything is written
		// or counted.
		if (0 != nAuthRet) {
			// ローカル認証失敗の場合、認証に失敗。
			throw new SJbaseHICAuthenticationLocalFailedException("107095");
		}
		// ＨＣＳ認証情報にローカル認証で取得したUserName、Passwordを設定（上記認証でHDVMTOKENで認証した場合に位認証されたUserの情報が取得される。）。
		obj.put(SJbaseHICAuthentication.HIC_KEY_USER_ID, authLocal.getUserName());
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "USER_ID:" + authLocal.getUserName());
		// Writing the module's user name and password back means that, when a token was used, the
		// file holds the identity the token resolved to rather than the caller's values.
		obj.put(SJbaseHICAuthentication.HIC_KEY_PASSWORD, authLocal.getPassword());

		// ＨＣＳ認証情報にローカル認証で取得したロール情報を設定。
		boolean[] valRoleMap = authLocal.getRoleMap();
		obj.put(SJbaseHICAuthentication.HIC_KEY_ROLE_MAP, valRoleMap);
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "ROLE_MAP:" + Arrays.toString(valRoleMap));
		boolean[] valResourceGrpMap = authLocal.getResourceGrpMap();
		obj.put(SJbaseHICAuthentication.HIC_KEY_RSG_MAP, valResourceGrpMap);
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "RSG_MAP:" + Arrays.toString(valResourceGrpMap));

		// The boolean is autoboxed to Boolean here, which is the type authentication casts it back
		// to.
		obj.put(SJbaseHICAuthentication.HIC_KEY_ALL_RSG, authLocal.isAllRSG());
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "ALL_RSG:" + authLocal.isAllRSG());

		
		// ＨＣＳ認証情報にローカル認証で取得したグループ情報を設定。
		obj.put(SJbaseHICAuthentication.HIC_KEY_GROUP_ID, authLocal.getGroupID());
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "GROUP_ID:" + authLocal.getGroupID());

		// HCS_SSOユーザ情報からROLE_ID、RSG_IDを削除。
		obj.remove(SJbaseHICAuthentication.HIC_KEY_ROLE_ID);
		// Removal happens after the local check, so the caller's map is changed in place even
		// though only the file is kept.
		obj.remove(SJbaseHICAuthentication.HIC_KEY_RSG_ID);

		// random file name
		String onetimeKey = "";
		String hashOnetimeKey = "";
		String sessionId = "";
		String filename = "";

		// The caller gets the raw UUID, while the file name uses its hash followed by SESSION_ID.
		// For example, a SESSION_ID of S1 gives the hex hash followed by S1, and a missing
		// SESSION_ID makes the name end in the text null through string concatenation.
		onetimeKey = UUID.randomUUID().toString();
		hashOnetimeKey = SJcSecureUty.getHashValueStringHex(onetimeKey);

		// Create UserInfo file
		sessionId = (String) obj.get(SJbaseHICAuthentication.HIC_KEY_SESSION_ID);
		filename = hashOnetimeKey + sessionId;
		// Failures in serialization, encryption or saving all surface as
		// SJbaseHICAuthenticationSaveUserInfoFailedException with code 107097, without the
		// original exception attached.
		try {
			ByteArrayOutputStream boStream = new ByteArrayOutputStream();
			ObjectOutputStream oStream = new ObjectOutputStream(boStream);
			oStream.writeObject(obj);
			byte[] objBytes = boStream.toByteArray();
			byte[] encObjBytes = SJcSecureUty.encryptByte(objBytes);

			SJcFileUty.saveBinary(DIR_NAME_AUTH_HIC_FULL, filename, encObjBytes, 0);
		} catch (Exception e) {
			throw new SJbaseHICAuthenticationSaveUserInfoFailedException("107097");
		}
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
		return onetimeKey;
	}

	/**
	 *  This method get user information from ses file (decrypted) with HashMap using the functions of the pass
 	 *  key used for getting sesfile encrypted user information.<br>
	 * 
	 * @param key --- One time pass key to get user information from ses file.<br>
	 * @return user information.<br>
	 * @throws SJcException
	 */
	public static HashMap<String, Object> getUserInfo(String key) throws SJcException {
		String LOG_SUBTITLE = "getUserInfo";
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		// Unlike authentication, this loop does not break, so the last prefix match wins. The file
		// is left in place, so the key still works for authentication afterwards.
		String hashOnetimeKey = SJcSecureUty.getHashValueStringHex(key);
		String[] filenames = SJcFileUty.getFileList(DIR_NAME_AUTH_HIC_FULL);
		String targetFilename = null;
		if (null != filenames) {
			for (int i = 0; i < filenames.length; i++) {
				if ((null != filenames[i]) && (filenames[i].startsWith(hashOnetimeKey))) {
					targetFilename = filenames[i];
				}
			}
		}
		// A missing file and an unreadable file raise the same exception type, told apart only by
		// their message codes.
		if (null == targetFilename) {
			throw new SJbaseHICAuthenticationNoKeyException("107098");
		}

		HashMap<String, Object> ret = readEncryptedFile(targetFilename);
		if (null == ret) {
			throw new SJbaseHICAuthenticationNoKeyException("107099");
		}
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");

		return ret;
	}

	/**
	 *  This method gets the initial screen information of the ses file for the session.
	 *  
	 * @param sessionId --- sessionId<br>
	 * @return Screen information (screen ID and selected object).<br>
	 * @throws SJcException
	 */
	public static HashMap<String, Object> getScreenInfo(String sessionId) throws SJcException {
		String LOG_SUBTITLE = "getScreenInfo";
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - sessionId:" + sessionId);

		String[] filenames = SJcFileUty.getFileList(DIR_NAME_AUTH_HIC_FULL);
		String targetFilename = null;
		if (null != filenames) {
			for (int i = 0; i < filenames.length; i++) {
				// Matches on the session-ID suffix that registUserInfo appended; if several files
				// end with it, the last one listed is used.
				if ((null != filenames[i]) && (filenames[i].endsWith(sessionId))) {
					targetFilename = filenames[i];
				}
			}
		}
		if (null == targetFilename) {
			throw new SJbaseHICAuthenticationNoSessionException("107100");
		}

		HashMap<String, Object> userInfoMap = readEncryptedFile(targetFilename);
		if (null == userInfoMap) {
			throw new SJbaseHICAuthenticationNoSessionException("107101");
		}

		// Only the two screen values are copied, under the SCREEN_INFO_ keys; entries absent from
		// the file map to null.
		HashMap<String, Object> ret = new HashMap<String, Object>();

		ret.put(HIC_KEY_SINFO_SCREEN_ID, (String) userInfoMap.get(SJbaseHICAuthentication.HIC_KEY_INITIAL_WINDOW_ID));
		ret.put(HIC_KEY_SINFO_SELECTED_OBJECT, (String) userInfoMap.get(SJbaseHICAuthentication.HIC_KEY_INITIAL_SELECTED_OBJECT));
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");

		return ret;
	}

	/**
	 * This method get HashMap by reading formation of the encrypted file. <br>
	 * 
	 * @param filename --- file name <br>
	 * @return HashMap --- formation. <br>
	 */
	@SuppressWarnings("unchecked")
	private static HashMap<String, Object> readEncryptedFile(String filename) {
		// Reverses registUserInfo's steps: load the whole file, decrypt, then deserialize. Any
		// exception, including a non-HashMap object at the cast, is logged and yields null, which
		// each caller turns into its own failure.
		HashMap<String, Object> ret = null;
		String LOG_SUBTITLE = "readEncryptedFile";
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - filename:" + filename);

		try {
			byte[] readBytes = SJcFileUty.loadBinary(DIR_NAME_AUTH_HIC_FULL, filename, 0, -1);
			byte[] decryptBytes = SJcSecureUty.decryptByte(readBytes);
			ByteArrayInputStream biStream = new ByteArrayInputStream(decryptBytes);
			ObjectInputStream iStream = new ObjectInputStream(biStream);
			Object sObj = iStream.readObject();
			ret = (HashMap<String, Object>) sObj;
		} catch (Exception e) {
			// FW:ロギングフレームワークにてログ出力
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Failed to read binary file.");
		}

		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");

		return ret;
	}

	
	/**
	 * This method gets Max HIC User count. <br>
	 * 
	 * @return 最大ユーザ数. <br>
	 */
	private static int getMaxHICUserCount() {
		String LOG_SUBTITLE = "getMaxHICUserCount";
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");
		// Read once from SN_Base_MaxHICUser, with 1000 as the default when the property is not
		// set.
		if (-1 == MAX_HIC_USER_COUNT) {
			MAX_HIC_USER_COUNT = SJcEnvUty.getProperty2int("SN_Base_MaxHICUser", 1000);
		}
		int ret = MAX_HIC_USER_COUNT;
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. - ret:" + ret);
		return ret;
	}

	/**
	 * This method to Get the name of the user. <br>
	 * 
	 * @return String ユーザー名。<br>
	 */
	@Override
	public String getUserName() {
		String LOG_SUBTITLE = "getuserName";
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");
		String useName = userName;
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. - ret:" + useName);
		return useName;
	}

	/**
	 * This method to Get Object authenticated user.. <br>
	 * 
	 * @return	オブジェクト形式の認証済みユーザ情報<br>
	 */
	@Override
	public HashMap getAuthObject() {
		String LOG_SUBTITLE = "getAuthObject";
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");
		// Returns the stored map itself, so changes made by a caller are seen by later calls.
		HashMap retHicObject = HicObject;
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
		return retHicObject;
	}

	@Override
	public String[] getRoleID() {
		String LOG_SUBTITLE = "getRoleID";
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");
		String[] ret = roleIDs;
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. - ret:" + ret);
		return ret;
	}

	@Override
	public boolean[] getResourceGrpMap() {
		String LOG_SUBTITLE = "getResouecrGrpMap";
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");
		// The RSG_MAP array from the file. It is null before a successful authentication, or when
		// the file had no such entry.
		boolean[] ret = rsgIDs;
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. - ret:" + ret);
		return ret;
	}

	@Override
	public boolean isAllRSG() {
		String LOG_SUBTITLE = "isAllRSG";
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");
		boolean ret = allRsg;
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. - ret:" + ret);
		return ret;
	}

	
	/**
	 *  Convert bitSet to the boolean array.<br>
	 * 
	 * @param bitset BitSet for conversion <br>
	 * @return boolean [] Array after conversion <br>
	 */
	private boolean[] bitset2boolean(BitSet bitset) {

		boolean[] result = null;
		if (bitset != null) {
			// Always 1024 entries for a non-null bitset: result[i] is bit i, so bits at index 1024
			// or higher are dropped, and a null bitset gives null.
			result = new boolean[1024];

			for (int i = 0; i < result.length; i++) {
				result[i] = bitset.get(i);
			}
		}

		return result;
	}
	
	@Override
	public boolean[] getRoleMap() {
		// Role flags from the file's ROLE_MAP as set by authentication, null before that.
		return roleMap;
	}

	@Override
	public String getPassword() {
		// The PASSWORD value from the consumed file, which registUserInfo had set from the local
		// module's getPassword.
		return password;
	}

}
