/*
 * Wizard input screen for the password that protects the encryption-key backup file. The
 * constructor registers an empty password text box and a footer. checkEndData checks the password
 * length through the encryption-key utility against PASSWORD_MIN and PASSWORD_MAX. It then stores
 * the password as a one-element list in the cache under KEY_BACKUP_PASSWORD, where the subwizard
 * reads it. Finally it turns off the change check of the footer's Finish button.
 */
package lanvivan.sn2.controller.wizard.encryption.backupkeys;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;

/**
 * 暗号鍵バックアップ(ファイル)ウィザードの入力画面です。バックアップファイルを保護するパスワードを入力します。<br>
 * パスワードは暗号鍵復元と同じく6文字以上255文字以下です。入力値はキャッシュ {@link #KEY_BACKUP_PASSWORD} に置きます。
 */
public class SJctrBackupKeysDC extends SJctrWizardDataController {

	/** 画面ID(確認画面の直前の値) */
	protected static final int DISP_ID = 17827902;

	/** パスワード */
	public static final String KEY_PASSWORD = "COM_PASSWORD";

	/** パスワードのキャッシュキー */
	public static final String KEY_BACKUP_PASSWORD = "KEY_BACKUP_PASSWORD";

	/** パスワードの長さ */
	private static final int PASSWORD_MIN = 6;
	private static final int PASSWORD_MAX = 255;

	/**
	 * コンストラクタ
	 *
	 * @throws SJcException 生成異常
	 */
	public SJctrBackupKeysDC() throws SJcException {
		super(DISP_ID);
		SJctrTextBoxDataModel password = new SJctrTextBoxDataModel();
		// The field is set to an empty string before registration, so the screen starts blank.
		password.setValue("");
		addDataObjectModel(KEY_PASSWORD, password);
		addDataObjectModel(KEY_FOOTER, new SJctrFooterDataModel());
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance("COMMON", "BACKUP_KEYS");
	}

	/**
	 * @return 入力されたパスワード
	 */
	public String getPassword() {
		return ((SJctrTextBoxDataModel) getDataObjectModel(KEY_PASSWORD)).getValue();
	}

	@Override
	public boolean checkEndData() {
		String pass = getPassword();
		// A length outside PASSWORD_MIN to PASSWORD_MAX leads to an error dialog with code 107001.
		if (!getComUtility().getEncryptionKeysUtility().checkStringLength(pass, PASSWORD_MIN, PASSWORD_MAX)) {
			SJctrEncryptionKeysUtility.createErrorDialog(107001);
		}
		List<String> passList = new ArrayList<String>();
		passList.add(pass);
		// Stored as a List because putCache takes one. SJctrBackupKeysSubwizard copies this list
		// into the apply controller.
		putCache(KEY_BACKUP_PASSWORD, passList);
		SJctrFooterDataModel footer = (SJctrFooterDataModel) getDataObjectModel(KEY_FOOTER);
		SJctrButtonDataModel finish = footer.getFooterButtonObject(SJctrFooterDataModel.Button.FINISH);
		// The footer may have no Finish button. In that case the change check is left as it is.
		if (finish != null) {
			finish.setChangeCheck(false);
		}
		return true;
	}
}
