/*
 * Builds the action menu for an iSCSI target's CHAP users table from three fixed entries: edit,
 * remove and export. Each entry names an authorize class and an item-select listener by fully
 * qualified class name. initLogicalNode turns each row into menu node data and registers it.
 * initNode then adds an item for every entry in the logical-path map, so the rows appear only
 * after initLogicalNode has registered them.
 */
package lanvivan.sn2.controller.topwindow.port.iscsi.iscsitarget.chapusers;

import java.util.Map.Entry;
import java.util.Set;

import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;

public class SJctrIscsiTargetChapUsersActionMenuModel extends
		SJctrActionMenuModel
{

	/**
	 * Each row is a positional array passed to SJctrMenuNodeData.createMenuNodeData, so its field
	 * order must match what that method reads. Rows are registered in array order.
	 */
	private final static Object[][] menuData = {
			{ null, null, "ACT_EDIT_CHAP_USER", null,
					"EDIT_CHAP_USER", null, null, null, null,
					"lanvivan.sn2.controller.wizard.lunm.iscsi.editchapuser.SJctrEditChapUserAuthorize",
					"lanvivan.sn2.controller.wizard.lunm.iscsi.editchapuser.SJctrItemSelectListenerEditChapUser",
					"ACT_EDIT_CHAP_USER", 2, null, null },

			{ null, null, "ACT_REMOVE_CHAP_USERS", null,
					"REMOVE_CHAP_USERS", null, null, null, null,
					"lanvivan.sn2.controller.wizard.lunm.iscsi.removechapusers.SJctrRemoveChapUsersAuthorize",
					"lanvivan.sn2.controller.wizard.lunm.iscsi.removechapusers.SJctrItemSelectListenerRemoveChapUsers",
					"ACT_REMOVE_CHAP_USERS", 1, null, null},

			{ null, null, "ACT_EXPORT", null,
					"AC1_EXPORT", null, null, null, null,
					"lanvivan.sn2.controller.topwindow.base.authorize.SJctrExportAuthorize",
					"lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrItemSelectListenerExport",
					"ACT_EXPORT", 0, null, null }, };

	@Override
	protected void initLogicalNode()
	{
		// The base class registers its own nodes first, and these rows are added after them.
		super.initLogicalNode();

		for(Object[] data :menuData)
		{
			SJctrMenuNodeData nodeData =
				SJctrMenuNodeData.createMenuNodeData(data);
			addNodeData(nodeData);
		}
	}

	@Override
	public void initNode()
	{
		super.initNode();

		// Items are added in the map's iteration order, and each logical node becomes exactly one
		// item.
		Set<Entry<String, SJctrNodeData>> entrySet =
			getLogicalPathToNodeDataMap().entrySet();
		for(Entry<String, SJctrNodeData> entry : entrySet)
		{
			SJctrNodeData logicalData = entry.getValue();
			addItem(logicalData);
		}
	}
}
