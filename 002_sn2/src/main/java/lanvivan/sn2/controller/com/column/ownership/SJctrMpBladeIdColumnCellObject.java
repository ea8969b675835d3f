/*
 * Supplies the same icon ID, 4145, for every MP blade ID cell, whatever the row data.
 */
package lanvivan.sn2.controller.com.column.ownership;

import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrColumnCellObjectForIcon;

public class SJctrMpBladeIdColumnCellObject extends SJctrColumnCellObjectForIcon{

	@Override
	public int getIconID(List<?> dataList) {
		return 4145;
	}

}
