/*
 * Builds the action menu for the host-group LUN view from a static table of rows, and supplies the
 * listener classes that those rows name. initLogicalNode turns each row of menuData into an
 * SJctrMenuNodeData and registers it with addNodeData. initNode then adds every node data found in
 * the logical-path map as a menu item. Most nested listeners only override getEventMSG, handing
 * the base select listener a constant from SJctrHostGroupLunDC.HG_NOTIFY_STATE.
 * TableExportSelectListener instead fires an export message that carries the shared table model.
 */
package lanvivan.sn2.controller.topwindow.port.hostgroup.lun;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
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
import lanvivan.sn2.controller.wizard.forcibly.verifyldevs.SJctrForciblyVerifyLDEVAuthorize;

/**
 * Both init overrides call the superclass hook before adding anything, so whatever the superclass
 * sets up is in place before these rows and items are added.
 */
public class SJctrHostGroupLunActionMenuModel extends SJctrActionMenuModel {

	/**
	 * Each row written here has fifteen elements and is handed whole to
	 * SJctrMenuNodeData.createMenuNodeData, so every column must keep its position. The third
	 * element is a key path: child rows join a parent key and their own key with a tab, as in
	 * FORCIBLY\tACT_FORCIBLY_CREATELDEV. Each parent key first appears in a row of its own that
	 * has no listener. The tenth and eleventh elements name an authorize class and a listener
	 * class. Names written as string literals are not checked by the compiler when a class moves,
	 * while .class.getName() ones are. The LAUNCH_DATA rows come from the superclass.
	 */
	private static final Object[][] menuData = new Object[][]{
		//MapLun
		new Object[]{null,null,"ACT_MAPLUN", null,"MAP_LUN",
			null, null, null, null, "lanvivan.sn2.controller.wizard.lunm.mapluns.SJctrMapLunsAuthorize", MapLunSelectListener.class.getName(), "ACT_MAPLUN", 0, null, null},
		// COPY LUN PATH
		new Object[]{null,null,"ACT_COPYPASTEPATH", null,"COPY_LUN_PATH",
			null, null, null, null, "lanvivan.sn2.controller.wizard.lunm.copylunpaths.SJctrCopyLunPathsAuthorize", CopyLunPathSelectListener.class.getName(), "ACT_COPYPASTEPATH", 1, null, null},
		// EDIT COMMAND DEVICE
		new Object[]{null,null,"ACT_EDITCOMDEV", null,"EDIT_CMDDEV",
			null, null, null, null, "lanvivan.sn2.controller.wizard.lunm.editcommanddevices.SJctrEditCommandDevicesAuthorize", EditCmdSelectListener.class.getName(), "ACT_EDITCOMDEV", 1, null, null},
		// View Host Reserved.
		new Object[]{null,null,"ACT_VIEWHTRSV", null,"VIEW_HOST_RESERVED",
			null,null,null,null,"lanvivan.sn2.controller.wizard.lunm.relhostreserve.com.SJctrViewHostReserveAuthorize",ViewHostReserveSelectListener.class.getName(),"ACT_VIEWHTRSV",0,null,null},
		// UnmapLun
		new Object[]{null,null,"ACT_UNMAPLUN", null,"UNMAP_LUN",
			null, null, null, null, "lanvivan.sn2.controller.wizard.lunm.unmapluns.SJctrUnmapLUNsAuthorize", UnmapLunSelectListener.class.getName(), "ACT_UNMAPLUN", 1, null, null},
		// EDIT UUID
		new Object[]{null,null,"ACT_EDITUUID", null,"EDIT_UUID",
			null, null, null, null, "lanvivan.sn2.controller.wizard.lunm.edituuid.SJctrEditUuidAuthorize", EditUUIDSelectListener.class.getName(), "ACT_EDITUUID", 1, null, null},
		// Delete UUID
		new Object[]{null,null,"ACT_DELETEUUID", null,"DELETEUUID",
			null, null, null, null, "lanvivan.sn2.controller.wizard.lunm.deluuid.SJctrDelUuidAuthorize", DeleteUUIDSelectListener.class.getName(), "ACT_DELETEUUID", 1, null, null},
		// CREATE LDEV
		new Object[]{null,null,"ACT_CREATELDEV", null,"CREATE_LDEV",
			null, null, null, null, "lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsAuthorize",
			"lanvivan.sn2.controller.wizard.cvs.createldevs.SJctrItemSelectListenerCreateLdev", "ACT_CREATELDEV", 0, null, null},
		// EDIT LDEV
		new Object[]{null,null,"ACT_EDITLDEV", null,"EDIT_LDEV",
			null, null, null, null, "lanvivan.sn2.controller.wizard.cvs.editldevs.SJctrEditLDEVsAuthorize",
			EditLdevSelectListener.class.getName(), "ACT_EDITLDEV", 1, null, null},
		// FORMAT LDEV
		new Object[]{null,null,"ACT_FORMATLDEV", null,"FORMAT_LDEV",
			null, null, null, null, "lanvivan.sn2.controller.wizard.cvs.formatldev.SJctrFormatLDEVAuthorize",
			FormatLdevSelectListener.class.getName(), "ACT_FORMATLDEV", 1, null, null},
		// SHRED LDEV
		new Object[]{null,null,"ACT_SHREDLDEV", null,"SHRED_LDEV",
			null, null, null, null, "lanvivan.sn2.controller.wizard.cvs.shredldev.SJctrShredLDEVAuthorize",
			ShredLdevSelectListener.class.getName(), "ACT_SHREDLDEV", 1, null, null},
		// BLOCK LDEV
		new Object[]{null,null,"ACT_BLOCK", null,"BLOCK_LDEV",
			null, null, null, null, "lanvivan.sn2.controller.wizard.cvs.blockead.SJctrBlockeadAuthorize",
			BlockLdevSelectListener.class.getName(), "ACT_BLOCK", 1, null, null},
		// RESTORE LDEV
		new Object[]{null,null,"ACT_RESTORELDEV", null,"RESTORE_LDEV",
			null, null, null, null, "lanvivan.sn2.controller.wizard.cvs.restoreldev.SJctrRestoreLDEVAuthorize",
			RestoreLdevSelectListener.class.getName(), "ACT_RESTORELDEV", 1, null, null},
		// ASSIGN MP BLADE
		new Object[]{null,null,"ACT_ASSIGNMPBLADE", null,"ASSIGN_MP_BLADE",
			null, null, null, null, "lanvivan.sn2.controller.wizard.ownership.changemp.com.SJctrChangeMpAuthorize", AssignMPSelectListener.class.getName(), "ACT_ASSIGNMPBLADE", 1, null, null},
		// RECLAIM ZERO PAGES
		new Object[]{null,null,"ACT_RECZERO", null,"RECLAIM_ZERO_PAGES",
			null, null, null, null, "lanvivan.sn2.controller.wizard.vvol.zeropage.SJctrZeroPageAuthorize", ZeroPageSelectListener.class.getName(), "ACT_RECZERO", 1, null, null},
		// STOP ZERO PAGE RECLAIMATION
		new Object[]{null,null,"ACT_STOPZERO", null,"STOP_ZERO_PAGE_RECLAM",
			null,null,null,null, "lanvivan.sn2.controller.wizard.vvol.stopzeropage.SJctrStopZeroPageAuthorize", StopZeroPageSelectListener.class.getName(),"ACT_STOPZERO",1,null,null},
		// EXPAND VIRTUAL VOLUMES
		new Object[]{null,null,"ACT_EXPANDVVOLS", null,"EXPAND_VIRTUAL_VOLUMES",
			null,null,null,null, "lanvivan.sn2.controller.wizard.vvol.expandvvol.com.SJctrExpandVvolAuthorize", ExpandVVOLsSelectListener.class.getName(),
			"ACT_EXPANDVVOLS",1,null,null},
		// TIER PROPERTIES
		new Object[]{null, null,"ACT_TIERPROPERTIES", null, "TIER_PROPERTIES"
			, null,null,null,null, "lanvivan.sn2.controller.wizard.pbtsm.tierproperty.SJctrTierPropertiesAuthorize", TierPropertiesSelectListener.class.getName()
			,"ACT_TIERPROPERTIES",2,null,null},
		// MIGRATE VOLUMES
		new Object[]{null, null,"ACT_MIGRATEVOLUMES", null, "MIGRATE_VOL"
			, null,null,null,null, "lanvivan.sn2.controller.wizard.volumemigration.migratevolumes.SJctrMigrateVolumesAuthorize",
			MigrateVolSelectListener.class.getName(), "ACT_MIGRATEVOLUMES",0,null,null
		},
		// VERIFY LDEV
		new Object[]{null, null, "ACT_VERIFY_LDEV", null,"VERIFY_LDEV",
			null,null,null,null,"lanvivan.sn2.controller.wizard.cvs.verifyldevs.SJctrVerifyLDEVsAuthorize", VerifyLdevSelectListener.class.getName(),
			"ACT_VERIFY_LDEV",2,null,null},
		// INTERRUPT TASK
		new Object[]{null,null,"ACT_LDEV_INTERRUPT_TASK",null,null,
			null,null,null,null,null,null,null,null,null,null},
		// INTRRUPT FORMAT TASK
		new Object[]{null,null,"ACT_LDEV_INTERRUPT_TASK\tACT_INTERRUPTFORMATTASK",null,"ACT_LDEV_INTERRUPT_TASK_FORMAT",
			null,null,null,null,"lanvivan.sn2.controller.wizard.cvs.interruptformattask.SJctrInterruptFormatTaskAuthorize",
			InterruptFormatTaskSelectListener.class.getName(),"ACT_INTERRUPTFORMATTASK",0,null,null},
		// INTRRUPT SHREDDING TASK
		new Object[]{null,null,"ACT_LDEV_INTERRUPT_TASK\tACT_INTERRUPTSHREDTASK",null,"ACT_LDEV_INTERRUPT_TASK_SHRED",
			null,null,null,null,"lanvivan.sn2.controller.wizard.cvs.interruptshreddingtask.SJctrInterruptShreddingTaskAuthorize",
			InterruptShreddingTaskSelectListener.class.getName(),"ACT_INTERRUPTSHREDTASK",0,null,null},
		// INTRRUPT VERIFICATION TASK
		new Object[]{null,null,"ACT_LDEV_INTERRUPT_TASK\tACT_INTERRUPTVERIFICATIONTASK",null,"ACT_LDEV_INTERRUPT_TASK_VERIFY",
			null,null,null,null,"lanvivan.sn2.controller.wizard.cvs.interruptverificationtask.SJctrInterruptVerificationTaskAuthorize",
			InterruptVerificationTaskSelectListener.class.getName(),"ACT_INTERRUPTVERIFICATIONTASK",0,null,null},
		SJctrActionMenuModel.LAUNCH_DATA,
		// FORCE DELETE PAIRS
		new Object[]{null,null,"ACT_FORCE_DELETE_PAIRS",null,null,
			null,null,null,null,null,null,null,null,null,null},
		// FORCE DELETE TC PAIRS
		new Object[]{null,null,"ACT_FORCE_DELETE_PAIRS\tACT_FORCE_DELETE_PAIRS_TC",null,"ACT_FORCE_DELETE_PAIRS_TC",
			null,null,null,null,
			"lanvivan.sn2.controller.wizard.replication.remote.forcedeletepairs.SJctrForceDeletePairsTcAuthorize",
			ForceDelTCPairSelectListener.class.getName(),"ACT_FORCE_DELETE_PAIRS_TC",1,null,null},
		// FORCE DELETE UR PAIRS
		new Object[]{null,null,"ACT_FORCE_DELETE_PAIRS\tACT_FORCE_DELETE_PAIRS_UR",null,"ACT_FORCE_DELETE_PAIRS_UR",
			null,null,null,null,
			"lanvivan.sn2.controller.wizard.replication.remote.forcedeletepairs.SJctrForceDeletePairsUrAuthorize",
			ForceDelURPairSelectListener.class.getName(),"ACT_FORCE_DELETE_PAIRS_UR",1,null,null},
		// FORCE DELETE GAD PAIRS
		new Object[]{null,null,"ACT_FORCE_DELETE_PAIRS\tACT_FORCE_DELETE_PAIRS_HA",null,"ACT_FORCE_DELETE_PAIRS_GAD",
			null,null,null,null,
			"lanvivan.sn2.controller.wizard.replication.remote.forcedeletepairs.SJctrForceDeletePairsHaAuthorize",
			ForceDelGADPairSelectListener.class.getName(),"ACT_FORCE_DELETE_PAIRS_HA",1,null,null},
		SJctrActionMenuModel.LAUNCH_DATA,
		// FORCERESTORE LDEV
		new Object[]{null,null,"ACT_FORCERESTORELDEV", null,"FORCE_RESTORE_LDEVS",
			null, null, null, null, "lanvivan.sn2.controller.wizard.cvs.forcerestoreldev.SJctrForceRestoreLDEVAuthorize",
			ForceRestoreLdevSelectListener.class.getName(), "ACT_FORCERESTORELDEV", 1, null, null},
		// VIEW ALUS SLUS
		new Object[]{null,null,"ACT_VIEW_ALUS_SLUS", null,"VIEW_ALUS_SLUS",
			null,null,null,null,"lanvivan.sn2.controller.topwindow.comdialog.viewalusslus.SJctrViewAlusSlusAuthorize",ViewALUsSLUsSelectListener.class.getName(),
			"ACT_VIEW_ALUS_SLUS",0,null,null},
		// UNBIND SLUS
		new Object[]{null,null,"ACT_UNBIND_SLUS", null,"UNBIND_SLUS",
			null,null,null,null,"lanvivan.sn2.controller.wizard.cvs.unbindslus.SJctrUnbindSlusAuthorize",UnbindSLUsSelectListener.class.getName(),
			"ACT_UNBIND_SLUS",1,null,null},
		// FORCIBLY
		new Object[]{null,null,"FORCIBLY",null,null,
			null,null,null,null,"lanvivan.sn2.controller.wizard.forcibly.com.SJctrForciblyAuthorize",null,null,null,null,null},
		// FORCIBLY CREATE LDEV
		new Object[]{null,null,"FORCIBLY\tACT_FORCIBLY_CREATELDEV","CVS","FORCIBLY_CREATE",
			null,null,null,null,SJctrForciblyCreateLDEVsAuthorize.class.getName(),ForciblyCreateLdevSelectListener.class.getName(),
			"ACT_FORCIBLY_CREATELDEV",0,null,null},
		// FORCIBLY FORMAT LDEV
		new Object[]{null,null,"FORCIBLY\tACT_FORCIBLY_FORMATLDEV","CVS","FORCIBLY_FORMAT",
			null,null,null,null,SJctrForciblyFormatLDEVAuthorize.class.getName(),ForciblyFormatLdevSelectListener.class.getName(),
			"ACT_FORCIBLY_FORMATLDEV",1,null,null},
		// FORCIBLY SHRED LDEV
		new Object[]{null,null,"FORCIBLY\tACT_FORCIBLY_SHREDLDEV","CVS","FORCIBLY_SHRED",
			null,null,null,null,SJctrForciblyShredLDEVAuthorize.class.getName(),ForciblyShredLdevSelectListener.class.getName(),
			"ACT_FORCIBLY_SHREDLDEV",1,null,null},
		// FORCIBLY BLOCK LDEV
		new Object[]{null,null,"FORCIBLY\tACT_FORCIBLY_BLOCKLDEV","CVS","FORCIBLY_BLOCK",
			null,null,null,null,SJctrForciblyBlockeadAuthorize.class.getName(),ForciblyBlockLdevSelectListener.class.getName(),
			"ACT_FORCIBLY_BLOCKLDEV",1,null,null},
		// FORCIBLY RESTORE LDEV
		new Object[]{null,null,"FORCIBLY\tACT_FORCIBLY_RESTORELDEV","CVS","FORCIBLY_RESTORE",
			null,null,null,null,SJctrForciblyRestoreAuthorize.class.getName(),ForciblyRestoreLdevSelectListener.class.getName(),
			"ACT_FORCIBLY_RESTORELDEV",1,null,null},
		// FORCIBLY VERIFY LDEV
		new Object[]{null,null,"FORCIBLY\tACT_FORCIBLY_VERIFY","CVS","FORCIBLY_VERIFY",
			null,null,null,null,SJctrForciblyVerifyLDEVAuthorize.class.getName(),ForciblyVerifyLdevSelectListener.class.getName(),
			"ACT_FORCIBLY_VERIFYLDEV",2,null,null},
		// FORCIBLY FORCERESTORE LDEV
		new Object[]{null,null,"FORCIBLY\tACT_FORCIBLY_FORCERESTORELDEV","CVS","FORCIBLY_FORCE_RESTORE",
			null,null,null,null,SJctrForciblyForceRestoreAuthorize.class.getName(),ForciblyForceRestoreLdevSelectListener.class.getName(),
			"ACT_FORCIBLY_FORCERESTORELDEV",1,null,null},
		SJctrActionMenuModel.LAUNCH_DATA,
		// EXPORT
		new Object[]{null,null,"ACT_EXPORT", null,"AC1_EXPORT",
			null,null,null,null,"lanvivan.sn2.controller.topwindow.base.authorize.SJctrExportAuthorize",TableExportSelectListener.class.getName(),
			"ACT_EXPORT",0,null,null},
	};

