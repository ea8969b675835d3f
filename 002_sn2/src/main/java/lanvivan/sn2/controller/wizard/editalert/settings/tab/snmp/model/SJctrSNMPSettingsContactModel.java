/*
 * Model for the SNMP contact text box, kept under "COM_TEXT". updateDataModel sets its label from
 * the guidance keys INFORMATION and CONTACT_MAX_CHAR, chkData passes the current text to
 * SJctrEditAlertValidator.validateContact, and setEnableAll turns the box on or off.
 */
package lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.model;

import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertDef;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertValidator;
import lanvivan.sn2.controller.wizard.editalert.settings.com.SJctrAlertDataModel;

public class SJctrSNMPSettingsContactModel
	extends SJctrSimpleDataModel
	implements SJctrEditAlertDef, SJctrAlertDataModel {
	private SJctrTextBoxDataModel textBox;	


	public SJctrSNMPSettingsContactModel() {
		initDataModel();
	}
	
	private void initDataModel() {
		textBox = new SJctrTextBoxDataModel();
		this.addDataModel("COM_TEXT", textBox);
	}
	
	/**連絡先を設定します。*/
	public void setContactText(String text) {
		textBox.setValue(text);
	}
	
	/**連絡先を取得します。*/
	public String getContactText(){
		return textBox.getValue();
	}
	
	//データ正当性チェックメソッド
	public boolean chkData() {
		String text = textBox.getValue();
		// The raw value is passed without trimming, so the validator alone decides on empty or
		// null text.
		return SJctrEditAlertValidator.validateContact(text);
	}

	@Override
	//データモデル更新メソッド
	public void updateDataModel() {

		//テキストボックスのラベル名設定
		textBox.setLabel(getComUtility().getGuidance("INFORMATION", "CONTACT_MAX_CHAR"));
	}

	@Override
	//使用可否設定メソッド
	public void setEnableAll(boolean flag) {
		//テキストボックスの使用可否設定
		textBox.setEnable(flag);
	}
}
