/*
 * Supplies the five action labels for the reserved LDEV tab's menu through getButtonData.
 */
package lanvivan.sn2.controller.topwindow.ldev.reserved;

import lanvivan.sn2.controller.topwindow.ldev.SJctrLdevActionMenuModel;

public class SJctrReservedActionMenuModel extends SJctrLdevActionMenuModel {

	/**
	 * Has no create, format, delete, shred or LUN entries.
	 */
	final private String[] buttonData = { "Block LDEVs", "Restore LDEVs", "Edit LDEVs(Rename, Threshold, etc...)",
			"Edit columns", "Export" };

	protected String[] getButtonData() {
		return buttonData;
	}

}
