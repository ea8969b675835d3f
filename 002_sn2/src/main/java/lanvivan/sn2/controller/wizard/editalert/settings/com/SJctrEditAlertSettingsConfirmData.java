/*
 * Serializable carrier that passes the edited alert settings, held as a list of settings data,
 * from the settings data controller to the confirm screen and the apply controllers.
 */
package lanvivan.sn2.controller.wizard.editalert.settings.com;

import java.io.Serializable;
import java.util.List;

import lanvivan.sn2.controller.wizard.editalert.settings.model.SJctrEditAlertSettingsData;
import lanvivan.sn2.controller.wizard.tabmanage.model.SJctrMultiInheritedData;

/**
 * アラート通知確認時に使用するデータクラスです。
 *
 */
public class SJctrEditAlertSettingsConfirmData extends SJctrMultiInheritedData implements Serializable {

    private static final long serialVersionUID = 1L;

    public List<SJctrEditAlertSettingsData> getAlertDataList() {
        return this.alertDataList;
    }

    public void setAlertDataList(List<SJctrEditAlertSettingsData> alertDataList) {
        this.alertDataList = alertDataList;
    }

    /**
     * Null until setAlertDataList is called; readers take element 0 and expect it to exist.
     */
    private List<SJctrEditAlertSettingsData> alertDataList = null;

}
