/*
 * Servlet that answers only requests coming from the host itself and reports system startup
 * status. doGet hands every request to doPost, which sends 403 to any other remote address. With
 * no Type parameter, or any Type other than "xml", it prints one startup-status string. With Type
 * "xml" it builds a list of per-item status maps and an SVP-login flag, stores both as request
 * attributes and forwards to the status JSP. The data come from the singleton system manager and
 * user session manager. When a singleton is absent it falls back to STATUS_PRESTART, an empty list
 * or an empty login string.
 */
package lanvivan.sn2.servlet;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import lanvivan.sn2.base.session.SJbaseUserSessionManager;
import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.base.system.SJbaseSystemAgent;
import lanvivan.sn2.base.system.SJbaseSystemItem;
import lanvivan.sn2.base.system.SJbaseSystemManager;
import lanvivan.sn2.base.system.inf.SJbaseSystemStatusInterface;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.plugin.SJcPluginItem;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.com.utility.SJcSingletonManagerUty;
import lanvivan.sn2.com.utility.SJcStringUty;
import lanvivan.sn2.com.utility.SJcSystemUty;

/**
 * <p>
 * サーバステータスチェックのサーブレット
 * </p>
 * 
 */
public class SJsvlCheckServerStsServlet extends HttpServlet {
	
	/** ログファイル出力時に使用する */
	private final String  LOG_FUNCTION = "ServerStsCheck";
	/**
	 * getClass() is evaluated at run time, so a subclass would log under its own simple name.
	 */
	private final String  LOG_TITLE = this.getClass().getSimpleName();
	
	/** エンコード設定用の定数 */
	private final String ENCODE_UTF8 = "UTF-8";

	/** システム状態を表す定数 */
	private final String SYSTEM_PRESTART = "STATUS_PRESTART";
	/**
	 * Together with SYSTEM_PRESTART, these are the strings getStartupStatusString returns for
	 * startup codes -1 to 2. SYSTEM_PRESTART also covers unknown codes and a missing system
	 * manager.
	 */
	private final String SYSTEM_ALLGREEN = "STATUS_ALLGREEN";
	private final String SYSTEM_RESTRICTED = "STATUS_RESTRICTED";
	private final String SYSTEM_STARTEXEC = "STATUS_STARTEXEC";
	
	/** フェーズ状態を表す定数 */
	private final String PRESTART = "PRESTART";
	/**
	 * Phase names for codes 1 to 4. PRESTART is used for code 0, for unknown codes and for items
	 * without an agent.
	 */
	private final String START = "START";
	private final String ALREADY = "ALREADY";
	private final String STOP = "STOP";
	private final String STOPEND = "STOPEND";
	
	/** 入力パラメータのうちタイプ */
	private final String KEY_INPUTPRM_TYPE = "Type";
	
	/** システム状態XMLにて使用。 */
	private final String KEY_ESSENTIAL = "essential";
	/**
	 * Keys of each per-item map stored in the stsList attribute. Every value is a String, so
	 * booleans appear as "true" or "false".
	 */
	private final String KEY_NAME = "name";
	private final String KEY_PHASE = "phase";
	private final String KEY_FATAL = "fatal";
	private final String KEY_RETRY = "retry";
	private final String KEY_ERRORCODE = "errorcode";
	
	/** requestに格納する時に使用。 */
	private final String PARAM_STSLIST = "stsList";
	
	/** SVPログイン有無を表すリクエスト属性*/
	private final String PARAM_LOGIN_STSLIST = "svpLoginSts";
	
	/** フォワード先jsp */
	private final String FORWARD_JSP = "/jsp/SJsvlSystemStatusView.jsp";
	
	/** システム状態XMLにて使用 */
	private final String MODE_XML = "xml";
	
	/** ロガー */
	private SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger("SN_System.log");


	/**
	 * GETリクエストはdoPostに委譲する。
	 */
	public void doGet(HttpServletRequest req, HttpServletResponse resp)
			throws ServletException, IOException {
		String LOG_SUBTITLE = "doGet";
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		doPost(req, resp);

		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
	}

