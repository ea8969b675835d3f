/*
 * Defines the journal table of the removal screen as a single journal ID column. That column also
 * serves as the primary key, and rows are SJmoUniversalReplicatorEXCTGJnlGrp objects.
 */
package lanvivan.sn2.controller.wizard.replication.remote.removejournals.table;

import lanvivan.sn2.controller.com.column.replication.SJctrJournalIdColumnFromExctgJnl;
import lanvivan.sn2.controller.wizard.replication.com.SJctrEXCTGJournalTableDataModelBase;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorEXCTGJnlGrp;

/**
 * ジャーナル削除<br>
 * ジャーナル有無一覧のテーブルモデルクラス
 *
 */
public class SJctrRemoveJournalsTableModel extends SJctrEXCTGJournalTableDataModelBase {

	/**
	 * コンストラクタ。
	 */
	public SJctrRemoveJournalsTableModel() {
		super(false);
	}

	@Override
	protected void initTable() {
		// ジャーナルID
		addColumn(new SJctrJournalIdColumnFromExctgJnl("COM_COL_JNL_ID"));
		// 主キーを設定する
		setPrimaryColumn("COM_COL_JNL_ID");
		// The primary column name must match the ID given to the column added above, since rows
		// are identified through that column.
		setPrimaryClass(SJmoUniversalReplicatorEXCTGJnlGrp.class);
	}
}
