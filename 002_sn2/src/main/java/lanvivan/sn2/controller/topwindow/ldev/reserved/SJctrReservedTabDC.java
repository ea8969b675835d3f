/*
 * Builds a tab controller with one tab, labelled Open Reserved, whose content class is
 * SJctrReservedDC. The constructor passes the display id to the superclass first and then
 * registers the tab.
 */
package lanvivan.sn2.controller.topwindow.ldev.reserved;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrTabDataController;

public class SJctrReservedTabDC extends SJctrTabDataController {

	public static final String TAB_RESERVED = "TAB_RESERVED";

	private static final int DISP_ID = 1050116;

	public SJctrReservedTabDC() throws SJcException {

		super(DISP_ID);

		initTab();
	}

	private void initTab() {

		String tabLabel = "Open Reserved";
		Class<? extends SJctrDataController> tabDcClass = SJctrReservedDC.class;

		// The content is given as a class, not an instance.
		addTab(TAB_RESERVED, tabLabel, tabDcClass);

	}

}
