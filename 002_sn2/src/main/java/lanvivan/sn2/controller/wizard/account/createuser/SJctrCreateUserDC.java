/*
 * Drives the user-creation input step of an account wizard. The constructor registers five field
 * data models and a footer under string keys, plus two message listeners that enable the password
 * fields or clear and disable them when local or external authentication is chosen. checkStartData
 * requires the selection handed over from the parent screen, including its user-group detail,
 * under WIZARD_CREATEUSER_SELECT_DATA. checkEndData reads and validates the inputs, builds a
 * SJctrCreateUserData from them and that group detail, and writes it to WIZARD_CREATEUSER_DATA for
 * the confirmation step only when it differs from what is already cached there.
 */
package lanvivan.sn2.controller.wizard.account.createuser;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.SJcAccountChkUty;
import lanvivan.sn2.com.utility.account.SJcAccountConst;
import lanvivan.sn2.com.utility.account.exception.SJcParamErrorException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountDataMacro;
import lanvivan.sn2.controller.wizard.account.com.SJctrTextLabelDataModel;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserGrpInfoDetail;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserInfoDetail;

/* **************************************************************** */
/* 機能概要		:ユーザ作成画面 DataController						            */
/* ************************************************************** */
public class SJctrCreateUserDC extends SJctrWizardDataController {

	/**
	 * The identifier handed to the base wizard controller in the constructor.
	 */
	private static final int DISP_ID				= 17828113;	//ダイアログ情報

	/**
	 * Keys under which initDataModel registers each field model; the same string also names the
	 * inner control inside that model, so COM_PW reaches both the password model and its text box.
	 */
	private static final String COM_USER_ID			= "COM_USER_ID"; 				//ユーザID
	private static final String COM_ACC				= "COM_ACC";					//アカウント
	private static final String COM_AUTH			= "COM_AUTH";					//認証サーバ
	private static final String COM_PW				= "COM_PW";						//パスワード
	private static final String COM_PW_RE			= "COM_PW_RE";					//パスワード(再入力)
	// テキストラベル用 Item
	private static final String COM_TITLE			= "COM_TITLE";					//タイトル
	/**
	 * COM_TITLE then COM_CHECKBOX is the path from a password field model to the checkbox label
	 * inside its title label, which is enabled or disabled together with the text box.
	 */
	public static final String COM_CHECKBOX			= "COM_CHECKBOX";				//チェックボックス

	// タイトル名
	public static final String TITLE				= "CREATE_USER";

	/**
	 * Notify states bound in initListener: SELECT_LOCAL and SELECT_EXTERNAL each switch the
	 * password fields through changeAuthServRadioButton.
	 */
	public enum CREATE_USER_NOTIFY_STATE implements SJctrNotifyState {
		SELECT_LOCAL,		//ローカル認証選択
		SELECT_EXTERNAL,	//外部認証選択
	}

	/**
	 * コンストラクタ
	 */
	public SJctrCreateUserDC() throws SJcException {
		// The base is set up with DISP_ID first, then the field models, then the listeners; the
		// listener callbacks look the password models up by key, so those keys must be registered
		// before any message is dispatched.
		super(DISP_ID);

		// DataModelの初期化
		initDataModel();

		// メッセージの初期化
		initListener();

	}

	/**
	 * DialogMainBoxの表示名称を取得する(基底クラスメソッドオーバライド)
	 * @return String ダイアログ名称
	 */
	@Override
	public String getDispName() {
		return getComUtility().getGuidance(TITLE);
	}

