/*
 * Defines the operation menu for the HA-CTGs view as a static table of four rows. initLogicalNode
 * turns each row into a menu node with SJctrMenuNodeData.createMenuNodeData and registers it
 * through addNodeData. initNode then adds every node it finds in getLogicalPathToNodeDataMap as a
 * menu item. The menuData rows therefore appear as items only if their nodes are already in that
 * map when initNode runs.
 */
package lanvivan.sn2.controller.topwindow.replication.remote.hactgs;

import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;

/**
 * GAD-CTGsの操作メニューモデルを表します。
 */
public class SJctrHaCtgsActionMenuModel extends SJctrActionMenuModel
{
	/* ---------------
	 * メニューデータ
	 * --------------- */
	/** Menu data（メニューデータ） */
	private static final Object[][] menuData = new Object[][]
	{
		{ null, null, "ACT_RC_SUSPEND_CTGS",    null, "SUSPEND_CTG"                 ,null,null,null,null,"lanvivan.sn2.controller.wizard.replication.remote.suspendhactgs.SJctrSuspendHaCtgsAuthorize"                 , "lanvivan.sn2.controller.wizard.replication.remote.suspendhactgs.SJctrItemSelectListenerSuspendHaCtgs"    , "ACT_RC_SUSPEND_CTGS", 1, null, null },
		{ null, null, "ACT_RC_RESYNC_CTGS",     null, "RESYNC_CTG"                  ,null,null,null,null,"lanvivan.sn2.controller.wizard.replication.remote.resynchactgs.SJctrResyncHaCtgsAuthorize"                 , "lanvivan.sn2.controller.wizard.replication.remote.resynchactgs.SJctrItemSelectListenerResyncHactgs"    , "ACT_RC_RESYNC_CTGS" , 1, null, null },
		{ null, null, "ACT_CREATE_HA_PAIR",     null, "CREATE_HA_PAIRS"         ,null,null,null,null,"lanvivan.sn2.controller.wizard.replication.remote.createpairs.ha.SJctrCreateHaPairsAuthorize"                 , "lanvivan.sn2.controller.wizard.replication.remote.createpairs.ha.SJctrItemSelectListenerCreateHaPairs"    , "ACT_CREATE_HA_PAIR", 0, null, null },
		{ null, null, "ACT_AC1_EXPORT",    null, "AC1_EXPORT"              ,null,null,null,null,"lanvivan.sn2.controller.topwindow.base.authorize.SJctrExportAuthorize"        , "lanvivan.sn2.controller.wizard.replication.com.SJctrItemSelectListenerExport"  , "ACT_EXPORT", 0, null, null },

	};


	/* ****************************************************
	 * Constructor&Initialize
	 * **************************************************** */

	/**
	 * インスタンスを生成します。
	 */
	public SJctrHaCtgsActionMenuModel()
	{
		super();
	}


	/**
	 * 操作メニューを設定します。
	 */
	protected void initLogicalNode()
	{
		super.initLogicalNode();

		// Each row is a positional argument array for createMenuNodeData. It holds key strings,
		// the authorize class and item-select listener class as fully qualified name strings, and
		// an int (1 for the suspend and resync rows, 0 for create-pair and export). Its layout
		// must match what createMenuNodeData expects, and rows are added in array order.
		for (Object[] args : SJctrHaCtgsActionMenuModel.menuData)
		{
			SJctrMenuNodeData nodeData = SJctrMenuNodeData.createMenuNodeData(args);
			this.addNodeData(nodeData);
		}
	}

	public void initNode()
	{
		super.initNode();
		// Every entry in the map becomes an item, taken in that map's own iteration order, which
		// need not match the menuData order.
		for (SJctrNodeData nodeData : this.getLogicalPathToNodeDataMap().values())
		{
			this.addItem(nodeData);
		}
	}

}
