/*
 * Confirmation-screen table of the users chosen for deletion, with columns for user ID, account,
 * authentication server and user group count. Rows come from the owning controller's cache rather
 * than from a model query, so the filter is empty and the range is null. Reading the rows repeats
 * the shape checks of checkStartData and throws 107010 when they fail.
 */
package lanvivan.sn2.controller.wizard.account.deleteusers;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.column.SJctrAccountColumnFromUserInfoDetail;
import lanvivan.sn2.controller.com.column.SJctrAuthServColumnFromUserInfoDetail;
import lanvivan.sn2.controller.com.column.SJctrUserIDColumnFromUserInfoDetail;
import lanvivan.sn2.controller.com.column.account.SJctrUserGrpNumColumnFromUserInfoDetail;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountDataMacro;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserInfoDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * <PRE>
 * クラス名 : SJctrDeleteUsersConfirmTableModel
 * 機能　　 : ユーザアカウント一括削除最終確認テーブルモデル
 * </PRE>
 */
public class SJctrDeleteUsersConfirmTableModel
	extends SJctrTableDataModel {

	/**
	 * ユーザID
	 */
	public static final String COM_COL_USER_ID = "COM_COL_USER_ID";

	/**
	 * アカウント名
	 */
	public static final String COM_COL_ACC = "COM_COL_ACC";

	/**
	 * 認証サーバ
	 */
	public static final String COM_COL_AUTH = "COM_COL_AUTH";

	/**
	 * ユーザタイプ（列としては未使用）
	 */
	public static final String COM_COL_USER_TYPE = "COM_COL_USER_TYPE";

	/**
	 * ユーザグループ数
	 */
	public static final String COM_COL_USER_GRP_NUM = "COM_COL_USER_GRP_NUM";

	/**
	 * ユーザリストデータを取得する。
	 * @param Class<?> 設定するデータのクラス
	 * @return List<?> 削除対象のユーザ情報リスト
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		String strLogSubTitle = "getBasicDataList";

		getLogUty().putlog(strLogSubTitle, "start");

		// The cast assumes this model is owned by SJctrDeleteUsersConfirmDC, which registers it in
		// initDataModel.
		SJctrDeleteUsersConfirmDC dc =
			(SJctrDeleteUsersConfirmDC)getDataController();

		List<?> dat =
			dc.getCache(SJctrAccountDataMacro.WIZARD_DELETEUSERS_SELECT_DATA);

		// Unlike checkStartData, no user details are fetched here; the rows are whatever the cache
		// holds at the time of the call.
		if (!dc.checkContactData(dat)) {
	        // パラメータがNullもしくは要素がない場合
	    	SJctrError err = new SJctrError(
	            2,
	            22,
	            107010);
	    	SJcException exception = err.createException();
	      	throw exception;
		}

    	SJctrDeleteUsersSelectData deleteUsersSelectData = (SJctrDeleteUsersSelectData)dat.get(0);
    	List<SJctrUserInfoDetail> userInfoDetailList = deleteUsersSelectData.getUserInfoDetailList();

    	// 削除対象のユーザ情報リストを開始データとする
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

		getLogUty().putlog(strLogSubTitle, "end");

		// The list returned is the one held in the cache, so once getConfirmWithStatus narrows the
		// cache, the rebuilt rows show only the failed users.
		return userInfoDetailList;
	}

	/**
	 * 検索フィルタリスト作成.<br>
	 * テーブルモデルがリストを取得するのに必要な
	 * 検索フィルタを作成.　<br>
	 *
	 * @return 空のリスト
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(
			Class<? extends SJmoGetKind_IF> kindClass) {
		// No search terms are needed, because the rows come from the cache and not from a model
		// query.
		List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();

		return retList;
	}

	/**
	 * 取得範囲作成.<br>
	 * テーブルモデルがリストを取得するのに必要な
	 * 取得範囲を作成.<br>
	 *
	 * @return 常にnull
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(
			Class<? extends SJmoGetKind_IF> kindClass) {
		// There is no range for the same reason; the whole cached list is used.
		SJmoGetRange_IF ret = null;

		return ret;
	}

	/**
	 * 表の初期設定を行う
	 */
	@Override
	protected void initTable() {
		// ユーザID列
		addColumn(new SJctrUserIDColumnFromUserInfoDetail(COM_COL_USER_ID));
		// アカウント列
		addColumn(new SJctrAccountColumnFromUserInfoDetail(COM_COL_ACC));
		// 認証サーバ列
		addColumn(new SJctrAuthServColumnFromUserInfoDetail(COM_COL_AUTH));
		// ユーザグループ数列
		addColumn(new SJctrUserGrpNumColumnFromUserInfoDetail(COM_COL_USER_GRP_NUM));
	}
}
