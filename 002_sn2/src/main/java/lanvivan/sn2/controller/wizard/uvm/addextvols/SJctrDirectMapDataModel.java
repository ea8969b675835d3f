package lanvivan.sn2.controller.wizard.uvm.addextvols;

import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;

/**
 * DirectMapを設定するモデルです。
 */
public class SJctrDirectMapDataModel extends SJctrRadioButtonGroupDataModel {

	/** directMap ON ENABLE */
	public static final String KEY_ENABLE	= "COM_ENABLE";

	/** directMap OFF DISABLE */
	public static final String KEY_DISABLE	= "COM_DISABLE";

	/**
	 * コンストラクタです。
	 * ON/OFFボタンを生成します。
	 */
	public SJctrDirectMapDataModel() {
		add(KEY_ENABLE);
		add(KEY_DISABLE);
	}

	/*
	 * (非 Javadoc)
	 * ラジオボタンの選択状態を作成します。初期選択はDISABLEです。
	 * @see lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel#makeDataModel()
	 */
	@Override
	public void makeDataModel() {
		super.makeDataModel();
		// DISABLE is forced every time the model is rebuilt, so an earlier choice is not kept.
		setSelect(KEY_DISABLE);
	}

	/**
	 * DirectMappingの有無を取得します。
	 * @return	true:DirectMapping設定あり false:DirectMapping設定なし 
	 */
	public boolean isDirectMapping() {
		// Only ENABLE counts as on; no selection reads as false.
		return isSelect(KEY_ENABLE);
	}
}
