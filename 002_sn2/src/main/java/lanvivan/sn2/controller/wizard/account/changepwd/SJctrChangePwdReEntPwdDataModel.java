/*
 * Model for the re-entered new password: one text box under COM_NEW_PW_RE, emptied each time
 * makeDataObject runs, whose trimmed value checkEndData compares with the new password.
 */
package lanvivan.sn2.controller.wizard.account.changepwd;

import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;

public class SJctrChangePwdReEntPwdDataModel extends SJctrSimpleDataModel {
	public	static	final	String						COM_NEW_PW_RE	= "COM_NEW_PW_RE";

	public SJctrChangePwdReEntPwdDataModel() {
		initDataModel();
	}

	protected void initDataModel() {

		// 新パスワード（再入力）
		addDataModel(COM_NEW_PW_RE, new SJctrTextBoxDataModel());
	}

	/**
	 * Valueオブジェクトの中身を作り直します。
	 */
	@Override
	protected void makeDataObject() {
		SJctrTextBoxDataModel newPwdTextBox = (SJctrTextBoxDataModel) getDataModel(COM_NEW_PW_RE);
		newPwdTextBox.setValue("");
	}

}
