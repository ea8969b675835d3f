package lanvivan.sn2.controller.wizard.lunm.com;

/**
 * LUN定義ウィザードの基本となる、チェックボックスとラジオボタンのモデルを
 * 拡張し、ラジオボタンの選択肢となるアイテムの名称を定義する
 */
public class SJctrBaseCheckRadioEnableDisableDataModel extends SJctrBaseCheckRadioDataModel{

	//////////////////////////////////////////////////
	/**
	 * 選択値としてのKEY定義
	 */
	// 「有効」を表す値
	public static final String KEY_ENABLE = "COM_ENABLE";
	// 「無効」を表す値
	public static final String KEY_DISABLE = "COM_DISABLE";

	/**
	 * コンストラクタ
	 * @param strKeyRadioButton 第一、第二のラジオボタンを選択する「ラジオボタンののキー」を設定
	 */
	public SJctrBaseCheckRadioEnableDisableDataModel(String strKeyRadioButton) {

		// 選択値（有効、無効）を設定
		super(strKeyRadioButton, KEY_ENABLE, KEY_DISABLE);
	}

	/**
	 * ラジオボタンの「有効」が選択中かを判定します。
	 * @return true 選択中 false 未選択
	 */
	public boolean isSelectedEnable(){
		// Enable maps to the first radio key and disable to the second, as fixed by the
		// constructor's argument order.
		return this.isSelectedFirst();
	}

	/**
	 * ラジオボタンの「無効」が選択中かを判定します。
	 * @return true 選択中 false 未選択
	 */
	public boolean isSelectedDisable(){
		return this.isSelectedSecond();
	}

	/**
	 * ラジオボタンの「有効」を選択します。
	 */
	public void setSelectRadioEnable(){
		this.setSelectRadioFirst();
	}

	/**
	 * ラジオボタンの「無効」を選択します。
	 */
	public void setSelectRadioDisable(){
		this.setSelectRadioSecond();
	}
}
