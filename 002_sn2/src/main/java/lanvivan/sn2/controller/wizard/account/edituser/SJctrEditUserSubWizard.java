/*
 * Turns the user edit wizard's cached input into confirmation data for the apply step, plus an
 * audit log record. constructConfirmData reads the edit data from the wizard window's proxy cache
 * and validates it. For each changed item (account state, authentication pattern) it adds a map
 * naming an SJcUserInfoUty method and its arguments to the apply class's list. It then builds the
 * audit log data and registers both with the wizard against the confirm screen's display data.
 */
package lanvivan.sn2.controller.wizard.account.edituser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.base.session.SJbaseUserSession;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.SJcUserInfoUty;
import lanvivan.sn2.controller.com.SJctrAuditLogData;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDefaultAuditLogData;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.SJctrUserInfoDetailUtility;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccAdtLogData;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccAdtLogUty;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountDataMacro;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserInfoDetail;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * ユーザ編集サブウィザード
 *
 */
public class SJctrEditUserSubWizard extends SJctrSubWizard {
    //--------------------------------------------------------------------------
    // 定数定義
    //--------------------------------------------------------------------------
    public static final String TITLE = "EDIT_USER";

    //--------------------------------------------------------------------------
    // クラスの定数定義
    //--------------------------------------------------------------------------
    /** 確認画面(DC) */
    private static final Class<?> CONFIRM_DC =
        SJctrAccountDataMacro.WIZARD_EDITUSER_CONFIRM_DC;

    //--------------------------------------------------------------------------
    // 公開メソッド
    //--------------------------------------------------------------------------
    @Override
    public void constructConfirmData(SJctrWizardWindowDC wizard)
        {

        // ログ用ユーティリティの作成
        String strLogTitle = this.getClass().getSimpleName();
        // Sub-title used to tag every log line and error log written by this method.
        String strLogSubTitle = "constructConfirmData";
        SJctrLogUty logUty = wizard.getLogUty();

        // ログタイトルの設定
        logUty.setTitle(strLogTitle);

        // パラメータの型定義
        Class<?>[] setEnableDisableParam = {String[].class, boolean.class};
        // These parameter type arrays go into each apply map as KEY_PARAM_CLASS and must match the
        // argument arrays in order: a String array and a boolean for setEnableDisable, then a
        // String, an int and a String for setAuthPattern.
        Class<?>[] setAuthPatternParam = {String.class, int.class, String.class};

        // ログの出力
        logUty.putlog(strLogSubTitle, "start");

        // ユーザコントローラの作成
        SJctrUserController uc = wizard.getOwner();

        // 画面表示データ関連づけクラスを作成
        SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);

        // 適用クラスを作成
        SJctrEditUserAC ac = new SJctrEditUserAC();

        // サブウィザードから情報を取得
        SJctrRelatedDispDataObject wizardWindowRelateDisp =
            uc.getRelatedDispData(wizard.getClass());

        // The edit data is read from the data controller behind the wizard window's own display
        // data, not from the confirm screen's related data.
        SJctrWizardWindowDC dc =
            (SJctrWizardWindowDC)uc.
            getDataController(wizardWindowRelateDisp);

        // Only the first element of this cached list is used; the checks that follow turn a null
        // or empty list, a null first element, a wrong class, missing user details or a null
        // change list into the same SJcException after logging a distinct message.
        List<?> dat =
            dc.getProxy().
            getCache(SJctrAccountDataMacro.WIZARD_EDITUSER_DATA);

        // 取得結果をチェック
        if (dat == null || dat.isEmpty()) {
            // 取得できない場合
            String errLog = "[Logic Error]Contact Data List is Empty";
            // Each failure is logged before the exception is thrown, so the log records which
            // check failed even though every exception carries the same error codes.
            logUty.putlog(strLogSubTitle, errLog, null,
                          40000);

            // 例外を発行する
            SJctrError err =
                new SJctrError(2,
                               22,
                               107010);
            SJcException exception = err.createException();
            throw exception;
        }

