/*
 * Table model for the PP keys chosen as operation targets in the license install screen. Rows are
 * not fetched from the model: they are the SJctr1PPInfo list given to setTableKeyData. Six columns
 * read the PP fields, keyed by the PP name column.
 */
package lanvivan.sn2.controller.wizard.license.com;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.license.SJctrLicenseKeyTypeColumnFromRmiPPKget1PPInfo;
import lanvivan.sn2.controller.com.column.license.SJctrLicensePermittedCapacityColumnFromRmiPPKget1PPInfo;
import lanvivan.sn2.controller.com.column.license.SJctrLicenseStatusColumnFromRmiPPKget1PPInfo;
import lanvivan.sn2.controller.com.column.license.SJctrLicenseTermColumnFromRmiPPKget1PPInfo;
import lanvivan.sn2.controller.com.column.license.SJctrLicenseUsedCapacityColumnFromRmiPPKget1PPInfo;
import lanvivan.sn2.controller.com.column.license.SJctrPPNameColumnFromRmiPPKget1PPInfo;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * ライセンスインストール画面で、操作対象として選んだＰＰキーを表示するテーブルモデルです。<br>
 * 行は{@link #setTableKeyData(List)}で渡されたＰＰキー情報です。
 */
public class SJctrSelectLicenseKeysTableModel extends SJctrTableDataModel {

	/** 行データのクラス(表の主キー) */
	private static final Class<SJctr1PPInfo> PRIMARY_CLASS = SJctr1PPInfo.class;

	/** カラムキー */
	public static final String KEY_COL_PPNAME = "COM_COL_PPNAME";
	/**
	 * These keys are the names under which the columns are added in initTable; the PP name key,
	 * declared just above, also serves as the primary column.
	 */
	public static final String KEY_COL_KEYTYPE = "COM_COL_KEYTYPE";
	public static final String KEY_COL_STATUS = "COM_COL_STATUS";
	public static final String KEY_COL_PERMITTED = "COM_COL_PERMITTED";
	public static final String KEY_COL_USED = "COM_COL_USED";
	public static final String KEY_COL_TERM = "COM_COL_TERM";

	/**
	 * コンストラクタ
	 *
	 * @param paging ページングする場合true
	 */
	public SJctrSelectLicenseKeysTableModel(boolean paging) {
		super(paging);
		// The row class is set at construction so that setBasicData and the primary column both
		// refer to SJctr1PPInfo rows.
		setPrimaryClass(PRIMARY_CLASS);
	}

	/**
	 * コンストラクタ(ページングあり)
	 */
	public SJctrSelectLicenseKeysTableModel() {
		// The no-argument constructor always enables paging.
		this(true);
	}

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		// An empty filter list and a null range return no search terms, because the rows are
		// supplied directly rather than searched.
		return new ArrayList<SJmoSearchTerm_IF>();
	}

	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		return null;
	}

	@Override
	protected void initTable() {
		addColumn(new SJctrPPNameColumnFromRmiPPKget1PPInfo(KEY_COL_PPNAME));
		addColumn(new SJctrLicenseKeyTypeColumnFromRmiPPKget1PPInfo(KEY_COL_KEYTYPE));
		addColumn(new SJctrLicenseStatusColumnFromRmiPPKget1PPInfo(KEY_COL_STATUS));
		addColumn(new SJctrLicensePermittedCapacityColumnFromRmiPPKget1PPInfo(KEY_COL_PERMITTED));
		addColumn(new SJctrLicenseUsedCapacityColumnFromRmiPPKget1PPInfo(KEY_COL_USED));
		addColumn(new SJctrLicenseTermColumnFromRmiPPKget1PPInfo(KEY_COL_TERM));
		// Column order here is display order; the PP name column identifies each row.
		setPrimaryColumn(KEY_COL_PPNAME);
	}

	/**
	 * 表示するＰＰキー情報を設定します。
	 *
	 * @param tableKeyList ＰＰキー情報(SJctr1PPInfo)のリスト
	 */
	public void setTableKeyData(List<?> tableKeyList) {
		// The list is passed straight to setBasicData under the row class, and whatever it holds
		// becomes the table's rows.
		setBasicData(PRIMARY_CLASS, tableKeyList);
	}
}
