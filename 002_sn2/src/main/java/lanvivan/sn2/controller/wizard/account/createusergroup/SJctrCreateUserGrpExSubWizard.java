/*
 * Sub-wizard step that turns the cached group-name data and add-users data into one apply request,
 * plus audit-log data, and hands both to the parent wizard's confirm screen. constructConfirmData
 * reads both cache entries through the data controller tied to the wizard, and throws the shared
 * error if either is absent, null or of the wrong class. It then fills an SJctrAddUsersAC with an
 * entry naming the addUserGroup method on SJcUserInfoUty, the user names and the group name.
 * getClassList and getTaskNameGuidance give the wizard this step's DC class and its title
 * guidance.
 */
package lanvivan.sn2.controller.wizard.account.createusergroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.base.session.SJbaseUserSession;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.SJcUserInfoUty;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.account.addusers.SJctrAddUsersAC;
import lanvivan.sn2.controller.wizard.account.addusers.SJctrAddUsersData;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccAdtLogData;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccAdtLogUty;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountDataMacro;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * SJctrCreateUserGrpExSubWizard
 * 概要：ユーザ追加のサブウィザードクラス
 * 使用箇所：グループ新規作成追加
 */
public class SJctrCreateUserGrpExSubWizard extends SJctrSubWizard {

	/** サブウィザードタイトル */
	public static final String TITLE = "ADD_USERS";
	/** 確認画面DC */
	private static final Class<?> EX_CONFIRM_DC = 
		SJctrAccountDataMacro.WIZARD_CREATEUSERGRPEX_CONFIRM_DC;

	/*-------------------------------------------------------------------------
	* 機　能：表示データを構築する(メッセージ取得)
	* 引　数：wizard        ウィザードDC(親)
	* 戻り値：なし
	* 留意点：必要なDC番号分表示要求を出す
	---------------------------------------------------------------------------*/
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		/*------------------------------------------------------------
		 * 変数定義
		 ------------------------------------------------------------*/
		/* 定数定義 */
		//表示データ取得時ログ用サブタイトル
		String strLogTitle = this.getClass().getSimpleName();
		String strLogSubTitle = "constructConfirmData";

		//ロガー取得
		SJctrLogUty logUty = wizard.getLogUty();
		// The logger belongs to the parent wizard, so this title is set on that shared logger
		// object.
		logUty.setTitle(strLogTitle);

		/* 事前処理 */
		logUty.putlog(strLogSubTitle, "start");

		//コントローラ取得
		SJctrUserController uc = wizard.getOwner();

		//アクションコマンド作成
		SJctrAddUsersAC ac = new SJctrAddUsersAC();

		// 関連画面データ取得
		SJctrRelatedDispDataObject wizardWindowRelateDisp = uc
				.getRelatedDispData(wizard.getClass());
		// Caches are read through the DC registered for the wizard's own related-screen data, not
		// through the wizard argument directly.
		SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc
				.getDataController(wizardWindowRelateDisp);
	
		// Related-screen data for the confirm DC; it is passed with the action command to
		// addConfirmData at the end.
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(EX_CONFIRM_DC);

		// キャッシュ取得(ユーザグループデータ)
		SJctrCreateUserGrpData nameData = null;

