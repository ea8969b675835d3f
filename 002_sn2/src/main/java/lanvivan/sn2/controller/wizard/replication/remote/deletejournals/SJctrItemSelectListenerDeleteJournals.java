/*
 * Reacts to a selection on the journal table by checking the selected journals and, if they pass,
 * starting the delete-journals sub-wizard. It fetches the "COM_TABLE" model from the event
 * source's data controller, requires a non-empty selection, a single journal type and a passing
 * delete-status check, then sorts the rows and fires MAKE_WIZARD with the wizard class and a
 * parameter map. Each failed check logs a message and throws an SJcException built from an
 * SJctrError.
 */
package lanvivan.sn2.controller.wizard.replication.remote.deletejournals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * 
 * JNL 画面のテーブル用の選択イベントリスナ
 * 
 */
public class SJctrItemSelectListenerDeleteJournals implements SJctrItemSelectListener {

    /**
     * イベントハンドラ
     * 
     * @param event
     *            イベント
     */
    @Override
    public void selectChanged(SJctrItemSelectEvent<?> event) {

        // Deselection events are ignored; only a selection runs the checks and may launch the
        // wizard.
        if (event.isSelect()) {

            SJctrDataController dc = event.getSource().getDataController();
            SJctrUserController uc = dc.getOwner();

            // A missing table model is treated as an error and throws, rather than being skipped.
            SJctrTableDataModel table = (SJctrTableDataModel) dc.getDataObjectModel("COM_TABLE");

            if (null == table) {
                uc.getLogUty().putlog("selectChanged", "SJctrTableDataModel is null.");
                SJctrError err = new SJctrError(210, 22, 107001);
                SJcException exp = err.createException();
                throw exp;
            }

            List<?> selectedJournalsList = table.getSelectedRowData();
            // Both a null and an empty selection throw, with the same error as a missing table.
            if (null == selectedJournalsList || 0 == selectedJournalsList.size()) {
                uc.getLogUty().putlog("selectChanged", "Selected Journal table data is invalid.");
                SJctrError err = new SJctrError(210, 22, 107001);
                SJcException exp = err.createException();
                throw exp;
            }

            // checkJournalType returns -1 when the selected journals have differing types; any
            // other value passes.
            int jnlType = SJctrRemoteReplicationUtility.checkJournalType((List) selectedJournalsList);
            if (-1 == jnlType) {
                dc.getLogUty().putlog("checkConstructData", "Journal type is mixed.");
                SJctrError err = new SJctrError(210, 22, 206012);
                SJcException exp = err.createException();
                throw exp;
            }

            //  ジャーナルのステータスチェック
            boolean st = SJctrRemoteReplicationUtility.checkDeleteJournalStatus((List) selectedJournalsList);
            if (false == st) {
                uc.getLogUty().putlog("selectChanged", "Journal Status is invalid.");
                SJctrError err = new SJctrError(210, 22, 206018);
                SJcException exp = err.createException();
                throw exp;
            }

            //   次画面へ渡すパラメータの作成
            ArrayList<Object> param = new ArrayList<Object>();
            Map<String, List<?>> paramMap = new HashMap<String, List<?>>();
            // Sorts in place the list returned by getSelectedRowData, before it goes into the map,
            // so the wizard receives the rows in their natural order. The elements must be
            // mutually Comparable, or the sort throws ClassCastException.
            Collections.sort((List) selectedJournalsList);

            paramMap.put("KEY_SELECTED_JOURNAL", selectedJournalsList);

            // The list is built with the sub-wizard class first and the map keyed
            // "KEY_SELECTED_JOURNAL" second.
            param.add(SJctrDeleteJournalsSubWizard.class);
            param.add(paramMap);

            //   ウィザードを起動させるイベントの発行
            event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
        }
    }
}
