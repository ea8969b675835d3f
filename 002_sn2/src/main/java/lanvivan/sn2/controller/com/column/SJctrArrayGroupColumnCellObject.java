package lanvivan.sn2.controller.com.column;

import java.util.List;

/**
 * アレイグループのアイコン表示用Cellオブジェクト。
 * 
 */
public class SJctrArrayGroupColumnCellObject extends SJctrColumnCellObjectForIcon {
	
	/**
	 * 表示するアイコンIDを返す。
	 * 常に同じアイコンを表示する。
	 * 
	 * @param dataList マーカ内容
	 * @return アイコンID
	 */
	public int getIconID(List<?> dataList){
		
		// The same icon id is returned whatever dataList contains.
		int icon = 4107;
		
		return	icon;
	}
	
}
