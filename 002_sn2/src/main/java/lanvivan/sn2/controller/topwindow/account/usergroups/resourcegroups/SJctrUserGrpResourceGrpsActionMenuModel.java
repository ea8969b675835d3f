/*
 * Defines the action menu on a user group's resource-group screen. initLogicalNode turns each row
 * of menuData into a menu node, and initNode then adds every node in the logical-path map as an
 * item. Each row names a listener class. The assign listener asks the controller to open the
 * assignment wizard, and the export listener sends the screen's table model with an export
 * request. Both listeners return at once on deselection.
 */
package lanvivan.sn2.controller.topwindow.account.usergroups.resourcegroups;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;

/**
 * @brief ユーザグループ画面のアクションメニューボタン制御クラス
 * (SJctrUserGrpResourceGrpsActionMenuModel.java)
 * 
 */
public class SJctrUserGrpResourceGrpsActionMenuModel extends SJctrActionMenuModel {

	/**
	 * Each row is passed whole to SJctrMenuNodeData.createMenuNodeData, so each position keeps its
	 * meaning. Listener classes are referenced through getName(), so a rename carries over. Only
	 * the first row names an authorization class.
	 */
	private static final Object menuData[][] = {
		{null,  null,  "ACT_ADDRSG",             null,                   "RES_GRP_ASSIGN",             null,  null,   null, null, "lanvivan.sn2.controller.topwindow.account.SJctrAuthorizeAccountModify",  AddResourceGroupsSelectListener.class.getName(), "ACT_ADDRSG", 0, null, null},
		{null,  null,  "ACT_EXPORT",              null,                   "AC1_EXPORT",                 null,  null,   null, null, null,                                                                         TableExportSelectListener.class.getName(),       "ACT_EXPORT", 0, null, null}
	};
	
	
	/**
	 * @see lanvivan.sn2.controller.com.model.node.SJctrNodeDataInitializer#initLogicalNode()
	 */
	@Override
	protected void initLogicalNode() {
		
		// The base setup runs first, then the two nodes from menuData are added.
		super.initLogicalNode();
		
		for (Object[] data : menuData) {
			SJctrMenuNodeData nodeData = SJctrMenuNodeData.createMenuNodeData(data);
			addNodeData(nodeData);
		}

	}

	
	/**
	 * @see lanvivan.sn2.controller.com.model.node.SJctrNodeDataInitializer#initNode()
	 */
	@Override
	public void initNode() {
		
		super.initNode();
		
		// Items are taken from every node in the logical-path map, in that map's iteration order.
		for (SJctrNodeData nodeData : getLogicalPathToNodeDataMap().values()) {
			addItem(nodeData);
		}
		
	}

	
	/**
	 * @brief リソースグループ追加アクション _ リスナクラス
	 * 
	 */
	public static class AddResourceGroupsSelectListener implements SJctrItemSelectListener {
		
		@Override
		public void selectChanged( final SJctrItemSelectEvent<?> event ) {
			if (!event.isSelect()) {
				return;
			}
			
			SJctrDataObjectModel<?> dataModel = event.getSource();
			
			// The message goes out through the model; SJctrUserGrpResourceGrpsDC registers a
			// listener for this state that opens the wizard.
			dataModel.fireMessageEvent(SJctrUserGrpResourceGrpsDC.USERGRP_RESOURCEGRPS_NOTIFY_STATE.MAKE_ADDRESOURCEGROUP);
		}
		
	}
	

	/**
	 * @brief テーブルエクスポートアクション _ リスナクラス
	 * 
	 */
	public static class TableExportSelectListener implements SJctrItemSelectListener {
		
		@Override
		public void selectChanged(final SJctrItemSelectEvent<?> event) {
			if (!event.isSelect()) {
				return;
			}

			SJctrDataObjectModel<?> dataModel = event.getSource();
			// The cast relies on this menu belonging to SJctrUserGrpResourceGrpsDC, which
			// registers it under COM_ACTION_MENU and the table under COM_TABLE.
			SJctrUserGrpResourceGrpsDC dc = (SJctrUserGrpResourceGrpsDC) dataModel.getDataController();
			SJctrDataObjectModel<?> tableDataModel = dc.getDataObjectModel(SJctrUserGrpResourceGrpsDC.COM_TABLE);

			ArrayList<Object> param = new ArrayList<Object>();
			// The export message carries a single parameter: the table model whose contents are
			// exported.
			param.add(tableDataModel);
			dataModel.fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_EXPORT, param);
		}
		
	}

}
