package lanvivan.sn2.controller.com.column;

import java.util.List;

/**
 * ホストWwnカラムに対して名前とアイコンのセルオブジェクトを取得する
 */
public class SJctrHostWwnColumnCellObject  extends SJctrColumnCellObjectForIcon {

	/**
	 * アイコンIDを返す
	 * @param dataList 表示させたいデータ
	 * @return アイコンID
	 */
	public int getIconID(List<?> dataList) {
		
		// The same icon ID is returned for every row whatever the data.
		return 4119;
	}
}
