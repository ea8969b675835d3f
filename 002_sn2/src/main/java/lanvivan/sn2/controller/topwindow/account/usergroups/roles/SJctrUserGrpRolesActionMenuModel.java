/*
 * Builds the action menu for a user group's roles view from a static table of rows and supplies
 * the two listeners those rows name. initLogicalNode turns each row into node data, and initNode
 * then adds one item per node held in the logical path map, so the nodes must be registered before
 * initNode runs. A listener reacts only to selection. It fires a message event on the menu model,
 * which the data controller handles: add-role opens a wizard, and export is sent together with the
 * controller's table model.
 */
package lanvivan.sn2.controller.topwindow.account.usergroups.roles;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;

public class SJctrUserGrpRolesActionMenuModel extends SJctrActionMenuModel{

	//<SJctrMenuNodeData.createMenuNodeDataで必要な順番>
	/*
	private String parentPath,
	private String path,
	private String guiResKey,
	private URL iconResPath,
	private String iconResKey,
	private String imageResPath,
	private String imageResKey,
	private String accelerator,
	private int mnemonic,
	private String modifyFlagClass,
	private String selectListenerClass,
	private String authorizeKey,
	private int order,
	private Integer type,
	private Class<? extends SJctrTreeItemRenderer> renderer
	*/
	private static final Object[][] menuData = {
		{null, null, "ACT_ADDROLE",		null, "ROLE_ASSIGN",	null, null, null, null, "lanvivan.sn2.controller.topwindow.account.SJctrAuthorizeAccountModify", AddRolesSelectListener.class.getName(), "ACT_ADDROLE", 0,		null, null},
		{null, null, "ACT_EXPORT",		null, "AC1_EXPORT",		null, null, null, null, null, TableExportSelectListener.class.getName(), "ACT_EXPORT", 0,		null, null},
	};
	
	public SJctrUserGrpRolesActionMenuModel() {
		super();
	}
	
	@Override
	protected void initLogicalNode() {
		super.initLogicalNode();
		
		// Each row is passed whole to createMenuNodeData, so its fifteen entries must keep the
		// order in the comment above. The listener is given as a class-name string, and here the
		// authorize key repeats the GUI resource key.
		for(Object[] data : menuData){
			SJctrMenuNodeData nodeData = SJctrMenuNodeData.createMenuNodeData(data);
			addNodeData(nodeData);
		}
	}
	
	@Override
	public void initNode() {
		super.initNode();
		
		// Iterates every node in the logical path map, including any the superclass registered,
		// not only the menuData rows.
		for(SJctrNodeData nodeData : getLogicalPathToNodeDataMap().values()){
			addItem(nodeData);
		}
	}
	
	public static class AddRolesSelectListener implements SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			// Deselection returns early, so the message is fired only when the item becomes
			// selected.
			if(event.isSelect() == false){
				return;
			}
			SJctrDataObjectModel<?> dataModel = event.getSource();
			dataModel.fireMessageEvent(SJctrUserGrpRolesDC.USERGRP_ROLES_NOTIFY_STATE.MAKE_ADDROLE);
		}
	}
	
	public static class TableExportSelectListener implements SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			if(event.isSelect() == false){
				return;
			}
			SJctrDataObjectModel<?> dataModel = event.getSource();
			// The cast requires this menu's controller to be SJctrUserGrpRolesDC, which registers
			// it under COM_ACTION_MENU. The table model found under COM_TABLE becomes the single
			// element of the export parameter list.
			SJctrUserGrpRolesDC dc = (SJctrUserGrpRolesDC)dataModel.getDataController();
			SJctrDataObjectModel<?> tableDataModel = dc.getDataObjectModel(SJctrUserGrpRolesDC.COM_TABLE);
			ArrayList<Object> param = new ArrayList<Object>();
			param.add(tableDataModel);
			dataModel.fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_EXPORT, param);
		}
	}

}
