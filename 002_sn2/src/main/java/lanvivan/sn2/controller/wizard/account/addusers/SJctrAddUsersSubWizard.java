/*
 * Builds the confirm-step apply request of the add-users wizard. constructConfirmData reads the
 * first cached SJctrAddUsersData from the wizard window's data controller proxy and rejects a
 * missing, wrongly typed or incomplete entry with one shared error. It turns the user names and
 * the first group name into a single entry describing an addUserGroup call on SJcUserInfoUty. That
 * entry, together with the audit-log data from makeAdtLogData and makeAdtDetailList, goes into an
 * SJctrAddUsersAC, which is handed to the wizard with the confirm screen's related display data.
 */
package lanvivan.sn2.controller.wizard.account.addusers;

import java.util.ArrayList;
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
 * ユーザ追加ウィザードクラス
 *
 */
public class SJctrAddUsersSubWizard extends SJctrSubWizard {
	/**
	 * HeaderのTitle
	 */
	public static final String TITLE = "ADD_USERS";
	/**
	 * 確認画面DCクラス
	 */
	private static final Class<?> CONFIRM_DC = SJctrAccountDataMacro.WIZARD_ADDUSERS_CONFIRM_DC;
	
	/**
	 * 確認画面内容を構成しWizardに設定
	 */
	@SuppressWarnings("unchecked")
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		// The log title is the runtime class's simple name, so a subclass logs under its own name.
		String strLogTitle = getClass().getSimpleName();
		String strLogSubTitle = "constructConfirmData";
		
		//LogUtilityの取得
		SJctrLogUty logUty = wizard.getLogUty();
		logUty.setTitle(strLogTitle);
		
		// These are the parameter types of the target method, in the same order as the values
		// built into params below: the user ID array, then the group name. The two arrays must
		// stay aligned.
		Class<?>[] paramClass = { String[].class, String.class };
		logUty.putlog(strLogSubTitle, "start");
		
		SJctrUserController uc = wizard.getOwner();
		
		//確認画面データの取得
		SJctrRelatedDispDataObject related = (SJctrRelatedDispDataObject)uc.getRelatedDispData(CONFIRM_DC);
	
		//適用クラスの生成
		SJctrAddUsersAC ac = new SJctrAddUsersAC();
		
