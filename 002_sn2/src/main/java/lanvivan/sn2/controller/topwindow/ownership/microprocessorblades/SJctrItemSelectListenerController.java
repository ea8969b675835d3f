/*
 * Adds the chassis number of the chosen item to the default tree selection parameters. The event's
 * change object is the selected node path. That path finds the node data, and then that path's
 * stored arguments, whose first entry is appended to the base parameter list.
 */
package lanvivan.sn2.controller.topwindow.ownership.microprocessorblades;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.model.SJctrNewTreeDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.node.SJctrItemSelectListenerTreeDefault;
import lanvivan.sn2.controller.com.model.node.SJctrTreeNodeData;

public class SJctrItemSelectListenerController extends SJctrItemSelectListenerTreeDefault {

	@Override
	protected ArrayList<Object> createParam(SJctrItemSelectEvent<?> event ) {
		String name = (String)event.getChangeObject();
		SJctrNewTreeDataModel dataModel = (SJctrNewTreeDataModel)event.getSource();
		@SuppressWarnings("rawtypes")
		SJctrTreeNodeData nodeData = (SJctrTreeNodeData)dataModel.getNodePathToNodeDataMap().get(name);
		ArrayList<Object> param = super.createParam(event);
		Object[] args = (Object[])nodeData.getNodePathToArgsMap().get(name);
		// args[0] must be an Integer, as stored when the item was expanded; any other type makes
		// this cast throw.
		param.add((Integer)args[0]);
		return param;
	}
}
