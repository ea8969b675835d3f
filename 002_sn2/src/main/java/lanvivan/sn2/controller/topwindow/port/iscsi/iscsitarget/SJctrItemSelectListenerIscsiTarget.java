/*
 * On selecting an iSCSI target node, extends the default tree parameters with the port and target
 * numbers taken from that node's stored arguments.
 */
package lanvivan.sn2.controller.topwindow.port.iscsi.iscsitarget;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.model.SJctrNewTreeDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.node.SJctrItemSelectListenerTreeDefault;
import lanvivan.sn2.controller.com.model.node.SJctrTreeNodeData;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

/**
 * iSCSI Target選択時のリスナークラスです。
 *
 */
public class SJctrItemSelectListenerIscsiTarget extends SJctrItemSelectListenerTreeDefault {


	@Override
	protected ArrayList<Object> createParam(SJctrItemSelectEvent<?> event) {

		// selected path
		String name = (String)event.getChangeObject();

		// model
		@SuppressWarnings("unchecked")
		SJctrNewTreeDataModel dataModel =(SJctrNewTreeDataModel)event.getSource();
		SJctrTreeNodeData nodeData = (SJctrTreeNodeData)dataModel.getNodePathToNodeDataMap().get(name);

		// Base parameters come first; the two values below are appended after them, so consumers
		// read them by position.
		ArrayList<Object>param = super.createParam(event);

		// Args are {port detail, target info}, as stored by the expand listener.
		Object[] args = (Object[])nodeData.getNodePathToArgsMap().get(name);

		param.add(((SJmoPortDetail)args[0]).getSPort());
		// Order matters: port number first, then target number.
		param.add(((SJmoIscsiTargetInfo)args[1]).getSIscsiTarget());

		return param;
	}
}
