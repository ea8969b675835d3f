/*
 * Reacts to item selection by asking the event source to build the delete-all-histories
 * sub-wizard.
 */
package lanvivan.sn2.controller.wizard.volumemigration.deleteallhistories;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

public class SJctrDeleteAllHistoriesItemSelectListener implements SJctrItemSelectListener {

    @Override
    public void selectChanged(SJctrItemSelectEvent<?> event) {

        // Deselection events stop here, so only selecting an item sends the message.
        if( ! event.isSelect() ) {
            return;
        }
        
        ArrayList<Object> param = new ArrayList<Object>();
        // The message parameter carries the sub-wizard class itself, not an instance.
        param.add(SJctrDeleteAllHistoriesSubWizard.class);
    
        event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
    }

}
