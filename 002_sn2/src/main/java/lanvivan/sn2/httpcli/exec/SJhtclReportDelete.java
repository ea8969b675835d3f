/*
 * Handles an HttpClient request that deletes one report, chosen by report_id, by report name, or
 * as the latest report via the name "LatestReport". executeCommand fetches the report history,
 * narrows and sorts it, and picks one candidate. Callers without authority 33, tested in
 * checkDelRole, get only the report getRepCreatedBySessionUser returns for the session user. The
 * chosen report is removed through the report RMI utility and echoed back as formatted text.
 */
package lanvivan.sn2.httpcli.exec;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.REPORTReportInfo;
import lanvivan.serverux.dataimpl.REPORTgetReportHistory;
import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.httpcli.com.SJhtclHttpCliUty;
import lanvivan.sn2.httpcli.com.SJhtclParameterUty;
import lanvivan.sn2.httpcli.com.SJhtclReportUty;
import lanvivan.sn2.httpcli.com.SJhtclStringUty;
import lanvivan.sn2.httpcli.exec.com.SJhtclReportRMIUtility;

/**
 * HttpClientからのReport削除の実行クラス
 */
public class SJhtclReportDelete extends SJhtclExecBase {
	/** ログ出力用、Function名 */
	private static final String LOG_FUNCTION = "HTTP_CLI";
	
	/** 実行クラスの名前 */
	private static final String LOG_TITLE = SJhtclReportDelete.class.getSimpleName();	
	
///////////////////////////////
// Constructor
/////////////////////////////
	/**
	* コンストラクタ
	*	必要な引数を指定する。
	* @param session  ユーザーセッション情報
	* @param requestMap HTTPリクエスト(DATAMAP)
	*/
	public SJhtclReportDelete(SJbaseUserSessionInterface session, Map requestMap) {
		super(session, requestMap);
		this.htclLogger = SJhtclHttpCliUty.getHtclLogger();
	}
	/**
	* パラメータチェック処理(protected)
	* 	親CLASSのMETHODをOverride
	*	必須チェックを実施。
	*
	* @return boolean true:チェックOK false:チェックNG
	*/
	protected boolean checkParameters(){
		/** 戻り値 */
		boolean res= true;
		/** レポートID(String型) */
		String reportID = SJhtclParameterUty.getStrFromMap(requestMap, "report_id");
		/** レポート名称(String型) */
		String reportName = SJhtclParameterUty.getStrFromMap(requestMap, "report");
		/** fillパラメータ(String型) */
		String chkFill = SJhtclParameterUty.getStrFromMap(requestMap, "fill");
		// report_id、report 未入力チェック
		if(((reportID == null || 0 >= reportID.trim().length()))
			&&((reportName == null || 0 >= reportName.trim().length()))){
			// Either report_id or report is enough; the check fails only when both are missing or
			// blank.
			res = false;
		}
		// fill 入力チェック
		if(chkFill != null && 0 < chkFill.trim().length()){
			// A non-blank fill value fails the check regardless of the other parameters.
			res = false;
		}
		return res;
	}
	/**
	 * 権限チェック処理(protected)
	 * 親CLASSのMETHODをOverride
	 * 現在の権限が機能を実行できるか否かを確認する。
	 *
	 * @return boolean true:権限あり false:権限なし
	 */
	protected boolean checkRole(){
		/** 戻り値 */
		boolean res= true;
		/** リソースコンテナ */
		SJcRoleResourceContainer resourceContainer = session.getRoleResourceInfo();
		
		// Report削除
		if(!resourceContainer.checkAuthority(32)){
			res = false;
		}
		return res;
	}
	/**
	 * PPチェック処理(protected)
	 * 親CLASSのMETHODをOverride
	 * 利用可能PPを確認
	 *
	 * @return boolean true:権限有り false:利用可能PPなし
	 */
	protected boolean checkPP(){
		/** 戻り値 */
		boolean res = true;
	
		// SNPPが存在するか否かを判定する。
		if(!isEnablePP(SJctrLicenseContainer.PPID_SN)){
			res = false;
		}
		return res;
	}
	/**
	 * 1.動作対象別にCLIの動作区分から処理を分ける
	 * 2.処理後の結果Mapを返す
	 * @return HashMap 動作対象別に処理を行った後の結果Mapを返す
	 */

