/*
 * Table model for the confirmation list of selected journals, listing each entry's remote model
 * and serial and its journal ID. Rows are keyed by model and serial, and the row type is
 * SJmoUniversalReplicatorEXCTGJnlGrp; paging is chosen by the caller.
 */
package lanvivan.sn2.controller.wizard.replication.remote.addjournals.table;

import lanvivan.sn2.controller.com.column.replication.SJctrJournalIdColumnFromExctgJnl;
import lanvivan.sn2.controller.com.column.replication.SJctrModelSNoColumnFromExctgJnl;
import lanvivan.sn2.controller.wizard.replication.com.SJctrEXCTGJournalTableDataModelBase;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorEXCTGJnlGrp;

public class SJctrSelectedJournalsConfirmTableDataModel extends SJctrEXCTGJournalTableDataModelBase {

	/**
	 * The paging flag is passed through unchanged to the base model.
	 */
	public SJctrSelectedJournalsConfirmTableDataModel(boolean paging) {
		super(paging);
	}

	@Override
	protected void initTable() {

		// Columns appear in the order they are added, so model and serial comes first and journal
		// ID second.
		addColumn( new SJctrModelSNoColumnFromExctgJnl( "COM_COL_REMOTE_MODEL_SERIAL" ) );
		addColumn( new SJctrJournalIdColumnFromExctgJnl( "COM_COL_JNL_ID" ) );

		setPrimaryColumn("COM_COL_REMOTE_MODEL_SERIAL");
		setPrimaryClass( SJmoUniversalReplicatorEXCTGJnlGrp.class );
	}

}
