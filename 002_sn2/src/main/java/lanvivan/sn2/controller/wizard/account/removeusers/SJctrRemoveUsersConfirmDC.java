/*
 * Validates and refreshes the users and user group chosen earlier in the removal wizard, then
 * shows which users failed once the removal has run. checkStartData reads the selection from the
 * cache and requires a non-empty user list and a single user group. It reloads current details
 * through SJctrAccountInfoUty, rejects missing or built-in users with an error dialog, and writes
 * the refreshed selection back under the same cache key. getConfirmData hands that selection to
 * the confirm screen, and getConfirmWithStatus later matches the apply results to the cached users
 * by position to build an error table. Failures are signalled by throwing SJcException built from
 * SJctrError codes.
 */
package lanvivan.sn2.controller.wizard.account.removeusers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.account.SJcAccountConst;
import lanvivan.sn2.com.utility.account.exception.SJcCommunicationErrorException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountDataMacro;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountInfoUty;
import lanvivan.sn2.controller.wizard.account.com.SJctrChangeUserGrpTableKey;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserGrpInfoDetail;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserInfoDetail;

/**
 * ユーザ／ユーザグループの削除ウィザードの確認データコントローラ
 *
 */
public class SJctrRemoveUsersConfirmDC extends SJctrConfirmDataController {
	/**
	 * データモデルのキー:　ユーザグループテーブル
	 */
	private static final String COM_TABLE_USERGRP = "COM_TABLE_UG";
	/**
	 * データモデルのキー:　ユーザテーブル
	 */
	private static final String COM_TABLE_SEL_USER_66 = "COM_TABLE_SEL_USER_66";

	/**
	 * DispID
	 */
	protected static final int DISP_ID = 17870950;
	
	/**
	 * コンストラクタ
	 */
	public SJctrRemoveUsersConfirmDC() {
		//ヘッダーIDのセット
		super(DISP_ID);
		//デフォルトデータモデルの生成
		initDataModel();
	}
	
