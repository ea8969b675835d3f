/*
 * Builds a tab controller with one tab, labelled Mainframe, whose content class is
 * SJctrMainframeDC. The constructor hands the display id to the superclass and then registers the
 * tab.
 */
package lanvivan.sn2.controller.topwindow.ldev.mf;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrTabDataController;

public class SJctrMfTabDC extends SJctrTabDataController {

	public static final String TAB_MF = "TAB_MF";

	private static final int DISP_ID = 1050117;

	public SJctrMfTabDC() throws SJcException {

		super(DISP_ID);

		initTab();
	}

	private void initTab() {

		String tabLabel = "Mainframe";
		Class<? extends SJctrDataController> tabDcClass = SJctrMainframeDC.class;

		// The content is passed as a class, not an instance.
		addTab(TAB_MF, tabLabel, tabDcClass);

	}

}
