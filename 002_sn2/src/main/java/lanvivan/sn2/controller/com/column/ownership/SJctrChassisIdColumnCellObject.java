/*
 * Supplies the same icon ID, 4144, for every chassis ID cell, whatever the row data.
 */
package lanvivan.sn2.controller.com.column.ownership;

import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrColumnCellObjectForIcon;

public class SJctrChassisIdColumnCellObject extends SJctrColumnCellObjectForIcon {

	@Override
	public int getIconID(List<?> dataList) {
		return 4144;
	}

}
