/*
 * Table column that shows the mail-notice setting as a localized enabled or disabled label.
 */
package lanvivan.sn2.controller.wizard.editalert.settings.tab.email.column;

import java.util.List;

import lanvivan.sn2.controller.wizard.editalert.settings.com.SJctrEditAlertSettingsColumn;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.email.model.SJctrEmailSettingsData;

/**
 * <pre>
 * EMailアドレスのメール通知カラムデータモデルです。
 * </pre>
 */
public class SJctrMailNoticeColumn
		extends
			SJctrEditAlertSettingsColumn {

	public SJctrMailNoticeColumn(String key, String guidanceId) {
		super(key, guidanceId);
	}

	@Override
	public String toDispString(List<?> dataList) {
		SJctrEmailSettingsData data = (SJctrEmailSettingsData) dataList
				.get(0);
		// 1:有効
		switch (data.getMailNotice()) {
			case 1 :
				return getTable().getDataController().getOwner()
						.getComUtility().getGuidance("ENABLE");
			// Every value other than 1, including 0 and negatives, is shown as disabled.
			default :
				return getTable().getDataController().getOwner()
						.getComUtility().getGuidance("DISABLE");
		}
	}

}
