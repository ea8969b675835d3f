/*
 * Turns the data cached by the change-password screen into confirmation data for the wizard.
 * constructConfirmData locates a controller through the owning user controller, reads the
 * WIZARD_CHANGEPASSWORD_DATA list from its proxy cache and checks it much as the screen checks its
 * selection data. It then fills an SJctrChangePwdAC with one apply entry describing an
 * SJcUserInfoUty method call plus audit log data, and adds it to the wizard under the confirm
 * controller's related data. getClassList names the single screen controller this sub-wizard runs.
 */
package lanvivan.sn2.controller.wizard.account.changepwd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.base.session.SJbaseUserSession;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.SJcSecureUty;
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

public class SJctrChangePwdSubWizard extends SJctrSubWizard {
	public	static	final	String							TITLE	= "CHANGE_PASSWORD";
	/**
	 * Used only to look up the related display data under which the confirmation data is added.
	 */
	private	static	final	Class<?>						CONFIRM_DC	= SJctrAccountDataMacro.WIZARD_CHANGEPASSWORD_CONFIRM_DC;

	/**
	 * 確認画面に表示するデータの取得を行う<br/>
	 * <p>[Reason Code]<br/>
	 * ・ロジック不正<br/>
	 *
	 * <p>[処理概要]<br/>
	 * ・選択画面内容に従い表示データ作成<br/>
	 */
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		String strLogTitle = getClass().getSimpleName();
		String strLogSubTitle = "constructConfirmData";
		SJctrLogUty logUty = wizard.getLogUty();
		logUty.setTitle(strLogTitle);

		// Param Class
		Class<?>[] otherUserParamClass = {String.class, String.class};
		Class<?>[] myUserParamClass = {String.class, String.class, String.class};

