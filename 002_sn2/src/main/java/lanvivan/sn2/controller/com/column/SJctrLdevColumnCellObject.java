package lanvivan.sn2.controller.com.column;

import java.util.List;

/**
 * LDEV のアイコン表示用 Cell オブジェクト。常に LDEV のアイコンを表示する。
 */
public class SJctrLdevColumnCellObject extends SJctrColumnCellObjectForIcon {

	/** LDEV のアイコン ID */
	public static final int ICON_LDEV = 4110;

	/**
	 * The row data is ignored, and every row shows the same LDEV icon.
	 */
	@Override
	public int getIconID(List<?> dataList) {
		return ICON_LDEV;
	}
}
