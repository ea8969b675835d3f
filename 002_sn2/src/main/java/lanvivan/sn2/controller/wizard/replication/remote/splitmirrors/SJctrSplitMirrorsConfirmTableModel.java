/*
 * Defines the columns of the split-mirrors confirmation table and holds the SVolWrite and
 * SplitMode values chosen for the operation. initTable registers one column per mirror property
 * and nests the remote serial and remote journal id under a grouped remote column. It then makes
 * the journal id the primary column, with mirror objects as the row class. Both int fields start
 * at -1 until a caller sets them, and the code shown only stores and returns them.
 */
package lanvivan.sn2.controller.wizard.replication.remote.splitmirrors;

import lanvivan.sn2.controller.com.column.replication.SJctrAttributeColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrCtgIdColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrCtgUtilizationColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrDataCapacityColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrJournalIdColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrJournalTypeColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrMirrorIdColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrNumOfDataVolsColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrPathGroupIdColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteCmdDevColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteJournalIdColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteModelSNoColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteStorageSysColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolWriteColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrSplitModeColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrStatusColumnFromUrJnlGrpMirror;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;

/**
 * The class that handles the creating of data for the table related to the split mirrors confirmation window.<br>
 *
 */
public class SJctrSplitMirrorsConfirmTableModel  extends SJctrSplitMirrorsTableModel {


	// SVolWrite value
	private int svolwrite = -1;
	// SplitMode value
	private int splitMode = -1;

	/**
	 *To initialize the table.<br>
	 */
	@Override
	protected void initTable() {
		// Each key passed to a column, such as "COM_COL_JNL_ID", is the name later used by
		// getColumnInfo and setPrimaryColumn to find it.
		addColumn(new SJctrJournalIdColumnFromUrJnlGrpMirror("COM_COL_JNL_ID"));
		addColumn(new SJctrMirrorIdColumnFromUrJnlGrpMirror("COM_COL_MIRROR_ID"));
		addColumn(new SJctrJournalTypeColumnFromUrJnlGrpMirror("COM_COL_JNL_TYPE"));
		addColumn(new SJctrAttributeColumnFromUrJnlGrpMirror("COM_COL_JNL_ATTRIBUTE"));
		addColumn(new SJctrStatusColumnFromUrJnlGrpMirror("COM_COL_STATUS"));
		addColumn(new SJctrSVolWriteColumnFromUrJnlGrpMirror("COM_COL_SVOL_WRITE"));
		addColumn(new SJctrSplitModeColumnFromUrJnlGrpMirror("COM_COL_SPLIT_MODE"));
		// The remote column acts as a group; it must be added before it can be fetched back by key
		// to receive its sub-columns.
		addColumn(new SJctrRemoteStorageSysColumn("COM_COL_REMOTE"));
		// The cast relies on the column registered under "COM_COL_REMOTE" just above being a
		// remote storage column.
		SJctrRemoteStorageSysColumn remoteCol = (SJctrRemoteStorageSysColumn)super.getColumnInfo("COM_COL_REMOTE") ;
		// The sub-columns hang under the remote group rather than being added as top-level
		// columns.
		remoteCol.addColumn(new SJctrRemoteModelSNoColumnFromUrJnlGrpMirror("COM_COL_REMOTE_MODEL_SERIAL")) ;
		remoteCol.addColumn(new SJctrRemoteJournalIdColumnFromUrJnlGrpMirror("COM_COL_REMOTE_JNL_ID")) ;
		// The remaining columns are added at top level after the grouped remote column.
		addColumn(new SJctrPathGroupIdColumnFromUrJnlGrpMirror("COM_COL_PATH_GROUP_ID"));
		addColumn(new SJctrNumOfDataVolsColumnFromUrJnlGrpMirror("COM_COL_NUM_OF_DATA_VOLS"));
		addColumn(new SJctrDataCapacityColumnFromUrJnlGrpMirror("COM_COL_DATA_CAP"));
		addColumn(new SJctrRemoteCmdDevColumnFromUrJnlGrpMirror("COM_COL_RCMD_DEV"));
		addColumn(new SJctrCtgIdColumnFromUrJnlGrpMirror("COM_COL_CTGID"));
		addColumn(new SJctrCtgUtilizationColumnFromUrJnlGrpMirror("COM_COL_CTG_UTILIZATION"));

		// The primary key must match a key added above, here the journal id column.
		setPrimaryColumn("COM_COL_JNL_ID") ;
		// Rows are expected to be journal group mirror objects, the same type that the builders
		// and confirmation data carry.
		setPrimaryClass(SJmoUniversalReplicatorJnlGrpMirror.class) ;
	}

	/**
	 * Acquisition of the SVOL-Writable setting value.<br>
	 * @return the SVolWrite value
	 */
	public int getSVolWrite() {
		// Returns -1 until setSVolWrite has been called.
		return svolwrite;
	}

	/**
	 * Set the SVOL-Writable setting value.<br>
	 * @param num the SVolWrite value
	 */
	public void setSVolWrite(int num) {
		// No range check is made; any int is stored as given.
		this.svolwrite = num;
	}

	/**
	 * Acquisition of the SplitMode value.<br>
	 * @return SplitMode value
	 */
	public int getSplitMode() {
		// Returns -1 until setSplitMode has been called.
		return splitMode;
	}

	/**
	 * Set the SplitMode value.<br>
	 * @param mode SplitMode value
	 */
	public void setSplitMode(int mode) {
		// Stored without validation, as with SVolWrite.
		this.splitMode = mode;
	}
}
