/*
 * Adds the selected user group's info to the default tree-selection parameters. The info is read
 * from the args stored for the selected node path.
 */
package lanvivan.sn2.controller.topwindow.account.usergroups;

import java.util.ArrayList;

import lanvivan.sn2.com.utility.account.SJcUserGroupInfoContainer;
import lanvivan.sn2.controller.com.model.SJctrNewTreeDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.node.SJctrItemSelectListenerTreeDefault;
import lanvivan.sn2.controller.com.model.node.SJctrTreeNodeData;

public class SJctrItemSelectListenerUserGrp extends SJctrItemSelectListenerTreeDefault {

	public SJctrItemSelectListenerUserGrp() {
	}

	@Override
	protected ArrayList<Object> createParam(SJctrItemSelectEvent<?> event) {
		String name = (String) event.getChangeObject();
		SJctrNewTreeDataModel dataModel = (SJctrNewTreeDataModel) event.getSource();
		// The changed object is the selected node path, and it serves both as the key for the node
		// and as the key into that node's args map.
		SJctrTreeNodeData nodeData = (SJctrTreeNodeData) dataModel.getNodePathToNodeDataMap().get(name);

		ArrayList<Object> param = super.createParam(event);

		// append the selected user group info
		Object args[] = (Object[]) nodeData.getNodePathToArgsMap().get(name);
		// The group info is appended after the parameters the superclass builds. The cast fails if
		// the first stored arg is not a SJcUserGroupInfoContainer.
		param.add((SJcUserGroupInfoContainer) args[0]);

		return param;
	}

}
