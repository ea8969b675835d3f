/*
 * Table model that lists ports by name and T10PI mode, both columns read from port detail objects.
 * Rows are handed in directly through setTableKeyData, and requests use an empty filter and no
 * range. The list is stored as basic data under a private marker class, which is also set as the
 * primary class.
 */
package lanvivan.sn2.controller.wizard.lunm.editt10pimode;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.SJctrT10PiModeColumnFromPortDetail;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

public class SJctrEditT10PIModeSelectPortTableModel extends SJctrTableDataModel {
	/**
	 * Empty nested class used only as the type token that keys the primary data.
	 */
	@SuppressWarnings("unused")
	private final class BasicTableKey {
	}

	private final Class<BasicTableKey> PRIMARY_CLASS = BasicTableKey.class;

	/** key value */
	public static final String KEY_COL_PT_NAME = "COM_COL_PTNAME";
	public static final String KEY_COL_T10PI = "COM_COL_T10PI";

	/**
	 * The no-argument constructor turns paging on; the wizard screens pass false instead.
	 */
	public SJctrEditT10PIModeSelectPortTableModel() {
		this(true);
	}

	public SJctrEditT10PIModeSelectPortTableModel(boolean paging) {
		super(paging);

		// トップデータクラスの設定
		setPrimaryClass(PRIMARY_CLASS);
	}

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(
			Class<? extends SJmoGetKind_IF> kindClass) {

		// フィルタを格納するリストを生成
		ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<>();

		// Returns an empty filter list for every kind, so model requests are unfiltered.
		return retList;
	}

	@Override
	protected SJmoGetRange_IF createModelRange(
			Class<? extends SJmoGetKind_IF> kindClass) {
		// 範囲は無し。
		SJmoGetRange_IF range = null;

		return range;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void initTable() {
		// ポート名
		SJctrPortNameColumnFromPortDetail portName = new SJctrPortNameColumnFromPortDetail(KEY_COL_PT_NAME);
		addColumn(portName);

		// T10PIモード
		SJctrT10PiModeColumnFromPortDetail t10PI = new SJctrT10PiModeColumnFromPortDetail(KEY_COL_T10PI);
		addColumn(t10PI);
	}

	/**
	 * Stores the rows under PRIMARY_CLASS, the class set as primary in the constructor, so the
	 * list becomes the table's row keys.
	 */
	public void setTableKeyData(List<?> tableKeyList) {
		setBasicData(PRIMARY_CLASS, tableKeyList);
	}

}
