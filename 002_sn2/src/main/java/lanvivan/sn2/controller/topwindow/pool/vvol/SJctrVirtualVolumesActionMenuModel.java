/*
 * Builds the action menu for the virtual-volume pool screen from the static menuData table, and
 * defines the listeners that each row names by class. initLogicalNode turns each row into a menu
 * node, in table order. When it reaches the row whose action key is ACT_FORCERESTORELDEV, it first
 * adds a MORE node, and from then on prefixes "ACT_MORE\t" to every logical path, so that row and
 * all later ones sit under More. initNode then registers every node held in the base class's
 * logical-path map as an item. Most listeners only report a notify state to their base class;
 * TableExportSelectListener builds and fires its export message itself.
 */
package lanvivan.sn2.controller.topwindow.pool.vvol;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrMsgDialogExpandListener;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.SJctrBaseActionMenuSelectListener;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.controller.wizard.forcibly.blockead.SJctrForciblyBlockeadAuthorize;
import lanvivan.sn2.controller.wizard.forcibly.createldevs.base.SJctrForciblyCreateLDEVsAuthorize;
import lanvivan.sn2.controller.wizard.forcibly.forcerestoreldev.SJctrForciblyForceRestoreAuthorize;
import lanvivan.sn2.controller.wizard.forcibly.formatldev.SJctrForciblyFormatLDEVAuthorize;
import lanvivan.sn2.controller.wizard.forcibly.restoreldev.SJctrForciblyRestoreAuthorize;
import lanvivan.sn2.controller.wizard.forcibly.shredldev.SJctrForciblyShredLDEVAuthorize;

/**
 *
 * [監理][DP-VOL/HDPプール] 画面のアクションメニューを管理します。
 *
 */
public class SJctrVirtualVolumesActionMenuModel extends SJctrActionMenuModel {

