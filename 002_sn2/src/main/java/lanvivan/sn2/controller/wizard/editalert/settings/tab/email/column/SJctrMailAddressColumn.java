/*
 * Table column that displays the address of an e-mail row, read from the first element of the
 * row's data list.
 */
package lanvivan.sn2.controller.wizard.editalert.settings.tab.email.column;

import java.util.List;

import lanvivan.sn2.controller.wizard.editalert.settings.com.SJctrEditAlertSettingsColumn;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.email.model.SJctrEmailSettingsRowData;

/**
 * <pre>
 * EMailアドレスのアドレスカラムデータモデルです。
 * </pre>
 */
public class SJctrMailAddressColumn extends SJctrEditAlertSettingsColumn {

	public SJctrMailAddressColumn(String key, String guidanceId) {
		super(key, guidanceId);
	}

	@Override
	public String toDispString(List<?> dataList) {
		SJctrEmailSettingsRowData data = (SJctrEmailSettingsRowData) dataList
				.get(0);
		return data.getAddress();
	}

}
