/*
 * Abstract table model that shows a list given by the caller instead of querying the device. The
 * filter hook returns an empty filter, the range hook returns no range, and getBasicDataList
 * returns the stored list.
 */
package lanvivan.sn2.controller.wizard.replication.com;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorEXCTGJnlGrp;

/**
 * EXCTGのジャーナル一覧を表示するテーブルモデルの基底クラスです。<br>
 * 装置からは取得せず、{@link #setBasicDataList(List)}で設定されたリストを表示します。
 * カラムはサブクラスの{@link #initTable()}で定義します。
 */
public abstract class SJctrEXCTGJournalTableDataModelBase extends SJctrTableDataModel {

	/** 表示データ */
	private List<? extends SJmoUniversalReplicatorEXCTGJnlGrp> basicDataList = new ArrayList<SJmoUniversalReplicatorEXCTGJnlGrp>();

	/**
	 * コンストラクタ
	 * @param paging ページングする場合true
	 */
	public SJctrEXCTGJournalTableDataModelBase(boolean paging) {
		super(paging);
	}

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
		// cls is ignored, so every requested kind gets the same list.
		return this.basicDataList;
	}

	/**
	 * 表示データを設定します。渡されたリストをそのまま保持します。
	 * @param basicDataList 表示データ
	 */
	public void setBasicDataList(List<? extends SJmoUniversalReplicatorEXCTGJnlGrp> basicDataList) {
		// Null becomes an empty list, so getBasicDataList never returns null. A non-null list is
		// kept by reference, so the caller's later edits show up in the table.
		this.basicDataList = (basicDataList == null) ? new ArrayList<SJmoUniversalReplicatorEXCTGJnlGrp>() : basicDataList;
	}
}
