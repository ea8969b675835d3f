/*
 * Builds the export action menu for the components screen. initLogicalNode turns each row of
 * menuData into a menu node and registers it, and initNode then adds every node in the
 * logical-path map as a menu item. When the export item is selected, the nested listener finds the
 * table model of the owning components controller and sends a MAKE_EXPORT message that carries it.
 */
package lanvivan.sn2.controller.topwindow.ownership.components;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.controller.topwindow.base.authorize.SJctrExportAuthorize;

/**
 * Components アクションメニューモデルクラス。
 */
public class SJctrOwnerShipComponentsActionMenuModel extends SJctrActionMenuModel {

	/** エクスポートアクション情報。 */
	private static final Object[][] menuData = {
			{
					null, null,
					"ACT_EXPORT", null, "AC1_EXPORT",
					null, null, null, null,
					 // アクションメニュー許可判定クラス登録
                    SJctrExportAuthorize.class.getName(),
					// エクスポート実行リスナ登録。
					 TableExportSelectListener.class.getName(),
					 "ACT_EXPORT",
					 0,
					 null, null
			}
	};

	@Override
	protected void initLogicalNode() {
		// The base nodes are set up first, and the export node is added after them.
		super.initLogicalNode();
		SJctrMenuNodeData nodeData;
		// すべてのアクション情報を論理パスに登録。
		for (Object[] data : menuData) {
			// アクションデータを生成。
			nodeData = SJctrMenuNodeData.createMenuNodeData(data);
			addNodeData(nodeData);
		}


	}

	@Override
	public void initNode() {
		super.initNode();
		// 登録済みのアクションをすべてメニューに設定。
        for (SJctrNodeData nodeData : getLogicalPathToNodeDataMap().values()) {
            addItem(nodeData);
        }

	}

	/**
	 * テーブルエクスポートリスナ。
	 */
	public static class TableExportSelectListener implements SJctrItemSelectListener{

		@Override
		public void selectChanged(SJctrItemSelectEvent<?> e) {
			// Only a selection is acted on; a deselect event does nothing.
			if (e.isSelect()) {
				SJctrDataObjectModel<?> thisModel = e.getSource();
				// The cast expects this menu model to belong to an SJctrOwnerShipComponentsDC,
				// which registers it under KEY_ACTION_MENU; any other owner would throw
				// ClassCastException.
				SJctrOwnerShipComponentsDC dc = (SJctrOwnerShipComponentsDC) thisModel.getDataController();
				SJctrDataObjectModel<?> tableModel = dc.getDataObjectModel(SJctrOwnerShipComponentsDC.KEY_TABLE);
				ArrayList<Object> param = new ArrayList<Object>();
				param.add(tableModel);
				// The message carries the table model as the only element of its parameter list,
				// not the menu model that received the selection.
				thisModel.fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_EXPORT, param);
			}
		}

	}

}
