/*
 * On selection, looks up the table model registered as COM_TABLE in the same data controller and
 * fires a MAKE_EXPORT message event carrying that table model. Deselection events are ignored.
 */
package lanvivan.sn2.controller.wizard.replication.com;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * エクスポートボタンのアクションリスナークラス。
 */
public class SJctrItemSelectListenerExport implements SJctrItemSelectListener {

    @Override
    public void selectChanged(SJctrItemSelectEvent<?> event)
    {
        // 選択状態になった場合だけ処理する
        if (event.isSelect() == true)
        {
            // イベント発生元のデータモデルの取得
            SJctrDataObjectModel<?> dataModel = event.getSource();

            // データコントローラの取得
            SJctrDataController dc = dataModel.getDataController();

            // テーブルオブジェクトの取得
            SJctrDataObjectModel<?> tableDataModel = dc.getDataObjectModel("COM_TABLE");

            // パラメーターの作成
            ArrayList<Object> param = new ArrayList<Object>();
            // The table model is the sole parameter, and it is added even if the COM_TABLE lookup
            // returned null.
            param.add(tableDataModel);

            // 通知イベントの発生
            dataModel.fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_EXPORT, param);
        }
    }
}
