/*
 * Reacts to item selection by asking the source model to send the make-delete-partitions
 * notification; deselection events are ignored.
 */
package lanvivan.sn2.controller.wizard.vpm.deleteclpr;

import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.topwindow.vpm.SJctrVirtualPartitionManagerDC;

/**
 * Delete CLPR のリスナーです。
 * 
 */
public class SJctrDeleteClprListener implements SJctrItemSelectListener {

    /**
     * {@inheritDoc}
     * 
     * @param event 選択イベント
     * 
     * @see SJctrItemSelectListener#selectChanged(SJctrItemSelectEvent<?>)
     */
    @Override
    public void selectChanged(SJctrItemSelectEvent<?> event) {

        // Deselection events return at once, so only a new selection triggers the notification.
        if (!event.isSelect()) {
            return;
        }

        SJctrDataObjectModel<?> dataModel = event.getSource();
        dataModel.fireMessageEvent(SJctrVirtualPartitionManagerDC.VPM_NOTIFY_STATE.MAKE_DELETE_CLPRS);
    }

}
