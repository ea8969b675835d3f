package lanvivan.sn2.controller.topwindow.ldev.unalloc;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;

/**
 * Data controller for the "Open Unallocated" tab: its LDEVs' summary and table.
 */
public class SJctrUnallocatedDC extends SJctrDataController {

	public static final int DISP_ID = 1539;

	public SJctrUnallocatedDC() throws SJcException {

		super(DISP_ID);

		initDataModel();
	}

	/**
	 * The tab's summary and LDEV table.
	 */
	private void initDataModel() {
		addDataObjectModel("COM_SUMMARY", new SJctrUnallocSummaryModel());
		addDataObjectModel("COM_TABLE", new SJctrUnallocTableModel());
	}

}
