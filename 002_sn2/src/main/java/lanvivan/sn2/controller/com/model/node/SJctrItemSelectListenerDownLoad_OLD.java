/*
 * Turns the selection of an action-menu item into an old-format download request. On select, but
 * not on deselect, it looks up the menu node data by the node path in the event and fires
 * MAKE_DOWNLOAD_OLD on the menu model with that node's action key.
 */
package lanvivan.sn2.controller.com.model.node;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * 旧形式のダウンロード要求を行う選択リスナーを提供するクラスです
 */
public class SJctrItemSelectListenerDownLoad_OLD implements SJctrItemSelectListener {

	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {
		if(event.isSelect() == false){
			return;
		}

		String name = (String)event.getChangeObject();

		SJctrActionMenuModel dataModel = (SJctrActionMenuModel)event.getSource();
		SJctrMenuNodeData nodeData = (SJctrMenuNodeData)dataModel.getNodePathToNodeDataMap().get(name);

		// アクションキーを取得する
		Object param = nodeData.getActionKey();

		// オブジェクト管理に対して、ダウンロード要求を行う
		dataModel.fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_DOWNLOAD_OLD,param);
	}
}
