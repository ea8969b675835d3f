/*
 * Icon cell for the external port name column; it ignores the row data and returns the fixed icon
 * ID 4117.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrColumnCellObjectForIcon;

public class SJctrExtPortNameColumnCellObject extends SJctrColumnCellObjectForIcon {

	public SJctrExtPortNameColumnCellObject() {
		super();
	}

	@Override
	public int getIconID(List<?> dataList) {
		// 外部ポート名表示用
		return 4117;
	}
}