		// The group-name entry must be a non-empty list whose first element is non-null and an
		// SJctrCreateUserGrpData. Each failure is logged and thrown with the same error values.
		List<?> param = dc
				.getProxy()
				.getCache(SJctrAccountDataMacro.WIZARD_CREATEUSERGRP_NAME_DATA);
		if (param != null && !param.isEmpty()) {
			// nullチェック
			Object obj = param.get(0);
			if (obj == null) {
				/* 事後処理 */
				logUty.putlog(strLogSubTitle,
						"[Logic Error]Contact Data ("
								+ SJctrAccountDataMacro.WIZARD_CREATEUSERGRP_NAME_DATA
										.getSimpleName() + ") is Empty", null,
						40000);

				// エラーオブジェクト生成
				SJctrError err = new SJctrError(2, 22, 107010);

				// SJcException Throw
				SJcException exception = err.createException();
				throw exception;
			}
			// クラスチェック
			nameData = (SJctrCreateUserGrpData) obj;
			if (!(obj instanceof SJctrCreateUserGrpData)) {
				/* 事後処理 */
				logUty.putlog(strLogSubTitle,
						"[Logic Error]Contact Data is illegal Class", null,
						40000);
				// エラーオブジェクト生成
				SJctrError err = new SJctrError(2, 22, 107010);

				// SJcException Throw
				SJcException exception = err.createException();
				throw exception;

			}

		} else {
			/* 事後処理 */
			logUty.putlog(strLogSubTitle,
					"[Logic Error]Contact Data List is Empty", null,
					40000);
			// エラーオブジェクト生成
			SJctrError err = new SJctrError(2, 22, 107010);

			// SJcException Throw
			SJcException exception = err.createException();
			throw exception;
		}

		/*----------------------------------*/
		/* Contact Data ListCheck (AddUsers) */
		/*----------------------------------*/
		// キャッシュ取得(ユーザ追加データ)
		SJctrAddUsersData userData = null;
		// The same checks apply to the add-users entry, so by the apply step both nameData and
		// userData are non-null.
		List<?> param1 = dc
				.getProxy()
				.getCache(SJctrAccountDataMacro.WIZARD_ADDUSERS_DATA);
		if (param1 != null && !param1.isEmpty()) {
			// nullチェック
			Object obj = param1.get(0);
			if (obj == null) {
				/* 事後処理 */
				logUty.putlog(strLogSubTitle,
						"[Logic Error]Contact Data ("
								+ SJctrAccountDataMacro.WIZARD_ADDUSERS_DATA
										.getSimpleName() + ") is Empty", null,
						40000);

				// エラーオブジェクト生成
				SJctrError err = new SJctrError(2, 22, 107010);

				// SJcException Throw
				SJcException exception = err.createException();
				throw exception;
			}

			// クラスチェック
			userData = (SJctrAddUsersData) obj;
			if (!(obj instanceof SJctrAddUsersData)) {
				/* 事後処理 */
				logUty.putlog(strLogSubTitle,
						"[Logic Error]Contact Data is illegal Class", null,
						40000);
				// エラーオブジェクト生成
				SJctrError err = new SJctrError(2, 22, 107010);

				// SJcException Throw
				SJcException exception = err.createException();
				throw exception;

			}

		} else {
			/* 事後処理 */
			logUty.putlog(strLogSubTitle,
					"[Logic Error]Contact Data List is Empty", null,
					40000);
			// エラーオブジェクト生成
			SJctrError err = new SJctrError(2, 22, 107010);

			// SJcException Throw
			SJcException exception = err.createException();
			throw exception;
		}

		
		
		/* 適用処理 */
		// ApplyListの作成
		// Applyするデータを作成

		// Applyリストを作成
		List<Map<String, Object>> applyData = new ArrayList<Map<String, Object>>();
		// The apply entry is a map holding the method name, parameter types, target class and
		// argument values under fixed keys.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("KEY_METHOD_NAME", "addUserGroup");
		// These types must match the argument order built below: a String[] of user names first,
		// then the group name.
		Class[] paramClass = { String[].class, String.class };
		map.put("KEY_PARAM_CLASS", paramClass);
		map.put("KEY_OBJECT",SJcUserInfoUty.class);

		// ユーザグループ名
		String groupName =nameData.getUserGrpInfoDetail().getGroupName();
		// アカウント設定
		String[] userNames = new String[userData.getUserInfoDetailList().size()];
		// User names are copied in list order. For example, cached users u1 and u2 with group G
		// give params {[u1, u2], G}.
		for(int i =0;i<userData.getUserInfoDetailList().size();i++){
			userNames[i] = userData.getUserInfoDetailList().get(i)
						.getUserName();
		}
		

		List<Object> paramList = new ArrayList<Object>();
		Object[] params = null;
		// ユーザ名
		paramList.add(userNames);
		// グループ名
		paramList.add(groupName);
	
