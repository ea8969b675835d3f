/*
 * Builds the action menu for volumes mapped through an external path group and turns menu
 * selections into notify messages. initLogicalNode creates a menu node from each row of menuData,
 * and initNode then adds every node in the logical path map as a menu item. Each row names an
 * authorization class and one of the nested listener classes. When its item is selected, the
 * listener fires a notify state of SJctrExsPathGrpMappedVolsDC on the event's source model, and
 * deselection does nothing. The export listener instead fires the generic export state and passes
 * the controller's table model along.
 */
package lanvivan.sn2.controller.topwindow.exstorage.system.pathgroup.volume;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;

public class SJctrExsPathGrpMappedVolsActionMenuModel extends SJctrActionMenuModel {

	/**
	 * Nine rows, each passed whole to SJctrMenuNodeData.createMenuNodeData; the authorization
	 * class is written as a string while the listener comes from Class.getName(), so renaming a
	 * nested listener keeps its row in step but renaming an authorization class does not.
	 */
	private static final Object[][] menuData  = new Object[][] {
		{null, null, "ACT_MAPEXTVOL", null, "MAP_EXT_VOL", null, null, null,
			null, "lanvivan.sn2.controller.wizard.uvm.com.authorize.SJctrUvmAddAuthorize",
			AddExtVolSelectListener.class.getName(), "ACT_MAPEXTVOL", 0, null, null},
		{null, null, "ACT_EDITEXTVOL", null, "EDIT_EXT_VOL", null, null, null,
			null, "lanvivan.sn2.controller.wizard.uvm.com.authorize.SJctrUvmVolSetAuthorize",
			EditExtVolSelectListener.class.getName(), "ACT_EDITEXTVOL", 1, null, null},
		{null, null, "ACT_VIEWEXTLUNINFO", null, "VIEW_EXT_LUN_INFOR", null, null, null,
				null, "lanvivan.sn2.controller.wizard.uvm.com.authorize.SJctrUvmReferAuthorize",
				ViewExtLunInfoSelectListener.class.getName(), "ACT_VIEWEXTLUNINFO", 1, null, null},
		{null, null, "ACT_UNMAPEXTVOL", null, "UNMAP_EX_VOL", null, null, null,
			null, "lanvivan.sn2.controller.wizard.uvm.com.authorize.SJctrUvmDelAuthorize",
			DeleteExtVolSelectListener.class.getName(), "ACT_UNMAPEXTVOL", 1, null, null},
		{null, null, "ACT_DISCONNECTEXTVOL", null, "DISCNCT_EXT_VOL", null, null, null,
			null, "lanvivan.sn2.controller.wizard.uvm.com.authorize.SJctrUvmVolOperationAuthorize",
			DisconnectExtVolSelectListener.class.getName(), "ACT_DISCONNECTEXTVOL", 1, null, null},
		{null, null, "ACT_RECONNECTEXTVOL", null, "RECNCT_EXT_VOL", null, null, null,
			null, "lanvivan.sn2.controller.wizard.uvm.com.authorize.SJctrUvmVolOperationAuthorize",
			ReconnectExtVolSelectListener.class.getName(), "ACT_RECONNECTEXTVOL", 1, null, null},
		{null, null, "ACT_EXT_ASSIGNMPBLADE", null, "ASSIGN_MP_BLADE", null, null, null,
			null, "lanvivan.sn2.controller.wizard.ownership.changemp.com.SJctrChangeMpAuthorize",
			AssignMpBladeSelectListener.class.getName(), "ACT_EXT_ASSIGNMPBLADE", 1, null, null},
		{null, null, "ACT_EDITPOLICY", null, "EDIT_POLICY", null, null, null,
			null, "lanvivan.sn2.controller.wizard.uvm.com.authorize.SJctrUvmEnvSetAuthorize",
			EditPolicySelectListener.class.getName(), "ACT_EDITPOLICY", 0, null, null},
		{null, null, "ACT_EXPORT", null, "AC1_EXPORT", null, null, null,
			null, "lanvivan.sn2.controller.topwindow.base.authorize.SJctrExportAuthorize",
			TableExportSelectListener.class.getName(), "ACT_EXPORT", 0, null, null},

	};

	@Override
	protected void initLogicalNode() {
		// Superclass nodes are set up first, then one node per menuData row is added; initNode
		// adds only what is in the logical path map, so these rows appear as items only after this
		// method has run.
		super.initLogicalNode();
		for (Object[] data : menuData) {
			SJctrMenuNodeData nodeData = SJctrMenuNodeData.createMenuNodeData(data);
			addNodeData(nodeData);
		}
	}

	@Override
	public void initNode() {
		super.initNode();
		// Every node in the map is added, including any the superclass registered, in the map's
		// own iteration order.
		for (SJctrNodeData nodeData : getLogicalPathToNodeDataMap().values()) {
			addItem(nodeData);
		}
	}

