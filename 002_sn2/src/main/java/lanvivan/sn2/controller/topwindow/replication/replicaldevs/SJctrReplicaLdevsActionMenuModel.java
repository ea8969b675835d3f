/*
 * Builds the action menu for the replica LDEV view from the static menuData rows and handles its
 * export item. initLogicalNode turns each row into menu node data, and initNode then adds every
 * node held in the logical-path map as a menu item. When the export item is selected, the nested
 * listener takes the table model from the owning data controller under KEY_TABLE and fires a
 * MAKE_EXPORT message carrying it.
 */
package lanvivan.sn2.controller.topwindow.replication.replicaldevs;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.controller.topwindow.base.authorize.SJctrExportAuthorize;

public class SJctrReplicaLdevsActionMenuModel extends SJctrActionMenuModel {

    /**
     * Each inner array is one menu entry and is passed whole to
     * SJctrMenuNodeData.createMenuNodeData, so the meaning of each position is fixed by that
     * factory. The authorize class and the listener class are given by name.
     */
    private static final Object[][] menuData = {
        {null, null, "ACT_EXPORT", null, "AC1_EXPORT", null, null, null, null,
            SJctrExportAuthorize.class.getName(), ExportListener.class.getName(), "ACT_EXPORT", 0, null, null}
    };


    @Override
    protected void initLogicalNode() {
        super.initLogicalNode();

        for (Object[] data : menuData) {
            SJctrMenuNodeData nodeData = SJctrMenuNodeData.createMenuNodeData(data);
            addNodeData(nodeData);
        }

    }

    @Override
    public void initNode() {
        super.initNode();

        for (SJctrNodeData nodeData : this.getLogicalPathToNodeDataMap().values()) {
            this.addItem(nodeData);
        }

    }


    public static class ExportListener implements SJctrItemSelectListener {

        @Override
        public void selectChanged(SJctrItemSelectEvent<?> event) {

            // Only selection triggers the export; a deselect event does nothing.
            if (event.isSelect()) {

                SJctrDataObjectModel<?> dataModel = event.getSource();
                // The cast requires the menu model to be registered under an SJctrReplicaLdevsDC;
                // any other controller throws ClassCastException here.
                SJctrReplicaLdevsDC dc = (SJctrReplicaLdevsDC)dataModel.getDataController();
                SJctrDataObjectModel<?> tableDataModel = dc.getDataObjectModel(SJctrReplicaLdevsDC.KEY_TABLE);
                ArrayList<Object> param = new ArrayList<Object>();
                param.add(tableDataModel);
                dataModel.fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_EXPORT, param);

            }

        }

    }

}
