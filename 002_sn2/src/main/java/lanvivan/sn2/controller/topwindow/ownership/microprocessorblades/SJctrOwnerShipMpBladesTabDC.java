/*
 * Sets up the tab container of the MP blades ownership view. initGuidance takes the tab label from
 * the processor-blade guidance text and adds one tab, under TAB_OWNER_CONTROLLER, that hosts
 * SJctrOwnerShipMpBladesDC.
 */
package lanvivan.sn2.controller.topwindow.ownership.microprocessorblades;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrTabDataController;
import lanvivan.sn2.controller.wizard.ownership.com.SJctrOwnerShipGuidance;

public class SJctrOwnerShipMpBladesTabDC extends	SJctrTabDataController {

	private static final int	DISP_ID = 1049603;
	public	static final String TAB_OWNER_CONTROLLER = "TAB_OWNER_CONTROLLER";

	public SJctrOwnerShipMpBladesTabDC() throws SJcException {
		super(DISP_ID);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		String tabLabel;
		tabLabel = SJctrOwnerShipGuidance.getOwnerShipGuidanceStr(util, SJctrOwnerShipGuidance.PROCESSOR_BLADE);
		addTab(TAB_OWNER_CONTROLLER, tabLabel, SJctrOwnerShipMpBladesDC.class);
	}
}
