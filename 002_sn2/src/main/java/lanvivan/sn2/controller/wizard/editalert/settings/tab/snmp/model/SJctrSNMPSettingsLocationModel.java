/*
 * Holds the SNMP location entry of the settings panel as one text-box data model, registered under
 * the key COM_TEXT so the panel can reach it by key while this class offers typed get and set
 * access to the same instance. chkData hands the box's current text to the shared location
 * validator. updateDataModel labels the box from guidance text, and setEnableAll switches only
 * that box.
 */
package lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.model;

import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertDef;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertValidator;
import lanvivan.sn2.controller.wizard.editalert.settings.com.SJctrAlertDataModel;

/**
 * SNMP設定パネル ロケーション設定部分GUIモデル
 *
 */
 public class SJctrSNMPSettingsLocationModel extends SJctrSimpleDataModel
 implements SJctrEditAlertDef, SJctrAlertDataModel {

	private SJctrTextBoxDataModel textBox;


	public SJctrSNMPSettingsLocationModel() {
		// Creates and registers the box first, because every other method dereferences the textBox
		// field.
		initDataModel();


	}

	/**
	 * データモデル群の初期化
	 */
	private void initDataModel(){

		textBox = new SJctrTextBoxDataModel();

		this.addDataModel("COM_TEXT", textBox);

	}

	/**
	 * ロケーションテキストボックスへ文字列を設定する
	 *
	 * @param locationText 設定文字列
	 */
	public void setLocationText(String locationText){
		textBox.setValue(locationText);
	}

	/**
	 * ロケーションテキストボックスより文字列を取得する。
	 *
	 * @return ロケーションテキストボックス文字列
	 */
	public String getLocationText(){
		return textBox.getValue();
	}

	/**
	 * データ項目チェック
	 *
	 * @return true=正常　false=異常
	 */
	public boolean chkData(){

		String text = textBox.getValue();
		return SJctrEditAlertValidator
			.validateLocation(text);
	}

	/*
	 * (非 Javadoc)
	 *
	 * テキストボックスのラベルを設定する
	 *
	 * @see lanvivan.sn2.controller.wizard.editalert.settings.com.SJctrAlertDataModel#updateDataModel()
	 */
	@Override
	public void updateDataModel(){

		// The label is the INFORMATION / LOCATE_MAX_CHAR guidance text, fetched on each update
		// rather than fixed in the constructor.
		textBox.setLabel(getComUtility()
				.getGuidance("INFORMATION",
					"LOCATE_MAX_CHAR"));

	}

	/*
	 * (非 Javadoc)
	 *
	 * @see lanvivan.sn2.controller.wizard.editalert.settings.com.
	 * SJctrAlertDataModel#setEnableAll(boolean)
	 */
	@Override
	public void setEnableAll(boolean enabled){
		textBox.setEnable(enabled);
	}


 }