    //3番目の要素はロジカルパスで、タブ区切りで階層を表す。
    private static final Object[][] menuData = {
        {null, null, "ACT_CREATELDEV", null, "CREATE_LDEV", null, null, null, null, "lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsAuthorizeHDP", CreateLDEVsSelectListener.class.getName(), "ACT_CREATELDEV", 0, null, null},
        {null, null, "ACT_MAPLUN", null, "MAP_LUN", null, null, null, null, "lanvivan.sn2.controller.wizard.lunm.mapluns.SJctrMapLunsAuthorize", AddLUNPathsSelectListener.class.getName(), "ACT_MAPLUN", 0, null, null},
        {null, null, "ACT_EXPANDVVOLS", null, "EXPAND_VIRTUAL_VOLUMES", null, null, null, null, "lanvivan.sn2.controller.wizard.vvol.expandvvol.com.SJctrExpandVvolAuthorize", ExpandVVOLsSelectListener.class.getName(), "ACT_EXPANDVVOLS", 1, null, null},
        {null, null, "ACT_FORMATLDEV", null, "FORMAT_LDEV", null, null, null, null, "lanvivan.sn2.controller.wizard.cvs.formatldev.SJctrFormatLDEVAuthorize", FormatLDEVsSelectListener.class.getName(), "ACT_FORMATLDEV", 1, null, null},
        {null, null, "ACT_DELETELDEV", null, "DELETE_LDEV", null, null, null, null, "lanvivan.sn2.controller.wizard.cvs.deletelogicaldevices.SJctrDeleteLogicalDevicesAuthorizeHDP", DeleteLDEVsSelectListener.class.getName(), "ACT_DELETELDEV", 1, null, null},
        {null, null, "ACT_SHREDLDEV", null, "SHRED_LDEV", null, null, null, null, "lanvivan.sn2.controller.wizard.cvs.shredldev.SJctrShredLDEVAuthorize", ShredLDEVSelectListener.class.getName(), "ACT_SHREDLDEV", 1, null, null},
        {null, null, "ACT_UNMAPLUN", null, "UNMAP_LUN", null, null, null, null, "lanvivan.sn2.controller.wizard.lunm.unmapluns.SJctrUnmapLUNsAuthorize", DeleteLUNPathsSelectListener.class.getName(), "ACT_UNMAPLUN", 1, null, null},
        {null, null, "ACT_BLOCK", null, "BLOCK_LDEV", null, null, null, null, "lanvivan.sn2.controller.wizard.cvs.blockead.SJctrBlockeadAuthorize", BlockLDEVsSelectListener.class.getName(), "ACT_BLOCK", 1, null, null},
        {null, null, "ACT_RESTORELDEV", null, "RESTORE_LDEV", null, null, null, null, "lanvivan.sn2.controller.wizard.cvs.restoreldev.SJctrRestoreLDEVAuthorize", RestoreLDEVsSelectListener.class.getName(), "ACT_RESTORELDEV", 1, null, null},
        {null, null, "ACT_EDITLDEV", null, "EDIT_LDEV", null, null, null, null, "lanvivan.sn2.controller.wizard.cvs.editldevs.SJctrEditLDEVsAuthorize", EditLDEVsSelectListener.class.getName(), "ACT_EDITLDEV", 1, null, null},
        {null, null, "ACT_RECZERO", null, "RECLAIM_ZERO_PAGES", null, null, null, null, "lanvivan.sn2.controller.wizard.vvol.zeropage.SJctrZeroPageAuthorize", ReclaimZeroPagesSelectListener.class.getName(), "ACT_RECZERO", 1, null, null},
        {null, null, "ACT_STOPZERO", null, "STOP_ZERO_PAGE_RECLAM", null, null, null, null, "lanvivan.sn2.controller.wizard.vvol.stopzeropage.SJctrStopZeroPageAuthorize", StopReclaimingZeroPagesSelectListener.class.getName(), "ACT_STOPZERO", 1, null, null},
        {null, null, "ACT_TIERPROPERTIES", null, "TIER_PROPERTIES", null, null, null, null, "lanvivan.sn2.controller.wizard.pbtsm.tierproperty.SJctrTierPropertiesAuthorize", TierPropertiesSelectListener.class.getName(), "ACT_TIERPROPERTIES", 2, null, null},
        {null, null, "ACT_EDITCOMDEV", null, "EDIT_CMDDEV", null, null, null, null, "lanvivan.sn2.controller.wizard.lunm.editcommanddevices.SJctrEditCommandDevicesAuthorize", EditCmdSelectListener.class.getName(), "ACT_EDITCOMDEV", 1, null, null},
        {null, null, "ACT_ASSIGNMPBLADE", null, "ASSIGN_MP_BLADE", null, null, null, null, "lanvivan.sn2.controller.wizard.ownership.changemp.com.SJctrChangeMpAuthorize", AssignMPSelectListener.class.getName(), "ACT_ASSIGNMPBLADE", 1, null, null},
        { null, null, "ACT_DELETEUUID", null, "DELETEUUID", null, null, null, null, "lanvivan.sn2.controller.wizard.lunm.deluuid.SJctrDelUuidAuthorize", DeleteUUIDSelectListener.class.getName(), "ACT_DELETEUUID", 1, null, null },
        {null, null, "ACT_LDEV_INTERRUPT_TASK", null, null, null, null, null, null, null, null, null, null, null, null},
        {null, null, "ACT_LDEV_INTERRUPT_TASK\tACT_INTERRUPTFORMATTASK", null, "ACT_LDEV_INTERRUPT_TASK_FORMAT", null, null, null, null, "lanvivan.sn2.controller.wizard.cvs.interruptformattask.SJctrInterruptFormatTaskAuthorize", InterruptFormatTaskSelectListener.class.getName(), "ACT_INTERRUPTFORMATTASK", 0, null, null},
        {null, null, "ACT_LDEV_INTERRUPT_TASK\tACT_INTERRUPTSHREDTASK", null, "ACT_LDEV_INTERRUPT_TASK_SHRED", null, null, null, null, "lanvivan.sn2.controller.wizard.cvs.interruptshreddingtask.SJctrInterruptShreddingTaskAuthorize", InterruptShreddingTaskSelectListener.class.getName(), "ACT_INTERRUPTSHREDTASK", 0, null, null},
        {null, null, "ACT_FORCE_DELETE_PAIRS", null, null, null, null, null, null, null, null, null, null, null, null},
        {null, null, "ACT_FORCE_DELETE_PAIRS\tACT_FORCE_DELETE_PAIRS_TC", null, "ACT_FORCE_DELETE_PAIRS_TC", null, null, null, null, "lanvivan.sn2.controller.wizard.replication.remote.forcedeletepairs.SJctrForceDeletePairsTcAuthorize", ForceDelTCPairSelectListener.class.getName(), "ACT_FORCE_DELETE_PAIRS_TC", 1, null, null},
        {null, null, "ACT_FORCE_DELETE_PAIRS\tACT_FORCE_DELETE_PAIRS_UR", null, "ACT_FORCE_DELETE_PAIRS_UR", null, null, null, null, "lanvivan.sn2.controller.wizard.replication.remote.forcedeletepairs.SJctrForceDeletePairsUrAuthorize", ForceDelURPairSelectListener.class.getName(), "ACT_FORCE_DELETE_PAIRS_UR", 1, null, null},
        {null, null, "ACT_FORCE_DELETE_PAIRS\tACT_FORCE_DELETE_PAIRS_HA", null, "ACT_FORCE_DELETE_PAIRS_GAD", null, null, null, null, "lanvivan.sn2.controller.wizard.replication.remote.forcedeletepairs.SJctrForceDeletePairsHaAuthorize", ForceDelGADPairSelectListener.class.getName(), "ACT_FORCE_DELETE_PAIRS_HA", 1, null, null},
        {null, null, "ACT_FORCERESTORELDEV", null, "FORCE_RESTORE_LDEVS", null, null, null,null,"lanvivan.sn2.controller.wizard.cvs.forcerestoreldev.SJctrForceRestoreLDEVAuthorize",ForceRestoreLdevsSelectListener.class.getName(),"ACT_FORCERESTORELDEV",1,null,null},
        {null, null, "ACT_VIEW_ALUS_SLUS", null, "VIEW_ALUS_SLUS", null, null, null,null,"lanvivan.sn2.controller.topwindow.comdialog.viewalusslus.SJctrViewAlusSlusAuthorize","lanvivan.sn2.controller.topwindow.comdialog.viewalusslus.SJctrItemSelectListenerViewAlusSlus","ACT_VIEW_ALUS_SLUS",0,null,null},
        //Forcibly
        {null, null, "FORCIBLY", null, null, null, null, null,null, "lanvivan.sn2.controller.wizard.forcibly.com.SJctrForciblyAuthorize", null, null, null, null, null },
        {null, null, "FORCIBLY\tACT_FORCIBLY_CREATELDEV", "CVS", "FORCIBLY_CREATE", null, null, null, null, SJctrForciblyCreateLDEVsAuthorize.class.getName(), ForciblyCreateLdevSelectListener.class.getName(), "ACT_FORCIBLY_CREATELDEV", 0, null, null },
        {null, null, "FORCIBLY\tACT_FORCIBLY_FORMATLDEV", "CVS", "FORCIBLY_FORMAT", null, null, null, null, SJctrForciblyFormatLDEVAuthorize.class.getName(), ForciblyFormatLdevSelectListener.class.getName(), "ACT_FORCIBLY_FORMATLDEV", 1, null, null },
        {null, null, "FORCIBLY\tACT_FORCIBLY_SHREDLDEV", "CVS", "FORCIBLY_SHRED", null, null, null, null, SJctrForciblyShredLDEVAuthorize.class.getName(), ForciblyShredLdevSelectListener.class.getName(), "ACT_FORCIBLY_SHREDLDEV", 1, null, null },
        {null, null, "FORCIBLY\tACT_FORCIBLY_BLOCKLDEV", "CVS", "FORCIBLY_BLOCK", null, null, null, null, SJctrForciblyBlockeadAuthorize.class.getName(), ForciblyBlockLdevSelectListener.class.getName(), "ACT_FORCIBLY_BLOCKLDEV", 1, null, null },
        {null, null, "FORCIBLY\tACT_FORCIBLY_RESTORELDEV", "CVS", "FORCIBLY_RESTORE", null, null, null, null, SJctrForciblyRestoreAuthorize.class.getName(), ForciblyRestoreLdevSelectListener.class.getName(), "ACT_FORCIBLY_RESTORELDEV", 1, null, null },
        {null, null, "FORCIBLY\tACT_FORCIBLY_FORCERESTORELDEV", "CVS", "FORCIBLY_FORCE_RESTORE", null, null, null, null, SJctrForciblyForceRestoreAuthorize.class.getName(), ForciblyForceRestoreLdevSelectListener.class.getName(), "ACT_FORCIBLY_FORCERESTORELDEV", 1, null, null },
        {null, null, "ACT_EXPORT", null, "AC1_EXPORT", null, null, null, null, "lanvivan.sn2.controller.topwindow.base.authorize.SJctrExportAuthorize", TableExportSelectListener.class.getName(), "ACT_EXPORT", 0, null, null},
    };