	@Override
	protected void initLogicalNode() {
		// Runs the superclass setup first, so its nodes exist before any row from menuData is
		// added.
		super.initLogicalNode();
		// Rows are converted in array order, and this loop treats parent rows, tab-path child rows
		// and LAUNCH_DATA rows the same way: one node per row, with no filtering or skipping.
		for (Object[] data : menuData) {
			// The whole fifteen-element row goes to the factory, so adding a column or reordering
			// one changes what every node is built from.
			SJctrMenuNodeData nodeData = SJctrMenuNodeData.createMenuNodeData(data);
			addNodeData(nodeData);
		}
	}

	/**
	 * Turns node data into visible items, after the superclass has added its own.
	 */
	@Override
	public void initNode() {
		super.initNode();
		// Items are added in the order the map's values() yields, so the resulting order is set by
		// the map rather than by this loop or directly by menuData.
		for (SJctrNodeData nodeData : getLogicalPathToNodeDataMap().values()) {
			addItem(nodeData);
		}
	}

	// Map LUNs Select Listener
	public static class MapLunSelectListener extends SJctrBaseActionMenuSelectListener {
		/**
		 * Selected through the ACT_MAPLUN row; returning this constant is all that sets this
		 * listener apart from its base class.
		 */
		@Override
		protected SJctrNotifyState getEventMSG() {
			return SJctrHostGroupLunDC.HG_NOTIFY_STATE.MAKE_MAP_LUNS;
		}
	}

