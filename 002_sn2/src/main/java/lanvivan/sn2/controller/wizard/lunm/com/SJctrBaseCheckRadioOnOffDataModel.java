package lanvivan.sn2.controller.wizard.lunm.com;

/**
 * LUN定義ウィザードの基本となる、チェックボックスとラジオボタンのモデルを
 * 拡張し、ラジオボタンの選択肢となるアイテムの名称を定義する
 */
public class SJctrBaseCheckRadioOnOffDataModel extends SJctrBaseCheckRadioDataModel{

	//////////////////////////////////////////////////
	/**
	 * 選択値としてのKEY定義
	 */
	// 「ON」を表す値
	public static final String KEY_ON = "COM_ON";
	// 「OFF」を表す値
	public static final String KEY_OFF = "COM_OFF";

	/**
	 * コンストラクタ
	 * @param strKeyRadioButton 第一、第二のラジオボタンを選択する「ラジオボタンののキー」を設定
	 */
	public SJctrBaseCheckRadioOnOffDataModel(String strKeyRadioButton) {

		// 選択値（ON、OFF）を設定
		super(strKeyRadioButton, KEY_ON, KEY_OFF);
	}

	/**
	 * ラジオボタンの「ON」が選択中かを判定します。
	 * @return true 選択中 false 未選択
	 */
	public boolean isSelectedON(){
		// ON maps to the first radio key and OFF to the second, following the super constructor's
		// argument order.
		return this.isSelectedFirst();
	}

	/**
	 * ラジオボタンの「OFF」が選択中かを判定します。
	 * @return true 選択中 false 未選択
	 */
	public boolean isSelectedOFF(){
		return this.isSelectedSecond();
	}

	/**
	 * ラジオボタンの「ON」を選択します。
	 */
	public void setSelectRadioON(){
		this.setSelectRadioFirst();
	}

	/**
	 * ラジオボタンの「OFF」を選択します。
	 */
	public void setSelectRadioOFF(){
		this.setSelectRadioSecond();
	}
}
