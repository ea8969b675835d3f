package lanvivan.sn2.httpcli.request;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcWordUty;
import lanvivan.sn2.httpcli.com.SJhtclHttpCliUty;
import lanvivan.sn2.httpcli.com.SJhtclParameterUty;
import lanvivan.sn2.httpcli.request.inf.SJhtclRequestInterface;

/*****************************************************
 * SJhtclRequestLogout
 *
 * [Function]
 * HTTP CLI logout Request data-related processing
 *****************************************************/
public class SJhtclRequestLogout implements SJhtclRequestInterface {
	private static String LOG_FUNCTION = "HTTP_CLI";
	private static String LOG_TITLE = SJhtclRequestLogout.class.getSimpleName();
	/**
	 * Static but set by each constructor, so every instance shares one logger.
	 */
	private static SJcLoggerInterface htclLogger = null;

	public SJhtclRequestLogout(){
		htclLogger = SJhtclHttpCliUty.getHtclLogger();
	}

	/*****************************************************
	 * processRequest
	 *
	 * [Argument]
	 *  HttpServletRequest req
	 *
	 * [Return]
	 *  HashMap<String, Object> responseMap
	 *
	 * [Function]
	 *  process with request data (Override of SJhtclRequestInterface)
	 *****************************************************/
	@Override
	public HashMap<String, Object> processRequest(HttpServletRequest req) {
		String LOG_SUBTITLE = "processRequest";
		htclLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		HashMap<String, Object> responseMap = null;

		if(!checkParameters((Map) req.getParameterMap())){
			// Failed Parameter checking.
			responseMap = SJhtclHttpCliUty.getErrorMapBase("107003");
		}else{
			// get HTTP parameters
			String sessionId = req.getParameter("GlobalSessionID");

			// Logout failures are only logged, and the client still receives the normal logout
			// text, so logging out an unknown or expired session looks successful.
			try{
				// The logout ends the session.
				SJhtclHttpCliUty.getSessionManager().logout(sessionId);
			}catch(Throwable th){
				// Unexpected exception during logout.
				htclLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Failed to logout. -GlobalSessionID:" + sessionId, th);
			}
			// Sets the result text in the result Map.
			String result = SJcWordUty.getGuidanceInfo("EN").getGuidance("XPDT_CLI_LOGOUT_RESULT");
			responseMap = SJhtclHttpCliUty.getTextMap(result);
		}

		htclLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
		return responseMap;
	}

	/*****************************************************
	 * checkParameters
	 *
	 * [Argument]
	 *  Map<String, Object> map
	 *
	 * [Return]
	 *  boolean res
	 *
	 * [Function]
	 *  Parameter check method
	 *****************************************************/
	private boolean checkParameters(Map<String, Object> map){
		// Only checks that GlobalSessionID is present; whether the session exists is left to
		// logout.
		String LOG_SUBTITLE = "checkParameters";
		boolean res = true;

		if(map == null){
			htclLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "map is null.");
			res = false;
		}else if(SJhtclParameterUty.getStrFromMap(map, "GlobalSessionID") == null){
			htclLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "GlobalSessionID is null.");
			res = false;
		}
		return res;
	}
}
