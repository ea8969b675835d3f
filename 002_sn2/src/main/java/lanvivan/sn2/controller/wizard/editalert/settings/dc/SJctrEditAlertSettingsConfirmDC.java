/*
 * Data controller for the alert notification confirm screen. It registers a table model under
 * COM_ALERT_TABLE and adds the syslog, SNMP and email sub confirm controllers. It builds the
 * confirm map from the first confirm data entry cached under the confirm data class key. When no
 * entry is cached it logs a warning and returns an empty map.
 */
package lanvivan.sn2.controller.wizard.editalert.settings.dc;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertDef;
import lanvivan.sn2.controller.wizard.editalert.settings.com.SJctrEditAlertSettingsConfirmData;
import lanvivan.sn2.controller.wizard.editalert.settings.model.SJctrEditAlertSettingsConfirmTableModel;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.email.dc.SJctrEmailSettingsSubConfirmDC;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.dc.SJctrSNMPSettingsSubConfirmDC;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.syslog.dc.SJctrEditSyslogSettingSubConfirmDC;
import lanvivan.sn2.controller.wizard.tabmanage.dc.SJctrTabManageConfirmDC;

/**
* アラート通知設定確認画面のデータコントローラクラスです。
*
 */
public class SJctrEditAlertSettingsConfirmDC extends SJctrTabManageConfirmDC implements SJctrEditAlertDef {

    public SJctrEditAlertSettingsConfirmDC() throws SJcException {
        super(16777487);
        initAlertTableDataModel();
    }

    private void initAlertTableDataModel() {
        addDataObjectModel("COM_ALERT_TABLE", new SJctrEditAlertSettingsConfirmTableModel());
    }

    @SuppressWarnings("unchecked")
    @Override
    public Map<String, List<?>> getConfirmData() {
        Map<String, List<?>> map = new HashMap<String, List<?>>();
        List<?> confirmDataList = getCache(KEY_CLASS_EDIT_ALERT_SETTINGS_CONFIRM_DATA);

        if ((confirmDataList == null) || (confirmDataList.size() == 0)) {
            // The empty map created above is returned in this case, never null.
            SJctrLogUty.warn(getClass().getSimpleName(), "getConfirmData", "confirmDataList not found");
        } else {
            SJctrEditAlertSettingsConfirmData data = ((List<SJctrEditAlertSettingsConfirmData>) confirmDataList).get(0);
            // The class name of the confirm data key and the single cached entry are handed to the
            // tab-managed base, which builds the map returned to the caller.
            map = getTabManageConfirmData(KEY_CLASS_EDIT_ALERT_SETTINGS_CONFIRM_DATA.getName(), data);
        }

        return map;
    }

    @Override
    protected void addSubConfirmDCs() {
        addSubConfirmDC(new SJctrEditSyslogSettingSubConfirmDC());
        addSubConfirmDC(new SJctrSNMPSettingsSubConfirmDC());
        addSubConfirmDC(new SJctrEmailSettingsSubConfirmDC());
    }
}
