/*
 * Drives the change-password input screen of the account wizard. It registers one data model per
 * field plus a footer. On entry, checkStartData requires that the selection step left a usable
 * SJctrChangePwdSelectData in the WIZARD_CHANGEPASSWORD_SELECT_DATA cache. On exit, checkEndData
 * validates the typed passwords and, when every check passes, stores the user ID, current password
 * and new password as a one-element SJctrChangePwdData list under WIZARD_CHANGEPASSWORD_DATA,
 * which the sub-wizard later reads to build the confirmation data. Failures are reported by
 * throwing the exception from an SJctrError, not by returning false.
 */
package lanvivan.sn2.controller.wizard.account.changepwd;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.SJcAccountChkUty;
import lanvivan.sn2.com.utility.SJcUserInfoUty;
import lanvivan.sn2.com.utility.account.exception.SJcParamErrorException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountDataMacro;
import lanvivan.sn2.controller.wizard.account.com.SJctrTextLabelDataModel;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserInfoDetail;

public class SJctrChangePwdDC extends SJctrWizardDataController {
	/**
	 * Identifier handed to the base controller constructor.
	 */
	private	static	final	int								DISP_ID	= 0x1100921;
	/**
	 * Keys under which initDataModel registers the field models; checkEndData fetches each model
	 * by its key and then fetches the inner widget with the same key again.
	 */
	private	static	final	String							COM_USER_ID	= "COM_USER_ID";
	private	static	final	String							COM_PW	= "COM_PW";
	private	static	final	String							COM_NEW_PW	= "COM_NEW_PW";
	private	static	final	String							COM_NEW_PW_RE	= "COM_NEW_PW_RE";
	public	static	final	String							TITLE	= "CHANGE_PASSWORD";

	public SJctrChangePwdDC() throws SJcException {
		super(DISP_ID);
		// Models must be registered here, before any makeDataModel or check call, because those
		// methods fetch them by key and cast the result directly.
		initDataModel();
	}

	/**
	 * 表示名を取得する
	 * @return	表示名
	 */
	@Override
	public String getDispName() {
		return getComUtility().getGuidance(TITLE);
	}

