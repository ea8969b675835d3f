/*
 * Builds the action menu for the iSCSI paths view from the fixed menuData table. initLogicalNode
 * turns each row into node data. initNode then turns each entry of the logical-path map into a
 * menu item.
 */
package lanvivan.sn2.controller.topwindow.exstorage.iscsipaths;

import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;

public class SJctrExsIscsiPathsActionMenuModel extends SJctrActionMenuModel {
	
	/**
	 * Each row has fifteen columns and is passed unchanged to createMenuNodeData. The third column
	 * holds an action key and the fifth a second key. The tenth and eleventh hold the fully
	 * qualified names of an authorize class and an item-select listener class. The twelfth repeats
	 * the action key and the thirteenth holds an Integer. The other columns are null. A new entry
	 * must use the same layout.
	 */
	private static final Object[][] menuData = {
		{null, null, "ACT_ADD_ISCSI_PATHS", null, "ADD_ISCSI_PATHS", null, null, null, null, "lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.addiscsipath.SJctrAddIscsiPathAuthorize", "lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.addiscsipath.SJctrItemSelectListenerAddIscsiPath", "ACT_ADD_ISCSI_PATHS", new Integer(0), null, null},
		{null, null, "ACT_EDIT_ISCSIPATH_TARGETS", null, "EDIT_ISCSI_TARGETS", null, null, null, null, "lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.editiscsitargets.SJctrEditIscsiTargetsAuthorize", "lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.editiscsitargets.SJctrItemSelectListenerEditIscsiTargets", "ACT_EDIT_ISCSIPATH_TARGETS", new Integer(1), null, null},
		{null, null, "ACT_DELETE_ISCSI_PATHS", null, "DELETE_ISCSI_PATHS", null, null, null, null, "lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.deleteiscsipaths.SJctrDeleteIscsiPathsAuthorize", "lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.deleteiscsipaths.SJctrItemSelectListenerDeleteIscsiPaths", "ACT_DELETE_ISCSI_PATHS", new Integer(1), null, null},
		{null, null, "ACT_TEST_LOGIN_ISCSI_TARGET", null, "TEST_LOGIN_ISCSI_TARGET", null, null, null, null, "lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.testloginiscsitarget.SJctrTestLoginIscsiTargetAuthorize", "lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.testloginiscsitarget.SJctrItemSelectListenerTestLoginIscsiTarget", "ACT_TEST_LOGIN_ISCSI_TARGET", new Integer(2), null, null},
		
		{null, null, "ACT_EXPORT", null, "AC1_EXPORT", null, null, null, null, "lanvivan.sn2.controller.topwindow.base.authorize.SJctrExportAuthorize", "lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrItemSelectListenerExport", "ACT_EXPORT", new Integer(0), null, null},
		
	};
	
	
	@Override
	protected void initLogicalNode() {
		// The superclass setup runs before the rows are added, so these nodes come in addition to
		// anything it registers.
		super.initLogicalNode();
		      
      // Rows become node data in array order, one node per row.
      for (Object[] data : menuData) {
          SJctrMenuNodeData nodeData = SJctrMenuNodeData.createMenuNodeData(data);
          addNodeData(nodeData);
      }
	}

	@Override 
  public void initNode() {
      super.initNode();
      // Item order follows the iteration order of the map returned by getLogicalPathToNodeDataMap,
      // not the order of menuData.
      for (SJctrNodeData nodeData : getLogicalPathToNodeDataMap().values()) {
          addItem(nodeData);
      }
  }
	
}
