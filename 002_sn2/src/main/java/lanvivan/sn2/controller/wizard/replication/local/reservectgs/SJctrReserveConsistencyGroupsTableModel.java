package lanvivan.sn2.controller.wizard.replication.local.reservectgs;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.replication.SJctrCtgIdColumnFromCtgInfo;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrCTGInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/** @~english
 * 整合性グループの予約用のテーブルです。
 *  @~japanese
 * 整合性グループの予約用のテーブルです。
 */
public class SJctrReserveConsistencyGroupsTableModel extends SJctrTableDataModel {

	/**
	 * Starts as an empty list so getBasicDataList never returns null before setBasicDataList is
	 * called.
	 */
	protected List<? extends SJctrCTGInfo> basicDataList = new ArrayList<SJctrCTGInfo>();

	/**
	 *@~english
	 * フィルタを作成します。空のリストを返します。
	 *  @~japanese
	 * フィルタを作成します。空のリストを返します。
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		// returnするリストの初期化
		ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<>();
		// No server-side filter is applied; the rows come only from basicDataList.
		return retList;

	}

	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		return null;
	}

	/**
	 *@~english
	 * テーブル情報を作成します。
	 *  @~japanese
	 * テーブル情報を作成します。
	 */
	@Override
	protected void initTable(){
		///////////////////////////////////////////////////////
		//＜カラムデータ＞
		addColumn(new SJctrCtgIdColumnFromCtgInfo("COM_COL_CTGID"));

		///////////////////////////////////////////////////////
		//＜その他情報＞
		//主キー
		setPrimaryColumn("COM_COL_CTGID");
		//実際のデータのある場所
		setPrimaryClass(SJctrCTGInfo.class);
	}

	/**
	 *@~english
	 * basicDataListをそのまま返します。
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// Returns the stored list for any class, with no copy, so callers share it with whoever
		// set it.
		return this.basicDataList;
	}

	/**
	 *@~english
	 * Sets the list of consistency group information.
	 * @param basicDataList list of consistency group information
	 *  @~japanese
	 * 整合性グループ情報のリストを設定します。
	 * @param basicDataList 整合性グループ情報のリスト
	 */
	public void setBasicDataList(List<? extends SJctrCTGInfo> basicDataList) {
		// A null argument here would make getBasicDataList return null.
		this.basicDataList = basicDataList;
	}

}
