/*
 * Supplies the fourteen action labels for the unallocated LDEV tab's menu through the
 * getButtonData override.
 */
package lanvivan.sn2.controller.topwindow.ldev.unalloc;

import lanvivan.sn2.controller.topwindow.ldev.SJctrLdevActionMenuModel;

public class SJctrUnallocActionMenuModel extends SJctrLdevActionMenuModel {

	/**
	 * Differs from the allocated list only by having Delete LDEVs and lacking Unmap LUNs.
	 */
	final private String[] buttonData = { "Create LDEVs", "Format LDEVs", "Delete LDEVs", "Shred LDEVs", "MAP LUNs",
			"Expand LDEVs", "Release LDEV Expansion", "Block LDEVs", "Restore LDEVs",
			"Edit LDEVs(Rename, Threshold, etc...)", "Discard Zero Data", "Stop Discarding Zero Data", "Edit columns",
			"Export" };

	/**
	 * Returns the field itself, not a copy.
	 */
	protected String[] getButtonData() {
		return buttonData;
	}

}
