/*
 * Title-only column for the primary server; it supplies no cell text of its own.
 */
package lanvivan.sn2.controller.wizard.editauditlog.settings.tab.ftp.column;

import java.util.List;

import lanvivan.sn2.controller.wizard.editauditlog.settings.com.SJctrEditAuditLogSettingsColumn;

/**
 * FTPサーバ設定画面においてプライマリタイトル欄を表示するテーブルのカラム
 *
 */
public class SJctrPrimaryServerTitleColumn extends SJctrEditAuditLogSettingsColumn {

	public SJctrPrimaryServerTitleColumn(String key, String guidanceID) {
		super(key, guidanceID);
	}

	@Override
	public String toDispString(List<?> dataList) {
		// Returns null for any list, including an empty one.
		return null;
	}

}
