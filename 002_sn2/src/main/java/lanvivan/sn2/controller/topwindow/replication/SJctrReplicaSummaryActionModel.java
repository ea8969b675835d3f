/*
 * Builds the replication tab's action menu from the static menuData table. initLogicalNode turns
 * each row into a menu node and registers it, and initNode then adds every node held in the
 * logical-path map at that moment as a menu item. A row whose slot 2 holds a single key, such as
 * "VIEWHISTORIES", is a first-level entry. A row whose key reads "PARENT\tACTION" sits under that
 * parent and names an authorize class, an item-select listener class and an action ID.
 */
package lanvivan.sn2.controller.topwindow.replication;

import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;

/**
 * Every row has fifteen slots, with only slots 2, 4 and 9 to 14 ever set. In each second-level row
 * the text after the tab equals the action ID in slot 11, and only the SCP_TIME row fills slot 14,
 * with {"HIDE_HM"}. Class names are plain strings, so the compiler does not check them.
 */
public class SJctrReplicaSummaryActionModel extends SJctrActionMenuModel
{
	/** メニュー定義 */
	private static final Object[][] menuData =
	{
			//メニュー第一階層  
			{
				null,
				null,
				"VIEWHISTORIES", 
				null,
				"VIEW_HISTORIES", 
				null, 
				null,
				null,
				null,
				null,
				null,
				null,
				null,
				null,
				null
				},

				//2階層
			    {
			        null, 
			        null,
			        "VIEWHISTORIES\tACT_VIEWHISTORIES",
			        null, 
			        "LOCAL_REPLICATION", 
			        null, 
			        null,
			        null,
			        null, 
			        "lanvivan.sn2.controller.wizard.replication.viewhistories.SJctrViewHistoriesAuthorize",
			        "lanvivan.sn2.controller.wizard.replication.viewhistories.SJctrItemSelectListenerViewHistories",
			  			"ACT_VIEWHISTORIES",
			        0,
			        null,
			        null
			   }, 

			 //2階層
			  {
			        null, 
			       null,
		
			       "VIEWHISTORIES\tACT_RC_VIEWHISTORIES", 
			       null, 
			       "REMOTE_REPLICATION", 
			       null, 
			       null,
			      null,
			      null, 
			      "lanvivan.sn2.controller.wizard.replication.viewhistories.SJctrViewHistoriesAuthorize",
			      "lanvivan.sn2.controller.wizard.replication.viewhistories.remote.SJctrItemSelectListenerRemoteHistories",
					  "ACT_RC_VIEWHISTORIES",
			      0,
			      null,
			      null
			    }, 
			    
				//メニュー第一階層
				{
		       null, 
		       null,
		       "EDITOPTIONS", 
		       null, 
		       "EDIT_OPTIONS", 
		       null, 
		       null,
		       null,
		       null, 
		       null, 
		       null,
		       null,
		       null,
		       null,
		       null
				},
				
				//2階層
				 {
		       null, 
		      null,
		      "EDITOPTIONS\tACT_EDIT_LREPLICAOPTIONS", 
		      null, 
		      "LOCAL_REPLICATION", 
		      null, 
		      null,
		      null,
		      null, 
		      "lanvivan.sn2.controller.wizard.replication.local.editlocalreplicaopt.SJctrEditLocalReplicaOptAuthorize",
		      "lanvivan.sn2.controller.wizard.replication.local.editlocalreplicaopt.SJctrItemSelectListenerEditLocalReplicaOpt",
		      "ACT_EDIT_LREPLICAOPTIONS",
		      0,
		      null,
		      null
		   }, 
			  {
			        null, 
			       null,
		
			       "EDITOPTIONS\tACT_EDIT_REMOTE_REPLICA_OPT", 
			       null, 
			       "REMOTE_REPLICATION", 
			       null, 
			       null,
			      null,
			      null, 
			      "lanvivan.sn2.controller.wizard.replication.remote.editremotereplicaopts.SJctrEditRemoteReplicaOptsAuthorize",
			      "lanvivan.sn2.controller.wizard.replication.remote.editremotereplicaopts.SJctrItemSelectListenerEditRemoteReplicaOpts",
					  "ACT_EDIT_REMOTE_REPLICA_OPT",
			      0,
			      null,
			      null
			    }, 
			    
			    {null, null, "EDITOPTIONS\tACT_EDIT_REMOTE_REPLICA_FCSW", null, "EDIT_REMOTE_REPLICA_FCSW", null, null, null, null,
			      "lanvivan.sn2.controller.wizard.replication.remote.editremotefuncswitch.SJctrEditRemoteFuncSwichAuthorize",
			      "lanvivan.sn2.controller.wizard.replication.remote.editremotefuncswitch.SJctrItemSelectListenerEditRemoteFuncSwitch",
			      "ACT_EDIT_REMOTE_REPLICA_FCSW", 0, null, null},

			    {
			        null, 
			       null,
		
			       "EDITOPTIONS\tACT_EDITOPT_SCPTIME", 
			       null, 
			       "SCP_TIME", 
			       null, 
			       null,
			      null,
			      null, 
			      "lanvivan.sn2.controller.wizard.replication.local.editscptime.SJctrEditSCPTimeAuthorize",
			      "lanvivan.sn2.controller.wizard.replication.local.editscptime.SJctrItemSelectListenerEditSCPTime",
					  "ACT_EDITOPT_SCPTIME",
			      0,
			      null,
			      new String[] { "HIDE_HM" }
					
			   }, 		 
	};

	/** メニュー定義から論理ノードを登録する。 */
	@Override
	protected void initLogicalNode()
	{
		// Runs the base registration before the rows below are added.
		super.initLogicalNode();

        // Walks the rows in table order, so each first-level row comes before the rows that name
        // it as parent.
        for (Object[] data : menuData) {
        	// Converts one fifteen-slot row into node data.
        	SJctrMenuNodeData nodeData = SJctrMenuNodeData.createMenuNodeData(data);

            addNodeData(nodeData);
        }
    }
	
	/** ツリーを初期化する。 */
	@Override
	public void initNode() 
	{
		// Lets the base class set up the tree before the items below are added.
		super.initNode();

		// Iterates the values of the logical-path map, so item order follows that map rather than
		// the order of menuData.
		for (SJctrNodeData node : getLogicalPathToNodeDataMap()
				.values()) {
			addItem(node);
		}
	}

}
