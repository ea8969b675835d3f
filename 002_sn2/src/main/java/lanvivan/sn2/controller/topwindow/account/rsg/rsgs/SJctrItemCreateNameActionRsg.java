/*
 * Builds a tree item's controller name for a resource group. It uses the same RSG ID display text
 * that the label action produces, so name and label match for a given group.
 */
package lanvivan.sn2.controller.topwindow.account.rsg.rsgs;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.model.node.SJctrItemCreateNameAction;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.model.data.rsg.SJmoRSGInfo;

/**
 * リソースグループのアイテムコントローラ名を生成するアクションクラス.
 *
 * */


public class SJctrItemCreateNameActionRsg extends SJctrItemCreateNameAction{




    /**
     * コントローラ名を生成して返す.
     * @param nodeData ノード情報
     * @param args 可変長引数
     * @return 生成したコントローラ名
     */
    @Override
    public String createName(SJctrNodeData nodeData, Object... args) {

        String name = "";

        SJctrComUtility util = nodeData.getDataModel().getComUtility();

        // If there are no arguments, or the first one is not SJmoRSGInfo, the name stays as the
        // empty string.
        if (args != null && args.length > 0 && args[0] instanceof SJmoRSGInfo) {
            name = createControllerName(util, (SJmoRSGInfo) args[0]);
        }

        return name;

    }

    /**
     * Package-private static helper that only forwards to toRsgIdDisplay, so other classes in this
     * package can build the same name.
     */
    static String createControllerName(SJctrComUtility util, SJmoRSGInfo rsgInfo) {

        return SJctrRsgUtility.toRsgIdDisplay(util, rsgInfo);
    }


}
