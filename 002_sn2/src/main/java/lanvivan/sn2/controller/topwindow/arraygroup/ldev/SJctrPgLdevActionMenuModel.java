/*
 * Defines the action menu of a parity group's LDEV list from a table with one row per action, and
 * supplies the select listener each row names. initLogicalNode turns each row into a menu node,
 * and initNode adds every node as an item. Each listener ignores deselection. Seven listeners hand
 * the selection to the common message-dialog flow with their own notify state. Four fire
 * SJctrPgLdevDC's LDEV notifications on the menu's model. The export listener sends the
 * controller's LDEV table as the export target.
 */
package lanvivan.sn2.controller.topwindow.arraygroup.ldev;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrMsgDialogExpandListener;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;

/**
 * Action menu for the LDEV list of one parity group ({@link SJctrPgLdevDC}). Create, format, shred,
 * block, restore, verify and force-restore go through the common notify states; delete, map, unmap
 * and edit fire the controller's own LDEV_NOTIFY_STATE, as SJctrPgLdevDC listens for them.
 */
public class SJctrPgLdevActionMenuModel extends SJctrActionMenuModel {

	/* アクションメニューの項目定義 (SJctrMenuNodeData.createMenuNodeData の列順) */
	private static final Object[][] menuData = {
	    {null, null, "ACT_CREATELDEV", null, "CREATE_LDEV", null, null, null, null,
			"lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsAuthorizePG",
			"lanvivan.sn2.controller.topwindow.arraygroup.ldev.SJctrPgLdevActionMenuModel$CreateLDEVsSelectListener",
			"ACT_CREATELDEV", 0, null, null},
	    {null, null, "ACT_MAPLUN", null, "MAP_LUN", null, null, null, null,
			"lanvivan.sn2.controller.wizard.lunm.mapluns.SJctrMapLunsAuthorize",
			"lanvivan.sn2.controller.topwindow.arraygroup.ldev.SJctrPgLdevActionMenuModel$MapLUNSelectListener",
			"ACT_MAPLUN", 0, null, null},
	    {null, null, "ACT_EDITLDEV", null, "EDIT_LDEV", null, null, null, null,
			"lanvivan.sn2.controller.wizard.cvs.editldevs.SJctrEditLDEVsAuthorize",
			"lanvivan.sn2.controller.topwindow.arraygroup.ldev.SJctrPgLdevActionMenuModel$EditLdevSelectListener",
			"ACT_EDITLDEV", 1, null, null},
	    {null, null, "ACT_FORMATLDEV", null, "FORMAT_LDEV", null, null, null, null,
			"lanvivan.sn2.controller.wizard.cvs.formatldev.SJctrFormatLDEVAuthorize",
			"lanvivan.sn2.controller.topwindow.arraygroup.ldev.SJctrPgLdevActionMenuModel$FormatLdevSelectListener",
			"ACT_FORMATLDEV", 1, null, null},
	    {null, null, "ACT_DELETELDEV", null, "DELETE_LDEV", null, null, null, null,
			"lanvivan.sn2.controller.wizard.cvs.deletelogicaldevices.SJctrDeleteLogicalDevicesAuthorize",
			"lanvivan.sn2.controller.topwindow.arraygroup.ldev.SJctrPgLdevActionMenuModel$DeleteLdevSelectListener",
			"ACT_DELETELDEV", 1, null, null},
	    {null, null, "ACT_SHREDLDEV", null, "SHRED_LDEV", null, null, null, null,
			"lanvivan.sn2.controller.wizard.cvs.shredldev.SJctrShredLDEVAuthorize",
			"lanvivan.sn2.controller.topwindow.arraygroup.ldev.SJctrPgLdevActionMenuModel$ShredLdevSelectListener",
			"ACT_SHREDLDEV", 1, null, null},
	    {null, null, "ACT_UNMAPLUN", null, "UNMAP_LUN", null, null, null, null,
			"lanvivan.sn2.controller.wizard.lunm.unmapluns.SJctrUnmapLUNsAuthorize",
			"lanvivan.sn2.controller.topwindow.arraygroup.ldev.SJctrPgLdevActionMenuModel$UnMapSelectListener",
			"ACT_UNMAPLUN", 1, null, null},
	    {null, null, "ACT_BLOCK", null, "BLOCK_LDEV", null, null, null, null,
			"lanvivan.sn2.controller.wizard.cvs.blockead.SJctrBlockeadAuthorize",
			"lanvivan.sn2.controller.topwindow.arraygroup.ldev.SJctrPgLdevActionMenuModel$BlockLdevSelectListener",
			"ACT_BLOCK", 1, null, null},
	    {null, null, "ACT_RESTORELDEV", null, "RESTORE_LDEV", null, null, null, null,
			"lanvivan.sn2.controller.wizard.cvs.restoreldev.SJctrRestoreLDEVAuthorize",
			"lanvivan.sn2.controller.topwindow.arraygroup.ldev.SJctrPgLdevActionMenuModel$RestoreLdevSelectListener",
			"ACT_RESTORELDEV", 1, null, null},
	    {null, null, "ACT_VERIFY_LDEV", null, "VERIFY_LDEV", null, null, null, null,
			"lanvivan.sn2.controller.wizard.cvs.verifyldevs.SJctrVerifyLDEVsAuthorize",
			"lanvivan.sn2.controller.topwindow.arraygroup.ldev.SJctrPgLdevActionMenuModel$VerifyLdevSelectListener",
			"ACT_VERIFY_LDEV", 2, null, null},
	    {null, null, "ACT_FORCERESTORELDEV", null, "FORCE_RESTORE_LDEVS", null, null, null, null,
			"lanvivan.sn2.controller.wizard.cvs.forcerestoreldev.SJctrForceRestoreLDEVAuthorize",
			"lanvivan.sn2.controller.topwindow.arraygroup.ldev.SJctrPgLdevActionMenuModel$ForceRestoreLdevSelectListener",
			"ACT_FORCERESTORELDEV", 1, null, null},
	    {null, null, "ACT_EXPORT", null, "AC1_EXPORT", null, null, null, null,
			"lanvivan.sn2.controller.topwindow.base.authorize.SJctrExportAuthorize",
			"lanvivan.sn2.controller.topwindow.arraygroup.ldev.SJctrPgLdevActionMenuModel$TableExportSelectListener",
			"ACT_EXPORT", 0, null, null},
	};

