/*
 * Runs the edit-user wizard page. The constructor registers one data model per item: user, account
 * state, authentication server, password, re-entered password and footer. It binds the local and
 * external notify states to a handler that enables or clears the password fields. Every check
 * method reads the selected-user contact data from the WIZARD_EDITUSER_SELECT_DATA cache, whose
 * first element must be a SJctrEditUserSelectData with non-null user info. checkEndData merges the
 * ticked items with that stored user info into a new SJctrEditUserData, and caches it under
 * WIZARD_EDITUSER_DATA when it differs from what is already there. Failures are raised as
 * SJcException built from SJctrError instead of being returned as false.
 */
package lanvivan.sn2.controller.wizard.account.edituser;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.SJcAccountChkUty;
import lanvivan.sn2.com.utility.account.SJcAccountConst;
import lanvivan.sn2.com.utility.account.exception.SJcParamErrorException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountDataMacro;
import lanvivan.sn2.controller.wizard.account.com.SJctrTextLabelDataModel;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserInfoDetail;

/**
 * Each key constant names a top-level data model and, inside those models, a child model. For
 * example, COM_PW is both the password item model and its text box, and COM_ACC is both the
 * account item and its radio group.
 */
public class SJctrEditUserDC extends SJctrWizardDataController {
    
    //Data Controller ID
    private static final int    DISP_ID           = 17828161;
    //项目
    private static final String COM_USER_ID       = "COM_USER_ID";
    private static final String COM_CHECKBOX      = "COM_CHECKBOX";
    private static final String COM_ACC           = "COM_ACC";
    public static final String  COM_ACTIVE        = "COM_ACTIVE";
    public static final String  COM_LOCKED        = "COM_LOCKED";
    private static final String COM_AUTH          = "COM_AUTH";
    public static final String  COM_LOCAL         = "COM_LOCAL";
    public static final String  COM_EXTERNAL      = "COM_EXTERNAL";
    private static final String COM_PW            = "COM_PW";
    private static final String COM_PW_RE         = "COM_PW_RE";
    
    /**
     * COM_TITLE selects the title part of an item model, and COM_CHECKBOX then selects the check
     * box or label inside that title.
     */
    private static final String COM_TITLE         = "COM_TITLE";
    public static final String  TITLE             = "EDIT_USER";
    
    //通知イベント定義
    public enum EDIT_USER_NOTIFY_STATE implements SJctrNotifyState {
        /**
         * initListener binds each state to changeAuthServRadioButton with the matching radio key,
         * COM_LOCAL or COM_EXTERNAL.
         */
        SELECT_LOCAL, SELECT_EXTERNAL
    }

    
    /**
     * コンストラクタ
     * @throws SJcException
     */
    public SJctrEditUserDC() throws SJcException {
        // Models are registered before listeners, so the password models the listeners look up
        // already exist when any message event arrives.
        super(DISP_ID);
        initDataModel();
        initListener();
    }
    
    /**
     * 表示名を取得する。<br>
     * <br>
     * @return 表示名
     */
    @Override
    public String getDispName() {
        return getComUtility().getGuidance(TITLE);
    }
    
