/*
 * Builds a tree item's label from its chassis number. An Integer first argument is turned into
 * display text by the ownership utility. A null, empty or non-Integer argument list gives the
 * empty string.
 */
package lanvivan.sn2.controller.topwindow.ownership.microprocessorblades;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.model.node.SJctrItemCreateLabelAction;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.controller.wizard.ownership.com.SJctrOwnerShipUtility;

public class SJctrItemCreateLabelActionController extends SJctrItemCreateLabelAction {

	@Override
	public String createLabel(SJctrNodeData nodeData, Object ... args) {
		String label = "";
		SJctrComUtility util = (SJctrComUtility)nodeData.getDataModel().getComUtility();
		if (args != null && args.length > 0 && args[0] instanceof Integer) {
			label = SJctrOwnerShipUtility.toChassisIdDisplay(util, (Integer)args[0]);
		}
		return label;
	}


}
