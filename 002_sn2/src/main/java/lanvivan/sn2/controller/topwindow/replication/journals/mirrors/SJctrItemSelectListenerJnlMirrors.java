/*
 * Adds the journal group behind a selected tree item to the parameters built by the default tree
 * select listener.
 */
package lanvivan.sn2.controller.topwindow.replication.journals.mirrors;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.model.SJctrNewTreeDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.node.SJctrItemSelectListenerTreeDefault;
import lanvivan.sn2.controller.com.model.node.SJctrTreeNodeData;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;

public class SJctrItemSelectListenerJnlMirrors extends SJctrItemSelectListenerTreeDefault{

	@Override
	protected ArrayList<Object> createParam(SJctrItemSelectEvent<?> event){

		String name = (String)event.getChangeObject();
		SJctrNewTreeDataModel dataModel = (SJctrNewTreeDataModel)event.getSource();

		// The changed object is the selected node path. Its stored args are the {jnlInfo} array
		// the expand listener attached, so args[0] is cast to the journal group and appended after
		// the default parameters.
		SJctrTreeNodeData nodeData = (SJctrTreeNodeData)dataModel.getNodePathToNodeDataMap().get(name);

		ArrayList<Object> param = super.createParam(event);
		Object[] args = (Object[])nodeData.getNodePathToArgsMap().get(name);
		param.add((SJmoUniversalReplicatorJnlGrp)args[0]);
		return param;
	}
}
