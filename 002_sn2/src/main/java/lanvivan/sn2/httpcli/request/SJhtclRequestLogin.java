/*
 * Logs an HTTP CLI user in. The request must carry user and pass parameters, which go into a login
 * entry of type NOR with language EN together with the request itself. The session manager's login
 * then returns a session, and its global session ID is sent back in a session map. Missing
 * parameters give code 107003, a login SJcException gives an error map with its message, and any
 * other Throwable gives 107001.
 */
package lanvivan.sn2.httpcli.request;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import lanvivan.sn2.base.session.SJbaseLoginEntry;
import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.httpcli.com.SJhtclHttpCliUty;
import lanvivan.sn2.httpcli.com.SJhtclParameterUty;
import lanvivan.sn2.httpcli.request.inf.SJhtclRequestInterface;

/*****************************************************
 * SJhtclRequestLogin
 *
 * [Function]
 * HTTP CLI login Request data-related processing
 *****************************************************/
public class SJhtclRequestLogin implements SJhtclRequestInterface {
	private static final String LOG_FUNCTION = "HTTP_CLI";
	private static final String LOG_TITLE = SJhtclRequestLogin.class.getSimpleName();
	/**
	 * Shared by all instances and set again by each constructor.
	 */
	private static SJcLoggerInterface htclLogger = null;

	public SJhtclRequestLogin(){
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
		// Only the user name is logged here and on success; the password is never written to the
		// log.
		htclLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. -user:" + req.getParameter("user"));

		HashMap<String, Object> responseMap = new HashMap<String, Object>();

		// Parameters are checked before any login attempt, so a request missing user or pass never
		// reaches the session manager.
		if(!checkParameters((Map) req.getParameterMap())){
			// Parameter failed checking
			responseMap = SJhtclHttpCliUty.getErrorMapBase("107003");
		} else {
			// Set the parameters for LoginEntry.
			String userId = req.getParameter("user");
			String pass = req.getParameter("pass");

			SJbaseLoginEntry loginEntry = new SJbaseLoginEntry();
			loginEntry.setUserid(userId);
			loginEntry.setPassword(pass);
			loginEntry.setLoginType("NOR");
			loginEntry.setLang("EN");
			loginEntry.setHttpRequest(req);

			try{
				// Retrieve a session by calling the login API of the SessionManager
				SJbaseUserSessionInterface session =
						SJhtclHttpCliUty.getSessionManager().login(loginEntry);
				// The response is built from the new session's global session ID only.
				responseMap = SJhtclHttpCliUty.getSessionMap(session.getSessionID());

				htclLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "HTTP CLI user login succeed. -user:" + session.getUserName() + " -GlobalSessionID:" + session.getSessionID());

			}catch(SJcException sjce){	// Login failed
				htclLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Failed to login.");
				responseMap = SJhtclHttpCliUty.getErrorMap(sjce.getMsg());
			}catch(Throwable th){	// Unexpected exception
				// Throwable, not just Exception, is caught, so even errors end as the generic
				// 107001 map instead of escaping processRequest.
				htclLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Unknown error occurred.", th);
				responseMap = SJhtclHttpCliUty.getErrorMapBase("107001");
			}
		}

		htclLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
		return responseMap;
	}


	/*****************************************************
	 * checkParameters
	 *
	 * [Argument]
	 *  Map<String, Object> requestMap
	 *
	 * [Return]
	 *  boolean res
	 *
	 * [Function]
	 *  Parameter check method
	 *****************************************************/
	private boolean checkParameters(Map<String, Object> requestMap) {
		String LOG_SUBTITLE = "checkParameters";
		boolean res = true;

		// Checks run in order and stop at the first failure: a null map, then a missing user, then
		// a missing pass, each logged and giving false; for example, a request with user but no
		// pass passes the first two checks and fails the third.
		if(requestMap == null){
			// Failed to check because Request Map is null.
			htclLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "requestMap is null.");
			res = false;
		} else if(SJhtclParameterUty.getStrFromMap(requestMap, "user") == null) {
			htclLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Login parameter is invalid.");
			res = false;
		} else if(SJhtclParameterUty.getStrFromMap(requestMap, "pass") == null) {
			htclLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Login parameter is invalid.");
			res = false;
		}

		return res;
	}
}
