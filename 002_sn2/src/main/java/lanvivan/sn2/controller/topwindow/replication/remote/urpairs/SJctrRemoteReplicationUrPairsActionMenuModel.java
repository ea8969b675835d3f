/*
 * Supplies the action menu for the UR pair tab of remote replication from a fixed table of eleven
 * rows. Each row is a flat Object array holding string keys, an authorize class name and an
 * item-select listener class name, plus an int. initLogicalNode turns every row into menu node
 * data through SJctrMenuNodeData.createMenuNodeData and registers it. initNode then adds an item
 * for each node data held in the logical path map. The class names are plain strings, so the
 * compiler does not check that those classes exist in the named packages.
 */
package lanvivan.sn2.controller.topwindow.replication.remote.urpairs;

import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;

/**
 * リモートレプリケーションのURペアタブで表示する操作メニューのモデルです。
 */
public class SJctrRemoteReplicationUrPairsActionMenuModel extends SJctrActionMenuModel {

	/** アクションメニューデータ */
	//@formatter:off
	private static final Object[][] menuData =
		{
			{null, null, "ACT_CREATE_UR_PAIR", null, "CREATE_UR_PAIR", null, null, null, null,
				"lanvivan.sn2.controller.wizard.replication.remote.createpairs.SJctrCreateURPairsAuthorize", "lanvivan.sn2.controller.wizard.replication.remote.createpairs.SJctrItemSelectListenerCreateURPairs",
				"ACT_CREATE_UR_PAIR", 0, null, null},
			{null, null, "ACT_RC_SPLITPAIRS", null, "SPLIT_PAIR", null, null, null, null,
				"lanvivan.sn2.controller.wizard.replication.remote.splittcpairs.SJctrSplitPairsAuthorize", "lanvivan.sn2.controller.wizard.replication.remote.splittcpairs.SJctrItemSelectListenerSplitPairs",
				"ACT_RC_SPLITPAIRS", 1, null, null},
			{null, null, "ACT_RC_RESYNCPAIRS", null, "RESYNC_PAIRS", null, null, null, null,
				"lanvivan.sn2.controller.wizard.replication.remote.resyncurpairs.SJctrResyncURPairsAuthorize", "lanvivan.sn2.controller.wizard.replication.remote.resynctcpairs.SJctrItemSelectListenerResyncPairs",
				"ACT_RC_RESYNCPAIRS", 1, null, null},
			{null, null, "ACT_RC_SPLITMIRRORS", null, "SPLIT_MIRRORS", null, null, null, null,
				"lanvivan.sn2.controller.wizard.replication.remote.splitmirrors.SJctrSplitMirrorsAuthorize", "lanvivan.sn2.controller.wizard.replication.remote.splitmirrors.SJctrItemSelectListenerSplitMirrors",
				"ACT_RC_SPLITMIRRORS", 1, null, null},
			{null, null, "ACT_RC_RESYNCMIRRORS", null, "RESYNC_MIRRORS", null, null, null, null,
				"lanvivan.sn2.controller.wizard.replication.remote.resyncmirrors.SJctrResyncMirrorsAuthorize", "lanvivan.sn2.controller.wizard.replication.remote.resyncmirrors.SJctrItemSelectListenerResyncMirrors",
				"ACT_RC_RESYNCMIRRORS", 1, null, null},
			{null, null, "ACT_RC_PAIRPROPERTIES", null, "VIEW_PAIR_PROPERTIES", null, null, null, null,
				"lanvivan.sn2.controller.wizard.replication.remote.viewpairprops.SJctrViewPairPropsAuthorize", "lanvivan.sn2.controller.wizard.replication.remote.viewpairprops.SJctrItemSelectListenerViewPairProps",
				"ACT_RC_PAIRPROPERTIES", 1, null, null},
			{null, null, "ACT_VIEW_REMOTE_CONN_PROPS", null, "VIEW_REMOTE_CONN_PROPS", null, null, null, null,
				"lanvivan.sn2.controller.wizard.replication.remote.viewremoteconnprops.SJctrViewRemoteConnPropsAuthorize", "lanvivan.sn2.controller.wizard.replication.remote.viewremoteconnprops.SJctrItemSelectListenerViewRemoteConnProps",
				"ACT_VIEW_REMOTE_CONN_PROPS", 2, null, null},
			{null, null, "ACT_EDIT_PAIR_OPTION", null, "EDIT_PAIR_OPTION", null, null, null, null,
				"lanvivan.sn2.controller.wizard.replication.remote.editurpairopts.SJctrEditUrPairOptionsAuthorize", "lanvivan.sn2.controller.wizard.replication.remote.edittcpairopts.SJctrItemSelectListenerEditPairOptions",
				"ACT_EDIT_PAIR_OPTION", 1, null, null},
			{null, null, "ACT_RC_DELETEPAIRS", null, "DELETE_PAIR", null, null, null, null,
				"lanvivan.sn2.controller.wizard.replication.remote.deletetcpairs.SJctrDeletePairsAuthorize", "lanvivan.sn2.controller.wizard.replication.remote.deletetcpairs.SJctrItemSelectListenerDeletePairs",
				"ACT_RC_DELETEPAIRS", 1, null, null},
			{null, null, "ACT_RC_DELETEMIRRORS", null, "DELETE_MIRRORS", null, null, null, null,
				"lanvivan.sn2.controller.wizard.replication.remote.deletemirrors.SJctrDeleteMirrorsAuthorize", "lanvivan.sn2.controller.wizard.replication.remote.deletemirrors.SJctrItemSelectListenerDeleteMirrors",
				"ACT_RC_DELETEMIRRORS", 1, null, null},
			{null, null, "ACT_AC1_EXPORT", null, "AC1_EXPORT", null, null, null, null,
				"lanvivan.sn2.controller.topwindow.base.authorize.SJctrExportAuthorize", "lanvivan.sn2.controller.wizard.replication.com.SJctrItemSelectListenerExport",
				"ACT_EXPORT", 0, null, null},
		};
	//@formatter:on

	@Override
	protected void initLogicalNode() {
		// Superclass nodes are set up first; the rows of menuData are then added in array order,
		// one node per row.
		super.initLogicalNode();
		for (Object[] data : menuData) {
			// Each row is passed whole as one Object array, so the element positions are the
			// layout createMenuNodeData receives; all eleven rows have fifteen elements.
			SJctrMenuNodeData menuNodeData = SJctrMenuNodeData.createMenuNodeData(data);
			addNodeData(menuNodeData);
		}
	}

	@Override
	public void initNode() {
		// Only node data already in the logical path map at this call becomes an item, so the
		// menuData rows appear only if initLogicalNode has run before.
		super.initNode();
		// Iterates the map's values, so items follow the map's own iteration order, which need not
		// be the order of menuData.
		for (SJctrNodeData nodeData : getLogicalPathToNodeDataMap().values()) {
			addItem(nodeData);
		}
	}
}
