/*
 * Confirmation data controller for the SNMP tab. It declares three confirmation table models keyed
 * COM_SNMP_INFO, COM_TRAP_TABLE and COM_MGR_TABLE. It copies the inherited SNMP settings list into
 * the confirmation map under the settings key's name.
 */
package lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.dc;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertDef;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.model.SJctrSNMPInformationConfirmTableModel;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.model.SJctrSNMPManagersConfirmTableModel;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.model.SJctrSNMPTrapSettingsConfirmTableModel;
import lanvivan.sn2.controller.wizard.tabmanage.model.SJctrMultiInheritedData;
import lanvivan.sn2.controller.wizard.tabmanage.sub.SJctrTabManageSubConfirmDC;

public class SJctrSNMPSettingsSubConfirmDC extends SJctrTabManageSubConfirmDC
	implements SJctrEditAlertDef {

    @Override
    public Map<String, SJctrDataObjectModel<?>> getDataObjects() {

	// LinkedHashMap keeps insertion order, so the tables come out as system info, trap
	// destinations, then managers; a HashMap would not guarantee that order.
	Map<String, SJctrDataObjectModel<?>> list = new LinkedHashMap<String, SJctrDataObjectModel<?>>();

	// SNMPシステム設定
	list.put("COM_SNMP_INFO",
		new SJctrSNMPInformationConfirmTableModel());

	// トラップ送信先設定
	list.put("COM_TRAP_TABLE",
		new SJctrSNMPTrapSettingsConfirmTableModel());

	// SNMPマネージャー設定
	list.put("COM_MGR_TABLE",
		new SJctrSNMPManagersConfirmTableModel());

	return list;
    }

    /**
     * Fills the caller's map instead of returning one; any entry already stored under the same
     * name is replaced.
     */
    @Override
    public void getConfirmData(SJctrMultiInheritedData data,
	    Map<String, List<?>> list) {

	// SNMP設定
	list.put(KEY_CLASS_SNMP_SETTINGS.getName(),
		data.getInheritedData(KEY_CLASS_SNMP_SETTINGS));
    }
}
