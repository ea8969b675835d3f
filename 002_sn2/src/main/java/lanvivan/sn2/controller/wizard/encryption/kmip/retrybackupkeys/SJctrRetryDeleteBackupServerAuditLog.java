/*
 * Audit-log builder for deleting backups on the server. It keeps the parent's behavior and
 * overrides only the operation-name key and the base keys that the parent calls.
 */
package lanvivan.sn2.controller.wizard.encryption.kmip.retrybackupkeys;

import lanvivan.sn2.base.session.SJbaseUserSession;
import lanvivan.sn2.controller.wizard.encryption.kmip.autobackupkeys.SJctrAutoDeleteBackupServerAuditLog;

public class SJctrRetryDeleteBackupServerAuditLog extends SJctrAutoDeleteBackupServerAuditLog {

	//コンストラクタ
	public SJctrRetryDeleteBackupServerAuditLog(SJbaseUserSession userSession ) {
		super( userSession );
	}
	
	/***********************************************************************************
	 * バックアップ種別を ＜共通メッセージ.操作名＞ で設定して返す
	 * 親クラスから呼び出す。
	 */
	@Override
	protected String getOperationName() {
		// The same key appears as the first pair in getBaseKey, so the operation name and the base
		// information stay consistent.
		return "ADT_TITLE_REGDELSERVER";
	}

	/***********************************************************************************
	 * バックアップ、リストア用基準情報初期化
	 * 親クラスから呼び出す。
	 * {共通メッセージ->操作名,共通メッセージ->鍵数 } を付加する。
	 */
	@Override
	protected String[][] getBaseKey() {
		// Each inner pair is a message group and a key: first the operation name, then the number
		// of keys.
		String[][] rtn = {{"COMMON", "ADT_TITLE_REGDELSERVER" },{"COMMON", "ADT_NUM_OF_KEYS" },};
		return rtn;
	}
}