        // 適用対象の取得
        Object obj = dat.get(0);

        // 取得チェック
        if (obj == null) {
            // 取得できない場合
            String errLog = "[Logic Error]Contact Data ("
                            + SJctrAccountDataMacro.WIZARD_EDITUSER_DATA.getSimpleName()
                            + ") is Empty";
            logUty.putlog(strLogSubTitle, errLog, null,
                          40000);

            // 例外を発行する
            SJctrError err =
                new SJctrError(2,
                               22,
                               107010);
            SJcException exception = err.createException();
            throw exception;
        }

        // 取得したクラスがSJctrEditUserDataか判定
        if (!(obj instanceof SJctrEditUserData)) {
            // クラスの取得に失敗した場合
            String errLog = "[Logic Error]Contact Data is illegal Class";
            logUty.putlog(strLogSubTitle, errLog, null,
                          40000);

            // 例外を発行する
            SJctrError err =
                new SJctrError(2,
                               22,
                               107010);
            SJcException exception = err.createException();
            throw exception;
        }

        // クラス型を変換
        SJctrEditUserData editUserData = (SJctrEditUserData)obj;

        // ユーザ情報詳細を抽出
        SJctrUserInfoDetail userInfoDetail = editUserData.getUserInfoDetail();

        // チェック
        if (userInfoDetail == null) {
            // ユーザ情報詳細が取得できない場合
            String errLog = "[Logic Error]Contact Data ("
                            + SJctrAccountDataMacro.CLASS_USER_INFO_DETAIL.getSimpleName()
                            + ") is Empty";
            logUty.putlog(strLogSubTitle, errLog, null,
                          40000);

            // 例外を発行する
            SJctrError err =
                new SJctrError(2,
                               22,
                               107010);
            SJcException exception = err.createException();
            throw exception;
        }

        // 変更リストの取得
        List<String> changeList = editUserData.getChangeList();
        if (changeList == null) {
            // 変更リストが取得できない場合
            String errLog = "[Logic Error]Contact Data (Change List) is Empty";
            logUty.putlog(strLogSubTitle, errLog, null,
                          40000);

            // 例外を発行する
            SJctrError err =
                new SJctrError(2,
                               22,
                               107010);
            SJcException exception = err.createException();
            throw exception;
        }

        // 必要情報の設定
        // ユーザID
        String userID = userInfoDetail.getUserName();

        // アカウント状態
        boolean bAccount = userInfoDetail.getEnable();

        // 認証方式
        int iAuthServ = userInfoDetail.getAuthPtn();

        // パスワードの取得
        String password = null;
        // A password is passed on only when it is non-null and differs from the literal "******";
        // otherwise password stays null, and that null goes into the setAuthPattern arguments.
        String passBuff = userInfoDetail.getPassword();
        if (passBuff != null && !passBuff.equals("******")) {
            // パスワードが変更されている場合
            password = passBuff;

        }

        // パラメータ用
        Object[] params = null;

        // SJcUserInfoUtyの取得
        Class<?> cls = SJcUserInfoUty.class;

        // May end up empty when neither COM_ACC nor COM_AUTH is in the change list; the confirm
        // data is still registered in that case.
        List<Map<String, Object>> applyData =
            new ArrayList<Map<String, Object>>();

        // チェック変更されたか
        if (changeList.contains("COM_ACC")) {
            // 参照範囲を配列に
            String[] userIDs = {userID};

            // パラメータの作成
            List<Object> paramList = new ArrayList<Object>();
            // setEnableDisable receives the user ID wrapped in a one-element array, plus the
            // account state boxed as Boolean to fit the Object array.
            paramList.add(userIDs);
            paramList.add(Boolean.valueOf(bAccount));
            params = paramList.toArray(new Object[0]);

            // 設定データクラスの設定
            Map<String, Object> map = new HashMap<String, Object>();
            // Each map describes one call: KEY_METHOD_NAME and KEY_PARAM_CLASS name the method and
            // its signature, KEY_OBJECT gives the SJcUserInfoUty class, and KEY_PARAM holds the
            // arguments.
            map.put("KEY_METHOD_NAME", "setEnableDisable");
            map.put("KEY_PARAM_CLASS", setEnableDisableParam);
            map.put("KEY_OBJECT", cls);
            map.put("KEY_PARAM", params);

            // 設定データリストに追加
            applyData.add(map);
        }

