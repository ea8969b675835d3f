/*
 * Builds the name of a pool tree node from a pool ID taken from a SJmoPoolIndex or an Integer
 * first argument.
 */
package lanvivan.sn2.controller.topwindow.pool;

import lanvivan.sn2.controller.com.model.node.SJctrItemCreateNameAction;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;

public class SJctrItemCreateNameActionPool extends SJctrItemCreateNameAction {

	@Override
	public String createName(SJctrNodeData nodeData, Object... args) {
        String name = "";
        if(null != args) {
        	if(0 < args.length) {
        		if(args[0] instanceof SJmoPoolIndex) {
        			name = createPoolNodeName(((SJmoPoolIndex)args[0]).getPoolId());
        		}else if(args[0] instanceof Integer) {
        			name = createPoolNodeName((Integer)(args[0]));
        		}
        	}
        }
        return name;
	}

    /**
     * For pool 5 this returns POOL5.
     */
    static String createPoolNodeName(int pool) {
		return ("POOL" + Integer.toString(pool));
	}
}
