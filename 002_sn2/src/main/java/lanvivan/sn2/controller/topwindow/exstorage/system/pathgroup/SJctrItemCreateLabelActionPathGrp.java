/*
 * Builds the display label of a path-group tree node. It reads the second vararg and formats that
 * group's ID through the owner's external utility. In every other case it returns an empty string.
 */
package lanvivan.sn2.controller.topwindow.exstorage.system.pathgroup;

import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.controller.com.model.node.SJctrItemCreateLabelAction;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;

public class SJctrItemCreateLabelActionPathGrp extends SJctrItemCreateLabelAction {

    @Override
    public String createLabel( SJctrNodeData nodeData, Object... args) {
        String label = "";
        // At least two arguments are needed. args[0] is never read, and a second argument of any
        // other type gives an empty label.
        if( args != null && args.length > 1 &&
                args[1] instanceof SJmoExdPathGroupInfo){
            // The utility is reached through the node's data model, then its data controller, then
            // that controller's owner.
            SJctrExtUtility extutil = nodeData.getDataModel().getDataController().getOwner().getComUtility().getExtUtility();
            int pathGrpId = ((SJmoExdPathGroupInfo)args[1]).getRmiExdPathGroupInfo().getPathGroupID();
            label = extutil.toPathGroupIDDisplay( pathGrpId);
        }
        return label;
    }

}
