/*
 * Controls the user-groups screen: it owns a summary, a table and an action-menu model under
 * string keys, and answers the action menu's six notify states by opening account sub wizards. The
 * constructor registers the models and then one handler per state. Each handler reads the rows
 * selected in the COM_TABLE model, checks their count and type, and wraps them in wizard-specific
 * select data under that wizard's key. It then creates the sub wizard and passes the result to
 * addUpdateDisp. Selection failures are logged and thrown as an SJcException built from
 * SJctrError.
 */
package lanvivan.sn2.controller.topwindow.account.usergroups;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.topwindow.account.SJctrUserGrpsSummaryModel;
import lanvivan.sn2.controller.wizard.account.addusers.SJctrAddUsersSelectData;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountDataMacro;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserGrpInfoDetail;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserGrpsSelectData;
import lanvivan.sn2.controller.wizard.account.createusergroup.SJctrCreateUserGrpSelectData;

public class SJctrUserGrpsDC extends SJctrDataController{
	
	/**
	 * 画面ID
	 */
	public static final int DISP_ID = 9473;
	
	/**
	 * These are the keys for the models added in initDataModel. COM_TABLE is also used by the
	 * action menu's export listener and by every selection check here.
	 */
	public static final String COM_TABLE = "COM_TABLE";
	public static final String COM_SUMMARY = "COM_SUMMARY";
	public static final String COM_ACTION_MENU = "COM_ACTION_MENU";
	
	
	private void initDataModel() {
		// Each model is stored under its key. Later code casts getDataObjectModel(COM_TABLE) to
		// SJctrTableDataModel, so the model stored there must remain that type.
		addDataObjectModel(COM_SUMMARY, new SJctrUserGrpsSummaryModel());
		addDataObjectModel(COM_TABLE, new SJctrUserGrpsTableModel());
		addDataObjectModel(COM_ACTION_MENU, new SJctrUserGrpsActionMenuModel());
	}
	
	
	public SJctrUserGrpsDC() throws SJcException {
		// The screen id goes to the superclass first, and the models are registered before the
		// handlers. The handlers look the table up by key only when a state arrives.
		super(DISP_ID);
		initDataModel();
		initListener();
	}
	
	/**
	 * SJctrUserGrpsDCで使用するUSER ACTIONステータス値の定義
	 */
	public enum USERGRPS_NOTIFY_STATE implements SJctrNotifyState {
		/**
		 * These states are fired by the listeners in SJctrUserGrpsActionMenuModel, and each
		 * constant has exactly one handler registered in initListener. Export is not listed
		 * because it uses the base controller's state.
		 */
		MAKE_CREATEUSERGROUP,
		MAKE_ADDUSERS,
		MAKE_ADDRESOURCEGROUP,
		MAKE_ADDROLES,
		MAKE_EDITUSERGROUP,
		MAKE_DELETEUSERGROUP,
	}
	
