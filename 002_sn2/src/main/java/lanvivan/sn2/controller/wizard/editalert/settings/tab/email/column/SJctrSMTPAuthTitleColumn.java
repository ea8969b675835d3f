/*
 * Title column for the SMTP authentication options. It supplies no cell text of its own.
 */
package lanvivan.sn2.controller.wizard.editalert.settings.tab.email.column;

import java.util.List;

import lanvivan.sn2.controller.wizard.editalert.settings.com.SJctrEditAlertSettingsColumn;

/**
 * <pre>
 * SMTP認証オプションのカラムです。
 * </pre>
 */
public class SJctrSMTPAuthTitleColumn extends SJctrEditAlertSettingsColumn {

	public SJctrSMTPAuthTitleColumn(String key, String guidanceID) {
		super(key, guidanceID);
	}

	@Override
	public String toDispString(List<?> dataList) {
		// Returns null for every row regardless of dataList.
		return null;
	}

}
