/*
 * Produces a CLPR node's label from an SJmoClprInfo passed as the first extra argument, formatted
 * by SJctrVpmUtility.toClprNameIdDisplay.
 */
package lanvivan.sn2.controller.topwindow.vpm;

import lanvivan.sn2.controller.com.SJctrVpmUtility;
import lanvivan.sn2.controller.com.model.node.SJctrItemCreateLabelAction;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.model.data.system.SJmoClprInfo;

public class SJctrItemCreateLabelActionClpr extends SJctrItemCreateLabelAction {
    public SJctrItemCreateLabelActionClpr() {
        super();
    }

    @Override
    public String createLabel(SJctrNodeData nodeData, Object... args) {
        // "?:?" is returned when args is null or empty or its first item is null or not an
        // SJmoClprInfo; nodeData is not used.
        String strNodeLabel="?:?";
        if (args != null && args.length > 0 && args[0] instanceof SJmoClprInfo ) {
            strNodeLabel= SJctrVpmUtility.toClprNameIdDisplay((SJmoClprInfo) args[0]);
        }
        return strNodeLabel;
    }

}
