/*
 * Wraps a servlet response so that a call to sendError(int) does not send a plain status page.
 * Instead it logs the code and writes the HTTP CLI error response for key 107009 through
 * SJhtclResponseError.
 */
package lanvivan.sn2.servlet.httpcli;

import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

import lanvivan.sn2.httpcli.com.SJhtclHttpCliUty;
import lanvivan.sn2.httpcli.response.SJhtclResponseError;

// Answers sendError with an HTTP CLI error response
public class SJsvlResponseWrapper extends HttpServletResponseWrapper {

	private static final String LOG_FUNCTION = "HTTP_CLI";
	private static final String LOG_TITLE = SJsvlResponseWrapper.class.getSimpleName();

	public SJsvlResponseWrapper(HttpServletResponse response) {
		super(response);
	}

	@Override
	public void sendError(int sc) {
		final String LOG_SUBTITLE = "sendError";
		// The status code passed in is only logged; the response body comes from the fixed key
		// 107009 whatever sc is.
		SJhtclHttpCliUty.getHtclLogger().error(LOG_FUNCTION, LOG_TITLE, "sendError", "ErrorCode :" + sc);
		// No request is available inside the wrapper, so flushResponse gets null for it and this
		// wrapper as the response.
		HttpServletRequest req = null;
		HttpServletResponse res = this;
		HashMap<String, Object> responseMap = new HashMap<String, Object>();
		responseMap = SJhtclHttpCliUty.getErrorMapBase("107009");
		final SJhtclResponseError error = new SJhtclResponseError();
		error.flushResponse(req, res, responseMap);
	}

}
