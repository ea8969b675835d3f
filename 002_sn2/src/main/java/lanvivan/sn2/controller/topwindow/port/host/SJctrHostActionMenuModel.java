/*
 * Defines the action menu for the host list. initLogicalNode turns each row of menuData into a
 * menu node, and initNode then adds every node in the logical path map as an item. Each row names
 * a nested listener class. On selection, most listeners fire a message on the model that sent the
 * event, using a state from SJctrHostDC.HG_NOTIFY_STATE. The export listener instead sends the
 * generic export state with the controller's table model as its parameter. All six listeners
 * ignore deselection events.
 */
package lanvivan.sn2.controller.topwindow.port.host;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;

public class SJctrHostActionMenuModel extends SJctrActionMenuModel {

	/**
	 * Each row is handed whole to createMenuNodeData, so columns must keep their positions.
	 * Listener class names come from getName(), so renaming a nested class keeps a row in step.
	 * The authorize class names are plain strings that the compiler does not check.
	 */
	private static final Object[][] menuData = {
		{null, null, "ACT_ADDHOSTGP", null, "ADD_TO_HG", 			null, null, null, null, "lanvivan.sn2.controller.wizard.lunm.addtohostgroups.SJctrAddtoHGAuthorize", 		SJctrHostActionMenuModel.AddToHGSelectListener.class.getName(), 		"ACT_ADDHOSTGP", 	1, null, null},
		{null, null, "ACT_EDITHOST", null, "EDIT_HOST", 		 	null, null, null, null, "lanvivan.sn2.controller.wizard.lunm.edithostiscsi.SJctrEditHostIscsiAuthorize", 		SJctrHostActionMenuModel.EditHostSelectListener.class.getName(), 		"ACT_EDITHOST", 	2, null, null},
		{null, null, "ACT_VIEWISCSI_HOST", null, "VIEW_HOST_PROP_IT", 	null, null, null, null, "lanvivan.sn2.controller.wizard.lunm.iscsi.hostproperties.SJctrHostPropertiesAuthorize", 		SJctrHostActionMenuModel.ViewHostsSelectListener.class.getName(), 		"ACT_VIEW_HOST_PROPERTIES", 	2, null, null},
		{null, null, "ACT_REMOVEHOSTS", null, "REM_HOSTS_FIBRE",	null, null, null, null, "lanvivan.sn2.controller.wizard.lunm.removehosts.SJctrRemoveHostsAuthorize", 		SJctrHostActionMenuModel.RemoveHostsSelectListener.class.getName(), 		"ACT_REMOVEHOSTS", 1, null, null},
		{null, null, "ACT_REMOVE_ISCSIHOSTS", null, "REM_HOSTS_ISCSI",null, null, null, null, "lanvivan.sn2.controller.wizard.lunm.iscsi.removehosts.SJctrRemoveHostsAuthorize", 		SJctrHostActionMenuModel.RemoveIscsiHostsSelectListener.class.getName(), 	"ACT_REMOVE_ISCSIHOSTS", 1, null, null},
		{null, null, "ACT_EXPORT", null, 	 	"AC1_EXPORT", 	 	null, null, null, null, "lanvivan.sn2.controller.topwindow.base.authorize.SJctrExportAuthorize", 		SJctrHostActionMenuModel.TableExportSelectListener.class.getName(), 	"ACT_EXPORT", 	0, null, null},
		/* テーブル情報エクスポート */
	};

	@Override
	protected void initLogicalNode() {
		// Nodes from the superclass are set up first, then one node is added for each menuData
		// row.
		super.initLogicalNode();
		
		for (Object[] data : menuData) {
			SJctrMenuNodeData nodeData = SJctrMenuNodeData.createMenuNodeData(data);
			addNodeData(nodeData);
		}
	}

	@Override
	public void initNode() {
		super.initNode();
		
		// Every node in the map becomes an item, including any the superclass registered.
		for (SJctrNodeData nodeData : getLogicalPathToNodeDataMap().values()) {
			addItem(nodeData);
		}
	}
	
	public static class AddToHGSelectListener implements SJctrItemSelectListener {

		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			// Only a selection triggers the action; a deselection returns without sending a
			// message.
			if (!event.isSelect()) {
				return;
			}
			
			@SuppressWarnings("rawtypes")
			SJctrDataObjectModel dataModel = event.getSource();
			dataModel.fireMessageEvent(SJctrHostDC.HG_NOTIFY_STATE.MAKE_ADDTOHOSTGROUPS);
		}
	}

	/**
	 * ホスト一括削除 select listener
	 */
	public static class RemoveHostsSelectListener implements SJctrItemSelectListener {

		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			if (!event.isSelect()) {
				return;
			}
			
			@SuppressWarnings("rawtypes")
			SJctrDataObjectModel dataModel = event.getSource();
			// Sends the Fibre removal state; RemoveIscsiHostsSelectListener shares this doc
			// comment but sends a different state.
			dataModel.fireMessageEvent(SJctrHostDC.HG_NOTIFY_STATE.MAKE_REMOVEHOSTS);
		}
	}
	
	public static class EditHostSelectListener implements SJctrItemSelectListener {
		
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			if (!event.isSelect()) {
				return;
			}
			
			@SuppressWarnings("rawtypes")
			SJctrDataObjectModel dataModel = event.getSource();
			dataModel.fireMessageEvent(SJctrHostDC.HG_NOTIFY_STATE.MAKE_EDITHOST);
		}
	}
	
	/**
	 * ホストプロパティ参照 Property言うけど参照 select listener
	 */
	public static class ViewHostsSelectListener implements SJctrItemSelectListener {
		
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			if (!event.isSelect()) {
				return;
			}
			
			@SuppressWarnings("rawtypes")
			SJctrDataObjectModel dataModel = event.getSource();
			// Sends the iSCSI property-view state for the ACT_VIEWISCSI_HOST row.
			dataModel.fireMessageEvent(SJctrHostDC.HG_NOTIFY_STATE.MAKE_VIEWPROPERTIES_ISCSI);
		}
	}
	
	/**
	 * ホスト一括削除 select listener
	 */
	public static class RemoveIscsiHostsSelectListener implements SJctrItemSelectListener {
		
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			if (!event.isSelect()) {
				return;
			}
			
			@SuppressWarnings("rawtypes")
			SJctrDataObjectModel dataModel = event.getSource();
			// Differs from RemoveHostsSelectListener only in the state it sends,
			// MAKE_REMOVEHOSTS_ISCSI.
			dataModel.fireMessageEvent(SJctrHostDC.HG_NOTIFY_STATE.MAKE_REMOVEHOSTS_ISCSI);
		}
	}
	
	public static class TableExportSelectListener implements SJctrItemSelectListener {

	   	@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
	
			if (!event.isSelect()) {
				return;
			}
	
			@SuppressWarnings({ "rawtypes", "unchecked" })
			SJctrDataObjectModel<?> dataModel = event.getSource();
			// The cast assumes the model belongs to a SJctrHostDC; any other controller raises a
			// ClassCastException here.
			SJctrHostDC dc = (SJctrHostDC) dataModel.getDataController();
			
			// The model registered under COM_TABLE, not the menu model that sent the event, is the
			// only item in the parameter list sent with the export message.
			SJctrDataObjectModel<?> tableDataModel = dc.getDataObjectModel("COM_TABLE");
			ArrayList<Object> param = new ArrayList<Object>();
			param.add(tableDataModel);
	
			dataModel.fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_EXPORT, param);
		}
	}


	
}