	/*
	 *
	 * @see lanvivan.sn2.controller.com.SJctrDataController#checkStartData()
	 */
	@Override
	public boolean checkStartData(){
		// Each failed check throws, either through putDetailLogthrowExcep or through checkBuiltin.
		// Returning true therefore means the cache now holds refreshed details for every selected
		// user and group.
		String strLogSubTitle = "checkStartData";
		getLogUty().putlog(strLogSubTitle, "start");
		
		//エラー情報（前画面で抽出されたデータに対するファクター確認）
		SJctrError errInfo = null;

		//前画面からのデータ取得
		List<?> dat = (List<?>)getCache(SJctrAccountDataMacro.WIZARD_REMOVEUSERS_SELECT_DATA);
		// checkContactData only logs and returns false; the throw here stops execution before the
		// first element is cast.
		if(!checkContactData(dat)){
			String strLog = "[Logic Error]Cache data is wrong.";
			//107010：[Logic Error]未定義の関数８進、またはモジュールｘ２進エラーコード
			putDetailLogthrowExcep(strLogSubTitle, strLog, 107010);
		}
		SJctrRemoveUsersSelectData removeUsersSelectData = (SJctrRemoveUsersSelectData)dat.get(0);
		List<SJctrUserInfoDetail> userInfoDetailList = removeUsersSelectData.getUserInfoDetailList();
		List<SJctrUserGrpInfoDetail> userGrpInfoDetailList = removeUsersSelectData.getUserGrpInfoDetailList();

		//中身がnullか空かチェック
		checkUserUserGrpInfoDetail(userInfoDetailList, userGrpInfoDetailList, strLogSubTitle);

		// Both lists are non-empty here, because checkUserUserGrpInfoDetail throws otherwise.
		int userNum = userInfoDetailList.size();
		String[] userIDs = new String[userNum];
		int userGrpNameNum = userGrpInfoDetailList.size();
		String[] userGrpNames = new String[userGrpNameNum];
		// The first group name always replaces this initial value, since the group list is
		// non-empty at this point.
		String repUserGrpName = new String();
		Map<String, SJctrUserInfoDetail> userInfoDetailMap = null;
		Map<String, SJctrUserGrpInfoDetail> userGrpInfoDetailMap = null;
		List<SJctrErrorColumnData> errList = new ArrayList<SJctrErrorColumnData>(userNum);

		for(int i = 0; i< userNum; i++) {
			userIDs[i] = userInfoDetailList.get(i).getUserName();
		}
		for(int i = 0; i < userGrpNameNum; i++) {
			userGrpNames[i] = userGrpInfoDetailList.get(i).getGroupName();
			if( i == 0 ) {
				repUserGrpName = userGrpNames[i];
			}
		}
		//GroupNameチェック
		checkUserGrpNames(userGrpNameNum, userGrpNames, repUserGrpName, strLogSubTitle);

		// A communication failure maps to 201/22/208003 and any other SJcException maps to
		// 2/22/107013; both end checkStartData by throwing. The group lookup below follows the
		// same pattern.
		try {
			userInfoDetailMap = SJctrAccountInfoUty.getUserInfoDetailList(userIDs, this);
		} catch (SJcCommunicationErrorException e) {
			getLogUty().putlog(strLogSubTitle, "[Communication Error]getUserInfoDetailList() is failed(" + e.getClass().getSimpleName() + ")", null, 40000);
			//208003：エラーが発生しました。
			SJctrError err = new SJctrError(201, 22, 208003);
			SJcException exception = err.createException();
			throw exception;
		} catch (SJcException e) {
			String strLog = "[Logic Error]getUserInfoDetailList() is failed (" + e.getClass().getSimpleName() + ")";
			//107013：ユーザまたはユーザグループが存在しません。
			putDetailLogthrowExcep(strLogSubTitle, strLog, 107013);
		}

		try {
			userGrpInfoDetailMap = SJctrAccountInfoUty.getUserGrpInfoDetailList(userGrpNames, this);
		} catch (SJcCommunicationErrorException e) {
			getLogUty().putlog(strLogSubTitle, "[Communication Error]getUserGrpInfoDetailList() is failed(" + e.getClass().getSimpleName() + ")", null, 40000);
			//208003：エラーが発生しました。
			SJctrError err = new SJctrError(201, 22, 208003);
			SJcException exception = err.createException();
			throw exception;
		} catch (SJcException e) {
			String strLog = "[Logic Error]getUserGrpInfoDetail() is failed (" + e.getClass().getSimpleName() + ")";
			//107013：ユーザまたはユーザグループが存在しません。
			putDetailLogthrowExcep(strLogSubTitle, strLog, 107013);
		}
		
		//ビルトインチェック
		checkBuiltin(userNum, userIDs, userInfoDetailMap, strLogSubTitle, userInfoDetailList, errList, errInfo);

		//取得した最新の詳細情報でキャッシュを更新
		List<SJctrUserInfoDetail> availableUserlist = new ArrayList<SJctrUserInfoDetail>();
		List<SJctrUserGrpInfoDetail> availableUserGrplist = new ArrayList<SJctrUserGrpInfoDetail>();
		// Rebuilding in userIDs order keeps the cached users in their original selection order.
		// getConfirmWithStatus relies on that order to pair each user with the apply result at the
		// same index. Every user lookup is non-null here, because checkBuiltin throws for a
		// missing user.
		for(String strUserID: userIDs){
			availableUserlist.add(userInfoDetailMap.get(strUserID));
		}
		for(String strUserGrpName: userGrpNames){
			availableUserGrplist.add(userGrpInfoDetailMap.get(strUserGrpName));
		}
		SJctrRemoveUsersSelectData removeUsersData = new SJctrRemoveUsersSelectData();
		removeUsersData.setUserInfoDetailList(availableUserlist);
		removeUsersData.setUserGrpInfoDetailList(availableUserGrplist);

		List<Object> list = new ArrayList<Object>();
		list.add(removeUsersData);
		// The refreshed selection overwrites the entry read at the start of checkStartData, under
		// the same key.
		putCache(SJctrAccountDataMacro.WIZARD_REMOVEUSERS_SELECT_DATA, list);

		getLogUty().putlog(strLogSubTitle, "end");

		return true;

	}

