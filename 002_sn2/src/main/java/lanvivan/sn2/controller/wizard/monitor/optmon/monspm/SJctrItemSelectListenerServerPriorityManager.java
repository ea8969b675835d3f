package lanvivan.sn2.controller.wizard.monitor.optmon.monspm;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * <Pre>
 * Wizard -> Optional Monitoring -> サーバ優先管理の一覧表から個々の
 * テーブルのアイテム選択時に実行されるインタフェースクラス
 * <JA>
 * Wizard -> Optional Monitoring -> サーバ優先管理の一覧表から個々の
 * テーブルのアイテム選択時に実行されるインタフェースクラス
 * </JA>
 * <EN>
 * The interface class executed at the time of an item of an individual table
 * is chosen from a list of Wizard -> Optional Monitoring -> server
 * priority management
 * </EN>
 * <BR>
 * <BR>
 * <JA>
 * [制御概要]
 * <BR>
 * (1) 選択時に旧GUIの起動イベントを通知する。
 * </JA>
 * <EN>
 * [Control summary]
 * <BR>
 * (1)An event to start the old GUI is notified when selected.
 * </EN>
 */
public class SJctrItemSelectListenerServerPriorityManager implements SJctrItemSelectListener {
    /**
     * <Pre>
     * <JA>
     * 個々のテーブルのアイテム選択時に実行されるメソッドです｡
     * </JA>
     * <EN>
     * This method is executed when an item of an individual table is chosen.
     * </EN>
     * </Pre>
     * 
     * @param event
     * <JA>
     * (JA)ITEM選択時に発行されるイベント
     * </JA>
     * <EN>
     * (EN)The event generated when ITEM is selected
     * </EN>
     * 
     * @see lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener#selectChanged(SJctrItemSelectEvent)
     */
    @Override
    public void selectChanged(SJctrItemSelectEvent<?> event) {
        // Deselection events are ignored; only a selection fires the old GUI start notice with the
        // fixed action key "ACT_OLDGUI_PPC".
        if (event.isSelect()) {
            event.getSource().fireMessageEvent(
                SJctrDataController.NOTIFY_STATE.MAKE_OLDGUI, "ACT_OLDGUI_PPC");
        }
    }
}
