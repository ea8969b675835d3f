package lanvivan.sn2.controller.topwindow.ldev.reserved;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;

/**
 * Data controller for the "Open Reserved" tab; it adds nothing to the base data model.
 */
public class SJctrReservedDC extends SJctrDataController {

	public static final int DISP_ID = 1540;

	public SJctrReservedDC() throws SJcException {

		super(DISP_ID);

		initDataModel();
	}

	/**
	 * Left empty; all setup comes from the super constructor.
	 */
	private void initDataModel() {

	}

}
