/*
 * Button model whose constructor registers a single listener; on every item-select event it fires
 * the PUSH_DETAIL message from SJctrHdpSelectPoolDC.NOTIFY_SELECT_POOL.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.model;

import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.cntl.SJctrHdpSelectPoolDC;

/** 「プール詳細」ボタンモデル */
public class SJctrSelPoolDetailButtonModel extends SJctrButtonDataModel {

    public SJctrSelPoolDetailButtonModel() {

        initListener();
    }

    private void initListener() {

        // リスナを登録
        addItemSelectListener(new SJctrItemSelectListener() {

            @Override
            public void selectChanged(final SJctrItemSelectEvent event) {

                // The event is not inspected, so every selection change sends the same message.
                fireMessageEvent(SJctrHdpSelectPoolDC.NOTIFY_SELECT_POOL.PUSH_DETAIL);
            }
        });
    }
}
