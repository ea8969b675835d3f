package lanvivan.sn2.controller.wizard.vpm.migrateclprresources;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * <<<JA>>> 資源マイグレーション起動Listener処理
 * <<<EN>>> Resource migration start Listener processing
 */
public class SJctrMigrateClprListener implements SJctrItemSelectListener {

    /**
     * <<<JA>>> アイテムセレクトの変更を通知します。
     * <<<EN>>> Notifies changes to item select.
     * @param event
     * <<<JA>>> 変更されたアイテムセレクトのイベント
     * <<<EN>>> Changed item select event
     */
    @Override
    public void selectChanged(SJctrItemSelectEvent<?> event) {
        // 選択されていなければなにもしない
        // Do nothing unless selected
        if (!event.isSelect()) {
          // Only a select event starts the wizard, so deselect events are ignored.
          return;
        }

        // イベント元にサブウィザードの起動を依頼します
        // Request the event source to start the sub-wizard
        // パラメータリストを作成
        // Create the parameter list
        ArrayList<Object> param = new ArrayList<Object>();

        // ウィザードを起動するクラスを渡す
        // Pass the class that starts the wizard
        param.add(SJctrMigrateClprSubWizard.class);
        // 起動メッセージを送信する
        // Send a startup message
        event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
    }

}
