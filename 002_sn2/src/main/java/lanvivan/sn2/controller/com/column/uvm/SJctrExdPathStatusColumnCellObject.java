/*
 * Icon cell for a path-status column: the first row datum is unboxed as an Integer status and
 * mapped to an icon ID by SJctrStatusIcon.getPathStatusIconId.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrColumnCellObjectForIcon;

public class SJctrExdPathStatusColumnCellObject extends SJctrColumnCellObjectForIcon {

	public SJctrExdPathStatusColumnCellObject() {
		super();
	}

	@Override
	public int getIconID(List<?> dataList) {
		int iconId = 0;
		int pathStatus = (Integer) dataList.get(0);
		iconId = SJctrStatusIcon.getPathStatusIconId(pathStatus);
		return iconId;
	}
}
