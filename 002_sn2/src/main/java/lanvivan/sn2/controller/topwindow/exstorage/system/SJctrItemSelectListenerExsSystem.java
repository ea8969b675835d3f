/*
 * Adds the external subsystem's numeric id to the parameters that the default tree selection
 * handler builds when a node is selected. The id comes from the first argument stored for the
 * selected node path, which must be an SJmoExdSubsystemInfo, as the expand listener stores it.
 */
package lanvivan.sn2.controller.topwindow.exstorage.system;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.model.SJctrNewTreeDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.node.SJctrItemSelectListenerTreeDefault;
import lanvivan.sn2.controller.com.model.node.SJctrTreeNodeData;
import lanvivan.sn2.model.data.exdevice.SJmoExdSubsystemInfo;

public class SJctrItemSelectListenerExsSystem extends SJctrItemSelectListenerTreeDefault {

    @Override
    protected ArrayList<Object>  createParam(SJctrItemSelectEvent<?> event){
        
        String                             name =  (String)event.getChangeObject();
        SJctrNewTreeDataModel          dataModel =  (SJctrNewTreeDataModel)event.getSource();
        SJctrTreeNodeData              nodeData = (SJctrTreeNodeData)dataModel.getNodePathToNodeDataMap().get(name);
        ArrayList<Object>               param = super.createParam(event);
        
        // The event's change object is the selected node path; that path indexes both the node
        // data map and the node's argument map, and the id is appended after the base parameters.
        Object[] args =  (Object[])nodeData.getNodePathToArgsMap().get(name);
        param.add(((SJmoExdSubsystemInfo)args[0]).getRmiExdSubsystemInfo().getId());
        return param;
      }
}
