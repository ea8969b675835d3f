/*
 * Extends the default tree-selection parameters of a path-group node with two IDs read from the
 * node's stored arguments: the subsystem ID, then the path group ID.
 */
package lanvivan.sn2.controller.topwindow.exstorage.system.pathgroup;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.model.SJctrNewTreeDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.node.SJctrItemSelectListenerTreeDefault;
import lanvivan.sn2.controller.com.model.node.SJctrTreeNodeData;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdSubsystemInfo;

public class SJctrItemSelectListenerPathGrp extends SJctrItemSelectListenerTreeDefault {

    @Override
    protected ArrayList<Object> createParam(SJctrItemSelectEvent<?> event) {

        String name = (String)event.getChangeObject();
        SJctrNewTreeDataModel dataModel = (SJctrNewTreeDataModel)event.getSource();
        SJctrTreeNodeData nodeData = (SJctrTreeNodeData)dataModel.getNodePathToNodeDataMap().get(name);

        // The base parameters come first, and the two IDs are appended at the end in the order
        // subsystem, path group.
        ArrayList<Object> param = super.createParam(event);

        // The argument layout is the one built when the subsystem node was expanded: the subsystem
        // at index 0 and the path group at index 1.
        Object[] args = (Object[])nodeData.getNodePathToArgsMap().get(name);
        param.add(((SJmoExdSubsystemInfo)args[0]).getRmiExdSubsystemInfo().getId());
        param.add(((SJmoExdPathGroupInfo)args[1]).getRmiExdPathGroupInfo().getPathGroupID());

        return param;
    }

}
