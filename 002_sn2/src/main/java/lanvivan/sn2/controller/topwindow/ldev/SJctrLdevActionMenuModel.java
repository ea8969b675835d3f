/*
 * Builds the action menu for the logical-device view from a static table of rows, and turns each
 * menu selection into a notification on the model that raised it. initLogicalNode makes one menu
 * node per row. initNode then adds as items the nodes held in the inherited logical-path map. Each
 * row names an authorizer class and a listener class, mostly the nested listeners below. Those
 * listeners ignore deselection, then either fire an LDEV_NOTIFY_STATE message on the event's
 * source model or pass the event to inherited dialog handling, using the COMMON_NOTIFY_STATE their
 * getNotifyState returns.
 */
package lanvivan.sn2.controller.topwindow.ldev;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrMsgDialogExpandListener;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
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
import lanvivan.sn2.controller.wizard.forcibly.verifyldevs.SJctrForciblyVerifyLDEVAuthorize;

/**
 * Each literal row of menuData has fifteen positions. Index 2 is the logical key, index 4 the
 * display key, index 9 the authorizer class name, index 10 the listener class name, index 11 a key
 * that mostly repeats the last path segment, and index 12 a number of 0, 1 or 2. A key of two
 * parts joined by a tab, such as FORCIBLY then ACT_FORCIBLY_CREATELDEV, has a first part that
 * matches an earlier row. Those earlier rows have no listener. Listener names use the outer$inner
 * binary form, so renaming a nested class also means editing its string.
 */
public class SJctrLdevActionMenuModel extends SJctrActionMenuModel {