	/**
	 * Used by the ACT_MAPEXTVOL row; like every listener here it returns on deselection, so each
	 * selection fires exactly one message on the source model.
	 */
	public static class AddExtVolSelectListener implements SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			if (!event.isSelect()) {
				return;
			}
			SJctrDataObjectModel<?> dataModel = event.getSource();
			dataModel.fireMessageEvent(SJctrExsPathGrpMappedVolsDC.EXT_PATHGRP_MAPPED_VOLS_NOTIFY_STATE.MAKE_MAP_EXT_VOLUMES);
		}
	}

	/**
	 * Used by the ACT_EDITEXTVOL row together with SJctrUvmVolSetAuthorize.
	 */
	public static class EditExtVolSelectListener implements SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			if (!event.isSelect()) {
				return;
			}
			SJctrDataObjectModel<?> dataModel = event.getSource();
			dataModel.fireMessageEvent(SJctrExsPathGrpMappedVolsDC.EXT_PATHGRP_MAPPED_VOLS_NOTIFY_STATE.MAKE_EDIT_EXT_VOLUMES);
		}
	}

	/**
	 * Used by the ACT_VIEWEXTLUNINFO row, whose authorization class is SJctrUvmReferAuthorize.
	 */
	public static class ViewExtLunInfoSelectListener implements SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			if (!event.isSelect()) {
				return;
			}
			SJctrDataObjectModel<?> dataModel = event.getSource();
			dataModel.fireMessageEvent(SJctrExsPathGrpMappedVolsDC.EXT_PATHGRP_MAPPED_VOLS_NOTIFY_STATE.MAKE_VIEW_LUN_INFO);
		}
	}

	/**
	 * Used by the ACT_UNMAPEXTVOL row together with SJctrUvmDelAuthorize.
	 */
	public static class DeleteExtVolSelectListener implements SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			if (!event.isSelect()) {
				return;
			}
			SJctrDataObjectModel<?> dataModel = event.getSource();
			dataModel.fireMessageEvent(SJctrExsPathGrpMappedVolsDC.EXT_PATHGRP_MAPPED_VOLS_NOTIFY_STATE.MAKE_UNMAPEXTVOL);
		}
	}

	/**
	 * The disconnect and reconnect rows share SJctrUvmVolOperationAuthorize and differ only in the
	 * state their listener fires.
	 */
	public static class DisconnectExtVolSelectListener implements SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			if (!event.isSelect()) {
				return;
			}
			SJctrDataObjectModel<?> dataModel = event.getSource();
			dataModel.fireMessageEvent(SJctrExsPathGrpMappedVolsDC.EXT_PATHGRP_MAPPED_VOLS_NOTIFY_STATE.MAKE_DISCONNECT_VOLUMES);
		}
	}

	/**
	 * Counterpart of DisconnectExtVolSelectListener for the ACT_RECONNECTEXTVOL row.
	 */
	public static class ReconnectExtVolSelectListener implements SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			if (!event.isSelect()) {
				return;
			}
			SJctrDataObjectModel<?> dataModel = event.getSource();
			dataModel.fireMessageEvent(SJctrExsPathGrpMappedVolsDC.EXT_PATHGRP_MAPPED_VOLS_NOTIFY_STATE.MAKE_RECONNECT_VOLUMES);
		}
	}

	/**
	 * Used by the ACT_EDITPOLICY row, which carries SJctrUvmEnvSetAuthorize.
	 */
	public static class EditPolicySelectListener implements SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			if (!event.isSelect()) {
				return;
			}
			SJctrDataObjectModel<?> dataModel = event.getSource();
			dataModel.fireMessageEvent(SJctrExsPathGrpMappedVolsDC.EXT_PATHGRP_MAPPED_VOLS_NOTIFY_STATE.MAKE_EDIT_POLICY);
		}
	}

	/**
	 * Used by the ACT_EXT_ASSIGNMPBLADE row, the only row whose authorization class comes from the
	 * ownership wizard package.
	 */
	public static class AssignMpBladeSelectListener implements SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			if (!event.isSelect()) {
				return;
			}
			SJctrDataObjectModel<?> dataModel = event.getSource();
			dataModel.fireMessageEvent(SJctrExsPathGrpMappedVolsDC.EXT_PATHGRP_MAPPED_VOLS_NOTIFY_STATE.MAKE_ASSIGN_MP_BLADE);
		}
	}

	public static class TableExportSelectListener implements SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			if (!event.isSelect()) {
				return;
			}
			SJctrDataObjectModel<?> dataModel = event.getSource();
			// The cast throws ClassCastException if the source model belongs to any other kind of
			// data controller; the table model is looked up under the name COM_TABLE and passed as
			// the single element of the parameter list.
			SJctrExsPathGrpMappedVolsDC dc = (SJctrExsPathGrpMappedVolsDC)dataModel.getDataController();
			SJctrDataObjectModel<?> tableDataModel = dc.getDataObjectModel("COM_TABLE");
			ArrayList<Object> param = new ArrayList<Object>();
			param.add(tableDataModel);
			// The generic MAKE_EXPORT state of SJctrDataController is fired here, not one of the
			// mapped-volume states.
			dataModel.fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_EXPORT, param);
		}
	}
}
