/*
 * Builds the drop-down menu shown with the components summary, which holds a single temperature
 * monitor entry. Its permission check and selection listener are named by fully qualified class
 * name in menuData. initLogicalNode turns each menuData row into a menu node and registers it;
 * initNode adds each node found in the logical-path map as a menu item.
 */
package lanvivan.sn2.controller.topwindow.ownership.components;

import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;

/**
 * Components 概要 ドロップダウンメニューモデル。
 */
public class SJctrOwnerShipComponentsSummaryActionModel extends SJctrActionMenuModel {

	/** メニューデータ。
	 * 各項目のデータ配置はリンク先の各メニュークラス情報参照。
	 */
	private static final Object[][] menuData = {
		// 「温度モニタ」メニュー
		{
				null, null,
				/*logical name*/ "ACT_TEMP_MONITOR", null, /*menu name*/ "VIEW_TEMP_MONITOR",
				null, null, null, null,
				/* 許可 */ "lanvivan.sn2.controller.wizard.ownership.tempmonitor.SJctrAuthorizeTempMonitor",
				/* リスナ */ "lanvivan.sn2.controller.wizard.ownership.tempmonitor.SJctrItemSelectListenerTempMonitor",
				"ACT_TEMP_MONITOR", 0, null, null
		}
	};

	@Override
	protected void initLogicalNode() {
		super.initLogicalNode();
		SJctrMenuNodeData nodeData = null;
		for (Object[] data : menuData) {
			// 「temp monitor表」メニューを追加する。
			nodeData = SJctrMenuNodeData.createMenuNodeData(data);
			addNodeData(nodeData);
		}
	}

	@Override
	public void initNode() {
		super.initNode();
		for (SJctrNodeData nodeData : getLogicalPathToNodeDataMap().values()) {
			addItem(nodeData);
		}
	}

}