		logUty.putlog(strLogSubTitle, "start");
		// Get DC
		SJctrUserController uc = wizard.getOwner();
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);

        // Set applyList
        SJctrChangePwdAC ac = new SJctrChangePwdAC();

        // Get WizardWindowDC
        SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(wizard.getClass());
        // The cached data is read through the proxy of the controller registered for the wizard's
        // own class.
        SJctrWizardWindowDC dc = (SJctrWizardWindowDC)uc.getDataController(wizardWindowRelateDisp);

        // Get ContactDataList
        List<?> param = dc.getProxy().getCache(SJctrAccountDataMacro.WIZARD_CHANGEPASSWORD_DATA);

        // These checks mirror checkContactData but throw directly; every failure yields the same
        // 107010 error and differs only in the log text.
        if (param == null || param.isEmpty() == true) {
            logUty.putlog(strLogSubTitle,
            		"[Logic Error]Contact Data List is Empty", null, 40000);
            SJctrError err = new SJctrError(
            		2,
            		22,
            		107010);
            SJcException exception = err.createException();
            throw exception;
		}

		Object obj = param.get(0);

        if (obj == null) {
            logUty.putlog(strLogSubTitle,
            		"[Logic Error]Contact Data (" +
            		SJctrAccountDataMacro.WIZARD_CHANGEPASSWORD_DATA.getSimpleName() +
            		") is Empty", null, 40000);
            SJctrError err = new SJctrError(
            		2,
            		22,
            		107010);
            SJcException exception = err.createException();
            throw exception;
        }

        if (!(obj instanceof SJctrChangePwdData)) {
            logUty.putlog(strLogSubTitle,
            		"[Logic Error]Contact Data is illegal Class", null, 40000);
            SJctrError err = new SJctrError(
            		2,
            		22,
            		107010);
            SJcException exception = err.createException();
            throw exception;
        }

        // After the class check above, this cast cannot fail.
        SJctrChangePwdData changePwdData = (SJctrChangePwdData)obj;

        // Get BeforeUserInfoDetail
		SJctrUserInfoDetail beforeUserInfoDetail = changePwdData.getBeforeUserInfoDetail();

		// Get AfterUserInfoDetail
		SJctrUserInfoDetail afterUserInfoDetail = changePwdData.getAfterUserInfoDetail();

		// Both details are required in either branch: the user name always comes from the before
		// detail and the new password from the after detail.
		if (beforeUserInfoDetail == null) {
        	logUty.putlog(strLogSubTitle,
        			"[Logic Error]Contact Data ((Before)" +
        			SJctrAccountDataMacro.CLASS_USER_INFO_DETAIL.getSimpleName() +
        			") is Empty", null, 40000);
			SJctrError err = new SJctrError(
					2,
					22,
					107010);
			SJcException exception = err.createException();
			throw exception;
		}

		if (afterUserInfoDetail == null) {
        	logUty.putlog(strLogSubTitle,
        			"[Logic Error]Contact Data ((After)" +
        			SJctrAccountDataMacro.CLASS_USER_INFO_DETAIL.getSimpleName() +
        			") is Empty", null, 40000);
			SJctrError err = new SJctrError(
					2,
					22,
					107010);
			SJcException exception = err.createException();
			throw exception;
		}

		/**
		 * メソッド引数とメソッド名
		 */
		List<Object> paramList = new ArrayList<Object>();
		Object[] params = null;
		Class<?> cls = SJcUserInfoUty.class;
		List<Map<String, Object>> applyData = new ArrayList<Map<String, Object>>();

		// A true flag selects setPasswordWithCheck, which also receives the current password;
		// otherwise setPassword receives only the user name and the new password.
		if(changePwdData.isTargetUser()) {
			/**
			 * 現パスワードを確認して変更する場合
			 */
			paramList.add(beforeUserInfoDetail.getUserName());
			// Passwords are encrypted with SJcSecureUty before being placed in the entry; the user
			// name is passed as is.
			paramList.add(SJcSecureUty.encryptStrToStr(beforeUserInfoDetail.getPassword()));
			paramList.add(SJcSecureUty.encryptStrToStr(afterUserInfoDetail.getPassword()));
			params = paramList.toArray(new Object[0]);
			// Flags line up with parameters by position: for user u the entry holds [u, encrypted
			// current, encrypted new] with flags {false, true, true}.
			boolean[] encrypt = {false ,true ,true};
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("KEY_METHOD_NAME", "setPasswordWithCheck");
			map.put("KEY_PARAM_CLASS", myUserParamClass);
			map.put("KEY_OBJECT", cls);
			map.put("KEY_PARAM", params);
			map.put("KEY_ENCRYPT", encrypt);
			applyData.add(map);
		} else {
			/**
			 * 現パスワードを確認せずに変更する場合
			 */
			paramList.add(beforeUserInfoDetail.getUserName());
			paramList.add(SJcSecureUty.encryptStrToStr(afterUserInfoDetail.getPassword()));
			params = paramList.toArray(new Object[0]);
			// Two-argument case: [u, encrypted new] with flags {false, true} and the two-String
			// parameter types.
			boolean[] encrypt = {false ,true};
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("KEY_METHOD_NAME", "setPassword");
			map.put("KEY_PARAM_CLASS", otherUserParamClass);
			map.put("KEY_OBJECT", cls);
			map.put("KEY_PARAM", params);
			map.put("KEY_ENCRYPT", encrypt);
			applyData.add(map);
		}

		/**
		 * メソッド名、メソッド引数のセット
		 */
		ac.setApplyList(applyData);

        /**
         * 監査ログ出力用データ取得
         */
        SJctrAccAdtLogData adtLogData = makeAdtLogData(
        		logUty,
        		(SJbaseUserSession) wizard.getOwner().getUserSession(),
        		wizard.getOwner().getComUtility(),
        		changePwdData);
        // The audit data is attached to the same action object, so it travels with the apply list
        // into the confirmation data.
        ac.setAdtLogData(adtLogData);

        // Registered under the confirm controller's related data that was looked up at the start.
        wizard.addConfirmData(ac, related);
		logUty.putlog(strLogSubTitle, "end");
		return;
	}

	/**
	 * 関連画面クラスを取得する<br/>
	 * <p>[処理概要]<br/>
	 * 作成した関連画面クラスを返す
	 *
	 * @return	[Class<?>[]]	関連画面情報
	 */
	@Override
	public Class<?>[] getClassList() {
		// Exactly one controller, the change-password input screen, is listed.
		Class<?> clsList[] = {SJctrAccountDataMacro.WIZARD_CHANGEPASSWORD_DC};
		return clsList;
	}

	/**
	 * タスク名を取得する<br/>
	 * <p>[処理概要]<br/>
	 * タスク名を取得し返す。<br/>
	 *
	 * @return	タスク名
	 */
	@Override
	public SJctrGuidance getTaskNameGuidance() {
		 return new SJctrGuidance("COMMON", "CHANGE_PASSWORD");
	}

	/**
	 * 監査ログ用データ取得<br/>
	 * <p>[処理概要]<br/>
	 * 　変更後のユーザデータのユーザIDを対象に監査ログデータを作成
	 *
	 * @param logUty		ログユーティリティ
	 * @param userSession	ユーザセッション
	 * @param comUty		ユーティリティ
	 * @param changePwdData	パスワード変更データ
	 * @return	監査ログデータ
	 * @throws SJcException
	 */
	private SJctrAccAdtLogData makeAdtLogData(
			SJctrLogUty logUty,
			SJbaseUserSession userSession,
			SJctrComUtility comUty,
			SJctrChangePwdData changePwdData) {
        String strLogSubTitle = "makeAdtLogData";
        SJctrAccAdtLogData adtLogData = new SJctrAccAdtLogData();

        try {
            // The base audit record comes from SJctrAccAdtLogUty with the change-password title
            // guidance; detail rows, footer and result texts are filled in afterwards.
            adtLogData = SJctrAccAdtLogUty.makeAccAdtLogData(
                    logUty,
                    userSession,
                    comUty.getGuidance("ACCOUNT", "ADT_CHANGE_PASSWORD"));
            adtLogData.setDetailList(makeAdtDetailList(comUty, changePwdData));
            // The user-count footer is added only when there are detail rows; makeAdtDetailList
            // returns exactly one.
            if (!adtLogData.getDetailList().isEmpty()) {
                adtLogData.setStrFooter(comUty.getGuidance("ACCOUNT", "ADT_USER_NUM"));
            }
            adtLogData.setStrNormalEnd(comUty.getGuidance("ADT_NORMAL_END"));
            adtLogData.setStrError(comUty.getGuidance("ADT_ERROR"));
            return adtLogData;
        } catch (Exception e) {
        	// Any exception, including one from a guidance lookup, is logged when a log utility
        	// exists and replaced by the 107010 error, so callers see a single failure type.
        	if (logUty != null) {
        		logUty.putlog(strLogSubTitle,
        			"[Logic Error]makeAdtLogData() is failed.",
        			e, 40000);
        	}

            SJctrError err = new SJctrError(
                    2,
                    22,
                    107010);
            SJcException exception = err.createException();
            throw exception;
        }
    }

    /**
     * Builds one audit row per user in the array, which holds only the after detail, so the result
     * has exactly one entry.
     */
    private List<SJctrAuditLogData> makeAdtDetailList(SJctrComUtility util, SJctrChangePwdData changePwdData) {
        // Return
        List<SJctrAuditLogData> detailList = new ArrayList<SJctrAuditLogData>();

        // Get UserInfoDetailUtility
        SJctrUserInfoDetailUtility userInfoDetailUty = util.getUserInfoDetailUtility();

        // Get KeyList
        List<String> partsIDList = new ArrayList<String>();
        // These two keys must match the keys passed to setTitle and setValue below.
        partsIDList.add("ADT_USER_ID");
        partsIDList.add("ADT_RESULT");

        // Get AfterUserInfoDetail
        SJctrUserInfoDetail[] userInfo_array = {changePwdData.getAfterUserInfoDetail()};

        // Create List of audit log data
        for (int i = 0; i < userInfo_array.length; i++) {
            SJctrDefaultAuditLogData adtData = new SJctrDefaultAuditLogData();

            // Keys / ScreenID
            adtData.setKeys(partsIDList);
            // An empty screen-ID list is set rather than leaving it unset.
            adtData.setScrID(new ArrayList<String>(0));

            // User ID
            adtData.setTitle("ADT_USER_ID", util.getGuidance("ACCOUNT", "ADT_USER_ID"));
            adtData.setValue("ADT_USER_ID", userInfoDetailUty.toUserIDDisplay(userInfo_array[i]));

            // Result
            adtData.setTitle("ADT_RESULT", util.getGuidance("ADT_RESULT"));
            // The result column is preset to the normal-end guidance text when the row is built.
            adtData.setValue("ADT_RESULT", util.getGuidance("ADT_NORMAL_END"));

            detailList.add(adtData);
        }

        return detailList;
    }

}
