/*
 * Serves the confirm screen of the add-users step in group creation. It checks and exposes the
 * cached add-users data, and after the apply step it narrows that data to the users that failed.
 * The no-argument constructor registers the users table model under COM_TABLE_USERS.
 * checkStartData and getConfirmData read the WIZARD_ADDUSERS_DATA cache entry, while
 * getConfirmWithStatus rewrites that entry and swaps the registered table for an error table.
 * checkContactData is public so the table model can run the same checks on the same cache entry.
 */
package lanvivan.sn2.controller.wizard.account.createusergroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.account.addusers.SJctrAddUsersData;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountDataMacro;
import lanvivan.sn2.controller.wizard.account.com.SJctrChangeUserGrpTableKey;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserInfoDetail;

/**
 * SJctrCreateUserGrpExConfirmDC.java
 * 概要：グループ新規作成追加：確認画面DCクラス
 * 使用箇所：グループ新規作成 
 */
public class SJctrCreateUserGrpExConfirmDC extends SJctrConfirmDataController {

	/**表示ID */
	private static final int DISP_ID = 16814607;
	/** ユーザ一覧テーブル */
	private static final String COM_TABLE_USERS = "COM_TABLE_USER";
	
	/**
	 * 機能　　：コンストラクタ
	 */
	public SJctrCreateUserGrpExConfirmDC(){
		super(DISP_ID);
		initDataModel();
	}
	
	/**
	 * 機能　　：コンストラクタ
	 * @param disp_id
	 *            画面ID
	 */
	public SJctrCreateUserGrpExConfirmDC(int disp_id){
		// Unlike the no-argument constructor, this one does not call initDataModel, so no table
		// model is registered under COM_TABLE_USERS.
		super(disp_id);
	}

	/**
	 * 機能　　：データモデル初期化
	 */
	private void initDataModel() {
		// テーブル取得
		this.addDataObjectModel(COM_TABLE_USERS,
				new SJctrCreateUserGrpExConfirmUsersTableModel());
		
	}

	/**
	 * 機能　　：開始データチェック
	 */
	@Override
	public boolean checkStartData() {
		/* 定数定義 */
		String strLogSubTitle = "checkStartData";

		/* 事前処理 */
		getLogUty().putlog(strLogSubTitle, "start");

		// 変数定義
		List<SJctrUserInfoDetail> userInfoDetailList = null;//ユーザー情報リスト

		// Fails unless the cache holds a non-empty list whose first element is exactly an
		// SJctrAddUsersData; on failure an exception is thrown rather than false returned.
		List<?> dat = getCache(SJctrAccountDataMacro.WIZARD_ADDUSERS_DATA);
		if (!checkContactData(dat, SJctrAccountDataMacro.WIZARD_ADDUSERS_DATA)) {
			// エラーオブジェクト生成
			SJctrError err = new SJctrError(2, 22, 107010);

			// SJcException Throw
			SJcException exception = err.createException();
			throw exception;
		}

		// The cast holds because checkContactData has just required this exact class.
		SJctrAddUsersData data = (SJctrAddUsersData) dat.get(0);
		
		userInfoDetailList = data.getUserInfoDetailList();
		// An empty user list is rejected too, so the screen is never started with zero users.
		if ((userInfoDetailList == null)
				|| (userInfoDetailList.isEmpty())) {
			/* 事後処理 */
			getLogUty().putlog(strLogSubTitle,
					"[Logic Error]Contact Data (User Info Detail List) is Empty",
					null, 40000);

			// エラーオブジェクト生成
			SJctrError err = new SJctrError(2, 22, 107010);

			// SJcException Throw
			SJcException exception = err.createException();
			throw exception;

		}

		/* 事後処理 */
		getLogUty().putlog(strLogSubTitle, "end");

		// Reached only when both checks pass; every failure above throws, so this method never
		// returns false.
		return true;
	}
	
	/**
	 * 機能　　：確認データを取得
	 * @return String,List
	 */
	@Override
	public Map<String,List<?>> getConfirmData(){
		Map<Class<?>,List<?>> map = new HashMap<Class<?>,List<?>>();
		List<?> confirmDataList = getCache(SJctrAccountDataMacro.WIZARD_ADDUSERS_DATA);
		map.put(SJctrAccountDataMacro.WIZARD_ADDUSERS_DATA,confirmDataList);
		// Entries are keyed by class here and turned into string keys by the base-class helper,
		// the form this override must return.
		Map<String,List<?>> result = SJctrConfirmDataController.mapkeyClassToString(map);
		return result;
	}
	
	/**
	 * 機能　　：画面内データチェック
	 * @param dat
	 *            画面内データ
	 * @param cls
	 *            想定クラス
	 * @return true チェックOK false チェックNG
	 */
	public boolean checkContactData(List<?> dat, Class<?> cls) {
		/* 定数定義 */
		String strLogSubTitle = "checkContactData";

		/* 事前処理 */
		getLogUty().putlog(strLogSubTitle, "start");

		/* Contact DataList 存在チェック */
		if ((dat == null) || (dat.isEmpty())) {
			/* 事後処理 */
			getLogUty().putlog(strLogSubTitle,
					"[Logic Error]Contact Data List is Empty", null,
					40000);

			/* 画面内データエラー */
			return false;
		}

		/* Contact Data 存在チェック */
		Object obj = dat.get(0);
		// Only the first element is examined; any further elements of the list are not inspected.
		if (obj == null) {
			/* 事後処理 */
			getLogUty().putlog(strLogSubTitle,
					"[Logic Error]Contact Data ("	+ cls.getSimpleName() + ") is Empty",
					null, 40000);

			/* 画面内データエラー */
			return false;
		}

		/* Contact Data クラスチェック */
		if (!obj.getClass().equals(cls)) {
			/* 事後処理 */
			getLogUty().putlog(strLogSubTitle,
					"[Logic Error]Contact Data is illegal Class", null,
					40000);

			/* 画面内データエラー */
			return false;
		}

		/* 事後処理 */
		getLogUty().putlog(strLogSubTitle, "end");
		// Reaching here means the first element's runtime class equals cls exactly; an instance of
		// a subclass fails the equals test above.
		return true;
	}
	
