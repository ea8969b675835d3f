/*
 * Supplies the rows and columns for a table of users that can be added in the add-users wizard.
 * Rows come only from user info details already cached in the data controller; createModelFilter
 * and createModelRange give no filter conditions and no range. initTable adds four columns, each
 * built from a user info detail and named by one of the key constants. Empty caches, null entries
 * or entries of another type are logged and thrown as an SJcException.
 */
package lanvivan.sn2.controller.wizard.account.addusers;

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
 * @class SJctrAddUsersAvailableUsersTableModel
 *
 *        AddUsersウィザードにおけるユーザーの表示用
 *
 */
public class SJctrAddUsersAvailableUsersTableModel extends SJctrTableDataModel {

	/**
	 * Column keys passed to the column objects in initTable.
	 */
	public static final String COM_COL_USER_ID = "COM_COL_USER_ID";
	public static final String COM_COL_ACC = "COM_COL_ACC";
	public static final String COM_COL_AUTH = "COM_COL_AUTH";
	public static final String COM_COL_USER_TYPE = "COM_COL_USER_TYPE";
	public static final String COM_COL_USER_GRP_NUM = "COM_COL_USER_GRP_NUM";

	/**
	 * @brief テーブルモデル初期化インタフェース
	 * @override
	 * @return MustUse@basicDataList
	 :List<?> ビューの描画に必要となる、最低限のデータリスト<br>
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls) {

		String strLogSubTitle = "getBasicDataList";
		getLogUty().putlog(strLogSubTitle, "start");

		// (1)ユーザー一覧の取得
		// (2)リストのリストを作成
		List<SJctrUserInfoDetail> retList = new ArrayList<SJctrUserInfoDetail>();

		// (1-1)DCの取得
		SJctrAddUsersDC dc = (SJctrAddUsersDC)getDataController();
		// Reads the cached list from the data controller instead of querying the server.
		List<?> dat = dc.getCache(SJctrAccountDataMacro.CLASS_USER_INFO_DETAIL);
		// An empty cache is treated as an error, so the table never starts with zero rows.
		if (null == dat || true == dat.isEmpty()) {
			getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data List is Empty", null, 40000);
			SJctrError err = new SJctrError(2, 22, 107010);
			SJcException exception = err.createException();
			throw exception;
		}
		// (1)キャッシュ内のユーザー情報を順に確認
		for (Object obj : dat) {
			// (2)ユーザー情報個別部分の取得
			if (null == obj) {
				getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data is Empty.", null, 40000);
				SJctrError err = new SJctrError(2, 22, 107010);
				SJcException exception = err.createException();
				throw exception;
			}
			if (!(obj instanceof SJctrUserInfoDetail)) {
				getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data is illegal Class.", null, 40000);
				SJctrError err = new SJctrError(2, 22, 107010);
				SJcException exception = err.createException();
				throw exception;
			}

			// Rows keep the cache order. A null or wrongly typed element aborts the whole list
			// rather than being skipped.
			SJctrUserInfoDetail userInfoDetail = (SJctrUserInfoDetail) obj;

			// (4)リストのリストにセット
			retList.add(userInfoDetail);
		}
		// (5)リスト生成
		getLogUty().putlog(strLogSubTitle, "end");
		return retList;

	}

	/**
	 * @brief 接続先サーバに対して取得したい情報のフィルタ条件
	 * @override
	 * @param MustUse@kindClass
	 : Class(SJmoGetKind_IF) モデルコネクタを経由して実施する取得情報を指定
	 * @return MustUse@filterList
	 : List(SJmoSearchTerm_IF) 検索条件
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		// 空リストにて取得条件指定なし
		List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}

	/**
	 * @brief 接続先サーバに対して取得したい情報範囲を指定
	 * @override
	 * @param MustUse@kindClass
	 : Class(SJmoGetKind_IF) モデルコネクタを経由して実施する取得情報を指定
	 * @return MustUse@modelRange
	 : SJmoGetRange_IF 取得範囲
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		// Returns null for the range, whatever the kind class.
		SJmoGetRange_IF ret = null;

		return ret;
	}

	@Override
	protected void initTable(){
		// Columns appear in the order they are added here: user ID, account, auth server, group
		// count.
		addColumn(new SJctrUserIDColumnFromUserInfoDetail(COM_COL_USER_ID));
		addColumn(new SJctrAccountColumnFromUserInfoDetail(COM_COL_ACC));
		addColumn(new SJctrAuthServColumnFromUserInfoDetail(COM_COL_AUTH));
		addColumn(new SJctrUserGrpNumColumnFromUserInfoDetail(COM_COL_USER_GRP_NUM));
	}

}
