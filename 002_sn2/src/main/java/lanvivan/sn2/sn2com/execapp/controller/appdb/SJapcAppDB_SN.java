/*
 * Turns an action ID into the data a client needs to open one tab of a Java RMI application, after
 * registering a one-time login for it on the server. getExecAppInfo looks up the tab ID in a fixed
 * table and reads permission strings and a resource-group bit set from the session's role data. It
 * passes these, with a random user name and password, to negotiateRMI. negotiateRMI finds the
 * control object through a supervisor lookup and calls setUserIDSx; on success it leaves the
 * public port and bind name in static fields, which getExecAppInfo then copies into the result.
 * initialize must run first, because every method, logging included, goes through the stored
 * controller.
 */
package lanvivan.sn2.sn2com.execapp.controller.appdb;

import com.elbelio.lanvivan.data.SanData;
import com.elbelio.lanvivan.rmi.SanRemote;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.io.FileInputStream;
import java.rmi.Naming;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.HashMap;
import java.util.Properties;
import java.util.UUID;

import lanvivan.serverux.data.RmiControlObj;
import lanvivan.serverux.data.RmiException;
import lanvivan.serverux.dataimpl.HDvMSessionObjectEx;
import lanvivan.sn2.base.session.SJbaseUserSession;
import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterfaceInternal;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcBitSetUty;
import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.com.utility.SJcProductUty;
import lanvivan.sn2.com.utility.SJcSNAuthBitUty;
import lanvivan.sn2.com.utility.SJcSessionUty;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.sn2com.execapp.SJappDefConst;
import lanvivan.sn2.sn2com.execapp.controller.SJapcAppControl;
import lanvivan.sn2.sn2com.utility.SJsncProductModelUty;
import lanvivan.sn2.sn2com.utility.SJsncVersionCheckUty;

public class SJapcAppDB_SN implements SJapcAppDB_Interface {
	/* -------------------------------------------------------------- *
	 * Define for debug and error                                     *
	 * -------------------------------------------------------------- */
	private final String LOG_FUNCTION = "SJapcAppDB_SN";
	private final String LOG_TITLE = this.getClass().getSimpleName();

	/**
	 * Servlet names that getExecAppInfo appends to the context path, giving the base head, then
	 * the DKC root name, then "/", then the servlet name.
	 */
	private static String START_URL = "SJsvlSNStartServlet.do";
	private static String LIVE_URL  = "SJsvlAppLiveServlet.do";

	/**
	 * Set by initialize; its user session supplies the user name, language, role data, session IDs
	 * and the logger, so it must be set before any other call.
	 */
	private SJapcAppControl clsAppCtrl;

