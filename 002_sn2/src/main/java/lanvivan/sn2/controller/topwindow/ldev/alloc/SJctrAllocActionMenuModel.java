/*
 * Supplies the fourteen action labels for the allocated LDEV tab's menu, exposed to
 * SJctrLdevActionMenuModel through the getButtonData override.
 */
package lanvivan.sn2.controller.topwindow.ldev.alloc;

import lanvivan.sn2.controller.topwindow.ldev.SJctrLdevActionMenuModel;

public class SJctrAllocActionMenuModel extends SJctrLdevActionMenuModel {

	/**
	 * Compared with the unallocated list, this one adds Unmap LUNs and leaves out Delete LDEVs.
	 */
	final private String[] buttonData = { "Create LDEVs", "Format LDEVs", "Shred LDEVs", "MAP LUNs", "Unmap LUNs",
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