	/**
	 * 自サーバからのリクエストに対し、システム状態を返す。
	 * Typeが"xml"の場合は各システム状態とSVPログイン有無をrequestに格納してjspへフォワードし、
	 * それ以外の場合は現在のシステム状態の文字列を出力する。
	 */
	public void doPost(HttpServletRequest req, HttpServletResponse resp)
		throws ServletException, IOException {
		String LOG_SUBTITLE = "doPost";
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");
		
		//リクエストからIPアドレスを取得
		InetAddress ipAddress = InetAddress.getByName(req.getRemoteAddr());
	    //Localhostからのアクセスかどうかをチェック
		if (!SJcSystemUty.chkIP_Myself(ipAddress)) {
	        // 403 Forbidden
	        resp.sendError(403);			
			
			// Returning right after sendError keeps any status text from being written to a
			// response that is already an error.
			return ;
		}
        // Set before the first getParameter call, because the request encoding only affects
        // parameter decoding if it is set before parameters are read.
        req.setCharacterEncoding(ENCODE_UTF8);

        //呼び出しタイプを取得
        String mode = req.getParameter(KEY_INPUTPRM_TYPE);
        // mode may be null here and is then logged as "Type : null".
        STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Type : " + mode);

        String systemSts = null;
        
        //Type指定無しの場合、現在のシステムのみ状態を出力する。
        if(mode == null){
			// This branch and the final else produce the same output; only "xml" selects the
			// forwarding path.
			systemSts = getSystemManagerSts();
	    	// The content type carries the charset and is set before getWriter, so the writer
	    	// encodes in UTF-8.
	    	resp.setContentType("text/html;charset=UTF-8");
	    	resp.getWriter().print(systemSts);
			
        }else if (mode.equals(MODE_XML)) {
        	//システム状態XMLに変換してrequestに格納し、フォワード
        	ArrayList<HashMap<String, String>> mapList = getAllSystemSts();
        	// Attributes are set before forward so the JSP can read them from the same request.
        	req.setAttribute(PARAM_STSLIST, mapList);
        	// This value is "true" or "false" only when a session list exists; otherwise it is the
        	// empty string.
        	String svpLoginSts = getSvpLoginSts();
        	req.setAttribute(PARAM_LOGIN_STSLIST, svpLoginSts);
        	
			ServletContext sc = getServletContext();
	        RequestDispatcher rd = sc.getRequestDispatcher(FORWARD_JSP);
	        // After forwarding, the JSP writes the response; this method writes nothing more to
	        // it.
	        rd.forward(req, resp);
			
		}else{
			//それ以外の場合、現在のシステムのみ状態を出力する。
			systemSts = getSystemManagerSts();
	    	resp.setContentType("text/html;charset=UTF-8");
	    	resp.getWriter().print(systemSts);
		}
        STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
	}

	/**
	 * 現在のシステム状態を表す文字列を返します。
	 */
	private String getSystemManagerSts() throws IOException {
		String LOG_SUBTITLE = "getSystemManagerSts";
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		// システムマネージャの状態を取得
		SJbaseSystemManager systemManager = (SJbaseSystemManager) SJcSingletonManagerUty
				.getSingleton(SJbaseSystemManager.class);
		// Default used when no SystemManager singleton is registered. Otherwise the manager's code
		// is translated, e.g. 1 becomes STATUS_RESTRICTED.
		String returnSts = SYSTEM_PRESTART;
		if (null != systemManager) {
			int startupStatus = systemManager.getStartupStatus();
			returnSts = getStartupStatusString(startupStatus);
		}
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
		
		return returnSts;
	}

	/**
	 * 各システム状態を取得し、XML出力用のデータリストを返す
	 */
	private ArrayList<HashMap<String, String>> getAllSystemSts() throws IOException {
		String LOG_SUBTITLE = "getAllSystemSts";
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		// System状態情報のリストの作成。
		ArrayList<HashMap<String, String>> mapList = new ArrayList<HashMap<String, String>>();
		// システムマネージャの状態を取得
		SJbaseSystemManager systemManager = (SJbaseSystemManager) SJcSingletonManagerUty
				.getSingleton(SJbaseSystemManager.class);

		// Without a manager or a plugin list, an empty list is returned and the JSP gets no
		// entries.
		if (null != systemManager) {
			List<SJcPluginItem> itemList = systemManager.getPluginItems();
			if (null != itemList) {
				Iterator<SJcPluginItem> iterator = itemList.listIterator();
				String logStr = "";
				while (iterator.hasNext()) {
					SJbaseSystemItem item = null;
					try {
						item = (SJbaseSystemItem) iterator.next();
					} catch (ClassCastException cce) {
						STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Item class is invald.", cce);
						// An item that is not a SJbaseSystemItem is logged and skipped, so it
						// produces no map and no log segment.
						continue;
					}

					boolean essential = item.isEssential();
					String name = nullToEmpty(item.getName());
					// A null name becomes "" first, then passes through filterEscape; the escaped
					// form is what is stored and logged.
					String systemName = SJcStringUty.filterEscape(name);

					SJbaseSystemAgent agent = item.getAgent();

					// 初期値を設定
					String phaseString = PRESTART;

					// Defaults kept when the item has no agent: phase PRESTART, fatal and retry
					// false, errorcode "".
					boolean fatal = false;
					boolean retry = false;
					SJcMessage error = null;
					String errorCode = "";

					if (null != agent) {
						SJbaseSystemStatusInterface systemStatus = agent.getStatus();
						int phase = systemStatus.getPhase();
						// phaseの状態を取得
						phaseString = getPhaseString(phase);
						fatal = systemStatus.isFatal();
						retry = systemStatus.isReqRetry();
						error = systemStatus.getErrorCode();
						// errorCodeを成型
						if (null != error) {
							// The code is the function ID and module ID joined directly, then a
							// hyphen, then the message ID. For example, function "F", module "M1"
							// and message "002" give "FM1-002".
							errorCode = error.getFunctionID() + error.getModuleID() + "-" + error.getMsgID();
						}
					}

					// XML用のデータを作成して格納。
					HashMap<String, String> map = new HashMap<String, String>();
					map.put(KEY_ESSENTIAL, String.valueOf(essential));
					map.put(KEY_NAME, systemName);
					map.put(KEY_PHASE, phaseString);
					map.put(KEY_FATAL, String.valueOf(fatal));
					map.put(KEY_RETRY, String.valueOf(retry));
					map.put(KEY_ERRORCODE, errorCode);
					mapList.add(map);
					// ログ出力
					logStr = logStr + "[" + systemName + ":"
									+ String.valueOf(essential) + ":"
									+ phaseString + ":"
									+ String.valueOf(fatal) + ":"
									+ String.valueOf(retry) + ":"
									+ errorCode + "]";
				}
				// One info line covers all items, each as
				// "[name:essential:phase:fatal:retry:errorcode]". With an empty plugin list the
				// line is empty.
				STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, logStr);
			}
		}
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
		
