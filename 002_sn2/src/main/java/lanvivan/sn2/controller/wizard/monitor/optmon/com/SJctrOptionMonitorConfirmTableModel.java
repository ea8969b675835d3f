/*
 * Table model for the performance monitor settings confirmation table, with an item column and a
 * value column. The screen sets the rows through setBasicDataList. They are returned unchanged, in
 * the given order, for any kind asked for, since this model requests nothing from the device: no
 * filter terms and a null range.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.com;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.monitor.SJctrItemColumnFromMonitorConfirmInfo;
import lanvivan.sn2.controller.com.column.monitor.SJctrValueColumnFromMonitorConfirmInfo;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * 性能モニタの設定確認テーブル(項目・値)です。行は {@link SJctrOptionMonitorConfirmTableInfo} で、画面が設定します。
 */
public class SJctrOptionMonitorConfirmTableModel extends SJctrTableDataModel {

	/** 項目 */
	protected static final String KEY_COL_ITEM = "COM_COL_ITEM";
	/** 値 */
	protected static final String KEY_COL_VALUE = "COM_COL_VALUE";

	/** 表示用データのリスト */
	protected List<? extends SJctrOptionMonitorConfirmTableInfo> basicDataList =
			new ArrayList<SJctrOptionMonitorConfirmTableInfo>();

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> forCls) {
		// A fresh empty list is made on each call.
		return new ArrayList<SJmoSearchTerm_IF>();
	}

	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> forCls) {
		return null;
	}

	@Override
	public List<?> getBasicDataList(Class<?> forCls) {
		// Returns the stored list as it is; forCls is ignored.
		return basicDataList;
	}

	/**
	 * 表示用データのリストを設定します。
	 *
	 * @param basicDataList 表示用データ(表示順)
	 */
	public void setBasicDataList(List<? extends SJctrOptionMonitorConfirmTableInfo> basicDataList) {
		// Kept by reference. getBasicDataList returns it in this order, without sorting.
		this.basicDataList = basicDataList;
	}

	@Override
	protected void initTable() {
		this.addColumn(new SJctrItemColumnFromMonitorConfirmInfo(KEY_COL_ITEM));
		this.addColumn(new SJctrValueColumnFromMonitorConfirmInfo(KEY_COL_VALUE));
		// The item column is primary, and rows are expected to be
		// SJctrOptionMonitorConfirmTableInfo.
		this.setPrimaryColumn(KEY_COL_ITEM);
		this.setPrimaryClass(SJctrOptionMonitorConfirmTableInfo.class);
	}
}
