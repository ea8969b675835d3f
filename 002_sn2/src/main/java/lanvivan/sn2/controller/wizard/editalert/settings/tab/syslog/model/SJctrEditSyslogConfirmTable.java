/*
 * Alert variant of the audit log Syslog confirmation table. It changes only the cache key, the
 * edited check and the detail column switch, and leaves row and column building to the parent,
 * which receives alert setting data.
 */
package lanvivan.sn2.controller.wizard.editalert.settings.tab.syslog.model;

import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertDef;

/**
 * アラート通知(SIM Syslog)Syslog設定の確認画面テーブルです。<br>
 * 行はウィザードで編集したSyslog設定データ1件です。編集されていない場合は行を表示しません。<br>
 * 監査ログのSyslog設定の表と同じ列で、詳細情報出力の列はありません。
 */
public class SJctrEditSyslogConfirmTable
	extends lanvivan.sn2.controller.wizard.editauditlog.settings.tab.syslog.model.SJctrEditSyslogConfirmTable {

	@Override
	protected Class<?> getSettingDataKey() {
		return SJctrEditAlertDef.KEY_CLASS_SYSLOG_SETTING_DATA;
	}

	@Override
	protected boolean isEdited(Object data) {
		// The cached entry must be an SJctrEditAlertSyslogSettingData, or the cast throws
		// ClassCastException.
		return ((SJctrEditAlertSyslogSettingData) data).isEdited();
	}

	@Override
	protected boolean hasOutputDetailColumn() {
		return false;
	}
}
