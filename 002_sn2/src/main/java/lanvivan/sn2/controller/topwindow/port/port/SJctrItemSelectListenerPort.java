/*
 * Extends the default tree selection parameters with the selected port's number: the event's
 * changed object is the node path, whose stored args hold, as first element, the SJmoPortDetail
 * that SJctrItemExpandListenerPort placed there when it created the node.
 */
package lanvivan.sn2.controller.topwindow.port.port;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.model.SJctrNewTreeDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.node.SJctrItemSelectListenerTreeDefault;
import lanvivan.sn2.controller.com.model.node.SJctrTreeNodeData;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * 
 * ポートノード選択イベント処理用クラス。<br>
 * 
 */
public class SJctrItemSelectListenerPort extends SJctrItemSelectListenerTreeDefault {

	@Override
	protected ArrayList<Object> createParam(SJctrItemSelectEvent<?> event) {

		String name = (String) event.getChangeObject();

		SJctrNewTreeDataModel dataModel = (SJctrNewTreeDataModel) event.getSource();
		SJctrTreeNodeData nodeData = (SJctrTreeNodeData) dataModel.getNodePathToNodeDataMap().get(name);

		ArrayList<Object> param = super.createParam(event);
		Object[] args = nodeData.getNodePathToArgsMap().get(name);
		// The number is appended, boxed as a Short, after the parameters built by the superclass.
		param.add(Short.valueOf(((SJmoPortDetail) args[0]).getSPort()));

		return param;
	}

}
