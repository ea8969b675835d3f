/*
 * Handles an HttpClient request to download one relocation log archive. executeCommand first
 * builds a map of relocation log names to creation times from the files on disk. It then validates
 * the logname parameter: at most 32 characters after trimming, and none of the strings in
 * SJhtclDef.ReportCheckList. It resolves either the newest log for "LatestLog" or the exact named
 * log, and asks the shared task manager for a download task stamped with that log's creation time.
 * getResponseMap then registers the .tgz file as a download and fills the response with the
 * session, the download key and the file name shown to the client.
 */
package lanvivan.sn2.httpcli.exec;

import java.io.FileNotFoundException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.httpcli.com.SJhtclDef;
import lanvivan.sn2.httpcli.com.SJhtclHttpCliUty;
import lanvivan.sn2.httpcli.com.SJhtclParameterUty;
import lanvivan.sn2.httpcli.com.SJhtclRelocationLogUty;
import lanvivan.sn2.httpcli.exec.com.SJhtclRelocationLogApplyTaskManager;

/**
* HttpClientからの再配置LOGダウンロードの処理
* 	いままでに作成された再配置LOGリストから指定されたLOGの
*	ダウンロードの処理を行う
*/
public class SJhtclRelocationLogDownLoad extends SJhtclExecBase {
	/****************************
	 * const(private)
	 ****************************/
	/** ログテーブルに出力する機能名 */
	private static final String LOG_FUNCTION = "HTTP_CLI";
	/** ログテーブルに出力するタイトル(クラス名) */
	private static final String LOG_TITLE = SJhtclRelocationLogDownLoad.class.getSimpleName();
	/** ダウンロードファイルの名前の頭文字 */
	private static final String PREFIX_DOWNLOAD_LOG_NAME = "Log_";
	/** 拡張子表記 */
	private static final String FILE_EXTENSION_TGZ = ".tgz";

	/****************************
	 * public method
	 ****************************/
	/**
	* コンストラクタ
	* 	必要な引数を指定する。
	* @param session	actionから渡された引数
	* @param requestMap	actionから渡された引数
	*/
	public SJhtclRelocationLogDownLoad(SJbaseUserSessionInterface session, Map requestMap){
		super(session, requestMap);
	}

	/****************************
	 * protected method  
	 ****************************/
	/**
	* パラメータチェック処理
	* 	親クラスのcheckParametersメソッドをOverride
	*
	* @return true　:　チェックOK / false　:　チェックNG
	*/
	protected boolean checkParameters(){
		/** 戻り値 */
		boolean bResult = false;	
		/** パラメータ取得用 LOG名称 */
		String strLogName = null;
		// LOG名称を取得する
		strLogName = SJhtclParameterUty.getStrFromMap(requestMap, "logname");
		// NULLチェック、文字数チェック
		if((strLogName != null) &&
			(0 < strLogName.length())){
			// 上記以外の場合
			bResult = true;
		}
		// Only null and the empty string are rejected here, because the length is taken before any
		// trimming; a value made only of spaces passes this check.
		return bResult;
	}
	
	/**
	* 権限チェック処理
	* 	親クラスのcheckRoleメソッドをOverride
	*
	* @return true　:　チェックOK / false　:　チェックNG
	*/

	protected boolean checkRole(){
		/** 戻り値 */
		boolean bResult = false;
		// リソースコンテナ情報を取得する
		SJcRoleResourceContainer resourceContainer = session.getRoleResourceInfo();
		// 権限を確認する
		if(resourceContainer.checkAuthority(32)){
			// Authority 32 is the same check used by the relocation log list, report create and
			// report delete commands.
			bResult = true;
		}
		return bResult;
	}

	/**
	* PPチェック処理
	* 	親クラスのcheckPPメソッドをOverride
	*
	* @return true　:　チェックOK / false　:　チェックNG
	*/

	protected boolean checkPP(){
		/** 戻り値 */
		boolean bResult = false;
		// SNのPPをチェックする。
		if(isEnablePP(SJctrLicenseContainer.PPID_SN)){
			bResult = true;
		}
		return bResult;
	}

