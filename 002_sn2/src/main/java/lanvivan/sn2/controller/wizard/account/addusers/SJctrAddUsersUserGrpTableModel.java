/*
 * Table model for the confirm step that shows the chosen user group. getBasicDataList reads the
 * cached SJctrAddUsersData through the confirm data controller and returns a one-element list
 * holding the first group of its group list as the table key. initTable defines a single
 * group-name column, and the filter and range hooks return an empty list and null.
 */
package lanvivan.sn2.controller.wizard.account.addusers;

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
 * <p>
 * ユーザ追加ウィザード(選択したユーザグループの確認)で用いるテーブルモデルクラス
 *
 */
public class SJctrAddUsersUserGrpTableModel extends SJctrTableDataModel {
	/** 定数定義 */
	public static final String COM_COL_USER_GRP_NAME = "COM_COL_USER_GRP_NAME";

	/**
	 * [クラス定義]
	 *         CP(Connector Proxyクラス)に渡す基本データを生成
	 * [処理説明]
	 *         Contactデータのユーザグループリストの先頭要素をテーブルキーとして返す。
	 * @see	lanvivan.sn2.controller.com.model.SJctrTableDataModel
	 */
	@SuppressWarnings("unchecked")
	public List<?> getBasicDataList(Class<?> cls) {

		//Logutyの取得
		String strLogSubTitle = "getBasicDataList";
		getLogUty().putlog(strLogSubTitle, "start");
		
		//ContactDataの取得
		SJctrAddUsersConfirmDC dc = (SJctrAddUsersConfirmDC)getDataController();
		// The contact data is read from the confirm data controller's cache under the same key
		// that the sub-wizard reads.
		List<?> dat = (List<?>)dc.getCache(SJctrAccountDataMacro.WIZARD_ADDUSERS_DATA);
		// When checkContactData rejects the data, the else branch throws the shared SJctrError
		// without writing a log entry first.
		if ( dc.checkContactData(dat) ) {
			Object obj = dat.get(0);
			// The cast relies on checkContactData having accepted the first entry.
			SJctrAddUsersData addUsersData = (SJctrAddUsersData)obj;

			List<SJctrUserGrpInfoDetail> userGrpInfoDetailList = addUsersData.getUserGrpInfoDetailList();
			// A null or empty group list is rejected here, because element 0 is read below.
			if ( userGrpInfoDetailList == null || userGrpInfoDetailList.isEmpty() ) {
				//Contactデータが空なのでエラー
				getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data (UserGrp Info Detail List) is Empty", null, 40000);
				SJctrError err = new SJctrError(
						2, 
						22, 
						107010
						);
				SJcException exception = err.createException();
				throw exception;
			}
			

			//ローカルデータの定義
			ArrayList<SJctrUserGrpInfoDetail> tableKeyList = new ArrayList<SJctrUserGrpInfoDetail>();
			// Only the first group becomes a key, so the table has one row even when more groups
			// were chosen. This is the same group the sub-wizard sends in its addUserGroup call.
			SJctrUserGrpInfoDetail tableKey = userGrpInfoDetailList.get(0);
			tableKeyList.add(tableKey);

			//リストの返却
			getLogUty().putlog(strLogSubTitle, "end");
			return tableKeyList;
		}
		else {
			SJctrError err = new SJctrError(
					2, 
					22, 
					107010
					);
			SJcException exception = err.createException();
			throw exception;
		}
	}

	/**
	 * [クラス定義]
	 *         FilterCollectionの生成
	 * [処理説明]
	 *         空のリストを常に返す。 
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		//ローカルデータ定義処理
		List<SJmoSearchTerm_IF> retList = new ArrayList <SJmoSearchTerm_IF> ();

		//処理
		return retList;
	}

	/**
	 * [クラス定義]
	 *         TextRangeの生成
	 * [処理説明]
	 *         nullを常に返す。 
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		//ローカルデータ定義処理
		SJmoGetRange_IF ret = null;
		//処理終了処理
		return ret;
	}

	/**
	 * [クラス定義]
	 *         テーブルの初期化
	 */
	@Override
	protected void initTable() {
		//カラムの追加
		addColumn(new SJctrUserGrpNameColumnFromUserGrpInfoDetail(COM_COL_USER_GRP_NAME));
		return;
	}
}
