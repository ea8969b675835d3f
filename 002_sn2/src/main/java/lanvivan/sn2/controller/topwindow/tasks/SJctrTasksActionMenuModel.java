/*
 * Builds the action menu for the task list. initLogicalNode turns each row of a fixed table into a
 * menu node, and initNode then adds every node in the logical-path map as a visible item. Each
 * nested listener reacts only to selection, not deselection. The suspend, resume, delete,
 * set-protection and cancel-protection listeners post one task control message on the model that
 * raised the event. The export listener posts an export request that carries the table's data
 * model.
 */
package lanvivan.sn2.controller.topwindow.tasks;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.controller.topwindow.tasks.com.SJctrTaskDef;

public class SJctrTasksActionMenuModel extends SJctrActionMenuModel {

	//メニュー項目定義
	private static final Object[][] menuData = {
		{null, null, "ACT_SUSPENDTASKS"      ,null,"SUSPEND_TASK"                  ,null,null, null, null                            , "lanvivan.sn2.controller.topwindow.tasks.SJctrTasksAuthorize", SuspendTasksSelectListener.class.getName()              ,"ACT_SUSPENDTASKS"       ,1,null,null},
		{null, null, "ACT_RESUMETASKS"       ,null,"RESUME_TASK"                   ,null,null, null, null                            , "lanvivan.sn2.controller.topwindow.tasks.SJctrTasksAuthorize", ResumeTasksSelectListener.class.getName()               ,"ACT_RESUMETASKS"        ,1,null,null},
		{null, null, "ACT_DELETETASKS"       ,null,"DELETE_TASK"                   ,null,null, null, null                            , "lanvivan.sn2.controller.topwindow.tasks.SJctrTasksAuthorize", DeleteTasksSelectListener.class.getName()               ,"ACT_DELETETASKS"        ,1,null,null},
		{null, null, "ACT_AUTODELPROTECT"    ,null,"SET_AUTO_DELETE_PROTECTION"    ,null,null, null, null                            , "lanvivan.sn2.controller.topwindow.tasks.SJctrTasksAuthorize", SetAutoDeleteTasksSelectListener.class.getName()     ,"ACT_AUTODELPROTECT"     ,1,null,null},
		{null, null, "ACT_CANCELAUTODEL"     ,null,"CANCEL_AUTO_DELETE_PROTECTION" ,null,null, null, null                            , "lanvivan.sn2.controller.topwindow.tasks.SJctrTasksAuthorize", CancelAutoDeleteTasksSelectListener.class.getName()  ,"ACT_CANCELAUTODEL"      ,1,null,null},
		{null, null, "ACT_EXPORT"            ,null,"AC1_EXPORT"                    ,null,null, null, null                            , null, TableExportSelectListener.class.getName()     ,"ACT_EXPORT"        	,0,null,null},
	};

	/**
	 * The parent's logical nodes are set up first, then one node is added per menuData row, in
	 * table order.
	 */
	@Override
	protected void initLogicalNode() {
		super.initLogicalNode();
		for(Object[] data : menuData){
			SJctrMenuNodeData nodeData = SJctrMenuNodeData.createMenuNodeData(data);
			addNodeData(nodeData);
		}
	}
	/**
	 * Calls super.initNode() first, then adds each node from the logical-path map through addItem,
	 * which is what makes it visible in the menu.
	 */
	@Override
	public void initNode(){
		//※addItemを呼ぶことで表面に登録される
		super.initNode();
		for(SJctrNodeData nodeData : getLogicalPathToNodeDataMap().values()){
			addItem(nodeData);
		}
	}

	/**
	 * Fires BTN_SUSPEND on the source model. The other task listeners below follow the same
	 * pattern with their own message.
	 */
	public static class SuspendTasksSelectListener implements SJctrItemSelectListener{
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			//選択解除は無視
			if(!event.isSelect()){
				return;
			}
			SJctrDataObjectModel<?> dataModel = event.getSource();
			dataModel.fireMessageEvent(SJctrTaskDef.TASK_CONTROL_MSG.BTN_SUSPEND);
		}
	}

	public static class ResumeTasksSelectListener implements SJctrItemSelectListener{
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			//選択解除は無視
			if(!event.isSelect()){
				return;
			}
			SJctrDataObjectModel<?> dataModel = event.getSource();
			dataModel.fireMessageEvent(SJctrTaskDef.TASK_CONTROL_MSG.BTN_RESUME);
		}
	}
	public static class DeleteTasksSelectListener implements SJctrItemSelectListener{
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			//選択解除は無視
			if(!event.isSelect()){
				return;
			}
			SJctrDataObjectModel<?> dataModel = event.getSource();
			dataModel.fireMessageEvent(SJctrTaskDef.TASK_CONTROL_MSG.BTN_DELETE);
		}
	}
	public static class SetAutoDeleteTasksSelectListener implements SJctrItemSelectListener{
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			//選択解除は無視
			if(!event.isSelect()){
				return;
			}
			SJctrDataObjectModel<?> dataModel = event.getSource();
			dataModel.fireMessageEvent(SJctrTaskDef.TASK_CONTROL_MSG.BTN_SETPROT);
		}
	}
	public static class CancelAutoDeleteTasksSelectListener implements SJctrItemSelectListener{
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			//選択解除は無視
			if(!event.isSelect()){
				return;
			}
			SJctrDataObjectModel<?> dataModel = event.getSource();
			dataModel.fireMessageEvent(SJctrTaskDef.TASK_CONTROL_MSG.BTN_CANPROT);
		}
	}
	public static class TableExportSelectListener implements SJctrItemSelectListener{
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			//選択解除は無視
			if(!event.isSelect()){
				return;
			}
			SJctrDataObjectModel<?> dataModel = event.getSource();
			// The cast assumes this menu is driven by SJctrTasksDC; any other controller throws a
			// ClassCastException here.
			SJctrTasksDC dc = (SJctrTasksDC)dataModel.getDataController();
			// The export acts on the "COM_TABLE" model rather than on the menu model that fired
			// the event.
			SJctrDataObjectModel<?> tableDataModel = dc.getDataObjectModel("COM_TABLE");
			// The parameter list holds exactly one element, the table model, which goes with
			// MAKE_EXPORT.
			ArrayList<Object> param = new ArrayList<Object>();
			param.add(tableDataModel);
			dataModel.fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_EXPORT, param);
		}
	}
}
