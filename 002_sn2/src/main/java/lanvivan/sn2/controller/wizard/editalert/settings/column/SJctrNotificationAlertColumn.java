/*
 * Renders the notification target column of the alert settings table as guidance text, reading
 * only the first entry of the given list.
 */
package lanvivan.sn2.controller.wizard.editalert.settings.column;

import java.util.List;

import lanvivan.sn2.controller.wizard.editalert.settings.com.SJctrEditAlertSettingsColumn;
import lanvivan.sn2.controller.wizard.editalert.settings.model.SJctrEditAlertSettingsData;

/**
* 通知対象
*
 */
public class SJctrNotificationAlertColumn extends SJctrEditAlertSettingsColumn {

    public SJctrNotificationAlertColumn(String key, String guidanceId) {
        super(key, guidanceId);
    }

    /**
     * 引数で指定されたデータリストの通知内容をテキストに変換して返します。
     */
    @Override
    public String toDispString(List<?> dataList) {
        // dataList must hold at least one SJctrEditAlertSettingsData, otherwise get(0) or the cast
        // throws.
        SJctrEditAlertSettingsData data = (SJctrEditAlertSettingsData) dataList.get(0);

        // Value 1 shows the ALL guidance, and any other value, such as 0, falls back to
        // HOST_REPORT.
        switch (data.getNotificationAlert()) {
            case 1: //すべての間接装置で通知
                return getTable().getDataController().getOwner().getComUtility().getGuidance("ALL");
            default:
                return getTable().getDataController().getOwner().getComUtility().getGuidance("HOST_REPORT");
        }
    }

}
