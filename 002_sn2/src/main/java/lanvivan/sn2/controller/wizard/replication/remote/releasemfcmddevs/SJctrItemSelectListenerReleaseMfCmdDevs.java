/*
 * Reacts to a selection event by asking the event's source to build the mainframe command device
 * release sub-wizard, and does nothing on deselection.
 */
package lanvivan.sn2.controller.wizard.replication.remote.releasemfcmddevs;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * メインフレームコマンドデバイス解放の選択リスナー.<br>
 */
public class SJctrItemSelectListenerReleaseMfCmdDevs implements SJctrItemSelectListener {

    /*
     * (非 Javadoc)
     * 
     * @see lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener#selectChanged(lanvivan.sn2.controller.com.model.event
     * .SJctrItemSelectEvent)
     */
    @Override
    public void selectChanged(SJctrItemSelectEvent<?> ev) {
        // Deselection returns early, so no wizard message is sent.
        if (!ev.isSelect()) {
            return;
        }
        @SuppressWarnings("rawtypes")
        ArrayList param = new ArrayList();
        // The MAKE_WIZARD message carries a one-element list that holds the sub-wizard class to
        // create.
        param.add(SJctrReleaseMfCmdDevsSubWizard.class);
        // サブWizardの作成を要求するMESSAGEEVENTを投げる
        ev.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
    }

}
