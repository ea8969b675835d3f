/*
 * Reacts to an item in the alert notification settings entry becoming selected by asking the
 * event's source to build the alert settings wizard. A deselection is ignored.
 */
package lanvivan.sn2.controller.wizard.editalert.settings;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertDef;

/**
* アラート通知設定画面（ウィザードメイン）のアクションリスナークラスです。
*
 */
public class SJctrEditAlertSettingsItemSelectListener implements SJctrItemSelectListener, SJctrEditAlertDef {

    /**
     * 選択イベント
     */
    @Override
    public void selectChanged(SJctrItemSelectEvent<?> event) {
        //選択時のみ処理
        if (!event.isSelect()) {
            return;
        }

        //ウィザードを作成
        ArrayList<Object> param = new ArrayList<Object>();
        // The wizard class key is the only parameter, and it travels with the MAKE_WIZARD
        // notification to tell the receiver which wizard to build.
        param.add(KEY_CLASS_EDIT_ALERT_SETTINGS_WIZARD);
        event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
    }

}
