/*
 * Table column that displays the mail server host text from the first element of the data list,
 * which must be a SJctrEmailSettingsData.
 */
package lanvivan.sn2.controller.wizard.editalert.settings.tab.email.column;

import java.util.List;

import lanvivan.sn2.controller.wizard.editalert.settings.com.SJctrEditAlertSettingsColumn;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.email.model.SJctrEmailSettingsData;

/**
 * <pre>
 * EMailアドレスのSERVER HOST NAMEカラムデータモデルです。
 * </pre>
 */
public class SJctrServerHostNameColumn
		extends
			SJctrEditAlertSettingsColumn {

	public SJctrServerHostNameColumn(String key, String guidanceId) {
		super(key, guidanceId);
	}

	@Override
	public String toDispString(List<?> dataList) {
		SJctrEmailSettingsData data = (SJctrEmailSettingsData) dataList
				.get(0);
		return data.getMailSeverText();
	}

}