	/**
	 * Each row goes through SJctrMenuNodeData.createMenuNodeData in array order. The listener
	 * column names nested classes of this class by binary name (Outer$Inner) as plain strings.
	 * Renaming a nested listener, or moving the package, therefore needs the matching string
	 * changed too.
	 */
	@Override
	protected void initLogicalNode() {
		super.initLogicalNode();
		for (Object[] data : menuData) {
			addNodeData(SJctrMenuNodeData.createMenuNodeData(data));
		}
	}

	/**
	 * Every node built by initLogicalNode becomes an item; no node is filtered out here.
	 */
	@Override
	public void initNode() {
		super.initNode();
		for (SJctrNodeData nodeData : getLogicalPathToNodeDataMap().values()) {
			addItem(nodeData);
		}
	}

	/**
	 * Listener of the create row. On selection it delegates to doSelectChanged of
	 * SJctrMsgDialogExpandListener, and the notify state it uses comes from getNotifyState, here
	 * MAKE_CREATELDEV.
	 */
	public static class CreateLDEVsSelectListener extends SJctrMsgDialogExpandListener implements SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			// Deselection events return at once, so an action runs only when its item becomes
			// selected.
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
	 * Same pattern as the create listener, with MAKE_FORMATLDEV as the notify state.
	 */
	public static class FormatLdevSelectListener extends SJctrMsgDialogExpandListener implements SJctrItemSelectListener {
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
	 * Same pattern as the create listener, with MAKE_SHREDLDEV as the notify state.
	 */
	public static class ShredLdevSelectListener extends SJctrMsgDialogExpandListener implements SJctrItemSelectListener {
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
	 * Same pattern as the create listener, with MAKE_BLOCKLDEV as the notify state.
	 */
	public static class BlockLdevSelectListener extends SJctrMsgDialogExpandListener implements SJctrItemSelectListener {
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
	 * Same pattern as the create listener, with MAKE_RESTORELDEV as the notify state.
	 */
	public static class RestoreLdevSelectListener extends SJctrMsgDialogExpandListener implements SJctrItemSelectListener {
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
	 * Same pattern as the create listener, with MAKE_VERIFYLDEV as the notify state.
	 */
	public static class VerifyLdevSelectListener extends SJctrMsgDialogExpandListener implements SJctrItemSelectListener {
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
	 * Same pattern as the create listener, with MAKE_FORCERESTORELDEV as the notify state.
	 */
	public static class ForceRestoreLdevSelectListener extends SJctrMsgDialogExpandListener implements SJctrItemSelectListener {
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
	 * Skips the message-dialog base. It fires SJctrPgLdevDC's own MAKE_MAPLUNS directly on the
	 * model that raised the event, with no parameters.
	 */
	public static class MapLUNSelectListener implements SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			if (!event.isSelect()) {
				return;
			}
			SJctrDataObjectModel<?> dataModel = event.getSource();
			dataModel.fireMessageEvent(SJctrPgLdevDC.LDEV_NOTIFY_STATE.MAKE_MAPLUNS);
		}
	}

