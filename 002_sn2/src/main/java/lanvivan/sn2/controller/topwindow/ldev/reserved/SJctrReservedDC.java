package lanvivan.sn2.controller.topwindow.ldev.reserved;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;

/**
 * Data controller for the "Open Reserved" tab: its LDEVs' summary and table.
 */
public class SJctrReservedDC extends SJctrDataController {

	public static final int DISP_ID = 1540;

	public SJctrReservedDC() throws SJcException {

		super(DISP_ID);

		initDataModel();
	}

	/**
	 * The tab's summary and LDEV table.
	 */
	private void initDataModel() {
		addDataObjectModel("COM_SUMMARY", new SJctrReservedSummaryModel());
		addDataObjectModel("COM_TABLE", new SJctrReservedTableModel());
	}

}
