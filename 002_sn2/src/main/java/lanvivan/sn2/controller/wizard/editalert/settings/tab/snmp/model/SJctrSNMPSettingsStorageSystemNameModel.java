/*
 * Holds the storage system name entry of the SNMP settings panel as one text-box data model under
 * the key COM_TEXT, with typed get and set access to it. chkData hands the box's current text to
 * the shared system-name validator. updateDataModel labels the box from the NAME_MAX_CHAR guidance
 * text, and setEnableAll switches only that box.
 */
package lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.model;

import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertDef;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertValidator;
import lanvivan.sn2.controller.wizard.editalert.settings.com.SJctrAlertDataModel;

/**
 * SNMP設定パネル ストレージシステム名
 */
public class SJctrSNMPSettingsStorageSystemNameModel extends
		SJctrSimpleDataModel implements SJctrEditAlertDef ,
		SJctrAlertDataModel
{

	/**
	 * Created in the constructor and also registered in the key map, so both routes reach one
	 * instance.
	 */
	private SJctrTextBoxDataModel textBox;

	public SJctrSNMPSettingsStorageSystemNameModel() {

		initDataModel();

	}

	private void initDataModel() {

		textBox = new SJctrTextBoxDataModel();

		this.addDataModel("COM_TEXT", textBox);
	}

	/**
	 * システム名テキストボックスへ文字列を設定する
	 *
	 * @param sysnameText
	 *            システム名テキストボックスへの設定文字列
	 */
	public void setSysnameText(String sysnameText) {
		textBox.setValue(sysnameText);
	}

	/**
	 * システム名テキストボックスより文字列を取得する。
	 *
	 * @return システム名テキストボックスの文字列
	 */
	public String getSysnameText() {
		return textBox.getValue();
	}

	/**
	 * データ項目チェック
	 *
	 * @return true=正常　false=異常
	 */
	public boolean chkData() {
		String text = textBox.getValue();

		return SJctrEditAlertValidator
			.validateSystemName(text);
	}

	@Override
	public void updateDataModel() {

		textBox.setLabel(getComUtility().getGuidance("INFORMATION",
						"NAME_MAX_CHAR"));

	}

	/*
	 * (非 Javadoc)
	 *
	 * @see lanvivan.sn2.controller.wizard.editalert.settings.com.SJctrAlertDataModel#setEnableAll(boolean)
	 */
	@Override
	public void setEnableAll(boolean enabled){
		textBox.setEnable(enabled);
	}


}
