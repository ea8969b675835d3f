/*
 * Receives a serialized user-information map from an external single sign-on server, checks it,
 * and answers with a one-time key. doPost reads the map through an ObjectInputStream that accepts
 * only the classes in USER_INFO_CLASSES, then checks the session ID and localization mode. It logs
 * out every local session whose auth object holds the same SESSION_ID, passes the map to
 * SJbaseHICAuthentication.registUserInfo, and writes the returned key as UTF-8 text. A body that
 * cannot be read gives 400, every later failure gives 404, and registration failures also write an
 * audit record. The role and group helpers rewrite ROLE_ID and GROUP_ID in the map in place, and
 * the printMap methods only log.
 */
package lanvivan.sn2.servlet.extauth.hic;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import lanvivan.sn2.base.authentication.def.SJbaseRole;
import lanvivan.sn2.base.authentication.exception.SJbaseHICAuthenticationMaxUserException;
import lanvivan.sn2.base.authentication.plugin.SJbaseHICAuthentication;
import lanvivan.sn2.base.authentication.plugin.def.SJbaseRoleGroupSpec;
import lanvivan.sn2.base.property.SJbaseSystemPropertiesConst;
import lanvivan.sn2.base.session.SJbaseUserSessionManager;
import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.Logger.SJcAuditLogSSOElemCon;
import lanvivan.sn2.com.utility.Logger.inf.SJcAuditLoggerInterface;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcAccountChkUty;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.com.utility.SJcRoleInfoUty;
import lanvivan.sn2.com.utility.SJcSingletonManagerUty;
import lanvivan.sn2.com.utility.SJcUserGroupInfoUty;

/**
 * <p>
 * HCS(Hitachi Command Suite) super sso server linked servlet.
 * <p>
 */
public class SJsvlGenerateOnetimeKeyServlet extends HttpServlet {

	private static final long serialVersionUID = 0;
	private static final String LOG_FUNCTION = "HIC Authentication";
	/**
	 * Simple name of the runtime class, used as the title of every log entry.
	 */
	private final String LOG_TITLE = this.getClass().getSimpleName();


	/**
	 * Keys of the deserialized user-information map; logout also reads SESSION_ID from each local
	 * session's auth object.
	 */
	public static final String HIC_KEY_USER_ID = "USER_ID";
	public static final String HIC_KEY_GROUP_ID = "GROUP_ID";
	public static final String HIC_KEY_HDVM_USER_ID = "HDVM_USER_ID";
	public static final String HIC_KEY_SESSION_ID = "SESSION_ID";
	public static final String HIC_KEY_ROLE_ID = "ROLE_ID";
	public static final String HIC_KEY_RSG_ID = "RSG_ID";
	public static final String HIC_KEY_ALL_RSG = "ALL_RSG";
	public static final String HIC_KEY_LOCALIZATION_MODE = "LOCALIZATION_MODE";

	private static final int MAX_SESSIONLENGTH = 32;
	/**
	 * Charset used for the one-time key written to the response body.
	 */
	private static final String ENCODE = "UTF-8";

	/** Classes that may appear in the user information map sent by HCS. */
	private static final Set<String> USER_INFO_CLASSES = new HashSet<String>(Arrays.asList(
			"java.util.HashMap",
			"java.lang.String",
			"[Ljava.lang.String;",
			"java.util.BitSet",
			"[J",
			"java.lang.Boolean",
			"java.lang.Number",
			"java.lang.Integer",
			"java.lang.Long"));