        // A non-negative binarySearch result is read as COM_AUTH being present; for example, a
        // change list of COM_ACC and COM_AUTH yields two maps, with the setEnableDisable map first
        // and the setAuthPattern map second.
        if (0 <= Collections.binarySearch(changeList, "COM_AUTH")) {

            // パラメータの作成
            List<Object> paramList = new ArrayList<Object>();
            // The argument order (user ID, auth pattern boxed as Integer, password) must match
            // setAuthPatternParam.
            paramList.add(userID);
            paramList.add(Integer.valueOf(iAuthServ));
            paramList.add(password);
            params = paramList.toArray(new Object[0]);

            // 設定データクラスの設定
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("KEY_METHOD_NAME", "setAuthPattern");
            map.put("KEY_PARAM_CLASS", setAuthPatternParam);
            map.put("KEY_OBJECT", cls);
            map.put("KEY_PARAM", params);

            // 設定データリストに追加
            applyData.add(map);
        }

        // 設定データリストを設定
        ac.setApplyList(applyData);

        // Built after the apply list. makeAdtDetailList sorts the change list returned by
        // editUserData in place.
        SJctrAccAdtLogData adtLogData = makeAdtLogData(logUty,
                            (SJbaseUserSession)wizard.getOwner().getUserSession(),
                            wizard.getOwner().getComUtility(), editUserData);

        // 監査ログデータ設定
        ac.setAdtLogData(adtLogData);

        // 確認情報を設定
        wizard.addConfirmData(ac, related);

