/*
 * Starts the edit-tiering-policies sub-wizard when an item is selected: deselection events return
 * at once, and a selection fires MAKE_WIZARD from the event's source with the sub-wizard class as
 * the only parameter.
 */
package lanvivan.sn2.controller.wizard.pool.edittieringpolicies;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

public class SJctrItemSelectListenerEditTieringPolicies implements SJctrItemSelectListener {

    @Override
    public void selectChanged(SJctrItemSelectEvent<?> event) {
        if (!event.isSelect()) {
            return;
        }
        ArrayList<Object> param = new ArrayList<Object>();
        param.add(((Object)SJctrEditTieringPoliciesSubWizard.class));
        event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);        
    }

}
