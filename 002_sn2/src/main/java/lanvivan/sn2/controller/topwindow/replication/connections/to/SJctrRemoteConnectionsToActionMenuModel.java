/*
 * Builds the action menu for the remote connections view from a fixed table of nine menu rows.
 * initLogicalNode turns each row of menuData into a SJctrMenuNodeData and registers it with
 * addNodeData. initNode then adds the nodes held in getLogicalPathToNodeDataMap as menu items.
 */
package lanvivan.sn2.controller.topwindow.replication.connections.to;

import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;

/**
 * Each menuData row is passed whole to createMenuNodeData, so element positions matter: index 2
 * holds the action ID and 9 and 10 hold the authorize and item-select listener class names. The
 * selection type, 0, 1 or 2 here, is at 12, and the last slot holds an optional String array,
 * HIDE_HM on the two SSID rows. The export row shows that the ID at 2 and the one at 11 need not
 * match. The class names are strings, so the compiler does not check them against renamed classes.
 */
public class SJctrRemoteConnectionsToActionMenuModel extends SJctrActionMenuModel {

    // The number after the action ID is the menu's selection type.
    private static final Object[][] menuData = {
		{null, null, "ACT_ADD_REMOTE_CONN", null, "ADD_REMOTE_CONN", null, null, null, null,
		"lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.SJctrAddRemoteConnectionAuthorize",
		"lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.SJctrItemSelectListenerAddRemoteConnection",
		"ACT_ADD_REMOTE_CONN", 0, null, null},
    	
		{null, null, "ACT_EDIT_REMOTE_CONN_OPTS", null, "EDIT_REMOTE_CONN_OPTS", null, null, null, null,
		"lanvivan.sn2.controller.wizard.replication.remote.editremoteconnopts.SJctrEditRemoteConnOptsAuthorize",
		"lanvivan.sn2.controller.wizard.replication.remote.editremoteconnopts.SJctrItemSelectListenerEditRemoteConnOpts",
		"ACT_EDIT_REMOTE_CONN_OPTS", 2, null, null},
		
		{null, null, "ACT_VIEW_REMOTE_CONN_PROPS", null, "VIEW_REMOTE_CONN_PROPS", null, null, null, null,
		"lanvivan.sn2.controller.wizard.replication.remote.viewremoteconnprops.SJctrViewRemoteConnPropsAuthorize",
		"lanvivan.sn2.controller.wizard.replication.remote.viewremoteconnprops.SJctrItemSelectListenerViewRemoteConnProps",
		"ACT_VIEW_REMOTE_CONN_PROPS", 2, null, null},
		
		{null, null, "ACT_ADD_REMOTE_PATHS", null, "ADD_REMOTE_PATHS", null, null, null, null,
		"lanvivan.sn2.controller.wizard.replication.remote.addremotepaths.SJctrAddRemotePathAuthorize",
		"lanvivan.sn2.controller.wizard.replication.remote.addremotepaths.SJctrItemSelectListenerAddRemotePath",
		"ACT_ADD_REMOTE_PATHS", 2, null, null},
		
		{null, null, "ACT_REMOVE_REMOTE_PATHS", null, "REMOVE_REMOTE_PATHS", null, null, null, null,
		"lanvivan.sn2.controller.wizard.replication.remote.removeremotepaths.SJctrRemoveRemotePathAuthorize",
		"lanvivan.sn2.controller.wizard.replication.remote.removeremotepaths.SJctrItemSelectListenerRemoveRemotePath",
		"ACT_REMOVE_REMOTE_PATHS", 2, null, null},
		
		{null, null, "ACT_ADD_SSIDS", null, "ADD_SSIDS", null, null, null, null,
		"lanvivan.sn2.controller.wizard.replication.remote.addssids.SJctrAddSsidsAuthorize",
		"lanvivan.sn2.controller.wizard.replication.remote.addssids.SJctrItemSelectListenerAddSsids",
		"ACT_ADD_SSIDS", 2, null, new String[] {"HIDE_HM"}},
		
		{null, null, "ACT_REMOVE_SSIDS", null, "REMOVE_SSIDS", null, null, null, null,
		"lanvivan.sn2.controller.wizard.replication.remote.removessids.SJctrRemoveSsidsAuthorize",
		"lanvivan.sn2.controller.wizard.replication.remote.removessids.SJctrItemSelectListenerRemoveSsids",
		"ACT_REMOVE_SSIDS", 2, null, new String[] {"HIDE_HM"}},
		
		{null, null, "ACT_REMOVE_REMOTE_CONN", null, "REMOVE_REMOTE_CONN", null, null, null, null,
		"lanvivan.sn2.controller.wizard.replication.remote.removeremoteconn.SJctrRemoveRemoteConnectionAuthorize",
		"lanvivan.sn2.controller.wizard.replication.remote.removeremoteconn.SJctrItemSelectListenerRemoveRemoteConnection",
		"ACT_REMOVE_REMOTE_CONN", 1, null, null},
		
		{null, null, "ACT_AC1_EXPORT", null, "AC1_EXPORT", null, null, null, null,
		"lanvivan.sn2.controller.topwindow.base.authorize.SJctrExportAuthorize",
		"lanvivan.sn2.controller.wizard.replication.com.SJctrItemSelectListenerExport",
		"ACT_EXPORT", 0, null, null},
    };
    
	@Override
	protected void initLogicalNode(){
		// The superclass's logical nodes are set up before the rows of menuData are added.
		super.initLogicalNode();
		// Rows become nodes in array order, one node per row; adding a menu entry means adding a
		// row of the same 15-element shape.
		for (Object[] data : menuData) {
		    SJctrMenuNodeData nodeData = SJctrMenuNodeData.createMenuNodeData(data);
		    addNodeData(nodeData);
		}
	}

	@Override
	public void initNode(){
		super.initNode();
		
		// Items follow the iteration order of this map's values(), which is not necessarily the
		// row order of menuData.
		for (SJctrNodeData nodeData : getLogicalPathToNodeDataMap().values()) {
			addItem(nodeData);
		}
	}
}
