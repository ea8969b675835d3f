/*
 * Builds the action menu for the parity groups view from a fixed table of two rows, one for
 * migrating CLPR resources and one for export. initLogicalNode turns each row into a menu node and
 * stores it. initNode then adds each node found in the logical path map as a menu item.
 */
package lanvivan.sn2.controller.topwindow.vpm.paritygroups;

import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;

public class SJctrVPMParityGroupsActionMenuModel extends SJctrActionMenuModel {
	/**
	 * Each row is passed whole to createMenuNodeData. Both rows share one fifteen-slot layout,
	 * with the class names in the tenth and eleventh slots.
	 */
	private static final Object[][] menuData = new Object[][] {
		{
			null,
			null,
			"ACT_MIGRATE_CLPR",
			null,
			"MIGRATE_CLPR",
			null,
			null,
			null,
			null,
			"lanvivan.sn2.controller.wizard.vpm.migrateclprresources.SJctrMigrateClprAuthorize",
			"lanvivan.sn2.controller.wizard.vpm.migrateclprresources.SJctrMigrateClprListener",
			"ACT_MIGRATE_CLPR",
			0,
			null,
			null
		},
		{
			null,
			null,
			"ACT_EXPORT",
			null,
			"AC1_EXPORT",
			null,
			null,
			null,
			null,
			"lanvivan.sn2.controller.topwindow.base.authorize.SJctrExportAuthorize",
			"lanvivan.sn2.controller.wizard.replication.com.SJctrItemSelectListenerExport",
			"ACT_EXPORT",
			0,
			null,
			null
		}
	};

	/** ノードのデータを格納します. */
	@Override
	protected void initLogicalNode() {
		super.initLogicalNode();

		for (int iCnt = 0; iCnt < menuData.length; iCnt++) {
			final Object[] data = menuData[iCnt];
			final SJctrMenuNodeData nodeData = SJctrMenuNodeData
					.createMenuNodeData(data);
			addNodeData(nodeData);
		}
	}

	@Override
	public void initNode() {
		super.initNode();
		final Object[] nodeDataList = getLogicalPathToNodeDataMap()
				.values().toArray();
		for (int iCnt = 0; iCnt < nodeDataList.length; iCnt++) {
			final SJctrNodeData nodeData = (SJctrNodeData) nodeDataList[iCnt];
			addItem(nodeData);
		}
	}
}
