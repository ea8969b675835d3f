/*
 * Builds a tab controller with one tab, labelled Open Allocated, whose content class is
 * SJctrAllocatedDC. The constructor hands the display id to the superclass and only then registers
 * the tab.
 */
package lanvivan.sn2.controller.topwindow.ldev.alloc;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrTabDataController;

public class SJctrAllocTabDC extends SJctrTabDataController {

	public static final String TAB_ALLOC = "TAB_ALLOC";

	private static final int DISP_ID = 1050114;

	public SJctrAllocTabDC() throws SJcException {

		super(DISP_ID);

		initTab();
	}

	private void initTab() {

		String tabLabel = "Open Allocated";
		Class<? extends SJctrDataController> tabDcClass = SJctrAllocatedDC.class;

		// The tab's content is given as a class, not an instance.
		addTab(TAB_ALLOC, tabLabel, tabDcClass);

	}

}
