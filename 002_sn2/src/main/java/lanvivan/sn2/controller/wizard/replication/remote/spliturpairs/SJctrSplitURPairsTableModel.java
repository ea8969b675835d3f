/*
 * Defines the column layout of a table whose rows are SJmoUniversalReplicatorPairVolInfo objects.
 * Columns run from a local storage group, through copy type and status, to a remote storage group,
 * then path group and CTG columns. Sub-columns hang under the two group headers rather than at top
 * level. The last two steps select the row key column and the row class.
 */
package lanvivan.sn2.controller.wizard.replication.remote.spliturpairs;

import lanvivan.sn2.controller.com.column.replication.SJctrCopyTypeColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCtgIdColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalAttributeColumnFromCreateUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalCapacityColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalClprColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalEmulationTypeColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalJournalIdColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLdevIdColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLdevNameColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalMirrorIdColumnFromPairVol;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalPairPositionColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalStorageSysColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrPathGroupIdColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteJournalIdColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteLdevIdColumnFromReplicaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteModelSNoColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteStorageSysColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrStatusColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcPairTableDataModelBase;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;

public class SJctrSplitURPairsTableModel extends SJctrRcPairTableDataModelBase {

	/**
	 * テーブルを初期化します。
	 */
	protected void initTable() {
		// The group column has to be registered first, because the next line fetches it back by
		// the same key to attach sub-columns to it.
		addColumn(new SJctrLocalStorageSysColumn("COM_COL_LOCAL"));
		// The cast assumes the key "COM_COL_LOCAL" maps to the group column added on the line
		// above. The nine sub-columns added below then belong to that group, not to the table's
		// top level.
		SJctrLocalStorageSysColumn localSys = (SJctrLocalStorageSysColumn) super.getColumnInfo("COM_COL_LOCAL");
		localSys.addColumn(new SJctrLocalLdevIdColumnFromUrPairVolInfo("COM_COL_LOCAL_LDEVID"));
		localSys.addColumn(new SJctrLocalLdevNameColumnFromUrPairVolInfo("COM_COL_LOCAL_LDEVNAME"));
		localSys.addColumn(new SJctrLocalPairPositionColumnFromUrPairVolInfo("COM_COL_LOCAL_PAIR_POS"));
		localSys.addColumn(new SJctrLocalJournalIdColumnFromUrPairVolInfo("COM_COL_LOCAL_JNL_ID"));
		localSys.addColumn(new SJctrLocalMirrorIdColumnFromPairVol("COM_COL_LOCAL_MIRROR_ID"));
		localSys.addColumn(new SJctrLocalAttributeColumnFromCreateUrPairVolInfo("COM_COL_LOCAL_ATTR"));
		localSys.addColumn(new SJctrLocalEmulationTypeColumnFromUrPairVolInfo("COM_COL_LOCAL_EMUTYPE"));
		localSys.addColumn(new SJctrLocalCapacityColumnFromUrPairVolInfo("COM_COL_LOCAL_LDEVCAP"));
		localSys.addColumn(new SJctrLocalClprColumnFromUrPairVolInfo("COM_COL_LOCAL_CLPR"));

		// Copy type and status are top-level columns placed between the two storage groups, so
		// they belong to neither group.
		addColumn(new SJctrCopyTypeColumnFromUrPairVolInfo("COM_COL_COPYTYPE"));
		addColumn(new SJctrStatusColumnFromUrPairVolInfo("COM_COL_STATUS"));

		addColumn(new SJctrRemoteStorageSysColumn("COM_COL_REMOTE"));
		// This uses the same register-then-fetch pattern as the local group, keyed by
		// "COM_COL_REMOTE", so the three remote sub-columns attach under the remote header.
		SJctrRemoteStorageSysColumn remoteSys = (SJctrRemoteStorageSysColumn) super.getColumnInfo("COM_COL_REMOTE");
		remoteSys.addColumn(new SJctrRemoteModelSNoColumnFromUrPairVolInfo("COM_COL_REMOTE_MODEL_SERIAL"));
		remoteSys.addColumn(new SJctrRemoteLdevIdColumnFromReplicaPairVolInfo("COM_COL_REMOTE_LDEVID"));
		remoteSys.addColumn(new SJctrRemoteJournalIdColumnFromUrPairVolInfo("COM_COL_REMOTE_JNL_ID"));
		
		addColumn(new SJctrPathGroupIdColumnFromUrPairVolInfo("COM_COL_PATH_GROUP_ID"));

		addColumn(new SJctrCtgIdColumnFromUrPairVolInfo("COM_COL_CTGID"));

		// The primary column key names a sub-column of the local group ("COM_COL_LOCAL_LDEVID"),
		// not a top-level column, so rows are identified by the local LDEV ID.
		setPrimaryColumn("COM_COL_LOCAL_LDEVID");

		// Rows handed to this model are expected to be SJmoUniversalReplicatorPairVolInfo
		// instances, which is the type every column class above is written to read from.
		setPrimaryClass(SJmoUniversalReplicatorPairVolInfo.class);
	}
}
