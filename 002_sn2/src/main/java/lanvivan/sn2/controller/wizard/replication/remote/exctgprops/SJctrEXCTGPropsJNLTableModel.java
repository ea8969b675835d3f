/*
 * Declares the journal-group table for the properties dialog. initTable registers three columns
 * that each read a SJmoUniversalReplicatorEXCTGJnlGrp row, and it makes the remote serial column
 * the key.
 */
package lanvivan.sn2.controller.wizard.replication.remote.exctgprops;

import lanvivan.sn2.controller.com.column.replication.SJctrJournalIdColumnFromExctgJnl;
import lanvivan.sn2.controller.com.column.replication.SJctrMirrorStatusColumnFromExctgJnl;
import lanvivan.sn2.controller.com.column.replication.SJctrModelSNoColumnFromExctgJnl;
import lanvivan.sn2.controller.wizard.replication.com.SJctrEXCTGJournalTableDataModelBase;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorEXCTGJnlGrp;

public class SJctrEXCTGPropsJNLTableModel extends SJctrEXCTGJournalTableDataModelBase {

	public SJctrEXCTGPropsJNLTableModel(boolean paging) {
		super(paging);
	}
	
	protected void initTable(){
		// テーブル列を追加する.
		addColumn(new SJctrModelSNoColumnFromExctgJnl("COM_COL_REMOTE_MODEL_SERIAL"));
		addColumn(new SJctrJournalIdColumnFromExctgJnl("COM_COL_JNL_ID"));
		addColumn(new SJctrMirrorStatusColumnFromExctgJnl("COM_COL_MIRROR_STATUS_EXCTG"));
		
		// キーカラムと基本データクラスを設定する.
		setPrimaryColumn("COM_COL_REMOTE_MODEL_SERIAL");
		// The row class matches the journal list that SJctrEXCtgPropsDC sorts and passes to
		// setBasicDataList, so any change here must be made there too.
		setPrimaryClass(SJmoUniversalReplicatorEXCTGJnlGrp.class);
	}
}
