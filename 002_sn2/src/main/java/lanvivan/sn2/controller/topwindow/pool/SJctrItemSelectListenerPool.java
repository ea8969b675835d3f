/*
 * Extends the default tree selection parameters by appending the selected node's pool ID as an
 * Integer, which becomes the last list element.
 */
package lanvivan.sn2.controller.topwindow.pool;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.model.SJctrNewTreeDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.node.SJctrItemSelectListenerTreeDefault;
import lanvivan.sn2.controller.com.model.node.SJctrTreeNodeData;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;

public class SJctrItemSelectListenerPool  extends SJctrItemSelectListenerTreeDefault  {

	@Override
	protected ArrayList<Object> createParam(SJctrItemSelectEvent<?> event) {
		//	選択されたノードパスに対応するプールIDをパラメータに追加する
		String						name		= (String) event.getChangeObject();
		SJctrNewTreeDataModel		dataModel	= (SJctrNewTreeDataModel) event.getSource();
		SJctrTreeNodeData			nodeData	= (SJctrTreeNodeData)(dataModel.getNodePathToNodeDataMap().get(name));
		ArrayList<Object>			param		= super.createParam(event);
		// The first stored argument is cast to SJmoPoolNameInfo unchecked, so a node whose args
		// start with anything else throws ClassCastException here.
		Object []					args		= (Object[]) nodeData.getNodePathToArgsMap().get(name);

		param.add(Integer.valueOf(((SJmoPoolNameInfo)(args[0])).getPoolId()));

		return param;
	}

}
