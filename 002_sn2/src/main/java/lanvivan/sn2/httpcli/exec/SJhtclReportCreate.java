/*
 * Handles an HttpClient request that starts creating a named report and answers with a two-line
 * text table. executeCommand validates the report name: at most 32 characters after trimming, and
 * none of the strings in SJhtclDef.ReportCheckList. It fetches the current report history to
 * enforce the maximum report count, then calls the report RMI utility to create the report stamped
 * with the current time. responseFormmat lays out the guidance headers and the submitted values in
 * fixed-width columns for the client.
 */
package lanvivan.sn2.httpcli.exec;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import lanvivan.serverux.dataimpl.REPORTgetReportHistory;
import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.httpcli.com.SJhtclDef;
import lanvivan.sn2.httpcli.com.SJhtclHttpCliUty;
import lanvivan.sn2.httpcli.com.SJhtclParameterUty;
import lanvivan.sn2.httpcli.com.SJhtclReportUty;
import lanvivan.sn2.httpcli.com.SJhtclStringUty;
import lanvivan.sn2.httpcli.exec.com.SJhtclReportRMIUtility;

/**
 * HttpClientからのReport作成の実行クラス
 */
public class SJhtclReportCreate extends SJhtclExecBase {
	/** スペース */
	private static final String SPACE = " ";
	
	/** 改行コード */
	private static final String CHANGE_LINE = "\n";

	/** ログ出力用、Function名 */
	private static final String LOG_FUNCTION = "HTTP_CLI";
	
	/** 実行クラスの名前 */
	private static final String LOG_TITLE = SJhtclReportCreate.class.getSimpleName();	
	
	
///////////////////////////////
// Constructor
/////////////////////////////	
	/*************************
	 * コンストラクタ(public)
	 ************************/
	/**
	* コンストラクタ
	*	必要な引数を指定する。
	* @param session  ユーザーセッション情報
	* @param requestMap HTTPリクエスト(DATAMAP)
	*/
	public SJhtclReportCreate(SJbaseUserSessionInterface session, Map requestMap){
		super(session, requestMap);
		// The logger inherited from the base class is replaced with the one SJhtclHttpCliUty
		// supplies, after the base constructor has run.
		this.htclLogger = SJhtclHttpCliUty.getHtclLogger();

	}
	/** パラメータチェック処理(protected)
	* 親CLASSのMETHODをOverride
	* 必須チェックを実施。
	*
	* @return boolean true:チェックOK false:チェックNG
	*/
	protected boolean checkParameters(){
		/** 戻り値 */
		boolean res= true;
		/** レポート名称(String型) */
		String reportName = SJhtclParameterUty.getStrFromMap(requestMap, "report");
		// 未入力チェック
		if(reportName == null  || 0 >= reportName.trim().length()){
			// A name made only of spaces is rejected here because it is trimmed before the length
			// test.
			res = false;
		}
		return res;
	}
	
	/** 権限チェック処理(protected)
	 * 親CLASSのMETHODをOverride
	 * 現在の権限が機能を実行できるか否かを確認する。
	 *
	 * @return boolean true:権限あり false:権限なし
	 */

	protected boolean checkRole(){
		/** リソースコンテナ */	
		SJcRoleResourceContainer resourceContainer = session.getRoleResourceInfo();
		return resourceContainer.checkAuthority(32);
	}
	
