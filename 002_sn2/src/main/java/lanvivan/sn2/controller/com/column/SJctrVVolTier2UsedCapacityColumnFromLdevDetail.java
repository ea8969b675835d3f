/*
 * Tier 2 variant of the LdevDetail-based column; its constructor changes only the parts id and
 * tierNum.
 */
package lanvivan.sn2.controller.com.column;

/**
 * Volume画面でのTier2使用済み容量テーブルカラムコントローラです。
 */
public class SJctrVVolTier2UsedCapacityColumnFromLdevDetail
		extends SJctrVVolTier1UsedCapacityColumnFromLdevDetail {

	/**
	 * コンストラクタ。
	 */
	public SJctrVVolTier2UsedCapacityColumnFromLdevDetail(String purporseName) {
		super(purporseName);

		setPartsId("TIER2");
		tierNum = 2;
	}

}