	//中身がnullか空かチェック
	private void checkUserUserGrpInfoDetail(List<SJctrUserInfoDetail> u,
			List<SJctrUserGrpInfoDetail> ug, String strLogST) {

		// A null list and an empty list are both reported as 107010 and throw. The empty ArrayList
		// built for a null list only supplies a class name for the log text. Users are checked
		// before groups, so when both are bad, the user error is the one thrown.
		if(u == null){
			List<SJctrUserInfoDetail> uidl = new ArrayList<SJctrUserInfoDetail>();
			String strLog = null;
			strLog    = "[Logic Error]Contact Data ("
					+ uidl.getClass().getSimpleName()
					+ ") is Empty";
			//107010：[Logic Error]未定義の関数８進、またはモジュールｘ２進エラーコード
			putDetailLogthrowExcep(strLogST, strLog, 107010);
		}else if(u.isEmpty()){
			String strLog = null;
			strLog    = "[Logic Error]Contact Data ("
					+ u.getClass().getSimpleName()
					+ ") is Empty";
			//107010：[Logic Error]未定義の関数８進、またはモジュールｘ２進エラーコード
			putDetailLogthrowExcep(strLogST, strLog, 107010);
		}
		if(ug == null){
			List<SJctrUserGrpInfoDetail> ugidl = new ArrayList<SJctrUserGrpInfoDetail>();
			String strLog = null;
			strLog    = "[Logic Error]Contact Data ("
					+ ugidl.getClass().getSimpleName()
					+ ") is Empty";
			//107010：[Logic Error]未定義の関数８進、またはモジュールｘ２進エラーコード
			putDetailLogthrowExcep(strLogST, strLog, 107010);
		}else if(ug.isEmpty()){
			String strLog = null;
			strLog    = "[Logic Error]Contact Data ("
					+ ug.getClass().getSimpleName()
					+ ") is Empty";
			//107010：[Logic Error]未定義の関数８進、またはモジュールｘ２進エラーコード
			putDetailLogthrowExcep(strLogST, strLog, 107010);
		}
	}

	//GroupNameチェック
	private void checkUserGrpNames(int ugNum, String[] ugNames, String rep, String strLogST) {

		// Every group name must be non-null and equal to rep, the first name. A null name throws
		// 107011, and a different name throws 107010. Example: {"g1","g1"} passes, while
		// {"g1","g2"} throws 107010 at index 1.
		for (int i = 0; i < ugNum; i++) {
			if(ugNames[i] != null){
				if(!ugNames[i].equals(rep)){
					String strLog = "[Logic Error]User Group Names are wrong.";
					//107010：[Logic Error]未定義の関数８進、またはモジュールｘ２進エラーコード
					putDetailLogthrowExcep(strLogST, strLog, 107010);
				}
			}else{
				String strLog = "[Logic Error]User Group Names are wrong.";
				//107011：ユーザまたはユーザグループ名の指定に誤りがあります。
				putDetailLogthrowExcep(strLogST, strLog, 107011);
			}
		}
	}

	//ビルトインチェック
	private void checkBuiltin(int uNum, String[] uIDs,
			Map<String, SJctrUserInfoDetail> uMap, String strLogST,
			List<SJctrUserInfoDetail> uList,
			List<SJctrErrorColumnData> eList, SJctrError eInfo) {

		// Every user is scanned before deciding, so the dialog can list all offenders. eInfo holds
		// the first error found, and later errors are listed only when they share its code.
		// Example: user A missing (107013) followed by user B built-in (106070) leaves eInfo at
		// 107013 and lists only A.
		boolean blnBuiltin = false;//エラーフラグ(エラーとなるユーザがある場合：true)
		for (int i = 0; i < uNum; i++) {
			boolean bln = false;
			String userID = uIDs[i];
			//引数のキーに対するユーザ詳細情報を取得
			SJctrUserInfoDetail userInfoDetail = (SJctrUserInfoDetail)uMap.get(userID);

			// A user absent from the refreshed map is treated as no longer existing; it is counted
			// as an error and the type check is skipped.
			if(userInfoDetail == null) {
				getLogUty().putlog(strLogST, "[Logic Error]userInfo is null(" + userID + ")", null, 40000);
				blnBuiltin = true;

				//107013：ユーザまたはユーザグループが存在しません。
				SJctrError error = new SJctrError(2, 22, 107013);
				//エラー情報を代入
				//エラーの優先順位は先着順
				if(eInfo == null) {
					eInfo = error;
				}

				//代表エラーのエラーコードが107013の場合のみ一覧に追加
				if(eInfo.getError() == 107013){
					// uList.get(i) relies on uIDs having been built from uList in the same order.
					SJctrErrorColumnData errData = new SJctrErrorColumnData(uList.get(i), error);
					eList.add(errData);
				}

				//ここまで
				continue;
			}

			int type = userInfoDetail.getType();
			if(type == SJcAccountConst.INT_USERTYPE_BUILDIN) {
				bln = true;
			}

			//ビルトインが存在する場合のエラー表示用生成のためのif文
			if(bln) {
				getLogUty().putlog(strLogST, "[Error]Selected User is Built-in", null, 40000);

				//106070：選択されたユーザ／ユーザグループにグループ内ユーザまたは非組み込みユーザグループではないものが含まれています。
				SJctrError err = new SJctrError(2, 22, 106070);
				blnBuiltin = true;

				//エラー情報を代入
				//エラーの優先順位は先着順
				if(eInfo == null) {
					eInfo = err;
				}

				//代表エラーのエラーコードが106070の場合のみ一覧に追加
				if(eInfo.getError() == 106070) {
					SJctrErrorColumnData errData = new SJctrErrorColumnData(uList.get(i), err);
					eList.add(errData);
				}
				//ここまで
			}
		}

		// When any user failed, the error dialog is filled with the previous controller's
		// COM_TABLE model and the collected list. The dialog is then attached to the exception
		// built from the first error, and that exception is thrown.
		if(blnBuiltin) {
			//つながっている前のコントローラの情報を得る
			SJctrDataController parentDC = getWizardWindow().getParentDC();
			SJctrTableDataModel parentTbl = (SJctrTableDataModel)parentDC.getDataObjectModel("COM_TABLE");

			//ダイアログの作製(リスト以外はnullで)
			SJctrRelatedDispDataObject  rel
			= createDialog(SJctrErrorDataController.class, null);

			SJctrErrorDataController errDc
			= (SJctrErrorDataController)getOwner()
			.getDataController(rel);

			//ダイアログへのデータの登録
			errDc.setParameter(parentTbl, eList);

			//例外の生成
			SJcException exp = eInfo.createException();
			exp.setErrDisp(rel);
			throw exp;
		}
	}

