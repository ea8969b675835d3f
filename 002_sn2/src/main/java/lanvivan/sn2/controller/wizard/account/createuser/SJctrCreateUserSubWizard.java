/*
 * Builds the confirmation action for the create-user wizard. The user's input is read from the
 * wizard window's data controller cache, and both details must be present. User ID, auth pattern,
 * encrypted password, one group name and an enabled flag are then packed into a call description
 * for createUser on SJcUserInfoUty inside a SJctrCreateUserAC. An audit log with one detail row is
 * attached to that action, which is handed to the wizard together with the confirm dialog's
 * related display data. getClassList and getTaskNameGuidance supply the wizard's single screen
 * class and its task name.
 */
package lanvivan.sn2.controller.wizard.account.createuser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.base.session.SJbaseUserSession;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.SJcSecureUty;
import lanvivan.sn2.com.utility.SJcUserInfoUty;
import lanvivan.sn2.com.utility.account.SJcAccountConst;
import lanvivan.sn2.controller.com.SJctrAuditLogData;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDefaultAuditLogData;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.SJctrUserGrpInfoDetailUtility;
import lanvivan.sn2.controller.com.SJctrUserInfoDetailUtility;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccAdtLogData;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccAdtLogUty;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountDataMacro;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserGrpInfoDetail;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserInfoDetail;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * ユーザ作成サブウィザードをコントロールするクラス。
 * <p>
 *
 */
public class SJctrCreateUserSubWizard extends SJctrSubWizard {

    /** ユーザ作成ウィザードのタイトル */
    public static final String TITLE = "CREATE_USER";

    /** ユーザ作成確認ダイアログクラス */
    private static final Class<?> CONFIRM_DC = SJctrAccountDataMacro.WIZARD_CREATEUSER_CONFIRM_DC;

    /**
     * 該当ウィザードの確認ダイアログに表示するデータを ウィザードにセットする。
     * <p>
     *
     * @param wizard
     */
    @Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {

    	// Log entries written here are tagged with the runtime class's simple name as title and
    	// the method name as subtitle.
    	String strLogTitle = this.getClass().getSimpleName();
		String strLogSubTitle = "constructConfirmData"; //$NON-NLS-1$

		SJctrLogUty logUty = wizard.getLogUty();
		logUty.setTitle(strLogTitle);

		// These five types must stay index-aligned with the values added to paramList below and
		// with the encrypt flags; the third slot is the password.
		Class<?> [] paramClass = new Class[]{	String.class,		// userID
												int.class,		// 認証サーバ
												String.class,	// userPWD
												String[].class,	// user group name
												int.class	// userEnable
												};

		logUty.putlog(strLogSubTitle,"start");

		SJctrUserController uc = wizard.getOwner();
		// The confirm dialog's related display data is looked up now but used only at the end, in
		// addConfirmData.
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);

		//ACの作成.
		SJctrCreateUserAC ac = new SJctrCreateUserAC();

		/* ウィザードからユーザの入力データを取得 */
		SJctrRelatedDispDataObject wizardWindowRelateDisp
		                    = uc.getRelatedDispData(wizard.getClass());

		// The data controller belongs to the wizard window itself; its proxy cache holds what the
		// user entered.
		SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc
						.getDataController( wizardWindowRelateDisp );

		// The cache is keyed by the create-user data class, and only its first element is read.
		List<?> param = dc.getProxy().getCache(SJctrAccountDataMacro.WIZARD_CREATEUSER_DATA);
		if ( (param == null) || (param.isEmpty()) ) {
			// logic error
			logUty.putlog(strLogSubTitle, "[Logic Error]Contact Data List is Empty", null, 40000); //$NON-NLS-1$
			// Every validation failure in this method logs a logic error and throws the exception
			// built from this same error code triple.
			SJctrError err = new SJctrError(2, 22, 107010);
		    throw err.createException();
		}

