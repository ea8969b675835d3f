package lanvivan.sn2.controller.com.column;

/**
 * LDEV ID カラム(行のキーが LDEV インデックスのもの)。表示と並び、フィルタは
 * {@link SJctrLdevIdFromLdevDetailColumn} と同じです。
 */
public class SJctrLdevIdColummnFromLdevIndex extends SJctrLdevIdFromLdevDetailColumn {

	/**
	 * This only passes the column key through to the parent.
	 */
	public SJctrLdevIdColummnFromLdevIndex(String key) {
		super(key);
	}
}