    /** 第１階層表示用のロジカルパス*/
    private static final String More_Logical_Path = "ACT_MORE\t";

    /** [More]階層を追加する際の基準のアクションキー*/
    private static final String More_Aft_ActionKey = "ACT_FORCERESTORELDEV";

    /** [More]メニューのデータ*/
    private static final Object[] moremenuData ={
        null, null, "ACT_MORE", null, "MORE", null, null, null, null, null, null, null, null, null, null
    };

    /*
     *
     * (非 Javadoc)
     * @see lanvivan.sn2.controller.com.model.SJctrActionMenuModel#initLogicalNode()
     */
    @Override
    protected void initLogicalNode() {
        //上位の初期化を行う。
        super.initLogicalNode();

        // Prefix added to each row's logical path. It stays empty until the More anchor row is
        // seen, and after that it holds More_Logical_Path for the rest of the loop.
        String pearentLogicalPath = "";
        // Rows are handled in table order, because the switch to the More prefix depends on where
        // ACT_FORCERESTORELDEV sits. Moving a row above or below that anchor moves it in or out of
        // the More submenu.
        for (int iCnt = 0; iCnt < menuData.length; iCnt++) {
            //メニューデータをロジカルノードに変換する。
            Object[] data = menuData[iCnt];
            // The row's third element becomes the node's logical path, and tab characters in it
            // mark the levels. For example, "FORCIBLY\tACT_FORCIBLY_SHREDLDEV" is a child of the
            // FORCIBLY node.
            SJctrMenuNodeData nodeData = SJctrMenuNodeData.createMenuNodeData(data);

            //第二階層を作成する。
            if (More_Aft_ActionKey.equals(nodeData.getActionKey())) {
                //作成基点のロシカルパスを更新する。
                pearentLogicalPath += More_Logical_Path;

                //第一階層用のモデルを作成する。
                SJctrMenuNodeData moreNodeData = SJctrMenuNodeData.createMenuNodeData(moremenuData);
                // The More node is added before the anchor row and keeps its own unprefixed path
                // "ACT_MORE", because moremenuData never passes through the prefixing below. If
                // the anchor key appeared twice, the prefix would become "ACT_MORE\tACT_MORE\t"
                // and a second More node would be added. If the key were absent, no More node
                // would be created and every row would stay at the top level.
                addNodeData(moreNodeData);
            }

            //親ロジカルノードを設定する。
            String logcalPath = nodeData.getLogicalPath();
            // Worked example: "ACT_MAPLUN" comes before the anchor and stays "ACT_MAPLUN". The
            // anchor row becomes "ACT_MORE\tACT_FORCERESTORELDEV", and
            // "FORCIBLY\tACT_FORCIBLY_CREATELDEV" becomes
            // "ACT_MORE\tFORCIBLY\tACT_FORCIBLY_CREATELDEV".
            String newLogicalPath = pearentLogicalPath + logcalPath;
            // The path is overwritten before addNodeData, so the node is registered under its
            // final, prefixed path rather than the one taken from the table.
            nodeData.setLogicalPath(newLogicalPath);
            // Group rows such as ACT_LDEV_INTERRUPT_TASK, ACT_FORCE_DELETE_PAIRS and FORCIBLY are
            // added like any other row. They are added before their tab-separated children in the
            // table.
            addNodeData(nodeData);
        }
    }

