/*
 * Wraps the sender email-address text box for the email settings tab. Callers set and read the
 * address through the inner "COM_TEXT" text box. chkData passes the current text to the shared
 * mail-address validator. updateDataModel refreshes the label from guidance, and setEnableAll
 * turns the box on or off.
 */
package lanvivan.sn2.controller.wizard.editalert.settings.tab.email.model;

import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertDef;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertValidator;
import lanvivan.sn2.controller.wizard.editalert.settings.com.SJctrAlertDataModel;

/**
 * 送信元メールアドレスのデータモデルクラス
 */
public class SJctrEmailSettingsAddressFromModel extends SJctrSimpleDataModel
	implements SJctrEditAlertDef, SJctrAlertDataModel {

	/**
	 * コンストラクタ
	 */
	public SJctrEmailSettingsAddressFromModel() {
		initDataModel();
	}

	/**
	 * データモデルの初期化
	 */
	private void initDataModel() {
		// getTextBox reads the model back under the key "COM_TEXT", so the two must stay the same.
		addDataModel("COM_TEXT", new SJctrTextBoxDataModel());
	}

	/**
	 * テキストボックスのデータモデルを取得
	 *
	 * @return	テキストボックスのデータモデル
	 */
	private SJctrTextBoxDataModel getTextBox() {
		return (SJctrTextBoxDataModel)getDataModel("COM_TEXT");
	}

	/**
	 * 送信元メールアドレスの設定
	 *
	 * @param str	メールアドレス
	 */
	public void setAddressText(String str) {
		getTextBox().setValue(str);
	}

	/**
	 * 送信元メールアドレスの取得
	 *
	 * @return	メールアドレス
	 */
	public String getAddressText() {
		return getTextBox().getValue();
	}

	/**
	 * メールアドレスのチェック(不正な場合は例外)
	 *
	 * @return 検証結果
	 */
	public boolean chkData() {
		String text = getTextBox().getValue();
		// Treats a null value as "" before validating, so an unset box is checked the same way as
		// an empty one.
		return SJctrEditAlertValidator.validateMailAddress(text == null ? "" : text);
	}

	@Override
	public void updateDataModel() {
		// The label comes from the guidance key "MAIL_ADDRESS_RANGE", the same one the add-address
		// dialog uses.
		getTextBox().setLabel(getComUtility().getGuidance("MAIL_ADDRESS_RANGE"));
	}

	@Override
	public void setEnableAll(boolean flag) {
		// The inner text box is the only control, so it is the only one that enable or disable
		// affects.
		getTextBox().setEnable(flag);
	}
}
