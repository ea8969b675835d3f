package lanvivan.sn2.controller.topwindow.arraygroup.ldev;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.model.SJctrNewTreeDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.node.SJctrItemSelectListenerTreeDefault;
import lanvivan.sn2.controller.com.model.node.SJctrTreeNodeData;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

/**
 * Select listener of a parity group's LDEV node: adds the parity group's FB4 and PG number (args[0] of the
 * node, as the expand listener stores it), which the LDEV and drive tabs read in setParameter.
 */
public class SJctrItemSelectListenerPgLdev extends SJctrItemSelectListenerTreeDefault {

	@Override
	protected ArrayList<Object> createParam(SJctrItemSelectEvent<?> event) {
		String name = (String) event.getChangeObject();
		SJctrNewTreeDataModel dataModel = (SJctrNewTreeDataModel) event.getSource();
		// The node must be in the map under the selected path, or the next lines throw
		// NullPointerException.
		SJctrTreeNodeData nodeData = (SJctrTreeNodeData) dataModel.getNodePathToNodeDataMap().get(name);
		ArrayList<Object> param = super.createParam(event);
		// args[0] must be an SJmoPgIndex, as the expand listener stores it.
		SJmoPgIndex pg = (SJmoPgIndex) nodeData.getNodePathToArgsMap().get(name)[0];
		// Appended after the base parameters, FB4 before the PG number.
		param.add(Integer.valueOf(pg.getFB4()));
		param.add(Integer.valueOf(pg.getPG()));
		return param;
	}
}