    /**
     * Runs the base initialisation first, then turns each registered logical node into a menu
     * item.
     */
    @Override
    public void initNode() {
        //上位の初期化を行う。
        super.initNode();

        // toArray copies the map's values into a new array. The loop therefore walks a fixed
        // snapshot rather than the live values view, even if addItem changes the map.
        Object[] nodeDataList = this.getLogicalPathToNodeDataMap().values().toArray();
        // Items are added in the order the map's values yield them. This loop does not re-sort
        // them.
        for (int iCnt = 0; iCnt < nodeDataList.length; iCnt++) {
            // The cast assumes every value in the map is an SJctrNodeData. Any other value would
            // throw ClassCastException here.
            SJctrNodeData nodeData = (SJctrNodeData)nodeDataList[iCnt];
            // Each node, including the group nodes and the More node, is handed to addItem.
            this.addItem(nodeData);
        }
    }

    /**
     * [CREATE LDEVs]メニュー選択リスナーです。
     **/
    public static class CreateLDEVsSelectListener extends SJctrMsgDialogExpandListener implements SJctrItemSelectListener {

        /**
         * ItemSelectChanged事象検知処理です。
         *
         * @param event ItemSelectEvent, not null
         */
        @Override
        public void selectChanged(SJctrItemSelectEvent<?> event) {
            //FALSE通知の場合はreturn
            if (!event.isSelect()) {
                // A deselect notification does nothing, so the create action runs only on a select
                // notification.
                return;
            }
            // On selection, the base listener's doSelectChanged handles the event, using the state
            // returned by getNotifyState below.
            doSelectChanged(event);
        }

        /**
         *
         * (非 Javadoc)
         * @see lanvivan.sn2.controller.com.SJctrMsgDialogExpandListener#getNotifyState()
         */
        @Override
        public COMMON_NOTIFY_STATE getNotifyState() {
            // The create-LDEV state comes from the common notify state set, not from the
            // virtual-volume controller's own set.
            return COMMON_NOTIFY_STATE.MAKE_CREATELDEV;
        }

    }


    /**
     * [Add LUN Paths]メニュー選択リスナーです。
     **/
    public static class AddLUNPathsSelectListener extends SJctrBaseActionMenuSelectListener {

        /**
         * Supplies the notify state to the base menu-select listener, which takes no other action
         * specific to this class.
         */
        @Override
        protected SJctrNotifyState getEventMSG () {
            // The add-LUN-paths state, defined by the virtual-volume data controller. It belongs
            // to the ACT_MAPLUN row.
            return SJctrVirtualVolumesDC.VIRTUALVOLUMES_NOTIFY_STATE.MAKE_ADDLUNPATHS;
        }

    }


    /** [Expand V-VOLs]のメニュー選択リスナーです。 */
    public static class ExpandVVOLsSelectListener extends SJctrBaseActionMenuSelectListener {

