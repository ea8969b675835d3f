/*
 * Defines the columns of the mirror table shown on the split page. Its rows are
 * SJmoUniversalReplicatorJnlGrpMirror objects: SJctrSplitMirrorsDC.checkConstructData loads them
 * with setBasicDataList, and checkEndData reads them all back with getAllRowData. initTable
 * overrides the base-class hook and builds every column from a key string. The primary column and
 * primary class are set after all columns have been added.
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
import lanvivan.sn2.controller.com.column.replication.SJctrStatusColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcMirrorTableDataModelBase;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;

public class SJctrSplitMirrorsTableModel extends SJctrRcMirrorTableDataModelBase {
	@Override
	protected void initTable() {
		this.addColumn(new SJctrJournalIdColumnFromUrJnlGrpMirror("COM_COL_JNL_ID"));
		this.addColumn(new SJctrMirrorIdColumnFromUrJnlGrpMirror("COM_COL_MIRROR_ID"));
		this.addColumn(new SJctrJournalTypeColumnFromUrJnlGrpMirror("COM_COL_JNL_TYPE"));
		this.addColumn(new SJctrAttributeColumnFromUrJnlGrpMirror("COM_COL_JNL_ATTRIBUTE"));
		this.addColumn(new SJctrStatusColumnFromUrJnlGrpMirror("COM_COL_STATUS"));
		
		// The remote column is a group. It is added first, then fetched back by the same key
		// "COM_COL_REMOTE" and given two child columns: model/serial and remote journal ID. The
		// fetch only works after addColumn has registered the column, and the cast holds because
		// the key matches the column just added.
		this.addColumn(new SJctrRemoteStorageSysColumn("COM_COL_REMOTE"));
		SJctrRemoteStorageSysColumn remoteCol = (SJctrRemoteStorageSysColumn)super.getColumnInfo("COM_COL_REMOTE");
		remoteCol.addColumn(new SJctrRemoteModelSNoColumnFromUrJnlGrpMirror("COM_COL_REMOTE_MODEL_SERIAL"));
		remoteCol.addColumn(new SJctrRemoteJournalIdColumnFromUrJnlGrpMirror("COM_COL_REMOTE_JNL_ID"));

		// Top-level columns resume here, after the remote group's children.
		this.addColumn(new SJctrPathGroupIdColumnFromUrJnlGrpMirror("COM_COL_PATH_GROUP_ID"));
		this.addColumn(new SJctrNumOfDataVolsColumnFromUrJnlGrpMirror("COM_COL_NUM_OF_DATA_VOLS"));
		this.addColumn(new SJctrDataCapacityColumnFromUrJnlGrpMirror("COM_COL_DATA_CAP"));
		this.addColumn(new SJctrRemoteCmdDevColumnFromUrJnlGrpMirror("COM_COL_RCMD_DEV"));
		this.addColumn(new SJctrCtgIdColumnFromUrJnlGrpMirror("COM_COL_CTGID"));
		this.addColumn(new SJctrCtgUtilizationColumnFromUrJnlGrpMirror("COM_COL_CTG_UTILIZATION"));
		
		// This key must match a column added above; here it is the journal ID column.
		this.setPrimaryColumn("COM_COL_JNL_ID");
		// Declares the row type, which matches the mirror objects the controller passes to
		// setBasicDataList.
		this.setPrimaryClass(SJmoUniversalReplicatorJnlGrpMirror.class);
	}
}
