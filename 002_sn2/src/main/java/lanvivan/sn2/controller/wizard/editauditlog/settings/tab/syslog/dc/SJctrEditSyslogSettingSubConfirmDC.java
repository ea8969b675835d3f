/*
 * Supplies the confirmation screen with one syslog confirm table. It also copies the inherited
 * syslog setting list into the confirmation map under the key's name, so the table shows the same
 * data the apply step receives.
 */
package lanvivan.sn2.controller.wizard.editauditlog.settings.tab.syslog.dc;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.wizard.editauditlog.com.SJctrEditAuditLogDef;
import lanvivan.sn2.controller.wizard.editauditlog.settings.tab.syslog.model.SJctrEditSyslogConfirmTable;
import lanvivan.sn2.controller.wizard.tabmanage.model.SJctrMultiInheritedData;
import lanvivan.sn2.controller.wizard.tabmanage.sub.SJctrTabManageSubConfirmDC;

/**
 * SYSLOG設定画面サブ画面の確認画面を構築するための
 * {@link SJctrDataObjectModel}のsubclassを集めたDC小クラスです。
 *
 */
public class SJctrEditSyslogSettingSubConfirmDC
	extends SJctrTabManageSubConfirmDC implements SJctrEditAuditLogDef {
	
	@Override
	public Map<String, SJctrDataObjectModel<?>> getDataObjects() {
		Map<String, SJctrDataObjectModel<?>> map =
				new LinkedHashMap<String, SJctrDataObjectModel<?>>();
		
		map.put("COM_TABLE_SYSLOG", new SJctrEditSyslogConfirmTable());
		
		return map;
	}
	
	@Override
	public void getConfirmData(
			SJctrMultiInheritedData confirmData,
			Map<String, List<?>> map) {
		// The list is stored as returned, so it is null here whenever nothing was inherited under
		// this key.
		map.put(
				KEY_CLASS_SYSLOG_SETTING_DATA.getName(),
				confirmData.getInheritedData(KEY_CLASS_SYSLOG_SETTING_DATA));
	}
	
}
