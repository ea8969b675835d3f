/*
 * Supplies the icon for the Location cell of the drives list. getIconID returns icon ID 4108 for
 * every row and ignores the data list.
 */
package lanvivan.sn2.controller.com.column;

import java.util.List;

/************************************************************************************************
 * <<クラス説明>>
 * ArrayGroup > DrivesのLocationセルを表現するクラス
 *
 ***********************************************************************************************/
public class SJctrDrivesLocationColumnCellObject extends SJctrColumnCellObjectForIcon {

	public int getIconID(List<?> dataList) {
		int icon = 4108;
		return icon;
	}

}
