/*
 * Shared item-select handling for action-menu listeners. Deselections are ignored; a selection
 * fires, on the model that raised the event, the message state the subclass returns from
 * getEventMSG.
 */
package lanvivan.sn2.controller.com.model;

import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

public abstract class SJctrBaseActionMenuSelectListener implements SJctrItemSelectListener {

    protected abstract SJctrNotifyState getEventMSG();

    /**
     * {@inheritDoc}<br>
     */
    // Select変化時の共通処理
    @Override
    public void selectChanged(SJctrItemSelectEvent<?> event) {

        // 選択解除のときは、何もしない。
        if (!event.isSelect()) {
            return;
        }

        SJctrDataObjectModel<?> dataModel = event.getSource();

        // イベントの通知
        dataModel.fireMessageEvent(getEventMSG());
    }
}