        /**
         * Same pattern as AddLUNPathsSelectListener; only the returned state differs.
         */
        @Override
        protected SJctrNotifyState getEventMSG () {
            // The expand state for the ACT_EXPANDVVOLS row.
            return SJctrVirtualVolumesDC.VIRTUALVOLUMES_NOTIFY_STATE.MAKE_EXPANDVVOLS;
        }

    }


    /**
     * [format LDEV]メニュー選択リスナーです。
     **/
    public static class FormatLDEVsSelectListener extends SJctrMsgDialogExpandListener implements SJctrItemSelectListener {

        /**
         * ItemSelectChanged事象検知処理です。
         *
         * @param event ItemSelectEvent, not null
         */
        @Override
        public void selectChanged(SJctrItemSelectEvent<?> event) {
            //FALSE通知の場合はreturn
            if (!event.isSelect()) {
                // Deselection is ignored, so the format action starts only when the item is
                // selected.
                return;
            }
            // The base class handles the selected event with the state from getNotifyState.
            doSelectChanged(event);
        }

        /**
         *
         * (非 Javadoc)
         * @see lanvivan.sn2.controller.com.SJctrMsgDialogExpandListener#getNotifyState()
         */
        @Override
        public COMMON_NOTIFY_STATE getNotifyState() {
            // The format state comes from the common notify state set.
            return COMMON_NOTIFY_STATE.MAKE_FORMATLDEV;
        }

    }


    /** [Delete LDEVs]のメニュー選択リスナーです。 */
    public static class DeleteLDEVsSelectListener extends SJctrBaseActionMenuSelectListener {

        /**
         * Only the returned state sets this listener apart from the other action menu listeners.
         */
        @Override
        protected SJctrNotifyState getEventMSG () {
            // The delete-LDEVs state for the ACT_DELETELDEV row.
            return SJctrVirtualVolumesDC.VIRTUALVOLUMES_NOTIFY_STATE.MAKE_DELETELDEVS;
        }

    }


    /**
     * [SHRED LDEV]メニュー選択リスナーです。
     **/
    public static class ShredLDEVSelectListener extends SJctrMsgDialogExpandListener implements SJctrItemSelectListener {

        /**
         * ItemSelectChanged事象検知処理です。
         *
         * @param event ItemSelectEvent, not null
         */
        @Override
        public void selectChanged(SJctrItemSelectEvent<?> event) {
            //FALSE通知の場合はreturn
            if (!event.isSelect()) {
                // A false, or deselect, notification returns without starting the shred action.
                return;
            }
            // Same selected-event handling as the other dialog-expand listeners in this class.
            doSelectChanged(event);
        }

        /**
         *
         * (非 Javadoc)
         * @see lanvivan.sn2.controller.com.SJctrMsgDialogExpandListener#getNotifyState()
         */
        @Override
        public COMMON_NOTIFY_STATE getNotifyState() {
            // The shred state comes from the common notify state set.
            return COMMON_NOTIFY_STATE.MAKE_SHREDLDEV;
        }

    }


    /** [UnMap LUN]のメニュー選択リスナーです。 */
    public static class DeleteLUNPathsSelectListener extends SJctrBaseActionMenuSelectListener {

        /**
         * Reports the notify state for the ACT_UNMAPLUN row; the class name says delete LUN paths,
         * but the row's action is unmap LUN.
         */
        @Override
        protected SJctrNotifyState getEventMSG () {
            // The delete-LUN-paths state from the virtual-volume controller's set.
            return SJctrVirtualVolumesDC.VIRTUALVOLUMES_NOTIFY_STATE.MAKE_DELETELUNPATHS;
        }

    }


    /**
     * [Block LDEV]メニュー選択リスナーです。
     **/
    public static class BlockLDEVsSelectListener extends SJctrMsgDialogExpandListener implements SJctrItemSelectListener {

        /**
         * ItemSelectChanged事象検知処理です。
         *
         * @param event ItemSelectEvent, not null
         */
        @Override
        public void selectChanged(SJctrItemSelectEvent<?> event) {
            //FALSE通知の場合はreturn
            if (!event.isSelect()) {
                // Deselection is ignored for block as well.
                return;
            }
            // The base class handles the selected event with the state from getNotifyState.
            doSelectChanged(event);
        }

        /**
         *
         * (非 Javadoc)
         * @see lanvivan.sn2.controller.com.SJctrMsgDialogExpandListener#getNotifyState()
         */
        @Override
        public COMMON_NOTIFY_STATE getNotifyState() {
            // The block state comes from the common notify state set.
            return COMMON_NOTIFY_STATE.MAKE_BLOCKLDEV;
        }

    }

    /** [Restore LDEV]のメニュー選択リスナーです。*/
    public static class RestoreLDEVsSelectListener extends SJctrMsgDialogExpandListener implements SJctrItemSelectListener {

