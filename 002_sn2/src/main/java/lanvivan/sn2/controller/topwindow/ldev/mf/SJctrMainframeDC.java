package lanvivan.sn2.controller.topwindow.ldev.mf;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;

/**
 * Data controller for the "Mainframe" tab; it adds nothing to the base data model.
 */
public class SJctrMainframeDC extends SJctrDataController {

	public static final int DISP_ID = 1541;

	public SJctrMainframeDC() throws SJcException {

		super(DISP_ID);

		initDataModel();
	}

	/**
	 * Left empty; all setup comes from the super constructor.
	 */
	private void initDataModel() {

	}

}
