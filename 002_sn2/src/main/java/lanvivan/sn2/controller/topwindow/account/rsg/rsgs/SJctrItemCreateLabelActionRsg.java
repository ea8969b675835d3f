/*
 * Builds a tree item's display label from the resource group info passed as the first argument. It
 * uses the shared RSG utility's ID display format.
 */
package lanvivan.sn2.controller.topwindow.account.rsg.rsgs;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.model.node.SJctrItemCreateLabelAction;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.model.data.rsg.SJmoRSGInfo;

public class SJctrItemCreateLabelActionRsg extends SJctrItemCreateLabelAction {
    

    /**
     * 表示名を生成して返す.
     * @param nodeData　ノード情報
     * @param args　可変長引数
     * @return 生成した表示名
     */
    @Override
    public String createLabel(SJctrNodeData nodeData, Object... args) {

        String label = "";

        SJctrComUtility util = nodeData.getDataModel().getComUtility();

        // If there are no arguments, or the first one is not SJmoRSGInfo, the label stays as the
        // empty string.
        if (args != null && args.length > 0 && args[0] instanceof SJmoRSGInfo) {
            label = SJctrRsgUtility.toRsgIdDisplay(util, (SJmoRSGInfo) args[0]);
        }
        return label;
    }
}
