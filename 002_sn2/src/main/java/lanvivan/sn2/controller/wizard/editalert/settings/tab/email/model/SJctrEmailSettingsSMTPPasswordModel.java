/*
 * Holds the SMTP password text in one text box child model. It offers set and get for the value, a
 * check through SJctrEditAlertValidator.validateSMTPPassword, label loading and enable switching.
 */
package lanvivan.sn2.controller.wizard.editalert.settings.tab.email.model;

import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertDef;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertValidator;
import lanvivan.sn2.controller.wizard.editalert.settings.com.SJctrAlertDataModel;

/**
 * SMTPパスワードのデータモデルクラス
 */
public class SJctrEmailSettingsSMTPPasswordModel extends SJctrSimpleDataModel
	implements SJctrEditAlertDef, SJctrAlertDataModel {

	/**
	 * コンストラクタ
	 */
	public SJctrEmailSettingsSMTPPasswordModel() {
		initDataModel();
	}

	/**
	 * データモデルの初期化
	 */
	private void initDataModel() {
		addDataModel("COM_TEXT", new SJctrTextBoxDataModel());
	}

	@Override
	public void setEnableAll(boolean flag) {
		getTextBox().setEnable(flag);
	}

	/**
	 * テキストボックスのデータモデルを取得
	 *
	 * @return	テキストボックスのデータモデル
	 */
	private SJctrTextBoxDataModel getTextBox() {
		// Looked up by key on every call; the cast depends on initDataModel storing a text box
		// under COM_TEXT.
		return (SJctrTextBoxDataModel)getDataModel("COM_TEXT");
	}

	/**
	 * パスワード文字列の設定
	 *
	 * @param str	パスワード文字列
	 */
	public void setPasswordText(String str) {
		SJctrTextBoxDataModel textBox = getTextBox();

		textBox.setValue(str);
	}

	/**
	 * パスワード文字列の取得
	 *
	 * @return	パスワード文字列
	 */
	public String getPasswordText() {
		SJctrTextBoxDataModel textBox = getTextBox();

		return textBox.getValue();
	}

	/**
	 * SMTPパスワードのチェック
	 *
	 * @return 検証結果
	 */
	public boolean chkData() {
		SJctrTextBoxDataModel textBox = getTextBox();
		String text = textBox.getValue();

		// Passes the current box value to the validator and returns its verdict unchanged.
		return SJctrEditAlertValidator.validateSMTPPassword(text);
	}

	@Override
	public void updateDataModel() {
		SJctrTextBoxDataModel textBox = getTextBox();
		// The label text is fetched from guidance each time the model is updated.
		textBox.setLabel(getComUtility().getGuidance("MAIL_ADDRESS_RANGE"));
	}

}
