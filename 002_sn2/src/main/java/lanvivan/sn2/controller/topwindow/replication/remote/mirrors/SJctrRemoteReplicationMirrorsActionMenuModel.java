/*
 * Builds the right-click action menu for the remote replication mirror table from a fixed table of
 * rows. menuData holds one row per menu entry. initLogicalNode turns each row into a
 * SJctrMenuNodeData and stores it as a node. initNode then lists every stored node as a menu item,
 * so it only sees these entries once initLogicalNode has filled the node map. The base class
 * SJctrActionMenuModel decides when the two methods run.
 */
package lanvivan.sn2.controller.topwindow.replication.remote.mirrors;

import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;

/**
 * リモートレプリケーション　ミラー　アクションメニュー
 *
 */
public class SJctrRemoteReplicationMirrorsActionMenuModel extends SJctrActionMenuModel {

	/**
	 * Each row has 15 slots, all read by SJctrMenuNodeData.createMenuNodeData. Slot 2 is the ACT_
	 * name key and slot 4 the same key without the prefix. Slots 9 and 10 name an Authorize class
	 * and an ItemSelectListener class by fully qualified name, slot 11 is the action ID and slot
	 * 12 an integer. Because classes are named as strings, a renamed or moved class shows up only
	 * at run time. In the Export row the action ID is ACT_EXPORT while the name key is
	 * ACT_AC1_EXPORT, so the two need not match. Slot 12 is 0 for Create UR Pair and Export, 2 for
	 * View Remote Conn Props and 1 for the others.
	 */
	static private final Object[][] menuData = {

		// ■README
		//  GUIに表示される順に記述すること
		//  名称      : 文字列キー
		//  ,画像[16]      : null可
		//  ,ActionID      : GUIに処理を差し渡すときの処理フラグ
		//  ,enable/disable: 有効な画像
		//  ,画像          : null可
		//  ,名称          : null可
		//  ,enable/disable: offだと選択自体ができなくなる
		//  ,選択不能理由  : 選択不能のときのnoticeのガイド文言
		//  ,階層          : null
		//  ,選択不能ValidatorPath  : null可
		//  ,選択不能Validator      : null可
		// Object[]{null,null,"StringKey",null,"StringKey",null,null,null,null,"Authority_Path","Validator_Path","ActionID",0,null, null},


		// ■SplitMirror
		{null, null, "ACT_SPLIT_MIRROR", 
				null, "SPLIT_MIRROR",
			    null, null,
			    null, null,
			    "lanvivan.sn2.controller.wizard.replication.remote.splitmirrors.SJctrSplitMirrorsAuthorize",
			    "lanvivan.sn2.controller.wizard.replication.remote.splitmirrors.SJctrItemSelectListenerSplitMirrors",
			    "ACT_SPLIT_MIRROR", 1, null, null },

		// ■ResyncMirror
		{null, null, "ACT_RESYNC_MIRROR", 
				null, "RESYNC_MIRROR",
			    null, null,
			    null, null,
			    "lanvivan.sn2.controller.wizard.replication.remote.resyncmirrors.SJctrResyncMirrorsAuthorize",
			    "lanvivan.sn2.controller.wizard.replication.remote.resyncmirrors.SJctrItemSelectListenerResyncMirrors",
			    "ACT_RESYNC_MIRROR", 1, null, null },

		// ■Create UR Pairs
		{null, null, "ACT_CREATE_UR_PAIR", 
			 null, "CREATE_UR_PAIR",
			 null, null,
			 null, null,
			 "lanvivan.sn2.controller.wizard.replication.remote.createpairs.SJctrCreateURPairsAuthorize",
			 "lanvivan.sn2.controller.wizard.replication.remote.createpairs.SJctrItemSelectListenerCreateURPairs",
			 "ACT_CREATE_UR_PAIR", 0, null, null },

		// ■EditMirrorOption
		{null, null, "ACT_EDIT_MIRROR_OPTION", 
				null, "EDIT_MIRROR_OPTION",
			    null, null,
			    null, null,
			    "lanvivan.sn2.controller.wizard.replication.remote.editmirroropts.SJctrEditMirrorOptionsAuthorize",
			    "lanvivan.sn2.controller.wizard.replication.remote.editmirroropts.SJctrItemSelectListenerEditMirrorOptions",
			    "ACT_EDIT_MIRROR_OPTION", 1, null, null },

		// ■ViewRemoteConnProps
		{null, null, "ACT_VIEW_REMOTE_CONN_PROPS", 
				null, "VIEW_REMOTE_CONN_PROPS",
			    null, null,
			    null, null,
			    "lanvivan.sn2.controller.wizard.replication.remote.viewremoteconnprops.SJctrViewRemoteConnPropsAuthorize",
			    "lanvivan.sn2.controller.wizard.replication.remote.viewremoteconnprops.SJctrItemSelectListenerViewRemoteConnProps",
			    "ACT_VIEW_REMOTE_CONN_PROPS", 2, null, null },

		// ■DeleteMirror
		{null, null, "ACT_DELETE_MIRROR", 
				null, "DELETE_MIRROR",
			    null, null,
			    null, null,
			    "lanvivan.sn2.controller.wizard.replication.remote.deletemirrors.SJctrDeleteMirrorsAuthorize",
			    "lanvivan.sn2.controller.wizard.replication.remote.deletemirrors.SJctrItemSelectListenerDeleteMirrors",
			    "ACT_DELETE_MIRROR", 1, null, null },

		// ■AssignRcmdDevs
		{null, null, "ACT_ASSIGN_RCMD_DEVS", 
				null, "ASSIGN_RCMD_DEVS",
			    null, null,
			    null, null,
			    "lanvivan.sn2.controller.wizard.replication.remote.assignrcmddevs.SJctrAssignRcmdDevsAuthorize",
			    "lanvivan.sn2.controller.wizard.replication.remote.assignrcmddevs.SJctrItemSelectListenerAssignRcmdDevs",
			    "ACT_ASSIGN_RCMD_DEVS", 1, null, null },

		// ■ReleaseRcmdDevs
		{null, null, "ACT_RELEASE_RCMD_DEV", 
				null, "RELEASE_RCMD_DEV",
			    null, null,
			    null, null,
			    "lanvivan.sn2.controller.wizard.replication.remote.releasercmddevs.SJctrReleaseRcmdDevsAuthorize",
			    "lanvivan.sn2.controller.wizard.replication.remote.releasercmddevs.SJctrItemSelectListenerReleaseRcmdDevs",
			    "ACT_RELEASE_RCMD_DEV", 1, null, null },

		// ■Export
		{ null, null, "ACT_AC1_EXPORT",
			null, "AC1_EXPORT",
		    null, null,
		    null, null,
		    "lanvivan.sn2.controller.topwindow.base.authorize.SJctrExportAuthorize",
		    "lanvivan.sn2.controller.wizard.replication.com.SJctrItemSelectListenerExport",
		    "ACT_EXPORT", 0, null, null },
		};

	/**
	 * Fills the node map that initNode later reads; adding a menu entry means adding a row to
	 * menuData, not changing this method.
	 */
	@Override
	protected void initLogicalNode() {
		// The base setup runs before any rows are added, so the rows are added to whatever state
		// it prepares.
		super.initLogicalNode();

		// データの作成＆データツリーへの設定
		for (Object[] data : menuData) {

			// 依存関係を解消したものを生成
			SJctrMenuNodeData nodeData = SJctrMenuNodeData.createMenuNodeData(data);

			// 保存
			addNodeData(nodeData);
		}
	}

	/**
	 * Exposes the stored nodes as list items; an entry missing from menuData never reaches this
	 * list.
	 */
	@Override
	public void initNode() {
		// The base list setup runs first, and the items below are added after it.
		super.initNode();

		// Walks the map values in the map's own iteration order; the README asks for menuData rows
		// in display order, but this loop does not reorder them.
		for( SJctrNodeData nodeData : getLogicalPathToNodeDataMap().values() ) {

			// リストに登録
			addItem(nodeData);
		}
	}
	
}
