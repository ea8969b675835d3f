/*
 * Defines the task screen's top tab: after the superclass guidance setup it adds one tab, labelled
 * with the COMMON/TASKS guidance text, that opens SJctrTasksDC.
 */
package lanvivan.sn2.controller.topwindow.tasks;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrTabDataController;

/**
 * Tasks 画面トップの Tab 指定
 */
public class SJctrTasksTabDC extends SJctrTabDataController {
	
	public static final String TAB_TASKS = "TAB_TASKS";

	private static final int DISP_ID = 0x100300;

	public SJctrTasksTabDC() throws SJcException {
		super(DISP_ID);

	}
	
	
	@Override
	public void initGuidance(SJctrComUtility util){
		super.initGuidance(util);
		
		// The label comes from the guidance utility passed in, and it is looked up only after the
		// superclass has run.
		String sguid_task = util.getGuidance("COMMON", "TASKS");

		addTab(TAB_TASKS, sguid_task, SJctrTasksDC.class);
	}

}
