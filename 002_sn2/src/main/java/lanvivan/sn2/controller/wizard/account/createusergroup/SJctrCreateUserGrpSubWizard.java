/*
 * Builds the confirm step of the user group creation task. constructConfirmData reads the edited
 * data of the name, role and resource group screens from the wizard DC's proxy cache. It turns
 * that data into a reflective call description for SJcUserGroupInfoUty.createUserGroup and sets
 * it, with the audit log data from makeAdtLogData, on a new SJctrCreateUserGrpAC that it registers
 * with the parent DC. getClassList, getActionList and getTaskNameGuidance supply the data
 * controllers, action and combo box label that tie the task to the wizard. The three screens' data
 * must be cached before constructConfirmData runs, or it throws an SJcException.
 */
package lanvivan.sn2.controller.wizard.account.createusergroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.base.session.SJbaseUserSession;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.SJcUserGroupInfoUty;
import lanvivan.sn2.controller.com.SJctrActionDefine;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.account.addresourcegroups.SJctrAddResourceGrpsData;
import lanvivan.sn2.controller.wizard.account.addroles.SJctrAddRolesData;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccAdtLogData;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccAdtLogUty;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountDataMacro;
import lanvivan.sn2.controller.wizard.account.com.SJctrRoleInfoDetail;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserGrpInfoDetail;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgUserInfo;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * ユーザーグループ作成のタスクに対するSubWizard。
 * ユーザーグループ作成の具体的な特化処理はこのクラスに記述する。
 */
public class SJctrCreateUserGrpSubWizard extends SJctrSubWizard {

	/** タスク定義名 */
	public static final String TITLE = "CREATE_UG";

	/** Wizard確認画面DC */
	private static final Class<?> CONFIRM_DC = SJctrAccountDataMacro.WIZARD_CREATEUSERGRP_CONFIRM_DC;

	/**
	 * 確認画面で編集データを持つデータコントローラまでのリンクとなる情報を追加する。
	 * ユーザーグループ作成のACに実行内容と監査ログ情報を設定して追加する。
	 * 
	 * @param parentDC 親ウィザードDC
	 */
	@Override
	public void constructConfirmData(SJctrWizardWindowDC parentDC) {

		// The log title is the runtime class name, so a subclass logs under its own name.
		final String strLogTitle = this.getClass().getSimpleName();
		final String strLogSubTitle = "constructConfirmData";

		SJctrLogUty logUty = parentDC.getLogUty();
		logUty.setTitle(strLogTitle);
		logUty.putlog(strLogSubTitle, "start");

		SJctrUserController uc = parentDC.getOwner();
		SJctrCreateUserGrpAC createAC = new SJctrCreateUserGrpAC();

		// 親ウィザードDC
		SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(parentDC.getClass());
		// The data controller reached through the parent DC's related-display data owns the proxy
		// whose cache holds every screen's data read below.
		SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc.getDataController(wizardWindowRelateDisp);
		// タスク組み合わせのリストを取得する
		List<?> taskCombinationList = dc.getProxy().getCache("KEY_CREATEUG_TASKCOMBINATION");
		// リストがnullの場合例外
		int dispID = 0;
		if (taskCombinationList == null) {
			// 例外をスローする
			logUty.putlog(strLogSubTitle, "[Logic Error]Contact Data List is Empty", null, 40000);
			// Every validation failure in this method raises the same error triple (2, 22,
			// 107010), so the log message written just before is what tells the cases apart.
			SJctrError err = new SJctrError(2, 22, 107010);
			SJcException exception = err.createException();
			throw exception;
		}
		// リストが存在する場合は選択内容（0番目のデータ）を取得
		dispID = (Integer) taskCombinationList.get(0);
		// This related-display object for the confirm DC is passed to addConfirmData at the end,
		// linking the confirm screen to the edited data.
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);

		SJctrCreateUserGrpData createUserGrpData = null;

