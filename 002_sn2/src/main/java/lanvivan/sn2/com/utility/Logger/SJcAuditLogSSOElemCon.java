/*
 * Builds element containers for SSO audit events in the form that SJcAuditLogPrinterSN2 reads,
 * each tagged as a USER log with the user, the host and a log ID of "0" in its additional info.
 */
package lanvivan.sn2.com.utility.Logger;

import java.util.HashMap;

import lanvivan.sn2.com.SJcMessage;

/**
 * SSO用の監査ログのエレメントコンテナ。
 * 
 */
public class SJcAuditLogSSOElemCon extends SJcAuditLogElemCon{
	
	/** OperationName用ワンタイムキー設定機能の名前。 */
	public static final String OPE_NAME_SET_ONE_TIME_KEY = "HCSSO SetOneTimeKey";
	/** OperationParameter用ワンタイムキー入力完了項目。 */
	public static final String OPE_PARAM_KEY_ENTRY_OVER = "OneTimeKey EntryOver";
	/** OperationParameter用ワンタイムキー機能認証項目。 */
	public static final String OPE_PARAM_KEY_OTK_AUTH = "Authentication";
	/** OperationName用HCSSO認証機能を表す項目。 */
	public static final String OPE_NAME_HCSSO_AUTH = "HCSSO Authentication";
	/** 空文字列。 */
	public static final String BLANK_STR = "";
	
	/** AdditionalInfoのデフォルトlogID。 */
	private static final String ADD_INFO_LOGID_DEFAULT = "0";
	
	/**
	 * 監査ログエレメントを、SSO用に作成します。<br>
	 * @param opeName OperationName
	 * @param opeParam OperationParameter
	 * @param userName セッションIDとして利用するユーザー名
	 * @param hostName ホスト名
	 * @param result OperationResult
	 * @param msg ErrorCode
	 * @return ec
	 */
	public static SJcAuditLogSSOElemCon createSSOElemCon(String opeName, String opeParam, String userName, String hostName, String result, SJcMessage msg){
		SJcAuditLogSSOElemCon ec = new SJcAuditLogSSOElemCon();

		ec.setOperationName(opeName);
		ec.setOperationParameter(opeParam);

		ec.setOperationResult(result);
		// Only an "Error" result stores msg; for any other result msg is ignored.
		if("Error".equals(result)){
			//エラーが発生した場合は、errorCodeとしてmsgを設定する。
			ec.setOperationErrorCode(msg);
		}
		
		// The printer reads these keys and removes them. Log type USER routes the record to
		// AdtCmn_WriteOpeLog_Ex3, "0" becomes connect ID 0, and because no interface key is put,
		// the printer falls back to interface ID 4.
		HashMap<String, String> addinfo = new HashMap<String, String>();
		//詳細情報に登録したいものを登録;
		addinfo.put(SJcAuditLogPrinterSN2.ADD_INFO_LOGTYPE, SJcAuditLogPrinterSN2.ADD_INFO_LOGTYPE_USER);
		addinfo.put(SJcAuditLogPrinterSN2.ADD_INFO_NAME_USER, userName);
		addinfo.put(SJcAuditLogPrinterSN2.ADD_INFO_NAME_HOST, hostName);
		addinfo.put(SJcAuditLogPrinterSN2.ADD_INFO_LOGID, SJcAuditLogSSOElemCon.ADD_INFO_LOGID_DEFAULT);

		ec.setAdditionalInfo(addinfo);

		return ec;
	}
}