	// Copy Lun Path Select Listener.
	public static class CopyLunPathSelectListener extends SJctrBaseActionMenuSelectListener {
		/**
		 * Wired to the ACT_COPYPASTEPATH row, whose key differs from this class and constant name,
		 * so searching by the key is the way to find this link.
		 */
		@Override
		protected SJctrNotifyState getEventMSG() {
			return SJctrHostGroupLunDC.HG_NOTIFY_STATE.MAKE_COPYLUNPATHS;
		}
	}

	// Edit Command Devices Select Listener
	public static class EditCmdSelectListener extends SJctrBaseActionMenuSelectListener {
		/**
		 * Paired with the ACT_EDITCOMDEV row and its SJctrEditCommandDevicesAuthorize class name.
		 */
		@Override
		protected SJctrNotifyState getEventMSG() {
			return SJctrHostGroupLunDC.HG_NOTIFY_STATE.MAKE_EDITCOMMANDDEVICES;
		}
	}

	// View Host Reserved Select Listener
	public static class ViewHostReserveSelectListener extends SJctrBaseActionMenuSelectListener {
		/**
		 * Backs the ACT_VIEWHTRSV row; the constant comes from SJctrHostGroupLunDC in this
		 * package, so renaming or moving that class breaks this reference at compile time.
		 */
		@Override
		protected SJctrNotifyState getEventMSG() {
			return SJctrHostGroupLunDC.HG_NOTIFY_STATE.MAKE_VIEWHOSTRSV;
		}
	}
	
