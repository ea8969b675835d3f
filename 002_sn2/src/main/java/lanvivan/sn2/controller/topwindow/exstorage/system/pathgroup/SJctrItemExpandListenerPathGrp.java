/*
 * Fills and empties the children of a subsystem node in a tree model as that node is expanded or
 * collapsed. On expansion it takes the subsystem info stored as the first argument of the expanded
 * node and fetches the path-group, resource-group, physical-path and volume managers from the data
 * controller. It keeps the path groups the extension utility reports as usable and adds one child
 * item per group, with arguments {subsystem, path group}. On collapse it removes each item whose
 * node path starts with the expanded node's path plus a tab. Both handlers read the event
 * parameter as the logical path of the child node data.
 */
package lanvivan.sn2.controller.topwindow.exstorage.system.pathgroup;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.model.SJctrNewTreeDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemExpandEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemExpandListener;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdSubsystemInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPathGroupInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdVolumeInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

public class SJctrItemExpandListenerPathGrp implements SJctrItemExpandListener {

    @Override
    public void treeCollapsed(SJctrItemExpandEvent<String> event) {
        SJctrNewTreeDataModel dataModel = (SJctrNewTreeDataModel)event.getSource();
        String name = event.getChangeObject();

        String childeLogicalPath = (String)event.getParameter();
        SJctrNodeData childeNodeData = dataModel.getLogicalPathToNodeDataMap().get(childeLogicalPath);

        // Child node paths are the parent path followed by a tab, so the tab keeps siblings apart:
        // with parent "A" the prefix is "A\t", which matches "A\tx" but not "A1\tx".
        String parentNodePath = name + "\t";
        // The loop walks a copy of the keys, so it does not depend on the map's live key set if
        // removeItem changes that map.
        Set<String> keySet = new HashSet<String>(childeNodeData.getNodePathToArgsMap().keySet());
        for (String childeNodePath : keySet){

            if(!childeNodePath.startsWith(parentNodePath)){
                continue;
            }
            dataModel.removeItem(childeNodePath);
        }
    }

    @Override
    public void treeExpanded(SJctrItemExpandEvent<String> event) {
        SJctrNewTreeDataModel dataModel = (SJctrNewTreeDataModel)event.getSource();
        String name = event.getChangeObject();

        // The expanded node's own arguments must hold a SJmoExdSubsystemInfo at index 0, or the
        // cast below fails.
        SJctrNodeData nodeData = dataModel.getNodePathToNodeDataMap().get(name);
        Object[] args = (Object[])nodeData.getNodePathToArgsMap().get(name);
        SJmoExdSubsystemInfo subsystemInfo = (SJmoExdSubsystemInfo)args[0];

        // New path-group items are added under this child node data, found by the logical path
        // passed as the event parameter.
        String childeLogicalPath = (String)event.getParameter();
        SJctrNodeData childeNodeData = dataModel.getLogicalPathToNodeDataMap().get(childeLogicalPath);

        SJctrDataController dc = dataModel.getDataController();
        SJctrUserController uc = dc.getOwner();

        // Each of the four manager lookups returns early when its list is null or empty, leaving
        // the node with no children. Only the first element of each list is used.
        List<?> exdPathGrpInfoMgrList = dc.getModelData(SJmoGetExdPathGroupInfoMgr.class);
        if(exdPathGrpInfoMgrList == null ||
                exdPathGrpInfoMgrList.size() == 0){
            dc.getLogUty().putlog("treeExpanded", "There is no exdPathGrpInfoMgr.");
            return;
        }
        SJmoExdPathGroupInfoMgr exdPathGrpInfoMgr = (SJmoExdPathGroupInfoMgr)exdPathGrpInfoMgrList.get(0);

        List<?> allRsgList = dc.getModelData(SJmoGetRSGgetAllRsgs.class);
        if(allRsgList == null ||
           allRsgList.size() == 0){
            dc.getLogUty().putlog("treeExpanded", "There is no allRsg.");
            return;
        }
        SJmoRSGgetAllRsgs allRsg = (SJmoRSGgetAllRsgs)allRsgList.get(0);
        // The resource-group utility wraps the user controller and all resource groups, for the
        // usability filter below.
        SJctrResourceGroupUtility rsgUtil
            = new SJctrResourceGroupUtility(uc, allRsg);

        List<?> physicalPathMgrList = dc.getModelData(SJmoGetExdPhysicalPathInfoMgr.class);
        if(physicalPathMgrList == null ||
           physicalPathMgrList.size() == 0){
            dc.getLogUty().putlog("treeExpanded", "There is no physicalPathMgr.");
            return;
        }
        SJmoExdPhysicalPathInfoMgr physicalPathMgr = (SJmoExdPhysicalPathInfoMgr)physicalPathMgrList.get(0);

        List<?> exdVolMgrList = dc.getModelData(SJmoGetExdVolumeInfoMgr.class);
        if(exdVolMgrList == null ||
           exdVolMgrList.size() == 0){
            dc.getLogUty().putlog("treeExpanded", "There is no exdVolMgr.");
            return;
        }
        SJmoExdVolumeInfoMgr exdVolMgr = (SJmoExdVolumeInfoMgr)exdVolMgrList.get(0);

        int subsystemId = subsystemInfo.getRmiExdSubsystemInfo().getId();
        List<SJmoExdPathGroupInfo> pathGrpInfoList
          = exdPathGrpInfoMgr.getAlPathGroupInfoOfSubsystemId(subsystemId);
        // A null list stops expansion. An empty list passes and adds no children.
        if(pathGrpInfoList == null){
            dc.getLogUty().putlog("treeExpanded", "There is no pathGrpInfoList.");
            return;
        }

        SJctrExtUtility extUtil
            = uc.getComUtility().getExtUtility();
        // Path groups of this subsystem are filtered against resource groups, physical paths and
        // volumes. Only the groups returned here get tree items.
        List<SJmoExdPathGroupInfo> usablePathGrpInfoList
            = extUtil.getUsableExdPathGrpInfo(
                  rsgUtil, pathGrpInfoList, physicalPathMgr, exdVolMgr);

        for(SJmoExdPathGroupInfo pathGrpInfo : usablePathGrpInfoList){

            // Index order matters: SJctrItemSelectListenerPathGrp reads the subsystem from index 0
            // and the path group from index 1.
            Object[] childeArgs = {subsystemInfo, pathGrpInfo};

            dataModel.addItem(childeNodeData, childeArgs);
        }
    }
}
