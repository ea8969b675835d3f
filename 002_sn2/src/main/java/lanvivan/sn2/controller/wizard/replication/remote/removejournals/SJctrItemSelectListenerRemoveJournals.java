/*
 * Handles row selection on the remote journal volume removal table and opens the removal sub
 * wizard. On a select event it reads the "COM_TABLE" model and requires exactly one selected row.
 * It also requires isExctgUsed to accept that row. It then fires MAKE_WIZARD with
 * SJctrRemoveJournalsSubWizard and a map holding the selection under "KEY_SELECTED_EXCTG".
 */
package lanvivan.sn2.controller.wizard.replication.remote.removejournals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * リモートジャーナルボリューム削除ウィザード選択イベントを処理するリスナークラスです。
 *
 */
public class SJctrItemSelectListenerRemoveJournals implements
        SJctrItemSelectListener {

    @Override
    public void selectChanged(final SJctrItemSelectEvent<?> event) {
        // Deselect events fall through and do nothing.
        if (event.isSelect()) {
            SJctrDataController dc = event.getSource().getDataController();
            SJctrTableDataModel selectedTable = 
                (SJctrTableDataModel) dc.getDataObjectModel("COM_TABLE");
            // A missing table model and a wrong selection count both raise the same error.
            if (null == selectedTable) {
                dc.getLogUty().putlog("selectChanged", "Top table data model is null.");
                throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107001);
            }

            // Example: two selected rows fail the check below, and so does an empty selection.
            List<?> selectedList = selectedTable.getSelectedRowData();

            // Exactly one selected row is required.
            if (0 == selectedList.size() || 1 < selectedList.size()) {
                dc.getLogUty().putlog("selectChanged", "selectedList is invalid.");
                throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107001);
            }

            //EXCTG配下リモートジャーナルボリューム無し
            if (!SJctrRemoteReplicationUtility.isExctgUsed((List) selectedList)) {
                // Reached only when isExctgUsed rejects the single selected row, which raises a
                // different error from the checks above.
                dc.getLogUty().putlog("selectChanged", "Selected EXCTG is not used.");
                throw SJctrRemoteReplicationUtility.createRemoteReplicationException(206127);
            }

            // create next wizard
            Map<String, List<?>> selectedMap = new HashMap<String, List<?>>();
            // The selected rows list itself is put into the map.
            selectedMap.put("KEY_SELECTED_EXCTG", selectedList);
            ArrayList<Object> param = new ArrayList<Object>();
            // The parameter list holds the wizard class first and the selection map second.
            param.add(SJctrRemoveJournalsSubWizard.class);
            param.add(selectedMap);
            event.getSource()
                 .fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
        }
    }
}
