package lanvivan.sn2.controller.topwindow.account.usergroups;

import lanvivan.sn2.com.utility.account.SJcUserGroupInfoContainer;
import lanvivan.sn2.controller.com.model.node.SJctrItemCreateNameAction;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;

/**
 * Builds the tree node name for a user group. The name is the group name itself, so two groups
 * with the same name would produce the same node name.
 */
public class SJctrItemCreateNameActionUserGrp extends SJctrItemCreateNameAction {

    /**
     * Create node name from SJctrTreeNodeData
     * 
     * @param nodeData  SJctrTreeNodeData
     * @return node name
     */
    @Override
    public String createName(SJctrNodeData nodeData, Object... args) {

        String name = "";

        // Without a SJcUserGroupInfoContainer as the first argument, the name stays empty.
        if (args != null && args.length > 0 && args[0] instanceof SJcUserGroupInfoContainer) {
            name = createUserGroupNodeName((SJcUserGroupInfoContainer) args[0]);
        }

        return name;
    }

    /**
     * Generate tree node name from SJcUserGroupInfoContainer
     * @param ug UserGroup<br>
     * @return tree node name
     */
    static String createUserGroupNodeName(SJcUserGroupInfoContainer ug) {
        return ug.getGroupName();
    }
}
