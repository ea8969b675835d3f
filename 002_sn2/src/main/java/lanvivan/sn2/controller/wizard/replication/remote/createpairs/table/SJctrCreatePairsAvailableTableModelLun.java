/*
 * Serves as the base of the LU tables in the remote pair wizards, whose rows are supplied directly
 * instead of being queried. The filter and range overrides return no search terms and no range,
 * and setBasicDataList stores the rows and then calls the subclass's setVisibleColumn.
 */
package lanvivan.sn2.controller.wizard.replication.remote.createpairs.table;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * リモートペア作成ウィザードの、ペアにできるLU(ポート、LUNとLDEVの組)の一覧テーブルの基底クラスです。<br>
 * 1行が1つのLUパス({@link SJctrPortLunTableKey})で、表示データは{@link #setBasicDataList(List)}で設定します。
 * カラムはサブクラスが{@link #initTable()}で定義し、{@link #setVisibleColumn()}で表示を切り替えます。
 */
public abstract class SJctrCreatePairsAvailableTableModelLun extends SJctrTableDataModel {

	/** 表示データ */
	private List<? extends SJctrPortLunTableKey> basicDataList = new ArrayList<SJctrPortLunTableKey>();

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		return new ArrayList<SJmoSearchTerm_IF>();
	}

	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		return null;
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// The class argument is ignored; the same stored list is returned for any class.
		return this.basicDataList;
	}

	/**
	 * 表示データを設定し、カラムの表示を更新します。
	 * @param basicDataList LUパスのリスト
	 */
	public void setBasicDataList(List<? extends SJctrPortLunTableKey> basicDataList) {
		// A null argument becomes an empty list; any other list is kept as given, not copied, so
		// later changes the caller makes to it show in the table.
		this.basicDataList = (basicDataList == null) ? new ArrayList<SJctrPortLunTableKey>() : basicDataList;
		setVisibleColumn();
	}

	/**
	 * 画面の構成に合わせて隠すカラムを設定します。
	 */
	protected abstract void setVisibleColumn();
}