		// ユーザーグループ名設定画面の編集データ
		List<?> nameDataList = dc.getProxy().getCache(SJctrAccountDataMacro.WIZARD_CREATEUSERGRP_NAME_DATA);
		// リストがnull、またはリストが空の場合例外
		if (nameDataList == null || nameDataList.isEmpty()) {
			// 例外をスローする
			logUty.putlog(strLogSubTitle, "[Logic Error]Contact Data List is Empty", null, 40000);
			SJctrError err = new SJctrError(2, 22, 107010);
			SJcException exception = err.createException();
			throw exception;
		}

		// リストの0番目を取得し、nullの場合例外
		Object nameObj = nameDataList.get(0);
		if (nameObj == null) {
			// 例外をスローする
			logUty.putlog(strLogSubTitle,
					"[Logic Error]Contact Data (" + SJctrAccountDataMacro.WIZARD_CREATEUSERGRP_NAME_DATA.getSimpleName() + ") is Empty", null,
					40000);
			SJctrError err = new SJctrError(2, 22, 107010);
			SJcException exception = err.createException();
			throw exception;
		}
		// Only element 0 of each cached list is read; any further elements are ignored.
		createUserGrpData = (SJctrCreateUserGrpData) nameObj;
		
		if( !(nameObj instanceof SJctrCreateUserGrpData) ) {
			// 例外をスローする
			logUty.putlog(strLogSubTitle, "[Logic Error]Contact Data is illegal Class", null, 40000);
			SJctrError err = new SJctrError(2, 22, 107010);
			SJcException exception = err.createException();
			throw exception;
		}

		SJctrAddRolesData addRolesData = null;

		// ロール追加画面の編集データ
		List<?> roleDataList = dc.getProxy().getCache(SJctrAccountDataMacro.WIZARD_ADDROLES_DATA);
		// リストがnull、またはリストが空の場合例外
		if (roleDataList == null || roleDataList.isEmpty()) {
			// 例外をスローする
			logUty.putlog(strLogSubTitle, "[Logic Error]Contact Data List is Empty", null, 40000);
			SJctrError err = new SJctrError(2, 22, 107010);
			SJcException exception = err.createException();
			throw exception;
		}

		// リストの0番目を取得し、nullの場合例外
		Object roleObj = roleDataList.get(0);
		if (roleObj == null) {
			// 例外をスローする
			logUty.putlog(strLogSubTitle,
					"[Logic Error]Contact Data (" + SJctrAccountDataMacro.WIZARD_ADDROLES_DATA.getSimpleName() + ") is Empty", null,
					40000);
			SJctrError err = new SJctrError(2, 22, 107010);
			SJcException exception = err.createException();
			throw exception;
		}
		// The role screen's data supplies both the role names and the all-resource-groups flag
		// used below.
		addRolesData = (SJctrAddRolesData) roleObj;
		
		if( !(roleObj instanceof SJctrAddRolesData) ) {
			// 例外をスローする
			logUty.putlog(strLogSubTitle, "[Logic Error]Contact Data is illegal Class", null, 40000);
			SJctrError err = new SJctrError(2, 22, 107010);
			SJcException exception = err.createException();
			throw exception;
		}
		
		SJctrAddResourceGrpsData addResourceGrpsData = null;

		// リソースグループ追加画面の編集データ
		List<?> rsgDataList = dc.getProxy().getCache(SJctrAccountDataMacro.WIZARD_ADDRESOURCEGRPS_DATA);
		// リストがnull、またはリストが空の場合例外
		if (rsgDataList == null || rsgDataList.isEmpty()) {
			// 例外をスローする
			logUty.putlog(strLogSubTitle, "[Logic Error]Contact Data List is Empty", null, 40000);
			SJctrError err = new SJctrError(2, 22, 107010);
			SJcException exception = err.createException();
			throw exception;
		}

		// リストの0番目を取得し、nullの場合例外
		Object rsgObj = rsgDataList.get(0);
		if (rsgObj == null) {
			// 例外をスローする
			logUty.putlog(strLogSubTitle,
					"[Logic Error]Contact Data (" + SJctrAccountDataMacro.WIZARD_ADDRESOURCEGRPS_DATA.getSimpleName() + ") is Empty", null,
					40000);
			SJctrError err = new SJctrError(2, 22, 107010);
			SJcException exception = err.createException();
			throw exception;
		}
		addResourceGrpsData = (SJctrAddResourceGrpsData) rsgObj;
		
