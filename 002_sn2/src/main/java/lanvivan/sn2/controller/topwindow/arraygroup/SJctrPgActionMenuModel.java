/*
 * Builds the action menu for this view from a static table. Each table row carries an action key,
 * an authorization class name and a nested listener class name. initLogicalNode turns every row
 * into menu node data, and initNode then adds as items whatever node data the logical-path map
 * holds. All the nested listeners ignore deselection events. Those extending
 * SJctrMsgDialogExpandListener pass a selection to the inherited doSelectChanged and report a
 * COMMON_NOTIFY_STATE through getNotifyState. The rest fire a notify state straight on the event's
 * source model, and the export listener also sends the shared COM_TABLE model along.
 */
package lanvivan.sn2.controller.topwindow.arraygroup;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrMsgDialogExpandListener;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.controller.wizard.arraygroup.createpgs.com.SJctrCreatePGsAuthorize;
import lanvivan.sn2.controller.wizard.arraygroup.deletepgs.com.SJctrDeletePGsAuthorize;
import lanvivan.sn2.controller.wizard.arraygroup.editcopybackmode.com.SJctrEditCBMAuthorize;
import lanvivan.sn2.controller.wizard.forcibly.blockead.SJctrForciblyBlockeadAuthorize;
import lanvivan.sn2.controller.wizard.forcibly.createldevs.base.SJctrForciblyCreateLDEVsAuthorize;
import lanvivan.sn2.controller.wizard.forcibly.createpg.SJctrForciblyCreatePGsAuthorize;
import lanvivan.sn2.controller.wizard.forcibly.deletepgs.SJctrForciblyDeletePGsAuthorize;
import lanvivan.sn2.controller.wizard.forcibly.forcerestoreldev.SJctrForciblyForceRestoreAuthorize;
import lanvivan.sn2.controller.wizard.forcibly.formatldev.SJctrForciblyFormatLDEVAuthorize;
import lanvivan.sn2.controller.wizard.forcibly.formatpg.SJctrForciblyFormatPGAuthorize;
import lanvivan.sn2.controller.wizard.forcibly.restoreldev.SJctrForciblyRestoreAuthorize;
import lanvivan.sn2.controller.wizard.forcibly.shredldev.SJctrForciblyShredLDEVAuthorize;
import lanvivan.sn2.controller.wizard.forcibly.verifyldevs.SJctrForciblyVerifyLDEVAuthorize;

/**
 * Menu model whose items come only from menuData plus whatever the base class sets up in its own
 * init methods.
 */
public class SJctrPgActionMenuModel extends SJctrActionMenuModel {
    /**
     * Flag with a default of false; setIsHM is the only code here that changes it.
     */
    private boolean isHM = false;

    /**
     * Stores the flag as given. The init methods in this class build the menu without reading it,
     * so calling this does not change which items are created here.
     */
    public void setIsHM(boolean flg) {
        this.isHM = flg;
    }

