/*
 * Table column for the SMTP password that never reads the row data, so the stored password never
 * reaches the display string.
 */
package lanvivan.sn2.controller.wizard.editalert.settings.tab.email.column;

import java.util.List;

import lanvivan.sn2.controller.wizard.editalert.settings.com.SJctrEditAlertSettingsColumn;

/**
 * <pre>
 * EMailアドレスのSMTPパスワードカラムデータモデルです。
 * </pre>
 */
public class SJctrSMTPPasswordColumn
		extends
			SJctrEditAlertSettingsColumn {

	public SJctrSMTPPasswordColumn(String key, String guidanceId) {
		super(key, guidanceId);
	}

	@Override
	public String toDispString(List<?> dataList) {
		// パスワードは常に伏字で表示する
		return "******";
	}

}
