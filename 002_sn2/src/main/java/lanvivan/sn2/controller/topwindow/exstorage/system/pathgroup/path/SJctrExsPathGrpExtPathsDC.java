/*
 * Controls a path group's external-paths screen by registering summary, table and action-menu
 * models under string keys and handling the two message states fired from the menu. The
 * constructor passes display ID 4101 to the parent, then builds the models, then registers the
 * listeners. Edit-external-paths opens a sub-wizard seeded with the path group of the table's
 * first row. Edit-policy opens a dialog with no parameters. Both add the new display through
 * addUpdateDisp.
 */
package lanvivan.sn2.controller.topwindow.exstorage.system.pathgroup.path;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.topwindow.exstorage.system.pathgroup.SJctrExsSystemPathGrpSelectDC;
import lanvivan.sn2.controller.topwindow.exstorage.system.pathgroup.volume.SJctrExsPathGrpVolumeSummaryModel;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrExdPathGroupPhysicalPathInfoTableKey;
import lanvivan.sn2.controller.wizard.uvm.editpathgrp.SJctrEditExtPathGrpsSubWizard;
import lanvivan.sn2.controller.wizard.uvm.editpolicy.SJctrEditPolicyDC;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;

public class SJctrExsPathGrpExtPathsDC extends SJctrExsSystemPathGrpSelectDC {

    public static final int DISP_ID = 4101;
    /**
     * The action menu's export listener also uses KEY_TABLE to find the table model, so the keys
     * must stay in step.
     */
    public static final String KEY_TABLE = "COM_TABLE";
    public static final String KEY_SUMMARY = "COM_SUMMARY";
    public static final String KEY_ACTION_MENU = "COM_ACTION_MENU";

    private void initDataModel() {
        addDataObjectModel(
            KEY_SUMMARY, new SJctrExsPathGrpVolumeSummaryModel());

        SJctrExsPathGrpExtPathsTableModel tableModel
            = new SJctrExsPathGrpExtPathsTableModel();

        addDataObjectModel(
            KEY_TABLE, tableModel);

        addDataObjectModel(
            KEY_ACTION_MENU, new SJctrExsPathGrpExtPathsActionMenuModel());
    }

    public SJctrExsPathGrpExtPathsDC() throws SJcException {
        super(DISP_ID);

        // Models are registered before the message listeners that look them up.
        initDataModel();
        initListener();
    }

    /**
     * These states are fired by the action menu's selection listeners, and each is bound to a
     * handler in initListener.
     */
    public static enum EXT_PATHGRP_EXT_PATHS_NOTIFY_STATE implements SJctrNotifyState{
        MAKE_EDITEXTPATHGP,
        MAKE_EDIT_POLICY,
    }

    private void initListener(){
        addMessageEventListener(
            EXT_PATHGRP_EXT_PATHS_NOTIFY_STATE.MAKE_EDITEXTPATHGP,
            new SJctrMessageEventListener() {
                @Override
                public void doMessageAction(
                    SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                    makeEditExtPathGrps(event, dstModel);
                }
            });

        addMessageEventListener(
                EXT_PATHGRP_EXT_PATHS_NOTIFY_STATE.MAKE_EDIT_POLICY,
                new SJctrMessageEventListener() {
                    @Override
                    public void doMessageAction(
                        SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                        makeEditPolicy(event, dstModel);
                    }
                });
    }

    private void makeEditExtPathGrps(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
        SJctrTableDataModel table
            = (SJctrTableDataModel)this.getDataObjectModel(KEY_TABLE);
        // When the table has no rows, the handler logs and opens nothing. Otherwise only the first
        // row is used.
        List<Object> selectedRowList = table.getAllRowData();
        if(selectedRowList.size() == 0){
            getLogUty().putlog("makeEditExtPathGrps", "not selected");
            return;
        }

        // Each row must be a SJctrExdPathGroupPhysicalPathInfoTableKey; the path group is taken
        // from that key.
        SJctrExdPathGroupPhysicalPathInfoTableKey tableKey
            = (SJctrExdPathGroupPhysicalPathInfoTableKey)selectedRowList.get(0);
        SJmoExdPathGroupInfo pathgrp
            = tableKey.getPathGroupInfo();

        List<Object> objList = new ArrayList<Object>();
        objList.add(pathgrp);

        // The wizard receives a one-element list holding that path group, stored under the
        // EDIT_EXT_PATHGRPS_DATA key.
        Map<String, List<?>> param = new HashMap<String,List<?>>();
        param.put(SJctrEditExtPathGrpsSubWizard.EDIT_EXT_PATHGRPS_DATA, objList);

        SJctrRelatedDispDataObject wizardRelated
            = createWizard(SJctrEditExtPathGrpsSubWizard.class, param);

        addUpdateDisp(wizardRelated);
    }

    private void makeEditPolicy(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {

        // The policy dialog is created with a null parameter map, so no selection data reaches it.
        SJctrRelatedDispDataObject relatedDisp = createDialog(SJctrEditPolicyDC.class, null);

        addUpdateDisp(relatedDisp);
    }

}