        /**
         * ItemSelectChanged事象検知処理です。
         *
         * @param event ItemSelectEvent, not null
         */
        @Override
        public void selectChanged(SJctrItemSelectEvent<?> event) {
            //FALSE通知の場合はreturn
            if (!event.isSelect()) {
                // A deselect notification returns here without starting the restore action.
                return;
            }
            // Same selected-event handling as the other dialog-expand listeners.
            doSelectChanged(event);
        }

        /**
         *
         * (非 Javadoc)
         * @see lanvivan.sn2.controller.com.SJctrMsgDialogExpandListener#getNotifyState()
         */
        @Override
        public COMMON_NOTIFY_STATE getNotifyState() {
            // The restore state comes from the common notify state set.
            return COMMON_NOTIFY_STATE.MAKE_RESTORELDEV;
        }

    }

    /** [Edit LDEVs]のメニュー選択リスナーです。*/
    public static class EditLDEVsSelectListener extends SJctrBaseActionMenuSelectListener {

        /**
         * Reports the notify state for the ACT_EDITLDEV row.
         */
        @Override
        protected SJctrNotifyState getEventMSG () {
            // The edit-LDEVs state from the virtual-volume controller's set.
            return SJctrVirtualVolumesDC.VIRTUALVOLUMES_NOTIFY_STATE.MAKE_EDITLDEVS;
        }

    }

    /** [Reclaim Zero Pages]のメニュー選択リスナーです。*/
    public static class ReclaimZeroPagesSelectListener extends SJctrBaseActionMenuSelectListener {

        /**
         * Reports the notify state for the ACT_RECZERO row.
         */
        @Override
        protected SJctrNotifyState getEventMSG () {
            // The reclaim-zero-pages state from the virtual-volume controller's set.
            return SJctrVirtualVolumesDC.VIRTUALVOLUMES_NOTIFY_STATE.MAKE_RECLAIMZEROPAGES;
        }

    }


    /** [Stop reclaiming zero pages]のメニュー選択リスナーです。*/
    public static class StopReclaimingZeroPagesSelectListener extends SJctrBaseActionMenuSelectListener {

        /**
         * Reports the notify state for the ACT_STOPZERO row.
         */
        @Override
        protected SJctrNotifyState getEventMSG () {
            // The stop-reclaiming state, kept separate from the reclaim state so the two actions
            // can be told apart.
            return SJctrVirtualVolumesDC.VIRTUALVOLUMES_NOTIFY_STATE.MAKE_STOPRECLAIMINGZEROPAGES;
        }

    }

    /** [Tier Properties]のメニュー選択リスナーです。*/
    public static class TierPropertiesSelectListener extends SJctrBaseActionMenuSelectListener {

        /**
         * Reports the notify state for the ACT_TIERPROPERTIES row.
         */
        @Override
        protected SJctrNotifyState getEventMSG () {
            // The tier-properties state from the virtual-volume controller's set.
            return SJctrVirtualVolumesDC.VIRTUALVOLUMES_NOTIFY_STATE.MAKE_TIERPROPERTIES;
        }

    }

    /** [View ALUs/SLUs]のメニュー選択リスナーです。*/
    public static class ViewALUsSLUsSelectListener extends SJctrBaseActionMenuSelectListener {

        /**
         * Reports the view-ALUs/SLUs state to the base listener.
         */
        @Override
        protected SJctrNotifyState getEventMSG () {
            // The view-ALUs/SLUs state from the virtual-volume controller's set.
            return SJctrVirtualVolumesDC.VIRTUALVOLUMES_NOTIFY_STATE.MAKE_VIEWALUSSLUS;
        }

    }

    /** [Edit Command Devices]のメニュー選択リスナーです。*/
    public static class EditCmdSelectListener extends SJctrBaseActionMenuSelectListener {

        /**
         * Reports the notify state for the ACT_EDITCOMDEV row.
         */
        @Override
        protected SJctrNotifyState getEventMSG () {
            // The edit-command-devices state from the virtual-volume controller's set.
            return SJctrVirtualVolumesDC.VIRTUALVOLUMES_NOTIFY_STATE.MAKE_EDITCOMMANDDEVICES;
        }

    }

    /** [Assign M/P Blade]メニュー選択リスナーです。*/
    public static class AssignMPSelectListener extends SJctrBaseActionMenuSelectListener {

        /**
         * Reports the notify state for the ACT_ASSIGNMPBLADE row.
         */
        @Override
        protected SJctrNotifyState getEventMSG() {
            // The assign-MP-blade state from the virtual-volume controller's set.
            return SJctrVirtualVolumesDC.VIRTUALVOLUMES_NOTIFY_STATE.MAKE_ASSIGN_MPBLADE;
        }
    }

