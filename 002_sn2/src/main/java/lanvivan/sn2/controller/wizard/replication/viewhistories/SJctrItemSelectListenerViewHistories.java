/*
 * Reacts to item selection on the histories screen by asking the event source to open a dialog.
 * Deselection events are ignored. For a selection, the SJctrViewHistoriesDC class is put in a
 * one-element list and fired on the source as a MAKE_DIALOG_EX message.
 */
package lanvivan.sn2.controller.wizard.replication.viewhistories;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * ヒストリ画面のイベントリスナーです。
 */
public class SJctrItemSelectListenerViewHistories implements SJctrItemSelectListener {

    /*
     * (非 Javadoc)
     * @see lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener#selectChanged(lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent)
     */
    @Override
    public void selectChanged(SJctrItemSelectEvent<?> event) {
        // 選択状態ではなくなったイベント(選択解除が発生)の場合は処理を行わない。
        if (event.isSelect() == false) {
            // Only a new selection opens the dialog; clearing a selection does nothing.
            return;
        }
        // イベント発生元に対して「SJctrViewHistoriesDCクラスのダイアログを表示させる」というメッセージイベントを発行する。
        List<Object> paramList = new ArrayList<Object>(1);
        // The dialog is named by its class object rather than by an instance, as the only entry in
        // the parameter list.
        paramList.add(SJctrViewHistoriesDC.class);
        event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_DIALOG_EX, paramList);
    }

}
