/*
 * Starts the edit mirror options wizard when rows are selected in the table registered as
 * COM_TABLE in the event source's data controller. Deselection events do nothing. On a selection,
 * it throws an error if the table is missing or nothing is selected. It throws a different error
 * if no option is enabled for the selected mirrors. Otherwise it sends a MAKE_WIZARD message
 * carrying the sub-wizard class and the selected rows.
 */
package lanvivan.sn2.controller.wizard.replication.remote.editmirroropts;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRemoteReplicationDataMacro;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;

/**
 * Listener class Transition to the Edit Mirror Options Wizard
 *
 *
 */
public class SJctrItemSelectListenerEditMirrorOptions implements SJctrItemSelectListener {

    @Override
    public void selectChanged(SJctrItemSelectEvent<?> event) {
        if (event.isSelect()) {
            final SJctrDataController dc = event.getSource().getDataController();
            final SJctrTableDataModel selectedTable = (SJctrTableDataModel) dc.getDataObjectModel("COM_TABLE");
            // A missing table and an empty selection both throw the same error.
            if (null == selectedTable) {
                dc.getLogUty().putlog("selectChanged", "Top table data model is null.");

                final SJctrError err = new SJctrError(210, 22, 107001);
                final SJcException exp = err.createException();
                throw exp;
            }

            final List<?> selectedList = selectedTable.getSelectedRowData();
            if (0 == selectedList.size()) {
                dc.getLogUty().putlog("selectChanged", "selectedList is invalid.");

                final SJctrError err = new SJctrError(210, 22, 107001);
                final SJcException exp = err.createException();
                throw exp;
            }

            // Check that at least one option can be edited for the selected mirrors.
            final Map<SJctrRemoteReplicationDataMacro.EnableStatusKey, Boolean> enableStatusMap = SJctrRemoteReplicationUtility
                    .getEnableStatusOptionMapForEditMirrorOptions((List<SJmoUniversalReplicatorJnlGrpMirror>) selectedList);
            // The selected rows are cast to mirror objects, so the table's rows must be
            // SJmoUniversalReplicatorJnlGrpMirror.
            final Collection<Boolean> keyCollection = enableStatusMap.values();
            // contains(true) compares against Boolean.TRUE, so null or false values count as not
            // enabled. An empty map also fails this test.
            if (!keyCollection.contains(true)) {
                dc.getLogUty().putlog("selectChanged", "selectedList is invalid.");

                final SJctrError err = new SJctrError(210, 22, 206016);
                final SJcException exp = err.createException();
                throw exp;
            }

            // The selection is passed under the key KEY_SELECTED_MIRROR. It is the same list
            // returned by getSelectedRowData, not a copy.
            final Map<String, List<?>> selectedMap = new HashMap<String, List<?>>();
            selectedMap.put("KEY_SELECTED_MIRROR", (List<?>) selectedList);

            // The sub-wizard class goes first in the parameter list, followed by the selection
            // map.
            final ArrayList<Object> param = new ArrayList<Object>();
            param.add(SJctrEditMirrorOptionsSubWizard.class);
            param.add(selectedMap);

            event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
        }
    }
}
