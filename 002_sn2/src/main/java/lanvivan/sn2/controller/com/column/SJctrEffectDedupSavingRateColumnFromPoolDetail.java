/*
 * Turns the pool saving-rate column into the deduplication-rate column. It overrides only
 * setColumnInfo, setting the parts ID DEDUP_RATE and effect type 0x01.
 */
package lanvivan.sn2.controller.com.column;

/***************************************************************************
 * <<クラス説明>>
 *	プールの重複排除率をテーブルセルに表示する為のカラム。
 * プールID を主キーとして受け取り
 * プール情報を得てフォーマットを行う。
 *
**************************************************************************/

public class SJctrEffectDedupSavingRateColumnFromPoolDetail
		extends SJctrEffectSavingRateColumnFromPoolDetail {

	/*******************************************************************
	 * <<メソッド説明>>
	 *  コンストラクタ。
	 ******************************************************************/
	public SJctrEffectDedupSavingRateColumnFromPoolDetail(String key){
		super(key);
	}

	@Override
	protected void setColumnInfo() {
		setPartsId("DEDUP_RATE");
		// Set during the base constructor, so it is in place before the first call to
		// toDispString.
		effectType = 0x01;
	}

}
