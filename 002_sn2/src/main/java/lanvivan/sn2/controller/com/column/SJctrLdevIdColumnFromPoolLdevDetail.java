package lanvivan.sn2.controller.com.column;

/**
 * LDEV ID カラム(行のキーがプール VOL の LDEV 情報 SJctrPoolLdevDetail のもの)。
 * SJctrPoolLdevDetail は LDEV インデックスなので、表示は {@link SJctrLdevIdFromLdevDetailColumn} と同じです。
 */
public class SJctrLdevIdColumnFromPoolLdevDetail extends SJctrLdevIdFromLdevDetailColumn {

	/**
	 * This only passes the column key through to the parent.
	 */
	public SJctrLdevIdColumnFromPoolLdevDetail(String key) {
		super(key);
	}
}
