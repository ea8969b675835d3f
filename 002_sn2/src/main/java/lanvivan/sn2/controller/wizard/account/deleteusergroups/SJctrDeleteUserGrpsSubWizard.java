/*
 * Builds the confirmation-step data for deleting user groups. It reads the groups chosen on the
 * selection screen from the wizard window's data controller cache and turns them into an array of
 * group names. It packs a reflective call description into an SJctrDeleteUserGrpsAC: the method
 * name "deleteUserGroup", its parameter types, the target class and the arguments. It attaches
 * audit-log data built from the same selection and registers the AC with the wizard against the
 * confirm screen's related display data. A missing or malformed selection, or a failure while
 * building audit data, is logged and thrown as an SJcException made from SJctrError(2, 22,
 * 107010).
 */
package lanvivan.sn2.controller.wizard.account.deleteusergroups;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.base.session.SJbaseUserSession;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.SJcUserGroupInfoUty;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccAdtLogData;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccAdtLogUty;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountDataMacro;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserGrpInfoDetail;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserGrpsSelectData;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
* [概要] 
*	ユーザグループを削除する処理を呼び出すサブウィザードです。
*/
public class SJctrDeleteUserGrpsSubWizard extends SJctrSubWizard {
	/** ウィザードで使用するタイトル*/
	public static final String TITLE = "DELETE_UG";
	/** Confirmウィンドウで実行されるアカウント管理操作タスクのデータコントローラのクラス*/
	private static final Class<?> CONFIRM_DC = SJctrAccountDataMacro.WIZARD_DELETEUSERGRPS_CONFIRM_DC;
	
	/**
	 * [概要]
	 *	確認画面に渡す ConfirmDataを生成します。<BR>
	 * [引数]
	 *	wizard:このサブウィザードを起動しているウィザードインスタンス
	 * [戻り値]
	 *	なし
	 */
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		
		String strLogTitle = getClass().getSimpleName();
		String strLogSubTitle = "constructConfirmData";
		
		SJctrLogUty logUty = wizard.getLogUty();
		logUty.setTitle(strLogTitle);
		// Declares the reflective signature as one String[] parameter; it must stay in step with
		// the one-element params array built below.
		Class<?>[] paramClass = new Class[]{String[].class};
		
		logUty.putlog(strLogSubTitle, "start");
		
		SJctrUserController uc = wizard.getOwner();
		//確認画面のRelateDispData
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
		
		//確認画面に渡すConfirmData
		SJctrDeleteUserGrpsAC ac = new SJctrDeleteUserGrpsAC();
		
		//WizardWindowのRelateDispData
		@SuppressWarnings("unchecked")
		SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(wizard.getClass());
		// The wizard window's own data controller holds the cache that the selection screen
		// filled.
		@SuppressWarnings("unchecked")
		SJctrWizardWindowDC dc = (SJctrWizardWindowDC)uc.getDataController(wizardWindowRelateDisp);
		
		//リスト選択画面で選択したデータの取得
		List<?> param = dc.getProxy().getCache(SJctrAccountDataMacro.WIZARD_DELETEUSERGRPS_SELECT_DATA);
		// A null or empty cache means nothing was selected, so confirmation cannot be built and
		// the method throws before touching the AC.
		if(param == null || param.isEmpty()){
			logUty.putlog(strLogSubTitle, "[Logic Error]Contact Data List is Empty", null, 40000);
			SJctrError err=new SJctrError(
					2,
					22,
					107010);
			SJcException exception=err.createException();
			throw exception;
		}
		
		// Only the first cached element is used; any further entries are ignored.
		Object obj = param.get(0);
		
		if(obj == null){
			logUty.putlog(strLogSubTitle, "[Logic Error]Contact Data ("+SJctrAccountDataMacro.WIZARD_DELETEUSERGRPS_SELECT_DATA.getSimpleName()+") is Empty", null, 40000);
			SJctrError err=new SJctrError(
					2,
					22,
					107010);
			SJcException exception=err.createException();
			throw exception;
		}
		
		// This check guards the cast below, so a wrong type raises the module error instead of a
		// ClassCastException.
		if(!(obj instanceof SJctrUserGrpsSelectData)){
			logUty.putlog(strLogSubTitle, "[Logic Error]Contact Data is illegal Class", null, 40000);
			SJctrError err=new SJctrError(
					2,
					22,
					107010);
			SJcException exception=err.createException();
			throw exception;
		}
		
		SJctrUserGrpsSelectData userGrpsSelectData = (SJctrUserGrpsSelectData)obj;
		
		List<SJctrUserGrpInfoDetail> userGrpInfoDetailList = userGrpsSelectData.getUserGrpInfoDetailList();
		
		if(userGrpInfoDetailList == null || userGrpInfoDetailList.isEmpty()){
			logUty.putlog(strLogSubTitle, "[Logic Error]Contact Data (User Group Info Detail List) is Empty", null, 40000);
			SJctrError err=new SJctrError(
					2,
					22,
					107010);
			SJcException exception=err.createException();
			throw exception;
		}
		
