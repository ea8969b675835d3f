/*
 * Forwards an HTTP CLI request to the caller's user session. It resolves the session from the
 * GlobalSessionID parameter, copies the request parameters with trimmed values, adds the client
 * version taken from User-Agent, and posts them under HttpCliExecute with the parameters stored at
 * RequestKey. The response map is the reply's ResponseKey entry, or an error map when the session
 * is missing or the post fails.
 */
package lanvivan.sn2.httpcli.request;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.controller.com.data.SJctrRequestDataObject;
import lanvivan.sn2.httpcli.com.SJhtclHttpCliUty;
import lanvivan.sn2.httpcli.com.SJhtclParameterUty;
import lanvivan.sn2.httpcli.request.inf.SJhtclRequestInterface;

/*****************************************************
 * SJhtclRequestBase
 *
 * [Function]
 * Base Class with HTTP CLI request Data
 *****************************************************/
public class SJhtclRequestBase implements SJhtclRequestInterface {
	private static final String LOG_FUNCTION = "HTTP_CLI";
	private static final String LOG_TITLE = SJhtclRequestBase.class.getSimpleName();
	/**
	 * Static and reassigned by every constructor call, so all instances and subclasses share one
	 * logger.
	 */
	protected static SJcLoggerInterface htclLogger = null;

	public SJhtclRequestBase(){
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

		// Gets the User Session and checks whether the session is valid.
		String sessionId = req.getParameter("GlobalSessionID");
		SJbaseUserSessionInterface session = SJhtclHttpCliUty.getUserSession(sessionId);
		if(session != null){
			// Stores the http parameters in the map and sets the User-Agent in raidinf-version.
			Map<String, Object> requestParams = new HashMap<String, Object>();
			requestParams.putAll(req.getParameterMap());
			// Each value becomes a one-element array holding the trimmed string; putting to keys
			// that already exist is not a structural change, so iterating keySet while calling put
			// does not fail.
			for(String key : requestParams.keySet()){
				String param = SJhtclParameterUty.getStrFromMap(requestParams, key);
				if(param != null){
					requestParams.put(key, new String[]{param.trim()});
				}
			}
			String raidinfVer = req.getHeader("User-Agent");
			// Stripping the CLI prefix leaves only the version text, stored as raidinf-version in
			// the same String[] form as the other parameters.
			raidinfVer = raidinfVer.replace("HSS-CLI/", "");
			requestParams.put("raidinf-version", new String[]{raidinfVer});

			// Sets the parameters in SJctrRequestDataObject and executes the post.
			SJctrRequestDataObject reqObj = new SJctrRequestDataObject();
			HashMap<String, Object> reqMap = reqObj.getDataMap();
			reqMap.put("RequestKey", requestParams);
			try{
				SJctrRequestDataObject resData = session.post("HttpCliExecute", reqObj);
				HashMap<String, Object> resMap = resData.getDataMap();
				// The reply must carry its result map under ResponseKey; the cast is unchecked.
				responseMap = (HashMap<String, Object>)resMap.get("ResponseKey");
			}catch(SJcException sjce){
				// An SJcException keeps its own message in the error map; any other exception maps
				// to code 107001, and a missing session to 107005.
				responseMap = SJhtclHttpCliUty.getErrorMap(sjce.getMsg());
			}catch(Exception e){
				htclLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Native exception occurred.", e);
				responseMap = SJhtclHttpCliUty.getErrorMapBase("107001");
			}
		}else{
			htclLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "User session is not found. -GlobalSessionID:" + sessionId);
			responseMap = SJhtclHttpCliUty.getErrorMapBase("107005");
		}

		htclLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
		return responseMap;
	}
}