		Object obj = param.get(0);
		if(obj == null){
			// logic error
			logUty.putlog(strLogSubTitle, "[Logic Error]Contact Data (" + SJctrAccountDataMacro.WIZARD_CREATEUSER_DATA.getSimpleName() + ") is Empty", null, 40000); //$NON-NLS-1$
			SJctrError err = new SJctrError(2, 22, 107010);
		    throw err.createException();
		}
		// The type check comes before the cast, so a wrong object in the cache becomes a logic
		// error instead of a ClassCastException.
		if(!(obj instanceof SJctrCreateUserData)){
			// logic error
			logUty.putlog(strLogSubTitle, "[Logic Error]Contact Data is illegal Class", null, 40000); //$NON-NLS-1$
			SJctrError err = new SJctrError(2, 22, 107010);
		    throw err.createException();
		}

        SJctrCreateUserData createUserData = (SJctrCreateUserData)obj;

		SJctrUserInfoDetail userInfoDetail = createUserData.getUserInfoDetail();
		if ( userInfoDetail == null ) {
			// logic error
			logUty.putlog(strLogSubTitle, "[Logic Error]Contact Data (" + SJctrAccountDataMacro.CLASS_USER_INFO_DETAIL.getSimpleName() + ") is Empty", null, 40000); //$NON-NLS-1$
			SJctrError err = new SJctrError(2, 22, 107010);
		    throw err.createException();
		}

		// User detail and group detail are both required; a missing one stops the confirmation
		// before any action is built.
		SJctrUserGrpInfoDetail userGrpInfoDetail = createUserData.getUserGrpInfoDetail();
		if ( userGrpInfoDetail == null ) {
			// logic error
			logUty.putlog(strLogSubTitle, "[Logic Error]Contact Data (" + SJctrAccountDataMacro.CLASS_USER_GRP_INFO_DETAIL.getSimpleName() + ") is Empty", null, 40000); //$NON-NLS-1$
			SJctrError err = new SJctrError(2, 22, 107010);
		    throw err.createException();
		}


		int iAuthServ;
		int iAccount;
		String strUserID;
		String strPwd;  // 平文
		String[] strUserGrpNames;

		strUserID = userInfoDetail.getUserName();
		iAuthServ = userInfoDetail.getAuthPtn();
		// The password is plain text at this point and is encrypted only when placed into
		// paramList.
		strPwd = userInfoDetail.getPassword(); // 平文
		// A one-element array, so a user is always created with exactly one group.
		strUserGrpNames = new String[]{userGrpInfoDetail.getGroupName()};
		// trueのときはユーザ取得有効である
		if(userInfoDetail.getEnable() == true){
			// The detail's boolean enabled flag is mapped to the integer constant that the
			// createUser call takes.
			iAccount = SJcAccountConst.INT_USERENABLE_ON;
		}else{
			iAccount = SJcAccountConst.INT_USERENABLE_OFF;
		}
		List<Object> paramList = new ArrayList<Object>();
		Object[] params = null;

		paramList.add(strUserID);
		paramList.add(iAuthServ);
		// Only the password is encrypted here, and that matches the single true at index 2 of the
		// encrypt array.
		paramList.add(SJcSecureUty.encryptStrToStr(strPwd)); // 暗号化
		paramList.add(strUserGrpNames);
		paramList.add(iAccount);

		params = (Object[])paramList.toArray(new Object[0]);

		Class<?> cls = SJcUserInfoUty.class;
		// Each flag marks whether the argument at the same index in params is encrypted; only the
		// password slot is true.
		boolean[] encrypt = new boolean[]{false, false, true, false, false};

		Map<String, Object> map = new HashMap<String, Object>();
		// The map names the method, its parameter types, the class that owns it, its arguments and
		// the encrypt flags, under fixed string keys.
		map.put("KEY_METHOD_NAME", "createUser"); //$NON-NLS-1$ //$NON-NLS-2$
		map.put("KEY_PARAM_CLASS", paramClass); //$NON-NLS-1$
		map.put("KEY_OBJECT", cls); //$NON-NLS-1$
		map.put("KEY_PARAM", params); //$NON-NLS-1$
		map.put("KEY_ENCRYPT", encrypt); //$NON-NLS-1$

