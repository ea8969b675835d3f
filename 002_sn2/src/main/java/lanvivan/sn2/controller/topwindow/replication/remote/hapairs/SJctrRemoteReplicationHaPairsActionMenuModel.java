/*
 * Builds the action menu for the GAD pairs tab from the fixed menuData table. initLogicalNode lets
 * the base register its nodes, then turns each row into a menu node and registers it. initNode
 * adds every node in the logical-path map as a menu item, so rows only appear once initLogicalNode
 * has run. The resync row pairs an authorize class from the resynchapairs package with a listener
 * from resynctcpairs. The delete row uses classes from deletetcpairs.
 */
package lanvivan.sn2.controller.topwindow.replication.remote.hapairs;

import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;

/**
 * リモートレプリケーションのGADペアタブで表示する操作メニューのモデルです。
 */
public class SJctrRemoteReplicationHaPairsActionMenuModel extends SJctrActionMenuModel {

	/** アクションメニューデータ */
	//@formatter:off
	private static final Object[][] menuData =
		{
			{null, null, "ACT_CREATE_HA_PAIR", null, "CREATE_HA_PAIRS", null, null, null, null,
				"lanvivan.sn2.controller.wizard.replication.remote.createpairs.ha.SJctrCreateHaPairsAuthorize", "lanvivan.sn2.controller.wizard.replication.remote.createpairs.ha.SJctrItemSelectListenerCreateHaPairs",
				"ACT_CREATE_HA_PAIR", 0, null, null},
			{null, null, "ACT_RC_SUSPEND_HA_PAIRS", null, "SUSPEND_PAIRS", null, null, null, null,
				"lanvivan.sn2.controller.wizard.replication.remote.suspendhapairs.SJctrSuspendHaPairsAuthorize", "lanvivan.sn2.controller.wizard.replication.remote.suspendhapairs.SJctrItemSelectListenerSuspendHaPairs",
				"ACT_RC_SUSPEND_HA_PAIRS", 1, null, null},
			{null, null, "ACT_RC_RESYNCPAIRS", null, "RESYNC_PAIRS", null, null, null, null,
				"lanvivan.sn2.controller.wizard.replication.remote.resynchapairs.SJctrResyncHaPairsAuthorize", "lanvivan.sn2.controller.wizard.replication.remote.resynctcpairs.SJctrItemSelectListenerResyncPairs",
				"ACT_RC_RESYNCPAIRS", 1, null, null},
			{null, null, "ACT_RC_PAIRPROPERTIES", null, "VIEW_PAIR_PROPERTIES", null, null, null, null,
				"lanvivan.sn2.controller.wizard.replication.remote.viewpairprops.SJctrViewPairPropsAuthorize", "lanvivan.sn2.controller.wizard.replication.remote.viewpairprops.SJctrItemSelectListenerViewPairProps",
				"ACT_RC_PAIRPROPERTIES", 1, null, null},
			{null, null, "ACT_VIEW_REMOTE_CONN_PROPS", null, "VIEW_REMOTE_CONN_PROPS", null, null, null, null,
				"lanvivan.sn2.controller.wizard.replication.remote.viewremoteconnprops.SJctrViewRemoteConnPropsAuthorize", "lanvivan.sn2.controller.wizard.replication.remote.viewremoteconnprops.SJctrItemSelectListenerViewRemoteConnProps",
				"ACT_VIEW_REMOTE_CONN_PROPS", 2, null, null},
			{null, null, "ACT_RC_DELETEPAIRS", null, "DELETE_PAIR", null, null, null, null,
				"lanvivan.sn2.controller.wizard.replication.remote.deletetcpairs.SJctrDeletePairsAuthorize", "lanvivan.sn2.controller.wizard.replication.remote.deletetcpairs.SJctrItemSelectListenerDeletePairs",
				"ACT_RC_DELETEPAIRS", 1, null, null},
			{null, null, "ACT_AC1_EXPORT", null, "AC1_EXPORT", null, null, null, null,
				"lanvivan.sn2.controller.topwindow.base.authorize.SJctrExportAuthorize", "lanvivan.sn2.controller.wizard.replication.com.SJctrItemSelectListenerExport",
				"ACT_EXPORT", 0, null, null},
		};
	//@formatter:on

	@Override
	protected void initLogicalNode() {
		// Base nodes are registered before these rows.
		super.initLogicalNode();
		// Rows are processed in table order, from ACT_CREATE_HA_PAIR to ACT_AC1_EXPORT.
		for (Object[] data : menuData) {
			// Each row is a fifteen-element array read by createMenuNodeData. The thirteenth entry
			// is 0 for create and export, 2 for ACT_VIEW_REMOTE_CONN_PROPS, and 1 for the rest.
			SJctrMenuNodeData menuNodeData = SJctrMenuNodeData.createMenuNodeData(data);
			addNodeData(menuNodeData);
		}
	}

	@Override
	public void initNode() {
		super.initNode();
		// Every node in the map becomes an item, including any node the base class registered.
		for (SJctrNodeData nodeData : getLogicalPathToNodeDataMap().values()) {
			addItem(nodeData);
		}
	}
}