	/* アクションメニューの項目定義（論理パス、メッセージ、認可クラス、リスナー、表示キー、並び順） */
	private static final Object[][] menuData = {
	    {null, null, "ACT_CREATELDEV", null, "CREATE_LDEV", null, null, null, null,
			"lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsAuthorize",
			               "lanvivan.sn2.controller.topwindow.ldev."
				                                + "SJctrLdevActionMenuModel$CreateLDEVsSelectListener",
			"ACT_CREATELDEV", 0, null, null},

	    {null, null, "ACT_MAPLUN", null, "MAP_LUN", null, null, null, null,
			"lanvivan.sn2.controller.wizard.lunm.mapluns.SJctrMapLunsAuthorize",
			     "lanvivan.sn2.controller.topwindow.ldev."
			                            + "SJctrLdevActionMenuModel$MapLUNSelectListener",
			"ACT_MAPLUN", 0, null, null},

	    {null, null, "ACT_EDITLDEV", null, "EDIT_LDEV", null, null, null, null,
			"lanvivan.sn2.controller.wizard.cvs.editldevs.SJctrEditLDEVsAuthorize",
			            "lanvivan.sn2.controller.topwindow.ldev."
			                                 + "SJctrLdevActionMenuModel$EditLdevSelectListener",
			"ACT_EDITLDEV", 1, null, null},

	    {null, null, "ACT_FORMATLDEV", null, "FORMAT_LDEV", null, null, null, null,
			"lanvivan.sn2.controller.wizard.cvs.formatldev.SJctrFormatLDEVAuthorize",
			            "lanvivan.sn2.controller.topwindow.ldev."
			                                 + "SJctrLdevActionMenuModel$FormatLdevSelectListener",
			"ACT_FORMATLDEV", 1, null, null},

	    {null, null, "ACT_DELETELDEV", null, "DELETE_LDEV", null, null, null, null,
			"lanvivan.sn2.controller.wizard.cvs.deletelogicaldevices.SJctrDeleteLogicalDevicesAuthorize",
			             "lanvivan.sn2.controller.topwindow.ldev."
			                                 + "SJctrLdevActionMenuModel$DeleteLdevSelectListener",
			 "ACT_DELETELDEV", 1, null, null},

	    {null, null, "ACT_SHREDLDEV", null, "SHRED_LDEV", null, null, null, null,
			  "lanvivan.sn2.controller.wizard.cvs.shredldev.SJctrShredLDEVAuthorize",
			"lanvivan.sn2.controller.topwindow.ldev."
			+ "SJctrLdevActionMenuModel$ShredLdevSelectListener",
			"ACT_SHREDLDEV", 1, null, null},

	    {null, null, "ACT_UNMAPLUN", null, "UNMAP_LUN", null, null, null, null,
			"lanvivan.sn2.controller.wizard.lunm.unmapluns.SJctrUnmapLUNsAuthorize",
			             "lanvivan.sn2.controller.topwindow.ldev."
			                                  + "SJctrLdevActionMenuModel$UnMapSelectListener",
			"ACT_UNMAPLUN", 1, null, null},

	    {null, null, "ACT_EDITCOMDEV", null, "EDIT_CMDDEV", null, null, null, null,
			"lanvivan.sn2.controller.wizard.lunm.editcommanddevices.SJctrEditCommandDevicesAuthorize",
			          "lanvivan.sn2.controller.topwindow.ldev."
			                         + "SJctrLdevActionMenuModel$CommandDeviceSelectListener",
			"ACT_EDITCOMDEV", 1, null, null},

	    {null, null, "ACT_BLOCK", null, "BLOCK_LDEV", null, null, null, null,
			"lanvivan.sn2.controller.wizard.cvs.blockead.SJctrBlockeadAuthorize",
			            "lanvivan.sn2.controller.topwindow.ldev."
			                           + "SJctrLdevActionMenuModel$BlockLdevSelectListener",
			                     "ACT_BLOCK", 1, null, null},

	    {null, null, "ACT_RESTORELDEV", null, "RESTORE_LDEV", null, null, null, null,
			"lanvivan.sn2.controller.wizard.cvs.restoreldev.SJctrRestoreLDEVAuthorize",
			           "lanvivan.sn2.controller.topwindow.ldev."
			                          + "SJctrLdevActionMenuModel$RestoreLdevSelectListener",
			 "ACT_RESTORELDEV", 1, null, null},

	    {null, null, "ACT_ASSIGNMPBLADE", null, "ASSIGN_MP_BLADE", null, null, null, null,
			"lanvivan.sn2.controller.wizard.ownership.changemp.com.SJctrChangeMpAuthorize",
			            "lanvivan.sn2.controller.topwindow.ldev."
			                          + "SJctrLdevActionMenuModel$ChangeMPSelectListener",
			         "ACT_ASSIGNMPBLADE", 1, null, null},

	    {null, null, "ACT_DELETEUUID", null, "DELETEUUID", null, null, null, null,
			"lanvivan.sn2.controller.wizard.lunm.deluuid.SJctrDelUuidAuthorize",
			"lanvivan.sn2.controller.topwindow.ldev."
			+ "SJctrLdevActionMenuModel$DeleteUUIDSelectListener",
			"ACT_DELETEUUID", 1, null, null},

	    {null, null, "ACT_RECZERO", null, "RECLAIM_ZERO_PAGES", null, null, null, null,
			"lanvivan.sn2.controller.wizard.vvol.zeropage.SJctrZeroPageAuthorize",
			"lanvivan.sn2.controller.topwindow.ldev."
			+ "SJctrLdevActionMenuModel$ZeroPageSelectListener",
			"ACT_RECZERO", 1, null, null},

	    {null, null, "ACT_STOPZERO", null, "STOP_ZERO_PAGE_RECLAM", null, null, null, null,
			"lanvivan.sn2.controller.wizard.vvol.stopzeropage.SJctrStopZeroPageAuthorize",
			"lanvivan.sn2.controller.topwindow.ldev."
			+ "SJctrLdevActionMenuModel$stopZeroPageSelectListener",
			"ACT_STOPZERO", 1, null, null},

	    {null, null, "ACT_EXPANDVVOLS", null, "EXPAND_VIRTUAL_VOLUMES", null, null, null, null,
			"lanvivan.sn2.controller.wizard.vvol.expandvvol.com.SJctrExpandVvolAuthorize",
			"lanvivan.sn2.controller.topwindow.ldev."
			+ "SJctrLdevActionMenuModel$ExpandVVOLsSelectListener",
			"ACT_EXPANDVVOLS", 1, null, null},

	    {null, null, "ACT_TIERPROPERTIES", null, "TIER_PROPERTIES", null, null, null, null,
			"lanvivan.sn2.controller.wizard.pbtsm.tierproperty.SJctrTierPropertiesAuthorize",
			"lanvivan.sn2.controller.topwindow.ldev."
			+ "SJctrLdevActionMenuModel$TierPropertiesSelectListener",
			"ACT_TIERPROPERTIES", 2, null, null},

	    {null, null, "ACT_MIGRATEVOLUMES", null, "MIGRATE_VOL", null, null, null, null,
			"lanvivan.sn2.controller.wizard.volumemigration.migratevolumes.SJctrMigrateVolumesAuthorize",
			"lanvivan.sn2.controller.topwindow.ldev."
			+ "SJctrLdevActionMenuModel$makeMVSelectListener",
			"ACT_MIGRATEVOLUMES", 0, null, null},

	    {null, null, "ACT_VIEW_MIGRATION_PLANS", null, "VIEW_MIGRATION_PLANS", null, null, null, null,
			"lanvivan.sn2.controller.wizard.volumemigration.migrationplans.SJctrMigrationPlansAuthorize",
			"lanvivan.sn2.controller.wizard.volumemigration.migrationplans.SJctrMigrationPlansItemSelectListener",
			"ACT_VIEW_MIGRATION_PLANS", 0, null, null},

	    {null, null, "ACT_VERIFY_LDEV", null, "VERIFY_LDEV", null, null, null, null,
			"lanvivan.sn2.controller.wizard.cvs.verifyldevs.SJctrVerifyLDEVsAuthorize",
			"lanvivan.sn2.controller.topwindow.ldev."
			+ "SJctrLdevActionMenuModel$VerifyLdevSelectListener",
			"ACT_VERIFY_LDEV", 2, null, null},

	    {null, null, "ACT_INTERRUPT_LDEV_TASK", null, "INTERRUPT_LDEV_TASK", null, null, null, null,
			null,
			null,
			null, null, null, null},

	    {null, null, "ACT_INTERRUPT_LDEV_TASK" + "\t" + "ACT_INTERRUPTFORMATTASK", null, "INTERRUPT_FORMAT_TASK", null, null, null, null,
			"lanvivan.sn2.controller.wizard.cvs.interruptformattask.SJctrInterruptFormatTaskAuthorize",
			"lanvivan.sn2.controller.topwindow.ldev."
			+ "SJctrLdevActionMenuModel$InterruptFormatTaskSelectListener",
			"ACT_INTERRUPTFORMATTASK", 0, null, null},

	    {null, null, "ACT_INTERRUPT_LDEV_TASK" + "\t" + "ACT_INTERRUPTSHREDTASK", null, "INTERRUPT_SHRED_TASK", null, null, null, null,
			"lanvivan.sn2.controller.wizard.cvs.interruptshreddingtask.SJctrInterruptShreddingTaskAuthorize",
			"lanvivan.sn2.controller.topwindow.ldev."
			+ "SJctrLdevActionMenuModel$InterruptShreddingTaskSelectListener",
			"ACT_INTERRUPTSHREDTASK", 0, null, null},

	    {null, null, "ACT_INTERRUPT_LDEV_TASK" + "\t" + "ACT_INTERRUPTVERIFICATIONTASK", null, "INTERRUPT_VERIFY_TASK", null, null, null, null,
			"lanvivan.sn2.controller.wizard.cvs.interruptverificationtask.SJctrInterruptVerificationTaskAuthorize",
			"lanvivan.sn2.controller.topwindow.ldev."
			+ "SJctrLdevActionMenuModel$InterruptVerificationTaskSelectListener",
			"ACT_INTERRUPTVERIFICATIONTASK", 0, null, null},

	    {null, null, "ACT_FORCE_DELETE_PAIRS", null, "FORCE_DELETE_PAIRS", null, null, null, null,
			"lanvivan.sn2.controller.wizard.replication.remote.deletetcpairs.SJctrDeletePairsAuthorize",
			null,
			null, null, null, null},

	    {null, null, "ACT_FORCE_DELETE_PAIRS"+ "\t" + "ACT_FORCE_DELETE_PAIRS_TC", null, "TC_PAIRS", null, null, null, null,
			"lanvivan.sn2.controller.wizard.replication.remote.forcedeletepairs.SJctrForceDeletePairsTcAuthorize",
			"lanvivan.sn2.controller.wizard.replication.remote.forcedeletepairs.SJctrItemSelectListenerForceDeletePairsTc",
			"ACT_FORCE_DELETE_PAIRS_TC", 1, null, null},

	    {null, null, "ACT_FORCE_DELETE_PAIRS"+ "\t" + "ACT_FORCE_DELETE_PAIRS_UR", null, "UR_PAIRS", null, null, null, null,
			"lanvivan.sn2.controller.wizard.replication.remote.forcedeletepairs.SJctrForceDeletePairsUrAuthorize",
			"lanvivan.sn2.controller.wizard.replication.remote.forcedeletepairs.SJctrItemSelectListenerForceDeletePairsUr",
			"ACT_FORCE_DELETE_PAIRS_UR", 1, null, null},

	    {null, null, "ACT_FORCE_DELETE_PAIRS"+ "\t" + "ACT_FORCE_DELETE_PAIRS_HA", null, "HA_PAIRS", null, null, null, null,
			"lanvivan.sn2.controller.wizard.replication.remote.forcedeletepairs.SJctrForceDeletePairsHaAuthorize",
			"lanvivan.sn2.controller.wizard.replication.remote.forcedeletepairs.SJctrItemSelectListenerForceDeletePairsHa",
			"ACT_FORCE_DELETE_PAIRS_HA", 1, null, null},

	    {null, null, "ACT_FORCERESTORELDEV", null, "FORCE_RESTORE_LDEVS", null, null, null, null,
			"lanvivan.sn2.controller.wizard.cvs.forcerestoreldev.SJctrForceRestoreLDEVAuthorize",
			"lanvivan.sn2.controller.topwindow.ldev."
			+ "SJctrLdevActionMenuModel$ForceRestoreLdevSelectListener",
			"ACT_FORCERESTORELDEV", 1, null, null},

	    {null, null, "ACT_VIEW_ALUS_SLUS", null, "VIEW_ALUS_SLUS", null, null, null, null,
			"lanvivan.sn2.controller.topwindow.comdialog.viewalusslus.SJctrViewAlusSlusAuthorize",
			"lanvivan.sn2.controller.topwindow.comdialog.viewalusslus.SJctrItemSelectListenerViewAlusSlus",
			"ACT_VIEW_ALUS_SLUS", 0, null, null},

	    {null, null, "ACT_UNBIND_SLUS", null, "UNBIND_SLUS", null, null, null, null,
			"lanvivan.sn2.controller.wizard.cvs.unbindslus.SJctrUnbindSlusAuthorize",
			"lanvivan.sn2.controller.wizard.cvs.unbindslus.SJctrItemSelectListenerUnbindSlus",
			"ACT_UNBIND_SLUS", 1, null, null},

	    {null, null, "FORCIBLY", null, null, null, null, null, null,
			"lanvivan.sn2.controller.wizard.forcibly.com.SJctrForciblyAuthorize",
			null,
			null, null, null, null},

	    {null, null, "FORCIBLY" + "\t" + "ACT_FORCIBLY_CREATELDEV", "CVS", "FORCIBLY_CREATE", null, null, null, null,
			SJctrForciblyCreateLDEVsAuthorize.class.getName(),
			"lanvivan.sn2.controller.topwindow.ldev."
			        + "SJctrLdevActionMenuModel$ForciblyCreateLdevSelectListener",
			"ACT_FORCIBLY_CREATELDEV", 0, null, null},

	    {null, null, "FORCIBLY" + "\t" + "ACT_FORCIBLY_FORMATLDEV", "CVS", "FORCIBLY_FORMAT", null, null, null, null,
			SJctrForciblyFormatLDEVAuthorize.class.getName(),
			"lanvivan.sn2.controller.topwindow.ldev."
			        + "SJctrLdevActionMenuModel$ForciblyFormatLdevSelectListener",
			"ACT_FORCIBLY_FORMATLDEV", 1, null, null},

	    {null, null, "FORCIBLY" + "\t" + "ACT_FORCIBLY_SHREDLDEV", "CVS", "FORCIBLY_SHRED", null, null, null, null,
			SJctrForciblyShredLDEVAuthorize.class.getName(),
			"lanvivan.sn2.controller.topwindow.ldev."
			        + "SJctrLdevActionMenuModel$ForciblyShredLdevSelectListener",
			"ACT_FORCIBLY_SHREDLDEV", 1, null, null},

	    {null, null, "FORCIBLY" + "\t" + "ACT_FORCIBLY_BLOCKLDEV", "CVS", "FORCIBLY_BLOCK", null, null, null, null,
			SJctrForciblyBlockeadAuthorize.class.getName(),
			"lanvivan.sn2.controller.topwindow.ldev."
			        + "SJctrLdevActionMenuModel$ForciblyBlockLdevSelectListener",
			"ACT_FORCIBLY_BLOCKLDEV", 1, null, null},

	    {null, null, "FORCIBLY" + "\t" + "ACT_FORCIBLY_RESTORELDEV", "CVS", "FORCIBLY_RESTORE", null, null, null, null,
			SJctrForciblyRestoreAuthorize.class.getName(),
			"lanvivan.sn2.controller.topwindow.ldev."
			        + "SJctrLdevActionMenuModel$ForciblyRestoreLdevSelectListener",
			"ACT_FORCIBLY_RESTORELDEV", 1, null, null},

	    {null, null, "FORCIBLY" + "\t" + "ACT_FORCIBLY_VERIFY", "CVS", "FORCIBLY_VERIFY", null, null, null, null,
			SJctrForciblyVerifyLDEVAuthorize.class.getName(),
			"lanvivan.sn2.controller.topwindow.ldev."
			        + "SJctrLdevActionMenuModel$ForciblyVerifyLdevSelectListener",
			"ACT_FORCIBLY_VERIFYLDEV", 2, null, null},

	    {null, null, "FORCIBLY" + "\t" + "ACT_FORCIBLY_FORCERESTORELDEV", "CVS", "FORCIBLY_FORCE_RESTORE", null, null, null, null,
			SJctrForciblyForceRestoreAuthorize.class.getName(),
			"lanvivan.sn2.controller.topwindow.ldev."
			        + "SJctrLdevActionMenuModel$ForciblyForceRestoreLdevSelectListener",
			"ACT_FORCIBLY_FORCERESTORELDEV", 1, null, null},

	    LAUNCH_DATA,

	    {null, null, "ACT_EXPORT", null, "AC1_EXPORT", null, null, null, null,
			"lanvivan.sn2.controller.topwindow.base.authorize.SJctrExportAuthorize",
			            "lanvivan.sn2.controller.topwindow.ldev."
			            + "SJctrLdevActionMenuModel$TableExportSelectListener",
			                     "ACT_EXPORT", 0, null, null},

	};