		List<Map<String, Object>> applyData = new ArrayList<Map<String, Object>>();
		applyData.add(map);
		// The apply list holds one map, so confirming this action describes a single createUser
		// call.
		ac.setApplyList(applyData);

	    // AC setting.
	    // Audit Log
	    SJctrAccAdtLogData adtLogData = makeAdtLogData(
	            logUty, (SJbaseUserSession)wizard.getOwner().getUserSession(), wizard.getOwner().getComUtility(), createUserData
	        );
	    // The audit log data rides on the same action object as the call description.
	    ac.setAdtLogData( adtLogData );

	    // The action is paired with the confirm dialog's related display data fetched at the
	    // start.
	    wizard.addConfirmData(ac, related);

	    logUty.putlog(strLogSubTitle,"end");
    }

    /**
     * ウィザードの中のすべての画面ダイアログクラス定義を返す。
     * <p>
     * <dl>
     * <dt>
     * 概要
     * </dt>
     * <dd>
     * ウィザードの中のすべての画面ダイアログクラス定義を返す。
     * </dd>
     * <dt>
     * 前提条件
     * </dt>
     * <dd>
     * 無し
     * </dd>
     * <dt>
     * 事後条件
     * </dt>
     * <dd>
     * 無し
     * </dd>
     * </dl>
     * <p>
     *
     * @return ウィザードの中のすべての画面ダイアログクラス定義
     */
    @Override
    public Class<?>[] getClassList() {

        // The wizard has a single screen dialog class.
        Class<?>[] clsList = { SJctrAccountDataMacro.WIZARD_CREATEUSER_DC };
        return clsList;

    }


    /**
     * ウィザードの名称を取得する
     * <p>
     *
     * @return ウィザード名称リソースキー
     */
    @Override
	public SJctrGuidance getTaskNameGuidance() {
        // The task name is returned as a guidance key pair (COMMON, CREATE_USER), not as resolved
        // text.
        return new SJctrGuidance("COMMON", "CREATE_USER");
    }

    /**
	  * 監査ログを作成します。
	  * <p>
	  *
	  *
	  * @param logUty
	  * @param userSession
	  * @param comUty
	  * @param createUserData
	  * @return
	  */
	private SJctrAccAdtLogData makeAdtLogData(SJctrLogUty logUty, SJbaseUserSession userSession,
			SJctrComUtility comUty, SJctrCreateUserData createUserData) {

		String strLogSubTitle = "makeAdtLogData"; //$NON-NLS-1$
		SJctrAccAdtLogData adtLogData = new SJctrAccAdtLogData();
	       try {

	            String strName = comUty.getGuidance("ACCOUNT", "ADT_CREATE_USER");
	            // makeAccAdtLogData returns a new object that replaces the one created just above.
	            adtLogData = SJctrAccAdtLogUty.makeAccAdtLogData(logUty, userSession, strName);

	            /* 確認ボタンを押下したアカウント情報を監査ログへ設定 */
	            adtLogData.setDetailList(makeAdtDetailList(comUty, createUserData));

	            // 件数行
	            if (0 < adtLogData.getDetailList().size()) {
	               // The footer is set only when detail rows exist; makeAdtDetailList builds
	               // exactly one row, so here it is set.
	               adtLogData.setStrFooter(comUty.getGuidance("ACCOUNT", "ADT_USER_NUM"));
	            }

	            adtLogData.setStrNormalEnd(comUty.getGuidance("ADT_NORMAL_END"));
	            adtLogData.setStrError(comUty.getGuidance("ADT_ERROR"));

	        } catch(Exception e) {
	        	// Any exception inside the try, including a failed guidance lookup, is logged when
	        	// a logger exists and rethrown as the same error used in constructConfirmData.
	        	if(logUty != null){
	        		logUty.putlog(strLogSubTitle, "[Logic Error]makeAdtLogData() is failed.", e, 40000);
	        	}
				SJctrError err = new SJctrError(2, 22, 107010);
		        throw err.createException();
	        }
	        return adtLogData;
	}


		/**
	    * 監査ログのリストを作成する
	    * <p>
	    * <dl>
	    * <dt>
	    * 概要
	    * </dt>
	    * <dd>
	    * 詳細情報の監査ログリストを作成する。
	    * </dd>
	    * <dt>
	    * 事後条件
	    * </dt>
	    * <dd>
	    * 無し
	    * </dd>
	    * </dl>
	    * <p>
	    *
	    * @param util
	    * @param createUserData
	    * @return
	    */
	    private List<SJctrAuditLogData> makeAdtDetailList( SJctrComUtility util, SJctrCreateUserData createUserData) {

	        // Builds one audit row per created user, filling a title and a value for each key in
	        // partsIDList.
	        List<SJctrAuditLogData> detailList = new ArrayList<SJctrAuditLogData>();

	        // 共通dataの生成
	        SJctrDefaultAuditLogData adtData;
	        SJctrUserInfoDetailUtility userInfoDetailUty = util.getUserInfoDetailUtility();
	        SJctrUserGrpInfoDetailUtility userGrpInfoDetailUty = util.getUserGrpInfoDetailUtility();

		    // data定義list
		    List<String> partsIDList = new ArrayList<String>();
		    // The same key list is shared by every row, and each setTitle/setValue call below must
		    // use one of these keys.
		    partsIDList.add("ADT_USER_ID");
		    partsIDList.add("ADT_ACC");
		    partsIDList.add("ADT_AUTH");
		    partsIDList.add("ADT_GRP_NAME");
		    partsIDList.add("ADT_RESULT");

		    // The user and group arrays have one element each and are read at the same index, so
		    // the loop runs once and pairs a user with its group.
		    SJctrUserInfoDetail[] userInfo_array = new SJctrUserInfoDetail[1];
		    userInfo_array[0] = createUserData.getUserInfoDetail();
		    SJctrUserGrpInfoDetail[] userGrpInfo_array = new SJctrUserGrpInfoDetail[1];
		    userGrpInfo_array[0] = createUserData.getUserGrpInfoDetail();

		    for(int i=0; i<userInfo_array.length; i++){
		    	adtData  = new SJctrDefaultAuditLogData();
		        // 表示するparts名を登録(登録した順番に表示される)
		    	adtData.setKeys(partsIDList);
		        // 画面ID(ダミーとして作成)
		    	adtData.setScrID( new ArrayList<>(0) );
		    	adtData.setTitle("ADT_USER_ID", util.getGuidance("ACCOUNT", "ADT_USER_ID"));
		    	adtData.setValue("ADT_USER_ID", userInfoDetailUty.toUserIDDisplay(userInfo_array[i]));
		    	adtData.setTitle("ADT_ACC", util.getGuidance("ACCOUNT", "ADT_ACC"));
		    	adtData.setValue("ADT_ACC", userInfoDetailUty.toUserAccountAdtDisplay(userInfo_array[i]));
		    	adtData.setTitle("ADT_AUTH", util.getGuidance("ACCOUNT", "ADT_AUTH"));
		    	adtData.setValue("ADT_AUTH", userInfoDetailUty.toUserAuthAdtDisplay(userInfo_array[i]));
		    	adtData.setTitle("ADT_GRP_NAME", util.getGuidance("ACCOUNT", "ADT_GRP_NAME"));
		    	adtData.setValue("ADT_GRP_NAME", userGrpInfoDetailUty.toUserGrpNameDisplay(userGrpInfo_array[i]));
		    	adtData.setTitle("ADT_RESULT", util.getGuidance("ADT_RESULT"));
		    	// The result column is filled with the normal-end guidance text at the moment the
		    	// row is built.
		    	adtData.setValue("ADT_RESULT", util.getGuidance("ADT_NORMAL_END"));
		    	detailList.add(adtData);
		    }
	        return detailList;
	    }

		}
