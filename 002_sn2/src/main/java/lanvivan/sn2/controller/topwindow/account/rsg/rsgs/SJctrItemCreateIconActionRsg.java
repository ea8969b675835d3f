/*
 * Gives every resource group tree item the same fixed icon ID, whatever node or arguments it is
 * given.
 */
package lanvivan.sn2.controller.topwindow.account.rsg.rsgs;

import lanvivan.sn2.controller.com.model.node.SJctrItemCreateIconAction;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;

public class SJctrItemCreateIconActionRsg extends SJctrItemCreateIconAction {

    @Override
    public int createIconID(SJctrNodeData nodeData, Object... args)
    {

        int recodeKey = 4149;

        return recodeKey;
    }
}
