/*
 * Data controller for display 4102 that owns the three models behind the iSCSI paths view: the
 * summary, the path table and the action menu. Each model is registered under one of the public
 * keys.
 */
package lanvivan.sn2.controller.topwindow.exstorage.iscsipaths;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.topwindow.exstorage.SJctrExsSummaryModel;

public class SJctrExsIscsiPathsDC extends SJctrDataController {

	private static final int DISP_ID = 4102;

	public static final String KEY_SUMMARY     = "COM_SUMMARY";
	public static final String KEY_TABLE       = "COM_TABLE";
	public static final String KEY_ACTION_MENU = "COM_ACTION_MENU";

	public SJctrExsIscsiPathsDC() throws SJcException {
		super(DISP_ID);
		// The models are registered only after super(DISP_ID) has returned, so a SJcException from
		// it leaves no model in place.
		initDataModel();
	}

	private void initDataModel() {
		addDataObjectModel(KEY_SUMMARY, new SJctrExsSummaryModel());
		addDataObjectModel(KEY_TABLE, new SJctrExsIscsiPathsTopTableModel());
		addDataObjectModel(KEY_ACTION_MENU, new SJctrExsIscsiPathsActionMenuModel());
	}

}
