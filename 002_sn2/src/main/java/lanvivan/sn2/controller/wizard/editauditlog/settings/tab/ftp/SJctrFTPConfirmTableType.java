/*
 * Selects which tables the FTP confirmation view shows: the settings table, the completion table,
 * or both.
 */
package lanvivan.sn2.controller.wizard.editauditlog.settings.tab.ftp;

public enum SJctrFTPConfirmTableType {
	/** FTP設定のテーブルだけを表示する */
	SETTING,
	/** 全てのSIM作業完了のテーブルだけを表示する */
	COMPLETE,
	/** FTP設定と全てのSIM作業完了の２つのテーブルを表示する */
	SET_AND_COMP
}
