/*
 * Builds the action menu for a path group's external-paths screen from three fixed rows: edit
 * external path configuration, edit policy and export. Each row becomes menu node data, and each
 * node is then added as a visible item. Selecting an entry fires a message on the owning model.
 * SJctrExsPathGrpExtPathsDC turns that message into a wizard, a dialog or an export.
 */
package lanvivan.sn2.controller.topwindow.exstorage.system.pathgroup.path;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;

public class SJctrExsPathGrpExtPathsActionMenuModel extends SJctrActionMenuModel {

    /**
     * Each row is positional and is passed whole to createMenuNodeData, so every row must keep the
     * same column order. Column 9 names an authorization class and column 10 the selection
     * listener class defined below.
     */
    private static final Object[][] menuData = {
        {
            null, null,
            "ACT_EDITEXTPATHGP",
            null, "EDIT_EXT_PATH_CONFIG",
            null, null, null, null,
            "lanvivan.sn2.controller.wizard.uvm.com.authorize.SJctrUvmPathOperationAuthorize",
            EditExtPathConfSelectListener.class.getName(),
            "ACT_EDITEXTPATHGP",
            0, null, null
        },
        {
            null, null,
            "ACT_EDITPOLICY",
            null, "EDIT_POLICY",
            null, null, null, null,
            "lanvivan.sn2.controller.wizard.uvm.com.authorize.SJctrUvmEnvSetAuthorize",
            EditPolicySelectListener.class.getName(),
            "ACT_EDITPOLICY",
            0, null, null
        },
        {
            null, null,
            "ACT_EXPORT",
            null, "AC1_EXPORT",
            null, null, null, null,
            "lanvivan.sn2.controller.topwindow.base.authorize.SJctrExportAuthorize",
            TableExportSelectListener.class.getName(),
            "ACT_EXPORT",
            0, null, null
        },

    };

    @Override
    protected void initLogicalNode() {

        // The base logical nodes are set up before the menu rows are added.
        super.initLogicalNode();

        for (Object[] data : menuData){

            SJctrMenuNodeData nodeData = SJctrMenuNodeData.createMenuNodeData(data);

            addNodeData(nodeData);
        }
    }

    @Override
    public void initNode() {
        super.initNode();
        // An item is added for every logical node data in the map, including any added by the
        // superclass, not only the three menu rows.
        for (SJctrNodeData nodeData : this.getLogicalPathToNodeDataMap().values()){
            addItem(nodeData);
        }
    }

    public static class EditExtPathConfSelectListener implements SJctrItemSelectListener {

        @Override
        public void selectChanged(SJctrItemSelectEvent<?> event) {

            // Deselection events are ignored, so a message is sent only when the entry becomes
            // selected.
            if(!event.isSelect()){
                return;
            }

            SJctrDataObjectModel<?> dataModel = (SJctrDataObjectModel<?>)event.getSource();
            // SJctrExsPathGrpExtPathsDC.initListener maps this state to opening the
            // external-path-group edit sub-wizard.
            dataModel.fireMessageEvent(SJctrExsPathGrpExtPathsDC.EXT_PATHGRP_EXT_PATHS_NOTIFY_STATE.MAKE_EDITEXTPATHGP);
        }
    }

    public static class EditPolicySelectListener implements SJctrItemSelectListener {

        @Override
        public void selectChanged(SJctrItemSelectEvent<?> event) {

            if(!event.isSelect()){
                return;
            }

            SJctrDataObjectModel<?> dataModel = (SJctrDataObjectModel<?>)event.getSource();
            // SJctrExsPathGrpExtPathsDC.initListener maps this state to opening the edit-policy
            // dialog.
            dataModel.fireMessageEvent(SJctrExsPathGrpExtPathsDC.EXT_PATHGRP_EXT_PATHS_NOTIFY_STATE.MAKE_EDIT_POLICY);
        }
    }

    public static class TableExportSelectListener implements SJctrItemSelectListener {

        @Override
        public void selectChanged(SJctrItemSelectEvent<?> event) {
            if(!event.isSelect()){
                return;
            }

            SJctrDataObjectModel<?> dataModel = (SJctrDataObjectModel<?>)event.getSource();
            // The cast requires this menu model to be registered in a SJctrExsPathGrpExtPathsDC; a
            // model under another controller would throw ClassCastException.
            SJctrExsPathGrpExtPathsDC dc
                = (SJctrExsPathGrpExtPathsDC)dataModel.getDataController();
            SJctrDataObjectModel<?> tableDataModel
                = dc.getDataObjectModel(SJctrExsPathGrpExtPathsDC.KEY_TABLE);

            // The export handler receives a one-element list holding this screen's table model,
            // fetched under KEY_TABLE.
            ArrayList<Object> param = new ArrayList<Object>();
            param.add(tableDataModel);
            dataModel.fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_EXPORT, param);
        }
    }

}
