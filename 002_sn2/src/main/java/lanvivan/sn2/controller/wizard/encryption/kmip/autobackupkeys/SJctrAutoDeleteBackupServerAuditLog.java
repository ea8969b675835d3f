/*
 * Audit log for the scheduled deletion of regular backups, reusing the parent's delete-backup
 * logging but reporting under the ADT_TITLE_DELBACKSERVER_AUTO title; getBaseKey pairs that title
 * and ADT_NUM_OF_KEYS with COMMON.
 */
package lanvivan.sn2.controller.wizard.encryption.kmip.autobackupkeys;

import lanvivan.sn2.base.session.SJbaseUserSession;
import lanvivan.sn2.controller.wizard.encryption.kmip.delbackserver.SJctrDeleteBackupServerAuditLog;

/**
 * 定期バックアップ削除(KMIP接続)の監査ログクラス
 */
public class SJctrAutoDeleteBackupServerAuditLog extends SJctrDeleteBackupServerAuditLog {

	public SJctrAutoDeleteBackupServerAuditLog(SJbaseUserSession userSession) {
		super(userSession);
	}
	@Override
	protected String getOperationName() {
	
		return "ADT_TITLE_DELBACKSERVER_AUTO";
	}
	
	@Override
	protected String[][] getBaseKey() {
		return new String[][] {{"COMMON", "ADT_TITLE_DELBACKSERVER_AUTO"}, 
			{"COMMON", "ADT_NUM_OF_KEYS"}};
	
	}

}