    /** [Delete UUID]のメニュー選択リスナーです。*/
    public static class DeleteUUIDSelectListener extends SJctrBaseActionMenuSelectListener {
        /**
         * Reports the notify state for the ACT_DELETEUUID row.
         */
        @Override
        protected SJctrNotifyState getEventMSG() {
            // The delete-UUID state from the virtual-volume controller's set.
            return SJctrVirtualVolumesDC.VIRTUALVOLUMES_NOTIFY_STATE.MAKE_DEL_UUID;
        }
    }


    /**
     * [Delete TC Pair Force] FORCE_DELETE_PAIR_TC
     **/
    public static class ForceDelTCPairSelectListener extends SJctrBaseActionMenuSelectListener {

        /**
         * Reports the TC force-delete state for the child row under ACT_FORCE_DELETE_PAIRS.
         */
        @Override
        protected SJctrNotifyState getEventMSG() {
            // The TC force-delete-pair state from the virtual-volume controller's set.
            return SJctrVirtualVolumesDC.VIRTUALVOLUMES_NOTIFY_STATE.MAKE_FORCE_DEL_TCPAIR;
        }

    }


    /**
     * [Delete UR Pair Force] FORCE_DELETE_PAIR_UR
     **/
    public static class ForceDelURPairSelectListener extends SJctrBaseActionMenuSelectListener {

        /**
         * Reports the UR force-delete state for the second child row under ACT_FORCE_DELETE_PAIRS.
         */
        @Override
        protected SJctrNotifyState getEventMSG() {
            // The UR force-delete-pair state from the virtual-volume controller's set.
            return SJctrVirtualVolumesDC.VIRTUALVOLUMES_NOTIFY_STATE.MAKE_FORCE_DEL_URPAIR;
        }

    }

    /**
     * [Delete GAD Pair Force] FORCE_DELETE_PAIR_GAD
     **/
    public static class ForceDelGADPairSelectListener extends SJctrBaseActionMenuSelectListener {

        /**
         * Reports the state for the ACT_FORCE_DELETE_PAIRS_HA row, whose label key is
         * ACT_FORCE_DELETE_PAIRS_GAD.
         */
        @Override
        protected SJctrNotifyState getEventMSG() {
            // The GAD force-delete-pair state from the virtual-volume controller's set.
            return SJctrVirtualVolumesDC.VIRTUALVOLUMES_NOTIFY_STATE.MAKE_FORCE_DEL_GADPAIR;
        }

    }


    /**
     * Listener for the ACT_FORCERESTORELDEV row, the anchor after which the More submenu begins.
     * It follows the same dialog-expand pattern as the format, shred, block and restore listeners.
     */
    public static class ForceRestoreLdevsSelectListener extends SJctrMsgDialogExpandListener implements SJctrItemSelectListener {

        /**
         * Filters out deselection before passing the event to the shared handling.
         */
        @Override
        public void selectChanged (SJctrItemSelectEvent<?> event) {
          //FALSE通知の場合はreturn
          if (!event.isSelect()) {
              // A deselect notification returns without starting the force-restore action.
              return;
          }
            // The base class handles the selected event with the state from getNotifyState.
            doSelectChanged(event);
        }

        /**
         * Supplies the state the base class uses when handling the selection.
         */
        @Override
        public COMMON_NOTIFY_STATE getNotifyState () {
            // The force-restore state comes from the common notify state set.
            return COMMON_NOTIFY_STATE.MAKE_FORCERESTORELDEV;
        }

    }


    /**
     * 外部ツールにテーブル情報をエクスポートするためのリスナーです。
     **/
    public static class TableExportSelectListener implements SJctrItemSelectListener {

        /**
         * Finds the screen's table model through the event's data model and its controller, then
         * asks for it to be exported.
         */
        @Override
        public void selectChanged(SJctrItemSelectEvent<?> event) {

            // Nothing is exported when the item is deselected.
            if (!event.isSelect()) {// 非選択
                return;
            }
            // The event source is the data model of the menu item that was chosen.
            SJctrDataObjectModel<?> dataModel = event.getSource();
            // The cast requires the model's controller to be the virtual-volume data controller. A
            // model owned by any other controller type would throw ClassCastException.
            SJctrVirtualVolumesDC dc = (SJctrVirtualVolumesDC) dataModel.getDataController();
            // Looks up the table model registered under the key "COM_TABLE". That model is the
            // data sent for export.
            SJctrDataObjectModel<?> tableDataModel = dc.getDataObjectModel("COM_TABLE");

            //　エクスポート処理呼び出し
            ArrayList<Object> parameter = new ArrayList<>();
            // The parameter list carries exactly one element, the table model, which the export
            // handling receives with the message.
            parameter.add(tableDataModel);
            // Uses the generic export state from the base data controller rather than a
            // virtual-volume state, so the shared export handling takes over.
            dataModel.fireMessageEvent(
                    SJctrDataController.NOTIFY_STATE.MAKE_EXPORT, parameter);
        }

    }

