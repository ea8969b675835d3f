/*
 * Checks the users picked for bulk deletion before the final confirmation screen, and after
 * deletion narrows the shown list to the users that failed. checkStartData reads the cached
 * selection under WIZARD_DELETEUSERS_SELECT_DATA and checks its shape with checkContactData. It
 * then fetches fresh details for every user name and either throws an exception carrying an error
 * dialog or re-caches a list rebuilt from the fetched details. getConfirmData hands that cache to
 * the wizard. getConfirmWithStatus later pairs the cached list by index with per-user results,
 * keeps only failures and replaces the table model registered in the constructor under
 * COM_TABLE_SEL_USER_65.
 */
package lanvivan.sn2.controller.wizard.account.deleteusers;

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
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountDataMacro;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountInfoUty;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserInfoDetail;

/**
 * <PRE>
 * クラス名 : SJctrDeleteUsersConfirmDC
 * 機能　　 : ユーザアカウント一括削除最終確認データコントローラ
 * </PRE>
 */
public class SJctrDeleteUsersConfirmDC extends SJctrConfirmDataController {

	/**
	 * <code>DISP_ID</code><br>
	 * 表示する画面の画面IDの定義<br>
	 */
	protected static final int DISP_ID = 17870949;

	/**
	 * ユーザアカウント一括削除選択ユーザ一覧表 テーブルモデルのID.
	 */
	private static final String COM_TABLE_SEL_USER_65 = "COM_TABLE_SEL_USER_65";

	/**
	 * コンストラクタ<br>
	 */
	public SJctrDeleteUsersConfirmDC() {
		// The screen ID goes to the base class first; the table model is then registered so
		// getConfirmWithStatus can read it back and replace it under COM_TABLE_SEL_USER_65.
		super(DISP_ID);

		initDataModel();
	}