	/**
	 * Maps action IDs to the start-tab IDs sent to the server; getTabID returns the first matching
	 * row, so the four ACT_VM* rows can share one tab ID, while a repeated action ID would hide
	 * its later rows.
	 */
	private String systems[][] = {
	//	ACT_xxxx,									TABID_xxxx
		{"ACT_VIEWPORTLOCATION",					"Status/SystemTab"},
		{"ACT_OLDGUI_DEVICEHEALTH",					"Status/DevHealthTab"},
		{"ACT_EXPANDLDEV",							"LUSE/LUSETab"},
		{"ACT_OLDGUI_AUTHENTICATION",				"LUNM/UATab"},
		{"ACT_OLDGUI_PAIROPE_BC",					"HOMRCF/OMR_DIS_TABTITLE_DISPLAY"},
		{"ACT_OLDGUI_HISTORY_BC",					"HOMRCF/OMR_DIS_TABTITLE_HISTORY"},
		{"ACT_OLDGUI_OPTION_BC",					"HOMRCF/OMR_DIS_TABTITLE_OPTION"},
		{"ACT_OLDGUI_SNAPSHOT",						"QS/QS_TAB_POOL"},
		{"ACT_OLDGUI_PAIROPE_SI",					"HMRCF/MR_DIS_TABTITLE_DISPLAY"},
		{"ACT_OLDGUI_HISTORY_SI",					"HMRCF/MR_DIS_TABTITLE_HISTORY"},
		{"ACT_OLDGUI_OPTION_SI",					"HMRCF/MR_DIS_TABTITLE_OPTION"},
		{"ACT_OLDGUI_CTG_SI",						"HMRCF/MR_DIS_TABTITLE_CTG"},
		{"ACT_OLDGUI_FCV2_SI",						"HMRCF/MR_DIS_TABTITLE_FCV2"},
		{"ACT_OLDGUI_PAIROPE_CA",					"HORC/GuidstrPairOperation"},
		{"ACT_OLDGUI_RCUOPE_CA",					"HORC/GuidstrRCUOperationTitle"},
		{"ACT_OLDGUI_USAGEMON_CA",					"HORC/GuidstrUsageMonitor"},
		{"ACT_OLDGUI_HISTORY_CA",					"HORC/GuidstrHistOperation"},
		{"ACT_OLDGUI_SYSTEMOPTION_CA",				"HORC/GuidstrOtherOperation"},
		{"ACT_OLDGUI_QUORUMDISK_CA",				"HORC/GuidstrLockVolumeOperation"},
		{"ACT_OLDGUI_JOURNALOPE_CAJ",				"HUR/JNLTAB_TABTOPTITLE"},
		{"ACT_OLDGUI_PAIROPE_CAJ",					"HUR/PAIRTAB_TABTOPTITLE"},
		{"ACT_OLDGUI_DKCOPE_CAJ",					"HUR/DKCTAB_TABTOPTITLE"},
		{"ACT_OLDGUI_USAGEMON_CAJ",					"HUR/USG_TAB"},
		{"ACT_OLDGUI_HISTORY_CAJ",					"HUR/HIST_TABTOPTITLE"},
		{"ACT_OLDGUI_OPTIONALOPE_CAJ",				"HUR/OPTTAB_TABTOPTITLE"},
		{"ACT_OLDGUI_PAIROPE_TC",					"HRC/GuidstrPairOperation"},
		{"ACT_OLDGUI_RCUOPE_TC",					"HRC/GuidstrRCUOperationTitle"},
		{"ACT_OLDGUI_USAGEMON_TC",					"HRC/GuidstrUsageMonitor"},
		{"ACT_OLDGUI_SCRIPTOPE_TC",					"HRC/GuidstrScriptOperation"},
		{"ACT_OLDGUI_HISTORY_TC",					"HRC/GuidstrHistOperation"},
		{"ACT_OLDGUI_SYSTEMOPTION_TC",				"HRC/GuidstrOtherOperation"},
		{"ACT_OLDGUI_JOURNALOPE_UR",				"HURMF/JNLTAB_TABTOPTITLE"},
		{"ACT_OLDGUI_PAIROPE_UR",					"HURMF/PAIRTAB_TABTOPTITLE"},
		{"ACT_OLDGUI_DKCOPE_UR",					"HURMF/DKCTAB_TABTOPTITLE"},
		{"ACT_OLDGUI_USAGEMON_UR",					"HURMF/USG_TAB"},
		{"ACT_OLDGUI_HISTORY_UR",					"HURMF/HIST_TABTOPTITLE"},
		{"ACT_OLDGUI_OPTIONALOPE_UR",				"HURMF/OPTTAB_TABTOPTITLE"},
		{"ACT_OLDGUI_EXCTGOPE_UR",					"HURMF/ECTGTAB_TABTOPTITLE"},
		{"ACT_OLDGUI_COMPATIBLEPAV",				"HPAV/TabLabel"},
		{"ACT_OLDGUI_XRC",							"XRC/TAB_TITLE"},
		{"ACT_VMMANUALPLAN",						"PerformanceManagement/TabTitle"},
		{"ACT_VMAUTOPLAN",							"PerformanceManagement/TabTitle"},
		{"ACT_VMATTRIBUTE",							"PerformanceManagement/TabTitle"},
		{"ACT_VMHISTORY",							"PerformanceManagement/TabTitle"},
		{"ACT_OLDGUI_DATARETENTION",				"LDEV Guard/STRING_TTL_OPPTABTITLE"},
		{"ACT_OLDGUI_CACHERESIDENCY",				"DCR/DCRTab"},
		{"ACT_OLDGUI_CONFIGFILELOADER",				"SPREAD/SpreadTab"},
		{"ACT_SYSLOG",								"Security/SyslogTab"},
		{"ACT_AUDITTRANSFER",						"Security/FTPTab"},
		{"ACT_AUDITSETTING",						"Security/AuditSetTab"},
		{"ACT_LOGINMNGR",							"Security/LoginCautionTab"},
		{"ACT_OLDGUI_LICENSEKEY",					"Install/PPKeyTab"},
		{"ACT_OLDGUI_SNMPINFO",						"Install/IPSecurityTab"},
		{"ACT_OLDGUI_PARTITION",					"Install/PRMTab"},
		{"ACT_OLDGUI_EMAIL",						"Email/WindowTabLabel"},
		{"ACT_OLDGUI_VOLUMESECURITY",				"LdSec/DSEC_MN_LBL_TITLE"},
		{"ACT_OLDGUI_VOLUMERETENTION",				"LDEV Guard/STRING_TTL_PPTABTITLE"},
		{"ACT_OLDGUI_PPC",							"ServerPriorityManager/TabTitle"},
	};

