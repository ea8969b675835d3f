/*
 * Fills and empties the children of a CLPR tree node as it is expanded or collapsed. Both handlers
 * take the tree model from the event source and the node's logical path from the event parameter,
 * then look up that node's data. Expanding adds one child for each CLPR info the data controller
 * returns; collapsing removes every child path recorded in the node's path-to-args map.
 */
package lanvivan.sn2.controller.topwindow.vpm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lanvivan.sn2.controller.com.model.SJctrNewTreeDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemExpandEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemExpandListener;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.data.system.SJmoClprInfo;

public class SJctrItemExpandListenerClpr implements SJctrItemExpandListener {

    @Override
    public void treeCollapsed(SJctrItemExpandEvent<String> event) {
        SJctrNewTreeDataModel dataModel = (SJctrNewTreeDataModel)event.getSource();
        String childeLogicalPath = (String)event.getParameter();
        // The logical path must be in the map; a missing entry leaves childeNodeData null and the
        // next line throws.
        SJctrNodeData childeNodeData = (SJctrNodeData)dataModel.getLogicalPathToNodeDataMap().get(childeLogicalPath);

        // Iterating over a copy of the keys keeps the loop valid even if removeItem changes the
        // node's map.
        List<String> keyList = new ArrayList<String>(childeNodeData.getNodePathToArgsMap().keySet());
        for (String childeNodePath : keyList) {
            dataModel.removeItem(childeNodePath);
        }
    }

    @Override
    public void treeExpanded(SJctrItemExpandEvent<String> event) {
        SJctrNewTreeDataModel dataModel = (SJctrNewTreeDataModel)event.getSource();
        String childeLogicalPath = (String)event.getParameter();
        SJctrNodeData childeNodeData = (SJctrNodeData)dataModel.getLogicalPathToNodeDataMap().get(childeLogicalPath);

        // CLPR名リスト取得
        List<SJmoClprInfo> clprlDtlList =
                    (List<SJmoClprInfo>)dataModel.getDataController().getModelData(SJmoGetClprInfo.class);
        // When the controller has no CLPR data, the node gets no new children.
        if (null == clprlDtlList) {
            return;
        }

        for (SJmoClprInfo clprInfo : clprlDtlList) {
            // CLPRノードを作成/追加
            Object[] args= new Object[]{clprInfo};
            HashMap<String, Object> item = dataModel.createItem(childeNodeData, args);
            // A false result from addItem is ignored and the loop moves on to the next CLPR.
            if (!dataModel.addItem(item, childeNodeData, args)) {
                // 発生しない想定
            }
        }
    }
}
