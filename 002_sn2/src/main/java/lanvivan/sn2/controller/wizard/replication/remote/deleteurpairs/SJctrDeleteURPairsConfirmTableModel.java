/*
 * Defines the columns of the table shown to confirm a pair deletion, where each row comes from one
 * SJmoUniversalReplicatorPairVolInfo. initTable first adds a local group column with nine child
 * columns, then copy type, status and delete mode. After those come a remote group with three
 * child columns, and finally path group ID and CTG ID. Rows are keyed by the local LDEV ID column
 * and the pair-volume class.
 */
package lanvivan.sn2.controller.wizard.replication.remote.deleteurpairs;

import lanvivan.sn2.controller.com.column.replication.SJctrCopyTypeColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCtgIdColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrDeleteModeColumnFromUrPairVolInfo;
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

/**
 * リモートコピー ペア削除時の確認テーブルモデルクラス。<br>
 *
 */
public class SJctrDeleteURPairsConfirmTableModel extends SJctrRcPairTableDataModelBase {

	@Override
	protected void initTable() {

		addColumn(new SJctrLocalStorageSysColumn("COM_COL_LOCAL"));

		// The group column is fetched back by the key it was just added under and cast to its own
		// type so children can be attached; the two key strings must match and addColumn must come
		// first.
		SJctrLocalStorageSysColumn localCol = (SJctrLocalStorageSysColumn) super
				.getColumnInfo("COM_COL_LOCAL");
		localCol
				.addColumn(new SJctrLocalLdevIdColumnFromUrPairVolInfo(
				"COM_COL_LOCAL_LDEVID"));
		localCol
				.addColumn(new SJctrLocalLdevNameColumnFromUrPairVolInfo(
				"COM_COL_LOCAL_LDEVNAME"));
		localCol
				.addColumn(new SJctrLocalPairPositionColumnFromUrPairVolInfo(
				"COM_COL_LOCAL_PAIR_POS"));
		localCol
				.addColumn(new SJctrLocalJournalIdColumnFromUrPairVolInfo(
				"COM_COL_LOCAL_JNL_ID"));
		localCol
				.addColumn(new SJctrLocalMirrorIdColumnFromPairVol(
				"COM_COL_LOCAL_MIRROR_ID"));
		localCol
				.addColumn(new SJctrLocalAttributeColumnFromCreateUrPairVolInfo(
				"COM_COL_LOCAL_ATTR"));
		localCol
				.addColumn(new SJctrLocalEmulationTypeColumnFromUrPairVolInfo(
				"COM_COL_LOCAL_EMUTYPE"));
		localCol
				.addColumn(new SJctrLocalCapacityColumnFromUrPairVolInfo(
				"COM_COL_LOCAL_LDEVCAP"));
		localCol
				.addColumn(new SJctrLocalClprColumnFromUrPairVolInfo(
				"COM_COL_LOCAL_CLPR"));


		// Columns added between the two groups sit at the top level, not under either group.
		addColumn(new SJctrCopyTypeColumnFromUrPairVolInfo("COM_COL_COPYTYPE"));

		addColumn(new SJctrStatusColumnFromUrPairVolInfo("COM_COL_STATUS"));

		addColumn(new SJctrDeleteModeColumnFromUrPairVolInfo("COM_COL_DELETE_MODE"));


		addColumn(new SJctrRemoteStorageSysColumn("COM_COL_REMOTE"));

		// Same add-then-look-up pattern as the local group, here with the three remote child
		// columns attached.
		SJctrRemoteStorageSysColumn remoteCol = (SJctrRemoteStorageSysColumn) super
				.getColumnInfo("COM_COL_REMOTE");
		remoteCol
				.addColumn(new SJctrRemoteModelSNoColumnFromUrPairVolInfo(
				"COM_COL_REMOTE_MODEL_SERIAL"));
		remoteCol
				.addColumn(new SJctrRemoteLdevIdColumnFromReplicaPairVolInfo(
				"COM_COL_REMOTE_LDEVID"));
		remoteCol
				.addColumn(new SJctrRemoteJournalIdColumnFromUrPairVolInfo(
				"COM_COL_REMOTE_JNL_ID"));

		// Back at the top level after the remote group's children.
		addColumn(new SJctrPathGroupIdColumnFromUrPairVolInfo("COM_COL_PATH_GROUP_ID"));

		addColumn(new SJctrCtgIdColumnFromUrPairVolInfo("COM_COL_CTGID"));

		// The primary column key names one of the local group's child columns added above, not a
		// top-level column.
		setPrimaryColumn("COM_COL_LOCAL_LDEVID");

		// The row class matches the SJmoUniversalReplicatorPairVolInfo elements the controller
		// passes in through setBasicDataList.
		setPrimaryClass(SJmoUniversalReplicatorPairVolInfo.class);

	}
}
