/*
 * Builds the rows for the user table on the removal confirmation screen. getBasicDataList reads
 * the selection cached under WIZARD_REMOVEUSERS_SELECT_DATA from the confirm data controller and
 * checks it. It returns one SJctrChangeUserGrpTableKey per selected user, each paired with the
 * first user group of the selection. initTable registers four column objects that read those keys,
 * and the order they are added in is the column order. The filter and range hooks return an empty
 * list and null. Every failed check logs and throws SJcException through putDetailLogthrowExcep.
 */
package lanvivan.sn2.controller.wizard.account.removeusers;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.column.SJctrAccountColumnFromChangeUserGrpTableKey;
import lanvivan.sn2.controller.com.column.SJctrAuthServColumnFromChangeUserGrpTableKey;
import lanvivan.sn2.controller.com.column.SJctrUserIDColumnFromChangeUserGrpTableKey;
import lanvivan.sn2.controller.com.column.account.SJctrUserGrpNumColumnFromChangeUserGrpTableKey;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountDataMacro;
import lanvivan.sn2.controller.wizard.account.com.SJctrChangeUserGrpTableKey;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserGrpInfoDetail;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserInfoDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 *  ユーザ削除確認画面のユーザ一覧テーブル用model定義クラス
**/
public class SJctrRemoveUsersConfirmTableModel extends SJctrTableDataModel{
	/**表示列ユーザID*/
	public static final String COM_COL_USER_ID		= "COM_COL_USER_ID";
	/**表示列アカウント*/
	public static final String COM_COL_ACC			= "COM_COL_ACC";
	/**表示列認証情報*/
	public static final String COM_COL_AUTH			= "COM_COL_AUTH";
	/**表示列ユーザ種別*/
	public static final String COM_COL_USER_TYPE	= "COM_COL_USER_TYPE";
	/**表示列ユーザグループ数*/
	public static final String COM_COL_USER_GRP_NUM	= "COM_COL_USER_GRP_NUM";

	/**
	 * データコントローラから取得したコンタクトデータを基に、
	 * ユーザごとのテーブルキーのリストを作成して返します
	 * （グループ情報は先頭のユーザグループを使用）
	 *
	 * @param cls
	 * @return テーブルキーのリスト
	 *
	 * @exception SJcException
	**/
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// Names this method in the start, end and error log lines.
		String strLogSubTitle = "getBasicDataList";
		//出力開始ログ
		getLogUty().putlog(strLogSubTitle,"start");
		// データコントローラからコンタクトデータを取得
		SJctrRemoveUsersConfirmDC dc = (SJctrRemoveUsersConfirmDC)getDataController();
		// putDetailLogthrowExcep always throws, so a null controller never reaches the getCache
		// call below.
		if(dc==null){
			String strLog = "[Logic Error]confirm data controller is null";
			putDetailLogthrowExcep(strLogSubTitle,strLog,107010);
		}

		// Only the element at index 0 of the cached list is read. The controller's
		// checkContactData decides whether the list is usable, and a rejection throws SJcException
		// with code 107010 without writing a log line.
		List<?> dat = dc.getCache(SJctrAccountDataMacro.WIZARD_REMOVEUSERS_SELECT_DATA);
		if (!dc.checkContactData(dat)) {
			SJctrError err
				= new SJctrError(2, 22,
												107010);
			SJcException exception = err.createException();
			throw exception;
		}

		// The cast throws ClassCastException if the first cached element is of another type.
		SJctrRemoveUsersSelectData removeUsersData = ((SJctrRemoveUsersSelectData)dat.get(0));
		List<SJctrUserInfoDetail> userInfoDetailList = removeUsersData.getUserInfoDetailList();
		List<SJctrUserGrpInfoDetail> userGrpInfoDetailList = removeUsersData.getUserGrpInfoDetailList();
		// Both lists must be non-null and non-empty before the get(0) call and the loop below run.
		checkUserUserGrpInfoDetail(userInfoDetailList
												,userGrpInfoDetailList
												,strLogSubTitle);

