package lanvivan.sn2.controller.topwindow.replication.journals.journalvols;

import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;

/**
 * UR ジャーナル ジャーナルボリューム画面のアクションメニュー
 *
 */
public class SJctrJnlsJnlVolsActionMenuModel extends SJctrActionMenuModel {
	/**
	 * アクションメニューの定義
	 */
	private static final Object[][] menuData = {
			{
					null, // 親NODE
					null, // NODE ID
					"ACT_ASSIGN_JNL_VOLUMES", // 表示名
					null, // パス 全体
					"ASSIGN_JNL_VOLUMES", // パス 個別
					null, // 関連チェックボックス
					null, // ボタン アイコン
					null, // ボタン ツールチップ
					null, // 操作開始ウィンドウ
					"lanvivan.sn2.controller.wizard.replication.remote.assignjournalvols.SJctrAssignJournalVolsAuthorize", // 権限チェックのクラスパス
					"lanvivan.sn2.controller.wizard.replication.remote.assignjournalvols.SJctrItemSelectListenerAssignJournalVols", // リスナーのクラスパス
					"ACT_ASSIGN_JNL_VOLUMES", // 実行アクションの種類
					0, // 処理モード
					null, // 未使用（アイコンと文字列の配置）
					null, // 未使用（STATUS_UNDEFINED）
			},
			{
					null, // 親NODE
					null, // NODE ID
					"ACT_AC1_EXPORT", // 表示名
					null, // パス 全体
					"AC1_EXPORT", // パス 個別
					null, // 関連チェックボックス
					null, // ボタン アイコン
					null, // ボタン ツールチップ
					null, // 操作開始ウィンドウ
					"lanvivan.sn2.controller.topwindow.base.authorize.SJctrExportAuthorize", // 権限チェックのクラスパス
					"lanvivan.sn2.controller.wizard.replication.com.SJctrItemSelectListenerExport", // リスナーのクラスパス
					"ACT_EXPORT", // 実行アクションの種類
					0, // 処理モード
					null, // 未使用（アイコンと文字列の配置）
					null, // 未使用（STATUS_UNDEFINED）
			},

	};

	/**
	 * Fills the logical node map from menuData, one node per row, after the parent's own nodes are
	 * registered; the rows must keep the column order shown, since each row is read as a whole.
	 */
	@Override
	protected void initLogicalNode() {
		// ==========================================================================
		// 論理ノードを登録する
		super.initLogicalNode();

		// Two rows, so the menu gets exactly two nodes: assign journal volumes and export.
		for (Object[] data : menuData) {
			SJctrMenuNodeData nodeData = SJctrMenuNodeData.createMenuNodeData(data);

			addNodeData(nodeData);
		}
	}

	/**
	 * Runs after initLogicalNode has filled the map; each registered logical node, including any
	 * added by the parent, becomes one menu item.
	 */
	@Override
	public void initNode() {

		// ==========================================================================
		// 登録された論理ノードから、アイテムを登録する
		super.initNode();

		// Items are added in the iteration order of the map's values, not necessarily in menuData
		// order.
		for (SJctrNodeData nodeData : getLogicalPathToNodeDataMap().values()) {
			addItem(nodeData);
		}
	}
}
