/*
 * Builds the action menu of the local replication pairs screen from a static table of eight rows,
 * one per action key: create, split, resync, sync rate, properties, suspend, delete and export.
 * Each row is a fifteen-slot Object array. Its filled slots hold the action key twice, a second
 * key string, the class name of an authorize class, the class name of an item-select listener, and
 * an int that is 0 for the create and export rows and 1 for the rest. initLogicalNode turns every
 * row into a menu node and registers it. initNode then adds each node in the logical-path map as a
 * menu item, so the items shown depend on what was registered before initNode runs.
 */
package lanvivan.sn2.controller.topwindow.replication.local.pairs;

import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.controller.wizard.replication.local.splitpairs.SJctrItemSelectListenerSplitPairs;

/**
 * ローカルレプリケーションのペア画面用アクションメニューを格納するモデルクラスです。
 * <br><br>
 * 各メニューについて、以下の情報を保持します。
 * <ol>
 * <li>メニューの権限判定クラス</li>
 * <li>メニュー選択時のイベントリスナークラス</li>
 * </ol>
 */
public class SJctrLocalReplicationPairsActionMenuModel extends SJctrActionMenuModel {

	/**
	 * メニュー定義データです。
	 * <br><br>
	 * 1行が1つのアクションメニュー項目に対応し、SJctrMenuNodeData.createMenuNodeDataでノードデータに変換されます。
	 */
	private final static Object[][] menuData = {
		/////////////////////////////////////////////////////////////////////////////////////////////////
		//                                      ペア作成                                               //
		/////////////////////////////////////////////////////////////////////////////////////////////////
		{ null,
			null,
			"ACT_CREATEPAIRS",
			null,
			"CREATE_SI_PAIR",
			null,
			null,
			null,
			null,
			"lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairsAuthorize",
			"lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrItemSelectListenerCreatePairs",
			"ACT_CREATEPAIRS",
			0,
			null,
			null
		},
		/////////////////////////////////////////////////////////////////////////////////////////////////
		//                                      ペア分離                                               //
		/////////////////////////////////////////////////////////////////////////////////////////////////
		{ null,
			null,
			"ACT_SPLITPAIRS",
			null,
			"SPLIT_PAIR",
			null,
			null,
			null,
			null,
			"lanvivan.sn2.controller.wizard.replication.local.splitpairs.SJctrSplitPairsAuthorizeDependOnSiDisp",
			SJctrItemSelectListenerSplitPairs.class.getName(),
			"ACT_SPLITPAIRS",
			1,
			null,
			null
		},
		/////////////////////////////////////////////////////////////////////////////////////////////////
		//                                      ペア再同期                                             //
		/////////////////////////////////////////////////////////////////////////////////////////////////
		{ null,
			null,
			"ACT_RESYNCPAIRS",
			null,
			"RESYNC_PAIRS",
			null,
			null,
			null,
			null,
			"lanvivan.sn2.controller.wizard.replication.local.resyncpairs.SJctrResyncPairsAuthorizeDependOnSiDisp",
			"lanvivan.sn2.controller.wizard.replication.local.resyncpairs.SJctrItemSelectListenerResyncPairs",
			"ACT_RESYNCPAIRS",
			1,
			null,
			null
		},
		////////////////////////////////////////////////////////////////////////////////////////////////
		//                                      同期率表示                                             //
		////////////////////////////////////////////////////////////////////////////////////////////////
		{ null,
			null,
			"ACT_SYNCHRORATE",
			null,
			"VIEW_PAIR_SYNC_RATE",
			null,
			null,
			null,
			null,
			"lanvivan.sn2.controller.wizard.replication.local.viewpairsyncrate.SJctrViewPairSyncRateDialogAuthorize",
			"lanvivan.sn2.controller.wizard.replication.local.viewpairsyncrate.SJctrItemSelectListenerViewPairSyncRate",
			"ACT_SYNCHRORATE",
			1,
			null,
			null
		},
		//////////////////////////////////////////////////////////////////////////////////////////////////////
		//                                          ペア詳細表示                                            //
		//////////////////////////////////////////////////////////////////////////////////////////////////////
		{ null,
			null,
			"ACT_PAIRPROPERTIES",
			null,
			"VIEW_PAIR_PROPERTIES",
			null,
			null,
			null,
			null,
			"lanvivan.sn2.controller.wizard.replication.local.viewpairproperties.SJctrViewPairPropertiesAuthorize",
			"lanvivan.sn2.controller.wizard.replication.local.viewpairproperties.SJctrItemSelectListenerViewPairProperties",
			"ACT_PAIRPROPERTIES",
			1,
			null,
			null
		},
		//////////////////////////////////////////////////////////////////////////////////////////////////////
		//                                        ペア休止                                                  //
		//////////////////////////////////////////////////////////////////////////////////////////////////////
		{ null,
			null,
			"ACT_SUSPENDPAIRS",
			null,
			"SUSPEND_PAIRS",
			null,
			null,
			null,
			null,
			"lanvivan.sn2.controller.wizard.replication.local.suspendpairs.SJctrSuspendPairsAuthorize",
			"lanvivan.sn2.controller.wizard.replication.local.suspendpairs.SJctrItemSelectListenerSuspendPairs",
			"ACT_SUSPENDPAIRS",
			1,
			null,
			null
		},
		//////////////////////////////////////////////////////////////////////////////////////////////////////
		//                                        ペア削除                                                  //
		//////////////////////////////////////////////////////////////////////////////////////////////////////
		{ null,
			null,
			"ACT_DELETEPAIRS",
			null,
			"DELETE_PAIR",
			null,
			null,
			null,
			null,
			"lanvivan.sn2.controller.wizard.replication.local.deletepairs.SJctrDeletePairsAuthorize",
			"lanvivan.sn2.controller.wizard.replication.local.deletepairs.SJctrItemSelectListenerDeletePairs",
			"ACT_DELETEPAIRS",
			1,
			null,
			null
		},
		//////////////////////////////////////////////////////////////////////////////////////////////////////
		//                                          エクスポート                                            //
		//////////////////////////////////////////////////////////////////////////////////////////////////////
		{ null,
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
	/**
	 * メニュー定義データからメニューノードオブジェクトを生成し、論理ノードとして登録するメソッドです。
	 */
	@Override
	protected void initLogicalNode() {
		// The base-class logical node setup runs first, so this screen's rows are registered after
		// anything the parent class registers.
		super.initLogicalNode();
		//メニューノードオブジェクトの生成ループ
		for (Object[] data : menuData) {
			// createMenuNodeData receives the whole row, and the slots are positional, so adding
			// or dropping an element in one row shifts every value after it. Most authorize and
			// listener classes are given as string literals, which the compiler does not check.
			// The split row instead uses SJctrItemSelectListenerSplitPairs.class.getName(), which
			// yields the same fully qualified name but stops compiling if that class is renamed or
			// moved.
			SJctrMenuNodeData nodeData = SJctrMenuNodeData.createMenuNodeData(data);
			// Each row produces exactly one node, registered in table order.
			addNodeData(nodeData);
		}
	}
	/**
	 * 登録済みの論理ノードオブジェクトをメニュー項目として追加するメソッドです。
	 */
	@Override
	public void initNode() {
		// The parent setup runs first. After that, every node held by getLogicalPathToNodeDataMap
		// at this moment becomes an item, and nodes registered later are not added. Item order
		// follows the map's values() iteration order, which need not match the row order of
		// menuData unless the map keeps insertion order.
		super.initNode();
		//ロジカルノードハッシュマップから論理ノードオブジェクトを取り出すループ
		for (SJctrNodeData nodeData : getLogicalPathToNodeDataMap().values()) {
			//それぞれの論理ノードオブジェクトをメニュー項目として追加
			addItem(nodeData);
		}
	}
}
