/*
 * Adds the port number and host group number of the selected node to the parameters built by the
 * default tree select listener. Both values are read from the node's args array as Short values.
 * That array is the {port detail, host group} pair that SJctrItemExpandListenerHG stores when it
 * adds host group children.
 */
package lanvivan.sn2.controller.topwindow.port.hostgroup;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.model.SJctrNewTreeDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.node.SJctrItemSelectListenerTreeDefault;
import lanvivan.sn2.controller.com.model.node.SJctrTreeNodeData;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;

public class SJctrItemSelectListenerHG extends
		SJctrItemSelectListenerTreeDefault {

	@Override
	protected ArrayList<Object> createParam(SJctrItemSelectEvent<?> e) {
		
		String name = (String) e.getChangeObject();
		SJctrNewTreeDataModel dataModel = (SJctrNewTreeDataModel) e.getSource();		
		SJctrTreeNodeData nodeData = (SJctrTreeNodeData) dataModel
				.getNodePathToNodeDataMap().get(name);
		
		// The base parameters come first, so the port and host group numbers are always the last
		// two entries.
		ArrayList<Object> param = super.createParam(e);		
		
		Object[] args = nodeData.getNodePathToArgsMap().get(name);
		
		param.add(Short.valueOf(((SJmoPortDetail)args[0]).getSPort()));
		param.add(Short.valueOf(((SJmoHostGroupInfo)args[1]).getSHostGroup()));
				
		return param;
	}
}