	/** PPチェック処理(protected)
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
			// SN_PPがなかったら、NGとする。
			res = false;
		}
		return res;
	}
	
	/**
	 * レスポンス作成
	 * @param createUser ユーザー名
	 * @param reportName レポート名
	 * @param createTime 作成日時
	 * @return レスポンス文字列
	 */
	public String responseFormmat(String createUser, String reportName, String createTime) {
		// The three header texts come from the session's guidance information.
		SJcGuidanceHandleInterface guidHandler = session.getGuidanceInfo();
		// 名称
		String guidnaceReportName =
			guidHandler.getGuidance("XPDT_CLI_REPORT_NAME");
		// 作成ユーザー名
		String guidnaceCreateUser =
			guidHandler.getGuidance("XPDT_CLI_USER_NAME");
		// 作成日時
		String guidnaceCreateTime =
			guidHandler.getGuidance("XPDT_CLI_CREATE_TIME");

		String result;
		
		// Each field passes through treatString with widths 32, 16 and 19, separated by one space.
		// 32 matches the report-name limit, and 19 is the length of the yyyy/MM/dd-HH:mm:ss
		// pattern (4+1+2+1+2+1+2+1+2+1+2).
		result = SJhtclStringUty.treatString(guidnaceReportName, 32) + SPACE + SJhtclStringUty.treatString(guidnaceCreateUser, 16) +
				SPACE + SJhtclStringUty.treatString(guidnaceCreateTime, 19);
		// The second line uses the same widths for the values, so each value sits under its
		// header.
		result = result + CHANGE_LINE + SJhtclStringUty.treatString(reportName, 32) + SPACE + SJhtclStringUty.treatString(createUser, 16) +
				SPACE + SJhtclStringUty.treatString(createTime, 19);
		return result;
	}
	
	/** コマンド実行処理(protected)
	 * 親CLASSのMETHODをOverride
	 * 	必要なパラメータを元にコマンドを生成して実行する。
	 * 	RMIのMETHODを呼び出して実行する。
	 * 	戻り値は、適当な形に変換してHttpClientに戻す。
	 * 	処理でエラーになった場合、エラーメッセージをHttpClientに戻す。
	 * @return HashMap HTTPに返す文字列など2次元マップ
	 */
	protected HashMap<String, Object> executeCommand(){
		final String LOG_SUBTITLE = "executeCommand";
		htclLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");
		/** 戻り値 */
		HashMap<String, Object> responseMap = new HashMap<String, Object>();
		
		try {
			/** パラメータ取得用 レポート名称 */
			String reportName = SJhtclParameterUty.getStrFromMap(requestMap, "report");
			// Only the trimmed length counts, so a name with 33 characters besides surrounding
			// spaces answers 107013.
			if(32 < reportName.trim().length()){
				// 引数エラーメッセージを返す（分かりやすいメッセージを戻す）
				htclLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "MAX_SIZE_ERROR");
				responseMap = SJhtclHttpCliUty.getErrorMapCmd("107013");
				return responseMap;
			}
			// 禁則文字を判定する
			for (String checkStr : SJhtclDef.ReportCheckList){
				// A single occurrence of any listed string anywhere in the name answers 107014.
				if(0 <= reportName.indexOf(checkStr)){
					// 引数エラーメッセージを返す（分かりやすいメッセージを戻す）
					htclLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "INPUT_CHECK_ERROR");
					responseMap = SJhtclHttpCliUty.getErrorMapCmd("107014");
					return responseMap;
				}
			}
			/** レポート一覧 */
			REPORTgetReportHistory reportHistory = 
				SJhtclReportRMIUtility.getReportList();
			// 最大数チェック
			if(!SJhtclReportUty.checkMaxCount(reportHistory)) {
				// リスト最大数を超える場合は、処理を終了する
				htclLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "MAX_COUNT_ERROR");
				// When checkMaxCount returns false nothing is created, and the reply is 107005.
				responseMap = SJhtclHttpCliUty.getErrorMapCmd("107005");
				return responseMap;
			}

			/** 実行日時 */
			Date date= new Date();
			// The same Date is passed to createReport and formatted for the reply, so the
			// displayed time matches the time given to the report.
			SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd-HH:mm:ss");
			/** 登録時日時 */
			String submittedTime = df.format(date);

			// This call is reached only after the length, forbidden-string and count checks pass;
			// an SJcException it raises becomes an error map below.
			SJhtclReportRMIUtility.createReport(reportName, session, date);

			/** 作成結果のレスポンス */
			String result = responseFormmat(session.getUserName(), reportName,
					submittedTime);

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
}