	/**
	 * Filters the cached users down to those the apply step reported as failed, then shows them
	 * alongside their errors.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void getConfirmWithStatus(List<Object> destErrorList)
			throws SJcException {

		/*------------------------------------------------------------
		 * メソッドの定義
		 ------------------------------------------------------------*/

		/* 定数定義 */
		// 事前処理・事後処理ログ用サブタイトル
		String strLogSubTitle = "getConfirmWithStatus";

		// 変数定義
		List<Map<String, SJctrError>> cfrmErrorList = null; // エラーリスト
		List<SJctrError> applyErrorList = null; // エラーリスト

		try {
			/* 事前処理 */
			getLogUty().putlog(strLogSubTitle, "start");

			/*------------------------------------------------------------
			 * ステータスの設定
			 ------------------------------------------------------------*/
			// 元のエラー情報を取得
			cfrmErrorList = (List<Map<String, SJctrError>>) destErrorList
					.get(0);
			// The first element of destErrorList is read as the per-user apply results, and its
			// entries line up with the cached user list by index. It must be at least as long as
			// that list, or get(i) throws and the catch below reports failure.
			applyErrorList = (List<SJctrError>) cfrmErrorList.get(0);

			//キャッシュ取得
			List<?> dat = getCache(SJctrAccountDataMacro.WIZARD_ADDUSERS_DATA);
			SJctrAddUsersData addUsersData = (SJctrAddUsersData)dat.get(0);
			
			//ユーザー一覧
			List<SJctrUserInfoDetail> userInfoDetailList = addUsersData.getUserInfoDetailList();
					
			//見直し後ユーザー一覧
			List<SJctrUserInfoDetail> err_userInfoList = new ArrayList<SJctrUserInfoDetail>();

			//表にセットするエラーリストを作成
			List<SJctrErrorColumnData> errList = new ArrayList<SJctrErrorColumnData>();
			
			// Worked case: users [A, B, C] with error codes [0, 5, 0] keep only B in
			// err_userInfoList, and add one error row pairing B's table key with a new error built
			// from B's func, module and error values.
			for(int i = 0; i < userInfoDetailList.size(); i++) {
				// A zero error code counts as success; any other value keeps the user.
				if(applyErrorList.get(i).getError()!=0){
					//エラーになったユーザーのみ残す
					SJctrUserInfoDetail userInfoDetail = userInfoDetailList.get(i);
					err_userInfoList.add(userInfoDetail);	//更新後ユーザーリストに追加

					//エラーIDテーブルにもセットする
					SJctrChangeUserGrpTableKey tableKey = new SJctrChangeUserGrpTableKey();
					tableKey.setUserInfoDetail(userInfoDetail);
					//エラー情報を作成
					SJctrError err = new SJctrError(applyErrorList
						.get(i).getFunc(),	applyErrorList.get(i).getModule(),applyErrorList.get(i).getError());
					SJctrErrorColumnData errColumn = new SJctrErrorColumnData(
						tableKey, err);
					errList.add(errColumn);

				}
			}
			
			//エラーユーザーでcacheを更新する
			addUsersData.setUserInfoDetailList(err_userInfoList);
			// The cached add-users object is rewritten with only the failed users and stored again
			// as a one-element list; if none failed, its user list becomes empty. The table
			// model's getBasicDataList reads this same cache entry.
			List<Object> list = new ArrayList<Object>();
			list.add(addUsersData);
			// After this cache write, the users table model is rebuilt, then wrapped by an
			// SJctrErrorTableModel together with the error rows and a comparator. The wrapper
			// replaces the users table model under COM_TABLE_USERS.
			this.getProxy().putCache(
					SJctrAccountDataMacro.WIZARD_ADDUSERS_DATA,
					list);
			
			// テーブルデータモデル取得(チェック済の表のtableModelを取得する)
			SJctrCreateUserGrpExConfirmUsersTableModel table = (SJctrCreateUserGrpExConfirmUsersTableModel) this
					.getDataObjectModel(COM_TABLE_USERS);
			// 表のTableModelを作成
			table.makeDataModel();
			
			//表示用のTableModel作成
			SJctrErrorTableModel errTable = new SJctrErrorTableModel();
			//TableModelを差し替え
			this.addDataObjectModel(COM_TABLE_USERS, errTable);

			// 表のTableModelにエラーを設定
			errTable.initialize(table, errList,
					new SJctrErrorColumnDataComparator());

			/* 事後処理 */
			getLogUty().putlog(strLogSubTitle, "end");

		} catch (Exception e) {
			/* 事後処理 */
			getLogUty().putlog(strLogSubTitle,
					"[Logic Error]getConfirmWithStatus is failed", e,
					40000);
			// Any failure in the block, including an out-of-range index or a failed cast, is
			// logged with its cause and replaced by a new SJcException without error details.
			throw new SJcException();
		}
	}

}