    /**
     * The casts in the other methods assume each key holds exactly the class registered here.
     * Registering a different model under one of these keys would make those casts fail.
     */
    private void initDataModel() {
        //項目：ユーザ
        addDataObjectModel(COM_USER_ID, new SJctrEditUserUserIDDataModel());
        //項目：アカウント状態
        addDataObjectModel(COM_ACC, new SJctrEditUserAccountDataModel());
        //項目：認証サーバー
        addDataObjectModel(COM_AUTH, new SJctrEditUserAuthServDataModel());
        //項目：パスワード
        addDataObjectModel(COM_PW, new SJctrEditUserPwdDataModel());
        //項目：再入パスワード
        addDataObjectModel(COM_PW_RE, new SJctrEditUserReEntPwdDataModel());
        //項目：フッタ
        addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());
    }

    /**
     * Both listeners ignore the event and the destination model; only which state fired decides
     * the radio key they pass on.
     */
    private void initListener() {
        //ローカルRadioButton選択イベント
        addMessageEventListener(EDIT_USER_NOTIFY_STATE.SELECT_LOCAL, new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                //認証サーバーラジオボタン処理
                changeAuthServRadioButton(COM_LOCAL);
            }
        });
        //外部認証RadioButton選択イベント
        addMessageEventListener(EDIT_USER_NOTIFY_STATE.SELECT_EXTERNAL, new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                //認証サーバーラジオボタン処理
                changeAuthServRadioButton(COM_EXTERNAL);
            }
        });
    }

    /**
     * 認証サーバーラジオボタン処理<br>
     * <br>
     * 
     * @param ButtonKey ラジオボタンキー
     */
    private void changeAuthServRadioButton(String ButtonKey) {
        // Changes the password controls only when the stored user's auth pattern is external. For
        // a local user the values and enable states are left as they are, and any other pattern
        // throws. In both handled cases, both password models are marked dirty at the end.
        String strLogSubTitle = "changeAuthServRadioButton";
        getLogUty().putlog(strLogSubTitle, "start");

        // コンタクトデータの取得
        List<?> dat = this.getCache(SJctrAccountDataMacro.WIZARD_EDITUSER_SELECT_DATA);
        // The cache list is validated before element 0 is cast. A failing check is turned into an
        // exception here, because checkContactData itself only returns false.
        if (checkContactData(dat) == false) {
        	//エラーの場合
            SJctrError err = new SJctrError(2, 22, 107010);
            SJcException exception = err.createException();
            throw exception;
        }

        // ユーザ選択データ取得
        SJctrEditUserSelectData editUserSelectData = (SJctrEditUserSelectData) dat.get(0);
        // ユーザ情報取得
        SJctrUserInfoDetail userInfoDetail = editUserSelectData.getUserInfoDetail();
        if (userInfoDetail == null) { // ユーザ情報非存在
            getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data ("+ SJctrAccountDataMacro.CLASS_USER_INFO_DETAIL.getSimpleName()+ ") is Empty", null, 40000);
            // ユーザ情報取得エラー
            SJctrError err = new SJctrError(2, 22, 107010);
            SJcException exception = err.createException();
            throw exception;
        }

        //項目：パスワード
        SJctrEditUserPwdDataModel pwdDataModel = (SJctrEditUserPwdDataModel) getDataObjectModel(COM_PW);
        // The password title is reached through COM_TITLE and then COM_CHECKBOX, and here it is a
        // text label rather than the check box the account and auth items hold.
        SJctrTextLabelDataModel pwdTitle = (SJctrTextLabelDataModel) pwdDataModel.getDataModel(COM_TITLE).getDataModel(COM_CHECKBOX);
        SJctrTextBoxDataModel pwdTextBox = (SJctrTextBoxDataModel) pwdDataModel.getDataModel(COM_PW);
        //項目：再入パスワード
        SJctrEditUserReEntPwdDataModel reEntPwdDataModel = (SJctrEditUserReEntPwdDataModel) getDataObjectModel(COM_PW_RE);
        SJctrTextLabelDataModel reEntPwdTitle = (SJctrTextLabelDataModel) reEntPwdDataModel.getDataModel(COM_TITLE).getDataModel(COM_CHECKBOX);
        SJctrTextBoxDataModel reEntPwdTextBox = (SJctrTextBoxDataModel) reEntPwdDataModel.getDataModel(COM_PW_RE);

        // Example: the stored pattern is external and local is picked, so all four password
        // controls are enabled for typing. If external is then picked again, both text boxes are
        // emptied and all four controls are disabled.
        if (userInfoDetail.getAuthPtn() == SJcAccountConst.INT_AUTHPTN_EXTERNAL //認証サーバーが外部
             ){
            
            boolean enableFlg = false;
            // A key other than the two constants leaves enableFlg false and disables the controls
            // without clearing their values; the listeners here only pass the two constants.
            if (ButtonKey.equals(COM_LOCAL)) {
                // ローカル選択
                enableFlg = true;
            } else if (ButtonKey.equals(COM_EXTERNAL)) {
                // 外部認証選択

                // 入力値クリア
                pwdTextBox.setValue("");
                reEntPwdTextBox.setValue("");
                enableFlg = false;
            }

            //パスワード
            pwdTitle.setEnable(enableFlg);
            pwdTextBox.setEnable(enableFlg);
            //再入パスワード
            reEntPwdTitle.setEnable(enableFlg);
            reEntPwdTextBox.setEnable(enableFlg);
        } else if (userInfoDetail.getAuthPtn() != SJcAccountConst.INT_AUTHPTN_LOCAL) { //認証サーバーがローカル以外
            getLogUty().putlog(strLogSubTitle, "[Logic Error]Auth Pattern is illegal num (" + userInfoDetail.getAuthPtn() + ") is Empty", null, 40000);
            SJctrError err = new SJctrError(2, 22, 107010);
            SJcException exception = err.createException();
            throw exception;
        }
        // The models are marked dirty even for a local user, where nothing above changed them.
        pwdDataModel.setDirtyAll();
        reEntPwdDataModel.setDirtyAll();

        getLogUty().putlog(strLogSubTitle, "end");
    }

    /**
     * 開始データチェック。
     * 交也済みユーザの変更が開始できれば、trueを返却する。
     * 
     * @return true：開始できる
     *      false：開始できない
     */
    @Override
    public boolean checkStartData() {
        // Never returns false: each failure throws, so a true return means the selection cache
        // holds a SJctrEditUserSelectData with user info.
        String strLogSubTitle = "checkStartData";
        getLogUty().putlog(strLogSubTitle, "start");
        
        //コンタクトデータの取得
        List<?> dat = getCache(SJctrAccountDataMacro.WIZARD_EDITUSER_SELECT_DATA);
        if (checkContactData(dat) == false) {
            //エラーの場合
            SJctrError err = new SJctrError(2, 22, 107010);
            SJcException exception = err.createException();
            throw exception;
        }
        
        //ユーザ選択データ取得
        SJctrEditUserSelectData editUserSelectData = (SJctrEditUserSelectData) dat.get(0);
        //ユーザ情報取得
        SJctrUserInfoDetail userInfoDetail = editUserSelectData.getUserInfoDetail();
        if (userInfoDetail == null) {   //ユーザ情報非存在
            getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data (" + SJctrAccountDataMacro.CLASS_USER_INFO_DETAIL.getSimpleName() + ") is Empty", null, 40000);
            //ユーザ情報取得エラー
            SJctrError err = new SJctrError(2, 22, 107010);
            SJcException exception = err.createException();
            throw exception;
        }
        
        getLogUty().putlog(strLogSubTitle, "end");
        return true;
    }

    /**
     * 完了データチェック。
     * 交也済みユーザの内容が確定できれば、trueを返却する。
     * 
     * @return データ確定フラグ
     *      true：処理が出来る
     *      false：処理が出来ない
     */
    @Override
    public boolean checkEndData() {
        // Builds the edited user from the stored values, overridden only by items whose check box
        // is ticked. It validates each ticked item through checkAccountRadioButton or
        // checkAuthServRadioButton and throws when no item is ticked. The result is cached through
        // checkBeforeContactData.
        String strLogSubTitle = "checkEndData";
        getLogUty().putlog(strLogSubTitle, "start");
        
        //変更項目が選択されたか否か（ true : 選択あり / false : 選択なし ）
        boolean bChangeFlg = false;
        //編集リスト
        List<String> changeList = new ArrayList<>();
        
        //項目：ユーザ
        SJctrEditUserUserIDDataModel userIDDataModel = (SJctrEditUserUserIDDataModel) getDataObjectModel(COM_USER_ID);
        SJctrTextLabelDataModel userIDTextLabel = (SJctrTextLabelDataModel) userIDDataModel.getDataModel(COM_USER_ID);
        //項目：アカウント状態
        SJctrEditUserAccountDataModel accountDataModel = (SJctrEditUserAccountDataModel) getDataObjectModel(COM_ACC);
        SJctrCheckBoxDataModel accountCheckBox = (SJctrCheckBoxDataModel) accountDataModel.getDataModel(COM_TITLE).getDataModel(COM_CHECKBOX);
        SJctrRadioButtonGroupDataModel accountRadioButton = (SJctrRadioButtonGroupDataModel) accountDataModel.getDataModel(COM_ACC);
        //項目：認証サーバー
        SJctrEditUserAuthServDataModel authServDataModel = (SJctrEditUserAuthServDataModel) getDataObjectModel(COM_AUTH);
        SJctrCheckBoxDataModel authServCheckBox = (SJctrCheckBoxDataModel) authServDataModel.getDataModel(COM_TITLE).getDataModel(COM_CHECKBOX);
        SJctrRadioButtonGroupDataModel authServRadioButton = (SJctrRadioButtonGroupDataModel) authServDataModel.getDataModel(COM_AUTH);
        // 項目：パスワード
        SJctrEditUserPwdDataModel pwdDataModel = (SJctrEditUserPwdDataModel) getDataObjectModel(COM_PW);
        SJctrTextBoxDataModel pwdTextBox = (SJctrTextBoxDataModel) pwdDataModel.getDataModel(COM_PW);
        
        //コンタクトデータの取得
        List<?> dat = getCache(SJctrAccountDataMacro.WIZARD_EDITUSER_SELECT_DATA);
        if (checkContactData(dat) == false) {
            //エラーの場合
            SJctrError err = new SJctrError(2, 22, 107010);
            SJcException exception = err.createException();
            throw exception;
        }
        
        //ユーザ選択データ取得
        SJctrEditUserSelectData editUserSelectData = (SJctrEditUserSelectData) dat.get(0);
        //ユーザ情報取得
        SJctrUserInfoDetail userInfoDetail = editUserSelectData.getUserInfoDetail();
        if (userInfoDetail == null) {   //ユーザ情報非存在
            getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data (" + SJctrAccountDataMacro.CLASS_USER_INFO_DETAIL.getSimpleName() + ") is Empty", null, 40000);
            //ユーザ情報取得エラー
            SJctrError err = new SJctrError(2, 22, 107010);
            SJcException exception = err.createException();
            throw exception;
        }
        
        // The baseline values come from the stored user, but the user ID is taken from the label
        // of the user item rather than from userInfoDetail.
        String userID = userIDTextLabel.getManageData().label();
        boolean bAccount = userInfoDetail.getEnable();
        int iAuthServ = userInfoDetail.getAuthPtn();
        String password = null;
        // A local user starts with the fixed "******" password string, which is kept unless the
        // auth item replaces it; any other user starts with null.
        if (iAuthServ == SJcAccountConst.INT_AUTHPTN_LOCAL) {
            password = "******";
        }
        
        //アカウント状態チェックボックス判定
        if (accountCheckBox.isSelect()){
            //アカウント状態ラジオボタン判定
            checkAccountRadioButton();
            
            // COM_ACC is added before COM_AUTH, which keeps changeList in ascending order; the
            // binarySearch calls in SJctrEditUserData.compareTo rely on that order.
            changeList.add(COM_ACC);
            // After checkAccountRadioButton, a selection other than active can only be locked, so
            // bAccount becomes false.
            if (accountRadioButton.isSelect(COM_ACTIVE)){
                //アクティブ選択
                bAccount = true;
            }else{
                //アクティブ以外
                bAccount = false;
            }
            //処理完了フラグON
            bChangeFlg = true;
        }
        
        //認証サーバーチェックボックス判定
        if (authServCheckBox.isSelect()){
            //認証サーバー名ラジオボタン判定
            if (!authServRadioButton.isSelect(COM_LOCAL)){
                //認証サーバーラジオボタン判定
                checkAuthServRadioButton(userInfoDetail);
                
                // Example: external is chosen for a built-in user, and checkAuthServRadioButton
                // throws. For any other user, the pattern becomes external and the password
                // becomes null.
                iAuthServ = SJcAccountConst.INT_AUTHPTN_EXTERNAL;
                password = null;
            }else{
                //選択前の認証サーバーがローカル以外の場合、入力パスワードを取得
                if (iAuthServ != SJcAccountConst.INT_AUTHPTN_LOCAL){ // 前認証サーバが「ローカル」の場合はここをとおらない
                    //入力値取得
                    password = pwdTextBox.getValue().replaceAll("^[\\s　]*", "").replaceAll("[\\s　]*$", "");
                    //認証サーバーラジオボタン判定
                    checkAuthServRadioButton(userInfoDetail);
                }
                // Example: the stored pattern is external and local is chosen, so the typed
                // password is trimmed, validated and becomes the new password. If the stored
                // pattern is already local, no validation runs and the password stays "******".
                iAuthServ = SJcAccountConst.INT_AUTHPTN_LOCAL;
            }
            
            
            changeList.add(COM_AUTH);
            //処理完了フラグON
            bChangeFlg = true;
        }
        
        //実行完了チェック
        if (!bChangeFlg){
            // With neither check box ticked there is nothing to edit, so this throws instead of
            // returning false.
            getLogUty().putlog(strLogSubTitle, "[Error]Not select All CheckBox", null, 40000);
            SJctrError err = new SJctrError(2, 22, 105221);
            SJcException exception = err.createException();
            throw exception;
        }
        
        // ユーザ情報設定
        SJctrUserInfoDetail newUserInfoDetail = new SJctrUserInfoDetail();
        // The new detail carries only the name, the enable flag, the auth pattern and the
        // password; no other field of the stored detail is copied.
        newUserInfoDetail.setUserName(userID);
        newUserInfoDetail.setEnable(bAccount);// アカウント状態
        newUserInfoDetail.setAuthPtn(iAuthServ);// 認証サーバー定義取得
        newUserInfoDetail.setPassword(password);
        
        // 交也済みユーザ情報設定
        SJctrEditUserData editUserData = new SJctrEditUserData();
        editUserData.setUserInfoDetail(newUserInfoDetail);
        editUserData.setChangeList(changeList);
        
        // The method returns true whether or not the data changed. When compareTo finds no
        // difference, the cached WIZARD_EDITUSER_DATA is left unchanged.
        if( checkBeforeContactData(editUserData) == true ) {
        	//コンタクトデータをセットする
        	List<Object> list = new ArrayList<Object>();
        	list.add(editUserData);
        	//新しいデータを格納する
        	putCache(SJctrAccountDataMacro.WIZARD_EDITUSER_DATA, list);
        }
        getLogUty().putlog(strLogSubTitle, "end");
        return true;
    }

    /**
     * アカウント状態ラジオボタンデータチェック
     */
    private void checkAccountRadioButton() {
        // An active selection passes without further checks. Locked is accepted only when the
        // target user differs from the session's own user name. Selecting neither option throws.
        String strLogSubTitle = "checkAccountRadioButton";
        getLogUty().putlog(strLogSubTitle, "start");

        // 項目：ユーザ
        SJctrEditUserUserIDDataModel userIDDataModel = (SJctrEditUserUserIDDataModel) getDataObjectModel(COM_USER_ID);
        SJctrTextLabelDataModel userIDTextLabel = (SJctrTextLabelDataModel) userIDDataModel.getDataModel(COM_USER_ID);
        // 項目：アカウント状態
        SJctrEditUserAccountDataModel accountDataModel = (SJctrEditUserAccountDataModel) getDataObjectModel(COM_ACC);
        SJctrRadioButtonGroupDataModel accountRadioButton = (SJctrRadioButtonGroupDataModel) accountDataModel.getDataModel(COM_ACC);

        if (!accountRadioButton.isSelect(COM_ACTIVE)) {

            if (!accountRadioButton.isSelect(COM_LOCKED)) {
                getLogUty().putlog(strLogSubTitle, "[Error]Not Select Account Radio Button", null, 40000);
                SJctrError err = new SJctrError(2, 22, 105213);
                SJcException exception = err.createException();
                throw exception;
            }

            // 選択したユーザがロックになるとき、自ユーザを排除する
            SJctrUserController uc = getOwner();
            String myUserID = uc.getUserSession().getUserName();
            String userID = userIDTextLabel.getManageData().label();
            // A missing session user name or target user ID throws, because the self-lock
            // comparison below needs both.
            if (myUserID == null || userID == null) {
                getLogUty().putlog(strLogSubTitle, "[Logic Error]userID is Empty", null, 40000);
                SJctrError err = new SJctrError(2, 22, 107010);
                SJcException exception = err.createException();
                throw exception;
            }

            // Example: the session user is the same as the label on the user item, and locked is
            // selected, so this throws. A user can never lock their own account here.
            if (myUserID.equals(userID)) {
                // 自ユーザの場合
                getLogUty().putlog(strLogSubTitle, "[Error]Select My User ID", null, 40000);
                // 自分のユーザを操作が出来ません。
                SJctrError err = new SJctrError(2, 22, 106046);
                SJcException exception = err.createException();
                throw exception;
            }

        }

        getLogUty().putlog(strLogSubTitle, "end");
    }

    /**
     * 認証サーバーラジオボタン選択チェック
     * 
     * @param userInfoDetail ユーザ情報
     */
    private void checkAuthServRadioButton(SJctrUserInfoDetail userInfoDetail) {
        // The external branch rejects built-in users. The local branch validates the typed
        // password and its re-entry, each trimmed of leading and trailing whitespace, including
        // full-width spaces.
        String strLogSubTitle = "checkAuthServRadioButton";
        getLogUty().putlog(strLogSubTitle, "start");

        //項目：認証サーバー
        SJctrEditUserAuthServDataModel authServDataModel = (SJctrEditUserAuthServDataModel) getDataObjectModel(COM_AUTH);
        SJctrRadioButtonGroupDataModel authServRadioButton = (SJctrRadioButtonGroupDataModel) authServDataModel.getDataModel(COM_AUTH);
        
        if (!authServRadioButton.isSelect(COM_LOCAL)) {
            
            if (!authServRadioButton.isSelect(COM_EXTERNAL)) {
                getLogUty().putlog(strLogSubTitle, "[Error]Not Select Authentication Server Radio Button", null, 40000);
                SJctrError err = new SJctrError(2, 22, 105214);
                SJcException exception = err.createException();
                throw exception;
            }
            
            if (userInfoDetail.getType() == SJcAccountConst.INT_USERTYPE_BUILDIN) {
                getLogUty().putlog(strLogSubTitle, "[Error]Built-in user cannot set external authentication.", null, 40000);
                //ビルドイン固有ユーザに外部認証は指定できません。
                SJctrError err = new SJctrError(2, 22, 106048);
                SJcException exception = err.createException();
                throw exception;
            }
            
        } else {
            
            //項目：パスワード
            SJctrEditUserPwdDataModel pwdDataModel = (SJctrEditUserPwdDataModel) getDataObjectModel(COM_PW);
            SJctrTextBoxDataModel pwdTextBox = (SJctrTextBoxDataModel) pwdDataModel.getDataModel(COM_PW);
            //項目：再入パスワード
            SJctrEditUserReEntPwdDataModel reEntPwdDataModel = (SJctrEditUserReEntPwdDataModel) getDataObjectModel(COM_PW_RE);
            SJctrTextBoxDataModel reEntPwdTextBox = (SJctrTextBoxDataModel) reEntPwdDataModel.getDataModel(COM_PW_RE);
            
            //入力値取得
            String password = pwdTextBox.getValue().replaceAll("^[\\s　]*", "").replaceAll("[\\s　]*$", "");
            // The re-entered value is trimmed the same way as the password, so surrounding spaces
            // alone never cause a mismatch.
            String ReEntPwd = reEntPwdTextBox.getValue().replaceAll("^[\\s　]*", "").replaceAll("[\\s　]*$", "");
            
            //パスワードチェック
            try {
                // The format check runs before the equality check, so an invalid password is
                // reported even when the two entries differ.
                SJcAccountChkUty.chkPassword(password);
            } catch (SJcParamErrorException e) {
                // 入力可能文字範囲外
                getLogUty().putlog(strLogSubTitle, "[Error]illegal Password String", null, 40000);
                SJctrError err = new SJctrError(2, 22, 105215);
                SJcException exception = err.createException();
                throw exception;
            }
            
            //再入パスワードチェック
            if (!password.equals(ReEntPwd)) {
                // 入力値と再入パスワードが異なる
                getLogUty().putlog(strLogSubTitle, "[Error]illegal Re-enter Password String", null, 40000);
                SJctrError err = new SJctrError(2, 22, 105216);
                SJcException exception = err.createException();
                throw exception;
            }
        }

        getLogUty().putlog(strLogSubTitle, "end");
    }
    
    /**
     * コンタクトデータチェック
     * 
     * @param dat コンタクトデータ
     * @return true：コンタクトデータOK, false：NG
     */
    public boolean checkContactData(List<?> dat) {
    	
        // Only element 0 is examined and any further elements are ignored. A null list, an empty
        // list, a null first element or the wrong class returns false, and callers turn that false
        // into an exception.
        String strLogSubTitle = "checkContactData";
        getLogUty().putlog(strLogSubTitle, "start");
        
        if (dat == null || dat.isEmpty()) { //コンタクトデータ非存在
            getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data List is Empty", null, 40000);
            return false;
        }
        
        Object obj = dat.get(0);
        if (obj == null) {  //コンタクト単体データ非存在
            getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data (" + SJctrAccountDataMacro.WIZARD_EDITUSER_SELECT_DATA.getSimpleName() + ") is Empty", null, 40000);
            return false;
        }
        
        if (!(obj instanceof SJctrEditUserSelectData)) {   //クラス不正
            getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data is illegal Class", null, 40000);
            return false;
        }

        getLogUty().putlog(strLogSubTitle, "end");
        return true;
    }
    
    /**
     * 交也済みユーザ情報転送オブジェクト比較<br>
     * <br>
     * @param editUserData	交也済みユーザ情報転送オブジェクト
     * 
     * @return true：データ変更あり　false：データ変更なし
     */
	public boolean checkBeforeContactData(SJctrEditUserData editUserData) {
		
        // An absent or empty WIZARD_EDITUSER_DATA cache counts as a change. A null or wrongly
        // typed cached element throws. editUserData is stored, and true returned, only when it
        // differs from the cached object under compareTo.
        String strLogSubTitle = "checkBeforeContactData";
        getLogUty().putlog(strLogSubTitle, "start");
		
        //変更チェックフラグ
        boolean bRet = true;
        
        //コンファームデータの取得
        List<?> confirm_dat = getCache(SJctrAccountDataMacro.WIZARD_EDITUSER_DATA);
        if ( confirm_dat == null ||  confirm_dat.isEmpty() ) {
            getLogUty().putlog(strLogSubTitle, "Not Found Contact Data.");
        }else{
        	Object confirm_dat_obj = confirm_dat.get(0);
            if ( confirm_dat_obj == null ) {  //コンタクト単体データ非存在
                getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data (" + SJctrAccountDataMacro.WIZARD_EDITUSER_DATA.getSimpleName() + ") is Empty", null, 40000);
                //ユーザ情報取得エラー
                SJctrError err = new SJctrError(2, 22, 107010);
                SJcException exception = err.createException();
                throw exception;
            }
            if ( !(confirm_dat_obj instanceof SJctrEditUserData) ) {   //クラス不正
                getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data is illegal Class", null, 40000);
                //ユーザ情報取得エラー
                SJctrError err = new SJctrError(2, 22, 107010);
                SJcException exception = err.createException();
                throw exception;
            }
            
            SJctrEditUserData old_editUserData = (SJctrEditUserData)confirm_dat_obj;
            // compareTo returns 0 only when the user name, the ticked items, their values and the
            // password all match.
            if(editUserData.compareTo(old_editUserData) != 0){
                //変更あり
            	getLogUty().putlog(strLogSubTitle, "Contact Data has been changed.");
			}else{
				//変更なし
            	getLogUty().putlog(strLogSubTitle, "Contact Data has not been changed.");
            	bRet = false;
			}
        }
        
        if(bRet){
        	//コンタクトデータをセットする
        	List<Object> list = new ArrayList<Object>();
        	list.add(editUserData);
        	//新しいデータを格納する
        	putCache(SJctrAccountDataMacro.WIZARD_EDITUSER_DATA, list);
        }
        
        getLogUty().putlog(strLogSubTitle, "end");
        
        return bRet;
	}
}
