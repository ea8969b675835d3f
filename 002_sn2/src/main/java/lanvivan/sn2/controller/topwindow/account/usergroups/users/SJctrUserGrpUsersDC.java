/*
 * Screen controller for the users of one user group: it registers three data models under string
 * keys and maps each of six notify states to a handler that opens an account wizard. Each handler
 * reads either the screen's current group name or the rows selected in the COM_TABLE model, and
 * wraps that data in one select-data object inside a one-element list. The list goes into a
 * parameter map under the wizard's data-macro name, and createWizard turns it into a display
 * object queued with addUpdateDisp. The change-password, edit and delete handlers also queue an OK
 * dialog when the target user equals SJcEnvUty.getManageUserName(). Any invalid state is logged
 * and raised as the exception built by SJctrError.createException().
 */
package lanvivan.sn2.controller.topwindow.account.usergroups.users;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.com.utility.SJcUserGroupInfoUty;
import lanvivan.sn2.com.utility.account.SJcUserGroupInfoContainer;
import lanvivan.sn2.com.utility.account.exception.SJcCommunicationErrorException;
import lanvivan.sn2.controller.com.SJctrAuthorize;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.topwindow.account.SJctrAuthorizeAccountModify;
import lanvivan.sn2.controller.topwindow.account.usergroups.SJctrUserGrpSelectDC;
import lanvivan.sn2.controller.topwindow.account.usergroups.SJctrUserGrpSummaryModel;
import lanvivan.sn2.controller.wizard.account.addusers.SJctrAddUsersSelectData;
import lanvivan.sn2.controller.wizard.account.changepwd.SJctrChangePwdSelectData;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountDataMacro;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountInfoUty;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserGrpInfoDetail;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserInfoDetail;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserInfoUtility;
import lanvivan.sn2.controller.wizard.account.createuser.SJctrCreateUserSelectData;
import lanvivan.sn2.controller.wizard.account.deleteusers.SJctrDeleteUsersSelectData;
import lanvivan.sn2.controller.wizard.account.edituser.SJctrEditUserSelectData;
import lanvivan.sn2.controller.wizard.account.removeusers.SJctrRemoveUsersSelectData;

/**
 * Methods used here but not declared here, such as getUserGrpName, createWizard, addUpdateDisp,
 * getDataObjectModel, getOwner and getLogUty, come from the superclass chain.
 */
public class SJctrUserGrpUsersDC extends SJctrUserGrpSelectDC {

	/**
	 * Screen ID handed to the superclass constructor; it identifies this controller's display.
	 */
	static public final int DISP_ID = 9475;
	
	/** コンポーネントKey */
	static public final String COM_TABLE = "COM_TABLE";						// ユーザ一覧
	/**
	 * These keys are used both to register the models in initDataModel and to fetch them again in
	 * the handlers, so a renamed key must match in both places or getDataObjectModel(COM_TABLE)
	 * stops finding the table model.
	 */
	static public final String COM_SUMMARY = "COM_SUMMARY";					// 概要（ユーザグループの情報などが格納されている）
	static public final String COM_ACTION_MENU = "COM_ACTION_MENU";			// アクジョンメニュー(各種BOX画面に並んでいるボタンから)
	
	

	/**
	 * Index and length of the message-argument array passed to createOkMsgDialog: each handler
	 * builds new String[1] and stores the user name at index 0, so the dialog gets exactly one
	 * argument.
	 */
	static public final int DEVICE_REGISTRATION_USERNAME_NUMBER = 0;
	static public final int DEVICE_REGISTRATION_USERNAME_ARRANGEMENT_SIZE = 1;
	
	/**
	 * モデルの初期化
	 */
	private void initDataModel() {
		// Registers the summary, users-table and action-menu models; the handlers later cast the
		// COM_TABLE model to SJctrTableDataModel, so that key must hold a table model.
		addDataObjectModel(COM_SUMMARY, new SJctrUserGrpSummaryModel());		// 概要（ユーザグループの情報などが格納されている）
		addDataObjectModel(COM_TABLE, new SJctrUserGrpUsersTableModel());		// ユーザ一覧
		addDataObjectModel(COM_ACTION_MENU, new SJctrUserGrpUsersActionMenuModel(		// アクジョンメニュー(各種BOX画面に並んでいるボタンから)
			));
	}
	