	/**
	 * Maps the session's language type to the numeric code sent to the client and set on the
	 * session object; getLangType returns 0 for any value not listed here.
	 */
	private String[][] langCnvList = {
	//	LangType
		{"AUTO", "0"},
		{"EN", "1"},
		{"JA", "2"},
	};

	private static String SEPARATOR = "/";
	/**
	 * Host used in both RMI lookup URLs, so the servers are always looked up on this fixed host,
	 * never on the client's.
	 */
	private static String SN_RMI_SERVER_ADDRESS = "127.0.0.1";
	/**
	 * Parsed to an int in negotiateRMI and passed to setUserIDSx as the SLPR number.
	 */
	private static String SN_SLPRID_ALL = "65535";

	// no access rights
	private static String SN_NO_PERMISSION =	"00000000000000000000000000000000" +
														"00000000000000000000000000000000" +
														"00000000000000000000000000000000" +
														"00000000000000000000000000000000";
	/**
	 * Passed to negotiateRMI as the start mode of the session object.
	 */
	private static int SN_MODE = 0;
	/**
	 * Prefix of the one-time user name; getExecAppInfo appends a random number from 0 to 999999
	 * with no padding, so a draw of 42 gives "HTNM42".
	 */
	private static String SN_USRNAME_HEADER = "HTNM";
	/**
	 * Only the length of this value is read, by createOneTimePassword, to size each one-time
	 * password.
	 */
	private static String SN_PASSWD = "hdvmPassword";
	/**
	 * Shared generator for both the user-name suffix and the password characters.
	 */
	private static final SecureRandom RANDOM = new SecureRandom();

	//Connection Method (java or ActiveX)
	public static String SN_RMI_PROTOCOL = "rmi://";
	public static int SN_COMBINATION = 1; // 1:Java Mode

	// ---------------------------
	// Variables for Java Applet
	// ---------------------------
	private static String bindName = "";
	/**
	 * Static, so shared by every instance: negotiateRMI writes the public registry port and the
	 * bind name here during a lookup, and getExecAppInfo copies them into the result after that
	 * call; if a lookup fails, the result carries whatever an earlier call left, or the initial
	 * empty strings.
	 */
	private static String portNum  = "";








