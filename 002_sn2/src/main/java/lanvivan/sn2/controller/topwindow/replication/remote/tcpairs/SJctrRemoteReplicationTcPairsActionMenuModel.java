/*
 * Builds the right-click action menu for the remote replication TC pairs tab from a static table
 * of nine rows. Each row holds string keys, an integer, and the fully qualified names of an
 * Authorize class and an ItemSelectListener class, written as strings rather than class
 * references. Menu construction runs in two hooks: initLogicalNode turns each row into menu node
 * data and registers it, and initNode then turns the entries of the logical-path map into
 * displayed items.
 */
package lanvivan.sn2.controller.topwindow.replication.remote.tcpairs;

import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;

/**
 * リモートレプリケーションのTCペアタブで右クリックすると表示されるメニューのモデルです。<br>
 *
 */
public class SJctrRemoteReplicationTcPairsActionMenuModel extends
		SJctrActionMenuModel {

	/** アクションメニューデータ */
	//@formatter:off
	private static final Object[][] menuData =
		{
			{null, null, "ACT_CREATE_TC_PAIR", null, "CREATE_TC_PAIR", null, null, null, null, 
				"lanvivan.sn2.controller.wizard.replication.remote.createpairs.SJctrCreatePairsAuthorize", "lanvivan.sn2.controller.wizard.replication.remote.createpairs.SJctrItemSelectListenerCreatePairs",
			 	"ACT_CREATE_TC_PAIR", 0, null, null},
			{null, null, "ACT_RC_SPLITPAIRS", null, "SPLIT_PAIR", null, null, null, null, 
				"lanvivan.sn2.controller.wizard.replication.remote.splittcpairs.SJctrSplitPairsAuthorize", "lanvivan.sn2.controller.wizard.replication.remote.splittcpairs.SJctrItemSelectListenerSplitPairs",
				"ACT_RC_SPLITPAIRS", 1, null, null},
			{null, null, "ACT_RC_RESYNCPAIRS", null, "RESYNC_PAIRS", null, null, null, null, 
				"lanvivan.sn2.controller.wizard.replication.remote.resynctcpairs.SJctrResyncTCPairsAuthorize", "lanvivan.sn2.controller.wizard.replication.remote.resynctcpairs.SJctrItemSelectListenerResyncPairs",
				"ACT_RC_RESYNCPAIRS", 1, null, null},
			{null, null, "ACT_VIEW_PAIR_SYNC_RATE", null, "VIEW_PAIR_SYNC_RATE", null, null, null, null, 
				"lanvivan.sn2.controller.wizard.replication.remote.viewpairsyncrate.SJctrViewPairSyncRateAuthorize", "lanvivan.sn2.controller.wizard.replication.remote.viewpairsyncrate.SJctrItemSelectListenerViewTcUrPairSyncRate",
				"ACT_VIEW_PAIR_SYNC_RATE", 1, null, null},
			{null, null, "ACT_RC_PAIRPROPERTIES", null, "VIEW_PAIR_PROPERTIES", null, null, null, null, 
				"lanvivan.sn2.controller.wizard.replication.remote.viewpairprops.SJctrViewPairPropsAuthorize", "lanvivan.sn2.controller.wizard.replication.remote.viewpairprops.SJctrItemSelectListenerViewPairProps",
				"ACT_RC_PAIRPROPERTIES", 1, null, null},
			{null, null, "ACT_VIEW_REMOTE_CONN_PROPS", null, "VIEW_REMOTE_CONN_PROPS", null, null, null, null, 
				"lanvivan.sn2.controller.wizard.replication.remote.viewremoteconnprops.SJctrViewRemoteConnPropsAuthorize", "lanvivan.sn2.controller.wizard.replication.remote.viewremoteconnprops.SJctrItemSelectListenerViewRemoteConnProps",
				"ACT_VIEW_REMOTE_CONN_PROPS", 2, null, null},
			{null, null, "ACT_EDIT_PAIR_OPTION", null, "EDIT_PAIR_OPTION", null, null, null, null, 
				"lanvivan.sn2.controller.wizard.replication.remote.edittcpairopts.SJctrEditTcPairOptionsAuthorize", "lanvivan.sn2.controller.wizard.replication.remote.edittcpairopts.SJctrItemSelectListenerEditPairOptions",
				"ACT_EDIT_PAIR_OPTION", 1, null, null},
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
		// The superclass setup runs before the rows are added, so any nodes it prepares exist
		// before the nodes built from this table.
		super.initLogicalNode();

		// アクションメニューデータからノードデータを生成し、追加します。
		for (Object[] data : menuData) {
			// The whole row is handed over unchanged, so each row must keep the column order and
			// width that SJctrMenuNodeData.createMenuNodeData expects; a new action means adding
			// one more row in the same layout.
			SJctrMenuNodeData menuNodeData = SJctrMenuNodeData
					.createMenuNodeData(data);
			// Rows are registered in array order, from create pair through export.
			addNodeData(menuNodeData);
		}
	}

	/**
	 * This relies on the node data registered in initLogicalNode, so it only has items to add
	 * after that hook has run.
	 */
	@Override
	public void initNode() {
		super.initNode();

		// 論理ノードから表示ノード(アクションメニュー)を生成、取得します。
		for (SJctrNodeData nodeData : getLogicalPathToNodeDataMap().values()) {
			// One display item is added per map value, so the menu order follows the map's value
			// iteration order rather than the row order of menuData.
			addItem(nodeData);
		}
	}

}
