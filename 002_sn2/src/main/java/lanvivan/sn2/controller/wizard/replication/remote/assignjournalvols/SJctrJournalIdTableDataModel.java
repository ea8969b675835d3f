/*
 * Table model with a single journal ID column, built on the journal table base. That column is set
 * as the primary column, and SJmoLdevDetail is set as the primary row class.
 */
package lanvivan.sn2.controller.wizard.replication.remote.assignjournalvols;

import lanvivan.sn2.controller.com.column.replication.SJctrJournalIdColumnFromUrJnlGrp;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcJournalTableDataModelBase;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * ＜概要＞<br>
 * Journal ID取得用のテーブルモデルクラスです。<br>
 *
 */
public class SJctrJournalIdTableDataModel extends SJctrRcJournalTableDataModelBase {

	/**
	 * ＜概要＞<br>
	 * テーブルを初期化します。
	 */
	@Override
	protected void initTable(){
		this.addColumn(new SJctrJournalIdColumnFromUrJnlGrp("COM_COL_JNL_ID"));
		super.setPrimaryColumn("COM_COL_JNL_ID");
		super.setPrimaryClass(SJmoLdevDetail.class);
	}

}
