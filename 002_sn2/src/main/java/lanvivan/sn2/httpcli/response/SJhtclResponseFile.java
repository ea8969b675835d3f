/*
 * Sends a file download as the response to an HTTP client request. The result map must hold a user
 * session object, a download name and a response key. The name goes into the
 * "Content-Disposition-sn" header, while the session ID, user name and response key become request
 * parameters on wrappers passed to SJsvlFileDownloadServlet.doPost. Failures are answered through
 * SJhtclResponseError with code 107003 or 107009. A finally block then records the outcome on the
 * relocation-log task named in the map, if one is given.
 */
package lanvivan.sn2.httpcli.response;

import java.io.IOException;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import lanvivan.session.common.SJsessionUty;
import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.httpcli.com.SJhtclHttpCliUty;
import lanvivan.sn2.httpcli.exec.com.SJhtclRelocationLogApplyTaskManager;
import lanvivan.sn2.httpcli.response.inf.SJhtclResponseInterface;
import lanvivan.sn2.servlet.file.SJsvlFileDownloadServlet;
import lanvivan.sn2.servlet.httpcli.SJsvlRequestWrapper;
import lanvivan.sn2.servlet.httpcli.SJsvlResponseWrapper;

/**
 * ファイル送信応答クラス<br>
 * 返却パラメータ<br>
 * 　・ファイル
 */
public class SJhtclResponseFile implements SJhtclResponseInterface  {

	private static final String LOG_FUNCTION = "HTTP_CLI";
	private static final String LOG_TITLE = SJhtclResponseFile.class.getSimpleName();

	private static SJcLoggerInterface htclLogger = null;

	/**
	 * ロガー取得用
	 */
	public SJhtclResponseFile() {
		htclLogger = SJhtclHttpCliUty.getHtclLogger();
	}


	@Override
	public void flushResponse(HttpServletRequest req, HttpServletResponse res, HashMap<String, Object> responseMap) {
		final String LOG_SUBTITLE = "flushResponse";

		htclLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		HashMap<String,Object> errorMap = new HashMap<String,Object>();
		SJhtclResponseInterface resCls = new SJhtclResponseError();
		// Starts as true and is cleared only after doPost returns normally. Every early return,
		// including a failed parameter check, therefore reports the task as an error.
		boolean isTaskStatusErrorRelocationlog = true;

		try {

			if(!checkParam(responseMap)) {
				htclLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Parameter error");
				errorMap = SJhtclHttpCliUty.getErrorMapBase("107003");
				resCls.flushResponse(req, res, errorMap);
				return;
			}

			String strDownFileName = (String)responseMap.get("ResponseDownFileKey");
			res.setHeader("Content-Disposition-sn", "attachment; filename=\""+ strDownFileName + "\"");


			String responseKey = (String)responseMap.get("ResponseKey");
			SJbaseUserSessionInterface sessionObj = (SJbaseUserSessionInterface)responseMap.get("sessionObj");

			SJsvlRequestWrapper reqWrapper = new SJsvlRequestWrapper(req);
			SJsvlResponseWrapper resWrapper = new SJsvlResponseWrapper(res);

			// FileName comes from the response key, not from the download name, which is used only
			// in the header above.
			reqWrapper.putParameter("GlobalSessionID", sessionObj.getSessionID());
			reqWrapper.putParameter("UserName", sessionObj.getUserName());
			reqWrapper.putParameter("FileName", responseKey);


			SJsvlFileDownloadServlet downloader = new SJsvlFileDownloadServlet();
			try {

				downloader.doPost(reqWrapper, resWrapper);
				isTaskStatusErrorRelocationlog = false;

			} catch (ServletException e) {
				htclLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "ServletException :"+e);
				errorMap = SJhtclHttpCliUty.getErrorMapBase("107009");
				resCls.flushResponse(req, res, errorMap);
				return;

			} catch (IOException e) {
				htclLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "IOException :"+e);
				errorMap = SJhtclHttpCliUty.getErrorMapBase("107009");
				resCls.flushResponse(req, res, errorMap);
				return;
			}


		} catch(Exception e) {
			htclLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Exception :"+e);
			errorMap = SJhtclHttpCliUty.getErrorMapBase("107009");
			resCls.flushResponse(req, res, errorMap);
			return;

		} finally {

			// Runs after each return above as well as on success, so the task update is attempted
			// once per call.
			setTaskStatusRelocationlog(responseMap, isTaskStatusErrorRelocationlog);

		}

		htclLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
	}


	/**
	 * リクエストパラメータチェック
	 * @param responseMap 実行結果
	 * @return 正常：true 異常：false
	 */
	private boolean checkParam(HashMap<String, Object> responseMap) {
		boolean res = true;

		// Every check runs even after one fails, and res ends false if any fails. The task code is
		// checked as not required, so it may be absent.
		if(null == responseMap) {
			res = false;
		}else {
			if(!(responseMap.get("sessionObj") instanceof SJbaseUserSessionInterface)) {
				res = false;
			}

			if(! SJsessionUty.checkParameter(responseMap, "ResponseDownFileKey", String.class, true)) {
				res = false;
			}

			if(! SJsessionUty.checkParameter(responseMap, "ResponseKey", String.class, true)) {
				res = false;
			}

			if(! SJsessionUty.checkParameter(responseMap, "ResponseDownFileTaskCode", String.class, false)) {
				res = false;
			}
		}

		return res;
	}

	/**
	 * ログ転送起動登録タスク状態をセットする。
	 * @param responseMap リクエストパラメータ
	 * @param isTaskStatusError エラー状態設定フラグ
	 */
	private void setTaskStatusRelocationlog(HashMap<String, Object> responseMap, boolean isTaskStatusError) {

		if(null == responseMap) {
			return;
		}

		String strTaskCode = (String)responseMap.get("ResponseDownFileTaskCode");
		// An absent or empty task code leaves every task untouched.
		if(null != strTaskCode && strTaskCode.length() > 0) {

			SJhtclRelocationLogApplyTaskManager mgr = SJhtclRelocationLogApplyTaskManager.getRelocationLogApplyTaskMgr();

			// A status of 3 or 4 is kept. Any other status, say 2, is changed by errorTask when
			// the flag is true and by endTask when it is false.
			int iTaskStatus = mgr.getTaskStatus(strTaskCode);
			// 状態3・4のタスクは更新しない
			if(3 != iTaskStatus &&
				4 != iTaskStatus) {
				if(isTaskStatusError) {
					mgr.errorTask(strTaskCode);
				}else {
					mgr.endTask(strTaskCode);
				}
			}
		}

	}

}