        // ログの出力
        logUty.putlog(strLogSubTitle, "end");
        // The log end line is written only on success; every failure path exits earlier through an
        // exception.
        return;
    }

    /**
     * Lists the single data controller class that makes up this sub-wizard.
     */
    @Override
    public Class<?>[] getClassList() {
        // 処理クラスの作成
        Class<?>[] clsList =
                   {SJctrAccountDataMacro.WIZARD_EDITUSER_DC};

        // クラス配列を返す
        return clsList;
    }

    //--------------------------------------------------------------------------
    // 公開メソッド
    //--------------------------------------------------------------------------
    /**
     * タスク名のガイダンスを返します。
     * 
     * @return タスク名のガイダンス
     */
    @Override
    public SJctrGuidance getTaskNameGuidance() {
        // Guidance key pair used for the task name shown for this sub-wizard.
        return new SJctrGuidance("COMMON", "EDIT_USER");
    }


    // 監査ログデータ作成
    private SJctrAccAdtLogData makeAdtLogData(SJctrLogUty logUty,
            SJbaseUserSession userSession, SJctrComUtility comUty,
            SJctrEditUserData editUserData) {

        // Builds the audit log header, detail rows, footer and result texts; any exception thrown
        // here is logged when logUty is present and rethrown as the same SJcException used for the
        // data checks.
        String strLogSubTitle = "makeAdtLogData";
        SJctrAccAdtLogData adtLogData = new SJctrAccAdtLogData();
        try {

            // Replaces the placeholder instance created above with the one built from the session
            // and the edit-user guidance.
            adtLogData = SJctrAccAdtLogUty.makeAccAdtLogData(
                    logUty,
                    userSession,
                    comUty.getGuidance("ACCOUNT",
                            "ADT_EDIT_USER"));

            adtLogData.setDetailList(makeAdtDetailList(comUty, editUserData));

            // The footer guidance is added only when there is at least one detail row.
            if (!adtLogData.getDetailList().isEmpty()) {
                adtLogData.setStrFooter(comUty.getGuidance(
                        "ACCOUNT",
                        "ADT_USER_NUM"));
            }

            adtLogData.setStrNormalEnd(comUty.getGuidance(
                    "ADT_NORMAL_END"));
            adtLogData.setStrError(comUty.getGuidance(
                    "ADT_ERROR"));

        } catch (Exception e) {
            if (logUty != null)
            {
                logUty.putlog(strLogSubTitle, "[Logic Error]makeAdtLogData() is failed.", e,
                        40000);
            }

            SJctrError err =
                new SJctrError(2,
                               22,
                               107010);
            SJcException exception = err.createException();
            throw exception;

        }
        return adtLogData;
    }

    // 監査ログ明細部分のみ作成
    private List<SJctrAuditLogData> makeAdtDetailList(
            SJctrComUtility util, SJctrEditUserData editUserData) {

        // Produces one detail row per element of userInfo_array; the array holds only the edited
        // user, so one row results.
        List<SJctrAuditLogData> detailList = new ArrayList<SJctrAuditLogData>();

        // ユーザInfo表示させる
        SJctrUserInfoDetailUtility userInfoDetailUty =
            util.getUserInfoDetailUtility();

        // 表示順はID、アカウント、認証方式、結果となる。
        List<String> partsIDList = new ArrayList<String>();
        // Keys are listed in display order (ID, account, auth, result), and each setTitle/setValue
        // call below uses one of these keys.
        partsIDList.add("ADT_USER_ID");
        partsIDList.add("ADT_ACC");
        partsIDList.add("ADT_AUTH");
        partsIDList.add("ADT_RESULT");

        SJctrUserInfoDetail[] userInfo_array = new SJctrUserInfoDetail[1];
        userInfo_array[0] = editUserData.getUserInfoDetail();

        // Sorting is needed because the presence checks below use binarySearch, which requires
        // ascending order.
        List<String> changeList = editUserData.getChangeList();
        // バイナリサーチの下準備
        Collections.sort(changeList);


        for (int i = 0; i < userInfo_array.length; i++) {
            SJctrDefaultAuditLogData adtData = new SJctrDefaultAuditLogData();
            // 項目キーの設定
            adtData.setKeys(partsIDList);
            // 画面IDは使わない。
            adtData.setScrID(new ArrayList<String>(0));

            // ユーザIDの設定
            adtData.setTitle("ADT_USER_ID",
                    util.getGuidance("ACCOUNT",
                            "ADT_USER_ID"));
            // The user ID column is always filled, whether or not anything changed.
            adtData.setValue("ADT_USER_ID",
                    userInfoDetailUty.toUserIDDisplay(userInfo_array[i]));

            // アカウント状態の設定
            adtData.setTitle("ADT_ACC",
                    util.getGuidance("ACCOUNT",
                            "ADT_ACC"));
            // An item missing from the change list shows the bar guidance instead of a value; for
            // example, if only COM_AUTH changed, ADT_ACC shows the bar and ADT_AUTH shows the new
            // authentication display.
            if (0 > Collections.binarySearch(changeList, "COM_ACC")) {
                adtData.setValue("ADT_ACC",
                        util.getGuidance("BAR"));
            } else {
                adtData.setValue("ADT_ACC",
                        userInfoDetailUty.toUserAccountAdtDisplay(userInfo_array[i]));
            }

            // 認証サービスの設定
            adtData.setTitle("ADT_AUTH",
                    util.getGuidance("ACCOUNT",
                            "ADT_AUTH"));
            if (0 > Collections.binarySearch(changeList, "COM_AUTH")) {
                adtData.setValue("ADT_AUTH",
                        util.getGuidance("BAR"));
            } else {
                adtData.setValue("ADT_AUTH",
                        userInfoDetailUty.toUserAuthAdtDisplay(userInfo_array[i]));
            }
            // 結果
            // ここでは正常終了を前提とする
            adtData.setTitle("ADT_RESULT",
                    util.getGuidance("ADT_RESULT"));
            // The result column is preset to the normal-end guidance; the row is built before the
            // change is applied.
            adtData.setValue("ADT_RESULT",
                    util.getGuidance("ADT_NORMAL_END"));

            detailList.add(adtData);
        }
        return detailList;
    }

}
