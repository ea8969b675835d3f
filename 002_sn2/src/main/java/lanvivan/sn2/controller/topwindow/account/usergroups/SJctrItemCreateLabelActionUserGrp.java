/*
 * Supplies the tree label for a user-group node: the group name of a SJcUserGroupInfoContainer
 * passed as the first extra argument.
 */
package lanvivan.sn2.controller.topwindow.account.usergroups;

import lanvivan.sn2.com.utility.account.SJcUserGroupInfoContainer;
import lanvivan.sn2.controller.com.model.node.SJctrItemCreateLabelAction;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;

public class SJctrItemCreateLabelActionUserGrp extends SJctrItemCreateLabelAction {

    /**
     * get label text from treeNodeData and args
     * 
     * @param nodeData
     * @param args
     * @return label text
     */
    @Override
    public String createLabel(SJctrNodeData nodeData, Object... args) {

        // The label stays an empty string, not null, when args is null or empty or holds some
        // other type first.
        String label = "";

        if (args != null && args.length > 0 && args[0] instanceof SJcUserGroupInfoContainer) {
            SJcUserGroupInfoContainer groupInfo = (SJcUserGroupInfoContainer) args[0];
            label = groupInfo.getGroupName();
        }

        return label;
    }

}
