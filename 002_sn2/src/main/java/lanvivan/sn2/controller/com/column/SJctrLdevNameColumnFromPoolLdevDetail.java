package lanvivan.sn2.controller.com.column;

/**
 * LDEV 名カラム(行のキーがプール VOL の LDEV 情報 SJctrPoolLdevDetail のもの)。
 * SJctrPoolLdevDetail は LDEV インデックスなので、表示は {@link SJctrLdevNameFromLdevDetailColumn} と同じです。
 */
public class SJctrLdevNameColumnFromPoolLdevDetail extends SJctrLdevNameFromLdevDetailColumn {

	/**
	 * This only passes the column key through to the parent.
	 */
	public SJctrLdevNameColumnFromPoolLdevDetail(String key) {
		super(key);
	}
}
