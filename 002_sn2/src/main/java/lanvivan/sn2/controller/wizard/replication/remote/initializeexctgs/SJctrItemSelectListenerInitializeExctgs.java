/*
 * Reacts to a row selection in the EXCTG table by checking the table's selected rows and asking
 * the event source to open the initialize-EXCTGs sub wizard. The selection must be present,
 * non-empty and reported as used. A failed check logs a message and throws a remote replication
 * exception: 107001 for table or selection problems, 206127 for an unused EXCTG. Deselection
 * events are ignored.
 */
package lanvivan.sn2.controller.wizard.replication.remote.initializeexctgs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * ItemSelectListener to use when selecting an exctg from the exctg table
 * in Initialize Exctgs panel.
 *
 */
public class SJctrItemSelectListenerInitializeExctgs
    implements SJctrItemSelectListener {

    /**
     * Information on when item selection was changed
     * is notified.
     *
     * @param   event    ItemSelectEvent
     *
     */
    @Override
    public void selectChanged(SJctrItemSelectEvent<?> event) {

        // Deselection returns at once, so neither the table nor the selection is checked then.
        if (!event.isSelect()) {                // Item non-selection
            // Do nothing
            return;
        }

        SJctrDataController dc = event.getSource().getDataController();
        SJctrUserController uc = dc.getOwner();

        SJctrTableDataModel table = (SJctrTableDataModel)
            dc.getDataObjectModel("COM_TABLE");

        // A missing "COM_TABLE" model and an empty selection both raise 107001.
        if (table == null) {
            // SJctrTableDataModel is null
            uc.getLogUty().putlog(
                "selectChanged",
                "SJctrTableDataModel is null.");
            throw SJctrRemoteReplicationUtility.
                createRemoteReplicationException(107001);
        }

        List<?> selectedExctgList = table.getSelectedRowData();

        if ((null == selectedExctgList)
            || (0 == selectedExctgList.size())) {
            // Selected Journal table data is invalid
            uc.getLogUty().putlog(
                "selectChanged",
                "Selected Journal table data is invalid.");
            throw SJctrRemoteReplicationUtility.
                createRemoteReplicationException(107001);
        }

        // Check Exctg status is used or not used.
        boolean
            exctgused =
                SJctrRemoteReplicationUtility.
                    isExctgUsed((List) selectedExctgList);
        if (!exctgused) {                // Specified exctg is not used
            dc.getLogUty().putlog(
                "selectChanged",
                "Selected EXCTG is not used.");
            throw SJctrRemoteReplicationUtility.
                createRemoteReplicationException(206127);
        }

        // Build wizard parameters
        ArrayList<Object> param = new ArrayList<Object>();
        Map<String, List<?>> paramMap = new HashMap<String, List<?>>();

        // Sorts the selected list in place through an unchecked cast; its elements must be
        // mutually Comparable or a ClassCastException follows.
        Collections.sort((List<Comparable<Object>>)selectedExctgList);
        paramMap.put(
            "KEY_SELECTED_EXCTG",
            selectedExctgList);

        // The parameter list holds the sub wizard class first and the parameter map second.
        param.add(SJctrInitializeExctgsSubWizard.class);
        param.add(paramMap);

        // MAKE_WIZARD is sent only after all checks pass.
        event.getSource().fireMessageEvent(
            SJctrDataController.NOTIFY_STATE.MAKE_WIZARD,
            param);

    }

}
