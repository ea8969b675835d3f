/*
 * Wraps one radio group with enable and disable options for the mail notice setting, and converts
 * between the selection and an integer: 1 for enabled, 0 otherwise.
 */
package lanvivan.sn2.controller.wizard.editalert.settings.tab.email.model;

import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertDef;
import lanvivan.sn2.controller.wizard.editalert.settings.com.SJctrAlertDataModel;

/**
 * メール通知のデータモデルクラス
 */
public class SJctrEmailSettingsMailNoticeModel extends SJctrSimpleDataModel implements SJctrEditAlertDef, SJctrAlertDataModel {

	/** ラジオボタングループデータ */
	private SJctrRadioButtonGroupDataModel radio;

	/**
	 * コンストラクタ
	 */
	public SJctrEmailSettingsMailNoticeModel() {
		initDataModel();
	}

	/**
	 * データモデルの初期化
	 */
	private void initDataModel() {
		radio = new SJctrRadioButtonGroupDataModel();
		addDataModel("COM_RADIO", radio);
	}

	@Override
	public void setEnableAll(boolean flag) {
		radio.setEnable(flag);
	}

	/**
	 * 選択したラジオボタンを取得
	 *
	 * @return	選択したラジオボタンの値
	 */
	public int getSelectedRadioButton() {
		// Returns 0 both when disable is selected and when nothing has been selected yet.
		if(radio.isSelect("COM_ENABLE")) {
			return 1;
		}
		return 0;
	}

	/**
	 * 選択したラジオボタンの設定
	 *
	 * @param selected	選択したラジオボタンの値
	 */
	public void setSelectedRadioButton(int selected) {
		// Any value other than 1, such as 0 or 2, selects the disable option.
		switch(selected) {
		case 1:
			radio.setSelect("COM_ENABLE");
			break;
		default:
			radio.setSelect("COM_DISABLE");
			break;
		}
	}

	@Override
	public void updateDataModel() {
		// Option labels come from guidance text looked up by key.
		radio.add("COM_ENABLE", getComUtility().getGuidance("ENABLE"));
		radio.add("COM_DISABLE", getComUtility().getGuidance("DISABLE"));
	}

}
