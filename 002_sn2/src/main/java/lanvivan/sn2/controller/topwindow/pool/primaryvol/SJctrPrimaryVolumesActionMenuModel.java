/*
 * Action menu for the primary volumes screen with a single export entry. initLogicalNode turns
 * each row of menuData into node data, then initNode registers every logical node as a menu item,
 * so initLogicalNode must have run first. Selecting the export entry calls
 * TableExportSelectListener, which gets the table model from the owning data controller and fires
 * a MAKE_EXPORT message carrying it.
 */
package lanvivan.sn2.controller.topwindow.pool.primaryvol;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;

public class SJctrPrimaryVolumesActionMenuModel extends SJctrActionMenuModel{

	/**
	 * Each inner array is one menu entry, read by position in createMenuNodeData. The authorize
	 * class and the select listener are given by class name.
	 */
	private static final Object[][] menuData={
		{null,null,"ACT_EXPORT",null,"AC1_EXPORT",
			null,null,null,
			null,"lanvivan.sn2.controller.topwindow.base.authorize.SJctrExportAuthorize",
			TableExportSelectListener.class.getName(),"ACT_EXPORT",0,
			null,null},
	};

	/**
	 * コンストラクタ
	 */
	public SJctrPrimaryVolumesActionMenuModel(){
		super();

	}

	//論理ノードを初期化する
	@Override
	protected void initLogicalNode(){

		// The parent's nodes are set up before this menu's entries are added.
		super.initLogicalNode();

		//ノードデータを作成する
		for(Object[] data:menuData){
			SJctrMenuNodeData nodeData=SJctrMenuNodeData.createMenuNodeData(data);
			addNodeData(nodeData);
		}
	}

	//ノードを初期化する
	@Override
	public void initNode(){

		super.initNode();

		//ノードをツリーに登録する
		for(SJctrNodeData nodeData:getLogicalPathToNodeDataMap().values()){
			//子のアイテムを登録する
			addItem(nodeData);
		}
	}

	public static class TableExportSelectListener implements SJctrItemSelectListener{

		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event){
			// Deselection events arrive here too and are ignored.
			if(!event.isSelect()){
				//選択ではない
				return;
			}

			SJctrDataObjectModel<?> dataModel=event.getSource();

			//元になるデータを取得
			SJctrPrimaryVolumesDC dc=(SJctrPrimaryVolumesDC)dataModel.getDataController();
			SJctrDataObjectModel<?> tableDataModel=dc.getDataObjectModel(SJctrPrimaryVolumesDC.KEY_TABLE);

			ArrayList<Object> param=new ArrayList<Object>();
			param.add(tableDataModel);

			dataModel.fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_EXPORT,param);

		}

	}

}
