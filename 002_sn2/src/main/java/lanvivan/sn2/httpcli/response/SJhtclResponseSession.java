/*
 * Answers an HTTP client request with the global session string stored under "Session" in the
 * result map. The string is written as the whole body with content type "text/sessionid". If that
 * entry fails the check, the call is handed to SJhtclResponseError with code 107003 instead, which
 * writes its own body.
 */
package lanvivan.sn2.httpcli.response;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import lanvivan.session.common.SJsessionUty;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.httpcli.com.SJhtclHttpCliUty;
import lanvivan.sn2.httpcli.response.inf.SJhtclResponseInterface;

/**
 * セッション応答クラス<br>
 * 返却パラメータ<br>
 * 　・String Session グローバルセッション情報
 */
public class SJhtclResponseSession implements SJhtclResponseInterface  {

	private static final String LOG_FUNCTION = "HTTP_CLI";
	private static final String LOG_TITLE = SJhtclResponseSession.class.getSimpleName();

	/**
	 * Static and replaced on each construction, so flushResponse logs through whichever logger the
	 * latest instance fetched.
	 */
	private static SJcLoggerInterface htclLogger = null;

	/**
	 * ロガー取得用
	 */
	public SJhtclResponseSession() {
		htclLogger = SJhtclHttpCliUty.getHtclLogger();
	}

	@Override
	public void flushResponse(HttpServletRequest req, HttpServletResponse res, HashMap<String, Object> result) {
		
		final String LOG_SUBTITLE = "flushResponse";
		htclLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");
		
		if(!checkParamteres(result)) {
			HashMap<String, Object> errMap = SJhtclHttpCliUty.getErrorMapBase("107003");
			SJhtclResponseError errResCls = new SJhtclResponseError();
			errResCls.flushResponse(req, res, errMap);
			
		}else {
			
			// Set only on the success path, since the error response sets "text/error" itself.
			res.setContentType("text/sessionid");
			String sessionId = (String)result.get("Session");
			
			try {
				
				PrintWriter writer = res.getWriter();
				writer.print(sessionId);
				writer.flush();
				
			} catch (IOException e) {
				// Only logged: no body is sent, and the return skips the "End." line.
				htclLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Failed to get PrintWriter.");
				return;
			}
		}

		htclLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
	}

	private boolean checkParamteres(HashMap<String, Object> map) {
		final String LOG_SUBTITLE = "checkParamteres";

		boolean res = true;

		//{name, class, requierd}
		Object[][] checkArrays = new Object[][] {
			{"Session", String.class, true},
		};

		// Rows are {key, class, required}. The first failing row ends the loop and is the only one
		// logged.
		for(Object[] params:checkArrays) {

			if(!SJsessionUty.checkParameter(map, (String)params[0], (Class<?>)params[1], (Boolean)params[2])) {
				htclLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, params[0] + " is invalid.");
				res = false;
				break;
			}

		}

		return res;
	}

}