    /**
     * One row per menu entry, and each row has fifteen entries in the same column order. The third
     * column holds the entry key, and the eleventh names the listener class for that entry. The
     * tenth always holds an authorization class name. Some rows take it from a Class object and
     * others from a string literal. A string name is not checked at compile time, so a typo, or a
     * broken join of the split literals, only shows up when the name is used. The FORCIBLY row has
     * no listener class and no key in the twelfth column. The rows after it start their third
     * column with "FORCIBLY" and a tab, which ties them to that row's key. LAUNCH_DATA is placed
     * as a whole row between the forcibly rows and the export row.
     */
    private static final Object[][] menuData = {
            { null, null, "ACT_CREATEPG", null, "CREATE_PG", null, null,
                    null, null, SJctrCreatePGsAuthorize.class.getName(),
                    CreatePGsSelectListener.class.getName(), "ACT_CREATEPG",
                    0, null, null },
            { null, null, "ACT_CREATELDEV", null, "CREATE_LDEV", null, null,
                    null, null,
                    "lanvivan.sn2.controller.wizard.cvs.createldevs.base."
                            + "com.SJctrCreateLDEVsAuthorize",
                    CreateLDEVsSelectListener.class.getName(),
                    "ACT_CREATELDEV",
                    0, null, null },
            { null, null, "ACT_FORMATPG", null, "FMT_PG", null, null, null,
                    null, "lanvivan.sn2.controller.wizard.cvs.formatpg."
                            + "SJctrFormatPGAuthorize",
                    FormatPGSelectListener.class.getName(),
                    "ACT_FORMATPG", 1, null, null },
            { null, null, "ACT_FORMATLDEV", null, "FORMAT_LDEV", null, null,
                    null, null, "lanvivan.sn2.controller.wizard.cvs."
                            + "formatldev.SJctrFormatLDEVAuthorize",
                    FormatLDEVsSelectListener.class.getName(),
                    "ACT_FORMATLDEV", 1, null, null },
            { null, null, "ACT_EDITENC", null, "EDITENC", null, null, null,
                    null, "lanvivan.sn2.controller.wizard.encryption."
                            + "editencryption.SJctrEditEncryptionAuthorize",
                    EditEncSelectListener.class.getName(),
                    "ACT_EDITENC", 0, null, null },
            { null, null, "ACT_SHREDLDEV", null, "SHRED_LDEV", null,
                    null, null, null,
                    "lanvivan.sn2.controller.wizard.cvs.shredldev."
                            + "SJctrShredLDEVAuthorize",
                    ShredLdevSelectListener.class.getName(), "ACT_SHREDLDEV",
                    1, null, null },
            { null, null, "ACT_EDIT_COPYBACKMODE",
                    null, "EDIT_CBM", null, null, null, null,
                    SJctrEditCBMAuthorize.class.getName(),
                    EditCopyBackModeSelectListener.class.getName(),
                    "ACT_EDIT_COPYBACKMODE", 1, null, null },
            { null, null, "ACT_DELETEPG", null, "DELETE_PG", null,
                    null, null, null, SJctrDeletePGsAuthorize.class.getName(),
                    DeletePGsSelectListener.class.getName(), "ACT_DELETEPG",
                    1, null, null },
            { null, null, "ACT_BLOCK", null, "BLOCK_LDEV", null, null, null,
                    null,
                    "lanvivan.sn2.controller.wizard.cvs.blockead."
                            + "SJctrBlockeadAuthorize",
                    BlockLdevSelectListener.class.getName(), "ACT_BLOCK", 1,
                    null, null },
            { null, null, "ACT_RESTORELDEV", null, "RESTORE_LDEV", null,
                    null, null, null,
                    "lanvivan.sn2.controller.wizard.cvs.restoreldev."
                            + "SJctrRestoreLDEVAuthorize",
                    RestoreLdevSelectListener.class.getName(),
                    "ACT_RESTORELDEV", 1, null, null },
            { null, null, "ACT_INTERRUPTFORMATTASK", null,
                    "INTERRUPT_FORMAT_TASK", null, null, null, null,
                    "lanvivan.sn2.controller.wizard.cvs."
                            + "interruptformattask.SJctrInterruptFormatTask"
                            + "Authorize",
                    InterruptFormatTaskSelectListener.class.getName(),
                    "ACT_INTERRUPTFORMATTASK", 0, null, null },
            { null, null, "ACT_INTERRUPTSHREDTASK", null,
                    "INTERRUPT_SHRED_TASK", null, null, null, null,
                    "lanvivan.sn2.controller.wizard.cvs."
                            + "interruptshreddingtask.SJctrInterruptShredding"
                            + "TaskAuthorize",
                    InterruptShreddingTaskSelectListener.class.getName(),
                    "ACT_INTERRUPTSHREDTASK", 0, null, null },
            { null, null, "ACT_VERIFY_LDEV", null,
                    "VERIFY_LDEV", null, null, null, null,
                    "lanvivan.sn2.controller.wizard.cvs.verifyldevs."
                            + "SJctrVerifyLDEVsAuthorize",
                    VerifyLdevSelectListener.class.getName(), "ACT_VERIFY_LDEV",
                    1, null, null },
            { null, null, "ACT_INTERRUPTVERIFICATIONTASK", null,
                    "INTERRUPT_VERIFY_TASK", null, null, null, null,
                    "lanvivan.sn2.controller.wizard.cvs."
                    + "interruptverificationtask.SJctrInterruptVerification"
                    + "TaskAuthorize",
                    InterruptVerificationTaskSelectListener.class.getName(),
                    "ACT_INTERRUPTVERIFICATIONTASK", 0, null, null },
            { null, null, "ACT_FORCERESTORELDEV", null,
                    "FORCE_RESTORE_LDEVS", null, null, null, null,
                    "lanvivan.sn2.controller.wizard.cvs."
                    + "forcerestoreldev.SJctrForceRestoreLDEVAuthorize",
                    ForceRestoreLdevSelectListener.class.getName(),
                    "ACT_FORCERESTORELDEV", 1, null, null },
            { null, null, "FORCIBLY", null, null, null,
                    null, null, null,
                    "lanvivan.sn2.controller.wizard.forcibly."
                    + "com.SJctrForciblyAuthorize",
                    null, null, null, null, null },
            { null, null, "FORCIBLY\t"
                    + "ACT_FORCIBLY_CREATEPG",
                    "PG", "FORCIBLY_" + "CREATEPG", null, null,
                    null, null,
                    SJctrForciblyCreatePGsAuthorize.class.getName(),
                    ForciblyCreatePgSelectListener.class.getName(),
                    "ACT_FORCIBLY_" + "CREATEPG", 0, null, null },
            { null, null, "FORCIBLY\t"
                    + "ACT_FORCIBLY_FORMATPG",
                    "CVS", "FORCIBLY_" + "FORMATPG", null, null,
                    null, null,
                    SJctrForciblyFormatPGAuthorize.class.getName(),
                    ForciblyFormatPgSelectListener.class.getName(),
                    "ACT_FORCIBLY_" + "FORMATPG", 1, null, null },
            { null, null, "FORCIBLY\t"
                    + "ACT_FORCIBLY_DELETEPG",
                    "PG", "FORCIBLY_" + "DELETEPG", null, null,
                    null, null,
                    SJctrForciblyDeletePGsAuthorize.class.getName(),
                    ForciblyDeletePgSelectListener.class.getName(),
                    "ACT_FORCIBLY_" + "DELETEPG", 1, null, null },
            { null, null, "FORCIBLY\t"
                    + "ACT_FORCIBLY_CREATELDEV",
                    "CVS", "FORCIBLY_" + "CREATE", null, null,
                    null, null,
                    SJctrForciblyCreateLDEVsAuthorize.class.getName(),
                    ForciblyCreateLdevSelectListener.class.getName(),
                    "ACT_FORCIBLY_" + "CREATELDEV", 0, null, null },
            { null, null, "FORCIBLY\t"
                    + "ACT_FORCIBLY_FORMATLDEV",
                    "CVS", "FORCIBLY_" + "FORMAT", null, null,
                    null, null,
                    SJctrForciblyFormatLDEVAuthorize.class.getName(),
                    ForciblyFormatLdevSelectListener.class.getName(),
                    "ACT_FORCIBLY_" + "FORMATLDEV", 1, null, null },
            { null, null, "FORCIBLY\t"
                    + "ACT_FORCIBLY_SHREDLDEV",
                    "CVS", "FORCIBLY_" + "SHRED", null, null,
                    null, null,
                    SJctrForciblyShredLDEVAuthorize.class.getName(),
                    ForciblyShredLdevSelectListener.class.getName(),
                    "ACT_FORCIBLY_" + "SHREDLDEV", 1, null, null },
            { null, null, "FORCIBLY\t"
                    + "ACT_FORCIBLY_BLOCKLDEV",
                    "CVS", "FORCIBLY_" + "BLOCK", null, null,
                    null, null,
                    SJctrForciblyBlockeadAuthorize.class.getName(),
                    ForciblyBlockLdevSelectListener.class.getName(),
                    "ACT_FORCIBLY_" + "BLOCKLDEV", 1, null, null },
            { null, null, "FORCIBLY\t"
                    + "ACT_FORCIBLY_RESTORELDEV",
                    "CVS", "FORCIBLY_" + "RESTORE", null, null,
                    null, null,
                    SJctrForciblyRestoreAuthorize.class.getName(),
                    ForciblyRestoreLdevSelectListener.class.getName(),
                    "ACT_FORCIBLY_" + "RESTORELDEV", 1, null, null },
            { null, null, "FORCIBLY\t"
                    + "ACT_FORCIBLY_VERIFY",
                    "CVS", "FORCIBLY_" + "VERIFY", null, null,
                    null, null,
                    SJctrForciblyVerifyLDEVAuthorize.class.getName(),
                    ForciblyVerifyLdevSelectListener.class.getName(),
                    "ACT_FORCIBLY_" + "VERIFYLDEV", 1, null, null },
            { null, null, "FORCIBLY\t"
                    + "ACT_FORCIBLY_FORCERESTORELDEV",
                    "CVS", "FORCIBLY_" + "FORCE_RESTORE", null, null,
                    null, null,
                    SJctrForciblyForceRestoreAuthorize.class.getName(),
                    ForciblyForceRestoreLdevSelectListener.class.getName(),
                    "ACT_FORCIBLY_" + "FORCERESTORELDEV", 1, null, null },
            LAUNCH_DATA,
            { null, null, "ACT_EXPORT", null, "AC1_EXPORT", null,
                    null, null, null,
                    "lanvivan.sn2.controller.topwindow.base.authorize."
                            + "SJctrExportAuthorize",
                    TableExportSelectListener.class.getName(), "ACT_EXPORT",
                    0, null, null },
    };