		// Passing a zero-length array to toArray yields an Object[] holding exactly the two
		// arguments.
		params = paramList.toArray(new Object[0]);

		// パラメータ設定
		map.put("KEY_PARAM", params);

		// Applyリストに設定
		applyData.add(map);
		// The apply list holds only this one entry, which covers every cached user at once.
		ac.setApplyList(applyData);

		// 監査ログデータ(SJctrAccAdtLogData)
		// 整形、メッセージ取得
		// アクションコマンドに設定する
		SJctrAccAdtLogData adtLogData = makeAdtLogData(logUty,
				(SJbaseUserSession) wizard.getOwner().getUserSession(), wizard
						.getOwner().getComUtility(), nameData, userData);
		// Audit data is built from the same nameData and userData as the apply entry.
		ac.setAdtLogData(adtLogData);

		// 確認画面表示アクションコマンドから表示判定を行う
		wizard.addConfirmData(ac, related);


		/* 事後処理 */
		logUty.putlog(strLogSubTitle, "end");

	}
	
	@Override 
	public Class<?>[] getClassList(){
		// The step declares a single DC class, WIZARD_ADDUSERS_DC.
		Class<?>[] clsList = {SJctrAccountDataMacro.WIZARD_ADDUSERS_DC};

		return clsList;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		// Title guidance is looked up in the COMMON group under TITLE, whose value is ADD_USERS.
		return new SJctrGuidance("COMMON",TITLE);
	}
	
	/*-------------------------------------------------------------------------
	* 機　能：監査ログデータを構築する
	* 引　数：logUty        ロガー
	* 　　　：userSession   ユーザセッション
	* 　　　：comUty        共通ユーティリティ
	* 　　　：nameData      ユーザグループデータ
	* 　　　：addUsersData  ユーザ追加データ
	* 戻り値：監査ログデータ
	---------------------------------------------------------------------------*/
	private SJctrAccAdtLogData makeAdtLogData(SJctrLogUty logUty,
			SJbaseUserSession userSession,
			SJctrComUtility comUty, 
			SJctrCreateUserGrpData nameData, 
			SJctrAddUsersData addUsersData) {
		/* 定数定義 */
		//表示データ取得時ログ用サブタイトル
		String strLogSubTitle = "makeAdtLogData";

		//監査ログデータ
		SJctrAccAdtLogData adtLogData = new SJctrAccAdtLogData();

		// Any exception while building audit data is logged, when a logger exists, and rethrown as
		// the shared error. In that case the empty SJctrAccAdtLogData created above is never
		// returned.
		try {
			/*------------------------------------------------------------
			 * 監査ログに書き込む内容を構築
			 ------------------------------------------------------------*/
			//基本情報を設定
			adtLogData = SJctrAccAdtLogUty.makeAccAdtLogData(logUty, userSession, comUty.getGuidance("ACCOUNT","ADT_ADD_USERS"));

			//Detail設定
			adtLogData.setDetailList(SJctrAccAdtLogUty.makeAdtDetailList(comUty, nameData, addUsersData));
			
			//Footer設定
			if (!adtLogData.getDetailList().isEmpty()){
				// The footer is set only when at least one detail line was produced.
				adtLogData.setStrFooter(comUty.getGuidance("ACCOUNT", "ADT_USER_NUM"));
			}
			

			//その他情報を設定
			adtLogData.setStrNormalEnd(comUty.getGuidance("ADT_NORMAL_END"));
			// The normal-end and error texts are set whatever the detail count.
			adtLogData.setStrError(comUty.getGuidance("ADT_ERROR"));

		} catch (Exception e) {
			/* 事後処理 */
			if (logUty != null) {
				logUty.putlog(strLogSubTitle,
						"[Logic Error]makeAdtLogData() is failed.",
						e, 40000);
			}

			//例外処理
			SJctrError err = new SJctrError(2, 22, 107010);

			//SJcException Throw
			SJcException exception = err.createException();
			throw exception;
		}

		//該当データを返す
		return adtLogData;
	}

	
	


}