	/* (非 Javadoc)
	 * @see javax.servlet.http.HttpServlet#doGet(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	@Override
	public void doGet(final HttpServletRequest request, final HttpServletResponse response) throws ServletException, IOException {
		// GET requests run the same logic as POST, inside their own start and end log lines.
		String LOG_SUBTITLE = "doGet";
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - request:" + request + ", response:" + response);
		doPost(request, response);
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
	}

	/* (非 Javadoc)
	 * @see javax.servlet.http.HttpServlet#doPost(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void doPost(final HttpServletRequest request, final HttpServletResponse response) throws ServletException, IOException {
		String LOG_SUBTITLE = "doPost";
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - request:" + request + ", response:" + response);

		// Read object from request
		HashMap<String, Object> userInfoMap = readHashMapFromRequest(request);
		// A null map means reading or class filtering failed, and only this case answers 400;
		// every later check answers 404.
		if (null == userInfoMap) {
			response.sendError(HttpServletResponse.SC_BAD_REQUEST);
		} else {
			// Only HDVM_USER_ID, USER_ID and GROUP_ID appear in this log line.
			STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "HDvM SSO Information: " + getHICUserInfoStr(userInfoMap));

			// Verify session ID and localization mode
			if (true == checkSessionID((String)userInfoMap.get(HIC_KEY_SESSION_ID))) {
				// Localization must be "0", "1" or "2". Sessions are logged out only after both
				// checks pass, and before the new key is registered, so older local sessions for
				// the same session ID end first.
				if (true == checkLocalization((String)userInfoMap.get(HIC_KEY_LOCALIZATION_MODE))) {
					// logout all the SN sessions that are related to the HCS super sso session
					logout((String) userInfoMap.get(HIC_KEY_SESSION_ID));

					// Execute local authentication
					String ontimeKey = null;
					try {
						// registUserInfo returns the key. The max-user failure and the general
						// SJcException failure differ only in their log text and the action label
						// of the audit record.
						ontimeKey = SJbaseHICAuthentication.registUserInfo(userInfoMap);
					} catch (SJbaseHICAuthenticationMaxUserException e) {
						STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Failed to regist user data.", e);
						// The error is sent before the audit record is built, and the early return
						// below skips the End log line.
						response.sendError(HttpServletResponse.SC_NOT_FOUND);

						// Audit log record
						SJcAuditLoggerInterface adtLogger = SJcLogUty.getAuditLogger();
						String userName = (String) userInfoMap.get(HIC_KEY_USER_ID);
						// The caller's remote address is recorded as the host. USER_ID may be null
						// here, since nothing above checks it.
						String hostName = request.getRemoteAddr(); // ip adder
						SJcAuditLogSSOElemCon ec = SJcAuditLogSSOElemCon.createSSOElemCon("HCSSO SetOneTimeKey", "OneTimeKey EntryOver", userName, hostName, "Error", e.getMsg());
						adtLogger.putLog(ec);

						return;
					} catch (SJcException e) {
						STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Failed to local authentication.", e);
						response.sendError(HttpServletResponse.SC_NOT_FOUND);

						// Audit log record
						SJcAuditLoggerInterface adtLogger = SJcLogUty.getAuditLogger();
						String userName = (String) userInfoMap.get(HIC_KEY_USER_ID);
						String hostName = request.getRemoteAddr(); // ip adder
						SJcAuditLogSSOElemCon ec = SJcAuditLogSSOElemCon.createSSOElemCon("HCSSO SetOneTimeKey", "Authentication", userName, hostName, "Error", e.getMsg());
						adtLogger.putLog(ec);

						return;
					}

					// Write onetimekey to response
					if (null != ontimeKey) {
						// A null key from registration and a failed write both end in 404.
						boolean result = writeOnetimeKeyToResponse(ontimeKey, response);
						if (!result) {
							response.sendError(HttpServletResponse.SC_NOT_FOUND);
						}
					} else {
						response.sendError(HttpServletResponse.SC_NOT_FOUND);
					}
				} else {
					response.sendError(HttpServletResponse.SC_NOT_FOUND);
				}
			} else {
				response.sendError(HttpServletResponse.SC_NOT_FOUND);
			}
		}

		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
	}


	/**
	 * Gives ROLE when GROUP_ID is absent and GROUP otherwise. After checkRoleGroup succeeds on the
	 * role path, GROUP_ID is set to null, so that path yields ROLE and the group path yields
	 * GROUP.
	 */
	private SJbaseRoleGroupSpec getRoleGroupSpec(HashMap<String, Object> userInfoMap) {
		SJbaseRoleGroupSpec spec = null;
		if (isNullGroupID(userInfoMap)) {
			spec = SJbaseRoleGroupSpec.ROLE;
		} else {
			spec = SJbaseRoleGroupSpec.GROUP;
		}
		return spec;
	}