	// Unmap LUNs Select Listener
	public static class UnmapLunSelectListener extends SJctrBaseActionMenuSelectListener {
		/**
		 * Used by the ACT_UNMAPLUN row; this listener keeps no fields, so its result never depends
		 * on the event or on earlier calls.
		 */
		@Override
		protected SJctrNotifyState getEventMSG() {
			return SJctrHostGroupLunDC.HG_NOTIFY_STATE.MAKE_UNMAP_LUNS;
		}
	}

	// Edit UUID Select Listener
	public static class EditUUIDSelectListener extends SJctrBaseActionMenuSelectListener {
		/**
		 * Used by the ACT_EDITUUID row, one of the rows whose thirteenth element is 1.
		 */
		@Override
		protected SJctrNotifyState getEventMSG() {
			return SJctrHostGroupLunDC.HG_NOTIFY_STATE.MAKE_EDITUUID;
		}
	}

	// View ALUS SLUS Select Listener
	public static class ViewALUsSLUsSelectListener extends SJctrBaseActionMenuSelectListener {
		/**
		 * Declared here although its ACT_VIEW_ALUS_SLUS row sits near the end of menuData;
		 * menuData refers to the class only by name, so where the class sits in this file does not
		 * matter.
		 */
		@Override
		protected SJctrNotifyState getEventMSG() {
			return SJctrHostGroupLunDC.HG_NOTIFY_STATE.MAKE_VIEW_ALUS_SLUS;
		}
	}