		if( !(rsgObj instanceof SJctrAddResourceGrpsData) ) {
			// 例外をスローする
			logUty.putlog(strLogSubTitle, "[Logic Error]Contact Data is illegal Class", null, 40000);
			SJctrError err = new SJctrError(2, 22, 107010);
			SJcException exception = err.createException();
			throw exception;
		}

		// applyData holds a single map that describes one reflective call: method name, parameter
		// types, owning class and argument values.
		List<Map<String, Object>> applyData = new ArrayList<Map<String, Object>>();
		Map<String, Object> innerMap = new HashMap<String, Object>();
		
		// 各画面に対するPluginに唯一のメソッドを実行してもらう
		// 実行するメソッド
		innerMap.put("KEY_METHOD_NAME", "createUserGroup");
		// 実行するメソッドのパラメーターリスト
		Class<?>[] paramClass = new Class[]{String.class, String[].class, int[].class, boolean.class};
		// This type order (String, String[], int[], boolean) must match the order in which
		// arguments are added to paramList below, or the lookup would find a different method or
		// none.
		innerMap.put("KEY_PARAM_CLASS", paramClass);
		// 実行するメソッドを持つクラス
		Class<?> utilClass = SJcUserGroupInfoUty.class;
		// The class object itself, not an instance, is stored under KEY_OBJECT.
		innerMap.put("KEY_OBJECT", utilClass);
		
		// ユーザーグループ作成データに設定された内容を取得
		// ユーザーグループ名取得
		String groupName = createUserGrpData.getUserGrpInfoDetail().getGroupName();
		
		// ロール作成で設定されたロールの名前の一覧取得
		// 取得したロール名一覧を設定
		String[] roleNames = new String[addRolesData.getRoleInfoDetailList().size()];
		// Role names keep the order of the role info detail list; for example, two selected roles
		// give a two-element array.
		for (int i = 0; i < addRolesData.getRoleInfoDetailList().size(); i++) {
			roleNames[i] = ((SJctrRoleInfoDetail) addRolesData.getRoleInfoDetailList().get(i)).getRoleName();
		}
		
		// The all-resource-groups flag comes from the role screen's data, not from the resource
		// group screen.
		boolean allResourceGrp = addRolesData.getAllResourceGrp();
	
		// リソースグループ作成で設定されたリソースグループのID一覧取得
		// 取得したリソースグループID一覧を設定
		int[] rsgIDs = new int[addResourceGrpsData.getRsgUserInfoList().size()];
		for (int i = 0; i < addResourceGrpsData.getRsgUserInfoList().size(); i++) {
			// Each ID is reached through two nested getRsgInfo calls on the entry.
			rsgIDs[i] = ((SJctrRsgUserInfo) addResourceGrpsData.getRsgUserInfoList().get(i)).getRsgInfo().getRsgInfo().getRsgId();
		}
		
		List<Object> paramList = new ArrayList<Object>();
		Object[] params = null;
		paramList.add(groupName);
		paramList.add(roleNames);
		paramList.add(rsgIDs);
		paramList.add(allResourceGrp);
		// The boolean is autoboxed, and toArray yields {groupName, roleNames, rsgIDs,
		// allResourceGrp}, in the same order as paramClass.
		params = paramList.toArray(new Object[0]);
		
		// 実行するメソッドのパラメーター群
		innerMap.put("KEY_PARAM", params);
		applyData.add(innerMap);
		// 実行内容をACに設定する
		createAC.setApplyList(applyData);

		// 監査ログ情報をACに設定する
		List<List<SJctrAccAdtLogData>> adtLogDataList = makeAdtLogData(logUty, (SJbaseUserSession) parentDC.getOwner().getUserSession(),
				parentDC.getOwner().getComUtility(), createUserGrpData, addRolesData, addResourceGrpsData);
		// The nested audit list travels on the AC next to the apply list, so both reach the
		// confirm step together.
		createAC.setAdtLogData(adtLogDataList);

