/*
 * Defines the columns of the confirm table that lists the chosen journal-group mirrors. Columns
 * appear in the order added: journal ID, mirror ID, remote command device, journal type, attribute
 * and status. These are followed by a remote storage column grouping the remote model serial and
 * remote journal ID, and then path group ID, number of data volumes and data capacity. Rows are
 * keyed by the journal ID column and typed as journal-group mirror objects.
 */
package lanvivan.sn2.controller.wizard.replication.remote.releasercmddevs;

import lanvivan.sn2.controller.com.column.replication.SJctrAttributeColumnFromUrJnlGrpMirror;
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

/**
 * Information model for creating Confirmation screen 
 *
 */
public class SJctrReleaseRcmdDevsConfirmTableModel extends SJctrRcMirrorTableDataModelBase {
    /**
     * Initialize the TableModel internal parameters.
     */
    @Override
    protected void initTable() {
        // Each column is created with a key string that later lookups, such as getColumnInfo and
        // setPrimaryColumn, use to find it.
        addColumn(new SJctrJournalIdColumnFromUrJnlGrpMirror(
                                                            "COM_COL_JNL_ID"));
        addColumn(new SJctrMirrorIdColumnFromUrJnlGrpMirror(
                                                            "COM_COL_MIRROR_ID"));
        addColumn(new SJctrRemoteCmdDevColumnFromUrJnlGrpMirror(
                                                            "COM_COL_RCMD_DEV"));      
        addColumn(new SJctrJournalTypeColumnFromUrJnlGrpMirror(
                                                            "COM_COL_JNL_TYPE"));
        addColumn(new SJctrAttributeColumnFromUrJnlGrpMirror(
                                                            "COM_COL_JNL_ATTRIBUTE"));
        addColumn(new SJctrStatusColumnFromUrJnlGrpMirror(
                                                            "COM_COL_STATUS"));
        addColumn(new SJctrRemoteStorageSysColumn(
                                                            "COM_COL_REMOTE"));
        // This lookup by "COM_COL_REMOTE" succeeds only because that column was added just above.
        // The two columns added to it nest under the remote storage column instead of being
        // top-level columns.
        SJctrRemoteStorageSysColumn
        remoteCol = (SJctrRemoteStorageSysColumn) super.getColumnInfo("COM_COL_REMOTE");
        remoteCol.addColumn(new SJctrRemoteModelSNoColumnFromUrJnlGrpMirror(
                                                            "COM_COL_REMOTE_MODEL_SERIAL"));
        remoteCol.addColumn(new SJctrRemoteJournalIdColumnFromUrJnlGrpMirror(
                                                            "COM_COL_REMOTE_JNL_ID"));
        addColumn(new SJctrPathGroupIdColumnFromUrJnlGrpMirror(
                                                            "COM_COL_PATH_GROUP_ID"));
        addColumn(new SJctrNumOfDataVolsColumnFromUrJnlGrpMirror(
                                                            "COM_COL_NUM_OF_DATA_VOLS"));
        addColumn(new SJctrDataCapacityColumnFromUrJnlGrpMirror(
                                                            "COM_COL_DATA_CAP"));
         // The primary column key must match a column added above, here the journal ID column.
         setPrimaryColumn("COM_COL_JNL_ID");
         setPrimaryClass(SJmoUniversalReplicatorJnlGrpMirror.class);
    }

}