		// テーブルモデルのデータリストを作成
		//――――――――――――――――――――――――――――――――――――――――――――――――――
		ArrayList<SJctrChangeUserGrpTableKey> tableKeyList = new ArrayList<SJctrChangeUserGrpTableKey>();
		// Groups after index 0 are ignored. Example: users A and B with groups [G1, G2] give two
		// keys, (A, G1) and (B, G1), and both hold the same G1 object.
		SJctrUserGrpInfoDetail userGrpInfoDetail = userGrpInfoDetailList.get(0);
		if(userGrpInfoDetail==null){
			String strLog = "[Logic Error]first user group's information is null";
			putDetailLogthrowExcep(strLogSubTitle,strLog,107011);
		}
		// One key is made per user in list order, so the table rows follow the selection order;
		// null entries in the user list are not checked here.
		for (SJctrUserInfoDetail userInfoDetail : userInfoDetailList) {
			SJctrChangeUserGrpTableKey tableKey
				= new SJctrChangeUserGrpTableKey();
			//ユーザ情報設定
			tableKey.setUserInfoDetail(userInfoDetail);
			//ユーザグループ情報設定
			tableKey.setUserGrpInfoDetail(userGrpInfoDetail);

			//リスト追加
			tableKeyList.add(tableKey);
		}
		//出力終了ログ
		getLogUty().putlog(strLogSubTitle,"end");
		// データリストを返す
		return tableKeyList;
	}

	/**
	 * ユーザとユーザグループのチェック
	 *
	 * @param u
	 * @param ug
	 * @param strLogST
	 * @exception SJcException
	**/
	private void checkUserUserGrpInfoDetail(List<SJctrUserInfoDetail> u
														,List<SJctrUserGrpInfoDetail> ug
														,String strLogST){
		// The null and empty cases are checked separately. For null, the message uses the simple
		// name of a new ArrayList, so it always reads "ArrayList". Each case throws with code
		// 107010, so at most one message is logged.
		if(u==null){
			List<SJctrUserInfoDetail> uidl = new ArrayList<SJctrUserInfoDetail>();
			String strLog = null;
			strLog = "[Logic Error]Contact Data ("+uidl.getClass().getSimpleName()+") is Empty";
			putDetailLogthrowExcep(strLogST,strLog,107010);
		}else if(u.isEmpty()){
			String strLog = null;
			strLog = "[Logic Error]Contact Data ("+u.getClass().getSimpleName()+") is Empty";
			putDetailLogthrowExcep(strLogST,strLog,107010);
		}
		if(ug==null){
			List<SJctrUserGrpInfoDetail> ugidl = new ArrayList<SJctrUserGrpInfoDetail>();
			String strLog = null;
			strLog = "[Logic Error]Contact Data ("+ugidl.getClass().getSimpleName()+") is Empty";
			putDetailLogthrowExcep(strLogST,strLog,107010);
		}else if(ug.isEmpty()){
			String strLog = null;
			strLog = "[Logic Error]Contact Data ("+ug.getClass().getSimpleName()+") is Empty";
			putDetailLogthrowExcep(strLogST,strLog,107010);
		}
	}	

	/**
	 * ログ出力とエラー情報の生成、例外送出
	 *
	 * @param subtitle
	 * @param log
	 * @param errorCode
	 * @exception SJcException
	**/
	private void putDetailLogthrowExcep(String subtitle,String log,int errorCode){
		// Passes the message, no throwable and 40000 to putlog, then builds the error with the
		// given code; this method never returns normally.
		getLogUty().putlog(subtitle, log,null,40000);
		SJctrError err
			= new SJctrError(2, 22,
											errorCode);
		SJcException exception = err.createException();
		throw exception;
	}

	/**
	 * テーブルモデルのメインフィルタを作成し返す
	 * @return 空のフィルタのリスト
	**/
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		// 無処理とする
		List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		// An empty list means no search terms are applied to this model.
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
		// The order of these calls is the table's column order; no column is added for
		// COM_COL_USER_TYPE.
		addColumn(new SJctrUserIDColumnFromChangeUserGrpTableKey(COM_COL_USER_ID));
		addColumn(new SJctrAccountColumnFromChangeUserGrpTableKey(COM_COL_ACC));
		addColumn(new SJctrAuthServColumnFromChangeUserGrpTableKey(COM_COL_AUTH));
		addColumn(new SJctrUserGrpNumColumnFromChangeUserGrpTableKey(COM_COL_USER_GRP_NUM));
	}
}
