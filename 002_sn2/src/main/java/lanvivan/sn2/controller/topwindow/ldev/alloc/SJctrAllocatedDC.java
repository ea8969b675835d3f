package lanvivan.sn2.controller.topwindow.ldev.alloc;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;

/**
 * Data controller for the "Open Allocated" tab: its LDEVs' summary and table.
 */
public class SJctrAllocatedDC extends SJctrDataController {

	public static final int DISP_ID = 1538;

	public SJctrAllocatedDC() throws SJcException {

		super(DISP_ID);

		initDataModel();
	}

	/**
	 * The tab's summary and LDEV table.
	 */
	private void initDataModel() {
		addDataObjectModel("COM_SUMMARY", new SJctrAllocSummaryModel());
		addDataObjectModel("COM_TABLE", new SJctrAllocTableModel());
	}


}