	/**
	 * Tries the role path first and the group path only if it fails, then clears the key of the
	 * path not taken. Any Throwable, such as a ClassCastException from a value of an unexpected
	 * type, gives false. Example: ROLE_ID maps to existing roles but ALL_RSG is null.
	 * checkRelationRoleID returns false, yet existRoleID has already replaced ROLE_ID; if
	 * checkGroupID then matches, ROLE_ID is set to null.
	 */
	@SuppressWarnings("unchecked")
	private boolean checkRoleGroup(HashMap<String, Object> userInfoMap) {
		String LOG_SUBTITLE = "checkRoleGroup";
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		String[] keys = {HIC_KEY_ROLE_ID , HIC_KEY_ALL_RSG , HIC_KEY_RSG_ID , HIC_KEY_GROUP_ID };
		printMap(userInfoMap,keys);

		boolean returnValue = false;
		boolean result = false;

		try {
			result = checkRelationRoleID(userInfoMap);
			if (result) {
				setNullGroupID(userInfoMap);
				STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "RoleID is designated normally. - result:" + result);
			} else {
				result = checkGroupID(userInfoMap);
				if (result) {
					setNullRoleID(userInfoMap);
					STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "GroupID is designated normally. - result:" + result);
				}
			}
		} catch (Throwable th) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. Throwable occured.", th);
			return returnValue;
		}
		returnValue = result;
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. - result:" + returnValue);
		return returnValue;
	}

	private boolean checkRelationRoleID(HashMap<String, Object> userInfoMap) {
		// Succeeds only when the roles map to existing local roles and a resource scope is given.
		// That means ALL_RSG true, or ALL_RSG false with any RSG_ID BitSet present. ALL_RSG null
		// fails. checkRoleID runs first and rewrites ROLE_ID, so the map can change even when this
		// returns false.
		String LOG_SUBTITLE = "checkRelationRoleID";
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		boolean result = false;
		if (!checkRoleID(userInfoMap)) {
			// RoleID is null or not exist
			return result;
		}

		if (isNullAllResourcesFlag(userInfoMap)) {
			// ResourceGroupID null is not allow
			return result;
		}

		if (isAllResourcesFlag(userInfoMap)) {
			// all resources flag is ON
			result = true;
		} else if (!isNullResourceGroupID(userInfoMap)) {
			// all resources flag is OFF , resource group ID have and no check values
			result = true;
		} else {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "ALL Resources Flag is false and ResourceGroupID is null. - result:" + result);
		}

		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. - result:" + result);
		return result;
	}
	private boolean checkRoleID(HashMap<String, Object> userInfoMap) {
		// True when ROLE_ID is present and existRoleID finds at least one matching local role. A
		// null ROLE_ID gives false without an error log.
		String LOG_SUBTITLE = "checkRoleID";
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		boolean result = false;
		if (!isNullRoleID(userInfoMap)) {
			if (existRoleID(userInfoMap)) {
				result = true;
			} else {
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "RoleID is not exist. - result:" + result);
			}
		}

		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. - result:" + result);
		return result;
	}
	@SuppressWarnings("unchecked")
	private void setNullRoleID(HashMap<String, Object> userInfoMap) {
		String LOG_SUBTITLE = "setNullRoleID";
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE,LOG_SUBTITLE,  "Start.");
		// The key is kept with a null value rather than removed, and getHicRoleIDs reads that the
		// same as absent.
		userInfoMap.put(HIC_KEY_ROLE_ID, null);
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
	}

	@SuppressWarnings("unchecked")
	private void setNullGroupID(HashMap<String, Object> userInfoMap) {
		String LOG_SUBTITLE = "setNullGroupID";
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");
		// Same null-value rule as setNullRoleID; isNullGroupID then reports the group as absent.
		userInfoMap.put(HIC_KEY_GROUP_ID, null);
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");

	}

	private boolean isAllResourcesFlag(HashMap<String, Object> userInfoMap) {
		boolean result = false;
		Object obj = userInfoMap.get(HIC_KEY_ALL_RSG);
		if (obj == null) {
			return result;
		}
		// A value that is not a Boolean throws ClassCastException to the caller.
		result = ((Boolean) obj).booleanValue();
		return result;
	}

	private boolean isNullAllResourcesFlag(HashMap<String, Object> userInfoMap) {
		boolean result = false;
		Object obj = userInfoMap.get(HIC_KEY_ALL_RSG);
		if (obj == null) {
			result = true;
		}
		return result;
	}

	private boolean isNullResourceGroupID(HashMap<String, Object> userInfoMap) {
		boolean result = false;
		// Only presence is tested, so a BitSet with no bits set still counts as a resource group
		// ID.
		BitSet rsgSet = (BitSet) userInfoMap.get(HIC_KEY_RSG_ID);
		if (rsgSet == null) {
			result = true;
		}
		return result;
	}

	private boolean isNullRoleID(HashMap<String, Object> userInfoMap) {
		boolean result = false;
		// An empty array is not null, so it counts as present here.
		String roles[] = getHicRoleIDs(userInfoMap);
		if (roles == null) {
			result = true;
		}
		return result;
	}

	private boolean isNullGroupID(HashMap<String, Object> userInfoMap) {
		boolean result = false;
		String groups[] = getHicGroupIDs(userInfoMap);
		if (groups == null) {
			result = true;
		}
		return result;
	}
	private String[] getHicRoleIDs(HashMap<String, Object> userInfoMap) {
		// The raw value is cast, so a value of any type other than String[] throws
		// ClassCastException.
		Object obj = userInfoMap.get(HIC_KEY_ROLE_ID);
		if (obj == null) {
			return null;
		}
		String[] hicRoleIDs = (String[]) obj;
		return hicRoleIDs;
	}
	private String[] getHicGroupIDs(HashMap<String, Object> userInfoMap) {
		Object obj = userInfoMap.get(HIC_KEY_GROUP_ID);
		if (obj == null) {
			return null;
		}
		String[] hicGroupIDs = (String[]) obj;
		return hicGroupIDs;
	}


	/**
	 * Read HashMap object from HttpServletRequest object.
	 *
	 * @param request HttpServletRequest object
	 * @return HashMap object. fail is null
	 */
	@SuppressWarnings("unchecked")
	private HashMap<String, Object> readHashMapFromRequest(final HttpServletRequest request) {
		String LOG_SUBTITLE = "readHashMapFromRequest";
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - request:" + request);

		HashMap<String, Object> ret = null;

		// Read object from stream.
		InputStream inStream = null;
		ObjectInputStream iStream = null;
		try {
			inStream = request.getInputStream();
			// The filtering stream rejects any class outside USER_INFO_CLASSES during reading, so
			// a disallowed class fails before its object is built.
			iStream = createUserInfoInputStream(inStream);
			Object obj = iStream.readObject();
			// The cast checks only that the top-level object is a HashMap. Entry types are not
			// checked, so a wrong type shows up later as a ClassCastException where that value is
			// read.
			ret = (HashMap<String, Object>) obj;
		} catch (Exception e) {
			// Every exception is logged and becomes a null return. This includes
			// InvalidClassException from the filter, an empty or truncated body, and a top-level
			// object of another class.
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Failed to read object from stream.", e);
		} finally {
			// Both streams go through closeStream, which skips the null left when a stream was
			// never created.
			closeStream(iStream);
			closeStream(inStream);
		}

		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
		return ret;
	}

	/**
	 * Create ObjectInputStream that only resolves the classes of the user information map.
	 *
	 * @param in source stream
	 * @return ObjectInputStream object
	 * @throws IOException stream header could not be read
	 */
	private ObjectInputStream createUserInfoInputStream(final InputStream in) throws IOException {
		// Building the stream reads the serialization header, so a body that is empty or not
		// serialized already fails here. resolveClass runs for each class descriptor, superclasses
		// included. So java.lang.Number must be listed beside Integer and Long, and [J must be
		// listed for the long array inside a serialized BitSet.
		return new ObjectInputStream(in) {
			@Override
			protected Class<?> resolveClass(final ObjectStreamClass desc) throws IOException, ClassNotFoundException {
				// The check is by exact class name and runs before super.resolveClass loads the
				// class.
				if (!USER_INFO_CLASSES.contains(desc.getName())) {
					throw new InvalidClassException(desc.getName(), "Unexpected class in user information.");
				}
				return super.resolveClass(desc);
			}
		};
	}

	/**
	 * Write onetime-key data to HttpServletResponse object.
	 *
	 * @param onetimeKey onetime-key data to write
	 * @param response write target HttpServletResponse
	 * @return success is true,  fail is false
	 */
	private boolean writeOnetimeKeyToResponse(final String onetimeKey, final HttpServletResponse response) {
		String LOG_SUBTITLE = "writeOnetimeKeyToResponse";
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - response:" + response);

		boolean ret = false;

		// Write one-time key from response.
		OutputStream outStream = null;
		PrintStream pStream = null;
		try {
			// ret ends false only if getOutputStream or the PrintStream constructor throws, such
			// as for an unsupported charset. PrintStream.print never throws IOException; it
			// records write errors for checkError instead.
			outStream = response.getOutputStream();
			pStream = new PrintStream(outStream, false ,ENCODE);
			pStream.print(onetimeKey);
			ret = true;
		} catch (Exception e) {
		} finally {
			// The PrintStream is closed first, and closing it flushes and closes the stream it
			// wraps.
			closeStream(pStream);
			closeStream(outStream);
		}

		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. - ret:" + ret);
		return ret;
	}

	/**
	 * Check session ID exists.
	 * Check session ID is not null and is not zero character.
	 *
	 * @param sessionID HCS session ID
	 * @return OK is true,  NG is false
	 */
	private boolean checkSessionID(final String sessionID) {
		String LOG_SUBTITLE = "checkSessionID";
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - sessionID:" + sessionID);

		boolean ret = false;

		// Example: null and "" fail, while any non-empty string such as "a" passes.
		if (sessionID != null && sessionID.length() > 0) {
			ret = true;
		}

		if (!ret) {
			STD_LOGGER.error(LOG_TITLE, LOG_SUBTITLE, LOG_FUNCTION, "Global session ID(HCS session ID) is invalid. sessionID: " + sessionID);
		}
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. - ret:" + ret);
		return ret ;
	}

	/**
	 * Check userID for invalid character.
	 *
	 * @param userID HCS user ID
	 * @return check OK is true,  check error is false
	 */
	private boolean checkUserID(final String userID) {
		String LOG_SUBTITLE = "checkUserID";
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - userID:" + userID);

		// Starts true and turns false only when chkUserName throws SJcException; any other
		// exception passes to the caller.
		boolean ret = true;

		try {
			SJcAccountChkUty.chkUserName(userID);
		} catch (SJcException e) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "User name is invalid.", e);
			ret = false;
		}

		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. - ret:" + ret);
		return ret;
	}


	/**
	 * Set correct group id(s)
	 *
	 * @param userInfoMap HCS user information
	 * @return true - set True OR False
	 */
	@SuppressWarnings("unchecked")
	private boolean checkGroupID(HashMap<String, Object> userInfoMap) {
		String LOG_SUBTITLE = "checkGroupID";
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");


		boolean ret = false;
		// The raw value is cast; the log line below prints the array reference, not its elements.
		String[] HicGroups = (String[])userInfoMap.get(HIC_KEY_GROUP_ID);

		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - HicGroups:" + HicGroups);
		if (HicGroups != null) {
			ArrayList<String> list = new ArrayList<String>();
			String[] listStr = new String[0];

			// Keeps each incoming group that equals a locally defined group, in incoming order and
			// with duplicates kept. Example: incoming {A,B,A,Z} and local {A,B} give {A,B,A}.
			String[] SNGroupLists = SJcUserGroupInfoUty.getUserGroupList();
			for (int i=0; i < HicGroups.length; i++) {
				for (int j=0; j< SNGroupLists.length; j++){
					if( SNGroupLists[j].equals(HicGroups[i])) {
						list.add(HicGroups[i]);
						break;
					}
				}
			} // for (int i=0; i < HicGroups.length; i++)

			listStr = new String[list.size()];
			listStr = (String[])list.toArray(listStr);

			// The map is rewritten only when at least one group matched. With no match, the
			// original GROUP_ID stays and the result is false.
			if (listStr.length != 0) {
				userInfoMap.put(HIC_KEY_GROUP_ID, listStr);
				ret = true;
			}
		} // "if (HicGroups != null) "

		if (!ret) {
			STD_LOGGER.error(LOG_TITLE, LOG_SUBTITLE, LOG_FUNCTION, "Group ID is invalid.");
		}
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. - ret:" + ret);
		return ret;
	}



	/**
	 * Exist RoleID and if OK set exist roleID
	 *
	 * @param userInfoMap HCS user information
	 * @return true - setted role , false - not found Role
	 */
	@SuppressWarnings("unchecked")
	private boolean existRoleID(HashMap<String, Object> userInfoMap) {
		String LOG_SUBTITLE = "existRoleID";
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		boolean result = false;

		try {
			// Any Throwable, including a failed properties load rethrown by
			// convAclPermissionToSnRoleId, is caught below and gives false.
			if (isNullRoleID(userInfoMap)) {
				return result;
			}
			String[] HicRole = getHicRoleIDs(userInfoMap);
			// Example: ROLE_ID {P1,P2}, with P1=RoleA and P2=RoleB in the properties and only
			// RoleA defined locally, ends as {RoleA, view-only role name}.
			String[] SnRoles = convAclPermissionToSnRoleId(HicRole); //get corresponding roleIDs from properties
			if (SnRoles == null) {
				// Fatal Error? roleName is null or empty.
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "convert error." );
				return result;
			}

			String[] matchedRoles = getMatchedRoles(SnRoles);
			if (matchedRoles == null) {
				// All RoleID is unmatch.
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "All RoleID is unmatch.");
				return result;
			}

			// The view-only role is appended even if it already matched, so it can appear twice.
			String[] matchedRolesPlusDefault = setDefaultRole(matchedRoles); //matched roles plus "Storage Administrator(View)"
			userInfoMap.put(HIC_KEY_ROLE_ID, matchedRolesPlusDefault);

			STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "SnRoles(len):" + SnRoles.length +  " matchedRoles(len):"+ matchedRolesPlusDefault.length);
			printMap (userInfoMap, HIC_KEY_ROLE_ID);
			result = true;

		} catch (Throwable th) {
			STD_LOGGER.error(LOG_TITLE, LOG_SUBTITLE, LOG_FUNCTION, "Throwable occured.", th);
			result = false;
		}
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. - ret:" + result);
		return result ;
	}

	private String[] setDefaultRole(String[] matchedRoles) {
		// Copies the matched roles in order and appends the name of
		// STORAGE_ADMINISTRATOR_VIEW_ONLY as the last element.
		String[] returnArray = null;
		List<String> list = new ArrayList<String>();
		for (String val : matchedRoles) {
			list.add(val);
		}
		list.add(SJbaseRole.STORAGE_ADMINISTRATOR_VIEW_ONLY.getName());

		returnArray = list.toArray(new String[0]);
		return returnArray;
	}

	/**
	 * get matched role from SnRoles
	 *
	 * @param SnRoles search roleIDs
	 * @return matched roleIDs, null if none matched or on error
	 */
	private String[] getMatchedRoles(String[] SnRoles) {
		String LOG_SUBTITLE = "getMatchedRoles";
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		// Stays null when no role exists locally. An error also returns null, and the caller
		// treats both cases alike.
		String[] results = null;
		try {
			ArrayList<String> matchedList = new ArrayList<String>();
			for (String role : SnRoles) {
				if (SJcRoleInfoUty.isExistRole(role)) {
					matchedList.add(role);
				}
			}
			if (matchedList.size() != 0) {
				results = new String[matchedList.size()];
				results = (String[])matchedList.toArray(results);

			}
		} catch (Throwable th) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Throwable occured.", th);
			return null;
		}

		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
		return results;
	}


	/**
	 * get RoleID from properties
	 *
	 * @param aclPermissionArray HCS permissions
	 * @return raw JavaString array
	 * @throws Throwable
	 */
	private String[] convAclPermissionToSnRoleId(String[] aclPermissionArray) throws Throwable {
		// Loads the properties file on each call, then maps every incoming permission name to a
		// role name. One unmapped or empty entry makes the whole result null, and an empty input
		// array also gives null. An SJcException from loading is rethrown as it is; any other
		// Throwable is logged and rethrown.
		String LOG_SUBTITLE = "convAclPermissionToSnRoleId";
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		String[] roleIDs = null;

		try {
			List<String> roleIdList = new ArrayList<String>();
			Properties props = null;

			try {
				props = SJcFileUty.loadProperties(SJbaseSystemPropertiesConst.SN_DIRECTORY_BASE_EXTAUTH, "HCSPermission.properties");
			} catch (SJcException ex) {
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Failed to read properties.", ex);

				throw ex;
			}

			if (null == props) {
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "properties is null.");
				return null;
			}

			for (String aclPermission : aclPermissionArray) {
				String roleName = props.getProperty(aclPermission);
				if (null == roleName || "".equals(roleName)) {
					// Fatal Error.
					STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "roleName in null or empty. permission name:" + aclPermission);
					return null;
				}

				roleIdList.add(roleName);
			}

			if (roleIdList.isEmpty()) {
				return null;
			}
			roleIDs = new String[roleIdList.size()];
			roleIDs = (String[])roleIdList.toArray(roleIDs);
		} catch (SJcException sjex) {
			throw sjex;
		} catch (Throwable th) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Throwable occured.", th);
			throw th;
		}

		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
		return roleIDs;
	}


	/**
	 * Check localization.
	 *
	 * @param localization localization char
	 * @return OK is true,  NG is false
	 */
	private boolean checkLocalization(final String localization) {
		String LOG_SUBTITLE = "checkLocalization";
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - localization:" + localization);

		boolean ret = true;

		// Only the exact strings "0", "1" and "2" pass; null fails because equals is called on the
		// literals.
		if (!"0".equals(localization) && !"1".equals(localization) && !"2".equals(localization)) {
			ret = false;
		}

		if (!ret) {
			STD_LOGGER.error(LOG_TITLE, LOG_SUBTITLE, LOG_FUNCTION, "Localization is invalid. localization: " + localization);
		}
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. - ret:" + ret);
		return ret ;
	}



	/**
	 * Log out all user sessions linked to the HCS session ID.
	 *
	 * @param hcsSessionID HCS session ID
	 */
	private void logout(final String hcsSessionID) {
		String LOG_SUBTITLE = "logout";
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		// This empty list is replaced by getAllUserSession before it is read.
		List<SJbaseUserSessionInterface> list =  new ArrayList<SJbaseUserSessionInterface>();
		// Without the session manager singleton, nothing is logged out and doPost still goes on to
		// registration.
		SJbaseUserSessionManager userSessionMgr = (SJbaseUserSessionManager)SJcSingletonManagerUty.getSingleton(SJbaseUserSessionManager.class);
		if (userSessionMgr == null) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "user session manager is null.");
			return;
		}

		list = userSessionMgr.getAllUserSession();
		if (list.isEmpty()) {
			STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "user session is not found.");
			return;
		}

		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "list size:" + list.size());
		 for (SJbaseUserSessionInterface session : list) {
			HashMap<String, Object> authObj = session.getAuthObject();
			if (authObj == null) {
				continue;
			}
			String token = (String) authObj.get(HIC_KEY_SESSION_ID);
			// hcsSessionID is non-null because doPost checks it first. A session whose auth object
			// has no SESSION_ID never matches.
			if (hcsSessionID.equals(token)) {
				STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "hcsSessionID is match. hcsSessionID:" + hcsSessionID);
				try {
					// A failed logout is logged and the loop goes on, so it does not stop the
					// remaining matches.
					userSessionMgr.logout(session.getSessionID());
				} catch (SJcException sjcex) {
					STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "logout failed.", sjcex);
				}
			}
		 }

		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
	}

	/**
	 * Close stream and log error.
	 *
	 * @param s closable object.
	 */
	private void closeStream(final Closeable s) {
		String LOG_SUBTITLE = "closeStream";
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - s:" + s);

		// Null is skipped, and an IOException from close is logged, not thrown, so a finally block
		// can close several streams in a row.
		if (null != s) {
			try {
				s.close();
			} catch (IOException e) {
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Failed to close stream.", e.getCause());
			}
		}

		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
	}


	/**
	 * Create string all user information for log.
	 *
	 * @param userInfo HashMap of user object
	 * @return all user information as string
	 */
	@SuppressWarnings("unchecked")
	private String getHICUserInfoStr(HashMap<String, Object> userInfo){
		// Builds text such as [HDVM_USER_ID=u][USER_ID=v][GROUP_ID=[g1, g2]].
		StringBuffer sb = new StringBuffer();

		Object val;
		String key;

		key = HIC_KEY_HDVM_USER_ID;
		val = userInfo.get(key);
		sb.append("[" + key + "=" + val+ "]");

		key = HIC_KEY_USER_ID;
		val = userInfo.get(key);
		sb.append("[" + key + "=" + val+ "]");

		key = HIC_KEY_GROUP_ID;
		val = userInfo.get(key);
		// Arrays.asList throws NullPointerException for a null array, and the cast throws
		// ClassCastException for another type. Both fall back to the raw value, e.g.
		// GROUP_ID=null.
		try {
			String[] groupIDs= (String[])val;
			sb.append("[" + key + "=" + Arrays.asList(groupIDs) + "]");
		} catch (Exception cce) {
			sb.append("[" + key + "=" + val + "]");
		}

		return sb.toString();
	}


	/**
	 * Log the values of the given keys in the map.
	 *
	 * @param map userInfoMap
	 * @param mapKeys keys to log
	 */
	@SuppressWarnings("unchecked")
	private void printMap(HashMap<String, Object> map , String[] mapKeys) {
		String LOG_SUBTITLE = "printMap";
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");
		// Each key goes to the single-key overload, which silently skips keys it does not know.
		for (String key : mapKeys) {
			printMap(map,key);
		}
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
	}

	private void printMap(HashMap<String, Object> map , String key) {
		String LOG_SUBTITLE = "printMap";
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		if (null == key || "".equals(key)) {
			STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "mapKey is null or empty.");
			return;
		}

	// A missing value is logged and returned early, so the typed printers below receive a non-null
	// value.
	Object obj = map.get(key);
	if (obj == null) {
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "<" + key + ">:[obj is null.]");
		return;
	}

	// Dispatch is by key name, so each printer assumes that key's type: String[] for roles and
	// groups, BitSet for resource groups, and Boolean for the flag.
	if( key.equals(HIC_KEY_ROLE_ID) ) {
		printMapStringArray(map,key);
	}
	if( key.equals(HIC_KEY_RSG_ID) ) {
		printMapBitSet(map,key);
	}

	if( key.equals(HIC_KEY_ALL_RSG) ) {
		printMapBoolean(map,key);
	}

	if( key.equals(HIC_KEY_GROUP_ID) ) {
		printMapStringArray(map,key);
	}
	}

	private void printMapBitSet(HashMap<String, Object> map , String key) {
		String LOG_SUBTITLE = "printMap";
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();

		BitSet value = (BitSet) map.get(key);
		if (null == value) {
			STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "value is null.");
			return;
		}

		// size is the number of bits allocated, a multiple of 64, while length is one past the
		// highest set bit. For example, bits 0 and 5 set give size 64 and len 6.
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "<" + key + ">:" + "size:" + value.size() + " len:"+ value.length());

		StringBuffer line = new StringBuffer();
		String prefix = "<"+ key + ">:";
		line.append(prefix);

		String hexString = convBitSet2HexString(value);
		line.append(hexString);


		STD_LOGGER.info(LOG_FUNCTION,LOG_TITLE,LOG_SUBTITLE,line.toString());
	}

	private String convBitSet2HexString(BitSet value) {
		String returnValue = "";
		// BitSet.size is always a multiple of 64, so NUM divides by four and i+j below stays
		// inside strArray.
		int NUM = value.size();
		String[] strArray = new String[NUM];

		// Bit i is written at position i, lowest index first, so in each hex digit the lowest bit
		// index is the most significant.
		for(int i=0;i<strArray.length;i++){
			boolean bl = value.get(i);
			if(bl) {
				strArray[i] = "1";
			} else {
				strArray[i] = "0";
			}
		}

		//group bits by four
		String[] bit4Array = new String[NUM/4];
		int idx = 0;
		// Example: bits 0 and 5 set with size 64 give groups "1000" and "0100" followed by
		// fourteen "0000", so the result is 84 followed by fourteen zeros.
		for(int i=0;i < strArray.length;i=i+4){
			StringBuffer buf = new StringBuffer();
			for(int j=0;j<4;j++){
				buf.append(strArray[i+j]);
			}
			bit4Array[idx] = buf.toString();
			idx++;
		}

		//convert bit to Hex
		String[] hexStrings = new String[bit4Array.length];
		for(int i=0;i<bit4Array.length;i++){
			hexStrings[i] = convBit2Hex(bit4Array[i]);
		}
		//Array2String
		StringBuffer buf = new StringBuffer();
		for(int i=0;i < bit4Array.length;i++){
			buf.append(hexStrings[i]);
		}
		returnValue = buf.toString();
		return returnValue;
	}

	/**
	* Bit to Hex
	* @param target four-character bit string
	* @return String
	*/
	private String convBit2Hex(String target) {
		String returnValue = "";

		int intVal = 0;
		char[] array = target.toCharArray();
		// Weights the four characters 8, 4, 2 and 1. For example, "1010" is 8+2 = 10, which
		// toHexString renders as the lowercase "a".
		intVal = Integer.valueOf(String.valueOf(array[0])) * 2 * 2 * 2;
		intVal += Integer.valueOf(String.valueOf(array[1])) * 2 * 2;
		intVal += Integer.valueOf(String.valueOf(array[2])) * 2;
		intVal += Integer.valueOf(String.valueOf(array[3]));

		returnValue = Integer.toHexString(intVal);
		return returnValue;
	}

	private void printMapBoolean(HashMap<String, Object> map , String key) {
		String LOG_SUBTITLE = "printMap";
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		// No null check is made here; the value is non-null only when called through printMap,
		// which returns early on null.
		Boolean value = ((Boolean) map.get(key));
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "<" + key + ">:[" + value.toString() + "]");
	}

	private void printMapStringArray(HashMap<String, Object> map , String key) {
		String LOG_SUBTITLE = "printMap";
		SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();

		String[] values = (String[]) map.get(key);
		// A null or empty array gets one log line; otherwise each element is logged on its own
		// line.
		if (null==values || 0 == values.length) {
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "values is null or empty.");
		}else{
			for (String val : values) {
				STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "<" + key + ">:[" + val + "]");
			}
		}
	}


} //.... end class tag
