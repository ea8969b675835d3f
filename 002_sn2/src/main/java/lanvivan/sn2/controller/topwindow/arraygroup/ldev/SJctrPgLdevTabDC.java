/*
 * Tab controller for the PG LDEV screen: makeDataModel registers an LDEVs tab backed by
 * SJctrPgLdevDC and a Drives tab backed by SJctrDrivesPgIdDC, with labels taken from guidance
 * keys.
 */
package lanvivan.sn2.controller.topwindow.arraygroup.ldev;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrTabDataController;

public class SJctrPgLdevTabDC extends SJctrTabDataController {
	// --- 定数
	private static final int DISP_ID = 1049858;

	public static final String TAB_LDEV = "TAB_LDEV";
	public static final String TAB_DRIVES_PGID = "TAB_DRIVES_PGID";

	
	/**
	 * コンストラクタ
	 * @throws SJcException
	 */
	public SJctrPgLdevTabDC() throws SJcException {
		super(DISP_ID);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
	}
	
	@Override
	public void makeDataModel() {
		// The base model is built first; only then are the two tabs added, LDEVs before Drives.
		super.makeDataModel();
		SJctrComUtility util = this.getComUtility();
		String tabLabel;

		tabLabel = util.getGuidance("LDEVS");
		this.addTab(TAB_LDEV, tabLabel, SJctrPgLdevDC.class);
		tabLabel = util.getGuidance("DRIVES");
		this.addTab(TAB_DRIVES_PGID, tabLabel, SJctrDrivesPgIdDC.class);
	}

}
