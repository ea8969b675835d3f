/*
 * Reacts to a row-selection event by building the parameters that open the release sub-wizard,
 * then sends them back to the event source as a MAKE_WIZARD message. Deselection is ignored. The
 * data controller's display ID must be one of two accepted values. Any other ID, a missing
 * "COM_TABLE" model or an empty selection is logged and aborts with an exception built from a
 * fixed error code. The message payload holds the sub-wizard class followed by a map that carries
 * the sorted selected mirror rows.
 */
package lanvivan.sn2.controller.wizard.replication.remote.releasercmddevs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;

/**
 * Select Item listener. The process to open a wizard is described. 
 *
 */
public class SJctrItemSelectListenerReleaseRcmdDevs implements  SJctrItemSelectListener {

    @Override
    public void selectChanged(SJctrItemSelectEvent<?> event) {
        // Only a selection builds parameters; a deselection event returns without firing any
        // message.
        if (event.isSelect()) {
            SJctrDataController dc = event.getSource().getDataController();
            ArrayList<Object> param = new ArrayList<Object>();
            int dispId = dc.getDisplayId();
            // Only these two display IDs lead to the mirror-based parameters; any other ID throws
            // before a message can be fired.
            if ((13315 == dispId) ||
                (13571 == dispId)) {
                param = makeParamFromMirrors(dc);
            } else {
                SJctrUserController uc = dc.getOwner();
                uc.getLogUty().putlog("selectChanged",
                                      "Invalid Display ID.");
                SJctrError err = new SJctrError(210,
                                                22,
                                                107001);
                SJcException exp = err.createException();
                throw exp; 
            } 
            
            // Reached only after param has been built, because every failure path above throws
            // first.
            event.getSource().fireMessageEvent(
                                               SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
        }
    }
    
    /**
     * Reads the selected rows of the "COM_TABLE" model and returns a two-element list. Both the
     * absent-model case and the null-or-empty-selection case are logged and thrown with the same
     * error code as an invalid display ID.
     */
    private ArrayList<Object> makeParamFromMirrors(SJctrDataController dc) {
        SJctrUserController uc = dc.getOwner();
        SJctrTableDataModel mirrorsTable = (SJctrTableDataModel)
                dc.getDataObjectModel("COM_TABLE");
        if (null == mirrorsTable) {
            uc.getLogUty().putlog("makeParamFromMirrors",
                                  "SJctrTableDataModel is null.");
            SJctrError err = new SJctrError(210,
                                            22,
                                            107001);
            SJcException exp = err.createException();
            throw exp; 
        }
        List<?> selectedMirrorsList = mirrorsTable.getSelectedRowData();
        if ((null == selectedMirrorsList) || (0 == selectedMirrorsList.size())) {
            uc.getLogUty().putlog("makeParamFromMirrors",
                                  "Selected Mirror table data is invalid.");
            SJctrError err = new SJctrError(210,
                                            22,
                                            107001);
            SJcException exp = err.createException();
            throw exp; 
        }              
        ArrayList<Object> param = new ArrayList<Object>();
        Map<String, List<?>> paramMap = new HashMap<String, List<?>>();
        // Sorts the list object returned by getSelectedRowData in place, by its elements' natural
        // ordering, so the map below holds the rows in that order.
        Collections.sort((List<SJmoUniversalReplicatorJnlGrpMirror>) selectedMirrorsList);
        paramMap.put("KEY_SELECTED_MIRROR", selectedMirrorsList);
        // The sub-wizard class goes at index 0 and the map keyed "KEY_SELECTED_MIRROR" at index 1.
        param.add(SJctrReleaseRcmdDevsSubWizard.class);
        param.add(paramMap);
        return param;
    }

}
