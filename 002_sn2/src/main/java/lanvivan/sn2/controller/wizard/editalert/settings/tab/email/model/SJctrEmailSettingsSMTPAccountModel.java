/*
 * Holds the SMTP account text in a single text box child model that is fetched by key each time.
 * It exposes set and get for the value, validation through
 * SJctrEditAlertValidator.validateSMTPAccount, label loading and enable switching.
 */
package lanvivan.sn2.controller.wizard.editalert.settings.tab.email.model;

import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertDef;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertValidator;
import lanvivan.sn2.controller.wizard.editalert.settings.com.SJctrAlertDataModel;

/**
 * SMTPアカウントのデータモデルクラス
 */
public class SJctrEmailSettingsSMTPAccountModel extends SJctrSimpleDataModel
	implements SJctrEditAlertDef, SJctrAlertDataModel {

	/**
	 * コンストラクタ
	 */
	public SJctrEmailSettingsSMTPAccountModel() {
		initDataModel();
	}

	/**
	 * データモデルの初期化
	 */
	private void initDataModel() {
		addDataModel("COM_TEXT", new SJctrTextBoxDataModel());
	}

	/**
	 * テキストボックスのデータモデルを取得
	 *
	 * @return	テキストボックスのデータモデル
	 */
	private SJctrTextBoxDataModel getTextBox() {
		// The cast relies on initDataModel having stored an SJctrTextBoxDataModel under COM_TEXT.
		return (SJctrTextBoxDataModel)getDataModel("COM_TEXT");
	}

	/**
	 * SMTPアカウント文字列の設定
	 *
	 * @param str	SMTPアカウント文字列
	 */
	public void setAccountText(String str) {
		SJctrTextBoxDataModel textBox = getTextBox();

		textBox.setValue(str);
	}

	/**
	 * SMTPアカウント文字列の取得
	 *
	 * @return	SMTPアカウント文字列
	 */
	public String getAccountText() {
		SJctrTextBoxDataModel textBox = getTextBox();

		return textBox.getValue();
	}

	/**
	 * アカウント文字列のチェック
	 *
	 * @return 検証結果
	 */
	public boolean chkData() {

		SJctrTextBoxDataModel textBox = getTextBox();
		String text = textBox.getValue();

		// Validates whatever the box holds at the moment of the call and returns the validator's
		// result unchanged.
		return SJctrEditAlertValidator.validateSMTPAccount(text);
	}

	@Override
	public void updateDataModel() {
		// Sets the box label from guidance text each time the model is updated.
		getTextBox().setLabel(getComUtility().getGuidance("MAIL_ADDRESS_RANGE"));
	}

	@Override
	public void setEnableAll(boolean flag) {
		getTextBox().setEnable(flag);
	}

}
