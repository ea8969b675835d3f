/*
 * Table model that lists journal groups in a single journal ID column, keyed by that column, with
 * rows typed as SJctrJnlGroupInfoForEXCTG.
 */
package lanvivan.sn2.controller.wizard.replication.remote.selectjournals.table;

import lanvivan.sn2.controller.com.column.replication.SJctrJournalIdColumnFromExctgSelectedJnl;
import lanvivan.sn2.controller.wizard.replication.com.SJctrJnlGroupInfoForEXCTG;
import lanvivan.sn2.controller.wizard.replication.remote.addjournals.table.SJctrJournalsTableDataModel;

/**
 *  リモートレプリケーション選択対象ジャーナルグループ表示用テーブルモデル
 */
public class SJctrSelectJournalsTableModel extends SJctrJournalsTableDataModel {

    /**
     * テーブル情報を管理するオブジェクトを生成する。
     */
    public SJctrSelectJournalsTableModel() {
        super();
        // Paging is switched off right after the parent constructor has run.
        setPaging(false);
    }

    /**
     * テーブルの初期化を行う。
     */
    @Override
    protected void initTable() {
        addColumn(new SJctrJournalIdColumnFromExctgSelectedJnl("COM_COL_JNL_ID"));
        // The column registered just above is reused as the primary key column.
        setPrimaryColumn("COM_COL_JNL_ID");
        setPrimaryClass(SJctrJnlGroupInfoForEXCTG.class);
    }
}