    @Override
    protected void initLogicalNode() {
        // Base setup runs before any row here is added. The loop then keeps table order, so the
        // FORCIBLY row is added before the tab-prefixed rows that follow it.
        super.initLogicalNode();
        for (Object[] data : menuData) {
            // The factory receives the whole row. Moving or dropping a column in any row shifts
            // every later value into the wrong position for that entry.
            SJctrMenuNodeData nodeData = SJctrMenuNodeData.createMenuNodeData(data);
            // Registers the node with the model. Running initLogicalNode twice would register
            // every row a second time, because nothing here checks for an existing key.
            this.addNodeData(nodeData);
        }
    }

    @Override
    public void initNode() {
        // Base items are added first. The loop then adds an item for every node data value held in
        // the logical-path map.
        super.initNode();
        // Items are added in the map's own iteration order, not necessarily in menuData order.
        // Every entry in the map becomes an item, including the FORCIBLY row and anything the base
        // class registered.
        for (SJctrNodeData nodeData : getLogicalPathToNodeDataMap().values()) {
            this.addItem(nodeData);
        }
    }

    /**
     * Listener for the create-PG row. It hands the work to the inherited dialog handling and
     * reports MAKE_CREATEPG as its notify state.
     */
    public static class CreatePGsSelectListener
            extends SJctrMsgDialogExpandListener
            implements SJctrItemSelectListener {

        @Override
        public void selectChanged(SJctrItemSelectEvent<?> event) {
            // A deselection also reaches this method. Returning here means only a selection ever
            // starts the action.
            if (!event.isSelect()) {
                return;
            }
            // The event is handed on unchanged, so the inherited handler sees the same source
            // model that the menu selection came from.
            doSelectChanged(event);
        }

        @Override
        public COMMON_NOTIFY_STATE getNotifyState() {
            return COMMON_NOTIFY_STATE.MAKE_CREATEPG;
        }
    }

