/*
 * Turns the pool saving-rate column into the compression-rate column. It overrides only
 * setColumnInfo, which sets the parts ID COMPRESSION_RATE and effect type 0x06 for the rate
 * calculation.
 */
package lanvivan.sn2.controller.com.column;

/***************************************************************************
 * <<クラス説明>>
 *	プールの圧縮効果率をテーブルセルに表示する為のカラム。
 * プールID を主キーとして受け取り
 * プール情報を得てフォーマットを行う。
 *
 *
**************************************************************************/

public class SJctrEffectCompressionSavingRateColumnFromPoolDetail
		extends SJctrEffectSavingRateColumnFromPoolDetail {

	/*******************************************************************
	 * <<メソッド説明>>
	 *  コンストラクタ。
	 ******************************************************************/
	public SJctrEffectCompressionSavingRateColumnFromPoolDetail(String key){
		super(key);
	}

	@Override
	protected void setColumnInfo() {
		setPartsId("COMPRESSION_RATE");
		// setColumnInfo runs from the base constructor, so this value is set before any row is
		// formatted.
		effectType = 0x06;
	}

}