		// Names are copied in list order; for example, details named "A" and "B" give {"A", "B"}.
		int userGrpNum = userGrpInfoDetailList.size();
		String[] userGrpNames = new String[userGrpNum];
		
		for(int i=0;i<userGrpNum;i++){
			userGrpNames[i] = userGrpInfoDetailList.get(i).getGroupName();
		}
		
		// The String[] is added as a single element, so params becomes Object[]{userGrpNames} and
		// reflection receives the array as one argument rather than spreading it.
		List<Object> paramList = new ArrayList<Object>();
		Object[] params = null;
		
		paramList.add(userGrpNames);
		params = paramList.toArray(new Object[0]);

		Class<?> cls = SJcUserGroupInfoUty.class;
		// These are the same four keys that SJctrDeleteUsersAC.applyStart reads back: method name,
		// parameter types, target and arguments.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("KEY_METHOD_NAME", "deleteUserGroup");
		map.put("KEY_PARAM_CLASS", paramClass);
		// The Class object itself is stored as the target, not an instance of it.
		map.put("KEY_OBJECT", cls);
		map.put("KEY_PARAM", params);
		List<Map<String, Object>> applyData = new ArrayList<Map<String, Object>>();
		applyData.add(map);
		ac.setApplyList(applyData);
		
		//監査ログに出力するデータ
		SJctrAccAdtLogData adtLogData = makeAdtLogData(logUty, (SJbaseUserSession) wizard.getOwner().getUserSession(),wizard.getOwner().getComUtility(), userGrpsSelectData);
		// The audit data travels with the AC so that it is available at apply time.
		ac.setAdtLogData(adtLogData);
		
		//確認画面のConfirmDataを設定
		wizard.addConfirmData(ac, related);

		logUty.putlog(strLogSubTitle, "end");
	}
	
	/**
	 * [概要] 
	 *	このサブウィザードで使用するDataObjectClassのリスト
	 * [引数]
	 *	なし
	 * [戻り値]
	 *	サブウィザードで使用するDataObjectClassのリスト
	 */
	@Override
	public Class<?>[] getClassList() {
		// Returns an empty array, so this sub-wizard registers no data object classes of its own.
		Class<?>[] clsList = new Class[]{
		};
		
		return clsList;
	}
	
	/**
	 * [概要]
	 *	タスク名を返します。<BR>
	 * [引数]
	 *	なし
	 * [戻り値]
	 *	タスク名
	 */
	@Override
	public SJctrGuidance getTaskNameGuidance() {
		// The title key is looked up under the "COMMON" guidance group.
		return new SJctrGuidance("COMMON", TITLE);
	}
	
	
	
	/**
	* [概要] 
	*	監査ログに記録するデータを生成します。
	* [引数]
	*	logUty              :ロガー
	*	userSession         :ユーザセッション
	*	comUty              :共通ユーティリティ
	*	usersGrpsSelectData :データ
	* [戻り値]
	*	監査ログデータ
	*/
	private SJctrAccAdtLogData makeAdtLogData(SJctrLogUty logUty, SJbaseUserSession userSession,SJctrComUtility comUty, SJctrUserGrpsSelectData usersGrpsSelectData) {
		String strLogSubTitle = "makeAdtLogData";
		
		// This initial object is replaced by the utility's result on success; on failure the
		// method throws, so it is never returned.
		SJctrAccAdtLogData adtLogData = new SJctrAccAdtLogData(); 
		
		try {
			//監査ログデータ生成
			adtLogData = SJctrAccAdtLogUty.makeAccAdtLogData(logUty, userSession, comUty.getGuidance("ACCOUNT", "ADT_DELETE_UG"));
			
			//詳細情報
			adtLogData.setDetailList(SJctrAccAdtLogUty.makeAdtDetailList(comUty, usersGrpsSelectData));
			
			//フッター情報
			if (!adtLogData.getDetailList().isEmpty()) {
				// The footer is set only when at least one detail line exists.
				adtLogData.setStrFooter(comUty.getGuidance("ACCOUNT", "ADT_USERGRP_NUM"));
			}
			
			//正常終了
			adtLogData.setStrNormalEnd(comUty.getGuidance("ADT_NORMAL_END"));
			
			//エラー終了
			adtLogData.setStrError(comUty.getGuidance("ADT_ERROR"));
			
		}catch(Exception e) {
			// The logger may be null here, so logging is skipped in that case, but the error is
			// still thrown.
			if(logUty != null){
				logUty.putlog(strLogSubTitle, "[Logic Error]makeAdtLogData() is failed.", e, 40000);
			}
			
			// Any exception, including one from a guidance lookup, is converted into the same
			// module error.
			SJctrError err=new SJctrError(
					2,
					22,
					107010);
			SJcException exception=err.createException();
			throw exception;
		}
		
		return adtLogData;
	}
}
