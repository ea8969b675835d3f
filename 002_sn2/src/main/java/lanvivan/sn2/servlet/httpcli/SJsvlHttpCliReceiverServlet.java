package lanvivan.sn2.servlet.httpcli;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.Servlet;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.httpcli.com.SJhtclHttpCliUty;
import lanvivan.sn2.httpcli.com.SJhtclParameterUty;
import lanvivan.sn2.httpcli.com.SJhtclPluginUty;
import lanvivan.sn2.httpcli.request.inf.SJhtclRequestInterface;
import lanvivan.sn2.httpcli.response.SJhtclResponseError;
import lanvivan.sn2.httpcli.response.inf.SJhtclResponseInterface;

/**
 * Servlet for HTTP CLI commands: only POST is served, and each request is counted so the number
 * running at once can be capped.
 */
public class SJsvlHttpCliReceiverServlet extends HttpServlet implements Servlet {

	public static final String LOG_FUNCTION = "HTTP_CLI";
	public static final String LOG_TITLE = SJsvlHttpCliReceiverServlet.class.getSimpleName();

	private static final int PARAM_SIZE_MAX = 256; // Max size of each parameter
	private static final int ALL_PARAMS_SIZE_MAX = 1021; // Max size of all parameter
	private static final int PARAM_COUNT_MAX = 10; // Max number of parameter
	
	/**
	 * Number of doPost calls in progress; read and changed only under COUNT_LOCK.
	 */
	private static Integer count =  new Integer(0); 
	// Guards count; the Integer itself is replaced on every change
	private static final Object COUNT_LOCK = new Object();
	
	protected void doGet(final HttpServletRequest req, final HttpServletResponse res) throws ServletException, IOException {
		// DoGet is not accepted. Response HTTP Status 404.
		res.sendError(HttpServletResponse.SC_NOT_FOUND);
	}