	// DeleteUUID Select Listener
	public static class DeleteUUIDSelectListener extends SJctrBaseActionMenuSelectListener {
		/**
		 * Backs the ACT_DELETEUUID row, whose fifth element is written DELETEUUID without an
		 * underscore.
		 */
		@Override
		protected SJctrNotifyState getEventMSG() {
			return SJctrHostGroupLunDC.HG_NOTIFY_STATE.MAKE_DEL_UUID;
		}
	}
	
	// Edit LDEV Select Listener 
	public static class EditLdevSelectListener extends SJctrBaseActionMenuSelectListener {
		/**
		 * Used by the ACT_EDITLDEV row, which names SJctrEditLDEVsAuthorize as its authorize
		 * class.
		 */
		@Override
		protected SJctrNotifyState getEventMSG() {
			return SJctrHostGroupLunDC.HG_NOTIFY_STATE.MAKE_EDIT_LDEVS;
		}
	}

	// Format LDEV Select Listener
	public static class FormatLdevSelectListener extends SJctrBaseActionMenuSelectListener {
		/**
		 * Used by the plain ACT_FORMATLDEV row; the FORCIBLY child row for format has its own
		 * listener and returns a different constant.
		 */
		@Override
		protected SJctrNotifyState getEventMSG() {
			return SJctrHostGroupLunDC.HG_NOTIFY_STATE.MAKE_FORMAT_LDEVS;
		}
	}

