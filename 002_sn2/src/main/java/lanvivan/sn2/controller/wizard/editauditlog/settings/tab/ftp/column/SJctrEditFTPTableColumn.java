/*
 * Base for FTP table columns that each show one field of either the primary or the secondary
 * server.
 */
package lanvivan.sn2.controller.wizard.editauditlog.settings.tab.ftp.column;

import lanvivan.sn2.controller.wizard.editauditlog.settings.com.SJctrEditAuditLogSettingsColumn;

/**
 * FTP設定画面で表示するFTP設定エリアをテーブル形式で表示する場合の、各カラムのコントローラです。
 *
 */
public abstract class SJctrEditFTPTableColumn extends SJctrEditAuditLogSettingsColumn {

	/**
	 * The subclasses read 0 as the primary server and treat every other value as the secondary
	 * server.
	 */
	protected final int serverType;

	public SJctrEditFTPTableColumn(String key, String guidanceID, int serverType) {
		super(key, guidanceID);
		this.serverType = serverType;
	}
}
