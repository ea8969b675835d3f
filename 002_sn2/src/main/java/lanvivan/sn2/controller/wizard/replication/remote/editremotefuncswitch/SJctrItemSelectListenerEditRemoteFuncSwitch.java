/*
 * Opens the Function SW (Edit) sub-wizard when an item is selected, by sending a MAKE_WIZARD
 * message from the event's source with the sub-wizard class as its only parameter.
 */
package lanvivan.sn2.controller.wizard.replication.remote.editremotefuncswitch;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * Function SW(Edit)ウィザードを呼び出すためのListenerです。
 */
public class SJctrItemSelectListenerEditRemoteFuncSwitch implements SJctrItemSelectListener {

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener#selectChanged(lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent)
     */
    @Override
    public void selectChanged(SJctrItemSelectEvent<?> event) {
        // Deselection events are ignored; only a selection starts the wizard.
        if(event.isSelect()){
            ArrayList<Object> param = new ArrayList<Object>();
            // The message parameter carries the sub-wizard class itself, not an instance.
            param.add(SJctrEditRemoteFuncSwitchSubWizard.class);
            event.getSource().fireMessageEvent( SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
        }
    }
}
