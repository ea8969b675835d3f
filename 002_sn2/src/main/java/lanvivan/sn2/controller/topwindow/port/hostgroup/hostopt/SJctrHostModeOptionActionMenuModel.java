/*
 * Defines the action menu for the host group option screen. initLogicalNode turns each row of
 * menuData into a menu node, and initNode then adds every node in the logical-path map as an item.
 * On selection, EditHGSelectListener fires MAKE_EDITHG, which SJctrHostModeOptionDC routes to its
 * wizard builder. TableExportSelectListener fires MAKE_EXPORT with that controller's table model.
 */
package lanvivan.sn2.controller.topwindow.port.hostgroup.hostopt;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;

public class SJctrHostModeOptionActionMenuModel extends
		SJctrActionMenuModel {
	/**
	 * Each row is one menu entry. The listener slot uses Class.getName(), so the string follows
	 * any rename of the nested class.
	 */
	private static final Object[][] menuData = {
		// アクションメニュー（ホストグループオプション設定画面）
		{	// アクション
			null, null, "ACT_EDITHG", null, 
			// アクションラベル
			"EDIT_HG", null, null, null, null, 
			// アクセス権限
			"lanvivan.sn2.controller.wizard.lunm.edithgs.SJctrEditHGAuthorize",
			// リスナーリンク名
			EditHGSelectListener.class.getName(),
			// 対応モデル用ファンクション（親要素に対してのみ有効）
			"ACT_EDITHG",	// 0:子要素は対象アイテム数=1つまで/n:最大n件まで選択可能
			0,null, null
		},
		{	// アクション
			null, null, "ACT_EXPORT", null, 
			// アクションラベル
			"AC1_EXPORT", null, null, null, null, 
			// アクセス権限
			"lanvivan.sn2.controller.topwindow.base.authorize.SJctrExportAuthorize",
			// リスナーリンク名
			TableExportSelectListener.class.getName(),
			// 対応モデル用ファンクション（親要素に対してのみ有効）
			"ACT_EXPORT",	//　0:子要素は対象アイテム数=1つまで/n:最大n件まで選択可能
			0,null, null
		}
	};

	protected void initLogicalNode(){
		super.initLogicalNode();
		for(Object[] data :menuData){
			SJctrMenuNodeData nodeData =
					SJctrMenuNodeData.createMenuNodeData(data);
			addNodeData(nodeData);
		}
	}

	@Override
	public void initNode(){
		super.initNode();
		// Runs after super.initNode(). Every node in the logical-path map, including those built
		// from menuData, becomes a menu item.
		for(SJctrNodeData nodeData :getLogicalPathToNodeDataMap().values()){
			addItem(nodeData);
		}
	};

	public static class EditHGSelectListener
				implements SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> e) {
			// Deselection events are ignored, so the action runs only when the item becomes
			// selected.
			if(! e.isSelect()) return;
			@SuppressWarnings("unchecked")
			SJctrDataObjectModel<?> dataModel =
					(SJctrDataObjectModel<?>)e.getSource();
			dataModel.fireMessageEvent(
				SJctrHostModeOptionDC.HOSTMODEOPT_NOTIFY_STATE.MAKE_EDITHG);
		}
	}

	public static class TableExportSelectListener
				implements SJctrItemSelectListener{
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> e) {
			if(! e.isSelect()) return;
			// 対象：myselfからデータコントローラーを取得し、その上で
			// アイテム選択対象（ここは、selfモデル）
			@SuppressWarnings("unchecked")
			SJctrDataObjectModel<?> dataModel =
					(SJctrDataObjectModel<?>)e.getSource();
			// This cast only succeeds when the menu belongs to an SJctrHostModeOptionDC, which
			// registers it under KEY_ACTION_MENU; under any other controller it throws
			// ClassCastException.
			SJctrHostModeOptionDC dc =
					(SJctrHostModeOptionDC)dataModel.getDataController();
			SJctrDataObjectModel<?> tableDataModel =
					(SJctrDataObjectModel<?>)dc.getDataObjectModel(
							SJctrHostModeOptionDC.KEY_TABLE);
			// データモデルご通知
			ArrayList<Object> param = new ArrayList<Object>();
			// The one-element list carries the table model found under KEY_TABLE, while the menu
			// model stays the sender of the event.
			param.add((Object)tableDataModel);
			dataModel.fireMessageEvent(
					SJctrDataController.NOTIFY_STATE.MAKE_EXPORT,param);
		}

	}

}