	/**
	 * サブウィザードからデータを受け取り、入力データが適切かチェックする<br>
	 * <pre>
	 * 適切でないデータの場合は例外を投げる
	 *
	 * 適切でないデータ内容等
	 *  ・WIZARD_DELETEUSERS_SELECT_DATAのデータ無し
	 *  ・WIZARD_DELETEUSERS_SELECT_DATAのデータがSJctrDeleteUsersSelectDataクラスではない
	 *  ・SJctrDeleteUsersSelectDataのリストデータが空
	 *  ・リストデータ内の情報が存在しない
	 *  ・リストデータ内に内蔵ユーザがいる
	 *  ・リストデータ内に自分のユーザがいる
	 *
	 * 処理フロー
	 *  サブウィザードからWIZARD_DELETEUSERS_SELECT_DATAのデータを取得
	 *  checkContactData()を呼び出す
	 *   Trueの場合、次に進む
	 *   Falseの場合、例外を投げる
	 *
	 *  SJctrDeleteUsersSelectData.getUserInfoDetailList()を取得
	 *  データが空の場合、例外を投げる
	 *  データからユーザIDを取得する
	 *  SJctrAccountInfoUtyからユーザIDに対応するユーザ情報を取得する
	 *   SJcCommunicationErrorExceptionの場合、208003のエラーを投げる
	 *   SJcExceptionの場合、107010のエラーを投げる
	 *  上記を繰り返す
	 *   取得したユーザ情報がnullの場合、107013のエラーを設定する
	 *   内蔵ユーザの場合、106053のエラーを設定する
	 *   自分のユーザIDの場合、106054のエラーを投げる
	 *
	 *  リストデータ内に存在しないユーザもしくは内蔵ユーザがいている場合、-
	 *  エラー設定したユーザ情報と、そのエラー情報を対象にエラー情報表示データクラスを
	 *  生成する。
	 *  SJctrErrorDataControllerを生成し、エラー情報表示データクラスを渡す。
	 *  SJctrRelatedDispDataObjectに「エラー表示データコントローラ」を設定
	 *  エラーが無い場合、点検の済んだユーザ情報を含むSJctrDeleteUsersSelectDataクラスを作成
	 *  キャッシュに点検済みのSJctrDeleteUsersSelectDataリストを格納する
	 * </pre>
	 *
	 * @return true データが適切な場合（不適切な場合は例外を投げる）
	 */
	@Override
	public boolean checkStartData() {
		String strLogSubTitle = "checkStartData";

		getLogUty().putlog(strLogSubTitle, "start");

        boolean result = true;
        SJctrError errInfo = null;
        // The cached list is expected to hold one SJctrDeleteUsersSelectData as its first element;
        // any further elements are ignored.
        List<?> dat = getCache(SJctrAccountDataMacro.WIZARD_DELETEUSERS_SELECT_DATA);

        // checkContactData returns false for a null or empty list, a null first element or a first
        // element of another class, and all three cases end in error 107010.
        if (!checkContactData(dat)) {
        	// パラメータがNullもしくは要素がない場合
	    	SJctrError err = new SJctrError(
	            2,
	            22,
	            107010);
	    	SJcException exception = err.createException();
	      	throw exception;
        }

    	// The cast cannot fail here, because checkContactData has already confirmed the class of
    	// element 0.
    	SJctrDeleteUsersSelectData deleteUsersSelectData = (SJctrDeleteUsersSelectData)dat.get(0);
    	List<SJctrUserInfoDetail> userInfoDetailList = deleteUsersSelectData.getUserInfoDetailList();

    	// 削除対象のユーザ情報リストを検索対象とする
    	if (userInfoDetailList == null
    		|| userInfoDetailList.isEmpty()) {
    		getLogUty().putlog(strLogSubTitle,
    			"[Logic Error]" +
    			"Contact Data (User Info Detail List) is Empty",
    			null,
    			40000);

        	// パラメータがNullもしくは要素がない場合
	    	SJctrError err = new SJctrError(
	            2,
	            22,
	            107010);
	    	SJcException exception = err.createException();
	      	throw exception;
    	}

    	// ユーザIDリスト作成
    	int userNum = userInfoDetailList.size();
    	// userIDs keeps the order of userInfoDetailList, so index i links each name back to its
    	// selected entry, both in the error loop and when the available list is rebuilt below.
    	String[] userIDs = new String[userNum];
    	for (int i = 0; i < userNum; i++){
    		userIDs[i] = userInfoDetailList.get(i).getUserName();
    	}

    	Map<String, SJctrUserInfoDetail> userInfoDetailMap = null;

    	// ユーザ詳細情報取得
        try {
        	// A single batch lookup covers every name and returns a map keyed by user name. A
        	// communication failure becomes error 208003 with function code 201; any other
        	// SJcException becomes 107010.
        	userInfoDetailMap = SJctrAccountInfoUty.getUserInfoDetailList(
        			userIDs,
        			this);
		} catch (SJcCommunicationErrorException e) {
			getLogUty().putlog(strLogSubTitle,
				"[Communication Error]getUserInfoDetailList() is failed" +
				"(" + e.getClass().getSimpleName() + ")",
				null,
				40000);

	    	SJctrError err = new SJctrError(
                201,
                22,
                208003);
        	SJcException exception = err.createException();
          	throw exception;
		} catch (SJcException e) {
			getLogUty().putlog(strLogSubTitle,
				"[Logic Error]getUserInfoDetailList() is failed " +
				"(" + e.getClass().getSimpleName() + ")",
				null,
				40000);

	    	SJctrError err = new SJctrError(
                2,
                22,
                107010);
        	SJcException exception = err.createException();
          	throw exception;
		}

    	// 各ユーザ情報のチェック
    	List<SJctrErrorColumnData> errList =
    		new ArrayList<SJctrErrorColumnData>(userNum);
		// bRet marks that the current user already has an error recorded, so the checks further
		// down the loop skip that user.
		boolean bRet = false;

		for (int i = 0; i < userNum; i++){
			bRet = false;

			String userID = userIDs[i];
			SJctrUserInfoDetail userInfoDetail = userInfoDetailMap.get(userID);

			// ユーザ情報が取得できない場合エラー
			if (userInfoDetail == null) {
				getLogUty().putlog(strLogSubTitle,
					"[Logic Error]userInfo is null(" + userID + ")",
					null,
					40000);

				// Missing and built-in users do not throw at once: result is cleared so that every
				// user is checked and all matching errors are shown together in one dialog after
				// the loop.
				result = false;
				SJctrError error = new SJctrError(
		    		2,
		            22,
		            107013
		        );

				// 初回のエラーをリターン用に保持
	        	if (errInfo == null) {
	        		// errInfo keeps the first error met in the whole list; its code decides which
	        		// exception is thrown and which later errors are listed.
	        		errInfo = error;
	        	}

				// Only errors with the same code as the first one are added to errList. For
				// example, if user 1 is missing (107013) and user 2 is built-in (106053), result
				// becomes false for both, but the dialog lists only user 1.
				if (errInfo.getError() == 107013) {
		        	// エラーとなったSJctrUserInfoDetailクラスを元に
					// エラーデータを設定する
		        	SJctrErrorColumnData errData =
		        		new SJctrErrorColumnData(
		        				userInfoDetailList.get(i), error);
		        	// The selected entry is used for the error row because no fetched detail
		        	// exists for this user.
		        	errList.add(errData);
				}
				// ユーザ情報が無いため以降のチェックは行わない
				bRet = true;
	    	}

			// A type other than INT_USERTYPE_USER counts as built-in. If its error is not listed
			// because its code differs from the first error, bRet stays false and the own-ID check
			// below still runs for this user.
			if (!bRet) {
				// 内蔵ユーザの場合エラー
				if (userInfoDetail.getType() !=
					SJcAccountConst.INT_USERTYPE_USER) {
					getLogUty().putlog(strLogSubTitle,
						"[Error]Select User is Built-in",
						null,
						40000);

					result = false;
					SJctrError error = new SJctrError(
			    		2,
			            22,
			            106053
			        );

					// 初回のエラーをリターン用に保持
		        	if (errInfo == null) {
		        		errInfo = error;
		        	}

					if (errInfo.getError() ==
						106053) {
						// エラーとなったSJctrUserInfoDetailクラスを元に
						// エラーデータを設定する
						SJctrErrorColumnData errData =
							new SJctrErrorColumnData(userInfoDetail, error);
						errList.add(errData);
						// エラーデータを設定した場合、以降のチェックは行わない
						bRet = true;
					}
				}
			}

			if (!bRet) {
				// 自分のID(ログインID)の場合例外を投げる
				SJctrUserController uc = getOwner();
		    	// The logged-in user's name is compared with each selected name that passed the
		    	// earlier checks. A match throws 106054 at once, stopping the loop before any
		    	// collected errors are shown.
		    	String myUserID = uc.getUserSession().getUserName();
		    	// A null name on either side cannot be compared, so it is treated as bad input and
		    	// ends in 107010.
		    	if ((myUserID == null) || (userID == null)) {
			    	getLogUty().putlog(strLogSubTitle,
					    "[Logic Error]userID is Empty",
					    null,
					    40000);
			  		// パラメータがNullもしくは要素がない場合
			    	SJctrError err = new SJctrError(
			            2,
			            22,
			            107010);
			    	SJcException exception = err.createException();
			      	throw exception;
		    	}

				if (myUserID.equals(userID)) {
					getLogUty().putlog(strLogSubTitle,
						"[Error]Select My UserID",
						null,
						40000);

					SJctrError err = new SJctrError(
			    		2,
			            22,
			            106054
			            );
					SJcException exception = err.createException();
			      	throw exception;
				}
			}
		}

		// Reached only after every user passed the own-ID check. The error dialog controller gets
		// the parent window's "COM_TABLE" model and the collected rows, and the dialog is attached
		// to the exception built from the first error.
		if (!result) {
    		// ダイアログを生成してDCのRelatedData を設定
    		// 表示されてるテーブルモデルからEXCEPTIONのほうに設定
    		SJctrDataController parentDC =
    			getWizardWindow().getParentDC();
    		SJctrTableDataModel parentTbl =
    			(SJctrTableDataModel)parentDC.getDataObjectModel("COM_TABLE");

			SJctrRelatedDispDataObject rel =
				createDialog(SJctrErrorDataController.class, null);
			// DCに渡す
			SJctrErrorDataController errDc = (SJctrErrorDataController)
				getOwner().getDataController(rel);
			errDc.setParameter(parentTbl, errList);

			SJcException exp = errInfo.createException();
			exp.setErrDisp(rel);
			throw exp;
		}

		// 正常にそのまま進む場合、実行用のオブジェクトにキャッシュ
		// 使用可能なListを作成(選択リストとuserIDs[]が同じ順番であること)
		List<SJctrUserInfoDetail> availableUserlist =
			new ArrayList<SJctrUserInfoDetail>();
		// The list is rebuilt from fetched details in userIDs order, so it keeps the selection
		// order that getConfirmWithStatus relies on when it matches results by index.
		for (String strUserID : userIDs) {
			availableUserlist.add(userInfoDetailMap.get(strUserID));
		}

		SJctrDeleteUsersSelectData deleteUsersData =
			new SJctrDeleteUsersSelectData();
		deleteUsersData.setUserInfoDetailList(availableUserlist);

		List<Object> list = new ArrayList<Object>();
		list.add(deleteUsersData);

		// The selection is overwritten with the checked details, so the table model, the
		// sub-wizard and getConfirmWithStatus all read the fetched data from here on.
		putCache(SJctrAccountDataMacro.WIZARD_DELETEUSERS_SELECT_DATA, list);

		getLogUty().putlog(strLogSubTitle, "end");

		return true;
	}