		//Contactデータの取得
		SJctrRelatedDispDataObject wizardWindowRelateDisp = (SJctrRelatedDispDataObject)uc.getRelatedDispData(wizard.getClass());
		// The contact data comes from the data controller registered for this wizard window's own
		// class, not from the confirm screen whose related data was fetched above.
		SJctrWizardWindowDC dc = (SJctrWizardWindowDC)uc.getDataController(wizardWindowRelateDisp);
		// A null or empty cache result goes to the else branch, which logs and throws.
		List<?> param = dc.getProxy().getCache(SJctrAccountDataMacro.WIZARD_ADDUSERS_DATA);
		if ( param != null && !param.isEmpty() ) {
			// Only the first cached entry is used, and any later entries are ignored.
			Object obj = param.get(0);
			//Contactデータチェック
			if ( obj == null ) {
				//Contactデータが空なのでエラー
				logUty.putlog(strLogSubTitle, "[Logic Error]Contact Data (" + SJctrAccountDataMacro.WIZARD_ADDUSERS_DATA.getSimpleName() + ") is Empty", null, 40000);
				SJctrError err = new SJctrError(
						2, 
						22, 
						107010
						);
				SJcException exception = err.createException();
				throw exception;
			}
			// A non-null entry of another type is rejected here, before the cast below.
			if ( !(obj instanceof SJctrAddUsersData) ) {
				logUty.putlog(strLogSubTitle, "[Logic Error]Contact Data is illegal Class", null, 40000);
				SJctrError err = new SJctrError(
						2, 
						22, 
						107010
						);
				SJcException exception = err.createException();
				throw exception;
			}
			SJctrAddUsersData addUsersData = (SJctrAddUsersData)obj;
			List<SJctrUserInfoDetail> userInfoDetailList = addUsersData.getUserInfoDetailList();
			List<SJctrUserGrpInfoDetail> userGrpInfoDetailList = addUsersData.getUserGrpInfoDetailList();
			// Both lists must be non-null and non-empty, because the user names and element 0 of
			// the group list are read below.
			if ( userInfoDetailList == null || userInfoDetailList.isEmpty() ) {
				//Contactデータが空なのでエラー
				logUty.putlog(strLogSubTitle, "[Logic Error]Contact Data (User Info Detail List) is Empty", null, 40000);
				SJctrError err = new SJctrError(
						2, 
						22, 
						107010
						);
				SJcException exception = err.createException();
				throw exception;
			}
			if ( userGrpInfoDetailList == null || userGrpInfoDetailList.isEmpty() ) {
				//Contactデータが空なのでエラー
				logUty.putlog(strLogSubTitle, "[Logic Error]Contact Data (UserGrp Info Detail List) is Empty", null, 40000);
				SJctrError err = new SJctrError(
						2, 
						22, 
						107010
						);
				SJcException exception = err.createException();
				throw exception;
			}
			//ユーザをグループに追加する実行指示データを作成する
			int userNum = userInfoDetailList.size();
			// Holds one ID per selected user, taken from getUserName in list order. For example,
			// users u1 and u2 give {"u1", "u2"}.
			String[] userIDs = new String[userNum];
			for (int i = 0; i < userNum; i++ ) {
				userIDs[i] = userInfoDetailList.get(i).getUserName();
			}
			// Only the first group is used, so every user is added to that one group even when the
			// list holds more groups.
			String userGrpName = userGrpInfoDetailList.get(0).getGroupName();
			List<Object> paramList = new ArrayList<Object>();
			Object[] params = null;
			paramList.add(userIDs);
			paramList.add(userGrpName);
			// params holds exactly two values, the String[] and the String, in the order
			// paramClass declares.
			params = (Object[])paramList.toArray(new Object[0]);

			Class<?> cls = SJcUserInfoUty.class;

			// One map describes one call, stored under fixed string keys: the method name, the
			// parameter types, the target class and the argument values.
			Map<String, Object> map = new HashMap<String, Object>();
			//実行させたいメソッド名を含む構成を作成する
			map.put("KEY_METHOD_NAME", 	"addUserGroup");
			// 実行させたいメソッドのシグネチャを作成する
			map.put("KEY_PARAM_CLASS", 	paramClass);
			// 実行させたい対象クラスのClassオブジェクト代入
			map.put("KEY_OBJECT",		cls);
			// 引数に対する実際のデータを作成する
			map.put("KEY_PARAM",			params);

			List<Map<String, Object>> applyData = new ArrayList<Map<String, Object>>();
			// The apply list holds only this single call.
			applyData.add(map);
			ac.setApplyList(applyData);

			//監査ログ用データの作成
			SJctrAccAdtLogData adtLogData = makeAdtLogData(logUty, (SJbaseUserSession)wizard.getOwner().getUserSession(),
					wizard.getOwner().getComUtility(), addUsersData);
			// The audit data goes on the same apply controller as the call it records.
			ac.setAdtLogData(adtLogData);
		}
		else {
			// Reached when the cache is null or empty. Every rejection in this method logs and
			// then throws an SJctrError built with the same three codes.
			logUty.putlog(strLogSubTitle, "[Logic Error]Contact Data List is Empty", null, 40000);
			SJctrError err = new SJctrError(
					2, 
					22, 
					107010
					);
			SJcException exception = err.createException();
			throw exception;
		}
		//ApplyControllerの設定
		wizard.addConfirmData(ac, related);
		logUty.putlog(strLogSubTitle, "end");
	}

	/**
	 * Wizard内で用いるクラスをすべて取得
	 *
	 */
	public Class<?>[] getClassList() {
		// Only the add-users data controller class is listed.
		Class<?>[] clsList = {SJctrAccountDataMacro.WIZARD_ADDUSERS_DC};
		return clsList;
	}
	/**
	 * WizardのTaskNameを返す
	 *
	 */
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", "ADD_USERS");
	}

	/**
	 * [クラス定義]
	 *         監査ログ用データの作成
	 * @param		logUty				ログユーティリティ
	 * @param		userSession			ユーザセッション情報
	 * @param		comUty				共通ユーティリティ
	 * @param		addUsersData		選択情報
	 * @return		SJctrAccAdtLogData	監査ログ用データ
	 */
	private SJctrAccAdtLogData makeAdtLogData(SJctrLogUty logUty, SJbaseUserSession userSession, SJctrComUtility comUty,
			SJctrAddUsersData addUsersData) {
		String strLogSubTitle = "makeAdtLogData";

		// The placeholder is overwritten by makeAccAdtLogData. If anything in the try block
		// throws, the method throws instead, so the placeholder itself is never returned.
		SJctrAccAdtLogData adtLogData = new SJctrAccAdtLogData();
		try {
			adtLogData = SJctrAccAdtLogUty.makeAccAdtLogData(logUty, userSession, comUty.getGuidance("ACCOUNT", "ADT_ADD_USERS"));
			adtLogData.setDetailList(makeAdtDetailList(comUty, addUsersData));
			// The footer with the user-count guidance is set only when at least one detail row
			// exists.
			if ( !adtLogData.getDetailList().isEmpty() ) {
				adtLogData.setStrFooter(comUty.getGuidance("ACCOUNT", "ADT_USER_NUM"));
			}
			adtLogData.setStrNormalEnd(comUty.getGuidance("ADT_NORMAL_END"));
			adtLogData.setStrError(comUty.getGuidance("ADT_ERROR"));
		} catch(Exception e) {
			if ( logUty != null ) {
				logUty.putlog(strLogSubTitle, "[Logic Error]makeAdtLogData() is failed.", e, 40000);
			}
			SJctrError err = new SJctrError(
					2, 
					22, 
					107010
					);
			SJcException exception = err.createException();
			throw exception;
		}
		return adtLogData;
	}

	/**
	 * [クラス定義]
	 *         監査ログのユーザID情報の作成
	 * @param		util				共通ユーティリティ
	 * @param		addUsersData		データ
	 * @return		List<SJctrAuditLogData>	監査ログ用データのリスト
	 */
	private List<SJctrAuditLogData> makeAdtDetailList(SJctrComUtility util,
			SJctrAddUsersData addUsersData) {

		// Builds one audit row per selected user, and each row names the user and the group.
		List<SJctrAuditLogData> detailList = new ArrayList<SJctrAuditLogData>();

		SJctrUserInfoDetailUtility userInfoDetailUty = util.getUserInfoDetailUtility();
		SJctrUserGrpInfoDetailUtility userGrpInfoDetailUty = util.getUserGrpInfoDetailUtility();

		// Every row shares this same key list, which fixes each row's three entries in the order
		// user ID, group name, result.
		List<String> partsIDList = new ArrayList<String>();
		partsIDList.add("ADT_USER_ID");
		partsIDList.add("ADT_GRP_NAME");
		partsIDList.add("ADT_RESULT");
		
		List<SJctrUserInfoDetail> userInfoDetailList = addUsersData.getUserInfoDetailList();
		List<SJctrUserGrpInfoDetail> userGrpInfoDetailList = addUsersData.getUserGrpInfoDetailList();
		// 追加するすべてのユーザーIDを記述
		for ( int i = 0; i < addUsersData.getUserInfoDetailList().size(); i++ ) {
			//要素データの作成
			SJctrDefaultAuditLogData adtData = new SJctrDefaultAuditLogData();
			//keyをセット
			adtData.setKeys(partsIDList);
			//遷移画面は空リストを設定
			adtData.setScrID(new ArrayList<String>(0));
			//User ID
			adtData.setTitle("ADT_USER_ID", util.getGuidance("ACCOUNT", "ADT_USER_ID"));
			// The user ID display text comes from the user-info utility, indexed in step with the
			// loop over the user list.
			adtData.setValue("ADT_USER_ID", userInfoDetailUty.toUserIDDisplay(userInfoDetailList.get(i)));
			//Group Name
			adtData.setTitle("ADT_GRP_NAME", util.getGuidance("ACCOUNT", "ADT_GRP_NAME"));
			// The group always comes from element 0, matching constructConfirmData. For example,
			// users u1 and u2 with groups g1 and g2 yield the rows (u1, g1) and (u2, g1).
			adtData.setValue("ADT_GRP_NAME", userGrpInfoDetailUty.toUserGrpNameDisplay(userGrpInfoDetailList.get(0)));
			//Result
			adtData.setTitle("ADT_RESULT", util.getGuidance("ADT_RESULT"));
			// The result column is filled with the normal-end text while the row is built, before
			// any apply call has run.
			adtData.setValue("ADT_RESULT", util.getGuidance("ADT_NORMAL_END"));
			//List に読み込ませる
			detailList.add(adtData);
		}
		return detailList;
	}
}
