/*
 * Produces the display label of a pool tree node from its first argument, delegating to
 * SJctrPoolUtility.getPoolDisplayName.
 */
package lanvivan.sn2.controller.topwindow.pool;

import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.model.node.SJctrItemCreateLabelAction;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;

public class SJctrItemCreateLabelActionPool extends SJctrItemCreateLabelAction {

	@Override
	public String createLabel(SJctrNodeData nodeData, Object... args) {
		// Null args, an empty array, or a first argument that is not a SJmoPoolNameInfo all leave
		// the label empty.
		String strNodeLabel = "";
        if(null != args) {
        	if(0 < args.length) {
        		if(args[0] instanceof SJmoPoolNameInfo) {
        			strNodeLabel = SJctrPoolUtility.getPoolDisplayName((SJmoPoolNameInfo)args[0]);
        		}
        	}
        }
        return strNodeLabel;
	}
}
