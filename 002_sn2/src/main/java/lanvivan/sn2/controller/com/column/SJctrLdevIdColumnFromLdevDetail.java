package lanvivan.sn2.controller.com.column;

/**
 * LDEV ID カラム(行のキーが LDEV 詳細のもの)。表示と並び、フィルタは
 * {@link SJctrLdevIdFromLdevDetailColumn} と同じです。
 */
public class SJctrLdevIdColumnFromLdevDetail extends SJctrLdevIdFromLdevDetailColumn {

	/**
	 * This only passes the column key through to the parent.
	 */
	public SJctrLdevIdColumnFromLdevDetail(String key) {
		super(key);
	}
}