    /**
     * Listener for the copy-back-mode row. Unlike the dialog-based listeners, it fires its notify
     * state directly instead of going through doSelectChanged.
     */
    public static class EditCopyBackModeSelectListener
            implements SJctrItemSelectListener {
        @Override
        public void selectChanged(SJctrItemSelectEvent<?> event) {
            if (!event.isSelect()) {
                return;
            }
            // The source is the data object model that raised the selection, and the message is
            // sent back through that same model.
            SJctrDataObjectModel<?> dataModel = event.getSource();
            // Uses the LDEV_NOTIFY_STATE constants of SJctrPgDC, not COMMON_NOTIFY_STATE, so
            // whoever handles the message must listen for that enum.
            dataModel.fireMessageEvent(
                    SJctrPgDC.LDEV_NOTIFY_STATE.MAKE_EDITCBM);
        }
    }

    /**
     * Listener for the delete-PG row. It follows the same dialog-based path as
     * CreatePGsSelectListener and reports MAKE_DELETEPG.
     */
    public static class DeletePGsSelectListener
            extends SJctrMsgDialogExpandListener
            implements SJctrItemSelectListener {

        @Override
        public void selectChanged(SJctrItemSelectEvent<?> event) {
            if (!event.isSelect()) {
                return;
            }
            doSelectChanged(event);
        }

        @Override
        public COMMON_NOTIFY_STATE getNotifyState() {
            // The returned constant is the only difference from the other dialog-based listeners,
            // so changing it redirects which action this menu entry triggers.
            return COMMON_NOTIFY_STATE.MAKE_DELETEPG;
        }
    }

