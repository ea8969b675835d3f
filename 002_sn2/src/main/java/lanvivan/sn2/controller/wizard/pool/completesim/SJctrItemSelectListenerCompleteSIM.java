/*
 * Opens the SIM completion wizard when an item becomes selected. It ignores deselection events. On
 * selection it asks the event source to build a wizard, passing the sub-wizard class as the only
 * parameter.
 */
package lanvivan.sn2.controller.wizard.pool.completesim;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * SIMコンプリーションイベントリスナー
 *
 */
public class SJctrItemSelectListenerCompleteSIM
implements SJctrItemSelectListener {

    /**
     * コンストラクタ 
     */
    public SJctrItemSelectListenerCompleteSIM() {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void selectChanged(SJctrItemSelectEvent<?> event) {
        // Deselection events are ignored, so only a transition to selected starts the wizard.
        if (! event.isSelect()) {
            return;
        }

        // The MAKE_WIZARD parameter list holds exactly one element: the sub-wizard class to build.
        ArrayList<Object> param = new ArrayList<Object>();
        param.add(SJctrCompleteSimSubWizard.class);
        event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
    }
}
