/*
 * Icon cell for a volume-status column: the first row datum is unboxed as an Integer status and
 * mapped to an icon ID by SJctrStatusIcon.getVolumeStatusIconId.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrColumnCellObjectForIcon;

public class SJctrExdVolStatusColumnCellObject extends SJctrColumnCellObjectForIcon {

	public SJctrExdVolStatusColumnCellObject() {
		super();
	}

	@Override
	public int getIconID(List<?> dataList) {
		int iconId = 0;
		int volStatus = (Integer)dataList.get(0);
		iconId = SJctrStatusIcon.getVolumeStatusIconId(volStatus);
		return iconId;
	}
}
