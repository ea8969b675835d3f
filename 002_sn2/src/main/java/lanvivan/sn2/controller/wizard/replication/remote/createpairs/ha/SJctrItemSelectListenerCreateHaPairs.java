/*
 * Reacts to an item select event only when the item becomes selected. It then asks the event's
 * source to build a wizard by firing MAKE_WIZARD with a one-element list holding the
 * SJctrCreateHaPairsSubWizard class.
 */
package lanvivan.sn2.controller.wizard.replication.remote.createpairs.ha;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * <p>
 * タイトル：HAペア新規構成イベントリスナー
 * </p>
 */
public class SJctrItemSelectListenerCreateHaPairs
    implements SJctrItemSelectListener {

    /**
     * この Listener で聴取する event のコンポーネントが 選択されたとき, 通知を受け取ります。
     * 
     * @param event selectChanged イベント
     */
    @Override
    public void selectChanged(SJctrItemSelectEvent<?> event) {

        // Deselect events fall through and fire nothing.
        if (event.isSelect()) {// Note 選択時のみ
            // ウィザード作成要求のパラメータを作成
            ArrayList<Object> param = new ArrayList<Object>();
            // The list carries the sub-wizard class itself, not an instance.
            param.add(SJctrCreateHaPairsSubWizard.class);
            event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
        }
    }

}