	/**
	 * Logs at level 40000, then always throws an exception for 2/22/errorCode, so callers never
	 * continue past it.
	 */
	private void putDetailLogthrowExcep(String subtitle, String log, int errorCode) {
		getLogUty().putlog(subtitle, log, null, 40000);
		SJctrError err = new SJctrError(2,
				22, errorCode);
		SJcException exception = err.createException();
		throw exception;
	}

	/*
	 * デフォルトデータモデルの生成
	 */
	private void initDataModel(){
		
		//ユーザグループ(確認)テーブルデータモデルの登録
		addDataObjectModel(COM_TABLE_USERGRP, new SJctrRemoveUsersConfirmUserGrpTableModel());
		//ユーザ(確認)テーブルデータモデルの登録
		addDataObjectModel(COM_TABLE_SEL_USER_66, new SJctrRemoveUsersConfirmTableModel());
	}
	
	/*
	 * 開始データの取得
	 * @see lanvivan.sn2.controller.com.SJctrConfirmDataController#getConfirmData()
	 */
	@Override
	public Map<String, List<?>> getConfirmData(){
		// The cached selection is keyed by its class, and mapkeyClassToString turns those keys
		// into strings for the confirm screen.
		Map<Class<?>, List<?>> map = new HashMap<Class<?>, List<?>>();		
		List<?> confirmDataList = (List<?>)getCache(SJctrAccountDataMacro.WIZARD_REMOVEUSERS_SELECT_DATA);
		map.put(SJctrAccountDataMacro.WIZARD_REMOVEUSERS_SELECT_DATA, confirmDataList);
		Map<String, List<?>> result = SJctrConfirmDataController.mapkeyClassToString(map);

		return result;
	}
	
	/**
	 * コントローラ間のデータ授受チェック
	 * 
	 * @param	dat	契約データオブジェクトのリスト
	 */
	public boolean checkContactData(List<?> dat){
		// Returns false without throwing for a null or empty list, a null first element, or a
		// first element that is not a SJctrRemoveUsersSelectData. Only the first element is
		// inspected.
		String strLogSubTitle = "checkContactData";
		getLogUty().putlog(strLogSubTitle, "start");

		if(dat == null || dat.isEmpty()){
			getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data List is Empty", null, 40000);
			return false;
		}

		
		Object obj = dat.get(0);
		if(obj == null){
			getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data ("
					+ SJctrAccountDataMacro.WIZARD_REMOVEUSERS_SELECT_DATA.getSimpleName() + ") is Empty", null, 40000);
			return false;
		}
		if(!(obj instanceof SJctrRemoveUsersSelectData)){
			getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data is illegal Class", null, 40000);
			return false;
		}
		
		getLogUty().putlog(strLogSubTitle, "end");

		return true;
	}