    /**
     * Listener for the create-LDEV row, whose authorization class is named by a string literal in
     * menuData. It reports MAKE_CREATELDEV through the inherited handling.
     */
    public static class CreateLDEVsSelectListener
            extends SJctrMsgDialogExpandListener
            implements SJctrItemSelectListener {

        @Override
        public void selectChanged(SJctrItemSelectEvent<?> event) {
            if (!event.isSelect()) {
                return;
            }
            doSelectChanged(event);
        }

        @Override
        public COMMON_NOTIFY_STATE getNotifyState() {
            return COMMON_NOTIFY_STATE.MAKE_CREATELDEV;
        }
    }

    /**
     * Listener for the format-PG row. It reports MAKE_FORMATPG once a selection, not a
     * deselection, arrives.
     */
    public static class FormatPGSelectListener
            extends SJctrMsgDialogExpandListener
            implements SJctrItemSelectListener {

        @Override
        public void selectChanged(SJctrItemSelectEvent<?> event) {
            if (!event.isSelect()) {
                return;
            }
            doSelectChanged(event);
        }

        @Override
        public COMMON_NOTIFY_STATE getNotifyState() {
            return COMMON_NOTIFY_STATE.MAKE_FORMATPG;
        }
    }

    /**
     * Listener for the format-LDEV row. It reports MAKE_FORMATLDEV through the inherited dialog
     * handling.
     */
    public static class FormatLDEVsSelectListener
            extends SJctrMsgDialogExpandListener
            implements SJctrItemSelectListener {

        @Override
        public void selectChanged(SJctrItemSelectEvent<?> event) {
            if (!event.isSelect()) {
                return;
            }
            doSelectChanged(event);
        }

        @Override
        public COMMON_NOTIFY_STATE getNotifyState() {
            return COMMON_NOTIFY_STATE.MAKE_FORMATLDEV;
        }
    }

    /**
     * Listener for the edit-encryption row. It reports MAKE_EDITENC, and like the others it does
     * nothing on deselection.
     */
    public static class EditEncSelectListener
            extends SJctrMsgDialogExpandListener
            implements SJctrItemSelectListener {

        @Override
        public void selectChanged(SJctrItemSelectEvent<?> event) {
            if (!event.isSelect()) {
                return;
            }
            doSelectChanged(event);
        }

        @Override
        public COMMON_NOTIFY_STATE getNotifyState() {
            return COMMON_NOTIFY_STATE.MAKE_EDITENC;
        }
    }

