/*
 * Builds the action menu for the resource-group list and reacts when its items are selected. A
 * static table of rows describes each menu entry: create, edit, delete and export. The rows become
 * logical nodes in initLogicalNode and then visible items in initNode, so the second step depends
 * on the first. Each row names a nested listener class. Create and export fire generic wizard or
 * export notifications with parameters, while edit and delete fire SJctrRsgsRsgsDC messages that
 * the owning data controller handles.
 */
package lanvivan.sn2.controller.topwindow.account.rsg.rsgs;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.controller.wizard.account.rsg.creatersgs.SJctrCreateRsgsSubWizard;

public class SJctrRsgsActionMenuModel extends SJctrActionMenuModel {

    /**
     * Each row is passed unchanged to SJctrMenuNodeData.createMenuNodeData. Among its fields are
     * an action key, a guidance key for the label, the class name of an authorize class and the
     * listener class name. Adding an entry means adding a row here with the same column layout,
     * since columns are read by position.
     */
    private static final Object[][] menuData = {
            // createrscgrp
            { null, null, "ACT_CREATERSG", null, "CREATE_RES_GRPS", null, null, null, null,
                    "lanvivan.sn2.controller.wizard.account.rsg.creatersgs.SJctrCreateRsgsAuthorize",
                    CreateRsgsSelectListener.class.getName(),
                    "ACT_CREATERSG", 0, null, null },
            // editrscgrp
            { null, null, "ACT_EDITRSG", null, "EDIT_RES_GRP", null, null, null, null,
                    "lanvivan.sn2.controller.wizard.account.rsg.editrsg.SJctrEditRsgAuthorize",
                    EditRsgSelectListener.class.getName(),
                    "ACT_EDITRSG", 2, null, null },
            // deleterscgrp
            { null, null, "ACT_DELETERSG", null, "DELETE_RES_GRPS", null, null, null, null,
                    "lanvivan.sn2.controller.wizard.account.rsg.deletersgs.SJctrDeleteRsgsAuthorize",
                    DeleteRsgsSelectListener.class.getName(),
                    "ACT_DELETERSG", 1, null, null },
            // export
            { null, null, "ACT_EXPORT", null, "AC1_EXPORT", null, null, null, null,
                    "lanvivan.sn2.controller.topwindow.base.authorize.SJctrExportAuthorize",
                    TableExportSelectListener.class.getName(),
                    "ACT_EXPORT", 0, null, null }, };

    public SJctrRsgsActionMenuModel() {
        super();
    }

    /**
     * Turns every row of menuData into node data and registers it, after the parent's logical
     * nodes are set up.
     */
    @Override
    protected void initLogicalNode() {
        super.initLogicalNode();

        for (Object[] data : menuData) {
            SJctrMenuNodeData nodeData = SJctrMenuNodeData.createMenuNodeData(data);
            addNodeData(nodeData);
        }
    }

    /**
     * Adds one menu item per registered node. It reads the nodes from getLogicalPathToNodeDataMap,
     * so initLogicalNode must already have filled that map.
     */
    @Override
    public void initNode() {
        super.initNode();

        for (SJctrNodeData nodeData : getLogicalPathToNodeDataMap().values()) {
            addItem(nodeData);
        }
    }

    /**
     * On selection it fires MAKE_WIZARD with a one-element parameter list holding the create
     * sub-wizard class. Deselect events are ignored.
     */
    public static class CreateRsgsSelectListener implements SJctrItemSelectListener {

        @Override
        public void selectChanged(SJctrItemSelectEvent<?> event) {
            if (event.isSelect()) {
                SJctrDataObjectModel<?> dataModel = event.getSource();

                ArrayList<Object> param = new ArrayList<Object>();
                param.add(SJctrCreateRsgsSubWizard.class);
                dataModel.fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
            }
        }
    }

    /**
     * Fires SELECT_EDIT_RSG with no parameters. SJctrRsgsRsgsDC.makeEditRSG then reads the current
     * table selection itself.
     */
    public static class EditRsgSelectListener implements SJctrItemSelectListener {

        @Override
        public void selectChanged(SJctrItemSelectEvent<?> event) {
            if (event.isSelect()) {
                SJctrDataObjectModel<?> dataModel = event.getSource();
                dataModel.fireMessageEvent(SJctrRsgsRsgsDC.RSG_RSGS_MSG.SELECT_EDIT_RSG);
            }
        }
    }

    /**
     * Fires SELECT_DEL_RSG, which SJctrRsgsRsgsDC.makeDeleteRSG handles using the table selection.
     */
    public static class DeleteRsgsSelectListener implements SJctrItemSelectListener {

        @Override
        public void selectChanged(SJctrItemSelectEvent<?> event) {
            if (event.isSelect()) {
                SJctrDataObjectModel<?> dataModel = event.getSource();
                dataModel.fireMessageEvent(SJctrRsgsRsgsDC.RSG_RSGS_MSG.SELECT_DEL_RSG);
            }
        }
    }

      public static class TableExportSelectListener implements SJctrItemSelectListener {

          @Override
          public void selectChanged(SJctrItemSelectEvent<?> event) {
              if (! event.isSelect()) return;
              
              SJctrDataObjectModel<?> dataModel = event.getSource();
              // The cast requires this menu model to be owned by an SJctrRsgsRsgsDC. The model
              // passed with MAKE_EXPORT is that controller's table model, not the menu model that
              // raised the event.
              SJctrRsgsRsgsDC dc = (SJctrRsgsRsgsDC)dataModel.getDataController();
              SJctrDataObjectModel<?> tableDataModel = dc.getDataObjectModel(SJctrRsgsRsgsDC.KEY_TABLE);
              
              ArrayList<Object> param = new ArrayList<Object>();
              param.add(tableDataModel);
              dataModel.fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_EXPORT, param);
          }
      }
}