	// Shred LDEV Select Listener 
	public static class ShredLdevSelectListener extends SJctrBaseActionMenuSelectListener {
		/**
		 * Used by the ACT_SHREDLDEV row; the forcibly shred row uses
		 * ForciblyShredLdevSelectListener instead.
		 */
		@Override
		protected SJctrNotifyState getEventMSG() {
			return SJctrHostGroupLunDC.HG_NOTIFY_STATE.MAKE_SHRED_LDEVS;
		}
	}
	
	// Block LDEV Select Listener
	public static class BlockLdevSelectListener extends SJctrBaseActionMenuSelectListener {
		/**
		 * Backs the ACT_BLOCK row, whose key is shorter than the BLOCK_LDEV text key beside it.
		 */
		@Override
		protected SJctrNotifyState getEventMSG() {
			return SJctrHostGroupLunDC.HG_NOTIFY_STATE.MAKE_BLOCK_LDEVS;
		}
	}

	// Restore LDEV Select Listener
	public static class RestoreLdevSelectListener extends SJctrBaseActionMenuSelectListener {
		/**
		 * Used by the ACT_RESTORELDEV row; the force-restore and forcibly variants each have a
		 * separate listener and constant.
		 */
		@Override
		protected SJctrNotifyState getEventMSG() {
			return SJctrHostGroupLunDC.HG_NOTIFY_STATE.MAKE_RESTORE_LDEVS;
		}
	}

	// Assign MP Blade Select Listener 
	public static class AssignMPSelectListener extends SJctrBaseActionMenuSelectListener {
		/**
		 * Backs the ACT_ASSIGNMPBLADE row, whose authorize class comes from the ownership changemp
		 * package rather than the lunm or cvs packages.
		 */
		@Override
		protected SJctrNotifyState getEventMSG() {
			return SJctrHostGroupLunDC.HG_NOTIFY_STATE.MAKE_ASSIGN_MPBLADE;
		}
	}

	// Zero Page Select Listener
	public static class ZeroPageSelectListener extends SJctrBaseActionMenuSelectListener {
		/**
		 * Used by the ACT_RECZERO row.
		 */
		@Override
		protected SJctrNotifyState getEventMSG() {
			return SJctrHostGroupLunDC.HG_NOTIFY_STATE.MAKE_RECLAIM_ZERO_PAGE;
		}
	}

	// Stop Zero Page  Select Listener
	public static class StopZeroPageSelectListener extends SJctrBaseActionMenuSelectListener {
		/**
		 * Used by the ACT_STOPZERO row, which sits right after the reclaim row in menuData.
		 */
		@Override
		protected SJctrNotifyState getEventMSG() {
			return SJctrHostGroupLunDC.HG_NOTIFY_STATE.MAKE_STOP_ZERO_PAGE;
		}
	}

	// Expand VVOLs Select Listener 
	public static class ExpandVVOLsSelectListener extends SJctrBaseActionMenuSelectListener {
		/**
		 * Backs the ACT_EXPANDVVOLS row.
		 */
		@Override
		protected SJctrNotifyState getEventMSG() {
			return SJctrHostGroupLunDC.HG_NOTIFY_STATE.MAKE_EXPAND_VVOLS;
		}
	}

	// View Tier Properties
	public static class TierPropertiesSelectListener extends SJctrBaseActionMenuSelectListener {
		/**
		 * Backs the ACT_TIERPROPERTIES row, one of the rows whose thirteenth element is 2.
		 */
		@Override
		protected SJctrNotifyState getEventMSG() {
			return SJctrHostGroupLunDC.HG_NOTIFY_STATE.MAKE_VIEW_TIER_PROPERTIES;
		}
	}
	
	// MigrateVolSelectListener
	public static class MigrateVolSelectListener extends SJctrBaseActionMenuSelectListener {
		/**
		 * Used by the ACT_MIGRATEVOLUMES row, whose thirteenth element is 0.
		 */
		@Override
		protected SJctrNotifyState getEventMSG() {
			return SJctrHostGroupLunDC.HG_NOTIFY_STATE.MAKE_MIGRATE_VOL;
		}
	}	
	