	/**
	 * Builds the controller for DISP_ID and prepares its models and listeners.
	 */
	public SJctrUserGrpUsersDC() throws SJcException {
		super(DISP_ID);
		// Models are registered before the listeners, so by the time any handler runs, the
		// COM_TABLE model already exists.
		initDataModel();
		initListener();
	}
	
	/**
	 * 通知状態
	 */
	public static enum USERGRP_USERS_NOTIFY_STATE implements SJctrNotifyState {
		/**
		 * Each constant keys exactly one listener in initListener; implementing SJctrNotifyState
		 * lets the constants be passed to addMessageEventListener.
		 */
		MAKE_CREATEUSER,
		MAKE_CHANGEPWD,
		MAKE_EDITUSER,
		MAKE_ADDUSERS,
		MAKE_DELETEUSERS,
		MAKE_REMOVEUSERS
	}
	
	/**
	 * イベントリスナの初期化（事前に状態の定義が必要）
	 */
	private void initListener() {
		// Each anonymous listener only forwards the event and destination model to one private
		// handler; none of the handlers reads either argument.
		addMessageEventListener(
				USERGRP_USERS_NOTIFY_STATE.MAKE_CREATEUSER,
				new SJctrMessageEventListener()
				{
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
						makeCreateUser(event, dstModel);	// ユーザ作成
					};
				});
		addMessageEventListener(
				USERGRP_USERS_NOTIFY_STATE.MAKE_CHANGEPWD,
				new SJctrMessageEventListener()
				{
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
						makeChangePwd(event, dstModel);		// パスワード変更
					};
				});
		addMessageEventListener(
				USERGRP_USERS_NOTIFY_STATE.MAKE_EDITUSER,
				new SJctrMessageEventListener()
				{
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
						makeEditUser(event, dstModel);		// ユーザ情報編集
					};
				});
		addMessageEventListener(
				USERGRP_USERS_NOTIFY_STATE.MAKE_ADDUSERS,
				new SJctrMessageEventListener()
				{
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
						makeAddUsers(event, dstModel);		// ユーザグループへのユーザ追加
					};
				});
		addMessageEventListener(
				USERGRP_USERS_NOTIFY_STATE.MAKE_DELETEUSERS,
				new SJctrMessageEventListener()
				{
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
						makeDeleteUsers(event, dstModel);	// ユーザーの削除
					};
				});
		addMessageEventListener(
				USERGRP_USERS_NOTIFY_STATE.MAKE_REMOVEUSERS,
				new SJctrMessageEventListener()
				{
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
						makeRemoveUsers(event, dstModel);	// ユーザーの削除(ユーザーグループから除外するとも言う)
					};
				});
	}
	
	/**
	 * ユーザ作成
	 * @param event
	 * @param dstModel
	 */
	private void makeCreateUser(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		// The sub-title tags the start, end and error log lines of this handler.
		String strLogSubTitle = "makeCreateUser";
		getLogUty().putlog(strLogSubTitle, "start");
		
		// Capacity 1 because the create-user wizard gets exactly one select-data entry.
		List<SJctrCreateUserSelectData> selectList = new ArrayList<SJctrCreateUserSelectData>(1); // 初期化
		SJctrCreateUserSelectData selectData = new SJctrCreateUserSelectData();				// ユーザ作成で必要なcontainer1(ユーザ作成で必要な情報達が入っている)
		
		// Only the group shown on this screen is used; a new user created here is tied to that
		// group.
		String userGrpName = getUserGrpName();	// ユーザグループ名の取得 GUI画面のリストに表示されている名前（処理中の画面のユーザグループ名）
		// Without a group name the handler logs, throws, and opens no wizard.
		if (userGrpName == null) {
			getLogUty().putlog(strLogSubTitle,
					"[Logic Error]Contact Data is Empty.",
					null,
					40000);
			SJctrError err = new SJctrError(
					2,
					22,
					107010
					);
			throw err.createException();
		}
		
		// Only the group name is filled in; unlike makeAddUsers, no group information is fetched
		// from the server here.
		SJctrUserGrpInfoDetail userGrpInfoDetail = new SJctrUserGrpInfoDetail();
		userGrpInfoDetail.setGroupName(userGrpName);
		selectData.setUserGrpInfoDetail(userGrpInfoDetail);		// ユーザ作成で必要なcontainer1のうち、ユーザグループに紐付く情報達(ユーザグループ名)
		
		selectList.add(selectData);		//ユーザ作成で必要なcontainer1の配列
		
		// ウィザードに渡すパラメータ
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		// The key is the create-user macro's name, paired with SUB_WIZARD_CREATEUSER below; both
		// must come from the same wizard.
		param.put(SJctrAccountDataMacro.WIZARD_CREATEUSER_SELECT_DATA.getName(), selectList);
		
		// ウィザードの作成
		SJctrRelatedDispDataObject wizardRelated = createWizard(	// ユーザ作成画面
				SJctrAccountDataMacro.SUB_WIZARD_CREATEUSER,
				param);
		// Queues the wizard display built from the parameter map.
		addUpdateDisp(wizardRelated);	 // 画面の表示
		
		getLogUty().putlog(strLogSubTitle, "end");
	}

	
	/**
	 * パスワード変更
	 * @param event
	 * @param dstModel
	 */
	private void makeChangePwd(SJctrMessageEvent event,	SJctrDataObjectModel<?> dstModel) {
		String strLogSubTitle = "makeChangePwd";
		getLogUty().putlog(strLogSubTitle, "start");
		// True when the password being changed belongs to the logged-in user; it is passed to the
		// wizard as the target-user flag.
		boolean bSelfUser_UsrGrp = false;
		
		List<SJctrChangePwdSelectData> selectList = new ArrayList<SJctrChangePwdSelectData>(1);
		SJctrChangePwdSelectData selectData = new SJctrChangePwdSelectData();
		
		SJctrUserController uc = getOwner();										// ユーザーコントローラの取得
		// The logged-in user's name, used both as the fallback target and to tell whether a
		// selected row is that same user.
		String myUserID = uc.getUserSession().getUserName();						// ユーザーの情報
		if (myUserID == null) {
			getLogUty().putlog(strLogSubTitle,
					"[Logic Error]userID is Empty",
					null, 40000);
			SJctrError err = new SJctrError(
					2,		// ログのレベル
					22,		// ダイアログのタイトル種別
					107010		// 出力メッセージコード
					);
			throw err.createException();
		}
		
		// The rows selected in the users table decide the target when the caller has the
		// account-modify role.
		SJctrTableDataModel table = (SJctrTableDataModel) getDataObjectModel(COM_TABLE);	// テーブルのモデルを取得
		List<Object> selectedRowList = table.getSelectedRowData();							// 選択されたユーザの情報
		SJctrUserInfoDetail userInfoDetail = null;
		// The role check uses the owner's authorize container, so the result depends on the
		// logged-in session, not on the selected rows.
		SJctrAuthorizeContainer container = getOwner().getAuthorizeContainer();
		SJctrAuthorize auth = new SJctrAuthorizeAccountModify();
		auth.setContainer(container);
		
		
		
		// With the role: two or more rows raise error 105224, one row targets that user, zero rows
		// target the logged-in user. Without the role the selection is ignored. Example: logged in
		// as userA without the role and with userB selected, the wizard opens for userA and the
		// flag is true.
		if (auth.chkRole()) // 権限チェック
		{
			if (selectedRowList.size() > 1) { // 複数ユーザーを選択した状態でパスワード変更ボタンをクリックした場合
				getLogUty().putlog(strLogSubTitle,
						"[Error]select row data = " + selectedRowList.size(),
						null,
						40000);
				SJctrError err = new SJctrError(	// エラー
						2,
						22,
						105224
						);
				throw err.createException();
			}
			if (selectedRowList.size() == 1) { // ユーザーを選択した状態でパスワード変更ボタンをクリックした場合
												
				// Rows are typed as Object, so each row is checked before the cast; a row of
				// another class aborts the handler.
				if (selectedRowList.get(0) instanceof SJctrUserInfoDetail == false) {
					getLogUty().putlog(strLogSubTitle,
							"[Logic Error]select row data is illegal class.",
							null,
							40000);
					SJctrError err = new SJctrError(
							2,
							22,
							107010
							);
					throw err.createException();
				}
				userInfoDetail = (SJctrUserInfoDetail) selectedRowList.get(0);
				String selectedUserID = userInfoDetail.getUserName();
				if (selectedUserID == null) {
					getLogUty().putlog(strLogSubTitle,
							"[Logic Error]userID is Empty",
							null,
							40000);
					SJctrError err = new SJctrError(
							2,
							22,
							107010
							);
					throw err.createException();
				}
				// Selecting your own row counts as a self change, the same as selecting nothing.
				if (selectedUserID.equals(myUserID) == true) {
					bSelfUser_UsrGrp = true;
				} else {
					bSelfUser_UsrGrp = false;
				}
			} else { // ユーザーが選択されていない場合はログインユーザーを対象とする
				
				userInfoDetail = new SJctrUserInfoDetail();
				userInfoDetail.setUserName(myUserID);
				bSelfUser_UsrGrp = true;
			}
		} else {// 権限がない場合はログインユーザーを対象とする
			userInfoDetail = new SJctrUserInfoDetail();
			userInfoDetail.setUserName(myUserID);
			bSelfUser_UsrGrp = true;
		}
		// The wizard gets both the target user and whether that user is the logged-in one.
		selectData.setUserInfoDetail(userInfoDetail);
		selectData.setTargetUser(bSelfUser_UsrGrp);
		selectList.add(selectData);
		
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		param.put(SJctrAccountDataMacro.WIZARD_CHANGEPASSWORD_SELECT_DATA.getName(), selectList);
		
		SJctrRelatedDispDataObject wizardRelated = createWizard(
				SJctrAccountDataMacro.SUB_WIZARD_CHANGEPWD,
				param);
		
		// The wizard is queued before any dialog, so the dialog below is queued after it.
		addUpdateDisp(wizardRelated);
		String userName = userInfoDetail.getUserName();					// ユーザ名の取得
		// userName is never null here: it is either myUserID or a selected name, both checked
		// above.
		if (userName.equals(SJcEnvUty.getManageUserName()) == true) {	// 処理中の操作がデバイスが登録されている名前の場合
			// One-element argument array holding the account name for message 205422.
			String[] msgArg = new String[DEVICE_REGISTRATION_USERNAME_ARRANGEMENT_SIZE];				// レコード数が決まっているので上限を設定
			msgArg[DEVICE_REGISTRATION_USERNAME_NUMBER] = userName;
			SJctrRelatedDispDataObject related = SJctrAccountInfoUty.createOkMsgDialog(
					205422,
					null,
					this,
					msgArg, null);
			addUpdateDisp(related); // デバイス登録用ユーザの場合のみ確認ダイアログを表示
		}
		getLogUty().putlog(strLogSubTitle, "end");
		
	}
	
	/**
	 * ユーザ情報編集
	 * @param event
	 * @param dstModel
	 */
	private void makeEditUser(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		String strLogSubTitle = "makeEditUser";
		getLogUty().putlog(strLogSubTitle, "start");
		
		SJctrTableDataModel table = (SJctrTableDataModel) getDataObjectModel(COM_TABLE);
		List<Object> selectedRowList = table.getSelectedRowData();
		
		// Editing needs exactly one row: both zero and two or more rows raise 105223.
		if (selectedRowList.size() != 1) { // 選択されたユーザが1件でない場合はエラー
			getLogUty().putlog(strLogSubTitle,
					"[Error]select row data = " + selectedRowList.size(),
					null,
					40000);
			SJctrError err = new SJctrError(
					2,
					22,
					105223
					);
			throw err.createException();
		}
		List<SJctrEditUserSelectData> selectList = new ArrayList<SJctrEditUserSelectData>(1);
		SJctrEditUserSelectData selectData = new SJctrEditUserSelectData();
		
		// Same class check as in makeChangePwd, because the table returns rows as Object.
		if (selectedRowList.get(0) instanceof SJctrUserInfoDetail == false) {
			getLogUty().putlog(strLogSubTitle,
					"[Logic Error]select row data is illegal class.",
					null,
					40000);
			SJctrError err = new SJctrError(
					2,
					22,
					107010
					);
			throw err.createException();
		}
		SJctrUserInfoDetail userInfoDetail = (SJctrUserInfoDetail) selectedRowList.get(0);
		
		String userID = userInfoDetail.getUserName(); // 選択されたユーザの名前
		boolean bRet = false;
		// The table row may be stale, so the user's existence is checked again through the server
		// before the wizard opens.
		try {
			bRet = SJctrUserInfoUtility.isExistUser(userID, // ユーザの存在確認を行う
					this);
		} catch (SJcCommunicationErrorException e) {
			// Communication failures are reported with level 201 and message 208003, separately
			// from other SJcException failures.
			getLogUty().putlog(strLogSubTitle, "[Communication Error]isExistUser() is failed(" + e.getClass().getSimpleName() + ")",
					null,
					40000);
			SJctrError err = new SJctrError(
					201,
					22,
					208003
					);
			throw err.createException();
		} catch (SJcException e) {
			getLogUty().putlog(strLogSubTitle, "[Logic Error]isExistUser() is failed(" + e.getClass().getSimpleName() + ")",
					null,
					40000);
			SJctrError err = new SJctrError(
					2,
					22,
					107010
					);
			throw err.createException();
		}
		// A user who no longer exists gives message 107012 instead of opening the wizard.
		if(bRet == false) { // ユーザの存在確認
			getLogUty().putlog(strLogSubTitle, "[Error]No Exist User (" + userID + ")",
					null,
					40000);
			SJctrError err = new SJctrError(
					2,
					22,
					107012
					);
			throw err.createException();
		}
		
		// The detail lookup takes an array and returns a map keyed by user ID, so a single-element
		// array is used.
		String[] userIDs = {userID};
		Map<String, SJctrUserInfoDetail> userInfoDetailMap = null;
		try {
			userInfoDetailMap = SJctrAccountInfoUty.getUserInfoDetailList(	// 配列にselectedのアカウントを入れている
					userIDs,
					this);
		} catch (SJcCommunicationErrorException e) {
			getLogUty().putlog(strLogSubTitle, "[Logic Error]getUserInfoDetailList() is failed(" + e.getClass().getSimpleName() + ")",
					null,
					40000);
			SJctrError err = new SJctrError(
					201,
					22,
					208003
					);
			throw err.createException();
		} catch (SJcException e) {
			getLogUty().putlog(strLogSubTitle, "[Logic Error]getUserInfoDetailList() is failed (" + e.getClass().getSimpleName() + ")",
					null,
					40000);
			SJctrError err = new SJctrError(
					2,
					22,
					107010
					);
			throw err.createException();
		}
		// The wizard gets the freshly fetched detail for userID from the map, not the table row,
		// so the edit starts from the server's current data.
		selectData.setUserInfoDetail(userInfoDetailMap.get(userID));	// ユーザの詳細を取得する時はここで取得している
		
		selectList.add(selectData);
		
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		param.put(SJctrAccountDataMacro.WIZARD_EDITUSER_SELECT_DATA.getName(), selectList);
		
		SJctrRelatedDispDataObject wizardRelated = createWizard(
				SJctrAccountDataMacro.SUB_WIZARD_EDITUSER,
				param);
		addUpdateDisp(wizardRelated);
		
		// Same device-registration check as in makeChangePwd; the dialog is queued after the
		// wizard.
		if (userID.equals(SJcEnvUty.getManageUserName()) == true) { // 選択されたユーザーがデバイス登録用のアカウントかを判定します。
			// はいの場合
			
			String[] msgArg = new String[DEVICE_REGISTRATION_USERNAME_ARRANGEMENT_SIZE];
			msgArg[DEVICE_REGISTRATION_USERNAME_NUMBER] = userID;
			SJctrRelatedDispDataObject related = SJctrAccountInfoUty.createOkMsgDialog(
					205422,
					null,
					this,
					msgArg, null);
			addUpdateDisp(related);
		}
		getLogUty().putlog(strLogSubTitle, "end");
		
	}
	
	/**
	 * ユーザグループへのユーザ追加
	 * @param event
	 * @param dstModel　
	 */
	private void makeAddUsers(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		String strLogSubTitle = "makeAddUsers";
		getLogUty().putlog(strLogSubTitle, "start");
		
		List<SJctrAddUsersSelectData> selectList = new ArrayList<SJctrAddUsersSelectData>(); //初期化
		SJctrAddUsersSelectData selectData = new SJctrAddUsersSelectData();
		

		// getUserGroupInfo takes an array, so the screen's single group name is wrapped in a
		// one-element array.
		String[] userGrpName = new String[1];						// 要素数は１
		userGrpName[0] = getUserGrpName();	// ユーザーアカウントの追加、削除は特定のユーザグループが選択されていること（即ちこのDCクラスの一つ前の画面で処理を行っていること）が前提
		
		//なんらかの理由でユーザグループの名前が取れないのは異常な状態
		if(userGrpName == null) {
			getLogUty().putlog(strLogSubTitle,
					"[Logic Error]User Group Name is Empty.",
					null,
					40000);
			SJctrError err = new SJctrError(
					2,
					22,
					107010
					);
			throw err.createException();
		}
		
		
		try
		{
			// Only the first returned container is used; it becomes the group that users are added
			// to.
			SJcUserGroupInfoContainer[] userGrpInfo = SJcUserGroupInfoUty.getUserGroupInfo(userGrpName);
			SJctrUserGrpInfoDetail userGrpInfoDetail = new SJctrUserGrpInfoDetail(userGrpInfo[0]);
			List<SJctrUserGrpInfoDetail> list = new ArrayList<SJctrUserGrpInfoDetail> ();
			// The add-users select data expects a list of groups, so the single group goes into a
			// one-element list.
			list.add(userGrpInfoDetail); // 追加したいユーザグループに単体ではなく、リストで渡す
			selectData.setUserGrpInfoDetailList(list);			//リスト
			selectList.add(selectData);							//配列
			
			// ウィザードに渡すパラメータ
			Map<String, List<?>> param = new HashMap<String, List<?>>();
			param.put(SJctrAccountDataMacro.WIZARD_ADDUSERS_SELECT_DATA.getName(), selectList);
			
			// ウィザードの作成
			SJctrRelatedDispDataObject wizardRelated = createWizard(	// ユーザ追加画面
					SJctrAccountDataMacro.SUB_WIZARD_ADDUSERS,
					param);
			addUpdateDisp(wizardRelated);	 // 画面の表示
		}
		catch (SJcCommunicationErrorException e) {
			getLogUty().putlog(strLogSubTitle, "[Communication Error]getUserGroupInfo() is failed(" + e.getClass().getSimpleName() + ")",
					null,
					40000);
			SJctrError err = new SJctrError(
					201,
					22,
					208003
					);
			throw err.createException();
		}
		getLogUty().putlog(strLogSubTitle, "end");
	}
	
	/**
	 * ユーザーの削除
	 * @param event
	 * @param dstModel
	 */
	private void makeDeleteUsers(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		String strLogSubTitle = "makeDeleteUsers";
		getLogUty().putlog(strLogSubTitle, "start");
		
		SJctrTableDataModel table = (SJctrTableDataModel) getDataObjectModel(COM_TABLE);
		List<Object> selectedRowList = table.getSelectedRowData();
		// Stays "?" unless the device-registration account is among the selected rows; it is used
		// only in the dialog argument.
		String userName = "?";
		
		// Deleting needs at least one row; zero rows raise 105225. Any larger count is accepted,
		// unlike the single-row edit.
		if (selectedRowList.size() < 1) { // ユーザーアカウントの削除はユーザアカウントを指定し無ければ実行できないので、エラーメッセージ
			getLogUty().putlog(strLogSubTitle,
					"[Error]select row data = " + selectedRowList.size());
			SJctrError err = new SJctrError(
					2,
					22,
					105225
					);
			throw err.createException();
		}
		List<SJctrDeleteUsersSelectData> selectList = new ArrayList<SJctrDeleteUsersSelectData>(1);
		SJctrDeleteUsersSelectData selectData = new SJctrDeleteUsersSelectData();
		// All selected users go into one select-data entry, so the delete wizard handles them as
		// one batch.
		List<SJctrUserInfoDetail> selectUserList = new ArrayList<SJctrUserInfoDetail>();
		boolean registrationFlg = false;	// デバイス接続用のユーザか無いかを判定するフラグ
		// A single row of the wrong class aborts the whole operation before any wizard is built.
		for (Object selectRow : selectedRowList) {
			if (selectRow instanceof SJctrUserInfoDetail == false) {
				getLogUty().putlog(strLogSubTitle,
						"[Error]select row data is illegal class.");
				SJctrError err = new SJctrError(
						2,
						22,
						107010
						);
				throw err.createException();
			}
			SJctrUserInfoDetail userInfoDetail = (SJctrUserInfoDetail) selectRow;
			selectUserList.add(userInfoDetail);
			// registrationFlg is set when any selected user matches the management name; for a
			// selection of five users with one match, the wizard lists all five and one dialog is
			// queued.
			if (userInfoDetail.getUserName().equals(SJcEnvUty.getManageUserName()) == true) { // 選択されたアカウント名がデバイス登録用の場合
				registrationFlg = true;
				userName = userInfoDetail.getUserName();
			}
		}
		selectData.setUserInfoDetailList(selectUserList);
		selectList.add(selectData);
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		param.put(SJctrAccountDataMacro.WIZARD_DELETEUSERS_SELECT_DATA.getName(), selectList);
		
		SJctrRelatedDispDataObject wizardRelated = createWizard(
				SJctrAccountDataMacro.SUB_WIZARD_DELETEUSERS,
				param);
		addUpdateDisp(wizardRelated);
	
		// The warning dialog is queued after the delete wizard, only when the device-registration
		// account was selected.
		if (registrationFlg == true) { // デバイス登録用のユーザが選択された場合は警告ダイアログを表示する
			String[] msgArg = new String[DEVICE_REGISTRATION_USERNAME_ARRANGEMENT_SIZE];
			msgArg[DEVICE_REGISTRATION_USERNAME_NUMBER] = userName;
			SJctrRelatedDispDataObject related = SJctrAccountInfoUty.createOkMsgDialog(	// ここでダイアログ処理を行う
					205422,
					null,
					this,
					msgArg, null);
			addUpdateDisp(related);
		}
		getLogUty().putlog(strLogSubTitle, "end");
	}
	
	/**
	 * ユーザーの削除(ユーザーグループから除外するとも言う)
	 * @param event
	 * @param dstModel
	 */
	private void makeRemoveUsers(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		String strLogSubTitle = "makeRemoveUsers";
		getLogUty().putlog(strLogSubTitle, "start");

		SJctrTableDataModel table = (SJctrTableDataModel) getDataObjectModel(COM_TABLE);
		// This handler checks the table model and its selection list for null before reading the
		// row count.
		if (table == null) {
			getLogUty().putlog(strLogSubTitle,
					"[Error]table data is null");
			SJctrError err = new SJctrError(
					2,
					22,
					107010
					);
			throw err.createException();
		}
		List<Object> selectedRowList = table.getSelectedRowData();
		if (selectedRowList == null) {
			getLogUty().putlog(strLogSubTitle,
					"[Error]selected row data is null");
			SJctrError err = new SJctrError(
					2,
					22,
					107010
					);
			throw err.createException();
		}
		// Removing needs at least one row; zero rows raise 105225, the same as in makeDeleteUsers.
		if (selectedRowList.size() < 1) {
			getLogUty().putlog(strLogSubTitle,
					"[Error]select row data = " + selectedRowList.size());
			SJctrError err = new SJctrError(
					2,
					22,
					105225
					);
			throw err.createException();
		}
		
		List<SJctrRemoveUsersSelectData> selectList = new ArrayList<SJctrRemoveUsersSelectData>(1);
		SJctrRemoveUsersSelectData selectData = new SJctrRemoveUsersSelectData();
		// selectUserList and selectUserGrpList are filled in step, one entry each per row, so
		// their indexes match.
		List<SJctrUserInfoDetail> selectUserList = new ArrayList<SJctrUserInfoDetail>();
		
		// ユーザグループ情報のリスト
		List<SJctrUserGrpInfoDetail> selectUserGrpList = new ArrayList<SJctrUserGrpInfoDetail>();
		
		// For each row one user detail and one group detail with this screen's group name are
		// added. Example: three rows give three users and three group entries, all naming the
		// current group.
		for (Object selectRow : selectedRowList) {
			if (selectRow instanceof SJctrUserInfoDetail == false) {
				getLogUty().putlog(strLogSubTitle,
						"[Error]select row data is illegal class.");
				SJctrError err = new SJctrError(
						2,
						22,
						107010
						);
				throw err.createException();
			}
			
			//選択されたユーザの情報を取得
			SJctrUserInfoDetail userInfoDetail = (SJctrUserInfoDetail) selectRow;
			
			// A null row fails the instanceof check above and aborts there, so this branch cannot
			// be reached with a null row.
			if (userInfoDetail == null) {
				getLogUty().putlog(strLogSubTitle,
						"[Error]users' detail data is null.");
				SJctrError err = new SJctrError(
						2,
						22,
						107011
						);
				throw err.createException();
			}
			// The user is added before the group name is checked, but a missing name throws, so no
			// partial lists reach the wizard.
			selectUserList.add(userInfoDetail);


			// 選択されたユーザグループ情報を取得
			final String userGroupName = getUserGrpName();
			
			// The group name is fetched once per row; a null name aborts the removal.
			if(userGroupName == null) {
				getLogUty().putlog(strLogSubTitle,
						"[Error]user group name is null.");
				SJctrError err = new SJctrError(
						2,
						22,
						107010
						);
				throw err.createException();
			}
			
			// Only the group name is set, matching the group-name-only detail built in
			// makeCreateUser.
			SJctrUserGrpInfoDetail userGrpInfo = new SJctrUserGrpInfoDetail();
			userGrpInfo.setGroupName(userGroupName);
			selectUserGrpList.add(userGrpInfo);
		}
		// Both parallel lists go into the one select-data entry the remove-users wizard receives.
		selectData.setUserInfoDetailList(selectUserList);			// ユーザーグループから削除したい情報達が要素数だけ格納されている
		selectData.setUserGrpInfoDetailList(selectUserGrpList);
		selectList.add(selectData);									// 配列にいれる
		Map<String, List<?>> param = new HashMap<String, List<?>>();		// 初期化
		param.put(SJctrAccountDataMacro.WIZARD_REMOVEUSERS_SELECT_DATA.getName(), selectList);
		
		SJctrRelatedDispDataObject wizardRelated = createWizard(
				SJctrAccountDataMacro.SUB_WIZARD_REMOVEUSERS,
				param);
		// Unlike the other handlers, this one checks the wizard result for null and raises 107010
		// instead of queuing it.
		if (wizardRelated == null) {
			getLogUty().putlog(strLogSubTitle,
					"[Error]SJctrRelatedDispDataObject is null.");
			SJctrError err = new SJctrError(
					2,
					22,
					107010
					);
			throw err.createException();
		}
		addUpdateDisp(wizardRelated);
		getLogUty().putlog(strLogSubTitle, "end");
	}
	
}
