/*
 * Defines the column layout of the pairs table on the resync confirm screen. It overrides
 * initTable of the resync pairs table model without calling super, so only the columns added here
 * are built. The layout is a local storage group with eight child columns, then copy type, status,
 * copy priority and error level, then a remote storage group with three child columns, and finally
 * path group ID and CTG ID. Each column class reads its cell from an
 * SJmoUniversalReplicatorPairVolInfo row, and rows are keyed by the local LDEV ID column.
 */
package lanvivan.sn2.controller.wizard.replication.remote.resyncurpairs;

import lanvivan.sn2.controller.com.column.replication.SJctrCopyPriorityColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCopyTypeColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCtgIdColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrErrorLevelColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalAttributeColumnFromCreateUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalCapacityColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalClprColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalEmulationTypeColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalJournalIdColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLdevIdColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLdevNameColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalMirrorIdColumnFromPairVol;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalStorageSysColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrPathGroupIdColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteJournalIdColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteLdevIdColumnFromReplicaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteModelSNoColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteStorageSysColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrStatusColumnFromUrPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;

public class SJctrResyncURPairsConfirmTableModel extends SJctrResyncURPairsTableModel {

    @Override
    protected void initTable() {

        // Adds the group column first and then fetches it back by the same key. The children are
        // attached to the instance the table registered, so the key passed to getColumnInfo must
        // equal the one given to the constructor here. Otherwise the lookup will not return this
        // column and the cast or the addColumn calls will fail.
        this.addColumn(new SJctrLocalStorageSysColumn(
                "COM_COL_LOCAL"));
        SJctrLocalStorageSysColumn localCol = (SJctrLocalStorageSysColumn) super
                .getColumnInfo("COM_COL_LOCAL");
        localCol.addColumn(new SJctrLocalLdevIdColumnFromUrPairVolInfo(
                "COM_COL_LOCAL_LDEVID"));
        localCol.addColumn(new SJctrLocalLdevNameColumnFromUrPairVolInfo(
                "COM_COL_LOCAL_LDEVNAME"));
        localCol.addColumn(new SJctrLocalJournalIdColumnFromUrPairVolInfo(
                "COM_COL_LOCAL_JNL_ID"));
        localCol.addColumn(new SJctrLocalMirrorIdColumnFromPairVol(
                "COM_COL_LOCAL_MIRROR_ID"));
        // Among these local children, only the attribute column uses a class built from
        // create-pair vol info. The others are the UrPairVolInfo variants, plus a mirror ID column
        // read from the pair volume.
        localCol.addColumn(new SJctrLocalAttributeColumnFromCreateUrPairVolInfo(
                "COM_COL_LOCAL_ATTR"));
        localCol.addColumn(new SJctrLocalEmulationTypeColumnFromUrPairVolInfo(
                "COM_COL_LOCAL_EMUTYPE"));
        localCol.addColumn(new SJctrLocalCapacityColumnFromUrPairVolInfo(
                "COM_COL_LOCAL_LDEVCAP"));
        localCol.addColumn(new SJctrLocalClprColumnFromUrPairVolInfo(
                "COM_COL_LOCAL_CLPR"));

        // Copy type, status, copy priority and error level are top-level columns that sit between
        // the two storage groups. Moving these calls changes the on-screen column order.
        this.addColumn(new SJctrCopyTypeColumnFromUrPairVolInfo(
                "COM_COL_COPYTYPE"));

        this.addColumn(new SJctrStatusColumnFromUrPairVolInfo(
                "COM_COL_STATUS"));

        this.addColumn(new SJctrCopyPriorityColumnFromUrPairVolInfo(
                "COM_COL_COPY_PRIORITY"));
        this.addColumn(new SJctrErrorLevelColumnFromUrPairVolInfo(
                "COM_COL_ERROR_LEVEL"));

        // Uses the same add-then-fetch pattern as the local group. The remote LDEV ID child is the
        // one column built from replica pair vol info rather than UR pair vol info.
        this.addColumn(new SJctrRemoteStorageSysColumn(
                "COM_COL_REMOTE"));
        SJctrRemoteStorageSysColumn remoteCol = (SJctrRemoteStorageSysColumn) super
                .getColumnInfo("COM_COL_REMOTE");
        remoteCol.addColumn(new SJctrRemoteModelSNoColumnFromUrPairVolInfo(
                "COM_COL_REMOTE_MODEL_SERIAL"));
        remoteCol.addColumn(new SJctrRemoteLdevIdColumnFromReplicaPairVolInfo(
                "COM_COL_REMOTE_LDEVID"));
        remoteCol.addColumn(new SJctrRemoteJournalIdColumnFromUrPairVolInfo(
                "COM_COL_REMOTE_JNL_ID"));

        this.addColumn(new SJctrPathGroupIdColumnFromUrPairVolInfo(
                "COM_COL_PATH_GROUP_ID"));
        this.addColumn(new SJctrCtgIdColumnFromUrPairVolInfo(
                "COM_COL_CTGID"));
        // The primary column key names a child of the local group, not a top-level column. The
        // primary class matches the row type that every column above reads from.
        setPrimaryColumn("COM_COL_LOCAL_LDEVID");
        setPrimaryClass(SJmoUniversalReplicatorPairVolInfo.class);
    }

}
