/*
 * Builds the action menu for the iSCSI port summary from a single fixed entry, view port
 * properties. That entry names its authorize class and item-select listener by fully qualified
 * class name. initLogicalNode turns the row into menu node data and registers it, and initNode
 * adds an item for every entry in the logical-path map.
 */
package lanvivan.sn2.controller.topwindow.port.iscsi.port;

import java.util.Map.Entry;
import java.util.Set;

import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;

public class SJctrIscsiPortSummaryActionModel extends
		SJctrActionMenuModel
{
	private final static Object[][] menuData = {
			{ null, null, "ACT_VIEW_PORT_PROPERTIES", null,
					"VIEW_PORT_PROPERTIES", null, null, null,
					null,
					"lanvivan.sn2.controller.wizard.lunm.iscsi.portproperties.SJctrPortPropertiesAuthorize",
					"lanvivan.sn2.controller.wizard.lunm.iscsi.portproperties.SJctrItemSelectListenerPortProperties",
					"ACT_VIEW_PORT_PROPERTIES", 0, null, null }, };

	@Override
	protected void initLogicalNode()
	{
		// The base class's nodes are registered before this entry.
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

		// Each logical node registered so far becomes one menu item.
		Set<Entry<String, SJctrNodeData>> entrySet =
			getLogicalPathToNodeDataMap().entrySet();
		for(Entry<String, SJctrNodeData> entry : entrySet)
		{
			SJctrNodeData logicalData = entry.getValue();
			addItem(logicalData);
		}
	}
}
