/*
 * Builds the action menu for the user-groups screen from a fixed table of rows, and supplies the
 * listeners those rows name. initLogicalNode turns each row into a menu node, and initNode then
 * adds every registered node as an item. When an item is selected, its listener fires a message
 * state from the model that raised the event. Six listeners fire SJctrUserGrpsDC wizard states,
 * and the export listener fires the shared export state carrying the user-groups table model.
 */
package lanvivan.sn2.controller.topwindow.account.usergroups;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;

public class SJctrUserGrpsActionMenuModel extends SJctrActionMenuModel{
	/**
	 * Each row is passed whole to SJctrMenuNodeData.createMenuNodeData, so column positions must
	 * match what that factory reads. The listener column holds a nested class's binary name from
	 * getName(), ending for example in $AddUsersSelectListener, so renaming or moving a listener
	 * class changes that entry. The export row is the only one with null where the others name
	 * SJctrAuthorizeAccountModify.
	 */
	private static final Object menuData[][] = {
		{ null,																	null,								"ACT_CREATEUSRGP",	null,													"CREATE_UG",	null,	null,	null,	null,	"lanvivan.sn2.controller.topwindow.account.SJctrAuthorizeAccountModify",			CreateUserGroupSelectListener.class.getName(),				"ACT_CREATEUSRGP",				0,							null,								null },
		{ null,																	null,								"ACT_ADDUSR",			null,													"ADD_USERS",			null,	null,	null,	null,	"lanvivan.sn2.controller.topwindow.account.SJctrAuthorizeAccountModify",			AddUsersSelectListener.class.getName(),						"ACT_ADDUSR",						2,									null,							null },
		{ null,																	null,								"ACT_ADDRSG",			null,												"RES_GRP_ASSIGN",	null,	null,	null,	null,	"lanvivan.sn2.controller.topwindow.account.SJctrAuthorizeAccountModify",			AddResourceGroupsSelectListener.class.getName(),				"ACT_ADDRSG",						2,									null,							null },
		{ null,																	null,								"ACT_ADDROLE",		null,												"ROLE_ASSIGN",		null,	null,	null,	null,	"lanvivan.sn2.controller.topwindow.account.SJctrAuthorizeAccountModify",			AddRolesSelectListener.class.getName(),							"ACT_ADDROLE",					2,									null,							null },
		{ null,																	null,								"ACT_DELUSRGP",			null,												"DELETE_UG",		null,	null,	null,	null,	"lanvivan.sn2.controller.topwindow.account.SJctrAuthorizeAccountModify",			DeleteUserGroupsSelectListener.class.getName(),			"ACT_DELUSRGP",					1,									null,							null },
		{ null,																	null,								"ACT_EDITUSRGP",		null,												"EDIT_UG",				null,	null,	null,	null,	"lanvivan.sn2.controller.topwindow.account.SJctrAuthorizeAccountModify",			EditUserGroupSelectListener.class.getName(),				"ACT_EDITUSRGP",				2,									null,							null },
		{ null,																	null,								"ACT_EXPORT",			null,												"AC1_EXPORT",		null,	null,	null,	null,	null,	TableExportSelectListener.class.getName(),										"ACT_EXPORT",							0,							null,								null },
	};
	
	@Override
	protected void initLogicalNode() {
		// The superclass runs first, and then one node is appended per menuData row in array
		// order, after whatever nodes the superclass registered.
		super.initLogicalNode();
		for (Object[] data : menuData) {
			SJctrMenuNodeData nodeData = SJctrMenuNodeData.createMenuNodeData(data);
			addNodeData(nodeData);
		}
	}
	
	@Override
	public void initNode() {
		super.initNode();
		// Items are built from the logical-path map that addNodeData fills, so the menu rows
		// appear here once initLogicalNode has registered them.
		for (SJctrNodeData nodeData : getLogicalPathToNodeDataMap().values()){
			addItem(nodeData);
		}
	}
	
	public static class CreateUserGroupSelectListener implements SJctrItemSelectListener{
	
