/*
 * Adds the selected CLPR node's first stored argument to the default tree selection parameters.
 */
package lanvivan.sn2.controller.topwindow.vpm;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.model.SJctrNewTreeDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.node.SJctrItemSelectListenerTreeDefault;
import lanvivan.sn2.controller.com.model.node.SJctrTreeNodeData;

public class SJctrItemSelectListenerClpr extends SJctrItemSelectListenerTreeDefault {

    @Override
    protected ArrayList<Object> createParam(SJctrItemSelectEvent<?> event) {
        // The changed object is the selected node's path; it keys both the node-data map and that
        // node's path-to-args map, so it must be present in both.
        String name = (String) event.getChangeObject();
        SJctrNewTreeDataModel dataModel = (SJctrNewTreeDataModel) event.getSource();
        SJctrTreeNodeData nodeData = (SJctrTreeNodeData) dataModel.getNodePathToNodeDataMap().get(name);

        // Superclass parameters come first, and args[0] is appended after them, so the stored args
        // must be non-empty.
        ArrayList<Object> param = super.createParam(event);

        Object[] args = (Object[]) nodeData.getNodePathToArgsMap().get(name);
        param.add(args[0]);

        return param;
    }
}
