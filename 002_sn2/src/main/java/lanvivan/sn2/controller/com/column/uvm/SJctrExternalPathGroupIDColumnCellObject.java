/*
 * Icon cell for the external path group ID column; it returns the fixed icon ID 4115 for every
 * row, ignoring the data.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrColumnCellObjectForIcon;

public class SJctrExternalPathGroupIDColumnCellObject extends SJctrColumnCellObjectForIcon {

	public SJctrExternalPathGroupIDColumnCellObject() {
		super();
	}

	@Override
	public int getIconID(List<?> dataList) {
		// 外部パスグループID表示用
		return 4115;
	}
}
