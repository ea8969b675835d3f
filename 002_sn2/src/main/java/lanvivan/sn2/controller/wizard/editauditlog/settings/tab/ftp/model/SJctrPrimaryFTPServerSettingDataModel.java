/*
 * Screen model for the primary FTP server's four inputs: an IP address part with a version radio
 * and a text field, plus text boxes for user name, password and output folder. Each input is
 * registered with the parent model under its own key. organizeDataModel loads the inputs from
 * SJctrEditFTPSettingData, setEnableAll toggles them together, and checkInputData validates them.
 * The getters read the values back, with null turned into an empty string.
 */
package lanvivan.sn2.controller.wizard.editauditlog.settings.tab.ftp.model;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.concrete.SJctrIPAddressInputDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.editauditlog.com.SJctrEditAuditLogUtility;

/**
 * プライマリFTPサーバ設定(IPアドレス、ログインユーザ名、パスワード、出力先フォルダ)のデータモデルです。
 */
public class SJctrPrimaryFTPServerSettingDataModel extends SJctrSimpleDataModel {

	/** エラー：ログインユーザ名が未入力 */
	public static final int ERR_NO_USER_NAME = 205042;
	/** エラー：パスワードが未入力 */
	public static final int ERR_NO_PASSWORD = 205043;
	/** エラー：出力先フォルダが未入力 */
	public static final int ERR_NO_FOLDER = 205044;

	/** IPアドレス */
	private final SJctrIPAddressInputDataModel addressModel;
	/** ログインユーザ名 */
	private final SJctrTextBoxDataModel userNameModel;
	/** パスワード */
	private final SJctrTextBoxDataModel passwordModel;
	/** 出力先フォルダ */
	private final SJctrTextBoxDataModel folderModel;

	/**
	 * コンストラクタ
	 */
	public SJctrPrimaryFTPServerSettingDataModel() {
		super();
		addressModel = new SJctrIPAddressInputDataModel("COM_RADIO", "COM_TEXT");
		addDataModel("COM_IP_ADDR", addressModel);
		userNameModel = new SJctrTextBoxDataModel();
		addDataModel("COM_USER_NAME", userNameModel);
		passwordModel = new SJctrTextBoxDataModel();
		addDataModel("COM_PASSWORD", passwordModel);
		folderModel = new SJctrTextBoxDataModel();
		addDataModel("COM_OUTPUT_FOLDER", folderModel);
	}

	/**
	 * 設定データから画面の値を設定します。パスワードは表示しません(空欄)。
	 *
	 * @param data FTP設定データ
	 */
	public void organizeDataModel(SJctrEditFTPSettingData data) {
		addressModel.initItems();
		// TYPE_IPV6 becomes radio value 1 and anything else becomes 0. getVersion maps the value
		// back.
		addressModel.setVersion(data.getIpVersionPrimary() == SJctrEditFTPSettingData.TYPE_IPV6 ? 1 : 0);
		addressModel.setText(data.getIpTextPrimary());
		userNameModel.setValue(data.getUserNamePrimary());
		// The password is always cleared here. checkInputData therefore reports ERR_NO_PASSWORD
		// until the user types a password again, even if one exists on the device.
		passwordModel.setValue("");
		folderModel.setValue(data.getFolderPrimary());
	}

	/**
	 * 全入力部品の有効/無効を設定します。
	 *
	 * @param enable 有効にする場合true
	 */
	public void setEnableAll(boolean enable) {
		addressModel.setEnableAll(enable);
		userNameModel.setEnable(enable);
		passwordModel.setEnable(enable);
		folderModel.setEnable(enable);
	}

	/**
	 * 入力値をチェックします。エラーの場合は例外を送出します。
	 *
	 * @throws SJcException 入力エラー
	 */
	public void checkInputData() throws SJcException {
		// Checks run in a fixed order: address first, then user name, password and folder. Each
		// empty text field leads to errorMsg with its own code.
		addressModel.checkAddress();
		if (isEmpty(getUserName())) {
			SJctrEditAuditLogUtility.errorMsg(100, 22, ERR_NO_USER_NAME);
		}
		if (isEmpty(getPassword())) {
			SJctrEditAuditLogUtility.errorMsg(100, 22, ERR_NO_PASSWORD);
		}
		if (isEmpty(getOutputFolder())) {
			SJctrEditAuditLogUtility.errorMsg(100, 22, ERR_NO_FOLDER);
		}
	}

	private static boolean isEmpty(String str) {
		// Treats both null and "" as empty. A value made only of spaces counts as filled.
		return (str == null) || (str.length() == 0);
	}

	/** @return IPバージョン(0:IPv4、1:IPv6) */
	public int getVersion() {
		// Radio value 1 gives TYPE_IPV6. Any other radio value gives TYPE_IPV4.
		return (addressModel.getVersion() == 1) ? SJctrEditFTPSettingData.TYPE_IPV6 : SJctrEditFTPSettingData.TYPE_IPV4;
	}

	/** @return 正規化したIPアドレス */
	public String getAddress() {
		return addressModel.getRegularAddress();
	}

	/** @return ログインユーザ名 */
	public String getUserName() {
		// nvl keeps null away from callers and from isEmpty.
		return nvl(userNameModel.getValue());
	}

	/** @return パスワード */
	public String getPassword() {
		return nvl(passwordModel.getValue());
	}

	/** @return 出力先フォルダ */
	public String getOutputFolder() {
		return nvl(folderModel.getValue());
	}

	private static String nvl(String str) {
		return (str == null) ? "" : str;
	}
}
