/*
 * Only when an item becomes selected, this listener asks the event's source to open the SCP time
 * sub-wizard. It fires MAKE_WIZARD with SJctrEditSCPTimeSubWizard.class as the sole parameter, and
 * a deselection does nothing.
 */
package lanvivan.sn2.controller.wizard.replication.local.editscptime;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 *<b>Overview</b><br>
 *SCPタイムの変更<br>
 */
public class SJctrItemSelectListenerEditSCPTime implements SJctrItemSelectListener {

    /** 
     * 選択イベント<br>
     */
    @Override
    public void selectChanged(SJctrItemSelectEvent<?> event) {
        if (event.isSelect()) {
            ArrayList<Object> param = new ArrayList<Object>();
            // SCP時間設定ウィザード
            param.add(SJctrEditSCPTimeSubWizard.class);
            // 画面遷移
            event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
        }
    }
}
