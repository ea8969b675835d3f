/*
 * Creation-wizard column that shows the emulation type of an SJctrCreateLdevData row through the
 * LDEV utility, and marks itself unsupported when SJctrDataController.isHM() returns true.
 */
package lanvivan.sn2.controller.com.column.cvs;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.wizard.cvs.createldev.SJctrCreateLdevData;

public class SJctrEmulationType
		extends SJctrCvsColumn {

	public SJctrEmulationType(final String key) {
		super(key);
		if ( SJctrDataController.isHM()) {
			setSupportColumn(false);
		}
	}

	@Override
	public String getLabel() {
		return "Emulation Type";
	}

	@Override
	public String toDispString(final List<?> dataList) {
		// Only the first element is read; an empty list throws IndexOutOfBoundsException.
		SJctrCreateLdevData data = (SJctrCreateLdevData) dataList.get(0);
		SJctrLdevUtility util = this.getTable().getComUtility()
				.getLdevUtility();
		return util.toEmuDisplay(data);
	}

}
