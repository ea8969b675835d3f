/*
 * Reacts to a selection in the iSCSI target table by checking the selected rows and then asking
 * for the edit sub-wizard to be made. The selected rows are placed in a map under
 * KEY_SELECTED_ISCSI_TARGETS. That map is carried in the parameter list of a MAKE_WIZARD message
 * fired on the data model that raised the event.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.editiscsitargets;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

/**
 * iSCSIターゲット編集（アイテム選択イベントリスナー）
 * <p>iSCSIターゲット編集時のテーブル項目をクリックした時、
 * 該当するiSCSIターゲット情報をキーに編集サブウィザードを起動する。
 * 
 */
public class SJctrItemSelectListenerEditIscsiTargets implements SJctrItemSelectListener {

    /**
     * サブウィザード起動のためのウィザード生成通知を発行する。
     * <p>接続されているテーブル項目から選択されたオブジェクトを取得し、それをパラメータに設定する。
     * その際、オブジェクトの型が不正な場合は想定外のエラーと判断する。
     *
     * @param event イベント元イベント
     */
    public void selectChanged(SJctrItemSelectEvent<?> event) {

        // Deselection events are ignored, so nothing is fired when a selection is only cleared.
        if (event.isSelect()) {
            // 選択されたテーブルモデルデータを記録する
            SJctrDataController dc = event.getSource().getDataController();
            // The table is looked up by the fixed key COM_TABLE on the event source's data
            // controller. The cast fails with ClassCastException if that key holds another model
            // type.
            SJctrTableDataModel table = (SJctrTableDataModel)dc.getDataObjectModel("COM_TABLE");
            // 選択されたモデルデータのリストを取得する
            List<?> selectedList = table.getSelectedRowData();
            
            // An empty selection passes this check and still fires the message, with an empty
            // list.
            for (Object iscsTargetInfo: selectedList) {
                // Cannnot treat data except iSCSI Target Info.
                if (!(iscsTargetInfo instanceof SJmoIscsiTargetInfo)) {
                    SJctrUserController uc = dc.getOwner();
                    uc.getLogUty().putlog("selectChanged", "It is contained except iSCSI Target Info.");
                    // SJcException is thrown here without a throws clause, so it is unchecked, and
                    // selectChanged exits before any message is fired.
                    SJctrError err = new SJctrError(12, 22, 206219);
                    SJcException exp = err.createException();
                    throw exp;
                }
            }

            Map<String, List<?>> paramMap = new HashMap<String, List<?>>();
            paramMap.put("KEY_SELECTED_ISCSI_TARGETS", selectedList);

            // データモデルのイベント発行メソッドを呼び出す
            SJctrDataObjectModel<?> dataModel = event.getSource();

            // 引数データの生成
            ArrayList<Object> param = new ArrayList<Object>();
            // The sub-wizard class goes into the parameter list first and the map second.
            Class<?> cls = SJctrEditIscsiTargetsSubWizard.class;
            param.add(cls);
            param.add(paramMap);

            // ウィザード生成通知の発行
            dataModel.fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
        }
    }
}
