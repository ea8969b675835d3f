/*
 * Builds the action menu for the local replication S/S pairs view from a fixed table of seven
 * rows: create, split, resync, view sync rate, view properties and delete pairs, plus export.
 * initLogicalNode turns each row into menu node data and registers it after the base class's own
 * nodes. initNode then walks the logical-path-to-node map and adds each node it finds as a menu
 * item. Each row names, by fully qualified class name, an authorization class and an item-select
 * listener beside its action id.
 */
package lanvivan.sn2.controller.topwindow.replication.local.sspairs;

import java.util.Iterator;

import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;

/**
 * ローカルレプリケーションのS/S Pairsアクションメニューの構成データを生成する。
 *
 */
public class SJctrLocalReplicationSsPairsActionMenuModel extends SJctrActionMenuModel{

	@Override
	protected void initLogicalNode() {
		super.initLogicalNode();

		// Base-class logical nodes are set up first, and then the seven rows of
		// LOCAL_REPLICATION_SSPAIRS_NODE are appended in the order they appear in the table.
		for( Object[] menuData : LOCAL_REPLICATION_SSPAIRS_NODE ){
			// Each row is passed whole to createMenuNodeData. In every row the third and twelfth
			// entries hold the same action id, and the tenth and eleventh hold class names as
			// strings, so renaming one of those classes means editing the string here as well.
			SJctrMenuNodeData ndata = SJctrMenuNodeData.createMenuNodeData( menuData );
			addNodeData( ndata );
		}
	}

	@Override
	public void initNode() {
		super.initNode();

		// Items are added from whatever node data the logical-path map holds after super.initNode
		// returns, in that map's value iteration order, which this class does not set.
		Iterator<SJctrNodeData> itr = getLogicalPathToNodeDataMap().values().iterator();
		while( itr.hasNext() ){
			SJctrNodeData ndata = itr.next();
			addItem( ndata );
		}
	}

	//ペア作成 ペア分離 ペア再同期 同期率表示 ペアプロパティ ペア削除 ﾚﾎﾟｰﾄ出力
	private static final Object[][] LOCAL_REPLICATION_SSPAIRS_NODE = {
		{ null, null, "ACT_CREATEPAIRS",  null, "CREATE_PAIR",             null, null, null, null, "lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairsAuthorize", "lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrItemSelectListenerCreatePairs",  "ACT_CREATEPAIRS", 0, null },
		{ null, null, "ACT_SPLITPAIRS",   null, "SPLIT_PAIR",              null, null, null, null, "lanvivan.sn2.controller.wizard.replication.local.splitpairs.SJctrSplitPairsAuthorizeDependOnSsDisp", "lanvivan.sn2.controller.wizard.replication.local.splitpairs.SJctrItemSelectListenerSplitPairs",   "ACT_SPLITPAIRS",  1, null },
		{ null, null, "ACT_RESYNCPAIRS",  null, "RESYNC_PAIRS",            null, null, null, null, "lanvivan.sn2.controller.wizard.replication.local.resyncpairs.SJctrResyncPairsAuthorizeDependOnSsDisp", "lanvivan.sn2.controller.wizard.replication.local.resyncpairs.SJctrItemSelectListenerResyncPairs",  "ACT_RESYNCPAIRS", 1, null },
		{ null, null, "ACT_SYNCHRORATE",  null, "VIEW_PAIR_SYNC_RATE",     null, null, null, null, "lanvivan.sn2.controller.wizard.replication.local.viewpairsyncrate.SJctrViewPairSyncRateDialogAuthorize", "lanvivan.sn2.controller.wizard.replication.local.viewpairsyncrate.SJctrItemSelectListenerViewPairSyncRate", "ACT_SYNCHRORATE",  1, null },
		{ null, null, "ACT_PAIRPROPERTIES",     null, "VIEW_PAIR_PROPERTIES",        null, null, null, null, "lanvivan.sn2.controller.wizard.replication.local.viewpairproperties.SJctrViewPairPropertiesAuthorize", "lanvivan.sn2.controller.wizard.replication.local.viewpairproperties.SJctrItemSelectListenerViewPairProperties", "ACT_PAIRPROPERTIES",     1, null },
		{ null, null, "ACT_DELETEPAIRS",  null, "DELETE_PAIR",             null, null, null, null, "lanvivan.sn2.controller.wizard.replication.local.deletepairs.SJctrDeletePairsAuthorize", "lanvivan.sn2.controller.wizard.replication.local.deletepairs.SJctrItemSelectListenerDeletePairs",  "ACT_DELETEPAIRS", 1, null },
		{ null, null, "ACT_EXPORT", null, "AC1_EXPORT", null, null, null, null, "lanvivan.sn2.controller.topwindow.base.authorize.SJctrExportAuthorize",  "lanvivan.sn2.controller.wizard.replication.com.SJctrItemSelectListenerExport", "ACT_EXPORT", 0, null },
	};

}
