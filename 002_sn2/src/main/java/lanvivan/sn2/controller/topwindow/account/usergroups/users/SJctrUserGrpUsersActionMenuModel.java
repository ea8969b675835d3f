/*
 * Builds the action menu for a user group's users view from a seven-row static table and supplies
 * one listener per row. initLogicalNode turns the rows into node data, and initNode adds an item
 * for every node in the logical path map. Each listener ignores deselection. Six of them fire
 * their own MAKE_ state from SJctrUserGrpUsersDC on the menu model. The export listener instead
 * fetches the controller's "COM_TABLE" model and sends it with the shared MAKE_EXPORT state. Every
 * row except change-password and export names SJctrAuthorizeAccountModify as its modify-flag
 * class.
 */
package lanvivan.sn2.controller.topwindow.account.usergroups.users;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;

public class SJctrUserGrpUsersActionMenuModel extends SJctrActionMenuModel {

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
	//menuDataのカラムの値が空欄の場合は例えばnullと記述する
		
	//修正起動が必要な場合modifyFlagClassへ
	private static final Object[][] menuData = {
		{null, null, "ACT_CREATEUSR",	null, "CREATE_USER",	null, null, null, null, "lanvivan.sn2.controller.topwindow.account.SJctrAuthorizeAccountModify", CreateUserSelectListener.class.getName(), "ACT_CREATEUSR", 0,		null, null},//新規作成
		{null, null, "ACT_EDITPASS",	null, "CHANGE_PASSWORD",null, null, null, null, null, ChangePwdSelectListener.class.getName(),"ACT_EDITPASS",0,		null, null},//パスワード変更
		{null, null, "ACT_EDITUSR",	null, "EDIT_USER",		null, null, null, null,	"lanvivan.sn2.controller.topwindow.account.SJctrAuthorizeAccountModify", EditUserSelectListener.class.getName(), "ACT_EDITUSR",2,		null, null},//編集
		{null, null, "ACT_ADDUSR",	null, "ADD_USERS",		null, null, null, null, "lanvivan.sn2.controller.topwindow.account.SJctrAuthorizeAccountModify", AddUsersSelectListener.class.getName(), "ACT_ADDUSR",0,		null, null},//ユーザーの関連
		{null, null, "ACT_REMOVEUSRGP",null, "REMOVE_USERS",	null, null, null, null, "lanvivan.sn2.controller.topwindow.account.SJctrAuthorizeAccountModify", RemoveUsersSelectListener.class.getName(),"ACT_REMOVEUSRGP",1,	null, null},//ユーザーの関連解除
		{null, null, "ACT_DELUSR",	null, "DELETE_USERS",	null, null, null, null,	"lanvivan.sn2.controller.topwindow.account.SJctrAuthorizeAccountModify", DeleteUsersSelectListener.class.getName(), "ACT_DELUSR",1,		null, null},//ユーザーの削除
		{null, null, "ACT_EXPORT",		null, "AC1_EXPORT",		null, null, null, null, null, TableExportSelectListener.class.getName(), "ACT_EXPORT", 0,		null, null},//テーブルのエクスポート
	};

	public SJctrUserGrpUsersActionMenuModel() {
		super();
	}

	@Override
	protected void initLogicalNode() {
		super.initLogicalNode();
		
		// Each row goes whole to createMenuNodeData in the documented fifteen-entry order. The
		// thirteenth entry differs by row: 2 for edit, 1 for remove and delete, 0 for the rest. In
		// every row the authorize key equals the GUI resource key.
		for(Object[] data : menuData){
			SJctrMenuNodeData nodeData = SJctrMenuNodeData.createMenuNodeData(data);
			addNodeData(nodeData);
		}
	}
	
	@Override
	public void initNode() {
		super.initNode();
		
		// The map's iteration order sets the order of the addItem calls. Nodes registered by the
		// superclass are included.
		for(SJctrNodeData nodeData : getLogicalPathToNodeDataMap().values()){
			addItem(nodeData);
		}
	}
	
	public static class CreateUserSelectListener implements SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			// Deselection returns early, so only a newly selected item fires its message.
			if(event.isSelect() == false){
				return;
			}
			SJctrDataObjectModel<?> dataModel = event.getSource();//ユーザグループ群操作メニュー
			// Only the message is fired here. The work is done by whatever listener the controller
			// registered for MAKE_CREATEUSER.
			dataModel.fireMessageEvent(SJctrUserGrpUsersDC.USERGRP_USERS_NOTIFY_STATE.MAKE_CREATEUSER);
		}
	}
	
	public static class ChangePwdSelectListener implements SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			if(event.isSelect() == false){
				return;
			}
			SJctrDataObjectModel<?> dataModel = event.getSource();
			// Same pattern as above with MAKE_CHANGEPWD. Its row has no modify-flag class.
			dataModel.fireMessageEvent(SJctrUserGrpUsersDC.USERGRP_USERS_NOTIFY_STATE.MAKE_CHANGEPWD);
		}
	}
	
	public static class EditUserSelectListener implements SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			if(event.isSelect() == false){
				return;
			}
			SJctrDataObjectModel<?> dataModel = event.getSource();
			// Fires MAKE_EDITUSER. Its row is the only one whose thirteenth entry is 2.
			dataModel.fireMessageEvent(SJctrUserGrpUsersDC.USERGRP_USERS_NOTIFY_STATE.MAKE_EDITUSER);
		}
	}
	
	public static class AddUsersSelectListener implements SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			if(event.isSelect() == false){
				return;
			}
			SJctrDataObjectModel<?> dataModel = event.getSource();
			// Fires MAKE_ADDUSERS for the add-users row.
			dataModel.fireMessageEvent(SJctrUserGrpUsersDC.USERGRP_USERS_NOTIFY_STATE.MAKE_ADDUSERS);
		}
	}
	
	public static class RemoveUsersSelectListener implements SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			if(event.isSelect() == false){
				return;
			}
			SJctrDataObjectModel<?> dataModel = event.getSource();
			// Fires MAKE_REMOVEUSERS. Its row shares the value 1 in the thirteenth entry with
			// delete.
			dataModel.fireMessageEvent(SJctrUserGrpUsersDC.USERGRP_USERS_NOTIFY_STATE.MAKE_REMOVEUSERS);
		}
	}
	
	public static class DeleteUsersSelectListener implements SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			if(event.isSelect() == false){
				return;
			}
			SJctrDataObjectModel<?> dataModel = event.getSource();
			// Fires MAKE_DELETEUSERS for the delete-users row.
			dataModel.fireMessageEvent(SJctrUserGrpUsersDC.USERGRP_USERS_NOTIFY_STATE.MAKE_DELETEUSERS);
		}
	}
	
	public static class TableExportSelectListener implements SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			if(event.isSelect() == false){
				return;
			}
			SJctrDataObjectModel<?> dataModel = event.getSource();
			// The cast requires the controller to be SJctrUserGrpUsersDC. The literal "COM_TABLE"
			// must match the key under which that controller registered its table model, or the
			// lookup will not find it.
			SJctrUserGrpUsersDC dc = (SJctrUserGrpUsersDC)dataModel.getDataController();
			SJctrDataObjectModel<?> tableDataModel = dc.getDataObjectModel("COM_TABLE");
			ArrayList<Object> param = new ArrayList<Object>();
			param.add(tableDataModel);
			// The parameter list holds one element, the table model. It is sent with the general
			// MAKE_EXPORT state from SJctrDataController rather than a users-specific one.
			dataModel.fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_EXPORT, param);
		}
	}
}
