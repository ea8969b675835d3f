/*
 * Sub-wizard that assigns resource groups to one user group. When the wizard moves to its confirm
 * screen, constructConfirmData reads the selected user group and the selected resource groups from
 * the wizard window's cached data. It describes one reflective call to
 * SJcUserGroupInfoUty.setUserGroupResourceGrpMap(String, int[]) as a map and adds audit log
 * entries. Both are placed on an SJctrAddResourceGrpsAC and passed to the confirm screen. A
 * missing, null or wrongly typed cache entry throws SJcException before anything is handed over.
 */
package lanvivan.sn2.controller.wizard.account.addresourcegroups;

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
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgUserInfo;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * リソースグループをユーザーグループに割り当てるウィザード画面
 */
public class SJctrAddResourceGrpsSubWizard extends SJctrSubWizard{
	
	/** タスクタイトル */
	public static final String TITLE = "RES_GRP_ASSIGN";
	/** 確認画面データコントローラ */
	private static final Class<?> CONFIRM_DC = SJctrAccountDataMacro.WIZARD_ADDRESOURCEGRPS_CONFIRM_DC;

	/**
	 * 画面切り替え時に確認画面のACへデータを受け渡します
	 * ウィザードウィンドウのDCのキャッシュから選択データを取得し、wizard.addConfirmData()で設定します。
	 */
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		// data set
		String strLogTitle = this.getClass().getSimpleName();
		String strLogSubTitle = "constructConfirmData";
		SJctrLogUty logUty = wizard.getLogUty();
		// The title is set before the first putlog so every entry from this method carries the
		// class name.
		logUty.setTitle(strLogTitle);
		logUty.putlog(strLogSubTitle,"start");

		SJctrUserController uc = wizard.getOwner();
		// The confirm screen's related display data is looked up now but used only at the end, in
		// addConfirmData.
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
		SJctrAddResourceGrpsAC ac = new SJctrAddResourceGrpsAC();

		// ウィザードウィンドウのDataControllerを取得
		SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(wizard.getClass());
		// The window's data controller is found through the related display data registered for
		// the wizard's own class.
		SJctrWizardWindowDC dc = (SJctrWizardWindowDC)uc.getDataController(wizardWindowRelateDisp);

		// ユーザ選択情報取得
		SJctrUserGrpsSelectData userGrpsSelectData = null;
		// Only element 0 of the cache list is used. An empty or null list, a null element or an
		// element of another class each log and throw.
		List<?> param = dc.getProxy().getCache(SJctrAccountDataMacro.WIZARD_ADDRESOURCEGRPS_SELECT_DATA);
		if(param == null || param.isEmpty()){
			logUty.putlog(strLogSubTitle,"[Logic Error]Contact Data List is Empty",null,40000);
			SJctrError err = new SJctrError(
					2, 22
					,107010
			);
			SJcException exception = err.createException();
			throw exception;
		}else{
			Object obj = param.get(0);
			if(obj == null){
				logUty.putlog(strLogSubTitle,"[Logic Error]Contact Data (" + SJctrAccountDataMacro.WIZARD_CREATEUSERGRP_NAME_DATA.getSimpleName() + ") is Empty",null,40000);
				SJctrError err = new SJctrError(
						2, 22
						,107010
				);
				SJcException exception = err.createException();
				throw exception;
			}else if(!(obj instanceof SJctrUserGrpsSelectData)){
				logUty.putlog(strLogSubTitle,"[Logic Error]Contact Data is illegal Class",null,40000);
				SJctrError err = new SJctrError(
						2, 22
						,107010
				);
				SJcException exception = err.createException();
				throw exception;
			}
			userGrpsSelectData = (SJctrUserGrpsSelectData)obj;
		}
		// リソースグループ情報取得
		SJctrAddResourceGrpsData rsgData = null;
		// The resource group data goes through the same checks as the user group data above.
		param = dc.getProxy().getCache(SJctrAccountDataMacro.WIZARD_ADDRESOURCEGRPS_DATA);
		if(param == null || param.isEmpty()){
			logUty.putlog(strLogSubTitle,"[Logic Error]Contact Data List is Empty",null,40000);
			SJctrError err = new SJctrError(
					2, 22
					,107010
			);
			SJcException exception = err.createException();
			throw exception;
		}else{
			Object obj = param.get(0);
			if(obj == null){
				logUty.putlog(strLogSubTitle,"[Logic Error]Contact Data (" + SJctrAccountDataMacro.WIZARD_ADDRESOURCEGRPS_DATA.getSimpleName() + ") is Empty",null,40000);
				SJctrError err = new SJctrError(
						2, 22
						,107010
				);
				SJcException exception = err.createException();
				throw exception;
			}else if(!(obj instanceof SJctrAddResourceGrpsData)){
				logUty.putlog(strLogSubTitle,"[Logic Error]Contact Data is illegal Class",null,40000);
				SJctrError err = new SJctrError(
						2, 22
						,107010
				);
				SJcException exception = err.createException();
				throw exception;
			}
			rsgData = (SJctrAddResourceGrpsData)obj;
		}

