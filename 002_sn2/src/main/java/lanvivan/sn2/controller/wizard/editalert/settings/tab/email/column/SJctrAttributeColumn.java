/*
 * Table column that renders an e-mail row's recipient attribute as a localized TO, CC or BCC label
 * taken from the owner's guidance text.
 */
package lanvivan.sn2.controller.wizard.editalert.settings.tab.email.column;

import java.util.List;

import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertDef;
import lanvivan.sn2.controller.wizard.editalert.settings.com.SJctrEditAlertSettingsColumn;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.email.model.SJctrEmailSettingsRowData;

/**
 * <pre>
 * EMailアドレスのTO, CC, BCCのカラムデータモデルです。
 * </pre>
 */
public class SJctrAttributeColumn extends SJctrEditAlertSettingsColumn
		implements
			SJctrEditAlertDef {

	public SJctrAttributeColumn(String key, String guidanceId) {
		super(key, guidanceId);
	}

	@Override
	public String toDispString(List<?> dataList) {
		// Only the first element of dataList is read. It must be a SJctrEmailSettingsRowData, or
		// the cast fails.
		SJctrEmailSettingsRowData data = (SJctrEmailSettingsRowData) dataList
				.get(0);
		// 1:TO, 2:CC, 3:BCC
		switch (data.getAttribute()) {
			case 1 :
				return getTable().getDataController().getOwner()
						.getComUtility().getGuidance("ATTRIBUTE_TO");
			case 2 :
				return getTable().getDataController().getOwner()
						.getComUtility().getGuidance("ATTRIBUTE_CC");
			case 3 :
				return getTable().getDataController().getOwner()
						.getComUtility().getGuidance("ATTRIBUTE_BCC");
			// Codes outside 1 to 3 fall through to the dash. For example, attribute 0 displays
			// "-".
			default :
		}
		return "-";
	}

}
