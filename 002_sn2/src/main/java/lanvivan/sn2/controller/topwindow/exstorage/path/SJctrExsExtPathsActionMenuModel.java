/*
 * Builds an action menu from a static table of rows and provides one selection listener for each
 * menu item. initLogicalNode turns each row into menu node data. initNode then adds, as a menu
 * item, every node held in the logical-path map at that point. Each listener ignores deselection.
 * On selection it fires a message event on the model that raised the event. Five listeners send an
 * EXT_PATHS_NOTIFY_STATE value that SJctrExsExtPathsDC maps to a wizard or dialog; the export
 * listener sends the general export state with the table model attached.
 */
package lanvivan.sn2.controller.topwindow.exstorage.path;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;

public class SJctrExsExtPathsActionMenuModel extends SJctrActionMenuModel{
	/**
	 * One row per menu item, passed whole to SJctrMenuNodeData.createMenuNodeData, so each value
	 * must stay in its column. Listener classes are given through getName(), so renaming a nested
	 * listener updates its row, but the literal class-name strings in the same rows are not
	 * checked by the compiler.
	 */
	private static final Object[][]menuData = {
		{null, null, "ACT_DISCONNECTEXTPATH", null,"DISCNCT_EXT_PATHS", null, null, null, null, "lanvivan.sn2.controller.wizard.uvm.com.authorize.SJctrUvmPathOperationAuthorize", DisconnectExtPathSelectListener.class.getName(), "ACT_DISCONNECTEXTPATH", 1, null, null},
		{null, null, "ACT_RECONNECTEXTPATH", null,"RECNCT_EXT_PATHS", null, null, null, null, "lanvivan.sn2.controller.wizard.uvm.com.authorize.SJctrUvmPathOperationAuthorize", ReconnectExtPathSelectListener.class.getName(), "ACT_RECONNECTEXTPATH", 1, null, null},
		{null, null, "ACT_EDITEXTWWNS", null,"EDIT_EXT_WWN", null, null, null, null, "lanvivan.sn2.controller.wizard.uvm.com.authorize.SJctrUvmVolSetAuthorize", EditExtWwnSelectListener.class.getName(), "ACT_EDITEXTWWNS", 1, null, null},
		{null, null, "ACT_EDITEXTISCSITARGETS", null,"EDIT_EXT_ISCSI_TARGETS", null, null, null, null, "lanvivan.sn2.controller.wizard.uvm.com.authorize.SJctrUvmVolSetAuthorize", EditExtITSelectListener.class.getName(), "ACT_EDITEXTISCSITARGETS", 1, null, null},
		{null, null, "ACT_EDITPOLICY", null,"EDIT_POLICY", null, null, null, null, "lanvivan.sn2.controller.wizard.uvm.com.authorize.SJctrUvmEnvSetAuthorize", EditPolicySelectListener.class.getName(), "ACT_EDITPOLICY", 0, null, null},
		{null, null, "ACT_EXPORT",      null, "AC1_EXPORT", null, null, null, null,"lanvivan.sn2.controller.topwindow.base.authorize.SJctrExportAuthorize", TableExportSelectListener.class.getName(), "ACT_EXPORT", 0, null, null},
	};

	@Override
	protected void initLogicalNode() {
		super.initLogicalNode();

		// Create the menu node data from the table above
		for(Object[]data:menuData){
			// Nodes are added in menuData row order; whether the menu keeps that order depends on
			// the map returned by getLogicalPathToNodeDataMap.
			SJctrMenuNodeData nodeData = SJctrMenuNodeData.createMenuNodeData(data);
			addNodeData(nodeData);
		}
	}

	@Override
	public void initNode() {
		super.initNode();
		// Add every logical node as a menu item
	    Map<String,SJctrNodeData> logicalPathToNodeDataMap = getLogicalPathToNodeDataMap();
	    // Items follow the map's iteration order, and every node present in the map becomes an
	    // item, whatever added it.
	    Collection<SJctrNodeData> indexKey = logicalPathToNodeDataMap.values();
	    for(SJctrNodeData nodeData:indexKey){
	    	addItem(nodeData);
	    }
	}

