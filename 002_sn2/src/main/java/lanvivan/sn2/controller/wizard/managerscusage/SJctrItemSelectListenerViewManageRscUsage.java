/*
 * Listens for selection changes and ignores deselection; when an item becomes selected, it fires a
 * MAKE_DIALOG_EX message event on the event source. The event's only parameter is a one-element
 * list holding the SJctrViewManageRscUsageDC class object.
 */
package lanvivan.sn2.controller.wizard.managerscusage;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * 管理CVデバイス数限の表示を行う際のSummary監視用リスナ.<br>
 * <br>
 */
public class SJctrItemSelectListenerViewManageRscUsage implements SJctrItemSelectListener {

    /**
     * {@inheritDoc}
     */
    @Override
    public void selectChanged(SJctrItemSelectEvent<?> event) {
        // 選択解除の場合は何もしない。
        if (!event.isSelect()) {
            return;
        }

        // 通知パラメータの作成
        ArrayList<Object> param = new ArrayList<Object>();
        param.add(SJctrViewManageRscUsageDC.class);

        // 詳細表示画面を遷移する処理の呼び出し。
        event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_DIALOG_EX, param);
    }

}
