/*
 * Table model for the delete-mirrors confirmation. initTable defines the columns, each reading
 * from SJmoUniversalReplicatorJnlGrpMirror rows, with the remote model serial and remote journal
 * ID nested under the remote storage system column. It marks the journal ID column and the mirror
 * class as primary. The delete mode is kept beside the table; it starts at -1 until the data
 * controller sets it from the confirm data.
 */
package lanvivan.sn2.controller.wizard.replication.remote.deletemirrors;

import lanvivan.sn2.controller.com.column.replication.SJctrAttributeColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrCtgIdColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrCtgUtilizationColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrDataCapacityColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrDeleteModeColumnFromUrJnlGrpMirror;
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
 * リモートレプリケーション - ミラーの削除確認テーブルのデータ
 * 
 * 
 */
public class SJctrDeleteMirrorsConfirmTableModel extends SJctrRcMirrorTableDataModelBase {

    /** The deleting mode */
    private int deleteMode;

    // 標準コンストラクタ
    public SJctrDeleteMirrorsConfirmTableModel() {
        super();

        // -1 remains the value until setDeleteMode is called.
        deleteMode = -1;
    }

    @Override
    protected void initTable() {
        // Columns are added one by one in this sequence. COM_COL_REMOTE must be added before it is
        // fetched back to receive its child columns.
        addColumn(new SJctrJournalIdColumnFromUrJnlGrpMirror("COM_COL_JNL_ID"));
        addColumn(new SJctrMirrorIdColumnFromUrJnlGrpMirror("COM_COL_MIRROR_ID"));
        addColumn(new SJctrJournalTypeColumnFromUrJnlGrpMirror("COM_COL_JNL_TYPE"));
        addColumn(new SJctrAttributeColumnFromUrJnlGrpMirror("COM_COL_JNL_ATTRIBUTE"));
        addColumn(new SJctrStatusColumnFromUrJnlGrpMirror("COM_COL_STATUS"));
        addColumn(new SJctrDeleteModeColumnFromUrJnlGrpMirror("COM_COL_DELETE_MODE"));
        addColumn(new SJctrRemoteStorageSysColumn("COM_COL_REMOTE"));
        // Fetches the remote column just added, under its key, so that child columns can be
        // attached to it; the cast relies on that key holding an SJctrRemoteStorageSysColumn.
        SJctrRemoteStorageSysColumn remoteCol = (SJctrRemoteStorageSysColumn) super
                .getColumnInfo("COM_COL_REMOTE");
        remoteCol.addColumn(new SJctrRemoteModelSNoColumnFromUrJnlGrpMirror(
                "COM_COL_REMOTE_MODEL_SERIAL"));
        remoteCol.addColumn(new SJctrRemoteJournalIdColumnFromUrJnlGrpMirror(
                "COM_COL_REMOTE_JNL_ID"));
        // Columns added after the remote group are top-level again, not children of it.
        addColumn(new SJctrPathGroupIdColumnFromUrJnlGrpMirror("COM_COL_PATH_GROUP_ID"));
        addColumn(new SJctrNumOfDataVolsColumnFromUrJnlGrpMirror("COM_COL_NUM_OF_DATA_VOLS"));
        addColumn(new SJctrDataCapacityColumnFromUrJnlGrpMirror("COM_COL_DATA_CAP"));
        addColumn(new SJctrRemoteCmdDevColumnFromUrJnlGrpMirror("COM_COL_RCMD_DEV"));
		addColumn(new SJctrCtgIdColumnFromUrJnlGrpMirror("COM_COL_CTGID"));
		addColumn(new SJctrCtgUtilizationColumnFromUrJnlGrpMirror("COM_COL_CTG_UTILIZATION"));

        // Set after the columns are added, so the primary key names a column that exists.
        setPrimaryColumn("COM_COL_JNL_ID");
        // Marks the mirror class as the row type, the same type every column above reads from.
        setPrimaryClass(SJmoUniversalReplicatorJnlGrpMirror.class);
    }

    public int getDeleteMode() {
        return deleteMode;
    }

    public void setDeleteMode(int mode) {
        this.deleteMode = mode;
    }
}
