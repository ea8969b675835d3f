/*
 * Servlet that logs out one user session, named by the GID parameter, and only for requests from
 * the host itself. doGet hands every request to doPost. doPost sends 403 to any other remote
 * address and 404 when GID is missing. Otherwise it looks the session up in the singleton user
 * session manager and prints one plain result: Logout_Already when no session has that ID,
 * Logout_Success once logout returns, or Logout_Failure when the manager is absent or logout
 * throws SJcException.
 */
package lanvivan.sn2.servlet;

import java.io.IOException;
import java.net.InetAddress;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import lanvivan.sn2.base.session.SJbaseUserSessionManager;
import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.com.utility.SJcSingletonManagerUty;
import lanvivan.sn2.com.utility.SJcSystemUty;

/**
 * <p>
 * 指定されたユーザセッションをユーザセッションマネージャからログアウトさせるサーブレット
 * </p>
 * 
 */
public class SJsvlDelUserSessionServlet extends HttpServlet {
	
	/** ログファイル出力時に使用する */
	private final String  LOG_FUNCTION = "DelUserSession";
	private final String  LOG_TITLE = this.getClass().getSimpleName();
	
	/** エンコード設定用の定数 */
	private final String ENCODE_UTF8 = "UTF-8";
	
	/** パラメータ値取得用の定数 */
	private final String KEY_GID = "GID";
	
	/** ログアウト結果を表す定数 */
	private final String LOGOUT_ALREADY = "Logout_Already";
	private final String LOGOUT_SUCCESS = "Logout_Success";
	private final String LOGOUT_FAILURE = "Logout_Failure";

	/** ロガー */
	private SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();


	/**
	 * GETリクエストはdoPostに委譲する。
	 */
	public void doGet(HttpServletRequest req, HttpServletResponse resp)
			throws ServletException, IOException {
		String LOG_SUBTITLE = "doGet";
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		doPost(req, resp);

		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
	}

	/**
	 * 自サーバからのリクエストに対し、GIDで指定されたユーザセッションをログアウトさせ、
	 * ログアウト結果の文字列を出力する。
	 */
	public void doPost(HttpServletRequest req, HttpServletResponse resp)
			throws ServletException, IOException {
		String LOG_SUBTITLE = "doPost";
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");
		
		//リクエストからIPアドレスを取得
		InetAddress ipAddress = InetAddress.getByName(req.getRemoteAddr());
		//Localhostからのアクセスかどうかをチェック
		if (!SJcSystemUty.chkIP_Myself(ipAddress)) {
	        // 403 Forbidden
	        resp.sendError(403);			
			
			return ;
		}
		
		String logoutResult = null;
        // Set before getParameter so the GID value is decoded as UTF-8.
        req.setCharacterEncoding(ENCODE_UTF8);

        //リクエストから、ユーザセッションID(つまりGlobalSessionId)を取得
        String globalSessionId = req.getParameter(KEY_GID);
        // Only a missing parameter gets 404; an empty GID still goes through the lookup and
        // normally ends as Logout_Already.
        if (null == globalSessionId) {
        	STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "globalSessionId : " + globalSessionId );
        	resp.sendError(HttpServletResponse.SC_NOT_FOUND);
        	return;
        }
        
        // ユーザセッションマネージャを取得
        SJbaseUserSessionManager sessionManager 
        	= (SJbaseUserSessionManager) SJcSingletonManagerUty.getSingleton(SJbaseUserSessionManager.class);
        
		if (null == sessionManager) {
        	//ユーザセッションマネージャがなければ、ログアウト失敗
			logoutResult = LOGOUT_FAILURE;
			
		}else{

			//globalSesionIdを元にユーザセッションインタフェースを取得。
			SJbaseUserSessionInterface userSession 
					= sessionManager.getUserSession(globalSessionId);
			
			// The lookup happens before logout, so an ID the manager no longer holds is reported
			// as already logged out rather than as a failure.
			if (null == userSession) {
				//ユーザセッションIDを持つユーザセッションインタフェースが
				//すでにマネージャ内に無いわけなので、すでに削除されている。
				logoutResult = LOGOUT_ALREADY;
				
			}else{
				//ログアウト処理
				try {
					sessionManager.logout(globalSessionId);
					logoutResult = LOGOUT_SUCCESS;
					
				} catch (SJcException e) {
					STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Failed to logout.", e);
					logoutResult = LOGOUT_FAILURE;
				}
			}
		}
		
		// Set before getWriter so the result string is written in UTF-8. No content type is set
		// here, unlike in the status servlet.
		resp.setCharacterEncoding(ENCODE_UTF8);
		resp.getWriter().print(logoutResult);

		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. -return : " + logoutResult );
	}

}
