/*
 * Defines the journal table on the delete-journals confirmation screen. Its columns are journal
 * ID, type, number of journal volumes and capacity, each read from a journal group object.
 */
package lanvivan.sn2.controller.wizard.replication.remote.deletejournals;

import lanvivan.sn2.controller.com.column.replication.SJctrJournalCapacityColumnFromUrJnlGrp;
import lanvivan.sn2.controller.com.column.replication.SJctrJournalIdColumnFromUrJnlGrp;
import lanvivan.sn2.controller.com.column.replication.SJctrJournalTypeColumnFromUrJnlGrp;
import lanvivan.sn2.controller.com.column.replication.SJctrNumOfJournalVolColumnFromUrJnlGrp;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcJournalTableDataModelBase;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;

public class SJctrDeleteJournalsConfirmTableModel extends SJctrRcJournalTableDataModelBase {
	
	/**
	 * Makes the ID column the primary column and SJmoUniversalReplicatorJnlGrp the primary row
	 * class, which is the type of the rows passed to setBasicDataList.
	 */
	protected void initTable() {
		addColumn(new SJctrJournalIdColumnFromUrJnlGrp("COM_COL_JNL_ID"));
		addColumn(new SJctrJournalTypeColumnFromUrJnlGrp("COM_COL_JNL_TYPE"));
		addColumn(new SJctrNumOfJournalVolColumnFromUrJnlGrp("COM_COL_NUM_OF_JNL_VOLS"));
		addColumn(new SJctrJournalCapacityColumnFromUrJnlGrp("COM_COL_JNL_CAP"));
		setPrimaryColumn("COM_COL_JNL_ID");
		setPrimaryClass(SJmoUniversalReplicatorJnlGrp.class);
	}
}
