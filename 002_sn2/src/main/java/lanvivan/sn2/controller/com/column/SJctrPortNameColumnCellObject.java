/*
 * Icon column cell that always shows icon ID 4117, whatever the row data.
 */
package lanvivan.sn2.controller.com.column;

import java.util.List;

public class SJctrPortNameColumnCellObject extends SJctrColumnCellObjectForIcon {

	/**
	 * このｶﾗﾑで表示するアイコンID。
	 */
	@Override
	public int getIconID(List<?> dataList) {
		return 4117;
	}

}
