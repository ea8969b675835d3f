package lanvivan.sn2.controller.wizard.pool.comdialog.changetieringpolicies;

import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;

/**
 * ダイアログ[{@link SJctrChangeTieringPoliciesDC}]の Tier 比率入力用<br>
 * データモデルクラス:TextBoxDataModel
 * 
 * 
 */
public class SJctrTierRateDataModel extends SJctrTextBoxDataModel {
	/** アクセス/利用率 最小値 */
	public final static short MIN_RATE = 0;
	/** アクセス/利用率 最大値 */
	public final static short MAX_RATE = 100;
	/** アクセス/利用率 初期値 */
	public final static short DEFAULT_RATE = 0;
	
	// constructor
	public SJctrTierRateDataModel() {
		super();
	}// method:SJctrTierRateDataModel

	@Override
	public void makeDataModel() {
		// The range and default are set after the parent's makeDataModel so the parent reset
		// cannot overwrite them.
		super.makeDataModel();
		
		// 最小、最大、基本値の設定
		setMin(Short.toString(MIN_RATE));
		setMax(Short.toString(MAX_RATE));
		setValue(Short.toString(DEFAULT_RATE));// 初期値
	}// method:makeDataModel

	/**
	 * アクセス/利用率(%)情報の取込み
	 * 
	 * @param rate
	 *            アクセス/利用率(%)情報
	 */
	public void setRate(short rate) {
		// アクセス/利用率(%)情報の異常チェック
		if ((rate < MIN_RATE) || (MAX_RATE < rate)) {
			// Values outside 0..100 fall back to DEFAULT_RATE rather than being clamped; for
			// example, 150 becomes 0, not 100.
			rate = DEFAULT_RATE;
		}

		// アクセス/利用率(%)情報
		setValue(String.valueOf(rate));
	}// method:setRate

	/**
	 * アクセス/利用率(%)情報の取得
	 * 
	 * @return アクセス/利用率(%)情報 short:アクセス/利用率(%)を返す
	 */
	public short getRate() {
		// アクセス/利用率(%)情報の取得
		short rate = DEFAULT_RATE;
		try {
			// Empty or non-numeric text, or a number outside the short range, makes the parse
			// throw, and 0 is returned instead.
			rate = Short.valueOf(getValue());
		} catch (Exception e) {
			// 変換エラー時はデフォルト値を返す
		}
		return rate;
	}// method:getRate
}// class:SJctrTierRateDataModel
