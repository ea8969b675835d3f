/*
 * Audit logger bound to one user session. init stores the session and takes its session ID, or a
 * random UUID without dashes when the session has none. login and logout build a LOGIN or LOGOUT
 * record whose result is Success or Error, and putLog handles other records. All three add user,
 * host, log ID and interface type to the container's additional info before the base putLog prints
 * it. That info is added only once init has set userSession.
 */
package lanvivan.sn2.com.utility.Logger;

import java.util.HashMap;
import java.util.UUID;

import lanvivan.sn2.base.session.SJbaseUserSession;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.Logger.inf.SJcAuditLogElementContainerInterface;
import lanvivan.sn2.com.utility.SJcSessionUty;

public class SJcAuditLoggerSN2 extends SJcAuditLogger {
	/**
	 * Null until init runs; while it is null, setAdditionalInfo leaves containers untouched.
	 */
	protected SJbaseUserSession userSession = null;

	private final String OPE_NAME_LOGIN = "Login";
	private final String OPE_NAME_LOGOUT = "Logout";

	private static final String LOG_FUNCTION = "SJcAuditLoggerSN2";
	private static final String LOG_TITLE = SJcAuditLoggerSN2.class.getSimpleName();
	
	private static final int ADT_EXD_RMIAP = 4;
	private static final int ADT_EXD_SVP = 5;
	private static final String ADD_INFO_LOGID_DEFAULT = "0";

	public SJcAuditLoggerSN2() {
		super();
	}

	public void init(SJbaseUserSession us) {
		final String LOG_SUBTITLE = "init";
		logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. " + " - us:" + us);
		userSession = us;
		glSessionId = userSession.getSessionID();
		if (glSessionId == null || glSessionId.trim().equals("")) {
			// ログイン前IDを作成
			UUID uid = UUID.randomUUID();
			// A UUID string has 36 characters including four dashes, so removing them leaves 32
			// hex digits.
			glSessionId = uid.toString().replace("-","");
		}
		logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. " + " ");
	}

	public void login(SJcException ex) {
		final String LOG_SUBTITLE = "login";
		logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. " + "- ex:" + ex);

		SJcAuditLogElemCon aLogElem = new SJcAuditLogElemCon();
		aLogElem.setFunctionName("LOGIN");
		aLogElem.setOperationName(OPE_NAME_LOGIN);
		aLogElem.setOperationParameter("");
		// A null exception means the operation succeeded; otherwise the exception's message
		// becomes the error code.
		if (ex == null) {
			// ログイン処理が成功の場合
			aLogElem.setOperationResult("Success");
			aLogElem.setOperationErrorCode(null);
		} else {
			// ログイン処理が失敗の場合
			aLogElem.setOperationResult("Error");
			aLogElem.setOperationErrorCode(ex.getMsg());
		}

		// 付加情報追加
		setAdditionalInfo(aLogElem);

		// Calls the base putLog directly, because this class's putLog would run setAdditionalInfo
		// a second time.
		super.putLog(aLogElem);

		logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. " + " ");
	}

	public void logout(SJcException ex) {
		final String LOG_SUBTITLE = "logout";
		logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. " + "- ex:" + ex);

		SJcAuditLogElemCon aLogElem = new SJcAuditLogElemCon();
		aLogElem.setFunctionName("LOGOUT");
		aLogElem.setOperationName(OPE_NAME_LOGOUT);
		aLogElem.setOperationParameter("");
		if (ex == null) {
			// ログアウト処理が成功した場合
			aLogElem.setOperationResult("Success");
			aLogElem.setOperationErrorCode(null);
		} else {
			// ログアウト処理が失敗の場合
			aLogElem.setOperationResult("Error");
			aLogElem.setOperationErrorCode(ex.getMsg());
		}

		// 付加情報追加
		setAdditionalInfo(aLogElem);

		super.putLog(aLogElem);
		logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. " + " ");
	}


	/**
	 * putLog()をOverride<br>
	 * putLog()呼び出し時に、追加情報の各要素が未設定の場合は、賦課する。
	 *
	 */
	public void putLog(SJcAuditLogElementContainerInterface ec) {
		// Runs before the base putLog so that the printer sees the filled-in keys.
		setAdditionalInfo(ec);
		super.putLog(ec);
	}


	/**
	 *  付加情報追加<br>
	 *  putLog()をOverrideした際に、追加情報項目のみ付加の処理が必要な場合にも使用
	 *
	 * @param ec 要素コンテナ
	 */
	private void setAdditionalInfo(SJcAuditLogElementContainerInterface ec) {
		if (null != userSession ) {
			HashMap<String, String> addinfo = ec.getAdditionalInfo();
			if (null == addinfo) {
				addinfo = new HashMap<String, String> ();
				// Attaches the new map to the container so the puts below reach the record.
				ec.setAdditionalInfo(addinfo);
			}
			// USER, HOST and EXTIF keep any value the caller has already set.
			if (! addinfo.containsKey("SN2_AUDITLOG_ADD_USER")) {
				addinfo.put("SN2_AUDITLOG_ADD_USER", userSession.getUserName());
			}
			if (! addinfo.containsKey("SN2_AUDITLOG_ADD_HOST")) {
				addinfo.put("SN2_AUDITLOG_ADD_HOST", SJcSessionUty.getIPAddress(userSession));
			}

			// ログIDの賦課(0 固定)
			if (addinfo.containsKey("SN2_AUDITLOG_ADD_LOGID")) {
				addinfo.remove("SN2_AUDITLOG_ADD_LOGID");
			}
			// Unlike the other keys, LOGID is always replaced, so any value the caller set becomes
			// 0.
			addinfo.put("SN2_AUDITLOG_ADD_LOGID", ADD_INFO_LOGID_DEFAULT);
			
			if(!addinfo.containsKey("SN2_AUDITLOG_ADD_EXTIF")) {
				// Needs a non-null login type; SVP gives 5, and any other type gives 4.
				if(userSession.getLoginType().equals("SVP")) {
					addinfo.put("SN2_AUDITLOG_ADD_EXTIF", String.valueOf(ADT_EXD_SVP));
				}else {
					addinfo.put("SN2_AUDITLOG_ADD_EXTIF", String.valueOf(ADT_EXD_RMIAP));
				}
			}
		}
	}


	
}