		public void selectChanged(SJctrItemSelectEvent<?> event){
			// Deselection events are ignored, so only selecting the item acts. The event source
			// must be an SJctrDataObjectModel, or the cast throws ClassCastException.
			// SJctrUserGrpsDC registers makeCreateUserGroup as the handler for this state.
			if (!event.isSelect()) return;
			SJctrDataObjectModel<?> dataModel = (SJctrDataObjectModel<?>)event.getSource();
			dataModel.fireMessageEvent(SJctrUserGrpsDC.USERGRPS_NOTIFY_STATE.MAKE_CREATEUSERGROUP);
		}
	}
	
	public static class AddUsersSelectListener implements SJctrItemSelectListener{
		
		public void selectChanged(SJctrItemSelectEvent<?> event){
			// This follows the same pattern, and the state maps to makeAddUsers, which requires
			// exactly one selected table row.
			if (!event.isSelect()) return;
			SJctrDataObjectModel<?> dataModel = (SJctrDataObjectModel<?>)event.getSource();
			dataModel.fireMessageEvent(SJctrUserGrpsDC.USERGRPS_NOTIFY_STATE.MAKE_ADDUSERS);
		}
	}
	
	public static class AddResourceGroupsSelectListener implements SJctrItemSelectListener{
	
		public void selectChanged(SJctrItemSelectEvent<?> event){
			// This maps to makeAddResourceGroups, which accepts exactly one selected row.
			if (!event.isSelect()) return;
			SJctrDataObjectModel<?> dataModel = (SJctrDataObjectModel<?>)event.getSource();
			dataModel.fireMessageEvent(SJctrUserGrpsDC.USERGRPS_NOTIFY_STATE.MAKE_ADDRESOURCEGROUP);
		}
	}
	
	public static class AddRolesSelectListener implements SJctrItemSelectListener{
		
		public void selectChanged(SJctrItemSelectEvent<?> event){
			// This maps to makeAddRoles, and exactly one row must be selected.
			if (!event.isSelect()) return;
			SJctrDataObjectModel<?> dataModel = (SJctrDataObjectModel<?>)event.getSource();
			dataModel.fireMessageEvent(SJctrUserGrpsDC.USERGRPS_NOTIFY_STATE.MAKE_ADDROLES);
		}
	}
	
	public static class DeleteUserGroupsSelectListener implements SJctrItemSelectListener{
		
		public void selectChanged(SJctrItemSelectEvent<?> event){
			// This maps to makeDeleteUserGroups, the only wizard here that accepts more than one
			// selected row.
			if (!event.isSelect()) return;
			SJctrDataObjectModel<?> dataModel = (SJctrDataObjectModel<?>)event.getSource();
			dataModel.fireMessageEvent(SJctrUserGrpsDC.USERGRPS_NOTIFY_STATE.MAKE_DELETEUSERGROUP);
		}
	}
	
	public static class EditUserGroupSelectListener implements SJctrItemSelectListener{
		
		public void selectChanged(SJctrItemSelectEvent<?> event){
			// This maps to makeEditUserGroup, and exactly one row must be selected.
			if (!event.isSelect()) return;
			SJctrDataObjectModel<?> dataModel = (SJctrDataObjectModel<?>)event.getSource();
			dataModel.fireMessageEvent(SJctrUserGrpsDC.USERGRPS_NOTIFY_STATE.MAKE_EDITUSERGROUP);
		}
	}
	
	/**
	 * テーブルのデータをエクスポートするリスナ
	 *
	 */
	public static class TableExportSelectListener implements SJctrItemSelectListener{
	
		public void selectChanged(SJctrItemSelectEvent<?> event){
			
			if (!event.isSelect()) return;
			SJctrDataObjectModel<?> dataModel = (SJctrDataObjectModel<?>)event.getSource();
			// The data controller is cast to SJctrUserGrpsDC to fetch the model registered under
			// COM_TABLE, so this listener works only on a model owned by that controller.
			SJctrUserGrpsDC dc = (SJctrUserGrpsDC)dataModel.getDataController();
			SJctrDataObjectModel<?> tableDataModel = dc.getDataObjectModel(SJctrUserGrpsDC.COM_TABLE);
			// The table model is sent as the single element of the parameter list, with the base
			// controller's MAKE_EXPORT state rather than a USERGRPS_NOTIFY_STATE value.
			ArrayList<Object> param = new ArrayList<Object>();
			param.add(tableDataModel);
			dataModel.fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_EXPORT, param);
		}
		
	}
	
}