		/* 構成変更適用：ユーザグループへのリソースグループ割り当て */
		List<Map<String, Object>> applyData = new ArrayList<Map<String,Object>>();
		List<SJctrUserGrpInfoDetail> userGrpInfoDetailList = new ArrayList<SJctrUserGrpInfoDetail>();
		Map<String, Object> map = new HashMap<String, Object>();
		// メソッド名
		map.put("KEY_METHOD_NAME", "setUserGroupResourceGrpMap");
		// 引数のクラス型
		Class<?>[] paramClass = { String.class, int[].class };
		map.put("KEY_PARAM_CLASS", paramClass);
		// 呼び出し先のクラス
		Class<?> cls = SJcUserGroupInfoUty.class;
		map.put("KEY_OBJECT", cls);
		// 引数
		String groupName = ((SJctrUserGrpInfoDetail)userGrpsSelectData.getUserGrpInfoDetailList().get(0)).getGroupName();
		/* 構成管理適用用ユーザグループ表示名 */
		SJctrUserGrpInfoDetail userGrpInfoDetail = new SJctrUserGrpInfoDetail();
		// Only the first selected user group supplies the name. A fresh detail object carrying
		// only that name feeds the audit log.
		userGrpInfoDetail.setGroupName(groupName);
		// 詳細表示データリストにユーザグループの詳細表示データを格納する
		userGrpInfoDetailList.add(userGrpInfoDetail);
		/* 構成管理適用用リソースグループID */
		int[] rsgIDs = new int[rsgData.getRsgUserInfoList().size()];
		// One ID per selected SJctrRsgUserInfo, in list order. For example, selected groups with
		// IDs 5, 9 and 12 give {5, 9, 12}.
		for(int i=0;i<rsgData.getRsgUserInfoList().size();i++){
			rsgIDs[i] = ((SJctrRsgUserInfo)rsgData.getRsgUserInfoList().get(i)).getRsgInfo().getRsgInfo().getRsgId();
		}
		List<Object> paramList = new ArrayList<Object>();
		Object[] params = null;
		paramList.add(groupName);
		paramList.add(rsgIDs);
		// 引数配列
		params = paramList.toArray(new Object[0]);
		map.put("KEY_PARAM", params);
		applyData.add(map);
		// The apply list holds exactly one map, so the confirm step makes a single call covering
		// all selected resource groups.
		ac.setApplyList(applyData);

		// 監査ログデータ生成
		List<SJctrAccAdtLogData> adtLogData = makeAdtLogData(logUty,
				(SJbaseUserSession) wizard.getOwner().getUserSession(), 
				wizard.getOwner().getComUtility(), userGrpInfoDetailList, rsgData);
		// Audit data is built from the one-name detail list and the full resource group data.
		ac.setAdtLogData(adtLogData);

		// 確認Core画面へデータ受け渡し
		wizard.addConfirmData(ac, related);

		logUty.putlog(strLogSubTitle,"end");
	}

	/**
	 * アクセスするClassのリストを返します。
	 */
	@Override
	public Class<?>[] getClassList() {
		Class<?>[] clsList = {
				SJctrAccountDataMacro.WIZARD_ADDRESOURCEGRPS_DC
		};
		// A single data controller class is reported, for the add-resource-groups screen.
		return clsList;
	}
	
	/**
	 * ウィザードポップアップのタイトルを返します。
	 */
	@Override
	public SJctrGuidance getTaskNameGuidance() {
		// The popup title is the TITLE key looked up in the COMMON guidance category.
		return new SJctrGuidance("COMMON",TITLE);
	}
	
	/**
	 * 監査ログデータ作成処理 
	 * privateメソッド
	 */
	private List<SJctrAccAdtLogData> makeAdtLogData(SJctrLogUty logUty, SJbaseUserSession userSession, SJctrComUtility comUty,
			List<SJctrUserGrpInfoDetail> userGrpInfoDetailList, SJctrAddResourceGrpsData data) {
		final String strLogSubTitle = "makeAdtLogData";
		// 監査ログリスト
		List<SJctrAccAdtLogData> adtLogDataList = new ArrayList<SJctrAccAdtLogData>();
		
		// Builds two entries. The first holds the common header for the ADT_RES_GRP_ASSIGN action,
		// the user group details, and the normal-end and error texts. The second holds only the
		// resource group details. Any exception is logged and rethrown as SJcException, so the
		// caller never receives a partial list.
		try {
			SJctrAccAdtLogData adtLogData = new SJctrAccAdtLogData();
			// ログデータ生成 共通
			adtLogData = SJctrAccAdtLogUty.makeAccAdtLogData(logUty, userSession,
					comUty.getGuidance("ACCOUNT",
										"ADT_RES_GRP_ASSIGN")
					);
			// ログデータ生成 詳細データ ユーザグループ
			adtLogData.setDetailList(
					SJctrAccAdtLogUty.makeAdtDetailList(comUty, userGrpInfoDetailList)
					);
			// The footer is added only when at least one detail line exists.
			if(!adtLogData.getDetailList().isEmpty()){
				adtLogData.setStrFooter(comUty.getGuidance("ACCOUNT"
						, "ADT_USERGRP_NUM"));
			}
			adtLogData.setStrNormalEnd(comUty.getGuidance("ADT_NORMAL_END"));
			adtLogData.setStrError(comUty.getGuidance("ADT_ERROR"));
			adtLogDataList.add(adtLogData);
			
			// ログデータ生成 リソースグループData
			SJctrAccAdtLogData adtLogData1 = new SJctrAccAdtLogData();
			adtLogData1.setDetailList(
					SJctrAccAdtLogUty.makeAdtDetailList(comUty, data)
					);
			if(!adtLogData1.getDetailList().isEmpty()) {
				adtLogData1.setStrFooter(
						comUty.getGuidance("ACCOUNT", "ADT_RESGRP_NUM"));
			}
			adtLogDataList.add(adtLogData1);

			return adtLogDataList;
			
		} catch (Exception e) {
			// logUty is checked here because the method is declared to accept it as a parameter
			// without a non-null guarantee.
			if(logUty != null) {
				logUty.putlog(strLogSubTitle
						, "[Logic Error]makeAdtLogData() is failed."
						, e, 40000);
			}
			SJctrError err = new SJctrError(
					2, 22
					,107010
			);
			SJcException exception = err.createException();
			throw exception;
		}
	}
}