	/**
	 * Fires SJctrPgLdevDC's MAKE_EDITLDEVS on the source model, the same direct pattern as the map
	 * listener.
	 */
	public static class EditLdevSelectListener implements SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			if (!event.isSelect()) {
				return;
			}
			SJctrDataObjectModel<?> dataModel = event.getSource();
			dataModel.fireMessageEvent(SJctrPgLdevDC.LDEV_NOTIFY_STATE.MAKE_EDITLDEVS);
		}
	}

	/**
	 * Fires SJctrPgLdevDC's MAKE_DELETELDEV on the source model, the same direct pattern as the
	 * map listener.
	 */
	public static class DeleteLdevSelectListener implements SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			if (!event.isSelect()) {
				return;
			}
			SJctrDataObjectModel<?> dataModel = event.getSource();
			dataModel.fireMessageEvent(SJctrPgLdevDC.LDEV_NOTIFY_STATE.MAKE_DELETELDEV);
		}
	}

	/**
	 * Fires SJctrPgLdevDC's MAKE_UNMAPLUNS on the source model, the same direct pattern as the map
	 * listener.
	 */
	public static class UnMapSelectListener implements SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			if (!event.isSelect()) {
				return;
			}
			SJctrDataObjectModel<?> dataModel = event.getSource();
			dataModel.fireMessageEvent(SJctrPgLdevDC.LDEV_NOTIFY_STATE.MAKE_UNMAPLUNS);
		}
	}

	/**
	 * Export sends one parameter with MAKE_EXPORT: the table model of the controller that owns
	 * this menu.
	 */
	public static class TableExportSelectListener implements SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			if (!event.isSelect()) {
				return;
			}
			SJctrDataObjectModel<?> dataModel = event.getSource();
			SJctrDataController dc = dataModel.getDataController();
			ArrayList<Object> param = new ArrayList<Object>();
			// The table is looked up under SJctrPgLdevDC.COM_TABLE at the moment the item is
			// selected, so the export uses the table currently registered on that controller.
			param.add(dc.getDataObjectModel(SJctrPgLdevDC.COM_TABLE));
			dataModel.fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_EXPORT, param);
		}
	}
}
