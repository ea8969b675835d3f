/*
 * Defines the column set of an unpaged confirmation table for journal group rows. initTable
 * registers eleven columns under string keys, marks the journal ID column as the primary one and
 * names SJmoUniversalReplicatorJnlGrp as the row class that the FromUrJnlGrp columns read.
 * removeTimerTypeColumn lets a caller hide the timer type column afterwards. The column itself
 * stays registered in the model.
 */
package lanvivan.sn2.controller.wizard.replication.remote.editjournalopts.table;

import java.util.HashSet;
import java.util.Set;

import lanvivan.sn2.controller.com.column.replication.SJctrAttributeColumnFromUrJnlGrp;
import lanvivan.sn2.controller.com.column.replication.SJctrCacheModeColumnFromUrJnlGrp;
import lanvivan.sn2.controller.com.column.replication.SJctrDataCapacityColumnFromUrJnlGrp;
import lanvivan.sn2.controller.com.column.replication.SJctrDataOverflowWatchColumnFromUrJnlGrp;
import lanvivan.sn2.controller.com.column.replication.SJctrInflowControlColumnFromUrJnlGrp;
import lanvivan.sn2.controller.com.column.replication.SJctrJournalCapacityColumnFromUrJnlGrp;
import lanvivan.sn2.controller.com.column.replication.SJctrJournalIdColumnFromUrJnlGrp;
import lanvivan.sn2.controller.com.column.replication.SJctrJournalTypeColumnFromUrJnlGrp;
import lanvivan.sn2.controller.com.column.replication.SJctrNumOfDataVolColumnFromUrJnlGrp;
import lanvivan.sn2.controller.com.column.replication.SJctrNumOfJournalVolColumnFromUrJnlGrp;
import lanvivan.sn2.controller.com.column.replication.SJctrTimerTypeColumnFromUrJnlGrp;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcJournalTableDataModelBase;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;

public class SJctrEditJournalOptionsConfirmTableDataModel extends SJctrRcJournalTableDataModelBase {

	public SJctrEditJournalOptionsConfirmTableDataModel() {
		// Paging is turned off so that all rows are listed without paging.
		setPaging(false);
	}

	@Override
	protected void initTable() {
		// Each column is registered under a string key, and setPrimaryColumn and
		// removeTimerTypeColumn refer to columns only by these keys. If a key here is renamed, it
		// must also be changed there.
		this.addColumn(new SJctrJournalIdColumnFromUrJnlGrp("COM_COL_JNL_ID"));
		this.addColumn(new SJctrJournalTypeColumnFromUrJnlGrp("COM_COL_JNL_TYPE"));
		this.addColumn(new SJctrAttributeColumnFromUrJnlGrp("COM_COL_JNL_ATTRIBUTE"));
		this.addColumn(new SJctrNumOfJournalVolColumnFromUrJnlGrp("COM_COL_NUM_OF_JNL_VOLS"));
		this.addColumn(new SJctrJournalCapacityColumnFromUrJnlGrp("COM_COL_JNL_CAP"));
		this.addColumn(new SJctrNumOfDataVolColumnFromUrJnlGrp("COM_COL_NUM_OF_DATA_VOLS"));
		this.addColumn(new SJctrDataCapacityColumnFromUrJnlGrp("COM_COL_DATA_CAP"));
		this.addColumn(new SJctrInflowControlColumnFromUrJnlGrp("COM_COL_INFLOW_CTRL"));
		this.addColumn(new SJctrDataOverflowWatchColumnFromUrJnlGrp("COM_COL_DATA_OVERFLOW_WATCH"));
		this.addColumn(new SJctrCacheModeColumnFromUrJnlGrp("COM_COL_CACHEMODE"));
		this.addColumn(new SJctrTimerTypeColumnFromUrJnlGrp("COM_COL_TIMER_TYPE"));

		// This key must match the key given to the journal ID column above, or no registered
		// column is marked as primary.
		this.setPrimaryColumn("COM_COL_JNL_ID");

		// Rows of this table are SJmoUniversalReplicatorJnlGrp objects, the type each of the
		// column classes above is built to read.
		this.setPrimaryClass(SJmoUniversalReplicatorJnlGrp.class);
	}

	/**
	 * Hides the timer type column by handing setHideColumnList a set holding only that column's
	 * key. The column is not removed from the registered list.
	 */
	public void removeTimerTypeColumn() {
		Set<String> removeColumn = new HashSet<String>();
		removeColumn.add("COM_COL_TIMER_TYPE");

		setHideColumnList(removeColumn);
	}
}
