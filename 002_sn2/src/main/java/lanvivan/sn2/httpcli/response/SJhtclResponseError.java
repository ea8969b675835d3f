/*
 * Writes an error message as the whole response body for an HTTP client request, with content type
 * "text/error". It takes the SJcMessage stored under "Error" in the result map; if that entry
 * fails the check, it uses the base message for code 107003 instead. The message is formatted into
 * text and its line feeds adjusted before output. The other response classes in this package build
 * an error map and pass it here when their own checks fail.
 */
package lanvivan.sn2.httpcli.response;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import lanvivan.session.common.SJsessionUty;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.httpcli.com.SJhtclHttpCliUty;
import lanvivan.sn2.httpcli.com.SJhtclParameterUty;
import lanvivan.sn2.httpcli.com.SJhtclStringUty;
import lanvivan.sn2.httpcli.response.inf.SJhtclResponseInterface;

/**
 * エラー応答クラス<br>
 * 返却パラメータ<br>
 * 　・SJcMessage Error エラー情報
 */
public class SJhtclResponseError implements SJhtclResponseInterface {

	private static final String LOG_FUNCTION = "HTTP_CLI";
	private static final String LOG_TITLE = SJhtclResponseError.class.getSimpleName();

	/**
	 * Static, so each construction replaces the one logger shared by all instances, and
	 * flushResponse needs a constructor to have run first.
	 */
	private static SJcLoggerInterface htclLogger = null;

	/**
	 * ロガー取得用
	 */
	public SJhtclResponseError() {
		htclLogger = SJhtclHttpCliUty.getHtclLogger();
	}

	@Override
	public void flushResponse(HttpServletRequest req, HttpServletResponse res, HashMap<String, Object> result) {
		
		final String LOG_SUBTITLE = "flushResponse";
		htclLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");
		
		res.setContentType("text/error");
		
		SJcMessage msgObj = null;
		
		if(!checkParamteres(result)) {
			msgObj = SJhtclHttpCliUty.getMessageObjBase("107003");
		}else {
			msgObj = (SJcMessage)result.get("Error");
		}
		// エラーメッセージのフォーマットを整える
		String errorMessage = SJhtclStringUty.formatErrorMessage(msgObj);
		errorMessage = SJhtclStringUty.formatLineFeed(errorMessage);
		
		try {
			// The writer is tried first. If the response's output stream was already taken,
			// getWriter throws IllegalStateException, and the same text is then sent as UTF-8
			// bytes through that stream.
			PrintWriter writer;
			try {
				writer = res.getWriter();
				writer.print(errorMessage);
				writer.flush();
			}catch(IllegalStateException ise) {
				OutputStream outStream = res.getOutputStream();
				outStream.write(SJhtclParameterUty.getBytesAtUTF8(errorMessage));
				outStream.flush();
				
			}
			
		} catch (IOException e) {
			// An I/O failure is only logged, and the early return skips the "End." log line.
			htclLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "I/O error occurred.");
			return;
		}
		htclLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
	}

	private boolean checkParamteres(HashMap<String, Object> map) {
		final String LOG_SUBTITLE = "checkParamteres";

		boolean res = true;

		//{name, class, requierd}
		Object[][] checkArrays = new Object[][] {
			{"Error", SJcMessage.class, true},
		};

		// Each row is {key, expected class, required}. The loop stops at the first row that fails,
		// so only that key is logged.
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
