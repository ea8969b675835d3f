/*
 * Builds the rows for the group table on the removal confirmation screen. getBasicDataList reads
 * the same cached selection as the user table model and returns a one-element list holding only
 * the first SJctrUserGrpInfoDetail. The single group-name column renders that element. A cache the
 * controller rejects, or a null or empty group list, throws SJcException with code 107010. The
 * filter and range hooks return an empty list and null.
 */
package lanvivan.sn2.controller.wizard.account.removeusers;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.column.SJctrUserGrpNameColumnFromUserGrpInfoDetail;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountDataMacro;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserGrpInfoDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 *  ユーザ削除確認画面のユーザグループテーブル用model定義クラス
**/
public class SJctrRemoveUsersConfirmUserGrpTableModel extends SJctrTableDataModel{
	/**表示列ユーザグループ名*/
	public static final String COM_COL_USER_GRP_NAME	= "COM_COL_USER_GRP_NAME";

	/**
	 * データコントローラから取得したコンタクトデータを基に、
	 * 先頭のユーザグループ情報のみを含むリストを返します
	 *
	 * @param cls
	 * @return ユーザグループ情報のリスト
	 *
	 * @exception SJcException
	**/
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		String strLogSubTitle = "getBasicDataList";
		//出力開始ログ
		getLogUty().putlog(strLogSubTitle,"start");
		// データコントローラからコンタクトデータを取得
		SJctrRemoveUsersConfirmDC dc = (SJctrRemoveUsersConfirmDC)getDataController();
		// Only index 0 of the cached list is used, and the controller's checkContactData must
		// accept the list first.
		List<?> dat = dc.getCache(SJctrAccountDataMacro.WIZARD_REMOVEUSERS_SELECT_DATA);
		if (!dc.checkContactData(dat)) {
			SJctrError err
				= new SJctrError(2, 22,
												107010);
			SJcException exception = err.createException();
			throw exception;
		}

		SJctrRemoveUsersSelectData removeUsersData = ((SJctrRemoveUsersSelectData)dat.get(0));
		List<SJctrUserGrpInfoDetail> userGrpInfoDetailList = removeUsersData.getUserGrpInfoDetailList();
		// Only the group list is checked here; the user list is not read by this model.
		if(userGrpInfoDetailList==null || userGrpInfoDetailList.isEmpty()){
			getLogUty().putlog(strLogSubTitle
									,"[Logic Error]Contact Data "+"(UserGrp Info Detail List) is Empty",null,40000);
			SJctrError err
				= new SJctrError(2, 22,
												107010);
			SJcException exception = err.createException();
			throw exception;
		}

		// テーブルモデルのデータリストを作成
		//――――――――――――――――――――――――――――――――――――――――――――――――――
		ArrayList<SJctrUserGrpInfoDetail> tableKeyList = new ArrayList<SJctrUserGrpInfoDetail>();
		// The table always has exactly one row, and later groups are not shown. For example,
		// groups [G1, G2] give the single row G1.
		SJctrUserGrpInfoDetail userGrpInfoDetail = userGrpInfoDetailList.get(0);
		tableKeyList.add(userGrpInfoDetail);
		//出力終了ログ
		getLogUty().putlog(strLogSubTitle,"end");
		// データリストを返す
		return tableKeyList;
	}

	/**
	 * テーブルモデルのメインフィルタを作成し返す
	 * @return 空のフィルタのリスト
	**/
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		// 無処理とする
		List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}

	/**
	 * テーブルモデルのメインレンジを作成し返す
	 * @return   null
	**/
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		// 無処理を返す
		SJmoGetRange_IF ret = null;
		return ret;
	}

	/**
	 * 初期カラムリスト作成
	 * カラムリストの順番が表の列順となる。
	**/
	@Override
	protected void initTable() {
		// This is the only column, and it reads the group name from each SJctrUserGrpInfoDetail
		// row.
		addColumn(new SJctrUserGrpNameColumnFromUserGrpInfoDetail(COM_COL_USER_GRP_NAME));
	}

}