	/********************************************************************/
	//		interface rnethod
	/********************************************************************/
	@Override
	public HashMap<String, Object> getExecAppInfo(String app) {

		getLogger().info(LOG_FUNCTION, LOG_TITLE, "getAppInfo", "start:" + app);

		// get TABID
		HashMap<String, Object> map = null;
		// An unknown action ID gives null here, and the method then returns null without
		// contacting the server.
		String tabID = getTabID(app);
		if(tabID != null) {
			getLogger().trace(LOG_FUNCTION, LOG_TITLE, "getAppInfo", "Success:" + app + "->" + tabID);

			String hdvmUserName = clsAppCtrl.getUserSession().getUserName();
			// A new password and user name are made on each call, so every launch registers a
			// separate one-time login.
			String hdvmPassword = createOneTimePassword();
			int ran = RANDOM.nextInt(1000000);
			String rnd = Integer.toString(ran);
			String oneTimeUserName = SN_USRNAME_HEADER + rnd;
						
			// When the session has no role data, both permission strings keep the no-permission
			// value and the resource group stays an empty 1024-bit set.
			String writePermission = SN_NO_PERMISSION;
			String readPermission  = SN_NO_PERMISSION;
			BitSet resourceGroup = new BitSet(1024);
			resourceGroup.clear();
			
			SJbaseUserSession session = clsAppCtrl.getUserSession();
			SJcRoleResourceContainer roleResource = session.getRoleResourceInfo();
			if (roleResource!=null){
				String roleResourceStr = roleResource.getAllAuthBit();
				// The converter's result holds read permission at index 0 and write at index 1;
				// negotiateRMI takes write before read, so the two must not be swapped in the
				// call.
				String[] permission = SJcSNAuthBitUty.getAuthBitSN2toSN(roleResourceStr);
				readPermission  = permission[0];
				writePermission = permission[1];
				boolean[] resourceGroupH = roleResource.getResourceGroup();
				// Converts the per-group boolean flags to bits, replacing the empty set created
				// above.
				resourceGroup = SJcBitSetUty.booolean2bitset(resourceGroupH);
			}
			
			// call RMI (access RC manager)
			negotiateRMI(SN_RMI_SERVER_ADDRESS, SN_SLPRID_ALL, oneTimeUserName, hdvmPassword,
					hdvmUserName, tabID, writePermission, readPermission, resourceGroup, SN_MODE);

			// Set start command
			String ipFromClient = "";
			// negotiateRMI catches and logs its own failures, so the map below is built even when
			// registration failed; the client IP is filled in only for the "SVP" login type, and
			// stays empty for other types or if reading it throws.
			try{
				String loginType = session.getLoginType();				
				if ("SVP".equals(loginType)){
					ipFromClient = SJcSessionUty.getIPAddress(session);
				}
			}catch (Exception ex){
				ex.printStackTrace();
			}
			map =new HashMap<String, Object>();
			clsAppCtrl.getUserSession().getHttpSession();
			// Both URLs share this context, built from the base head and the DKC root name.
			String szContext = SJappDefConst.URL_BASEHEAD + SJcEnvUty.getDkcRootName();
			String startURL = szContext + SEPARATOR + START_URL;
			String liveURL = szContext + SEPARATOR + LIVE_URL;

			map.put(SJappDefConst.SVP_APP_APPID, app);
			// The global ID is the session ID, the same value negotiateRMI sets on the session
			// object.
			map.put(SJappDefConst.SVP_APP_GLOBALID, clsAppCtrl.getUserSession().getSessionID());
			map.put(SJappDefConst.SVP_APP_START_URL, startURL);
			map.put(SJappDefConst.SVP_APP_LIVE_URL, liveURL);
			// Each result gets a new random ticket ID.
			map.put(SJappDefConst.SVP_APP_TICKETID, UUID.randomUUID().toString());

			map.put(SJappDefConst.SN_USER_ID, oneTimeUserName);					// DKCUserID
			map.put(SJappDefConst.SN_ONE_PASS, hdvmPassword);					// DKCPass
			map.put(SJappDefConst.SN_LANG, Integer.toString(getLangType()));	// lang
			map.put(SJappDefConst.SN_COMBINATION, Integer.toString(SN_COMBINATION));	// combination
			map.put(SJappDefConst.SVP_APP_SYNCEND, SJappDefConst.SVP_SYNCEND_END);

			// portNum and bindName hold what the negotiateRMI call above stored when its lookups
			// succeeded.
			map.put(SJappDefConst.RSDJAVAY, ipFromClient);
			map.put(SJappDefConst.RSDJAVAPO, portNum);
			map.put(SJappDefConst.RSDJAVABN, bindName);
		}
		else {
			getLogger().info(LOG_FUNCTION, LOG_TITLE, "getAppInfo", "Faiire:" + app);
		}
		getLogger().info(LOG_FUNCTION, LOG_TITLE, "getAppInfo", "end:" + app);
		// Null only when the action ID has no tab ID.
		return map;
	}

