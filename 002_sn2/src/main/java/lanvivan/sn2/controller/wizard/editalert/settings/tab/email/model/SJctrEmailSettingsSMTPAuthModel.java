/*
 * Models the SMTP authentication choice as a radio group with enable and disable options,
 * converting the selection to and from 1 for enabled and 0 otherwise.
 */
package lanvivan.sn2.controller.wizard.editalert.settings.tab.email.model;

import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertDef;
import lanvivan.sn2.controller.wizard.editalert.settings.com.SJctrAlertDataModel;

/**
 * SMTP認証のデータモデルクラス
 */
public class SJctrEmailSettingsSMTPAuthModel extends SJctrSimpleDataModel
	implements SJctrEditAlertDef, SJctrAlertDataModel {

	/**
	 * コンストラクタ
	 */
	public SJctrEmailSettingsSMTPAuthModel() {
		initDataModel();
	}

	/**
	 * データモデルの初期化
	 */
	private void initDataModel() {
		addDataModel("COM_RADIO", new SJctrRadioButtonGroupDataModel());
	}

	@Override
	public void setEnableAll(boolean flag) {
		getRadioButtonGrp().setEnable(flag);
	}

	/**
	 * 選択したラジオボタンを取得
	 *
	 * @return	選択したラジオボタンの値
	 */
	public int getSelectedRadioButton() {
		SJctrRadioButtonGroupDataModel radio = getRadioButtonGrp();

		// No selection and the disable option both return 0.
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
		SJctrRadioButtonGroupDataModel radio = getRadioButtonGrp();

		// Every value other than 1 selects disable, so only 1 turns authentication on.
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
		SJctrRadioButtonGroupDataModel radio = getRadioButtonGrp();
		// Enable is added before disable, with labels taken from guidance text.
		radio.add("COM_ENABLE", getComUtility().getGuidance("ENABLE"));
		radio.add("COM_DISABLE", getComUtility().getGuidance("DISABLE"));
	}

	/**
	 * ラジオボタンのデータモデルを取得
	 *
	 * @return	ラジオボタンのデータモデル
	 */
	private SJctrRadioButtonGroupDataModel getRadioButtonGrp() {
		// Each call looks the group up by key rather than keeping a field, so it works only after
		// initDataModel has registered COM_RADIO.
		return (SJctrRadioButtonGroupDataModel)getDataModel("COM_RADIO");
	}

}
