/*
 * Table column that shows whether the all-SIM-work-complete option is selected, as the YES or NO
 * guidance text from the owner's common utility.
 */
package lanvivan.sn2.controller.wizard.editauditlog.settings.tab.ftp.column;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.wizard.editauditlog.settings.com.SJctrEditAuditLogSettingsColumn;
import lanvivan.sn2.controller.wizard.editauditlog.settings.tab.ftp.model.SJctrEditFTPSettingData;

public class SJctrCompleteSIMsColumn extends SJctrEditAuditLogSettingsColumn {

	public SJctrCompleteSIMsColumn(String key, String guidanceId) {
		super(key, guidanceId);
	}

	@Override
	public String toDispString(List<?> dataList) {

		// Only the first element is read, so the list must hold an SJctrEditFTPSettingData at
		// index 0; another type fails the cast.
		SJctrEditFTPSettingData data = (SJctrEditFTPSettingData) dataList.get(0);
		SJctrComUtility util         = getTable().getDataController().getOwner().getComUtility();
		if (data.isCompletedSIMs()){ return util.getGuidance("YES"); }
		return util.getGuidance("NO");
	}

}
