/*
 * Tier 3 variant of the LdevDetail-based column; its constructor changes only the parts id and
 * tierNum.
 */
package lanvivan.sn2.controller.com.column;

/**
 * Volume画面でのTier3使用済み容量テーブルカラムコントローラです。
 */
public class SJctrVVolTier3UsedCapacityColumnFromLdevDetail
		extends SJctrVVolTier1UsedCapacityColumnFromLdevDetail {

	/**
	 * コンストラクタ。
	 */
	public SJctrVVolTier3UsedCapacityColumnFromLdevDetail(String purporseName) {
		super(purporseName);

		setPartsId("TIER3");
		tierNum = 3;
	}

}
