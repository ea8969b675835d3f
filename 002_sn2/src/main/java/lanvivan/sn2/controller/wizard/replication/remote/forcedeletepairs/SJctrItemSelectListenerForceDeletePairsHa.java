/*
 * Handles an item-select event from the logical devices view by starting a force-delete-pairs
 * wizard. A deselect event does nothing. Otherwise it takes the selected rows of the "COM_TABLE"
 * model and requires checkVolTypeForLdev to report 1 for them. It then sorts the rows and fires a
 * MAKE_WIZARD message carrying SJctrForceDeletePairsHaSubWizard.class and a map that holds the
 * selection under "KEY_SELECTED_FORCE_DELETE_VOL". A missing table, an empty selection, or any
 * other volume type ends in an SJcException.
 */
package lanvivan.sn2.controller.wizard.replication.remote.forcedeletepairs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.topwindow.ldev.SJctrLdevTableModel;
import lanvivan.sn2.controller.topwindow.ldev.SJctrLogicalDevicesDC;

/**
 * The control event listener class
 * of item selection in Logical View.
 * Start the force delete pairs.
 */
public class SJctrItemSelectListenerForceDeletePairsHa
    implements SJctrItemSelectListener {

    /** 
     * @see lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener#selectChanged(lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent)
     */
    @Override
    public void selectChanged(SJctrItemSelectEvent<?> event) {
        // Only selection events start the wizard; deselection is ignored.
        if (event.isSelect() == false) {
            return;
        }

        SJctrDataController dc = event.getSource().getDataController();
        dc.getOwner();

        ArrayList<Object> param = new ArrayList<Object>();
        Map<String, List<?>> paramMap = new HashMap<String, List<?>>();
        SJctrLdevTableModel ldevsTopTable = null;
        // The list starts empty. If the source controller is not an SJctrLogicalDevicesDC, it
        // stays empty and the else branch below throws.
        List<?> selectedLdevList = new ArrayList<Object>();

        if (dc instanceof SJctrLogicalDevicesDC) {
            ldevsTopTable = (SJctrLdevTableModel)
                            dc.getDataObjectModel("COM_TABLE");
            if (null == ldevsTopTable) {
                dc.getLogUty().putlog("selectChanged", "SJctrLdevTableModel is null.");
                SJctrError err = new SJctrError(
                    210,
                    22,
                    107001);
                SJcException exp = err.createException();
                throw exp;
            }

            selectedLdevList =
                ((List<?>)ldevsTopTable.getSelectedRowData());
        }

        if (0 < selectedLdevList.size()) {
            int voltype = SJctrRemoteReplicationUtility.checkVolTypeForLdev(
                              (List)selectedLdevList);
            // Only a result of exactly 1 passes. -1, which the sub wizard treats as mixed types,
            // is rejected here too, as is any other single type.
            if (1 != voltype) {
                dc.getLogUty().putlog("selectChanged", "volume type is not open.");
                SJctrError err = new SJctrError(
                    210,
                    22,
                    206157);
                SJcException exp = err.createException();
                throw exp;
            }

            // The raw sort uses the rows' natural order, so the row objects must be Comparable or
            // the sort throws ClassCastException.
            Collections.sort((List)selectedLdevList);

            // This is the same key string that SJctrForceDeletePairsUrSubWizard reads from the
            // wizard window's cache.
            paramMap.put("KEY_SELECTED_FORCE_DELETE_VOL",
                selectedLdevList);

            // The message parameter is ordered: the sub wizard class first, then the data map.
            param.add(SJctrForceDeletePairsHaSubWizard.class);
            param.add(paramMap);
            event.getSource().fireMessageEvent(
                SJctrDataController.NOTIFY_STATE.MAKE_WIZARD,
                param);

        } else {
            // A selection with no rows fails with the same codes as a missing table.
            dc.getLogUty().putlog("selectChanged", "selectedLdevList is invalid.");
            SJctrError err = new SJctrError(
                210,
                22,
                107001);
            SJcException exp = err.createException();
            throw exp;
        }

    }
}
