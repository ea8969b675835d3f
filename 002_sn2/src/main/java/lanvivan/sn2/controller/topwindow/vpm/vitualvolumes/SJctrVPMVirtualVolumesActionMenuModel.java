/*
 * Action menu for the virtual-volume list, with two entries: CLPR migration and LDEV export.
 * initLogicalNode turns each menuData row into a menu node and registers it. initNode then adds
 * every node in the logical-path map as a menu item, so it relies on the logical nodes having been
 * registered first.
 */
package lanvivan.sn2.controller.topwindow.vpm.vitualvolumes;

import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;

public class SJctrVPMVirtualVolumesActionMenuModel extends SJctrActionMenuModel {

	/**
	 * Each fifteen-element row goes whole to SJctrMenuNodeData.createMenuNodeData, so its
	 * positions must stay in the order that factory reads. The authorize and listener classes are
	 * given as fully qualified name strings, and both rows set the no-selection flag to 0.
	 */
	private static final Object[][] menuData = {
			// CLPRマイグレート
			{ null, null, "ACT_MIGRATE_CLPR", null,
					"MIGRATE_CLPR",
					// CLPRモデル
					null, null, null, null,
					// ウィザード
					"lanvivan.sn2.controller.wizard.vpm.migrateclprresources.SJctrMigrateClprAuthorize",
					"lanvivan.sn2.controller.wizard.vpm.migrateclprresources.SJctrMigrateClprListener",
					// 処理ID
					"ACT_MIGRATE_CLPR",
					// 未選択禁止
					0,
					// 対象リソース
					null, null },
			// エクスポート(LDEV)
			{ null, null, "ACT_EXPORT", null,
					"AC1_EXPORT",
					// CLPRモデル
					null, null, null, null,
					// ウィザード
					"lanvivan.sn2.controller.topwindow.base.authorize.SJctrExportAuthorize",
					"lanvivan.sn2.controller.wizard.replication.com.SJctrItemSelectListenerExport",
					// 処理ID
					"ACT_EXPORT",
					// 未選択禁止
					0,
					// 対象リソース
					null, null } };

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void initLogicalNode() {
		super.initLogicalNode();

		for(int iCnt=0; iCnt<menuData.length; iCnt++) {
			Object[] data = menuData[iCnt];
			SJctrMenuNodeData nodeData = SJctrMenuNodeData.createMenuNodeData(data);
			this.addNodeData(nodeData);
		}

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void initNode() {
		super.initNode();

		// Takes a snapshot of the map's values, so the items match whatever nodes initLogicalNode
		// registered.
		Object[] nodeDataList = getLogicalPathToNodeDataMap().values().toArray();
		for (int iCnt = 0; iCnt < nodeDataList.length; iCnt++) {
			SJctrNodeData nodeData = (SJctrNodeData) nodeDataList[iCnt];
			this.addItem(nodeData);
		}

	}

}
