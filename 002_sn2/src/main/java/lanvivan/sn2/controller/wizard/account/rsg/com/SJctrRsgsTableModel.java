/*
 * Base model for resource group tables that shows a list handed in through setBasicDataList and
 * fetches with no filter terms and no range. getBasicDataList ignores its class argument and
 * returns that list. initTable sets a single name column as the key and SJctrRsgInfo as the row
 * class; subclasses here replace both methods.
 */
package lanvivan.sn2.controller.wizard.account.rsg.com;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.rsg.SJctrRsgNameIdColumnFromRsgInfo;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * @dttl リソースグループ名一覧モデルクラス<br>
 * 設定されたリソースグループ情報のリストをテーブルに表示する。
 */

public class SJctrRsgsTableModel extends SJctrTableDataModel {
	/**
	 * テーブルに表示するデータリスト。
	 */
	protected List<? extends SJctrRsgInfo> basicDataList = new ArrayList<SJctrRsgInfo>();
	/**
	 * 動的に絞り込み条件を生成する。
	 * @param dataClass 取得するデータクラス。
	 * @return 取得するためのフィルターリストを返却する。
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> dataClass) {
		// A new empty list on each call means no search terms narrow any fetch kind.
		ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}

	/**
	 * データ取得のための範囲情報を生成する。
	 * @param dataClass 取得するデータクラス。
	 * @return 範囲情報は設定しないため、nullを返却する。
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> dataClass) {
		// A null range is returned for every data class, matching the null ranges the subclasses
		// use in their own requests.
		return null;
	}

	/**
	 * テーブルに表示するデータ情報を取得する。
	 * @return テーブルに表示するデータ情報。
	 */
	@Override
	public List<?> getBasicDataList(Class<?> dataClass) {
		return basicDataList;
	}

	/**
	 * テーブルに表示するデータ情報を設定する。
	 * @param basicDataList テーブルに表示するリソースグループ情報のリスト
	 */
	public void setBasicDataList(List<? extends SJctrRsgInfo> basicDataList) {
		// The given reference is stored as is; a null argument would make getBasicDataList return
		// null.
		this.basicDataList = basicDataList;
	}


	/**
	 * カラム情報の定義
	 */
	@Override
	protected void initTable() {
		// リソースグループのインスタンスを作成する。
		SJctrRsgNameIdColumnFromRsgInfo rsgNameColumn = new SJctrRsgNameIdColumnFromRsgInfo("COM_COL_RSGNAME");
		addColumn(rsgNameColumn);
		//主キーはリソースグループ名にする
		setPrimaryColumn("COM_COL_RSGNAME");

		// テーブルデータ格納用オブジェクトは、SJctrRsgInfo
		setPrimaryClass(SJctrRsgInfo.class);
	}

}
