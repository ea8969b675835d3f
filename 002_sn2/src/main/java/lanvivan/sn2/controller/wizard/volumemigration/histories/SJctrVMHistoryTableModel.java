/*
 * Table model for the volume migration history. Its six columns each show one field of an
 * SJctrVMHistoryInfo. The rows are exactly the list last given to setBasicDataList, and that list
 * is returned whatever class is asked for. Until a list is set, the table shows an empty list.
 */
package lanvivan.sn2.controller.wizard.volumemigration.histories;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.volumemigration.SJctrActionColumnFromVMHistoryInfo;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrDateAndTimeColumnFromVMHistoryInfo;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrSoruceLdevIdColumnFromVMHistoryInfo;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrSourceParityGroupIdColumnFromVMHistoryInfo;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrTargetLdevIdColumnFromVMHistoryInfo;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrTargetParityGroupIdColumnFromVMHistoryInfo;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * ボリュームマイグレーション履歴のテーブルモデルです。<br>
 * 表示データは{@link #setBasicDataList(List)}で設定されたものです。
 */
public class SJctrVMHistoryTableModel extends SJctrTableDataModel {

	/** 表示データ */
	private List<SJctrVMHistoryInfo> basicDataList = new ArrayList<SJctrVMHistoryInfo>();

	/**
	 * No search terms apply to any fetch kind, and the range below is null for every kind.
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		return new ArrayList<SJmoSearchTerm_IF>();
	}

	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		return null;
	}

	@Override
	protected void initTable() {
		addColumn(new SJctrDateAndTimeColumnFromVMHistoryInfo("COM_COL_DATE_TIME"));
		addColumn(new SJctrSoruceLdevIdColumnFromVMHistoryInfo("COM_COL_SRC_LDEVID"));
		addColumn(new SJctrSourceParityGroupIdColumnFromVMHistoryInfo("COM_COL_SRC_PGID"));
		addColumn(new SJctrTargetLdevIdColumnFromVMHistoryInfo("COM_COL_TRG_LDEVID"));
		addColumn(new SJctrTargetParityGroupIdColumnFromVMHistoryInfo("COM_COL_TRG_PGID"));
		addColumn(new SJctrActionColumnFromVMHistoryInfo("COM_COL_ACTION"));
		// The primary column name must match the key given to the date/time column above. The rows
		// are SJctrVMHistoryInfo objects, as set by setPrimaryClass.
		setPrimaryColumn("COM_COL_DATE_TIME");
		setPrimaryClass(SJctrVMHistoryInfo.class);
	}

	/**
	 * The class argument is ignored, so the same history list serves every class.
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		return this.basicDataList;
	}

	/**
	 * 表示データを設定します。
	 * @param basicDataList 履歴のリスト
	 */
	public void setBasicDataList(List<SJctrVMHistoryInfo> basicDataList) {
		// The list is stored as given, not copied, so later changes by the caller show in the
		// table. A null argument replaces the empty default with null.
		this.basicDataList = basicDataList;
	}
}
