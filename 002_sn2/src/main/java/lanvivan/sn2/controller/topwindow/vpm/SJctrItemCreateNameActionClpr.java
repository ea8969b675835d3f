/*
 * Names CLPR tree nodes "CLPR" followed by the CLPR number, read from either an SJmoClprInfo or a
 * Short passed as the first extra argument.
 */
package lanvivan.sn2.controller.topwindow.vpm;

import lanvivan.sn2.controller.com.model.node.SJctrItemCreateNameAction;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.model.data.system.SJmoClprInfo;

public class SJctrItemCreateNameActionClpr extends SJctrItemCreateNameAction {

    public SJctrItemCreateNameActionClpr() {
        super();
    }

    @Override
    public String createName(SJctrNodeData nodeData, Object... args) {
        // Falls back to "?" for null or empty args or any other first-argument type; nodeData is
        // not used.
        String name = "?";
        if (null != args && args.length > 0) {
            if (args[0] instanceof SJmoClprInfo) {
                name = createClprNodeName(((SJmoClprInfo) args[0]).getSClpr());
            } else if (args[0] instanceof Short) {
                name = createClprNodeName(((Short) args[0]).shortValue());
            }
        }
        return name;
    }

    /**
     * CLPRノード名作成
     */
    static String createClprNodeName(int iClpr) {
        // Plain decimal concatenation: 5 gives "CLPR5". A Short argument is widened to int before
        // this call.
        return "CLPR" + Integer.toString(iClpr);
    }
}
