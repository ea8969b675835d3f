/*
 * Backs the mail server address input with a text box for the address and a radio group choosing
 * how it is written: identifier, IPv4 or IPv6. setServerType and getServerType map the selection
 * to the integers 1, 2 and 3. chkData hands the text to the validator that matches the selected
 * kind. setEnableAll switches both controls together.
 */
package lanvivan.sn2.controller.wizard.editalert.settings.tab.email.model;

import lanvivan.sn2.controller.com.SJctrIpAddrUtility;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertDef;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertValidator;
import lanvivan.sn2.controller.wizard.editalert.settings.com.SJctrAlertDataModel;

/**
 * メールサーバーアドレスのデータモデルクラス
 */
public class SJctrEmailSettingsMailServerModel extends SJctrSimpleDataModel implements SJctrEditAlertDef, SJctrAlertDataModel {

	/** テキストボックスデータ */
	private SJctrTextBoxDataModel textModel;

	/** ラジオボタンデータ */
	private SJctrRadioButtonGroupDataModel radioModel;

	/**
	 * コンストラクタ
	 */
	public SJctrEmailSettingsMailServerModel() {
		initDataModel();
	}

	/**
	 * データモデルの初期化
	 */
	private void initDataModel() {
		textModel = new SJctrTextBoxDataModel();
		addDataModel("COM_TEXT", textModel);

		radioModel = new SJctrRadioButtonGroupDataModel();
		addDataModel("COM_RADIO", radioModel);
	}

	@Override
	public void setEnableAll(boolean flag) {
		textModel.setEnable(flag);
		radioModel.setEnable(flag);
	}

	/**
	 * サーバーアドレス文字列の設定
	 *
	 * @param text	サーバーアドレス文字列
	 */
	public void setServerText(String text) {
		textModel.setValue(text);
	}

	/**
	 * サーバーアドレス文字列の取得
	 *
	 * @return	サーバーアドレス文字列
	 */
	public String getServerText() {
		return textModel.getValue();
	}

	/**
	 * サーバーアドレス種別の設定
	 *
	 * @param type	サーバーアドレス種別（1：識別子、2：IPv4、その他：IPv6）
	 */
	public void setServerType(int type) {
		// Values other than 1 and 2 all fall through to IPv6, so setServerType(0) followed by
		// getServerType() yields 3.
		switch(type) {
		case 1:
			radioModel.setSelect("COM_IDENTIFIER");
			break;
		case 2:
			radioModel.setSelect("COM_IPV4");
			break;
		default:
			radioModel.setSelect("COM_IPV6");
			break;
		}
	}

	/**
	 * サーバーアドレス種別の取得
	 *
	 * @return	サーバーアドレス種別（1：識別子、2：IPv4、3：IPv6）
	 */
	public int getServerType() {
		// IPv6 is never tested directly; any state that is neither identifier nor IPv4, including
		// no selection, gives 3.
		if(radioModel.isSelect("COM_IDENTIFIER")) {
			return 1;
		} else if(radioModel.isSelect("COM_IPV4")) {
			return 2;
		}
		return 3;
	}

	/**
	 * サーバー設定入力データチェック
	 *
	 * @return 常にtrue
	 */
	public boolean chkData() {
		String text = textModel.getValue();
		// The same three-way choice as in getServerType picks the validator, so the text is
		// checked as IPv6 whenever neither of the first two options is selected.
		if(radioModel.isSelect("COM_IDENTIFIER")) {
			SJctrEditAlertValidator.validateIdentifier(text);

		} else if(radioModel.isSelect("COM_IPV4")) {
			new SJctrIpAddrUtility.IPv4().chkRegex(text);

		} else {
			new SJctrIpAddrUtility.IPv6().chkRegex(text);
		}

		return true;
	}

	@Override
	public void updateDataModel() {
		// Options are added in identifier, IPv4, IPv6 order, with guidance labels.
		radioModel.add("COM_IDENTIFIER", getComUtility().getGuidance("IDENTIFIER"));
		radioModel.add("COM_IPV4", getComUtility().getGuidance("IPV4"));
		radioModel.add("COM_IPV6", getComUtility().getGuidance("IPV6"));
	}

}