    /**
     * Listener for the export row. It fires the export state itself and attaches the table model
     * so the handler knows which data to export.
     */
    public static class TableExportSelectListener
            implements SJctrItemSelectListener {
        @Override
        public void selectChanged(SJctrItemSelectEvent<?> event) {
            if (!event.isSelect()) {
                return;
            }
            SJctrDataObjectModel<?> dataModel = event.getSource();
            // The cast assumes the source model's controller is an SJctrPgDC. If the model is
            // attached to another controller type, a ClassCastException is thrown before any
            // message is sent.
            SJctrPgDC dc = (SJctrPgDC) dataModel.getDataController();
            // Looks up the shared table model by the "COM_TABLE" key. The lookup result is passed
            // on without a null check, so a missing table reaches the export handler as a null
            // list element.
            SJctrDataObjectModel<?> tableDataModel =
                    dc.getDataObjectModel("COM_TABLE");
            // The export message takes its extra data as a list, and here that list holds just the
            // one table model.
            ArrayList<Object> param = new ArrayList<Object>();
            param.add(tableDataModel);
            // Uses the NOTIFY_STATE of SJctrDataController, a third enum besides
            // COMMON_NOTIFY_STATE and LDEV_NOTIFY_STATE. The message goes out through the source
            // model, not the table model.
            dataModel.fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_EXPORT, param);
        }
    }

    /**
     * Listener for the shred-LDEV row. It reports MAKE_SHREDLDEV through the inherited dialog
     * handling.
     */
    public static class ShredLdevSelectListener
            extends SJctrMsgDialogExpandListener
            implements SJctrItemSelectListener {

        @Override
        public void selectChanged(SJctrItemSelectEvent<?> event) {
            if (!event.isSelect()) {
                return;
            }
            doSelectChanged(event);
        }

        @Override
        public COMMON_NOTIFY_STATE getNotifyState() {
            return COMMON_NOTIFY_STATE.MAKE_SHREDLDEV;
        }
    }

    /**
     * Listener for the block-LDEV row, which menuData keys as ACT_BLOCK. It reports
     * MAKE_BLOCKLDEV.
     */
    public static class BlockLdevSelectListener
            extends SJctrMsgDialogExpandListener
            implements SJctrItemSelectListener {

        @Override
        public void selectChanged(SJctrItemSelectEvent<?> event) {
            if (!event.isSelect()) {
                return;
            }
            doSelectChanged(event);
        }

        @Override
        public COMMON_NOTIFY_STATE getNotifyState() {
            return COMMON_NOTIFY_STATE.MAKE_BLOCKLDEV;
        }
    }

    /**
     * Listener for the restore-LDEV row. It reports MAKE_RESTORELDEV through the inherited dialog
     * handling.
     */
    public static class RestoreLdevSelectListener
            extends SJctrMsgDialogExpandListener
            implements SJctrItemSelectListener {

        @Override
        public void selectChanged(SJctrItemSelectEvent<?> event) {
            if (!event.isSelect()) {
                return;
            }
            doSelectChanged(event);
        }

        @Override
        public COMMON_NOTIFY_STATE getNotifyState() {
            return COMMON_NOTIFY_STATE.MAKE_RESTORELDEV;
        }
    }

    /**
     * Listener for the interrupt-format-task row. It fires the interrupt state directly on the
     * source model, with no dialog step.
     */
    public static class InterruptFormatTaskSelectListener
            implements SJctrItemSelectListener {
        @Override
        public void selectChanged(SJctrItemSelectEvent<?> event) {
            if (!event.isSelect()) {
                return;
            }
            SJctrDataObjectModel<?> dataModel = event.getSource();
            dataModel.fireMessageEvent(
                    SJctrPgDC.LDEV_NOTIFY_STATE.MAKE_INTERRUPTFORMATTASK);
        }
    }

    /**
     * Listener for the interrupt-shred-task row, using the same direct firing as the format-task
     * interrupt but with MAKE_INTERRUPTSHREDTASK.
     */
    public static class InterruptShreddingTaskSelectListener
            implements SJctrItemSelectListener {
        @Override
        public void selectChanged(SJctrItemSelectEvent<?> event) {
            if (!event.isSelect()) {
                return;
            }
            SJctrDataObjectModel<?> dataModel = event.getSource();
            dataModel.fireMessageEvent(
                    SJctrPgDC.LDEV_NOTIFY_STATE.MAKE_INTERRUPTSHREDTASK);
        }
    }

    /**
     * Listener for the non-forcibly force-restore row. It differs from
     * ForciblyForceRestoreLdevSelectListener by going through the inherited dialog handling and
     * reporting MAKE_FORCERESTORELDEV.
     */
    public static class ForceRestoreLdevSelectListener
            extends SJctrMsgDialogExpandListener
            implements SJctrItemSelectListener {

        @Override
        public void selectChanged(SJctrItemSelectEvent<?> event) {
            if (!event.isSelect()) {
                return;
            }
            doSelectChanged(event);
        }

        @Override
        public COMMON_NOTIFY_STATE getNotifyState() {
            return COMMON_NOTIFY_STATE.MAKE_FORCERESTORELDEV;
        }
    }

    /**
     * Listener for the verify-LDEV row. It reports MAKE_VERIFYLDEV through the inherited dialog
     * handling.
     */
    public static class VerifyLdevSelectListener
            extends SJctrMsgDialogExpandListener
            implements SJctrItemSelectListener {

        @Override
        public void selectChanged(SJctrItemSelectEvent<?> event) {
            if (!event.isSelect()) {
                return;
            }
            doSelectChanged(event);
        }

        @Override
        public COMMON_NOTIFY_STATE getNotifyState() {
            return COMMON_NOTIFY_STATE.MAKE_VERIFYLDEV;
        }
    }

    /**
     * Listener for the first forcibly row. Every Forcibly listener skips the dialog path and fires
     * a MAKE_FORCIBLY_ constant of LDEV_NOTIFY_STATE directly.
     */
    public static class ForciblyCreatePgSelectListener
            implements SJctrItemSelectListener {

        @Override
        public void selectChanged(SJctrItemSelectEvent<?> event) {
            if (!event.isSelect()) {
                return;
            }
            SJctrDataObjectModel<?> dataModel = event.getSource();
            // The constant name is split across two lines only for layout; it is the single enum
            // value MAKE_FORCIBLY_CREATEPG.
            dataModel.fireMessageEvent(
                    SJctrPgDC.LDEV_NOTIFY_STATE.
                            MAKE_FORCIBLY_CREATEPG);
        }
    }

    /**
     * Listener for the forcibly format-PG row. It fires MAKE_FORCIBLY_FORMATPG on the model that
     * raised the selection.
     */
    public static class ForciblyFormatPgSelectListener
            implements SJctrItemSelectListener {

        @Override
        public void selectChanged(SJctrItemSelectEvent<?> event) {
            if (!event.isSelect()) {
                return;
            }
            SJctrDataObjectModel<?> dataModel = event.getSource();
            dataModel.fireMessageEvent(
                    SJctrPgDC.LDEV_NOTIFY_STATE.MAKE_FORCIBLY_FORMATPG);
        }
    }

    /**
     * Listener for the forcibly delete-PG row. It fires MAKE_FORCIBLY_DELETEPG only when the item
     * becomes selected.
     */
    public static class ForciblyDeletePgSelectListener
            implements SJctrItemSelectListener {

        @Override
        public void selectChanged(SJctrItemSelectEvent<?> event) {
            if (!event.isSelect()) {
                return;
            }
            SJctrDataObjectModel<?> dataModel = event.getSource();
            dataModel.fireMessageEvent(
                    SJctrPgDC.LDEV_NOTIFY_STATE.MAKE_FORCIBLY_DELETEPG);
        }
    }

    /**
     * Listener for the forcibly create-LDEV row, whose node-data key in menuData is
     * FORCIBLY_CREATE but whose message is MAKE_FORCIBLY_CREATELDEV.
     */
    public static class ForciblyCreateLdevSelectListener
            implements SJctrItemSelectListener {

        @Override
        public void selectChanged(SJctrItemSelectEvent<?> event) {
            if (!event.isSelect()) {
                return;
            }
            SJctrDataObjectModel<?> dataModel = event.getSource();
            dataModel.fireMessageEvent(
                    SJctrPgDC.LDEV_NOTIFY_STATE.
                            MAKE_FORCIBLY_CREATELDEV);
        }
    }

    /**
     * Listener for the forcibly format-LDEV row. It fires MAKE_FORCIBLY_FORMATLDEV directly on the
     * source model.
     */
    public static class ForciblyFormatLdevSelectListener
            implements SJctrItemSelectListener {

        @Override
        public void selectChanged(SJctrItemSelectEvent<?> event) {
            if (!event.isSelect()) {
                return;
            }
            SJctrDataObjectModel<?> dataModel = event.getSource();
            dataModel.fireMessageEvent(
                    SJctrPgDC.LDEV_NOTIFY_STATE.MAKE_FORCIBLY_FORMATLDEV);
        }
    }

    /**
     * Listener for the forcibly shred-LDEV row. It fires MAKE_FORCIBLY_SHREDLDEV after skipping
     * deselection events.
     */
    public static class ForciblyShredLdevSelectListener
            implements SJctrItemSelectListener {

        @Override
        public void selectChanged(SJctrItemSelectEvent<?> event) {
            if (!event.isSelect()) {
                return;
            }
            SJctrDataObjectModel<?> dataModel = event.getSource();
            dataModel.fireMessageEvent(
                    SJctrPgDC.LDEV_NOTIFY_STATE.MAKE_FORCIBLY_SHREDLDEV);
        }
    }

    /**
     * Listener for the forcibly block-LDEV row. It fires MAKE_FORCIBLY_BLOCKLDEV on the model that
     * raised the selection.
     */
    public static class ForciblyBlockLdevSelectListener
            implements SJctrItemSelectListener {

        @Override
        public void selectChanged(SJctrItemSelectEvent<?> event) {
            if (!event.isSelect()) {
                return;
            }
            SJctrDataObjectModel<?> dataModel = event.getSource();
            dataModel.fireMessageEvent(
                    SJctrPgDC.LDEV_NOTIFY_STATE.MAKE_FORCIBLY_BLOCKLDEV);
        }
    }

    /**
     * Listener for the forcibly restore-LDEV row. It fires MAKE_FORCIBLY_RESTORELDEV directly,
     * with no dialog step.
     */
    public static class ForciblyRestoreLdevSelectListener
            implements SJctrItemSelectListener {

        @Override
        public void selectChanged(SJctrItemSelectEvent<?> event) {
            if (!event.isSelect()) {
                return;
            }
            SJctrDataObjectModel<?> dataModel = event.getSource();
            dataModel.fireMessageEvent(
                    SJctrPgDC.LDEV_NOTIFY_STATE.MAKE_FORCIBLY_RESTORELDEV);
        }
    }

    /**
     * Listener for the forcibly verify row. Its menuData key ends in VERIFY, and the message it
     * fires is MAKE_FORCIBLY_VERIFYLDEV.
     */
    public static class ForciblyVerifyLdevSelectListener
            implements SJctrItemSelectListener {

        @Override
        public void selectChanged(SJctrItemSelectEvent<?> event) {
            if (!event.isSelect()) {
                return;
            }
            SJctrDataObjectModel<?> dataModel = event.getSource();
            dataModel.fireMessageEvent(
                    SJctrPgDC.LDEV_NOTIFY_STATE.MAKE_FORCIBLY_VERIFYLDEV);
        }
    }

    /**
     * Listener for the forcibly force-restore row. It fires MAKE_FORCIBLY_FORCERESTORELDEV, which
     * is separate from the MAKE_FORCERESTORELDEV reported by ForceRestoreLdevSelectListener.
     */
    public static class ForciblyForceRestoreLdevSelectListener
            implements SJctrItemSelectListener {

        @Override
        public void selectChanged(SJctrItemSelectEvent<?> event) {
            if (!event.isSelect()) {
                return;
            }
            SJctrDataObjectModel<?> dataModel = event.getSource();
            dataModel.fireMessageEvent(
                    SJctrPgDC.LDEV_NOTIFY_STATE.MAKE_FORCIBLY_FORCERESTORELDEV);
        }
    }

    /**
     * Listener for the interrupt-verification-task row. It is the third direct-firing interrupt
     * listener and sends MAKE_INTERRUPTVERIFICATIONTASK on selection.
     */
    public static class InterruptVerificationTaskSelectListener
            implements SJctrItemSelectListener {
        @Override
        public void selectChanged(SJctrItemSelectEvent<?> event) {
            if (!event.isSelect()) {
                return;
            }
            SJctrDataObjectModel<?> dataModel = event.getSource();
            dataModel.fireMessageEvent(
                    SJctrPgDC.LDEV_NOTIFY_STATE.MAKE_INTERRUPTVERIFICATIONTASK);
        }
    }
}