	/**
	 * Rows given as plain strings are not checked by the compiler. The forcibly rows use
	 * Class.getName() on imported classes, so a missing authorizer there fails at compile time
	 * instead.
	 */
	@Override
	protected void initLogicalNode() {
		// Runs the superclass setup before this table's rows are turned into nodes.
		super.initLogicalNode();

		// Walks the rows in declaration order, including the LAUNCH_DATA row placed between the
		// forcibly group and the export row.
		for (Object[] data : menuData) {
			// createMenuNodeData gets the raw row. Moving a value to another index changes how the
			// whole row is read, and group rows with null listener or authorizer go through the
			// same call.
			SJctrMenuNodeData nodeData = SJctrMenuNodeData.createMenuNodeData(data);
			// Registers the node with the inherited model. Rows that share a logical key would
			// meet in whatever way addNodeData handles repeats.
			addNodeData(nodeData);
		}
	}

	/**
	 * Adds menu items after the superclass's own item setup.
	 */
	@Override
	public void initNode() {
		// The superclass step runs first, so items it creates come before the loop below.
		super.initNode();

		// Items are added in the iteration order of the inherited map's values(), which need not
		// match the order of menuData rows.
		for (SJctrNodeData nodeData : getLogicalPathToNodeDataMap().values()) {
			// Every node in the map becomes an item, including group rows that carry no listener.
			addItem(nodeData);
		}
	}

