package lanvivan.sn2.controller.topwindow.ldev.unalloc;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;

/**
 * Data controller for the "Open Unallocated" tab; it adds nothing to the base data model.
 */
public class SJctrUnallocatedDC extends SJctrDataController {

	public static final int DISP_ID = 1539;

	public SJctrUnallocatedDC() throws SJcException {

		super(DISP_ID);

		initDataModel();
	}

	/**
	 * Left empty; all setup comes from the super constructor.
	 */
	private void initDataModel() {

	}

}
