/*
 * Action menu for the external storage systems screen, built from the static menuData table.
 * initLogicalNode turns each row into a menu node through SJctrMenuNodeData.createMenuNodeData.
 * initNode then adds every node held in the logical-path map as a menu item, so it relies on the
 * nodes registered earlier. Each row names the listener class that runs when its item is chosen.
 * All five listeners ignore deselection and fire a notify state on the menu model. The four
 * EXT_SYSTEM_NOTIFY_STATE values have handlers registered in SJctrExsSystemsDC.initListener, and
 * export uses the generic MAKE_EXPORT state.
 */
package lanvivan.sn2.controller.topwindow.exstorage.system;

import java.util.ArrayList;
import java.util.Collection;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;

/**
 * Each menuData row has fifteen entries: the tenth is an authorize class name, the eleventh the
 * listener class name, and the thirteenth an int that is 0 or 1. Listener names come from
 * getName(), so they follow class renames, but the authorize names are plain strings the compiler
 * does not check.
 */
public class SJctrExsSystemsActionMenuModel extends SJctrActionMenuModel {
    /***
     * メニューの定義<br>
     */
    private static final Object[][] menuData = {
            {
                    null, null, "ACT_MAPEXTVOL",
                    null, "MAP_EXT_VOL", null, null,
                    null, null, "lanvivan.sn2.controller.wizard.uvm.com.authorize.SJctrUvmAddAuthorize",
                    AddExtVolSelectListener.class.getName(),
                    "ACT_MAPEXTVOL", 0,
                    null, null },
            {
                    null, null, "ACT_DISCONNECTSUBSYSTEMS",
                    null, "DISCNCT_SUBSYSTEM", null, null,
                    null, null, "lanvivan.sn2.controller.wizard.uvm.com.authorize." +
                            "SJctrUvmVolOperationAuthorize",
                    DisconnectSubsystemSelectListener.class.getName(),
                    "ACT_DISCONNECTSUBSYSTEMS", 1,
                    null, null },
            {
                    null, null, "ACT_RECONNECTSUBSYSTEMS",
                    null, "RECNCT_SUBSYSTEM", null, null,
                    null, null, "lanvivan.sn2.controller.wizard.uvm.com.authorize." +
                            "SJctrUvmVolOperationAuthorize",
                    ReconnectSubsystemSelectListener.class.getName(),
                    "ACT_RECONNECTSUBSYSTEMS", 1,
                    null, null },
            {
                    null, null, "ACT_EDITPOLICY",
                    null, "EDIT_POLICY", null, null,
                    null, null, "lanvivan.sn2.controller.wizard.uvm.com.authorize.SJctrUvmEnvSetAuthorize",
                    EditPolicySelectListener.class.getName(),
                    "ACT_EDITPOLICY", 0,
                    null, null },
            {
                    null, null, "ACT_EXPORT", null,
                    "AC1_EXPORT", null, null, null, null,
                    "lanvivan.sn2.controller.topwindow.base.authorize.SJctrExportAuthorize",
                    TableExportSelectListener.class.getName(),
                    "ACT_EXPORT", 0,
                    null, null },
    };

    @Override
    protected void initLogicalNode() {
        super.initLogicalNode();
        // One node per menuData row, five in all, each handed to addNodeData.
        for (Object[] data : menuData) {
            SJctrMenuNodeData nodeData = SJctrMenuNodeData.createMenuNodeData(data);
            addNodeData(nodeData);
        }
    }

    @Override
    public void initNode() {
        super.initNode();
        // Takes every node in the logical-path map, including those added in initLogicalNode; the
        // item order follows that map's iteration order.
        Collection<SJctrNodeData> collection = getLogicalPathToNodeDataMap().values();
        for (SJctrNodeData nodeData : collection) {
            addItem(nodeData);
        }
    }

    /**************************************************************************
     **************************************************************************
     * 選択時処理 *
     ***************************************************************************
     ***************************************************************************
     */

    public static class AddExtVolSelectListener implements SJctrItemSelectListener {

        @Override
        public void selectChanged(SJctrItemSelectEvent<?> e) {
            // Only a selection acts; a deselection event returns without firing anything.
            if (false == e.isSelect()) {
                return;
            }
            SJctrDataObjectModel<?> dataModel = e.getSource();
            // The event source is this menu model, and MAKE_MAP_EXT_VOLUMES is the state
            // SJctrExsSystemsDC maps to makeMapExtVolumes.
            dataModel.fireMessageEvent(SJctrExsSystemsDC.EXT_SYSTEM_NOTIFY_STATE.MAKE_MAP_EXT_VOLUMES);

        }
    }

    public static class DisconnectSubsystemSelectListener implements SJctrItemSelectListener {

        @Override
        public void selectChanged(SJctrItemSelectEvent<?> e) {
            if (false == e.isSelect()) {
                return;
            }
            SJctrDataObjectModel<?> dataModel = e.getSource();
            // MAKE_DISCONNECT_SUBSYSTEMS is handled by makeDisconnectSubsystems, which opens
            // nothing when no table row is selected.
            dataModel.fireMessageEvent(SJctrExsSystemsDC.EXT_SYSTEM_NOTIFY_STATE.MAKE_DISCONNECT_SUBSYSTEMS);
        }

    }

    public static class ReconnectSubsystemSelectListener implements SJctrItemSelectListener {

        @Override
        public void selectChanged(SJctrItemSelectEvent<?> e) {
            if (false == e.isSelect()) {
                return;
            }
            SJctrDataObjectModel<?> dataModel = e.getSource();
            // MAKE_RECONNECT_SUBSYSTEMS is handled by makeReconnectSubsystems, which likewise
            // needs at least one selected row.
            dataModel.fireMessageEvent(SJctrExsSystemsDC.EXT_SYSTEM_NOTIFY_STATE.MAKE_RECONNECT_SUBSYSTEMS);

        }

    }

    public static class EditPolicySelectListener implements SJctrItemSelectListener {

        @Override
        public void selectChanged(SJctrItemSelectEvent<?> e) {
            if (false == e.isSelect()) {
                return;
            }
            SJctrDataObjectModel<?> dataModel = e.getSource();
            // MAKE_EDIT_POLICY is handled by makeEditPolicy, which opens a dialog regardless of
            // the table selection.
            dataModel.fireMessageEvent(SJctrExsSystemsDC.EXT_SYSTEM_NOTIFY_STATE.MAKE_EDIT_POLICY);

        }
    }

    public static class TableExportSelectListener implements SJctrItemSelectListener {

        @Override
        public void selectChanged(SJctrItemSelectEvent<?> e) {
            if (false == e.isSelect()) {
                return;
            }
            SJctrDataObjectModel<?> dataModel = e.getSource();
            // The cast holds when this menu belongs to an SJctrExsSystemsDC, as it does when that
            // controller adds it in initDataModel. Under another controller it throws
            // ClassCastException.
            SJctrExsSystemsDC dc = (SJctrExsSystemsDC) dataModel.getDataController();
            // Export works on the table model, not on the menu model that fired the event. It is
            // therefore looked up under KEY_TABLE and sent as the only parameter of the generic
            // MAKE_EXPORT state.
            SJctrDataObjectModel<?> tableDataModel = dc.getDataObjectModel(SJctrExsSystemsDC.KEY_TABLE);
            ArrayList<Object> param = new ArrayList<>();
            param.add(tableDataModel);
            dataModel.fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_EXPORT, param);
        }

    }
}
