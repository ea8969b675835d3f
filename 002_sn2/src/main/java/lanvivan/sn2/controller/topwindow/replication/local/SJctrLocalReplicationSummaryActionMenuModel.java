package lanvivan.sn2.controller.topwindow.replication.local;

import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;

/**
 * データ管理クラスファイル。<br>
 *   「ローカルレプリケーション集約情報」画面のアクションメニュー構成データ管理クラス。<br>
 */
public class SJctrLocalReplicationSummaryActionMenuModel extends SJctrActionMenuModel {

	/**
	 * 表示用メニュー構成データ配列<br>
	 */
	private static final Object menuData[][] = {
		{ null,  null,  "ACT_INITIALIZELOCALREPLICAPAIRS",  null,  "INITIALIZE_LOCAL_REPLICA_PAIRS",  null,  null,  null,  null,  "lanvivan.sn2.controller.wizard.replication.local.initializelocalreplicapairs.SJctrInitializeLocalReplicaPairsAuthorize",  "lanvivan.sn2.controller.wizard.replication.local.initializelocalreplicapairs.SJctrItemSelectListenerInitializeLocalReplicaPairs",  "ACT_INITIALIZELOCALREPLICAPAIRS",  0,  null },
	};

	/**
	 * 論理ツリー設定<br>
	 */
	protected void initLogicalNode() {
		// 親クラス実行
		super.initLogicalNode();

		// アクションメニューデータを格納
		for (Object[] data : menuData) {
			// メニューノードデータを生成
			SJctrMenuNodeData nodeData = SJctrMenuNodeData.createMenuNodeData(data);
			// アクションメニューデータを追加
			addNodeData(nodeData);
		}
	}

	/**
	 * ツリーノードの構築を行う。<br>
	 */
	public void initNode() {
		// ベースクラスの実行
		super.initNode();

		// リスト読み込み
		for (SJctrNodeData nodeData : getLogicalPathToNodeDataMap().values()) {
			// アイテム追加
			addItem(nodeData);
		}
	}
}
