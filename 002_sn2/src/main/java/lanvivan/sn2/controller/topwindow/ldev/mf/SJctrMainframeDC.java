package lanvivan.sn2.controller.topwindow.ldev.mf;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;

/**
 * Data controller for the "Mainframe" tab: its LDEVs' summary and table.
 */
public class SJctrMainframeDC extends SJctrDataController {

	public static final int DISP_ID = 1541;

	public SJctrMainframeDC() throws SJcException {

		super(DISP_ID);

		initDataModel();
	}

	/**
	 * The tab's summary and LDEV table.
	 */
	private void initDataModel() {
		addDataObjectModel("COM_SUMMARY", new SJctrMfSummaryModel());
		addDataObjectModel("COM_TABLE", new SJctrMfTableModel());
	}

}