		// Controllerの追加処理を行う
		parentDC.addConfirmData(createAC, related);
		
		// The end log is written only when no check above has thrown.
		logUty.putlog(strLogSubTitle, "end");

	}

	/**
	 * Wizard依存のクラスリストを返す
	 * 
	 * @return WizardのメインDCも含むクラスリスト
	 */
	@Override
	public Class<?>[] getClassList() {
		// A new array is returned on each call, with the main creation DC first, followed by the
		// role and resource group DCs the task uses.
		Class<?>[] clsList = { SJctrAccountDataMacro.WIZARD_CREATEUSERGRP_DC, SJctrAccountDataMacro.WIZARD_ADDROLESEX_DC,
				SJctrAccountDataMacro.WIZARD_ADDRESOURCEGRPSEX_DC };
		return clsList;
	}

	/**
	 * Wizard依存のアクションリストを返す
	 * 
	 * @return Wizardのアクションリスト
	 */
	@Override
	public SJctrActionDefine[] getActionList() {
		// Only one action belongs to this task.
		SJctrActionDefine[] actionList = { SJctrActionDefine.ACT_CREATEUSRGPEX };
		return actionList;
	}

	/**
	 * コンボボックスに表示されるタスク名のガイダンスIDを返す
	 * @return タスク名のガイダンスID
	 */
	@Override
	public SJctrGuidance getTaskNameGuidance() {
		// The guidance key is the same string as TITLE and is read from the COMMON screen.
		return new SJctrGuidance("COMMON", "CREATE_UG");
	}

	/**
	 * 監査ログ情報を作成してリストとして返却する。
	 * 
	 * @param logUty 監査ログ作成に使用
	 * @param userSession ユーザーセッションオブジェクト
	 * @param comUty ガイダンス取得に使用
	 * @param nameData ユーザーグループ作成データ
	 * @param roleData ロール追加データ
	 * @param rsgData リソースグループ追加データ
	 * 
	 * @return 監査ログ情報オブジェクトのリスト
	 */
	private List<List<SJctrAccAdtLogData>> makeAdtLogData(SJctrLogUty logUty, SJbaseUserSession userSession, 
			SJctrComUtility comUty, SJctrCreateUserGrpData nameData, SJctrAddRolesData roleData,
																				SJctrAddResourceGrpsData rsgData) {
		
		final String strLogSubTitle = "makeAdtLogData";
		
		// 戻り値
		List<List<SJctrAccAdtLogData>> adtLogDataListList = new ArrayList<List<SJctrAccAdtLogData>>();
		// The order of these IDs fixes the order of the outer list: index 0 is creation, 1 is role
		// assignment, 2 is resource group assignment.
		final String[] guids = {"ADT_CREATE_UG", "ADT_ROLE_ASSIGN", "ADT_RES_GRP_ASSIGN"};
		final String screenid = "ACCOUNT";
		
		try {
			// Each ID gets its own inner list, so entries never mix between the three audit
			// records.
			for(String guid : guids) {
				// ユーザーグループ情報を含む監査情報用データオブジェクトを作成
				List<SJctrAccAdtLogData> adtLogDataList = new ArrayList<SJctrAccAdtLogData>();
				SJctrAccAdtLogData adtLogData = new SJctrAccAdtLogData();
				
				// アカウント操作関連監査ログデータの基本情報の設定を行う
				adtLogData = SJctrAccAdtLogUty.makeAccAdtLogData(logUty, userSession, 
						comUty.getGuidance(screenid, guid));

				// Creation and role assignment both use the four-argument detail builder on the
				// same data, and a footer is set only when the detail list is non-empty.
				if (guid.equals("ADT_CREATE_UG")) {
					// ユーザーグループ作成の詳細ログを設定
					adtLogData.setDetailList(SJctrAccAdtLogUty.makeAdtDetailList(comUty, nameData, roleData, rsgData));
					if (!adtLogData.getDetailList().isEmpty()) {
						// ユーザーグループ数のフッター情報の設定
						adtLogData.setStrFooter(comUty.getGuidance(screenid, "ADT_USERGRP_NUM"));						}
				} else if (guid.equals("ADT_ROLE_ASSIGN")) {
					// ロール割当対象のユーザーグループの詳細ログを設定
					adtLogData.setDetailList(SJctrAccAdtLogUty.makeAdtDetailList(comUty, nameData, roleData, rsgData));
					if (!adtLogData.getDetailList().isEmpty()) {
						// ユーザーグループ数のフッター情報の設定
						adtLogData.setStrFooter(comUty.getGuidance(screenid, "ADT_USERGRP_NUM"));
					}
				} else if (guid.equals("ADT_RES_GRP_ASSIGN")) {
					// リソースグループ割当対象のユーザーグループの詳細ログを設定
					List<SJctrUserGrpInfoDetail> userGrpInfoDetailList = new ArrayList<SJctrUserGrpInfoDetail>();
					userGrpInfoDetailList.add(nameData.getUserGrpInfoDetail());
					// Resource group assignment instead passes a one-element list that holds only
					// the user group info detail.
					adtLogData.setDetailList(SJctrAccAdtLogUty.makeAdtDetailList(comUty, userGrpInfoDetailList));
					if (!adtLogData.getDetailList().isEmpty()) {
						// ユーザーグループ数のフッター情報の設定
						adtLogData.setStrFooter(comUty.getGuidance(screenid, "ADT_USERGRP_NUM"));
					}
				}

				// 監査ログ共通情報（戻り処理以降のクライアント側で使用する情報）を設定
				adtLogData.setStrNormalEnd(comUty.getGuidance("ADT_NORMAL_END"));
				// The normal-end and error texts use the one-argument getGuidance, without the
				// ACCOUNT screen ID.
				adtLogData.setStrError(comUty.getGuidance("ADT_ERROR"));

				// 監査ログリストに追加
				adtLogDataList.add(adtLogData);
					
				// Role and resource group assignment get a second entry listing what is assigned,
				// so the inner lists have sizes 1, 2 and 2; this entry is built with the
				// constructor rather than through makeAccAdtLogData.
				if (guid.equals("ADT_ROLE_ASSIGN")) {
					// 割り当てるロールの詳細ログを設定
					SJctrAccAdtLogData adtLogData1 = new SJctrAccAdtLogData();
					adtLogData1.setDetailList(SJctrAccAdtLogUty.makeAdtDetailList(comUty, roleData));
					if (!adtLogData1.getDetailList().isEmpty()) {
						// ロール数のフッター情報の設定
						adtLogData1.setStrFooter(comUty.getGuidance(screenid, "ADT_ROLE_NUM"));						
					}
					// 監査ログリストに追加
					adtLogDataList.add(adtLogData1);
				} else if (guid.equals("ADT_RES_GRP_ASSIGN")) {
					// 割り当てるリソースグループの詳細ログを設定
					SJctrAccAdtLogData adtLogData1 = new SJctrAccAdtLogData();
					adtLogData1.setDetailList(SJctrAccAdtLogUty.makeAdtDetailList(comUty, rsgData));
					if (!adtLogData1.getDetailList().isEmpty()) {
						// リソースグループ数のフッター情報の設定
						adtLogData1.setStrFooter(comUty.getGuidance(screenid, "ADT_RESGRP_NUM"));						
					}
					// 監査ログリストに追加
					adtLogDataList.add(adtLogData1);
				}
				
				adtLogDataListList.add(adtLogDataList);
			}

		} catch (Exception e) {
			// 作成時の例外発生は論理的な異常のため例外をスローする
			if (logUty != null) {
				// Any failure while building is logged with its cause when logUty is non-null and
				// is rethrown as SJcException, which aborts constructConfirmData before the AC is
				// registered.
				logUty.putlog(strLogSubTitle, "[Logic Error]makeAdtLogData() is failed.", e, 40000);
			}
			
			// 例外をスローする
			SJctrError err = new SJctrError(2, 22, 107010);
			SJcException exception = err.createException();
			throw exception;
		}
		// On success the outer list always has three inner lists, one for each guidance ID.
		return adtLogDataListList;
	}
}