	/**
	* コマンド実行
	*
	* @return HashMap<String, Object>　HTTPに返す値マップ
	*/
	protected HashMap<String, Object> executeCommand(){
		final String LOG_SUBTITLE = "executeCommand";
		/** 再配置ファイル一覧 */
		List<String> strFileList = null;
		/** Relocationレポートリスト */
		HashMap<String, Date> logInfMap = null;
		/** Relocationレポートリストの中で対象となるリスト */
		HashMap<String, Date> logInfTargetMap = null;
		/** タスクコード */
		String strTaskCode = "";
		/** 戻り値 */
		HashMap<String, Object> responseMap = new HashMap<String, Object>();
		htclLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");
		// タスクマネージャ
		SJhtclRelocationLogApplyTaskManager mgr = SJhtclRelocationLogApplyTaskManager.getRelocationLogApplyTaskMgr();
		// An SJcException raised in this block ends in the catch below. That includes the one
		// built when the task manager returns an error code, and it produces an error map carrying
		// the exception's message.
		try {
			/** パラメータ取得用 レポート名称 */
			String strLogName = null;
			// The logs are listed and parsed before the logname is read, so a missing log
			// directory or an empty log set answers 107027 whatever name was sent.
			try {
				// 再配置ファイルリストファイル一覧を作る
				strFileList = SJhtclRelocationLogUty.getRelocationLogFileList();
				// Relocationレポートリストを作る
				logInfMap = SJhtclRelocationLogUty.makeRelocationLogInfo(strFileList);
				// An empty map must stop here, because the LatestLog branch below reads
				// entries.get(0) and needs at least one entry.
				if (logInfMap.size() == 0) {
					htclLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Relocation log is nothing");
					responseMap = SJhtclHttpCliUty.getErrorMapCmd("107027");
					return responseMap;
				}
			} catch (FileNotFoundException ex) {
				// 配備先が存在しない
				htclLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "DirectoryNotFound. directoryPath:" + ex.getMessage());
				// A missing relocation log directory is reported with the same code as an empty
				// log set.
				responseMap = SJhtclHttpCliUty.getErrorMapCmd("107027");
				return responseMap;
			}
			// LOG名称を取得する
			strLogName = SJhtclParameterUty.getStrFromMap(requestMap, "logname");
			htclLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, " logName : " + strLogName);
			// Leading and trailing spaces do not count toward the 32-character limit; a
			// 34-character value with one space at each end passes.
			if(32 < strLogName.trim().length()){
				// 引数エラーメッセージを返す（分かりやすいメッセージを戻す）
				htclLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "LOGNAME_MAX_SIZE_ERROR");
				responseMap = SJhtclHttpCliUty.getErrorMapCmd("107021");
				return responseMap;
			}
			
			// 禁則文字を判定する
			for(String strCheck : SJhtclDef.ReportCheckList){
				// Any occurrence of any listed string, at any position, rejects the name with
				// 107022.
				if(0 <= strLogName.indexOf(strCheck)){
					// 引数エラーメッセージを返す（分かりやすいメッセージを戻す）
					htclLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "LOGNAME_INPUT_CHECK_ERROR");
					responseMap = SJhtclHttpCliUty.getErrorMapCmd("107022");
					return responseMap;
				}
			}
			// Once the branch below completes without returning, this map holds exactly one entry.
			logInfTargetMap = new HashMap<String, Date>();
			// 最新ログだったら、最新の一つを対象とする
			if("LatestLog".equals(strLogName)){
				// For "LatestLog" the map is ordered by sortRelocationLogAtCreateTimeDesc and only
				// its first key is kept. A request for that exact name therefore never looks up a
				// log stored under it.
				List<Map.Entry<String, Date>> entries = SJhtclRelocationLogUty.sortRelocationLogAtCreateTimeDesc(logInfMap);
				String strKey = entries.get(0).getKey();
				logInfTargetMap.put(strKey, logInfMap.get(strKey));
			}
			// 指定ログが存在するかどうか確認
			else if(!logInfMap.containsKey(strLogName)){
				// The name must match a key of the log map exactly, including case, or the reply
				// is 107019.
				htclLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Not found relocation log.");
				responseMap = SJhtclHttpCliUty.getErrorMapCmd("107019");
				return responseMap;
			}
			// 指定ログが存在したら、指定のログだけを対象とする
			else{
				logInfTargetMap.put(strLogName, logInfMap.get(strLogName));
			}

			// 対象ログ名と作成日時の取得
			String strTargetLogName = logInfTargetMap.keySet().toArray()[0].toString();
			// The creation time identifies the log to the task manager; the task is created with a
			// null first argument and the "download" kind.
			Date dtCreateTime = logInfTargetMap.get(strTargetLogName);
			// タスク作成
			Map<String, String> codeMap = mgr.createRelocationLogApplyTask(null, "download", dtCreateTime);
			// エラーコード判定
			String strErrorCode = codeMap.get("errCode");
			// An empty errCode means the task was created. Any other value is wrapped in an
			// SJcException so the catch below calls errorTask and answers with the exception's
			// message.
			if(!strErrorCode.equals("")){
				SJcException sjcEx = new SJcException("205", "25", strErrorCode);
				SJhtclHttpCliUty.getHtclLogger().error(LOG_FUNCTION, LOG_TITLE, "download RelocationLog", "Failed to download.", sjcEx);
				throw sjcEx;
			}
			// 戻りパラメータ取得
			strTaskCode = codeMap.get("taskCode");
			// The task code is stored first, and getResponseMap adds its keys to this same map, so
			// both sets of keys reach the client.
			responseMap.put("ResponseDownFileTaskCode", strTaskCode);
			// 戻り値の取得
			responseMap = getResponseMap(strTargetLogName, responseMap);
			htclLogger.info(
					LOG_FUNCTION,
					LOG_TITLE,
					LOG_SUBTITLE,
					"Relocation Log Name : " + responseMap.get("ResponseDownFileKey")
					+ "DLKey : " + responseMap.get("ResponseKey"));
		} catch (SJcException ex) {
			mgr.errorTask(strTaskCode);
			htclLogger.error(LOG_FUNCTION,
							LOG_TITLE,LOG_SUBTITLE,
							"Catch SJcException ex : " + ex);
			// The client receives the exception's message rather than one of the fixed command
			// error codes used by the validation steps.
			responseMap = SJhtclHttpCliUty.getErrorMap(ex.getMsg());
			return responseMap;
		}
		htclLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
		return responseMap;
	}

	/**
	 * ダウンロードするファイルの情報とダウンロードKEYを取得する
	 *
	 * @param strFileName ダウンロードするファイルの名称（拡張子なし）
	 * @param responseMap HTTPに返す値マップ
	 * @return HTTPに返す情報（ダウンロードKEYを含む）
	 */
	private HashMap<String, Object> getResponseMap(String strFileName, HashMap<String, Object> responseMap) {
		// 配置パス取得
		String strRelocationLogPath = SJhtclRelocationLogUty.getRelocationLogBasePath();
		// ダウンロードファイルのパス・ファイル名を作る
		String strDownloadFilePath = strRelocationLogPath.concat(strFileName).concat(FILE_EXTENSION_TGZ);
		// ダウンロードファイルを登録
		String strDownloadKey = SJcFileUty.setDownloadFile(strDownloadFilePath);
		// セッションの設定
		responseMap.put("sessionObj", session);
		// 送信するキーの種類
		responseMap.put("ResponseKeyType", "FILE");
		// ダウンロードキー
		responseMap.put("ResponseKey", strDownloadKey);
		// ダウンロードファイル名
		responseMap.put("ResponseDownFileKey", PREFIX_DOWNLOAD_LOG_NAME + strFileName + FILE_EXTENSION_TGZ);
		// The base path and the name are joined with no separator added. For a log named RL01, the
		// registered path is the base path followed by RL01.tgz, and the client is offered the
		// name Log_RL01.tgz; the map passed in is returned.
		return responseMap;
	}
}
