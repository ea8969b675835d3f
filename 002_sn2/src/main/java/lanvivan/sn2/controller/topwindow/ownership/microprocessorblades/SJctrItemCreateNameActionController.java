/*
 * Builds a tree item's name by passing an Integer first argument, read as a chassis number, to the
 * ownership utility's display conversion.
 */
package lanvivan.sn2.controller.topwindow.ownership.microprocessorblades;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.model.node.SJctrItemCreateNameAction;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.controller.wizard.ownership.com.SJctrOwnerShipUtility;

public class SJctrItemCreateNameActionController extends SJctrItemCreateNameAction {

	@Override
	public String createName(SJctrNodeData nodeData, Object ... args) {
		String name = "";
		SJctrComUtility util = (SJctrComUtility)nodeData.getDataModel().getComUtility();

		// A null or empty argument array, or a first argument that is not an Integer, leaves the
		// name as the empty string.
		if (args != null && args.length > 0 && args[0] instanceof Integer) {
			name = createControllerName(util, (Integer)args[0]);
		}
		return name;
	}

    private String createControllerName(SJctrComUtility util, int chassisID) {
        String name= SJctrOwnerShipUtility.toChassisIdDisplay(util, chassisID);
        return name;
    }
}
