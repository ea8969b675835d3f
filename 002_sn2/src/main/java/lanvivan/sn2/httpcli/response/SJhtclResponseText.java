/*
 * Answers an HTTP client request with the string stored under "Text" in the result map. The string
 * is sent as a "text/plain" body after SJhtclStringUty.formatLineFeed has adjusted its line feeds.
 * When that entry fails the check, SJhtclResponseError writes a response for code 107003 instead.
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
import lanvivan.sn2.httpcli.com.SJhtclStringUty;
import lanvivan.sn2.httpcli.response.inf.SJhtclResponseInterface;

/**
 * テキスト応答クラス<br>
 * 返却パラメータ<br>
 * 　・String Text 応答用文字列
 */
public class SJhtclResponseText implements SJhtclResponseInterface {

	private static final String LOG_FUNCTION = "HTTP_CLI";
	private static final String LOG_TITLE = SJhtclResponseText.class.getSimpleName();

	/**
	 * Static with package access, so every instance and any class in this package sees the logger
	 * set by the latest construction.
	 */
	static SJcLoggerInterface htclLogger = null;

	public SJhtclResponseText() {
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


			// The content type is set only here, because the error path sets its own.
			res.setContentType("text/plain");
			String text = (String)result.get("Text");
			text = SJhtclStringUty.formatLineFeed(text);

			try {

				PrintWriter writer = res.getWriter();
				writer.print(text);
				writer.flush();

			} catch (IOException e) {
				// A failed getWriter is only logged. The method returns before the "End." line and
				// sends no body.
				htclLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "I/O error has occurred.");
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
			{"Text", String.class, true},
		};

		// Rows are {key, class, required}. With one row, the loop is a single check that logs the
		// failing key.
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