	/**
	 * Stores the controller; it must be called before getExecAppInfo, getLangType or anything that
	 * logs.
	 */
	@Override
	public void initialize(SJapcAppControl cls) {
		// keep SJapcAppControl
		this.clsAppCtrl = cls;
	}









	/********************************************************************/
	//		public rnethod
	/********************************************************************/
	public String getTabID(String actionID) {
		// Linear scan: "ACT_EXPANDLDEV" gives "LUSE/LUSETab", and a null or unknown action ID
		// gives null, since equals on a table entry returns false for null.
		String tabID = null;

		for (int i=0; i<systems.length; i++){
			if (systems[i][0].equals(actionID)){
				tabID = systems[i][1];
				break;
			}
		}
		return tabID;
	}

	/**
	 * Returns the code of the first row whose name equals the session's language type: "EN" gives
	 * 1, "JA" gives 2, and null, lower-case or unlisted values give 0, the same as "AUTO".
	 */
	public int getLangType (){
		int result = 0;
		String lang_s = clsAppCtrl.getUserSession().getLanguageType();
		for (int i=0; i < langCnvList.length; i++){
			if (langCnvList[i][0].equals(lang_s)){
				result = Integer.parseInt(langCnvList[i][1]);
				break;
			}
		}
		return result;
	}










