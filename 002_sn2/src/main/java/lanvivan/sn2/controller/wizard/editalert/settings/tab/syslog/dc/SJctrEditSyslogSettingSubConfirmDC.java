/*
 * Supplies the syslog settings confirm screen. getDataObjects registers one confirm table model
 * under COM_TABLE_SYSLOG, and getConfirmData copies the cached setting list from the inherited
 * data into the map the table reads.
 */
package lanvivan.sn2.controller.wizard.editalert.settings.tab.syslog.dc;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertDef;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.syslog.model.SJctrEditSyslogConfirmTable;
import lanvivan.sn2.controller.wizard.tabmanage.model.SJctrMultiInheritedData;
import lanvivan.sn2.controller.wizard.tabmanage.sub.SJctrTabManageSubConfirmDC;

public class SJctrEditSyslogSettingSubConfirmDC extends SJctrTabManageSubConfirmDC implements SJctrEditAlertDef {

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Map<String, SJctrDataObjectModel<?>> getDataObjects() {
		// LinkedHashMap keeps the models in the order they are put.
		Map<String, SJctrDataObjectModel<?>> map = new LinkedHashMap<String, SJctrDataObjectModel<?>>();

		map.put("COM_TABLE_SYSLOG", new SJctrEditSyslogConfirmTable());

		return map;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void getConfirmData(SJctrMultiInheritedData confirmData, Map<String, List<?>> map) {
		// The entry is keyed by the name of KEY_CLASS_SYSLOG_SETTING_DATA, and whatever list
		// getInheritedData returns is stored unchanged.
		map.put(KEY_CLASS_SYSLOG_SETTING_DATA.getName(), confirmData.getInheritedData(KEY_CLASS_SYSLOG_SETTING_DATA));
	}

}