	/**
	 * テーブルモデルを初期化する
	 */
	private void initDataModel() {
		addDataObjectModel(
			COM_TABLE_SEL_USER_65,
			new SJctrDeleteUsersConfirmTableModel());
	}

	/**
	 * 確認データキーのリストを返す
	 *
	 * @return map Key：Value形式
	 *             key : データの種類、Value : 確認データList
     *
     */
	@Override
	public Map<String,List<?>> getConfirmData(){
		// The cached list is stored under its class key, and mapkeyClassToString converts the
		// class keys to the string-keyed map that the method returns.
		Map<Class<?>, List<?>> map = new HashMap<Class<?>, List<?>>();
		// 確認データのリスト
   		    List<?> confirmDataList = getCache(SJctrAccountDataMacro.WIZARD_DELETEUSERS_SELECT_DATA);
            // データを取得
			map.put(SJctrAccountDataMacro.WIZARD_DELETEUSERS_SELECT_DATA, confirmDataList);
			//Map＜Classがキーの型＞をMap＜Stringがキーの型＞に変更
			Map<String, List<?>> result = mapkeyClassToString(map);
			return result;
	}

	/**
	 * 確認データが適切かチェックする
	 * @param List<?> ユーザアカウント一括削除サブウィザードから
	 *   渡されるコンタクトデータ
	 * @return boolean true データが適切な場合
	 *                 false データが不適切な場合
	 */
	public boolean checkContactData(List<?> dat) {
		// Only the first element of the list is inspected. checkStartData and the table model's
		// getBasicDataList both rely on this check before they cast element 0.
		String strLogSubTitle = "checkContactData";

		getLogUty().putlog(strLogSubTitle, "start");

		if ((dat == null) || (dat.isEmpty())){
			getLogUty().putlog(strLogSubTitle,
				"[Logic Error]" +
				"Contact Data List is Empty",
				null,
				40000);

			return false;
		}

		Object obj = dat.get(0);
		if (obj == null) {
			getLogUty().putlog(strLogSubTitle,
				"[Logic Error]" +
				"Contact Data (" +
				SJctrAccountDataMacro.WIZARD_DELETEUSERS_SELECT_DATA.getSimpleName() +
				") is Empty",
				null,
				40000);

			return false;
		}

		if (!(obj instanceof SJctrDeleteUsersSelectData)) {
			getLogUty().putlog(strLogSubTitle,
				"[Logic Error]" +
				"Contact Data is illegal Class",
				null,
				40000);

			return false;
		}

		getLogUty().putlog(strLogSubTitle, "end");

		return true;
	}

