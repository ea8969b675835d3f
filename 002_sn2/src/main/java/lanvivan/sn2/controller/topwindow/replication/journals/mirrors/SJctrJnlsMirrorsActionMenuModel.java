/*
 * Defines an action menu as a static table of rows. initLogicalNode turns each row into a menu
 * node through SJctrMenuNodeData.createMenuNodeData and registers it. initNode then adds a menu
 * item for every node in the logical-path map.
 */
package lanvivan.sn2.controller.topwindow.replication.journals.mirrors;

import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;

public class SJctrJnlsMirrorsActionMenuModel extends SJctrActionMenuModel{

	/**
	 * Each row is one menu entry read by position in createMenuNodeData, so column positions
	 * matter. A row holds an action string third, another string fifth, the fully qualified names
	 * of an authorize class and an item-select listener class, a key string, an integer of 0, 1 or
	 * 2, and nulls elsewhere. The class names are plain strings, so the compiler does not check
	 * them, and a misspelt name shows only when the string is used.
	 */
	private static final Object[][] menuData = {
		{
			null,
			null,
			"ACT_SPLIT_MIRROR",
			null,
			"SPLIT_MIRROR",
			null,
			null,
			null,
			null,
			"lanvivan.sn2.controller.wizard.replication.remote.splitmirrors.SJctrSplitMirrorsAuthorize",
			"lanvivan.sn2.controller.wizard.replication.remote.splitmirrors." +
																	"SJctrItemSelectListenerSplitMirrors",
			"ACT_SPLIT_MIRROR",
			1,
			null,
			null
		},
		{
			null,
			null,
			"ACT_RESYNC_MIRROR",
			null,
			"RESYNC_MIRROR",
			null,
			null,
			null,
			null,
			"lanvivan.sn2.controller.wizard.replication.remote.resyncmirrors.SJctrResyncMirrorsAuthorize",
			"lanvivan.sn2.controller.wizard.replication.remote.resyncmirrors." +
																	"SJctrItemSelectListenerResyncMirrors",
			"ACT_RESYNC_MIRROR",
			1,
			null,
			null
		},
		{
			null,
			null,
			"ACT_CREATE_UR_PAIR",
			null,
			"CREATE_UR_PAIR",
			null,
			null,
			null,
			null,
			"lanvivan.sn2.controller.wizard.replication.remote.createpairs.SJctrCreateURPairsAuthorize",
			"lanvivan.sn2.controller.wizard.replication.remote.createpairs." +
																	"SJctrItemSelectListenerCreateURPairs",
			"ACT_CREATE_UR_PAIR",
			0,
			null,
			null
		},
		{
			null,
			null,
			"ACT_EDIT_MIRROR_OPTION",
			null,
			"EDIT_MIRROR_OPTION",
			null,
			null,
			null,
			null,
			"lanvivan.sn2.controller.wizard.replication.remote.editmirroropts.SJctrEditMirrorOptionsAuthorize",
			"lanvivan.sn2.controller.wizard.replication.remote.editmirroropts." +
																"SJctrItemSelectListenerEditMirrorOptions",
			"ACT_EDIT_MIRROR_OPTION",
			1,
			null,
			null
		},
		{
			null,
			null,
			"ACT_VIEW_REMOTE_CONN_PROPS",
			null,
			"VIEW_REMOTE_CONN_PROPS",
			null,
			null,
			null,
			null,
			"lanvivan.sn2.controller.wizard.replication.remote.viewremoteconnprops.SJctrViewRemoteConnPropsAuthorize",
			"lanvivan.sn2.controller.wizard.replication.remote.viewremoteconnprops." +
																"SJctrItemSelectListenerViewRemoteConnProps",
			"ACT_VIEW_REMOTE_CONN_PROPS",
			2,
			null,
			null
		},
		{
			null,
			null,
			"ACT_DELETE_MIRROR",
			null,
			"DELETE_MIRROR",
			null,
			null,
			null,
			null,
			"lanvivan.sn2.controller.wizard.replication.remote.deletemirrors.SJctrDeleteMirrorsAuthorize",
			"lanvivan.sn2.controller.wizard.replication.remote.deletemirrors." +
																	"SJctrItemSelectListenerDeleteMirrors",
			"ACT_DELETE_MIRROR",
			1,
			null,
			null
		},
		{
			null,
			null,
			"ACT_ASSIGN_RCMD_DEVS",
			null,
			"ASSIGN_RCMD_DEVS",
			null,
			null,
			null,
			null,
			"lanvivan.sn2.controller.wizard.replication.remote.assignrcmddevs.SJctrAssignRcmdDevsAuthorize",
			"lanvivan.sn2.controller.wizard.replication.remote.assignrcmddevs." +
																"SJctrItemSelectListenerAssignRcmdDevs",
			"ACT_ASSIGN_RCMD_DEVS",
			1,
			null,
			null
		},
		{
			null,
			null,
			"ACT_RELEASE_RCMD_DEV",
			null,
			"RELEASE_RCMD_DEV",
			null,
			null,
			null,
			null,
			"lanvivan.sn2.controller.wizard.replication.remote.releasercmddevs." +
														"SJctrReleaseRcmdDevsAuthorize",
			"lanvivan.sn2.controller.wizard.replication.remote.releasercmddevs." +
														"SJctrItemSelectListenerReleaseRcmdDevs",
			"ACT_RELEASE_RCMD_DEV",
			1,
			null,
			null
		},
		{
			null,
			null,
			"ACT_AC1_EXPORT",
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
		},
	};

	@Override
	protected void initLogicalNode(){

		// The superclass's own logical nodes are set up first, and the rows are then registered in
		// array order.
		super.initLogicalNode();

		//Model全データ分
		SJctrMenuNodeData nodeData;
		for(Object[] data : menuData){
			nodeData = SJctrMenuNodeData.createMenuNodeData(data);
			//MenuNodeMapに追加
			addNodeData(nodeData);
		}
	}

	@Override
	public void initNode(){

		super.initNode();

		// An item is created for every node in the logical-path map, whatever added it, in that
		// map's iteration order. Menu rows appear only if initLogicalNode has registered them
		// before this runs.
		for(SJctrNodeData nodeData : getLogicalPathToNodeDataMap().values()){
			addItem(nodeData);
		}
	}
}