	// Interrupt Format 
	public static class InterruptFormatTaskSelectListener extends SJctrBaseActionMenuSelectListener {
		/**
		 * Used by the child row ACT_LDEV_INTERRUPT_TASK\tACT_INTERRUPTFORMATTASK; the parent row
		 * carries no listener, so only children like this one name a listener class.
		 */
		@Override
		protected SJctrNotifyState getEventMSG() {
			return SJctrHostGroupLunDC.HG_NOTIFY_STATE.MAKE_INTERRUPTFORMATTASK;
		}
	}

	// Interrupt Shredding
	public static class InterruptShreddingTaskSelectListener extends SJctrBaseActionMenuSelectListener {
		/**
		 * Used by the child row whose path ends in ACT_INTERRUPTSHREDTASK under the same interrupt
		 * parent.
		 */
		@Override
		protected SJctrNotifyState getEventMSG() {
			return SJctrHostGroupLunDC.HG_NOTIFY_STATE.MAKE_INTERRUPTSHREDTASK;
		}
	}
	
	// VerifyLdevSelectListener
	public static class VerifyLdevSelectListener extends SJctrBaseActionMenuSelectListener {
		/**
		 * Backs the ACT_VERIFY_LDEV row, whose thirteenth element is 2.
		 */
		@Override
		protected SJctrNotifyState getEventMSG() {
			return SJctrHostGroupLunDC.HG_NOTIFY_STATE.MAKE_VERIFY_LDEV;
		}

	}

	// Interrupt Verification Task
	public static class InterruptVerificationTaskSelectListener extends SJctrBaseActionMenuSelectListener {
		/**
		 * Used by the third child of the ACT_LDEV_INTERRUPT_TASK parent, keyed
		 * ACT_INTERRUPTVERIFICATIONTASK.
		 */
		@Override
		protected SJctrNotifyState getEventMSG() {
			return SJctrHostGroupLunDC.HG_NOTIFY_STATE.MAKE_INTERRUPTVERIFICATIONTASK;
		}
	}

	// Force Delete TC Pair
	public static class ForceDelTCPairSelectListener extends SJctrBaseActionMenuSelectListener {
		/**
		 * Used by the TC child row under the ACT_FORCE_DELETE_PAIRS parent, which has no listener
		 * or authorize class of its own.
		 */
		@Override
		protected SJctrNotifyState getEventMSG() {
			return SJctrHostGroupLunDC.HG_NOTIFY_STATE.MAKE_FORCE_DEL_TCPAIR;
		}
	}
	
	// Force Delete UR Pair
	public static class ForceDelURPairSelectListener extends SJctrBaseActionMenuSelectListener {
		/**
		 * Used by the UR child row under ACT_FORCE_DELETE_PAIRS.
		 */
		@Override
		protected SJctrNotifyState getEventMSG() {
			return SJctrHostGroupLunDC.HG_NOTIFY_STATE.MAKE_FORCE_DEL_URPAIR;
		}
	}
	
	// Force Delete GAD Pair
	public static class ForceDelGADPairSelectListener extends SJctrBaseActionMenuSelectListener {
		/**
		 * Used by the child row whose path ends in ACT_FORCE_DELETE_PAIRS_HA, while its text key
		 * in the fifth element ends in _GAD.
		 */
		@Override
		protected SJctrNotifyState getEventMSG() {
			return SJctrHostGroupLunDC.HG_NOTIFY_STATE.MAKE_FORCE_DEL_GADPAIR;
		}
	}
	
	// Force Restore LDEV
	public static class ForceRestoreLdevSelectListener extends SJctrBaseActionMenuSelectListener {
		/**
		 * Backs the ACT_FORCERESTORELDEV row, which follows a LAUNCH_DATA row in menuData.
		 */
		@Override
		protected SJctrNotifyState getEventMSG() {
			return SJctrHostGroupLunDC.HG_NOTIFY_STATE.MAKE_FORCERESTORELDEV;
		}
	}

	// Unbind SLUs
	public static class UnbindSLUsSelectListener extends SJctrBaseActionMenuSelectListener {
		/**
		 * Backs the ACT_UNBIND_SLUS row.
		 */
		@Override
		protected SJctrNotifyState getEventMSG() {
			return SJctrHostGroupLunDC.HG_NOTIFY_STATE.MAKE_UNBIND_SLU;
		}
	}