	/**
	 * Element 0 of destErrorList is a list whose own element 0 holds the per-user apply results.
	 * Result i belongs to user i of the cached selection, and any code other than 0 marks a
	 * failure. Example: users [A,B,C] with codes [0,106071,0] keep only B, paired with the first
	 * cached group.
	 */
	@Override
	/**
	 * ステータス付き確認ダイアログの生成
	 * 
	 * @param destErrorList AC実行からの結果部分を含むリスト
	 * @throws SJcException 
	 */
	public void getConfirmWithStatus(List<Object> destErrorList)
			throws SJcException {
		String strLogSubTitle = "getConfirmWithStatus";
		try {
			getLogUty().putlog(strLogSubTitle, "start");
			
			//コントローラ間データの取得
			//契約データ関連の結果（二次元リスト）
			@SuppressWarnings("unchecked")
			List<Map<String, SJctrError>> cfrmErrorList
			= (List<Map<String, SJctrError>>)destErrorList.get(0);
			//ACの処理結果
			@SuppressWarnings("unchecked")
			List<SJctrError> applyErrorList = (List<SJctrError>)cfrmErrorList.get(0);
			
			//コントローラからのデータ取得(前画面でcacheにセットされてきたデータを取得)
			List<?> dat =
				(List<?>)getCache(SJctrAccountDataMacro.WIZARD_REMOVEUSERS_SELECT_DATA);
			//契約データからセレクトデータを取得
			SJctrRemoveUsersSelectData removeUsersData = (SJctrRemoveUsersSelectData)dat.get(0);
			List<SJctrUserInfoDetail> userInfoDetailList = removeUsersData.getUserInfoDetailList();
			// Only the first group is used, since checkStartData has already required every
			// selected group name to be the same.
			SJctrUserGrpInfoDetail userGrpInfoDetail = (SJctrUserGrpInfoDetail)removeUsersData.getUserGrpInfoDetailList().get(0);
			
			//エラー結果反映前
			List<SJctrUserInfoDetail> err_userInfoList = new ArrayList<SJctrUserInfoDetail>();
			List<SJctrErrorColumnData> errList = new ArrayList<SJctrErrorColumnData>();

			// The apply result list must be at least as long as the user list. A shorter one
			// throws IndexOutOfBoundsException, which the catch below turns into a plain
			// SJcException.
			for(int i = 0; i < userInfoDetailList.size(); i++ ) {
				//ACの処理結果とリストの関係をインデックスで管理している
				if(applyErrorList.get(i).getError() != 0) {
					SJctrUserInfoDetail userInfoDetail = userInfoDetailList.get(i);
					//エラーとなったユーザのみをテーブルモデルによる表示
					err_userInfoList.add(userInfoDetail);
					SJctrChangeUserGrpTableKey tableKey = new SJctrChangeUserGrpTableKey();
					tableKey.setUserInfoDetail(userInfoDetail);
					tableKey.setUserGrpInfoDetail(userGrpInfoDetail);

					SJctrError err = new SJctrError(applyErrorList.get(i).getFunc(),
							applyErrorList.get(i).getModule(),
							applyErrorList.get(i).getError());

					//エラー情報をエラー一覧に追加
					SJctrErrorColumnData errColumn = new SJctrErrorColumnData(tableKey, err);
					errList.add(errColumn);
				}
			}
			// The select data object now holds only the failed users, and it is stored through the
			// proxy under WIZARD_ADDUSERS_DATA.
			removeUsersData.setUserInfoDetailList(err_userInfoList);

			//前画面でのデータをキャッシュに保持
			List<Object> list = new ArrayList<Object>();
			list.add(removeUsersData);
			getProxy().putCache(SJctrAccountDataMacro.WIZARD_ADDUSERS_DATA, list);

			SJctrRemoveUsersConfirmTableModel table = (SJctrRemoveUsersConfirmTableModel)getDataObjectModel(	COM_TABLE_SEL_USER_66);
			// makeDataModel runs first, so the error model wraps a filled table. The error model
			// then replaces the plain table under the same key.
			table.makeDataModel();
			
			SJctrErrorTableModel errTable =
					new SJctrErrorTableModel();
			addDataObjectModel(COM_TABLE_SEL_USER_66, errTable);
			errTable.initialize(table, errList,
					new SJctrErrorColumnDataComparator());
			
			getLogUty().putlog(strLogSubTitle, "end");
		} catch (Exception e) {
			// Any failure, including a bad cast of destErrorList, is logged with its cause and
			// rethrown as a new SJcException that does not carry that cause.
			getLogUty().putlog(strLogSubTitle, "[Error]getConfirmWithStatus is failed.", e, 40000);
			throw new SJcException();
		}
		
	}
}