	/**
	 * Process an HTTP CLI command request.
	 * 
	 * @param req HttpServletRequest Object
	 * @param res HttpServletResponse Object
	 * @return void
	 * @throws IOException
	 * @throws ServletException
	 */
	protected void doPost(final HttpServletRequest req, final HttpServletResponse res) throws ServletException, IOException {
		final String LOG_SUBTITLE = "doPost";
		final SJcLoggerInterface htclLogger = SJhtclHttpCliUty.getHtclLogger();
		
		htclLogger.info(LOG_FUNCTION, LOG_TITLE, "doPost", "Start.");

		// Servlet execute limitation
		int svlMaxCount =  SJcEnvUty.getProperty2int("SN_HTCL_COMMAND_MAX_COUNT",20);
		
		// Taken inside the lock so the limit check sees the value this request produced, not a
		// later one.
		int currentCount;
		synchronized(COUNT_LOCK){
			count++;
			currentCount = count;
		}
		
		// A limit of 0 or less turns the cap off; with the default 20, the 21st concurrent request
		// gets error 107006.
		if(0<svlMaxCount && currentCount>svlMaxCount){
			htclLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE ,"Servlet execute count is over. -MAX:"+ svlMaxCount);
			final HashMap<String, Object> responseMap  = SJhtclHttpCliUty.getErrorMapBase("107006");
			final SJhtclResponseInterface resCls = new SJhtclResponseError();
			resCls.flushResponse(req, res, responseMap);
		}else{
			// Has to run before any getParameter call, or the container may already have decoded
			// the body another way.
			try {
				// Force the encoded data condition to UTF-8
				req.setCharacterEncoding("UTF-8");
			} catch (UnsupportedEncodingException e) {
				htclLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_TITLE, LOG_SUBTITLE, e);
			}
			// Each check runs only while responseMap is still null, so the first failure decides
			// the error code sent.
			try {
				HashMap<String, Object> responseMap = null;
				// Check Parameter
				if (!checkParameters(req)) {
					responseMap = SJhtclHttpCliUty.getErrorMapBase("107003");
				}
				// Get ServletVersion
				String servletVer = "00-01-00";
				if (responseMap == null) {
					// Check User-Agent
					if (!checkUserAgent(req, servletVer)) {
						htclLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Header error occurred.");
						responseMap = SJhtclHttpCliUty.getErrorMapBase("107002");
					}
				}
				if(responseMap == null){
					res.setHeader("X-SN-Version", servletVer);
					// Create instance of RequestCls according to "act" parameter.
					String act = req.getParameter("act");
					SJhtclRequestInterface reqCls = SJhtclPluginUty.getRequestPlugin(act);
					// Process request
					if (reqCls != null) {
						responseMap = reqCls.processRequest(req);
					} else {
						htclLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Failed to proccess command. -act:"+ act);
						responseMap = SJhtclHttpCliUty.getErrorMapBase("107004");
					}
				}

				// Create and call responseClass
				String responseKeyType = (String) responseMap.get("ResponseKeyType");
				SJhtclResponseInterface resCls = SJhtclPluginUty.getResponsePlugin(responseKeyType);
				if (resCls == null) {
					htclLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Response plugin is not found.");
					responseMap = SJhtclHttpCliUty.getErrorMapBase("107007");
					resCls = new SJhtclResponseError();
				}
				resCls.flushResponse(req, res, responseMap);
			} catch (Throwable th) {
				htclLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Servlet error occurred.",th);
				if (!res.isCommitted()) {
					new SJhtclResponseError().flushResponse(req, res, SJhtclHttpCliUty.getErrorMapBase("107001"));
				}
			}
		}
		
		// Also runs for rejected requests, which were counted above too, so the count returns to
		// its earlier value.
		synchronized(COUNT_LOCK){
			count--;
		}
		
		htclLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
	}

	/**
	 * Checking the parameter in the http request.
	 * 
	 * @param HttpServletRequest object.
	 */
	private boolean checkParameters(HttpServletRequest req) {
		final String LOG_SUBTITLE = "checkParameters";
		final SJcLoggerInterface htclLogger = SJhtclHttpCliUty.getHtclLogger();
		boolean res = true;
		String act = req.getParameter("act");
		Map<String, Object> map = (Map) req.getParameterMap();
		// 下記条件以外を許容しない
		if (act == null) {
			htclLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Value of \"act\" is null.");
			res = false;

		} else if (SJhtclParameterUty.containsMultiByte(map)) {
			// Character code As for UTF-8, a multibyte character is denied
			htclLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Request map contains multibyte charactor.");
			res = false;

		} else if (map.size() > PARAM_COUNT_MAX) {
			// less than Parameter count is 10
			htclLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Request parameter count is over " + PARAM_COUNT_MAX + ".");
			res = false;

		} else if (!checkAllParamsSize(map)) {

			htclLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Request parameter size is too big.");
			res = false;
		}

		return res;
	}

	/**
	 * Check Param size.
	 * Size of the parameter is within or equal to PARAM_SIZE_MAX.
	 * @param param
	 * @return false if the parameter size is over PARAM_SIZE_MAX.
	 */
	private boolean checkParamSize(String param) {
		boolean res = true;

		if(SJhtclParameterUty.getStringSizeAtByte(param) > PARAM_SIZE_MAX) {
			res = false;
		}

		return res;
	}

	/**
	 * Check all Param size.
	 * Sum of all parameters is within or equal to ALL_PARAMS_SIZE_MAX.
	 * Size of per parameter is within or equal to PARAM_SIZE_MAX.
	 * @param params All params Map object.
	 * @return false if either limit is exceeded.
	 */
	private boolean checkAllParamsSize(final Map<String, Object> params) {
		// Sizes are in bytes from SJhtclParameterUty; the running total is checked before each
		// single value.
		boolean res = true;
		int size = 0;
		for (final String key : params.keySet()) {

			String param = SJhtclParameterUty.getStrFromMap(params, key);

			size += SJhtclParameterUty.getStringSizeAtByte(param);

			// Example: five values of 250 bytes pass each 256-byte check, but the fifth brings the
			// total to 1250, which is over 1021.
			if (size > ALL_PARAMS_SIZE_MAX) {
				res = false;
				break;
			}

			if(!checkParamSize(param)){
				res = false;
				break;
			}

		}

		return res;
	}

	/**
	 * Check User Agent.
	 * User Agent is match to condition or not.
	 * @param req HttpServletRequest Object.
	 * @param svpMicroVer Current servlet version number.
	 * @return Condition is nomal or not.
	 */
	private boolean checkUserAgent(HttpServletRequest req, String svpMicroVer){
		// The check can be turned off with SN_HTCL_USER_AGENT_CHECK; it is on by default.
		// svpMicroVer is not used.
		boolean result = true;
		boolean isCheckUA =SJcEnvUty.getProperty2boolean("SN_HTCL_USER_AGENT_CHECK", true);
		if(!isCheckUA){
			return true;
		}
		String userAgent = req.getHeader("User-Agent");
		if (userAgent == null){
			result = false;
		}else if(!userAgent.startsWith("HSS-CLI/")){
			result = false;
		}
		return result;
	}
}
