/*
 * Starts the ActGS consistency-group resync wizard when a select event arrives; deselect events do
 * nothing. The listener reads the top table model stored under "COM_TABLE" and takes its selected
 * rows. It stops with a logged remote-replication exception if the table is missing, the selection
 * is empty, a group has no pair, or a group's status does not allow resync. Otherwise it sorts the
 * selection and sends it, together with the sub-wizard class, to the data controller in a
 * MAKE_WIZARD message.
 */
package lanvivan.sn2.controller.wizard.replication.remote.resynchactgs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.comparator.SJctrHACtgInfoComparator;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.topwindow.replication.remote.hactgs.SJctrHaCtgsTopTableModel;

/**
 * Controller Layer : Module Wizard<br>
 * <p>
 * リモートレプリケーションの ActGSの再同期ウィザード起動リスナー<br>
 * </p>
 */
public class SJctrItemSelectListenerResyncHactgs implements SJctrItemSelectListener {

    private static final String LOG_TITLE = SJctrItemSelectListenerResyncHactgs.class.getSimpleName();

    @Override
    public void selectChanged(SJctrItemSelectEvent<?> event) {
        if (event.isSelect()) {

            ArrayList<Object> param = new ArrayList<Object>();

            // The data controller comes from the event source, which also sends the final message,
            // so both must refer to the same screen.
            SJctrDataController dc = event.getSource().getDataController();

            // 選択されたConsistency Groupの情報取得
            SJctrHaCtgsTopTableModel topTable = (SJctrHaCtgsTopTableModel) dc.getDataObjectModel("COM_TABLE");
            // Each check throws instead of returning, so the wizard never opens with partial or
            // invalid input. The empty-selection check and the missing-table check raise the same
            // exception code.
            if (topTable == null) {
                SJctrLogUty.error(LOG_TITLE, "selectChanged", "SJctrHaCtgsTopTableModel is null.");
                throw SJctrHaUtility.createRemoteReplicationException(107001);
            }
            List<?> selectedCtgsList = topTable.getSelectedRowData();
            if (selectedCtgsList == null || selectedCtgsList.size() == 0) {
                SJctrLogUty.error(LOG_TITLE, "selectChanged", "Selected Consistency Groups table data is invalid.");
                throw SJctrHaUtility.createRemoteReplicationException(107001);
            }

            /* 同期対象のペアが" ActGS Consistency Groupsテーブル"に存在するかのチェック */
            boolean isExistHaPairInHaCtgs = SJctrHaUtility.checkExistHaPairInHaCtgs((List) selectedCtgsList);
            if (!isExistHaPairInHaCtgs) {
                SJctrLogUty.error(LOG_TITLE, "selectChanged", "Some of Selected Consistency Groups table data have no Pair.");
                throw SJctrHaUtility.createRemoteReplicationException(206245);
            }

            /* ペア再同期可能な状態か確認(Consistency GroupのStatus） */
            boolean isEnableResyncHaCtgStatus = SJctrHaUtility.checkEnableResyncHaCtgStatus((List) selectedCtgsList);
            if (!isEnableResyncHaCtgStatus) {
                SJctrLogUty.error(LOG_TITLE, "selectChanged", "Contained invalid Consistency Group Status.");
                throw SJctrHaUtility.createRemoteReplicationException(206256);
            }

            // Sorts the selected list in place with the consistency-group comparator, so the
            // wizard receives the groups in comparator order rather than selection order.
            Collections.sort(selectedCtgsList, new SJctrHACtgInfoComparator());

            Map<String, List<?>> paramMap = new HashMap<String, List<?>>();

            // The sub-wizard reads the groups from this map under "KEY_SELECTED_CTG".
            paramMap.put("KEY_SELECTED_CTG", selectedCtgsList);

            // The payload relies on position: the wizard class is at index 0 and the parameter map
            // at index 1.
            param.add(SJctrResyncHaCtgsSubWizard.class);
            param.add(paramMap);

            event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
        }
    }
}