	protected HashMap<String, Object> executeCommand(){
		final String LOG_SUBTITLE = "executeCommand";
		htclLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");
		/** 戻り値 */
		HashMap<String, Object> responseMap = new HashMap<String, Object>();
		try {
			/** パラメータ取得用 レポートID */
			String reportID = SJhtclParameterUty.getStrFromMap(requestMap, "report_id");
			/** パラメータ取得用 レポート名称 */
			String reportName = SJhtclParameterUty.getStrFromMap(requestMap, "report");
			/** fillパラメータ(String型) */
			String chkFill = SJhtclParameterUty.getStrFromMap(requestMap, "fill");
			/** レポート一覧 */
			REPORTgetReportHistory reportHistory = 
				SJhtclReportRMIUtility.getReportList();
			// 最大件数チェック
			if(chkFill != null && SJhtclReportUty.checkMaxCount(reportHistory)) {
				// fill指定時、最大件数チェックを通る場合は、処理を終了する
				htclLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "MAX_COUNT_ERROR");
				// When fill is present and checkMaxCount returns true, the reply is a text map
				// holding the formatted 107011 message, not an error map.
				SJcMessage msg = SJhtclHttpCliUty.getMessageObjCmd("107011");
				String msgStr = SJhtclStringUty.formatErrorMessage(msg);
				responseMap = SJhtclHttpCliUty.getTextMap(msgStr);
				return responseMap;
			}
			/** 削除対象 */
			REPORTReportInfo delReport = null;
			/** レポート一覧(配列) */
			REPORTReportInfo[] reportArray = reportHistory.getReportList();
			/** レポート一覧(リスト) */
			List<REPORTReportInfo> reportList = Arrays.asList(reportArray);
			// 権限判定
			boolean role = checkDelRole();
			// report_id未指定かつLatestReport指定の場合、最新のレポートを対象とする
			if((reportID == null || 0 >= reportID.length())
					&& "LatestReport".equals(reportName)){
				// Without a report_id, the name LatestReport selects by creation time instead of
				// by name; an empty history answers 107012.
				if(reportList.size() == 0) {
					htclLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "reportList is nothing");
					responseMap = SJhtclHttpCliUty.getErrorMapCmd("107012");
					return responseMap;
				}
				// レポートリストソート
				reportList = SJhtclReportUty.sortReportAtCreateTime(reportList);
				// Without authority 33 the candidate comes from getRepCreatedBySessionUser on the
				// sorted list; with it, the first entry of the sorted list is taken.
				if(!role) {
					// 管理権限を持っていない場合、ログイン中のユーザーが作成したレポートを対象とする
					delReport = SJhtclReportUty.getRepCreatedBySessionUser(reportList, session);
					
					if(delReport == null) {
						// 削除可能なレポートがない場合は、処理を終了する
						htclLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "deletdable report is nothing");
						// No candidate in the LatestReport branch answers 107017, distinct from
						// the 107018 used when a report was searched by ID or name.
						responseMap = SJhtclHttpCliUty.getErrorMapCmd("107017");
						return responseMap;
					}
				} else {
					// リストの一番目
					delReport = reportList.get(0);
				}
				
			} else {
				// A non-empty report_id takes priority over the report name; report_id=5 with
				// report=A searches only by ID.
				if(reportID != null && 0 < reportID.length()) {
					// 指定レポートIDから、レポートリストを検索する
					reportList = SJhtclReportUty.getReportListByID(reportList, reportID);
				} else {
					// 指定レポート名から、レポートリストを検索する
					reportList = SJhtclReportUty.getReportListByName(reportList, reportName);
				}
				// No match for the ID or name answers 107001 before the deletion authority is
				// consulted.
				if(reportList.size() == 0) {
					// 指定のレポートが存在しないので、終了する
					htclLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Not found report.");
					responseMap = SJhtclHttpCliUty.getErrorMapCmd("107001");
					return responseMap;
				}
				// レポートリストソート
				reportList = SJhtclReportUty.sortReportAtCreateTimeASC(reportList);
				// 権限を持っていない場合
				if(!role) {
					// 管理権限を持っていない場合、ログイン中のユーザーが作成したレポートを対象とする
					delReport = SJhtclReportUty.getRepCreatedBySessionUser(reportList, session);
					// 該当レポートがない場合は、終了する
					if(delReport == null) {
						// Matching reports exist but getRepCreatedBySessionUser returned none, so
						// the reply is 107018.
						htclLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Authority is insufficient");
						responseMap = SJhtclHttpCliUty.getErrorMapCmd("107018");
						return responseMap;
					}
				} else {
					// リストの一番目
					delReport = reportList.get(0);
				}
			}
			/** 削除対象レポートリスト */
			ArrayList<REPORTReportInfo> delList = new ArrayList<REPORTReportInfo>();
			// The delete list holds exactly one report, and the same list is formatted for the
			// reply with the true flag.
			delList.add(delReport);
			// The chosen report's name is passed to removeReport as the task name.
			String taskName = delReport.getSzReportName();
			// レポート削除
			SJhtclReportRMIUtility.removeReport(taskName, session, delList);
			// 文字列フォーマット
			String result = SJhtclReportUty.reportListFormmat(delList, session, true);
			// 送信するキーの種類
			responseMap.put("ResponseKeyType","TXT");
			// 送信する文字列
			responseMap.put("Text",result);
		} catch (SJcException ex) {
			// 例外が発生した場合の処理
			htclLogger.error(LOG_FUNCTION,
								LOG_TITLE,
								LOG_SUBTITLE,
								"Catch SJceException ex:" + ex);
		// このMETHODの戻り値
		responseMap = SJhtclHttpCliUty.getErrorMap(ex.getMsg());
		return responseMap;
		}
		htclLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
		// 正常で終了した場合
		return responseMap;
	}
	/**
	 * 権限を取得する
	 * @return boolean true:権限有、false:権限無
	 */
	private boolean checkDelRole() {
		/** ログ出力用サブタイトル */
		final String LOG_SUBTITLE = "checkDelRole";
		/** 権限ユーティリティクラス */
		final SJcRoleResourceContainer role = session.getRoleResourceInfo();
		/** 判定フラグ */
		boolean snInitializeIs = false;
		// 削除の管理権限
		snInitializeIs = role.checkAuthority(33);
		// Authority 33 is checked separately from the authority 32 that checkRole requires, and
		// its result is logged on every delete request that reaches this point.
		htclLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "role : " + snInitializeIs);
		return snInitializeIs;
	}
}