	/**
	 * Its state is handled by SJctrExsExtPathsDC, which opens a Fibre or an iSCSI disconnect
	 * wizard for the selected table rows.
	 */
	public static class DisconnectExtPathSelectListener implements SJctrItemSelectListener{
		@Override
		public void selectChanged(SJctrItemSelectEvent<?>event){
			// Only a selection triggers the action; a deselect event does nothing.
			if(!event.isSelect()){
				return;
			}
			SJctrDataObjectModel<?>dataModel = event.getSource();
			dataModel.fireMessageEvent(SJctrExsExtPathsDC.EXT_PATHS_NOTIFY_STATE.MAKE_DISCONNECTEXTPATH);
		}
	}

	/**
	 * Its state makes SJctrExsExtPathsDC choose a Fibre or an iSCSI reconnect wizard from the
	 * selected rows.
	 */
	public static class ReconnectExtPathSelectListener implements SJctrItemSelectListener{
		@Override
		public void selectChanged(SJctrItemSelectEvent<?>event){
			if(!event.isSelect()){
				return;
			}
			SJctrDataObjectModel<?>dataModel = event.getSource();
			dataModel.fireMessageEvent(SJctrExsExtPathsDC.EXT_PATHS_NOTIFY_STATE.MAKE_RECONNECTEXTPATH);
		}
	}

	/**
	 * Its state opens the WWN edit wizard for the selected rows, with no port-type check.
	 */
	public static class EditExtWwnSelectListener implements SJctrItemSelectListener{
		@Override
		public void selectChanged(SJctrItemSelectEvent<?>event){
			if(!event.isSelect()){
				return;
			}
			SJctrDataObjectModel<?>dataModel = event.getSource();
			dataModel.fireMessageEvent(SJctrExsExtPathsDC.EXT_PATHS_NOTIFY_STATE.MAKE_EDIT_EXT_WWNS);
		}
	}

	/**
	 * Its state opens the iSCSI target edit wizard for the selected rows.
	 */
	public static class EditExtITSelectListener implements SJctrItemSelectListener{
		@Override
		public void selectChanged(SJctrItemSelectEvent<?>event){
			if(!event.isSelect()){
				return;
			}
			SJctrDataObjectModel<?>dataModel = event.getSource();
			dataModel.fireMessageEvent(SJctrExsExtPathsDC.EXT_PATHS_NOTIFY_STATE.MAKE_EDIT_EXT_ISCSITARGETS);
		}
	}

	/**
	 * Its state opens the policy dialog, which needs no selected rows.
	 */
	public static class EditPolicySelectListener implements SJctrItemSelectListener{
		@Override
		public void selectChanged(SJctrItemSelectEvent<?>event){
			if(!event.isSelect()){
				return;
			}
			SJctrDataObjectModel<?>dataModel = event.getSource();
			dataModel.fireMessageEvent(SJctrExsExtPathsDC.EXT_PATHS_NOTIFY_STATE.MAKE_EDIT_POLICY);
		}
	}

	/**
	 * Unlike the other listeners, this one looks up the table model and sends it as the single
	 * parameter of the general export event instead of a screen-specific state.
	 */
	public static class TableExportSelectListener implements SJctrItemSelectListener{

		@Override
		public void selectChanged(SJctrItemSelectEvent<?>event){
			// Act only on selection
			if(!event.isSelect()){
				return;
			}

			SJctrDataObjectModel<?>dataModel = event.getSource();
			// The cast assumes the menu model is owned by an SJctrExsExtPathsDC; under any other
			// controller it throws ClassCastException.
			SJctrExsExtPathsDC dc = (SJctrExsExtPathsDC)dataModel.getDataController();
			SJctrDataObjectModel<?> tableDataModel = dc.getDataObjectModel(SJctrExsExtPathsDC.KEY_TABLE);

			// Fire the export message event with the table model
			ArrayList<Object>param = new ArrayList<Object>();
			param.add(tableDataModel);
			dataModel.fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_EXPORT, param);

		}
	}


}
