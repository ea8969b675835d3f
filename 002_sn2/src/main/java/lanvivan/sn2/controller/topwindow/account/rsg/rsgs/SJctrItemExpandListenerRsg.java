/*
 * Fills and clears the children of a resource group tree node as it is expanded and collapsed. On
 * expand it reads the all-groups model data from the data controller, extracts the groups and
 * sorts them by name. It then creates and adds one child item per group, storing that group's
 * SJmoRSGInfo as the item's args. On collapse it removes every child item recorded in the node's
 * path-to-args map.
 */
package lanvivan.sn2.controller.topwindow.account.rsg.rsgs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.comparator.SJctrRsgInfoRsgNameComparator;
import lanvivan.sn2.controller.com.model.SJctrNewTreeDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemExpandEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemExpandListener;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;

public class SJctrItemExpandListenerRsg implements SJctrItemExpandListener {



    @Override
    public void treeCollapsed(SJctrItemExpandEvent<String> event) {

        /*
        　縮小されたノードの子が保持しているノードの情報を削除する。
     */

        SJctrNewTreeDataModel dataModel = (SJctrNewTreeDataModel) event.getSource();

        // The event parameter is the logical path of the node being collapsed. The node must be
        // present in the data model's logical-path map, or the next lookups fail.
        String childeLogicalPath = event.getParameter();

        SJctrNodeData childeNodeData = dataModel.getLogicalPathToNodeDataMap().get(childeLogicalPath);

        // The keys are copied into a new list first, so the loop does not depend on any change
        // removeItem makes to the node's own map.
        List<String> keyList = new ArrayList<String>(childeNodeData.getNodePathToArgsMap().keySet());

        for (String childeNodePath : keyList) {

            dataModel.removeItem(childeNodePath);
        }



    }




    @Override
    public void treeExpanded(SJctrItemExpandEvent<String> event) {

        SJctrNewTreeDataModel dataModel = (SJctrNewTreeDataModel) event.getSource();

        String childeLogicalPath = event.getParameter();

        SJctrNodeData childeNodeData = dataModel.getLogicalPathToNodeDataMap().get(childeLogicalPath);


        //　RSG情報リストを取得する。
        List<SJmoRSGgetRsg> rsgList = new ArrayList<SJmoRSGgetRsg>();
        // The unchecked cast relies on the controller's model data for SJmoGetRSGgetAllRsgs.class
        // being a list of SJmoRSGgetAllRsgs.
        List<SJmoRSGgetAllRsgs> allRsgInfo = (List<SJmoRSGgetAllRsgs>)dataModel.getDataController().getModelData(SJmoGetRSGgetAllRsgs.class);
        SJctrDataController dc = dataModel.getDataController();
        // A missing or empty list leaves rsgList empty, so the expanded node gets no children.
        if(allRsgInfo == null || allRsgInfo.size() == 0){
            //nop
        } else {
            SJmoRSGgetAllRsgs rsgs = allRsgInfo.get(0);
            SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility( dc.getOwner(), rsgs );
            // A null first entry also keeps rsgList empty; the utility is created before this
            // check, but extractRsg is not called.
            if ( rsgs !=null )
                rsgList = rsgUtil.extractRsg();
        }

        //　リスト内のRSG情報を、RSG名で昇順にソートする。
        Collections.sort(rsgList, new SJctrRsgInfoRsgNameComparator());

        // Each group becomes one child. Its args array holds a single element, the SJmoRSGInfo
        // that the label, name and select actions read as args[0].
        for (SJmoRSGgetRsg rsgInfo : rsgList) {

            Object[] args = new Object[1];
            // RSG情報をセット

            args[0] = rsgInfo.getRsgInfo();

            // createItem builds the item from the parent node and args, and addItem then attaches
            // it under that node with the same args.
            HashMap<String, Object> item = dataModel.createItem(childeNodeData, args);

            dataModel.addItem(item, childeNodeData, args);

        }

    }

}
