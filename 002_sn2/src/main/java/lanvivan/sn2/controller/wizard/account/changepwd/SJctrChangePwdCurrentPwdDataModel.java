/*
 * Provides the current-password input for the password-change step: a title with a checkbox label
 * below it, plus a text box. The constructor builds this nested structure and marks the title with
 * a display state. makeDataObject reads the cached selection data through the SJctrChangePwdDC
 * controller. It enables both controls only when users change their own password; otherwise it
 * clears and disables the text box.
 */
package lanvivan.sn2.controller.wizard.account.changepwd;

import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountDataMacro;
import lanvivan.sn2.controller.wizard.account.com.SJctrTextLabelDataModel;

public class SJctrChangePwdCurrentPwdDataModel extends SJctrSimpleDataModel{
	/** タイトル パスワード入力のタイトル */
	public static final String COM_TITLE = "COM_TITLE";

	/** 現在のパスワード パスワード入力用TextBox */
	public static final String COM_PW = "COM_PW";

	/**チェックボックス タイトル配下のチェックボックス用TextLabel */
	public static final String COM_CHECKBOX = "COM_CHECKBOX";

	/** ユーザー表示状態 タイトルの表示状態 */
	public static final String COM_DISPSTATE = "COM_DISPSTATE";

	/**
	 * コンストラクター
	 */
	public SJctrChangePwdCurrentPwdDataModel() {
		initDataModel();
	}

	/**
	 * DataModelの登録
	 */
	protected void initDataModel() {
		addDataModel(COM_TITLE, new SJctrSimpleDataModel());
		// The title model is read back right after it is added, so the checkbox label nests under
		// it and is later reached as COM_TITLE then COM_CHECKBOX.
		SJctrSimpleDataModel titleDataModel = (SJctrSimpleDataModel) getDataModel(COM_TITLE);
		titleDataModel.addDataModel(COM_CHECKBOX,
				new SJctrTextLabelDataModel());
		// タイトルのデータにCOM_DISPSTATEを設定
		SJctrDataObject dataObject
				= titleDataModel.getManageData();
		// COM_DISPSTATE is stored on the title model's managed data object, not on this model.
		dataObject.setData(COM_DISPSTATE, ((Integer) 1));

		addDataModel(COM_PW, new SJctrTextBoxDataModel());
	}

	@Override
	protected void makeDataObject() {
		// ログ出力
		String strLogTitle = this.getClass().getSimpleName();
		String strLogSubTitle = "makeDataObject";
		SJctrLogUty.info(strLogTitle, strLogSubTitle, "start");

		// 各DataModel取得
			// パスワード入力のタイトル
			SJctrTextLabelDataModel currentPwdTitleSelectable
					= (SJctrTextLabelDataModel) getDataModel(COM_TITLE).getDataModel(COM_CHECKBOX);
			// パスワード入力用のTextBox
			SJctrTextBoxDataModel currentPwdTextBox
					= (SJctrTextBoxDataModel) getDataModel(COM_PW);

		// キャッシュより所定のListを取得
		SJctrChangePwdDC dc
				= (SJctrChangePwdDC) getDataController();
		List<?> dat = dc.getCache(SJctrAccountDataMacro.WIZARD_CHANGEPASSWORD_SELECT_DATA);
		// dat存在チェック(キャッシュに人データがあるか)
		if (!dc.checkContactData(dat)) {
			SJctrError err = new SJctrError(
					2, 22, 107010);
			SJcException exception = err.createException();
			throw exception;
		}

		// パスワード入力が必須か否かの判定
		SJctrChangePwdSelectData changePwdSelectData = (SJctrChangePwdSelectData) dat.get(0);
		if (changePwdSelectData.isTargetUser()) {
			// 自身のパスワードを変更する場合は、パスワード入力可能とする
			currentPwdTitleSelectable.setEnable(true);
			currentPwdTextBox.setEnable(true);
		} else {
			// 自身のパスワードを変更しない場合
			currentPwdTitleSelectable.setEnable(false);
			// The value is cleared before disabling, so a password typed earlier for a self change
			// is not left in the box once another user is selected.
			currentPwdTextBox.setValue("");
			currentPwdTextBox.setEnable(false);
		}

		// ログ出力
		SJctrLogUty.info(strLogTitle, strLogSubTitle, "end");
	}

}