	// Forcibly Create LDEV
	public static class ForciblyCreateLdevSelectListener extends SJctrBaseActionMenuSelectListener {
		/**
		 * Used by the FORCIBLY\tACT_FORCIBLY_CREATELDEV child row, which, like every FORCIBLY
		 * child, has CVS as its fourth element.
		 */
		@Override
		protected SJctrNotifyState getEventMSG() {
			return SJctrHostGroupLunDC.HG_NOTIFY_STATE.MAKE_FORCIBLY_CREATELDEV;
		}
	}

	// Forcibly Format LDEV
	public static class ForciblyFormatLdevSelectListener extends SJctrBaseActionMenuSelectListener {
		/**
		 * Used by the forcibly format child row; its authorize class is referenced through an
		 * import, so the compiler checks it.
		 */
		@Override
		protected SJctrNotifyState getEventMSG() {
			return SJctrHostGroupLunDC.HG_NOTIFY_STATE.MAKE_FORCIBLY_FORMATLDEV;
		}
	}

	// Forcibly Shred LDEV
	public static class ForciblyShredLdevSelectListener extends SJctrBaseActionMenuSelectListener {
		/**
		 * Used by the forcibly shred child row under FORCIBLY.
		 */
		@Override
		protected SJctrNotifyState getEventMSG() {
			return SJctrHostGroupLunDC.HG_NOTIFY_STATE.MAKE_FORCIBLY_SHREDLDEV;
		}
	}

	// Forcibly Block LDEV
	public static class ForciblyBlockLdevSelectListener extends SJctrBaseActionMenuSelectListener {
		/**
		 * Used by the forcibly block child row, whose authorize class is
		 * SJctrForciblyBlockeadAuthorize.
		 */
		@Override
		protected SJctrNotifyState getEventMSG() {
			return SJctrHostGroupLunDC.HG_NOTIFY_STATE.MAKE_FORCIBLY_BLOCKLDEV;
		}
	}

	// Forcibly Restore LDEV
	public static class ForciblyRestoreLdevSelectListener extends SJctrBaseActionMenuSelectListener {
		/**
		 * Used by the forcibly restore child row under FORCIBLY.
		 */
		@Override
		protected SJctrNotifyState getEventMSG() {
			return SJctrHostGroupLunDC.HG_NOTIFY_STATE.MAKE_FORCIBLY_RESTORELDEV;
		}
	}

	// ForciblyVerifyLdevSelectListener
	public static class ForciblyVerifyLdevSelectListener extends SJctrBaseActionMenuSelectListener {
		/**
		 * Used by the child row whose path ends in ACT_FORCIBLY_VERIFY, while the row's twelfth
		 * element reads ACT_FORCIBLY_VERIFYLDEV.
		 */
		@Override
		protected SJctrNotifyState getEventMSG() {
			return SJctrHostGroupLunDC.HG_NOTIFY_STATE.MAKE_FORCIBLY_VERIFYLDEV;
		}
	}	
	
	// ForciblyForceRestoreLdevSelectListener
	public static class ForciblyForceRestoreLdevSelectListener extends SJctrBaseActionMenuSelectListener {
		/**
		 * Used by the last FORCIBLY child row, keyed ACT_FORCIBLY_FORCERESTORELDEV.
		 */
		@Override
		protected SJctrNotifyState getEventMSG() {
			return SJctrHostGroupLunDC.HG_NOTIFY_STATE.MAKE_FORCIBLY_FORCERESTORELDEV;
		}
	}	

	// Export Select Listener
	public static class TableExportSelectListener implements SJctrItemSelectListener {
		/**
		 * Implements the select interface directly instead of extending the base listener, so it
		 * handles the event itself and fires a controller-level message.
		 */
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			// Only a selection acts; a deselect event returns without firing anything.
			if (!event.isSelect()) {
				return;
			}
			// The menu's data model is the event source, and its data controller is the way to
			// reach other models.
			SJctrDataObjectModel<?> dataModel = event.getSource();

			SJctrDataController dc = dataModel.getDataController();
			// The model registered under COM_TABLE, not the menu model, is what gets passed along
			// for export.
			SJctrDataObjectModel<?> tableDataModel = dc.getDataObjectModel("COM_TABLE");
			// The parameter list holds exactly one element, the table model at index 0, so a
			// handler of MAKE_EXPORT finds it there.
			ArrayList<Object> param = new ArrayList<>();
			param.add(tableDataModel);
			// The message is fired from the menu's own data model, with the
			// SJctrDataController.NOTIFY_STATE value rather than a host-group state.
			dataModel.fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_EXPORT, param);
		}
	}
	
}
