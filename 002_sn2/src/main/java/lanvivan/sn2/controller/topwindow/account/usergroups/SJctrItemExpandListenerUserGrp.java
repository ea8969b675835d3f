/*
 * Fills and clears the user-group tree node as it is expanded and collapsed. On expand, it looks
 * up the node by the logical path carried in the event and fetches every user group name. It sorts
 * the names, fetches info for them, and adds one child per group, with that group's info as the
 * child's only argument. The icon, label and select classes for user groups all read that first
 * argument. On collapse, it removes every child path recorded in the node's path-to-args map.
 */
package lanvivan.sn2.controller.topwindow.account.usergroups;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.SJcUserGroupInfoUty;
import lanvivan.sn2.com.utility.account.SJcUserGroupInfoContainer;
import lanvivan.sn2.com.utility.account.exception.SJcCommunicationErrorException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.model.SJctrNewTreeDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemExpandEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemExpandListener;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;

public class SJctrItemExpandListenerUserGrp implements SJctrItemExpandListener {

    public SJctrItemExpandListenerUserGrp() {
    }

    /**
     * Called when a folder tree item is collapsed<br>
     * Removes the child nodes of the specified node.
     * <p>Event parameter is the logical path of node</p>
     * 
     * @param event  ItemExpandEvent
     */
    @Override
    public void treeCollapsed(SJctrItemExpandEvent<String> event) {
        SJctrNewTreeDataModel dataModel = (SJctrNewTreeDataModel) event.getSource();
        String childLogicalPath = event.getParameter();
        SJctrNodeData childeNodeData = (SJctrNodeData) dataModel.getLogicalPathToNodeDataMap().get(childLogicalPath);

        // remove descendants
        List<String> keyList = new ArrayList<String>(childeNodeData.getNodePathToArgsMap().keySet());
        for (String childeNodePath : keyList) {
            dataModel.removeItem(childeNodePath);
        }
    }

    @Override
    public void treeExpanded(SJctrItemExpandEvent<String> event) {

        String strLogSubTitle = "treeExpanded";

        SJctrNewTreeDataModel dataModel = (SJctrNewTreeDataModel) event.getSource();

        // get target logical path from event parameter
        String childeLogicalPath = event.getParameter();
        SJctrNodeData childeNodeData = (SJctrNodeData) dataModel.getLogicalPathToNodeDataMap().get(childeLogicalPath);

        // get User Group List
        String[] userGrps = null;
        SJcUserGroupInfoContainer[] groupInfo_Array = null;

        try {
            userGrps = SJcUserGroupInfoUty.getUserGroupList();
            // The names are sorted in place in natural String order, which is case-sensitive, so
            // "Admin" sorts before "admin". The info lookup then receives the sorted array.
            Arrays.sort(userGrps);
            groupInfo_Array = SJcUserGroupInfoUty.getUserGroupInfo(userGrps);
        } catch (SJcCommunicationErrorException e) {
            dataModel.getLogUty().putlog(strLogSubTitle,
                    "[Communication Error]getUserGroupInfo() is failed(" + e.getClass().getSimpleName() + ")", null,
                    40000);

            SJctrError err = new SJctrError(201, 22, 208003);
            SJcException exception = err.createException();
            throw exception;
        } catch (SJcException e) {
            dataModel.getLogUty().putlog(strLogSubTitle,
                    "[Logic Error]get GroupInfo is failed(" + e.getClass().getSimpleName() + ")", e,
                    40000);

            SJctrError err = new SJctrError(2, 22, 107014);

            SJcException exception = err.createException();
            throw exception;
        }

        // create parent-child relationship
        for (SJcUserGroupInfoContainer groupInfo : groupInfo_Array) {
            Object[] childArgs = { groupInfo };
            dataModel.addItem(childeNodeData, childArgs);
        }

    }

}