	/**
	 * dataModelの初期化
	 */
	private void initDataModel() {
		super.addDataObjectModel(COM_USER_ID, new SJctrCreateUserUserIDDataModel());
		super.addDataObjectModel(COM_ACC, new SJctrCreateUserAccountDataModel());
		super.addDataObjectModel(COM_AUTH, new SJctrCreateUserAuthServDataModel());
		super.addDataObjectModel(COM_PW, new SJctrCreateUserPwdDataModel());
		super.addDataObjectModel(COM_PW_RE, new SJctrCreateUserReEntPwdDataModel());
		super.addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());
	}

	/**
	 * メッセージの初期化
	 */
	private void initListener() {
		// Each listener ignores the event and target model and only passes its matching radio key
		// to changeAuthServRadioButton.
		super.addMessageEventListener(CREATE_USER_NOTIFY_STATE.SELECT_LOCAL, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				changeAuthServRadioButton("COM_LOCAL");
			}
		});
		super.addMessageEventListener(CREATE_USER_NOTIFY_STATE.SELECT_EXTERNAL, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				changeAuthServRadioButton("COM_EXTERNAL");
			}
		});
	}

	/**
	 * 認証情報ラジオボタンを変化させる
	 * @param	ButtonKey ラジオボタンキー
	 */
	private void changeAuthServRadioButton(String ButtonKey) {
		// パスワード
		SJctrCreateUserPwdDataModel	pwdDataModel		= (SJctrCreateUserPwdDataModel)super.getDataObjectModel(COM_PW);
		// Both password fields are reached the same way: field model, then its title label, then
		// the checkbox label inside it; each cast depends on the model types registered in
		// initDataModel.
		SJctrTextLabelDataModel		pwdSelectable		= (SJctrTextLabelDataModel)pwdDataModel.getDataModel(COM_TITLE).getDataModel(COM_CHECKBOX);
		SJctrTextBoxDataModel		pwdTextBox			= (SJctrTextBoxDataModel)pwdDataModel.getDataModel(COM_PW);
		// パスワード(再入力)
		SJctrCreateUserReEntPwdDataModel	reEntPwdDataModel	= (SJctrCreateUserReEntPwdDataModel)super.getDataObjectModel(COM_PW_RE);
		SJctrTextLabelDataModel				reEntPwdSelectable	= (SJctrTextLabelDataModel)reEntPwdDataModel.getDataModel(COM_TITLE).getDataModel(COM_CHECKBOX);
		SJctrTextBoxDataModel				reEntPwdTextBox		= (SJctrTextBoxDataModel)reEntPwdDataModel.getDataModel(COM_PW_RE);
		// 認証サービスの状態を設定
		if (ButtonKey.equals("COM_LOCAL")) {
			pwdSelectable.setEnable(true);
			pwdTextBox.setEnable(true);
			reEntPwdSelectable.setEnable(true);
			reEntPwdTextBox.setEnable(true);
		} else if (ButtonKey.equals("COM_EXTERNAL")) {
			pwdTextBox.setValue("");
			reEntPwdTextBox.setValue("");
			pwdSelectable.setEnable(false);
			pwdTextBox.setEnable(false);
			reEntPwdSelectable.setEnable(false);
			reEntPwdTextBox.setEnable(false);
		}
		// DataModelの変更を設定
		pwdDataModel.setDirtyAll();
		reEntPwdDataModel.setDirtyAll();
	}

	/**
	 * Wizard開始前のデータチェック(基底メソッドオーバライド)
	 * @return boolean システムの既存データ有無
	 */
	@Override
	public boolean checkStartData() {
		String strLogSubTitle = "checkStartData";
		getLogUty().putlog(strLogSubTitle, "start");


		// 親画面から引き継いだデータをチェック
		List<?>	dat = getCache(SJctrAccountDataMacro.WIZARD_CREATEUSER_SELECT_DATA);	//キャッシュデータ(AccountSelectDataController)
		// This method returns true or throws: a missing or wrong-class handoff and a missing
		// user-group detail both end with the same error code, so false is never returned.
		if (!checkContactData(dat)) {
			SJctrError err = new SJctrError(2, 22, 107010);
			SJcException exception = err.createException();
			throw exception;
		}
		SJctrCreateUserSelectData	createUserSelectData	= (SJctrCreateUserSelectData)dat.get(0);//親画面から引き継いだ選択データ
		// 引き継いだ選択したユーザグループ情報の詳細を取得
		SJctrUserGrpInfoDetail	userGrpInfoDetail	= createUserSelectData.getUserGrpInfoDetail();
		if (userGrpInfoDetail == null) {
			getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data ("+SJctrAccountDataMacro.CLASS_USER_GRP_INFO_DETAIL.getSimpleName()+") is Empty", null, 40000);
			SJctrError err = new SJctrError(2, 22, 107010);
			SJcException exception = err.createException();
			throw exception;
		}
		getLogUty().putlog(strLogSubTitle, "end");
		return true;
	}

	/**
	 * Wizardの終了時、終了データチェック(基底メソッドオーバライド)
	 * @return boolean システムの既存データ有無
	 */
	@Override
	public boolean checkEndData() {
		String strLogSubTitle = "checkEndData";
		getLogUty().putlog(strLogSubTitle, "start");


		// ユーザID
		SJctrCreateUserUserIDDataModel	userIDDataModel = (SJctrCreateUserUserIDDataModel)getDataObjectModel(COM_USER_ID);

		// Each control is found by casting the field model registered under its key and then
		// taking the inner model stored under that same key.
		SJctrTextBoxDataModel	userIDTextBox = (SJctrTextBoxDataModel)userIDDataModel.getDataModel(COM_USER_ID);
		// アカウント
		SJctrCreateUserAccountDataModel	accountDataModel = (SJctrCreateUserAccountDataModel)getDataObjectModel(COM_ACC);

		SJctrRadioButtonGroupDataModel	accountRadioButton	= (SJctrRadioButtonGroupDataModel)accountDataModel.getDataModel(COM_ACC);
		// 認証サーバ
		SJctrCreateUserAuthServDataModel	authServDataModel = (SJctrCreateUserAuthServDataModel)getDataObjectModel(COM_AUTH);
		SJctrRadioButtonGroupDataModel		authServRadioButton	= (SJctrRadioButtonGroupDataModel)authServDataModel.getDataModel(COM_AUTH);
		// パスワード
		SJctrCreateUserPwdDataModel	pwdDataModel = (SJctrCreateUserPwdDataModel)getDataObjectModel(COM_PW);

		SJctrTextBoxDataModel	pwdTextBox = (SJctrTextBoxDataModel)pwdDataModel.getDataModel(COM_PW);
		// パスワード(再入力)
		SJctrCreateUserReEntPwdDataModel	reEntPwdDataModel = (SJctrCreateUserReEntPwdDataModel)getDataObjectModel(COM_PW_RE);

		SJctrTextBoxDataModel	reEntPwdTextBox = (SJctrTextBoxDataModel)reEntPwdDataModel.getDataModel(COM_PW_RE);


		// ユーザ名・パスワードの前後空白を削除
		String userID		= userIDTextBox.getValue().replaceAll("^[\\s　]*", "").replaceAll("[\\s　]*$", "");
		String password		= pwdTextBox.getValue().replaceAll("^[\\s　]*", "").replaceAll("[\\s　]*$", "");
		String ReEntPwd		= reEntPwdTextBox.getValue().replaceAll("^[\\s　]*", "").replaceAll("[\\s　]*$", "");

		// アカウントの選択状況を取得
		boolean bAccount = false;
		// COM_ACTIVE yields an enabled user and COM_LOCKED a disabled one; with neither selected
		// the step fails with 105213 before any other input is checked.
		if (!accountRadioButton.isSelect("COM_ACTIVE")) {
			if (!accountRadioButton.isSelect("COM_LOCKED")) {
				getLogUty().putlog(strLogSubTitle, "[Error]Not Select Account Radio Button.", null, 40000);
				SJctrError err = new SJctrError(2, 22, 105213);
				SJcException exception = err.createException();
				throw exception;
			}
			bAccount = false;
		} else {
			bAccount = true;
		}

		// 認証サーバの選択状況と、パスワードの有効性を確認
		int iAuthServ = 0;
		// External authentication skips both password checks; local requires chkPassword to accept
		// the trimmed password and the retyped value to match it exactly, failing with 105215 or
		// 105216 respectively.
		if (!authServRadioButton.isSelect("COM_LOCAL")) {
			if (!authServRadioButton.isSelect("COM_EXTERNAL")) {
				getLogUty().putlog(strLogSubTitle, "[Error]Not Select Authentication Server Radio Button.", null, 40000);
				SJctrError err = new SJctrError(2, 22, 105214);
				SJcException exception = err.createException();
				throw exception;
			}
			iAuthServ = SJcAccountConst.INT_AUTHPTN_EXTERNAL;

		} else {
			// 認証サーバ：ローカルの場合
			try {
				SJcAccountChkUty.chkPassword(password);
			} catch (SJcParamErrorException e) {
				getLogUty().putlog(strLogSubTitle, "[Error]illegal Password String", null, 40000);
				SJctrError err = new SJctrError(2, 22, 105215);
				SJcException exception = err.createException();
				throw exception;
			}

			// パスワードと再入力パスワードの有効性を確認
			if (!password.equals(ReEntPwd)) {
				getLogUty().putlog(strLogSubTitle, "[Error]illegal Re-enter Password String", null, 40000);
				SJctrError err = new SJctrError(2, 22, 105216);
				SJcException exception = err.createException();
				throw exception;
			}
			iAuthServ = SJcAccountConst.INT_AUTHPTN_LOCAL;
		}

		// 親画面から引き継いだデータをチェック
		List<?>	dat = getCache(SJctrAccountDataMacro.WIZARD_CREATEUSER_SELECT_DATA);	//キャッシュデータ(AccountSelectDataController)
		if (!checkContactData(dat)) {
			SJctrError err = new SJctrError(2, 22, 107010);
			SJcException exception = err.createException();
			throw exception;
		}
		SJctrCreateUserSelectData	createUserSelectData	= (SJctrCreateUserSelectData)dat.get(0);//親画面から引き継いだ選択データ
		// 引き継いだ選択したユーザグループ情報の詳細を取得
		SJctrUserGrpInfoDetail	userGrpInfoDetail	= createUserSelectData.getUserGrpInfoDetail();
		if (userGrpInfoDetail == null) {
			getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data ("+SJctrAccountDataMacro.CLASS_USER_GRP_INFO_DETAIL.getSimpleName()+") is Empty", null, 40000);
			SJctrError err = new SJctrError(2, 22, 107010);
			SJcException exception = err.createException();
			throw exception;
		}

		// Controller内データ設定
		SJctrUserInfoDetail userInfoDetail	= new SJctrUserInfoDetail();
		userInfoDetail.setUserName(userID);
		userInfoDetail.setEnable(bAccount);
		userInfoDetail.setAuthPtn(iAuthServ);
		userInfoDetail.setPassword(password);

		SJctrCreateUserData	createUserData	= new SJctrCreateUserData();
		createUserData.setUserInfoDetail(userInfoDetail);
		createUserData.setUserGrpInfoDetail(userGrpInfoDetail);

		// コンテントデータ設定
		if (checkBeforeContactData(createUserData)) {
			List<Object>	list	= new ArrayList<Object>();
			list.add(createUserData);
			putCache(SJctrAccountDataMacro.WIZARD_CREATEUSER_DATA, list);
		}

		getLogUty().putlog(strLogSubTitle, "end");
		return true;
	}

	/**
	 * コンテントデータチェック(前の場面を呼び出す場合)
	 * @return boolean コンテントデータ有無
	 */
	public boolean checkContactData(List<?> dat) {
		String strLogSubTitle = "checkContactData";
		getLogUty().putlog(strLogSubTitle, "start");


		// Only the first element is inspected, and false is returned for a null or empty list, a
		// null first element, or a first element that is not SJctrCreateUserSelectData, each case
		// with its own log line.
		if (dat == null || dat.isEmpty()) {
			getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data List is Empty", null, 40000);
			return false;
		}
		Object obj = dat.get(0);
		if (obj == null) {
			getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data ("+SJctrAccountDataMacro.WIZARD_CREATEUSER_SELECT_DATA.getSimpleName()+") is Empty", null, 40000);
			return false;
		}
		if (!(obj instanceof SJctrCreateUserSelectData)) {
			getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data is illegal Class", null, 40000);
			return false;
		}
		getLogUty().putlog(strLogSubTitle, "end");
		return true;
	}

	/**
	 * コンテントデータチェック(次の場面を呼び出す場合)
	 * @return boolean コンテントデータ変更有無
	 */
	public boolean checkBeforeContactData(SJctrCreateUserData createUserData) {
		String strLogSubTitle = "checkBeforeContactData";
		getLogUty().putlog(strLogSubTitle, "start");

		// チェック状態を正常に設定
		boolean bRet = true;

		// キャッシュデータ(createUserConfirmDataController)
		List<?>	confirm_dat = getCache(SJctrAccountDataMacro.WIZARD_CREATEUSER_DATA);

		// キャッシュの有無をチェック
		if (confirm_dat == null || confirm_dat.isEmpty()) {
			getLogUty().putlog(strLogSubTitle, "Not Found Contact Data.");
		} else {
		// キャッシュのオブジェクトリストを取得
			Object	confirm_dat_obj = confirm_dat.get(0);
			if (confirm_dat_obj == null) {
				getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data ("+SJctrAccountDataMacro.WIZARD_CREATEUSER_DATA.getSimpleName()+") is Empty", null, 40000);
				SJctrError err = new SJctrError(2, 22, 107010);
				SJcException exception = err.createException();
				throw exception;
			}
			// キャッシュのオブジェクトが本クラスが使用している構造体かチェック
			if (!(confirm_dat_obj instanceof SJctrCreateUserData)) {
				getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data is illegal Class", null, 40000);
				SJctrError err = new SJctrError(2, 22, 107010);
				SJcException exception = err.createException();
				throw exception;
			}

			SJctrCreateUserData	old_createUserData = (SJctrCreateUserData)confirm_dat_obj;
			// Sameness is decided by SJctrCreateUserData.compareTo, which checks the password only
			// when both sides use local authentication and never looks at the user-group detail; a
			// result of 0 means unchanged and yields false.
			if (createUserData.compareTo(old_createUserData) != 0) {
				getLogUty().putlog(strLogSubTitle, "Contact Data has been changed.");
			} else {
				getLogUty().putlog(strLogSubTitle, "Contact Data has not been changed.");
				bRet = false;
			}
		}
		// True tells the caller to store createUserData: either nothing was cached yet or the
		// cached data compares as different.
		getLogUty().putlog(strLogSubTitle, "end");
		return bRet;
	}

}