	/**
	 * listener登録処理
	 */
	private void initListener() {
		
		// Each anonymous listener forwards the event and destination model unchanged to one make
		// method, and none of those methods reads either argument.
		addMessageEventListener(USERGRPS_NOTIFY_STATE.MAKE_CREATEUSERGROUP, new SJctrMessageEventListener(){
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				makeCreateUserGroup(event, dstModel);
			}});
		addMessageEventListener(USERGRPS_NOTIFY_STATE.MAKE_ADDUSERS, new SJctrMessageEventListener(){
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				makeAddUsers(event, dstModel);
			}});
		addMessageEventListener(USERGRPS_NOTIFY_STATE.MAKE_ADDRESOURCEGROUP, new SJctrMessageEventListener(){
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				makeAddResourceGroups(event, dstModel);
			}});
		addMessageEventListener(USERGRPS_NOTIFY_STATE.MAKE_ADDROLES, new SJctrMessageEventListener(){
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				makeAddRoles(event, dstModel);
			}});
		addMessageEventListener(USERGRPS_NOTIFY_STATE.MAKE_EDITUSERGROUP, new SJctrMessageEventListener(){
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				makeEditUserGroup(event, dstModel);
			}});
		addMessageEventListener(USERGRPS_NOTIFY_STATE.MAKE_DELETEUSERGROUP, new SJctrMessageEventListener(){
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				makeDeleteUserGroups(event, dstModel);
			}});
	}
	
	/**
	 * create user groupウィザード作成
	 * @param event イベント
	 * @param dstModel ターゲットデータモデル
	 */
	private void makeCreateUserGroup(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		String strLogSubTitle = "makeCreateUserGroup";
		getLogUty().putlog(strLogSubTitle, "start");
		
		// Create needs no table selection: the wizard receives a one-element list holding a fresh
		// SJctrCreateUserGrpSelectData.
		List<SJctrCreateUserGrpSelectData> selectList = new ArrayList<SJctrCreateUserGrpSelectData>();
		SJctrCreateUserGrpSelectData selectData = new SJctrCreateUserGrpSelectData();
		selectList.add(selectData);
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		// The parameter key and the sub-wizard id are taken as a matching pair from
		// SJctrAccountDataMacro, as in every make method here.
		param.put(SJctrAccountDataMacro.WIZARD_CREATEUSERGRP_SELECT_DATA.getName(), selectList);
		
		// サブウィザード作成
		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrAccountDataMacro.SUB_WIZARD_CREATEUSERGRP, param);
		addUpdateDisp(wizardRelated);
		
		// The end entry is written only when nothing earlier in the method threw.
		getLogUty().putlog(strLogSubTitle, "end");
	}
	
	/**
	 * add usersウィザード作成
	 * @param event イベント
	 * @param dstModel ターゲットデータモデル
	 */
	private void makeAddUsers(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		String strLogSubTitle = "makeAddUsers";
		getLogUty().putlog(strLogSubTitle, "start");
		
		// テーブルで選択された選択されたレコードを取得する。
		SJctrTableDataModel table = (SJctrTableDataModel)getDataObjectModel(COM_TABLE);
		// This is the same rule as getSelectList with select 0, repeated here because the rows go
		// into SJctrAddUsersSelectData instead. Selecting zero or two rows gives a size of 0 or 2,
		// which is logged and thrown with code 105223.
		List<Object> selectedRowList = table.getSelectedRowData();
		if (selectedRowList.size() != 1){
			getLogUty().putlog(strLogSubTitle, "[Error]select row data = " + selectedRowList.size(), null, 40000);
			SJctrError err = new SJctrError(2, 22, 105223);
			SJcException exception = err.createException();
			throw exception;
		}

		List<SJctrUserGrpInfoDetail> selectGrpList = new ArrayList<SJctrUserGrpInfoDetail>();
		for (Object selectRow : selectedRowList){
			// A row of any other class is logged as a logic error and thrown with code 107010
			// before any wizard is created.
			if (!(selectRow instanceof SJctrUserGrpInfoDetail)){
				getLogUty().putlog(strLogSubTitle, "[Logic Error]select row data is illegal class.", null, 40000);
				SJctrError err = new SJctrError(2, 22, 107010);
				SJcException exception = err.createException();
				throw exception;
			}
			SJctrUserGrpInfoDetail userGrpInfoDetail = (SJctrUserGrpInfoDetail)selectRow;
			selectGrpList.add(userGrpInfoDetail);
		}
		List<SJctrAddUsersSelectData> selectList = new ArrayList<SJctrAddUsersSelectData>();
		// All selected rows go into one select data object, so the wizard's list always has
		// exactly one element.
		SJctrAddUsersSelectData selectData = new SJctrAddUsersSelectData();
		selectData.setUserGrpInfoDetailList(selectGrpList);
		selectList.add(selectData);
		
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		param.put(SJctrAccountDataMacro.WIZARD_ADDUSERS_SELECT_DATA.getName(), selectList);
		
		// サブウィザード作成
		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrAccountDataMacro.SUB_WIZARD_ADDUSERS, param);
		addUpdateDisp(wizardRelated);
		
		getLogUty().putlog(strLogSubTitle, "end");
	}
	
	/**
	 * assign resource groupsウィザード作成
	 * @param event イベント
	 * @param dstModel ターゲットデータモデル
	 */
	private void makeAddResourceGroups(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		// Log entries for this method use the subtitle makeAssignResourceGroups rather than the
		// method name.
		String strLogSubTitle = "makeAssignResourceGroups";
		getLogUty().putlog(strLogSubTitle, "start");
		
		// Select 0 demands exactly one selected row.
		List<SJctrUserGrpsSelectData> selectList = getSelectList(strLogSubTitle, 0);
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		param.put(SJctrAccountDataMacro.WIZARD_ADDRESOURCEGRPS_SELECT_DATA.getName(), selectList);
		
		// サブウィザード作成
		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrAccountDataMacro.SUB_WIZARD_ADDRESOURCEGRPS, param);
		addUpdateDisp(wizardRelated);
		
		getLogUty().putlog(strLogSubTitle, "end");
	}
	
	/**
	 * assign rolesウィザード作成
	 * @param event イベント
	 * @param dstModel ターゲットデータモデル
	 */
	private void makeAddRoles(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		// This is logged as makeAssignRoles, and exactly one row must be selected.
		String strLogSubTitle = "makeAssignRoles";
		getLogUty().putlog(strLogSubTitle, "start");
		
		List<SJctrUserGrpsSelectData> selectList = getSelectList(strLogSubTitle, 0);
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		param.put(SJctrAccountDataMacro.WIZARD_ADDROLES_SELECT_DATA.getName(), selectList);
		
		// サブウィザード作成
		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrAccountDataMacro.SUB_WIZARD_ADDROLES, param);
		addUpdateDisp(wizardRelated);
		
		getLogUty().putlog(strLogSubTitle, "end");
	}
	
	/**
	 * delete user groupsウィザード作成
	 * @param event イベント
	 * @param dstModel ターゲットデータモデル
	 */
	private void makeDeleteUserGroups(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		String strLogSubTitle = "makeDeleteUserGroups";
		getLogUty().putlog(strLogSubTitle, "start");
		
		// Select 1 accepts any nonzero count, so with three rows selected, all three pass into one
		// SJctrUserGrpsSelectData. An empty selection is thrown with code 105225.
		List<SJctrUserGrpsSelectData> selectList = getSelectList(strLogSubTitle, 1);
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		param.put(SJctrAccountDataMacro.WIZARD_DELETEUSERGRPS_SELECT_DATA.getName(), selectList);
		
		// サブウィザード作成
		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrAccountDataMacro.SUB_WIZARD_DELETEUSERGRPS, param);
		addUpdateDisp(wizardRelated);
		
		getLogUty().putlog(strLogSubTitle, "end");
	}
	
	/**
	 * edit user group ウィザード作成
	 * @param event イベント
	 * @param dstModel ターゲットデータモデル
	 */
	private void makeEditUserGroup(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		String strLogSubTitle = "makeEditUserGroup";
		getLogUty().putlog(strLogSubTitle, "start");
		
		// Editing uses the single-row rule, select 0.
		List<SJctrUserGrpsSelectData> selectList = getSelectList(strLogSubTitle, 0);
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		param.put(SJctrAccountDataMacro.WIZARD_EDITUSERGRP_SELECT_DATA.getName(), selectList);
		
		// サブウィザード作成
		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrAccountDataMacro.SUB_WIZARD_EDITUSERGRP, param);
		addUpdateDisp(wizardRelated);
		
		getLogUty().putlog(strLogSubTitle, "end");
	}
	
	/**
	 * 選択したレコードの情報を返す
	 * @param strLogSubTitle ログ用のサブタイトル
	 * @param select 選択条件 (0: 1件のみ, 1: 1件以上)
	 * @return 選択した情報のリスト
	 */
	private List<SJctrUserGrpsSelectData> getSelectList(String strLogSubTitle, int select) {
		// The method returns a one-element list whose SJctrUserGrpsSelectData carries every
		// selected row, in the order getSelectedRowData gives them.
		List<SJctrUserGrpsSelectData> selectList = new ArrayList<SJctrUserGrpsSelectData>();
		// テーブルで選択された選択されたレコードを取得する。
		SJctrTableDataModel table = (SJctrTableDataModel)getDataObjectModel(COM_TABLE);
		List<Object> selectedRowList = table.getSelectedRowData();
		// Rule 0 rejects any count but one, and rule 1 rejects zero. Any other select value skips
		// both checks, so an empty selection would pass and produce an empty detail list.
		if ((select == 0) && (selectedRowList.size() != 1)){
			getLogUty().putlog(strLogSubTitle, "[Error]select row data = " + selectedRowList.size(), null, 40000);
			SJctrError err = new SJctrError(2, 22, 105223);
			SJcException exception = err.createException();
			throw exception;
		}
		if ((select == 1) && (selectedRowList.size() < 1)){
			getLogUty().putlog(strLogSubTitle, "[Error]select row data = " + selectedRowList.size(), null, 40000);
			SJctrError err = new SJctrError(2, 22, 105225);
			SJcException exception = err.createException();
			throw exception;
		}

		List<SJctrUserGrpInfoDetail> selectGrpList = new ArrayList<SJctrUserGrpInfoDetail>();
		for (Object selectRow : selectedRowList){
			// The type check runs over every row, and a single wrong-class row aborts the whole
			// call with code 107010, returning no partial result.
			if (!(selectRow instanceof SJctrUserGrpInfoDetail)){
				getLogUty().putlog(strLogSubTitle, "[Logic Error]select row data is illegal class.", null, 40000);
				SJctrError err = new SJctrError(2, 22, 107010);
				SJcException exception = err.createException();
				throw exception;
			}
			SJctrUserGrpInfoDetail userGrpInfoDetail = (SJctrUserGrpInfoDetail)selectRow;
			selectGrpList.add(userGrpInfoDetail);
		}
		SJctrUserGrpsSelectData selectData = new SJctrUserGrpsSelectData();
		selectData.setUserGrpInfoDetailList(selectGrpList);
		selectList.add(selectData);
		
		return selectList;
	}
}
