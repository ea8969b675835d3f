/*
 * Table column that shows whether SMTP authentication is on, as a localized enabled or disabled
 * label.
 */
package lanvivan.sn2.controller.wizard.editalert.settings.tab.email.column;

import java.util.List;

import lanvivan.sn2.controller.wizard.editalert.settings.com.SJctrEditAlertSettingsColumn;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.email.model.SJctrEmailSettingsData;

/**
 * <pre>
 * EMailアドレスのSMTP認証カラムデータモデルです。
 * </pre>
 */
public class SJctrSMTPAuthenticationColumn
		extends
			SJctrEditAlertSettingsColumn {

	public SJctrSMTPAuthenticationColumn(String key, String guidanceId) {
		super(key, guidanceId);
	}

	@Override
	public String toDispString(List<?> dataList) {
		SJctrEmailSettingsData data = (SJctrEmailSettingsData) dataList
				.get(0);
		// 1:有効
		switch (data.getSmtpAuth()) {
			case 1 :
				return getTable().getDataController().getOwner()
						.getComUtility().getGuidance("ENABLE");
			// Any smtpAuth value other than 1 is shown as disabled.
			default :
				return getTable().getDataController().getOwner()
						.getComUtility().getGuidance("DISABLE");
		}
	}

}
