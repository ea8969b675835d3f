/*
 * Builds a tab controller with one tab, labelled Open Unallocated, whose content class is
 * SJctrUnallocatedDC. The constructor hands the display id to the superclass and then registers
 * the tab.
 */
package lanvivan.sn2.controller.topwindow.ldev.unalloc;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrTabDataController;

public class SJctrUnallocTabDC extends SJctrTabDataController {

	public static final String TAB_UNALLOC = "TAB_UNALLOC";

	private static final int DISP_ID = 1050115;

	public SJctrUnallocTabDC() throws SJcException {

		super(DISP_ID);

		initTab();
	}

	private void initTab() {

		String tabLabel = "Open Unallocated";
		Class<? extends SJctrDataController> tabDcClass = SJctrUnallocatedDC.class;

		// The content is passed as a class, not an instance.
		addTab(TAB_UNALLOC, tabLabel, tabDcClass);

	}

}