	/* SELECT時に機能ごとにイベントを飛ばすためのリスナー群 */
	public static class CreateLDEVsSelectListener extends SJctrMsgDialogExpandListener
	implements SJctrItemSelectListener {

		/**
		 * Create action: after the selection check, the event goes to the inherited
		 * doSelectChanged instead of firing a message directly.
		 */
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			// ITEMがACTIVEの場合のみ処理を行う
			if (!event.isSelect()) {
				// A deselect event stops here, so only selecting the item starts the create flow.
				return;
			}

			/* TableModelにイベント発行 */
			doSelectChanged(event);
		}

		/**
		 * Supplies the create-LDEV state that the inherited handling works with. Changing it
		 * changes which flow this menu item starts.
		 */
		@Override
		public COMMON_NOTIFY_STATE getNotifyState() {
			// MAKE_CREATELDEV comes from the common state set, not from LDEV_NOTIFY_STATE.
			return COMMON_NOTIFY_STATE.MAKE_CREATELDEV;
		}
	}

	/**
	 * Map-LUN action: sends the map-LUNs request back to the model that raised the selection.
	 */
	public static class MapLUNSelectListener implements SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			// ITEMがACTIVEの場合のみ処理を行う
			if (!event.isSelect()) {
				// Without this return, unselecting the item would also fire the map request.
				return;
			}
			/* TableModelにイベント発行 */
			SJctrDataObjectModel<?> dataModel = event.getSource();
			// The source model receives the message itself, so the listener needs no reference to
			// any table or controller.
			dataModel.fireMessageEvent(
					SJctrLogicalDevicesDC.LDEV_NOTIFY_STATE.MAKE_MAPLUNS);
		}
	}

	/**
	 * Edit action: fires the edit-LDEVs request on the selecting model.
	 */
	public static class EditLdevSelectListener implements SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			// ITEMがACTIVEの場合のみ処理を行う
			if (!event.isSelect()) {
				// Returns on deselect so the edit message is fired once per selection.
				return;
			}
			/* TableModelにイベント発行 */
			SJctrDataObjectModel<?> dataModel = event.getSource();
			// Uses the LDEV-specific state set, unlike the dialog-based listeners, which return
			// common states.
			dataModel.fireMessageEvent(
					SJctrLogicalDevicesDC.LDEV_NOTIFY_STATE.MAKE_EDITLDEVS);
		}
	}

	/**
	 * Format action: goes through the inherited dialog path, keyed by the state from
	 * getNotifyState.
	 */
	public static class FormatLdevSelectListener extends SJctrMsgDialogExpandListener
	implements SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			// ITEMがACTIVEの場合のみ処理を行う
			if (!event.isSelect()) {
				// Deselection leaves the format flow untouched.
				return;
			}

			/* TableModelにイベント発行 */
			doSelectChanged(event);
		}

		/**
		 * The state returned here decides which operation the inherited doSelectChanged starts for
		 * this item.
		 */
		@Override
		public COMMON_NOTIFY_STATE getNotifyState() {
			// Common format state. The forcibly format listener further down uses an LDEV state
			// instead.
			return COMMON_NOTIFY_STATE.MAKE_FORMATLDEV;
		}
	}

	/**
	 * Delete action: fires the delete-LDEV request directly, without going through the inherited
	 * dialog path.
	 */
	public static class DeleteLdevSelectListener implements SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			// ITEMがACTIVEの場合のみ処理を行う
			if (!event.isSelect()) {
				// Only a select event reaches the delete request.
				return;
			}
			// The event source is typed as a data object model, which is the type that offers
			// fireMessageEvent.
			SJctrDataObjectModel<?> dataModel = event.getSource();
			// Delete request sent as an LDEV notify state on the source model.
			dataModel.fireMessageEvent(
					SJctrLogicalDevicesDC.LDEV_NOTIFY_STATE.MAKE_DELETELDEV);
		}
	}

	/**
	 * Shred action: shares the inherited dialog path with format, block and restore.
	 */
	public static class ShredLdevSelectListener extends SJctrMsgDialogExpandListener
	implements SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			// ITEMがACTIVEの場合のみ処理を行う
			if (!event.isSelect()) {
				// Deselect returns before the shred flow can start.
				return;
			}
			/* TableModelにイベント発行 */
			doSelectChanged(event);
		}

		/**
		 * Supplies the shred state to the inherited handling.
		 */
		@Override
		public COMMON_NOTIFY_STATE getNotifyState() {
			// Returning a different constant here would redirect this menu item to another
			// operation.
			return COMMON_NOTIFY_STATE.MAKE_SHREDLDEV;
		}
	}

	/**
	 * Unmap action: fires the unmap-LUNs request on the source model.
	 */
	public static class UnMapSelectListener implements SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			// ITEMがACTIVEの場合のみ処理を行う
			if (!event.isSelect()) {
				// Skips deselect events.
				return;
			}
			// Source model of the selection, which is where the request is delivered.
			SJctrDataObjectModel<?> dataModel = event.getSource();
			// Unmap request, the counterpart of MAKE_MAPLUNS above.
			dataModel.fireMessageEvent(
					SJctrLogicalDevicesDC.LDEV_NOTIFY_STATE.MAKE_UNMAPLUNS);
		}
	}

	/**
	 * Block action: uses inherited dialog handling with the block state.
	 */
	public static class BlockLdevSelectListener extends SJctrMsgDialogExpandListener
	implements SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			// ITEMがACTIVEの場合のみ処理を行う
			if (!event.isSelect()) {
				// Deselection does nothing.
				return;
			}
			/* TableModelにイベント発行 */
			doSelectChanged(event);
		}

		/**
		 * Ties this listener to the block state used by the inherited handling.
		 */
		@Override
		public COMMON_NOTIFY_STATE getNotifyState() {
			// Common block state. The forcibly block listener fires MAKE_FORCIBLY_BLOCKLDEV
			// instead.
			return COMMON_NOTIFY_STATE.MAKE_BLOCKLDEV;
		}
	}

	/**
	 * Restore action: inherited dialog handling keyed by the restore state.
	 */
	public static class RestoreLdevSelectListener extends SJctrMsgDialogExpandListener
	implements SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			// ITEMがACTIVEの場合のみ処理を行う
			if (!event.isSelect()) {
				// Select-only guard.
				return;
			}
			// Hands the whole event to the inherited method, which reads this class's
			// getNotifyState.
			doSelectChanged(event);
		}

		/**
		 * Supplies the restore state.
		 */
		@Override
		public COMMON_NOTIFY_STATE getNotifyState() {
			// Common restore state, distinct from the force-restore state used by
			// ForceRestoreLdevSelectListener.
			return COMMON_NOTIFY_STATE.MAKE_RESTORELDEV;
		}
	}

	/**
	 * Forcibly create action, reached through the FORCIBLY group row. It fires an LDEV message
	 * directly.
	 */
	public static class ForciblyCreateLdevSelectListener implements SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			// ITEMがACTIVEの場合のみ処理を行う
			if (!event.isSelect()) {
				// Ignores deselection.
				return;
			}
			// Model that raised the selection.
			SJctrDataObjectModel<?> dataModel = event.getSource();
			// Forcibly-create request on that model.
			dataModel.fireMessageEvent(
					SJctrLogicalDevicesDC.LDEV_NOTIFY_STATE.MAKE_FORCIBLY_CREATELDEV);
		}
	}

	/**
	 * Forcibly format action under the FORCIBLY group.
	 */
	public static class ForciblyFormatLdevSelectListener implements SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			// ITEMがACTIVEの場合のみ処理を行う
			if (!event.isSelect()) {
				// Select-only guard.
				return;
			}
			// Source model of the event.
			SJctrDataObjectModel<?> dataModel = event.getSource();
			// Forcibly-format request, a separate state from the common format state.
			dataModel.fireMessageEvent(
					SJctrLogicalDevicesDC.LDEV_NOTIFY_STATE.MAKE_FORCIBLY_FORMATLDEV);
		}
	}

	/**
	 * Forcibly shred action under the FORCIBLY group.
	 */
	public static class ForciblyShredLdevSelectListener implements SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			// ITEMがACTIVEの場合のみ処理を行う
			if (!event.isSelect()) {
				// Deselection returns early.
				return;
			}
			// Source model of the event.
			SJctrDataObjectModel<?> dataModel = event.getSource();
			// Forcibly-shred request on the source model.
			dataModel.fireMessageEvent(
					SJctrLogicalDevicesDC.LDEV_NOTIFY_STATE.MAKE_FORCIBLY_SHREDLDEV);
		}
	}

	/**
	 * Forcibly block action under the FORCIBLY group.
	 */
	public static class ForciblyBlockLdevSelectListener implements SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			// ITEMがACTIVEの場合のみ処理を行う
			if (!event.isSelect()) {
				// Select-only guard.
				return;
			}
			// Source model of the event.
			SJctrDataObjectModel<?> dataModel = event.getSource();
			// Forcibly-block request on the source model.
			dataModel.fireMessageEvent(
					SJctrLogicalDevicesDC.LDEV_NOTIFY_STATE.MAKE_FORCIBLY_BLOCKLDEV);
		}
	}

	/**
	 * Forcibly restore action under the FORCIBLY group.
	 */
	public static class ForciblyRestoreLdevSelectListener implements SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			// ITEMがACTIVEの場合のみ処理を行う
			if (!event.isSelect()) {
				// Ignores deselection.
				return;
			}
			// Source model of the event.
			SJctrDataObjectModel<?> dataModel = event.getSource();
			// Forcibly-restore request on the source model.
			dataModel.fireMessageEvent(
					SJctrLogicalDevicesDC.LDEV_NOTIFY_STATE.MAKE_FORCIBLY_RESTORELDEV);
		}
	}

	/**
	 * Forcibly verify action under the FORCIBLY group.
	 */
	public static class ForciblyVerifyLdevSelectListener implements SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			// ITEMがACTIVEの場合のみ処理を行う
			if (!event.isSelect()) {
				// Select-only guard.
				return;
			}
			// Source model of the event.
			SJctrDataObjectModel<?> dataModel = event.getSource();
			// Forcibly-verify request on the source model.
			dataModel.fireMessageEvent(
					SJctrLogicalDevicesDC.LDEV_NOTIFY_STATE.MAKE_FORCIBLY_VERIFYLDEV);
		}
	}

	/**
	 * Forcibly force-restore action, the last of the FORCIBLY group's listeners.
	 */
	public static class ForciblyForceRestoreLdevSelectListener implements SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			// ITEMがACTIVEの場合のみ処理を行う
			if (!event.isSelect()) {
				// Deselection returns early.
				return;
			}
			// Source model of the event.
			SJctrDataObjectModel<?> dataModel = event.getSource();
			// Forcibly force-restore request on the source model.
			dataModel.fireMessageEvent(
					SJctrLogicalDevicesDC.LDEV_NOTIFY_STATE.MAKE_FORCIBLY_FORCERESTORELDEV);
		}
	}

	/**
	 * Assign-MP-blade action: fires the change-MP request.
	 */
	public static class ChangeMPSelectListener implements SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			// ITEMがACTIVEの場合のみ処理を行う
			if (!event.isSelect()) {
				// Only a select event proceeds.
				return;
			}
			/* TableModelにイベント発行 */
			SJctrDataObjectModel<?> dataModel = event.getSource();
			// Change-MP request on the selecting model.
			dataModel.fireMessageEvent(
					SJctrLogicalDevicesDC.LDEV_NOTIFY_STATE.MAKE_CHANGE_MP);
		}
	}
	/**
	 * Delete-UUID action: fires the delete-UUID request.
	 */
	public static class DeleteUUIDSelectListener implements SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			// ITEMがACTIVEの場合のみ処理を行う
			if (!event.isSelect()) {
				// Ignores deselection.
				return;
			}
			/* TableModelにイベント発行 */
			SJctrDataObjectModel<?> dataModel = event.getSource();
			// Delete-UUID request on the source model.
			dataModel.fireMessageEvent(
					SJctrLogicalDevicesDC.LDEV_NOTIFY_STATE.MAKE_DEL_UUID);

		}
	}

	/**
	 * Edit-command-device action: fires the edit-command-device request.
	 */
	public static class CommandDeviceSelectListener implements SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			// ITEMがACTIVEの場合のみ処理を行う
			if (!event.isSelect()) {
				// Select-only guard.
				return;
			}
			/* TableModelにイベント発行 */
			SJctrDataObjectModel<?> dataModel = event.getSource();
			// Edit-command-device request on the source model.
			dataModel.fireMessageEvent(
					SJctrLogicalDevicesDC.LDEV_NOTIFY_STATE.MAKE_EDIT_COMDEV);
		}
	}
	/**
	 * Expand-virtual-volumes action: fires the expand request.
	 */
	public static class ExpandVVOLsSelectListener implements SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			/* ITEMがACTIVEの場合のみ処理を行う */
			if (!event.isSelect()) {
				// Deselect returns early.
				return;
			}
			/* TableModelにイベント発行 */
	        SJctrDataObjectModel<?> dataModel = event.getSource();
	        // Expand-VVOL request on the source model.
	        dataModel.fireMessageEvent(
					SJctrLogicalDevicesDC.LDEV_NOTIFY_STATE.MAKE_EXPAND_VVOL);
		}
	}

	/**
	 * Tier-properties action: fires the tier-properties request.
	 */
	public static class TierPropertiesSelectListener implements SJctrItemSelectListener {

		/**
		 * Same select-then-fire pattern as the other direct listeners.
		 */
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			/* ITEMがACTIVEの場合のみ処理を行う */
			if (!event.isSelect()){
				// Skips deselection.
				return;
			}
			/* TableModelにイベント発行 */
	        SJctrDataObjectModel<?> dataModel = event.getSource();
			// Tier-properties request on the source model.
			dataModel.fireMessageEvent(
					SJctrLogicalDevicesDC.LDEV_NOTIFY_STATE.MAKE_TIERPROPERTIES);
		}
	}

	/**
	 * Reclaim-zero-pages action: fires the zero-page request.
	 */
	public static class ZeroPageSelectListener implements SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
    		/* ITEMがACTIVEの場合のみ処理を行う */
			if (!event.isSelect()) {
				// Only a select event starts reclaim.
				return;
			}

			/* TableModelにイベント発行 */
	        SJctrDataObjectModel<?> dataModel = event.getSource();
			// Zero-page reclaim request on the source model.
			dataModel.fireMessageEvent(
					SJctrLogicalDevicesDC.LDEV_NOTIFY_STATE.MAKE_ZERO_PAGE);
		}
	}

	/**
	 * Stop-zero-page-reclaim action. The lowercase class name must match the string in its
	 * menuData row exactly.
	 */
	public static class stopZeroPageSelectListener implements SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
    		/* ITEMがACTIVEの場合のみ処理を行う */
			if (!event.isSelect()) {
				// Select-only guard.
				return;
			}

			/* TableModelにイベント発行 */
	        SJctrDataObjectModel<?> dataModel = event.getSource();
			// Stop-reclaim request on the source model.
			dataModel.fireMessageEvent(
					SJctrLogicalDevicesDC.LDEV_NOTIFY_STATE.MAKE_STZERO_PAGE);
		}
	}

	/**
	 * Migrate-volumes action. Its row string uses the same lowercase name, so the two must change
	 * together.
	 */
	public static class makeMVSelectListener implements SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			/* ITEMがACTIVEの場合のみ処理を行う */
			if (!event.isSelect()) {
				// Deselection returns early.
				return;
			}/* TableModelにイベント発行 */
			// Source model of the event.
			SJctrDataObjectModel<?> dataModel = event.getSource();
			// Migrate-volume request on the source model.
			dataModel.fireMessageEvent(
					SJctrLogicalDevicesDC.LDEV_NOTIFY_STATE.MAKE_MIGRATE_VOL);
		}
	}

	/**
	 * Interrupt-format action, reached through the ACT_INTERRUPT_LDEV_TASK group row.
	 */
	public static class InterruptFormatTaskSelectListener implements SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			/* ITEMがACTIVEの場合のみ処理を行う */
			if (!event.isSelect()) {
				// Select-only guard.
				return;
			}/* TableModelにイベント発行 */
			// Source model of the event.
			SJctrDataObjectModel<?> dataModel = event.getSource();
			// Interrupt-format request on the source model.
			dataModel.fireMessageEvent(
					SJctrLogicalDevicesDC.LDEV_NOTIFY_STATE.MAKE_INTERRUPTFORMATTASK);
		}
	}

	/**
	 * Interrupt-shredding action under the same interrupt group.
	 */
	public static class InterruptShreddingTaskSelectListener implements SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			/* ITEMがACTIVEの場合のみ処理を行う */
			if (!event.isSelect()) {
				// Ignores deselection.
				return;
			}/* TableModelにイベント発行 */
			// Source model of the event.
			SJctrDataObjectModel<?> dataModel = event.getSource();
			// Interrupt-shred request on the source model.
			dataModel.fireMessageEvent(
					SJctrLogicalDevicesDC.LDEV_NOTIFY_STATE.MAKE_INTERRUPTSHREDTASK);
		}
	}

	/**
	 * Force-restore action: uses the inherited dialog path, unlike the forcibly force-restore
	 * listener, which fires directly.
	 */
	public static class ForceRestoreLdevSelectListener extends SJctrMsgDialogExpandListener
	implements SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			/* ITEMがACTIVEの場合のみ処理を行う */
			if (!event.isSelect()) {
				// Deselect does nothing.
				return;
			}
			// Delegates to the inherited handling with the state from getNotifyState.
			doSelectChanged(event);
		}

		/**
		 * Supplies the force-restore state.
		 */
		@Override
		public COMMON_NOTIFY_STATE getNotifyState() {
			// Common force-restore state.
			return COMMON_NOTIFY_STATE.MAKE_FORCERESTORELDEV;
		}
	}

	/**
	 * Verify action: inherited dialog handling with the verify state.
	 */
	public static class VerifyLdevSelectListener extends SJctrMsgDialogExpandListener
	implements SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			/* ITEMがACTIVEの場合のみ処理を行う */
			if (!event.isSelect()) {
				// Select-only guard.
				return;
			}
			/* TableModelにイベント発行 */
	        doSelectChanged(event);
		}

		/**
		 * Supplies the verify state to the inherited handling.
		 */
		@Override
		public COMMON_NOTIFY_STATE getNotifyState() {
			// Common verify state, separate from MAKE_FORCIBLY_VERIFYLDEV.
			return COMMON_NOTIFY_STATE.MAKE_VERIFYLDEV;
		}
	}

	/**
	 * Interrupt-verification action under the interrupt group.
	 */
	public static class InterruptVerificationTaskSelectListener implements SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			/* ITEMがACTIVEの場合のみ処理を行う */
			if (!event.isSelect()) {
				// Ignores deselection.
				return;
			}/* TableModelにイベント発行 */
			// Source model of the event.
			SJctrDataObjectModel<?> dataModel = event.getSource();
			// Interrupt-verification request on the source model.
			dataModel.fireMessageEvent(
					SJctrLogicalDevicesDC.LDEV_NOTIFY_STATE.MAKE_INTERRUPTVERIFICATIONTASK);
		}
	}

	/**
	 * Export action: sends the shared table model along with the export message, so whatever
	 * handles the message knows which table to export.
	 */
	public static class TableExportSelectListener implements SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			/* ITEMがACTIVEの場合のみ処理を行う */
			if (!event.isSelect()) {
				// Deselection returns before any lookup or export.
				return;
			}

			/* テーブルモデルを取得 */
	        SJctrDataObjectModel<?> dataModel = event.getSource();
	        // The cast assumes the source model's controller is a SJctrLogicalDevicesDC. Any other
	        // controller type throws ClassCastException here.
	        SJctrLogicalDevicesDC dc = (SJctrLogicalDevicesDC)dataModel.getDataController();
	        // Looks up the model registered under the "COM_TABLE" key. That key must match what
	        // the controller registers, or a different model, or none, is passed on.
	        SJctrDataObjectModel<?> tableDataModel = dc.getDataObjectModel("COM_TABLE");

	        // A one-element list: index 0 holds the table model.
	        ArrayList<Object> param = new ArrayList<>();
	        // The table model is the only parameter, so anything reading this list expects it at
	        // index 0.
	        param.add(tableDataModel);
			/* TableModelにイベント発行 */
			dataModel.fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_EXPORT,
					param);
		}
	}

}
