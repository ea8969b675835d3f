/*
 * Prepares the audit log entry written when external authentication servers are switched to
 * unused. The constructor loads English guidance texts for both KeyTable rows. setAdditionData
 * fills the common audit fields from the user session, and createElemCon builds the container from
 * both sources. If setAdditionData has not run, createElemCon attaches an empty addition map.
 */
package lanvivan.sn2.controller.wizard.account.extauth.selectserver;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import lanvivan.sn2.base.session.SJbaseUserSession;
import lanvivan.sn2.com.utility.Logger.SJcAuditLogCtrlFreeFormElemCon;
import lanvivan.sn2.com.utility.SJcSessionUty;
import lanvivan.sn2.controller.com.SJctrGuidanceOfLangType;

/**
 * 外部認証サーバ設定監査ログ出力用クラス
 * 
 */
public class SJctrSetupServerUnuesdAuditLog implements Serializable {

	/***** ログを出力するための固定テキスト *****/
	/** audit.elementsファイルで設定されている機能名 */
	static final String FUNCTION_NAME = "ADT_FC_ACOUNT";

	/** applyStartログ出力に必要なDispIdとPartsIdのデータ */
	public static String[][] KeyTable = { 
		{ "COMMON", "ADT_SETUP_SERVER" }, 
		{ "COMMON", "DISABLE" }
	};

	/** Table{DispId,PartsId}のインデックス */
	private static final int DISPID_INDEX = 0;
	private static final int PARTSID_INDEX = 1;

	/** KeyTableのgetGuidance()で取得した英語のGuidance */
	private Map<String, String> EnGuideMap = null;

	/** audit.elementsファイルでAdditionDataがADD_XXXのように初期値と異なる場合に設定するデータ */
	HashMap<String, String> addition = null;

	/**
	 * 監査ログ出力用データを作成します。
	 */
	SJctrSetupServerUnuesdAuditLog() {
		// Guidanceから設定内容を取得
		SJctrGuidanceOfLangType guidance = new SJctrGuidanceOfLangType("EN");

		EnGuideMap = new HashMap<String, String>(KeyTable.length);
		// The map is filled from English guidance keyed by makeGuidanceKey, and createElemCon
		// rebuilds the same keys to read the operation name and parameter.
		this.EnGuideMap.putAll(guidance.getGuidance(KeyTable));

		// Starts empty; only setAdditionData adds entries.
		addition = new HashMap<String, String>();
	}

	/**
	 * Auditlog共通設定データを設定します。
	 *
	 * @param userSession ユーザーセッション情報です。
	 */
	public void setAdditionData(SJbaseUserSession userSession) {

		// ***** 共通 ***** //
		// AuditLog基本部　ログを採取した大分類区分（必ず「USER」を設定）
		addition.put("SN2_AUDITLOG_ADD_LOGTYPE", "USER");

		// AuditLog基本部　ユーザ名
		addition.put("SN2_AUDITLOG_ADD_USER", userSession.getUserName());

		// AuditLog基本部　ログイン端末のIPアドレス
		addition.put("SN2_AUDITLOG_ADD_HOST", SJcSessionUty.getIPAddress(userSession));

		// AuditLog基本部　ログID
		addition.put("SN2_AUDITLOG_ADD_LOGID", Integer.toString(userSession.getSessionIdentificationID().intValue()));

		// AuditLog基本部　ログインが行われたI/F
		String strExtIFID = null;
		// Login type "SVP" yields the interface value "5", and any other login type yields "4".
		if ((userSession.getLoginType()).equals("SVP")) {
			strExtIFID = Integer.toString(5);
		} else {
			strExtIFID = Integer.toString(4);
		}
		addition.put("SN2_AUDITLOG_ADD_EXTIF", strExtIFID);
	}

	/**
	 * AuditLog要素を格納するコンテナを作成します。
	 *
	 * @return AuditlogElement valuesを格納するコンテナを返します。
	 */
	SJcAuditLogCtrlFreeFormElemCon createElemCon() {
		// コンテナを作成
		SJcAuditLogCtrlFreeFormElemCon elemCon = new SJcAuditLogCtrlFreeFormElemCon();

		// 機能名を格納
		elemCon.setFunctionName(FUNCTION_NAME);

		// 操作名を格納
		String key = SJctrGuidanceOfLangType.makeGuidanceKey("COMMON", "ADT_SETUP_SERVER");
		// Gives null if the English guidance lacked this key, and that null becomes the operation
		// name.
		String opeName = (String) EnGuideMap.get(key);
		elemCon.setOperationName(opeName);

		// 操作対象を格納
		key = SJctrGuidanceOfLangType.makeGuidanceKey("COMMON", "DISABLE");
		// The operation parameter is always the DISABLE text, whatever server state was applied.
		String opeParam = (String) EnGuideMap.get(key);
		elemCon.setOperationParameter(opeParam);

		// 機能ごとに追加するログは監査ログ出力部に設定。
		elemCon.setAdditionalInfo(addition);

		return elemCon;
	}
}
