/*
 * Model for the new-password field: a single text box under COM_NEW_PW whose label shows the
 * allowed length range and whose value is emptied whenever the value object is rebuilt.
 */
package lanvivan.sn2.controller.wizard.account.changepwd;

import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;

public class SJctrChangePwdNewPwdDataModel extends SJctrSimpleDataModel {
	public	static	final	String						COM_NEW_PW	= "COM_NEW_PW";

	public SJctrChangePwdNewPwdDataModel() {
		initDataModel();
	}

	/**
	 * DataModel作成<br/>
	 * <p>[処理概要]<br/>
	 * DataModelをAddする<br/>
	 */
	protected void initDataModel() {

		// 新パスワード
		addDataModel(COM_NEW_PW, new SJctrTextBoxDataModel());
	}

	/**
	 * Guidance情報を初期化する<BR>
	 *
	 * @param	util	ユーティリティ
	 */
	@Override
	public void initGuidance(SJctrComUtility util) {
		// The label is joined from the left-bracket guidance, the minimum-length property, a
		// space-padded bar guidance, the maximum-length property, a space, the characters guidance
		// and the right-bracket guidance, after the base guidance setup has run.
		super.initGuidance(util);
		// (最小 - 最大 文字数)
		String pwdLabel =
				util.getGuidance("BRACKET_LEFT") +
				SJcEnvUty.getProperty("SN_ACCOUNT_PASSWORD_MIN_STR") +
				" " + util.getGuidance("BAR") + " " +
				SJcEnvUty.getProperty("SN_ACCOUNT_PASSWORD_MAX_STR") +
				" " + util.getGuidance("ACCOUNT", "CHARACTERS") +
				util.getGuidance("BRACKET_RIGHT");

		SJctrTextBoxDataModel newPwdTextBox = (SJctrTextBoxDataModel) getDataModel(COM_NEW_PW);
		newPwdTextBox.setLabel(pwdLabel);
	}

	/**
	 * Valueオブジェクトの中身を作り直します。
	 */
	@Override
	protected void makeDataObject() {
		SJctrTextBoxDataModel newPwdTextBox = (SJctrTextBoxDataModel) getDataModel(COM_NEW_PW);
		// Resetting to an empty string means a rebuilt screen never shows a previously typed
		// password.
		newPwdTextBox.setValue("");
	}

}