	private void initDataModel() {
		addDataObjectModel(COM_USER_ID, new SJctrChangePwdUserIDDataModel());
		addDataObjectModel(COM_PW, new SJctrChangePwdCurrentPwdDataModel());
		addDataObjectModel(COM_NEW_PW, new SJctrChangePwdNewPwdDataModel());
		addDataObjectModel(COM_NEW_PW_RE, new SJctrChangePwdReEntPwdDataModel());
		// The footer is registered under a literal key that makeDataModel repeats, so the two
		// strings must stay equal.
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());
	}


	/**
	 * 設定画面モデル作成<br/>
	 */
	@Override
	public void makeDataModel() {
		// The base model is built first; only then does the footer registered in initDataModel
		// have its finish button's change check turned off.
		super.makeDataModel();

		//終了ボタン
		SJctrFooterDataModel footer = (SJctrFooterDataModel) getDataObjectModel("COM_FOOTER");
		SJctrButtonDataModel finishButton = footer.getFooterButtonObject(SJctrFooterDataModel.Button.FINISH);
		finishButton.setChangeCheck(false);
	}

	/**
	 * 開始時点でのチェックを行う<br/>
	 * ・選択情報内容チェック<br />
	 * <p>[Reason Code]<br/>
	 * ・ユーザー情報有無<br/>
	 * <p>[処理概要]<br/>
	 * ・ユーザー情報有無チェックを行う<br/>
	 */
	@Override
	public boolean checkStartData() {
		String strLogSubTitle = "checkStartData";
        getLogUty().putlog(strLogSubTitle, "start");

        // Get ContactDataList
        List<?> dat = getCache(SJctrAccountDataMacro.WIZARD_CHANGEPASSWORD_SELECT_DATA);

        // A false result from checkContactData becomes a thrown exception, so when this method
        // returns at all it returns true.
        if (checkContactData(dat) == false) {
        	SJctrError err = new SJctrError(
        			2,
        			22,
        			107010);
        	SJcException exception = err.createException();
        	throw exception;
        }

        // Cast
        SJctrChangePwdSelectData changePwdSelectData = (SJctrChangePwdSelectData)dat.get(0);

        // 選択されたユーザ情報
        SJctrUserInfoDetail userInfoDetail = changePwdSelectData.getUserInfoDetail();

        // If the user data is Null
        if(userInfoDetail == null) {getLogUty().putlog(strLogSubTitle,
        		"[Logic Error]Contact Data (" +
        		SJctrAccountDataMacro.CLASS_USER_INFO_DETAIL.getSimpleName() +
        		") is Empty",
        		null,
                40000);
        	// Only the first cached element is used; a selection whose user details are null gets
        	// the same 107010 error as a missing selection.
        	SJctrError err = new SJctrError(
        			2,
        			22,
        			107010);
        	SJcException exception = err.createException();
        	throw exception;
        }

		getLogUty().putlog(strLogSubTitle, "end");
		return true;
	}

	/**
	 * 終了時点でのチェックを行う<br/>
	 * ・パスワード入力チェック<br />
	 * <p>[Reason Code]<br/>
	 * ・パスワード入力チェック
	 * ・ロジック不正<br/>
	 *
	 * <p>[処理概要]<br/>
	 * ・入力チェック<br/>
	 */
	@Override
	public boolean checkEndData() {
		String strLogSubTitle = "checkEndData";
        getLogUty().putlog(strLogSubTitle, "start");
        // Each field model is fetched by its outer key, then its widget by the same key again; the
        // casts rely on the types registered in initDataModel.
        SJctrChangePwdUserIDDataModel userIDDataModel = (SJctrChangePwdUserIDDataModel)getDataObjectModel(COM_USER_ID);
        SJctrTextLabelDataModel userIDTextLabel = (SJctrTextLabelDataModel)userIDDataModel.getDataModel(COM_USER_ID);
        SJctrChangePwdCurrentPwdDataModel currentPwdDataModel = (SJctrChangePwdCurrentPwdDataModel)getDataObjectModel(COM_PW);
        SJctrTextBoxDataModel currentPwdTextBox = (SJctrTextBoxDataModel)currentPwdDataModel.getDataModel(COM_PW);
        SJctrChangePwdNewPwdDataModel newPwdDataModel = (SJctrChangePwdNewPwdDataModel)getDataObjectModel(COM_NEW_PW);
        SJctrTextBoxDataModel newPwdTextBox = (SJctrTextBoxDataModel)newPwdDataModel.getDataModel(COM_NEW_PW);
        SJctrChangePwdReEntPwdDataModel reEntPwdDataModel = (SJctrChangePwdReEntPwdDataModel)getDataObjectModel(COM_NEW_PW_RE);
        SJctrTextBoxDataModel reEntPwdTextBox = (SJctrTextBoxDataModel)reEntPwdDataModel.getDataModel(COM_NEW_PW_RE);

        // The user ID comes from the label's data, not from typed input.
        String userID = userIDTextLabel.getManageData().label();
        String currentPwd = currentPwdTextBox.getValue().replaceAll("^[\\s　]*", "").replaceAll("[\\s　]*$", "");
        String newPwd = newPwdTextBox.getValue().replaceAll("^[\\s　]*", "").replaceAll("[\\s　]*$", "");
        String reEntPwd = reEntPwdTextBox.getValue().replaceAll("^[\\s　]*", "").replaceAll("[\\s　]*$", "");

		// Get ContactDataList
		List<?> dat = getCache(SJctrAccountDataMacro.WIZARD_CHANGEPASSWORD_SELECT_DATA);

		// The selection cache is checked again here because its element also supplies the
		// target-user flag.
		if (checkContactData(dat) == false) {
        SJctrError err = new SJctrError(
        		2,
        		22,
        		107010);
        SJcException exception = err.createException();
        throw exception;
		}

        // Cast
        SJctrChangePwdSelectData changePwdSelectData = (SJctrChangePwdSelectData)dat.get(0);
		SJctrUserInfoDetail beforeUserInfoDetail = null;
		SJctrUserInfoDetail afterUserInfoDetail = null;
        boolean bRet = false;
        // Copied unchanged into SJctrChangePwdData; the sub-wizard uses it to choose between the
        // checked and the unchecked password update.
        boolean bTargetUser = changePwdSelectData.isTargetUser();

		/* 変更後パスワード文字列チェック */
		try {
			// Checks run in a fixed order: format, then comparison against the stored password,
			// then re-entry match. Input that breaks several rules reports only the first, e.g. a
			// badly formed new password with a mismatched re-entry yields 105219, not 105220.
			SJcAccountChkUty.chkPassword(newPwd);
		} catch (SJcParamErrorException e) {
			getLogUty().putlog(strLogSubTitle, "[Error]illegal Password String", null, 40000);
        	SJctrError err = new SJctrError(
        			2,
        			22,
        			105219);
        	SJcException exception = err.createException();
        	throw exception;
		}

		/* 新パスワードチェック(指定されたユーザのパスワードチェックを行う) */
		try {
			// An SJcException from the lookup becomes the 107010 error; only a true return is
			// treated as the new password matching the current one.
			bRet = SJcUserInfoUty.checkPassword(userID, newPwd);
		} catch (SJcException e) {
    		getLogUty().putlog(strLogSubTitle,
    				"[Logic Error]checkPassword() is failed (" + e.getClass().getSimpleName() + ")",
    				null,
        			40000);

            SJctrError err = new SJctrError(
            		2,
            		22,
            		107010);
            SJcException exception = err.createException();
            throw exception;
		}

		/* チェック結果  */
		if(bRet == true) {
			// 新パスワードが現在のパスワードと一致する場合
    		getLogUty().putlog(strLogSubTitle, "[Error]illegal Password.", null, 40000);
        	SJctrError err = new SJctrError(
        			2,
        			22,
        			105218);
        	SJcException exception = err.createException();
        	throw exception;
		}

		/* 再入力パスワードチェック */
		if (newPwd.equals(reEntPwd) == false) {
			//2つのパスワードが一致しない場合
    		getLogUty().putlog(strLogSubTitle, "[Error]illegal Re-enter Password", null, 40000);
        	SJctrError err = new SJctrError(
        			2,
        			22,
        			105220);
        	SJcException exception = err.createException();
        	throw exception;
		}

		// Both details are built only after every check has passed, so nothing is cached for
		// invalid input.
		beforeUserInfoDetail = new SJctrUserInfoDetail();
		afterUserInfoDetail = new SJctrUserInfoDetail();

		beforeUserInfoDetail.setUserName(userID);
		beforeUserInfoDetail.setPassword(currentPwd);

		afterUserInfoDetail.setUserName(userID);
		// reEntPwd equals newPwd at this point, because a mismatch has already thrown.
		afterUserInfoDetail.setPassword(reEntPwd);

		// Set changePwdData
		SJctrChangePwdData changePwdData = new SJctrChangePwdData();
		changePwdData.setBeforeUserInfoDetail(beforeUserInfoDetail);
		changePwdData.setAfterUserInfoDetail(afterUserInfoDetail);
		changePwdData.setTargetUser(bTargetUser);

		// Put CacheList
		List<Object> list = new ArrayList<Object>();
		list.add(changePwdData);
		// The cache holds a one-element list; constructConfirmData reads element 0 and rejects
		// anything that is not SJctrChangePwdData.
		putCache(SJctrAccountDataMacro.WIZARD_CHANGEPASSWORD_DATA, list);

		getLogUty().putlog(strLogSubTitle, "end");
		return true;
	}

	/**
	 * contactDataListに正しいデータが格納されているかチェックする<br/>
	 * <p>[Reason Code]<br/>
	 * ・ロジック不正（選択処理とのデータ連携不正）
	 *
	 * <p>[処理概要]<br/>
	 * ・contactDataListの中身をチェックする<br/>
	 */
	public boolean checkContactData(List<?> dat) {
		String strLogSubTitle = "checkContactData";
        getLogUty().putlog(strLogSubTitle, "start");

		// Only element 0 is examined and extra elements are ignored; each failure is logged and
		// returns false, leaving it to the callers to throw.
		if (dat == null || dat.isEmpty() == true) {
        getLogUty().putlog(strLogSubTitle,
        		"[Logic Error]Contact Data List is Empty",
        		null,
                40000);
        	return false;
		}

		Object obj = dat.get(0);
        if (obj == null) {
        getLogUty().putlog(strLogSubTitle,
        		"[Logic Error]Contact Data (" +
        		SJctrAccountDataMacro.WIZARD_CHANGEPASSWORD_SELECT_DATA.getSimpleName() +
        		") is Empty",
        		null,
                40000);
        	return false;
        }

        if (!(obj instanceof SJctrChangePwdSelectData)) {
        getLogUty().putlog(strLogSubTitle,
        		"[Logic Error]Contact Data is illegal Class",
        		null,
                40000);
        	return false;
        }

		// SUCCESS
		getLogUty().putlog(strLogSubTitle, "end");
		return true;
	}

}
