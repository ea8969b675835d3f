/*
 * Supplies the nine action labels for the mainframe tab's menu through the getButtonData override.
 */
package lanvivan.sn2.controller.topwindow.ldev.mf;

import lanvivan.sn2.controller.topwindow.ldev.SJctrLdevActionMenuModel;

public class SJctrMfActionMenuModel extends SJctrLdevActionMenuModel {

	/**
	 * Has no LUN mapping, expansion or zero-data entries, unlike the open lists.
	 */
	final private String[] buttonData = { "Create LDEVs", "Format LDEVs", "Delete LDEVs", "Shred LDEVs",
			"Block LDEVs", "Restore LDEVs", "Edit LDEVs(Rename, Threshold, etc...)", "Edit columns", "Export" };

	protected String[] getButtonData() {
		return buttonData;
	}

}
