/*
 * Picks the tree icon ID for a user-group node from the first extra argument. The default is 4134.
 * It becomes 4135 when that argument is a SJcUserGroupInfoContainer whose type equals the super or
 * built-in group type.
 */
package lanvivan.sn2.controller.topwindow.account.usergroups;

import lanvivan.sn2.com.utility.account.SJcAccountConst;
import lanvivan.sn2.com.utility.account.SJcUserGroupInfoContainer;
import lanvivan.sn2.controller.com.model.node.SJctrItemCreateIconAction;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;

public class SJctrItemCreateIconActionUserGrp extends SJctrItemCreateIconAction {

    /**
     * generate icon id from treeNodeData and args
     * 
     * @param nodeData
     * @param args
     * @return icon id
     */
    @Override
    public int createIconID(SJctrNodeData nodeData, Object... args) {
        int iconId = 4134;
        // If args is null or empty, or its first item is not a group container, the default icon
        // is kept.
        if (args != null && args.length > 0 && args[0] instanceof SJcUserGroupInfoContainer) {
            SJcUserGroupInfoContainer groupInfo = (SJcUserGroupInfoContainer) args[0];
            if (groupInfo.getType() == SJcAccountConst.INT_GRPTYPE_SUPER) {
                iconId = 4135;
            } else if (groupInfo.getType() == SJcAccountConst.INT_GRPTYPE_BUILDIN) {
                iconId = 4135;
            }
        }

        return iconId;
    }
}
