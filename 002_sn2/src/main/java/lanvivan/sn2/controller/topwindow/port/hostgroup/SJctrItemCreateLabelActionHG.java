/*
 * Produces a tree node's display label from the host-group info in its second argument, formatted
 * by the port utility reached through the node's data model, data controller and owning user
 * controller.
 */
package lanvivan.sn2.controller.topwindow.port.hostgroup;

import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.model.node.SJctrItemCreateLabelAction;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;

public class SJctrItemCreateLabelActionHG extends SJctrItemCreateLabelAction{

    /**
     * ＜概要＞
     * ツリーのノードの表示ラベルを生成するactionです。<br>
     * @param args (1)SJmoHostGroupInfo
     * @return このノードの表示ラベル
     */
    @Override
    public String createLabel(SJctrNodeData nodeData, Object... args) {
        // The label stays empty when args is null, has fewer than two entries, or its second entry
        // is not SJmoHostGroupInfo; args[0] is never read.
        String label = "";
        if (args != null 
                && args.length > 1 
                && args[1] instanceof SJmoHostGroupInfo) {
            //　ホストグループ情報からホストグループ名を生成するためにユーティリティを生成
            SJctrPortUtility portutil = nodeData.getDataModel().getDataController().getOwner().getComUtility().getPortUtility();
            label = portutil.toHostGroupNameDisplay((SJmoHostGroupInfo)args[1]);
        } 

        return label;
    }

}
