/*
 * Fills and empties a tree node's children as the node opens and closes. On expand, the node is
 * found by its logical path. One child item is then created and added for each DKC entry of the
 * first all-DKC record, and it carries the DKC number as its only argument. On collapse, each
 * child path recorded in the node's path-to-args map is removed through the tree model.
 */
package lanvivan.sn2.controller.topwindow.ownership.microprocessorblades;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lanvivan.sn2.controller.com.model.SJctrNewTreeDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemExpandEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemExpandListener;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.model.connector.kind.SJmoGetAllDKCInfo;
import lanvivan.sn2.model.data.ownership.SJmoAllDKCInfo;
import lanvivan.sn2.model.data.ownership.SJmoDKCInfo;

public class SJctrItemExpandListenerController implements SJctrItemExpandListener {

	@Override
	public void treeExpanded(SJctrItemExpandEvent<String> event) {
		SJctrNewTreeDataModel dataModel = (SJctrNewTreeDataModel)event.getSource();
		String childeLogicalPath = event.getParameter();
		SJctrNodeData childeNodeData = dataModel.getLogicalPathToNodeDataMap().get(childeLogicalPath);
		@SuppressWarnings("unchecked")
		List<SJmoAllDKCInfo> allDKCInfo = (List<SJmoAllDKCInfo>) dataModel.getDataController().getModelData(SJmoGetAllDKCInfo.class);
		// Only element 0 of the all-DKC list is read, so that list must hold at least one record
		// or get(0) throws.
		for (SJmoDKCInfo dkcInfo : allDKCInfo.get(0).getDKCInfo()) {
			// The DKC number becomes args[0], which is the argument the item's name and label
			// actions read to build the chassis display text.
			Object[] args = {dkcInfo.getDKCNo()};
			HashMap<String, Object> item = dataModel.createItem(childeNodeData, args );

			if(!dataModel.addItem(item, childeNodeData, args)) {
			}
		}
	}

	@Override
	public void treeCollapsed(SJctrItemExpandEvent<String> event) {
		SJctrNewTreeDataModel dataModel = (SJctrNewTreeDataModel)event.getSource();
		String childeLogicalPath = event.getParameter();
		SJctrNodeData childeNodeData = dataModel.getLogicalPathToNodeDataMap().get(childeLogicalPath);

		// The key set is copied into a new list first, so removals made through the tree model
		// during the loop cannot disturb the iteration.
		List<String> keyList = new ArrayList<>(childeNodeData.getNodePathToArgsMap().keySet());
		for (String childeNodePath : keyList) {
			dataModel.removeItem(childeNodePath);		//tree-model delete view
		}
	}
}