	/********************************************************************/
	//		private rnethod
	/********************************************************************/
	private void negotiateRMI(String str_ipaddress, String strslpr, String str_userid, String str_password,
					String strHDvMUser, String starttab, String strWritePermission, String strPermission,
					BitSet resourceGroup, int startmode) {

		// The outer catch covers failures while building the session object, such as the cast of
		// the user session for the password; the inner catches cover the server calls. Either way
		// the error is logged and the method returns normally.
		try {

			getLogger().info(LOG_FUNCTION, LOG_TITLE, "negotiateRMI", "Start User:" + str_userid + " RUser:" + strHDvMUser + " TABID" + starttab );

			/*
				MX Image NW Server IMG SET
			*/
			String[] M_img = new String[3];
			// Three empty image URLs are sent unless the auth object carries an IMAGE_URL entry,
			// which replaces them with an array of whatever length it holds.
			M_img[0] = new String("");
			M_img[1] = new String("");
			M_img[2] = new String("");
			HashMap authObject = null;

			try {
				SJbaseUserSession session = clsAppCtrl.getUserSession();
				authObject = session.getAuthObject();

				String key = "IMAGE_URL";

				if ((authObject != null) && (authObject.containsKey(key))) {
						// The entry must be an Object[] whose elements are strings; otherwise the
						// cast or toArray throws and the three empty defaults are kept.
						Object[] obj = (Object[])authObject.get(key);
						ArrayList al =
							new ArrayList(Arrays.asList(obj));
						M_img = (String[])al.toArray(new String[0]);
				}
			}
			catch (Exception ex) {
				ex.printStackTrace();
			}

			// Stays 0 if the session cannot supply its identification ID.
			int usrIdentifyID = 0;
			try {
				SJbaseUserSession session = clsAppCtrl.getUserSession();
				usrIdentifyID = session.getSessionIdentificationID();
			}
			catch(Exception ex) {
				ex.printStackTrace();
			}

			/*
				Java/ActiveX Switch Object append
			*/
			HashMap authObject2SN = null;
			if (authObject != null) {
				// The clone is a new map, so the keys added below do not appear in the session's
				// own auth object.
				authObject2SN = (HashMap)authObject.clone();
			}
			else {
				authObject2SN = new HashMap();
			}

			// Version and model are joined as strings here; the numeric Model sent to the server
			// below takes the model from SJsncProductModelUty instead of SJcProductUty.
			authObject2SN.put(SJappDefConst.RSDJAVAMD, SJsncVersionCheckUty.getVersion() + SJcProductUty.getModel());
			authObject2SN.put(SJappDefConst.RSDJAVASE, SJcProductUty.getSerialNumber());
			authObject2SN.put(SJappDefConst.RSDJAVAUR, clsAppCtrl.getUserSession().getUserName());
			authObject2SN.put(SJappDefConst.PRDR, ((SJbaseUserSessionInterfaceInternal)clsAppCtrl.getUserSession()).getPassword());

			// Carries the one-time login, permissions, start tab, image URLs and the extended user
			// map; setUserIDSx receives it together with the one-time credentials.
			HDvMSessionObjectEx hdvmObject = new HDvMSessionObjectEx();
			hdvmObject.setStrHDvMUserName(strHDvMUser);
			hdvmObject.setStrUserID(str_userid);
			hdvmObject.setStrPassword(str_password);
			hdvmObject.setStrAuditUser(strHDvMUser);  // auditlog user - multi audit log
			hdvmObject.setILang(getLangType());
			hdvmObject.setStrStartTab(starttab);
			hdvmObject.setStrPermission(strPermission);
			hdvmObject.setStrWritePermission(strWritePermission);
			hdvmObject.setBtResourceID(resourceGroup);
			hdvmObject.setIStartMode(startmode);
			hdvmObject.setStrIMG(M_img);
			hdvmObject.setIConnectionID(usrIdentifyID);
			hdvmObject.setMapHDvMUserInfo(authObject2SN);

			hdvmObject.setStrGlblSessionID(clsAppCtrl.getUserSession().getSessionID());

			try{
	
				/***** RSDjava *****/
	
				String sEnvPath = SJcEnvUty.getCmnBasePath() + "dkcman\\cnf\\env.properties";
				// The stream is not closed if load throws.
				// the path is written with '\\' separators: open it with this system's separator
				FileInputStream StreamEnv = new FileInputStream(sEnvPath.replace('\\', java.io.File.separatorChar));

				Properties PrptEnv = new Properties();
				PrptEnv.load(StreamEnv);
				// The private port is used for both lookups, while the public port is kept in
				// portNum for the client.
				String sPortNo = PrptEnv.getProperty("com.elbelio.lanvivan.registry.privateport");
				portNum = PrptEnv.getProperty("com.elbelio.lanvivan.registry.publicport");
				StreamEnv.close();
	
				// First lookup: asks the supervisor server, by model and serial number, for the
				// bind name of the control object.
				SanRemote rmiObjKV = (SanRemote)Naming.lookup(SN_RMI_PROTOCOL + str_ipaddress + ":" + sPortNo + "/com.elbelio.lanvivan.rmi.supervisor.rmiserver");
				SanData m_generalParam = rmiObjKV.newData("GeneralParameter");
				m_generalParam.newObj("ClientInfo").putString("HostName", "localhost");
				SanRequest sanReq = rmiObjKV.newRequest(m_generalParam, "SANreadStorageManagementServer");
				// Model is the version digits followed by the product model digits, parsed as one
				// int; a non-numeric version, model or serial number throws NumberFormatException,
				// which the generic catch below logs.
				int model = Integer.parseInt(SJsncVersionCheckUty.getVersion() + SJsncProductModelUty.getProductModel());
				int serialNum = Integer.parseInt(SJcProductUty.getSerialNumber());
				sanReq.putInt("Model", model);
				sanReq.putInt("SerialNumber", serialNum);
				SanResponse sanRes = rmiObjKV.invoke(m_generalParam, sanReq);
				String strRmiBindName	= sanRes.getString("RmiControlObjBindName");
	
				String connUrl = SN_RMI_PROTOCOL + str_ipaddress + ":" + sPortNo + "/" + strRmiBindName;

				String connectLog =
					"URL:"            + connUrl + " " +
					"privateport:"    + sPortNo + " " +
					"publicport:"     + portNum + " " +
					"BindName:"       + strRmiBindName + " " +
					"Model:"          + model + " " +
					"SerialNum:"      + serialNum;
				// bindName is stored before the second lookup, so it keeps this value even if that
				// lookup or setUserIDSx fails.
				bindName = strRmiBindName;
				getLogger().info(LOG_FUNCTION, LOG_TITLE, "ConnectOldRMI", connectLog);

				// Second lookup, at the same host and private port, under the bind name the server
				// returned.
				RmiControlObj rmicontrolobj = (RmiControlObj)Naming.lookup(connUrl);
				getLogger().info(LOG_FUNCTION, LOG_TITLE, "Naming Lookup END", connUrl);
				int slprno = Integer.valueOf(strslpr);
				getLogger().info(LOG_FUNCTION, LOG_TITLE, "setUserIDSx START", "[User:" + str_userid + " SLPR:" + slprno  + "]");
				// Registers the one-time user and password with the SLPR number, which is 65535
				// here because getExecAppInfo passes SN_SLPRID_ALL.
				rmicontrolobj.setUserIDSx(str_userid, str_password, slprno, hdvmObject);
				getLogger().info(LOG_FUNCTION, LOG_TITLE, "setUserIDSx END"  , "[User:" + str_userid + " SLPR:" + slprno  + "]");
				
			} catch (RmiException sanRmiEx) {
				// For an RmiException the error code, error data and English message are logged;
				// lookup, parse and other failures fall through to the next catch.
				getLogger().error(LOG_FUNCTION, LOG_TITLE, "Connection_RMI", "Failure: " + sanRmiEx.nErrCode + "-" + sanRmiEx.nErrData + sanRmiEx.getErrMsgEn(), sanRmiEx);
			} catch (Exception exception2) {
				getLogger().error(LOG_FUNCTION, LOG_TITLE, "Connection_RMI", "Failure", exception2);
			}
		} catch (Exception sanRmiEx) {
			getLogger().error(LOG_FUNCTION, "negotiateRMI", "Failure", "", sanRmiEx);
		}

		getLogger().info(LOG_FUNCTION, LOG_TITLE, "negotiateRMI", "end");
	}


	/**
	 * Creates a random password of the same length as SN_PASSWD for a one-time user.
	 */
	private static String createOneTimePassword() {
		String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
		StringBuilder sb = new StringBuilder();
		// Each character is drawn uniformly from the 62 letters and digits, and the loop runs once
		// per character of SN_PASSWD, so every password is 12 characters long.
		for (int i = 0; i < SN_PASSWD.length(); i++) {
			sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
		}
		return sb.toString();
	}

	/**
	 * Goes through the controller's session, so calling it before initialize throws
	 * NullPointerException.
	 */
	private SJcLoggerInterface getLogger(){
		return clsAppCtrl.getUserSession().getLogger();
	}

}