   /**
     * テーブルモデルのステータス設定メソッド<br>
     * 正常・異常終了を問わず、
     * 各テーブルモデルにgetBasicDataList()の
     * データを登録する。<br>
     * ＜設定するステータス一覧＞<br>
     * アカウントデータ変換結果（テーブルIDと共通のステータスIDは定義されている）
     * @param destErrorList 適用結果のリスト
     */
    @Override
    public void getConfirmWithStatus(List<Object> destErrorList) throws SJcException {
    	// destErrorList's first element is a list whose first element holds one SJctrError per
    	// user, and entry i belongs to cached user i. A code of 0 means success. For example,
    	// results [0, 107010, 0] keep only the second user, with one error row.
    	String strLogSubTitle = "getConfirmWithStatus";

    	try {
			getLogUty().putlog(strLogSubTitle, "start");

			@SuppressWarnings({ "unchecked" })
			List<Map<String, SJctrError>> cfrmErrorList =
				(List<Map<String, SJctrError>>) destErrorList.get(0);
			@SuppressWarnings({ "unchecked", "rawtypes" })
			List<SJctrError> applyErrorList =
				(List) cfrmErrorList.get(0);

			List<?> dat =
	    		getCache(SJctrAccountDataMacro.WIZARD_DELETEUSERS_SELECT_DATA);

	    	SJctrDeleteUsersSelectData delUsersData =
	    		(SJctrDeleteUsersSelectData) dat.get(0);
	    	List <SJctrUserInfoDetail> userInfoDetailList =
	    		delUsersData.getUserInfoDetailList();

	    	List<SJctrUserInfoDetail> err_userInfoList =
	    		new ArrayList<SJctrUserInfoDetail>();
	    	List<SJctrErrorColumnData> errList =
	    		new ArrayList<SJctrErrorColumnData>();

			// エラーのみ抽出する
			for (int i = 0; i < userInfoDetailList.size(); i++) {
				if (applyErrorList.get(i).getError() != 0) {
					// エラー情報追加
					SJctrUserInfoDetail userInfoDetail =
						userInfoDetailList.get(i);
					err_userInfoList.add(userInfoDetail);

					// エラーとなったSJctrUserInfoDetailクラスを元に
					// エラーデータを設定する
					SJctrError err = new SJctrError(
							applyErrorList.get(i).getFunc(),
							applyErrorList.get(i).getModule(),
							applyErrorList.get(i).getError());
					SJctrErrorColumnData errColumn =
						new SJctrErrorColumnData(userInfoDetail, err);
					errList.add(errColumn);
				}
			}

			// The cached SJctrDeleteUsersSelectData is changed in place to hold only the failed
			// users.
			delUsersData.setUserInfoDetailList(err_userInfoList);

    		List<Object> list = new ArrayList<Object>();
    		list.add(delUsersData);
    		getProxy().putCache(SJctrAccountDataMacro.WIZARD_DELETEUSERS_SELECT_DATA, list);

    		// 旧モデル
    		SJctrDeleteUsersConfirmTableModel table;
    		table = (SJctrDeleteUsersConfirmTableModel)
			getDataObjectModel(COM_TABLE_SEL_USER_65);
    		// makeDataModel is called after the cache has been narrowed, so the old model is
    		// rebuilt from the failed-only list before it is wrapped.
    		table.makeDataModel();

    		// 新しいエラーモデルの作成
    		SJctrErrorTableModel errTable =
    			new SJctrErrorTableModel();
    		// The error model replaces the old model under the same ID; initialize wraps the old
    		// table together with the error rows and their comparator.
    		addDataObjectModel(COM_TABLE_SEL_USER_65, errTable);

    		errTable.initialize(
    				table,
    				errList,
    				new SJctrErrorColumnDataComparator());

    		getLogUty().putlog(strLogSubTitle, "end");
    	} catch (Exception e) {
    		getLogUty().putlog(strLogSubTitle,
    			"[Logic Error]getConfirmWithStatus is failed",
    			e,
    			40000);
    		// Any exception here, including a cast or index error from result lists of an
    		// unexpected shape, is logged and rethrown as a plain SJcException.
    		throw new SJcException();
    	}
    }
}
