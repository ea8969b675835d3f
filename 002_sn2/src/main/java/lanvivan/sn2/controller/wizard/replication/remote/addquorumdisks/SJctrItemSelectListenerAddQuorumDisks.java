/*
 * Turns a selection event into a wizard request: only when an item becomes selected does it fire
 * MAKE_WIZARD from the event's source, with a one-element parameter list holding the
 * add-quorum-disks sub-wizard class.
 */
package lanvivan.sn2.controller.wizard.replication.remote.addquorumdisks;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

public class SJctrItemSelectListenerAddQuorumDisks
        implements SJctrItemSelectListener {

    @Override
    public void selectChanged(SJctrItemSelectEvent<?> event) {

        if (event.isSelect()) {
            ArrayList<Object> param = new ArrayList<Object>();
            param.add(SJctrAddQuorumDisksSubWizard.class);
            event.getSource().fireMessageEvent(
                    SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
        }
    }
}