    /**
     * Reports the notify state for the ACT_INTERRUPTFORMATTASK child under
     * ACT_LDEV_INTERRUPT_TASK.
     */
    public static class InterruptFormatTaskSelectListener extends SJctrBaseActionMenuSelectListener{
        /**
         * Supplies the notify state to the base menu-select listener.
         */
        @Override
        protected SJctrNotifyState getEventMSG() {
            // The interrupt-format-task state from the virtual-volume controller's set.
            return SJctrVirtualVolumesDC.VIRTUALVOLUMES_NOTIFY_STATE.MAKE_INTERRUPTFORMATTASK;
        }
    }

    /**
     * Reports the notify state for the ACT_INTERRUPTSHREDTASK child under ACT_LDEV_INTERRUPT_TASK.
     */
    public static class InterruptShreddingTaskSelectListener extends SJctrBaseActionMenuSelectListener{
        /**
         * Supplies the notify state to the base menu-select listener.
         */
        @Override
        protected SJctrNotifyState getEventMSG() {
            // The interrupt-shredding-task state, kept separate from the format variant so the two
            // interrupts can be told apart.
            return SJctrVirtualVolumesDC.VIRTUALVOLUMES_NOTIFY_STATE.MAKE_INTERRUPTSHREDTASK;
        }
    }


    //Forcibly
    /**
     * 0  [CREATE LDEVs]メニュー選択リスナーです。
     **/
    public static class ForciblyCreateLdevSelectListener extends SJctrBaseActionMenuSelectListener {

        /**
         * The forcibly variant uses the base menu-select pattern, unlike the ordinary create
         * listener, which expands a message dialog.
         */
        @Override
        protected SJctrNotifyState getEventMSG() {
            // The forcibly-create state from the virtual-volume controller's set. It belongs to a
            // row under FORCIBLY, which sits under More.
            return SJctrVirtualVolumesDC.VIRTUALVOLUMES_NOTIFY_STATE.MAKE_FORCIBLY_CREATELDEV;
        }

    }

    /**
     * 1  [format LDEV]メニュー選択リスナーです。
     **/
    public static class ForciblyFormatLdevSelectListener extends SJctrBaseActionMenuSelectListener{
        /**
         * Supplies the notify state for the forcibly-format row.
         */
        @Override
        protected SJctrNotifyState getEventMSG() {
            // The forcibly-format state from the virtual-volume controller's set.
            return SJctrVirtualVolumesDC.VIRTUALVOLUMES_NOTIFY_STATE.MAKE_FORCIBLY_FORMATLDEV;
        }
    }

    /**
     * 2  [SHRED LDEV]メニュー選択リスナーです。
     **/
    public static class ForciblyShredLdevSelectListener extends SJctrBaseActionMenuSelectListener{
        /**
         * Supplies the notify state for the forcibly-shred row.
         */
        @Override
        protected SJctrNotifyState getEventMSG() {
            // The forcibly-shred state from the virtual-volume controller's set.
            return SJctrVirtualVolumesDC.VIRTUALVOLUMES_NOTIFY_STATE.MAKE_FORCIBLY_SHREDLDEV;
        }
    }

    /**
     * 3  [Block LDEV]メニュー選択リスナーです。
     **/
    public static class ForciblyBlockLdevSelectListener extends SJctrBaseActionMenuSelectListener{
        /**
         * Supplies the notify state for the forcibly-block row.
         */
        @Override
        protected SJctrNotifyState getEventMSG() {
            // The forcibly-block state from the virtual-volume controller's set.
            return SJctrVirtualVolumesDC.VIRTUALVOLUMES_NOTIFY_STATE.MAKE_FORCIBLY_BLOCKLDEV;
        }
    }

    /**
     * 4  [Restore LDEV]のメニュー選択リスナーです。
     **/
    public static class ForciblyRestoreLdevSelectListener extends SJctrBaseActionMenuSelectListener{
        /**
         * Supplies the notify state for the forcibly-restore row.
         */
        @Override
        protected SJctrNotifyState getEventMSG() {
            // The forcibly-restore state from the virtual-volume controller's set.
            return SJctrVirtualVolumesDC.VIRTUALVOLUMES_NOTIFY_STATE.MAKE_FORCIBLY_RESTORELDEV;
        }
    }

    /**
     * 5  [Force Restore LDEVs]のメニュー選択リスナーです。
     **/
    public static class ForciblyForceRestoreLdevSelectListener extends SJctrBaseActionMenuSelectListener{
        /**
         * Supplies the notify state for the forcibly-force-restore row, the last FORCIBLY child in
         * the table.
         */
        @Override
        protected SJctrNotifyState getEventMSG() {
            // The forcibly-force-restore state from the virtual-volume controller's set.
            return SJctrVirtualVolumesDC.VIRTUALVOLUMES_NOTIFY_STATE.MAKE_FORCIBLY_FORCERESTORELDEV;
        }
    }

}