		return mapList;
	}
	/**
	 * SVPログイン有無取得し、セッションデータ有り無しのtrue,falseを返す
	 *
	 */
	private String getSvpLoginSts() {
		String LOG_SUBTITLE = "getSvpLoginSts";
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		// Stays "" when the session manager or its list is missing, so callers can tell that case
		// from "false".
		String strSvpLoginSts = "";
		// セッションマネージャの取得
		SJbaseUserSessionManager userSessionManager = (SJbaseUserSessionManager) SJcSingletonManagerUty
				.getSingleton(SJbaseUserSessionManager.class);

		if (null != userSessionManager) {
			// セッションリストの取得
			List<SJbaseUserSessionInterface> userSessionList 
				= userSessionManager.getAllUserSession();
			if (null != userSessionList) {
				String logStr = "";
				boolean svpLoginFlg = false;
				for(SJbaseUserSessionInterface userSession : userSessionList){
					if(userSession == null){
						continue;
					}
					// リストの中にセッションデータがあるか
					String strLoginType = userSession.getLoginType();
					// The search stops at the first session whose login type is exactly "SVP".
					// Null sessions and null login types are skipped.
					if(strLoginType != null && strLoginType.equals("SVP")){
						svpLoginFlg = true;
						break;
					}
				}
				//ログインフラグの返却
				strSvpLoginSts = String.valueOf(svpLoginFlg);
				logStr = logStr + "[" + strSvpLoginSts + "]";
				STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, logStr);
			}
		}
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
		
		return strSvpLoginSts;
	}

	/**
	 * 現在のシステム状態をStringで取得します。
	 */
	private String getStartupStatusString(int statusInt) {
		String LOG_SUBTITLE = "getStartupStatusString";
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. statusInt : " + statusInt);

		String statusString = null;
		// The mapping is -1 to PRESTART, 0 to ALLGREEN, 1 to RESTRICTED and 2 to STARTEXEC. Any
		// other value, such as 5, also gives STATUS_PRESTART.
		switch (statusInt) {
		case -1:
			statusString = SYSTEM_PRESTART;
			break;

		case 0:
			statusString = SYSTEM_ALLGREEN;
			break;

		case 1:
			statusString = SYSTEM_RESTRICTED;
			break;
			
		case 2:
			statusString = SYSTEM_STARTEXEC;
			break;

		default:
			statusString = SYSTEM_PRESTART;
		}
		
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. -return : " + statusString);
		return statusString;
	}
	
	/**
	 * フェーズの状態を文字列に変換します。
	 */
	private String getPhaseString(int phase) {
		String LOG_SUBTITLE = "getPhaseString";
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");
		
		String phaseString = null;
		
		// Unknown phase codes fall back to PRESTART, so in the output they look the same as phase
		// 0.
		switch (phase) {
		case 0:
			phaseString = PRESTART;
			break;
			
		case 1:
			phaseString = START;
			break;
			
		case 2:
			phaseString = ALREADY;
			break;
			
		case 3:
			phaseString = STOP;
			break;
			
		case 4:
			phaseString = STOPEND;
			break;
			
		default:
			phaseString = PRESTART;
			break;
		}
		
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. -return : " + phaseString);
		return phaseString;
	}

	/**
	 * Used for the item name so the name map entry is never null.
	 */
	private String nullToEmpty(String str) {
		if (str == null) {
			str = "";
		}
		return str;
	}
}
