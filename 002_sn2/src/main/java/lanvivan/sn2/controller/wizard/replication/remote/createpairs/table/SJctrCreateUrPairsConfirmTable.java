/*
 * Builds the column layout of the confirmation table for the create pairs wizard and takes
 * everything else from the selected pairs table model it extends. Its initTable differs from the
 * inherited one only by adding a copy type column between the local and remote groups, and only
 * when SJctrDataController.isHM() is false. Data loading, the columns hidden for each copyType and
 * the capacity unit flags all come unchanged from the parent, so a change made to them there also
 * changes this table.
 */
package lanvivan.sn2.controller.wizard.replication.remote.createpairs.table;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.replication.SJctrCfwColumnFromReplicaUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCopyTypeColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCtgIdColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrErrorLevelColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrInitialCopyPriorityColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrInitialCopyTypeColumnFromCreateUniversalReplicatorPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrJournalEncryptionColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalAttributeColumnFromCreateUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalCapacityColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalCapacitySavingColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalClprColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalCreatedPairPositionColumnFromCreateUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalEmulationTypeColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalEncryptionColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalHgNameColumnFromCreateUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalJournalIdColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLdevIdColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLdevNameColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLunIdColumnFromCreateUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalMirrorIdColumnFromPairVol;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalPortNameColumnFromCreateUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalStorageSysColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalT10PiColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalTgNameColumnFromCreateUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPathGroupIdColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteHgIdColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteJournalIdColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteLdevIdColumnFromReplicaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteLunIdColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteModelSNoColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemotePortNameColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteStorageSysColumn;

/**
 * 確認用テーブル
 */
public class SJctrCreateUrPairsConfirmTable extends SJctrCreateUrPairsSelectedTableModel {
	/**
	 * Replaces the parent's layout rather than extending it, because super.initTable is not
	 * called; a column added to the parent's initTable must also be added here, or the
	 * confirmation table will not have it.
	 */
	@Override
	protected void initTable() {
		//ローカル用カラム
		SJctrLocalStorageSysColumn colLocalStorage = new SJctrLocalStorageSysColumn("COM_COL_LOCAL");
		// The inherited setVisibleColumn names these children as "COM_COL_LOCAL", a tab, then the
		// child key. Renaming a child key here breaks its hiding rule unless the parent is changed
		// to match.
		addColumn(colLocalStorage);
		colLocalStorage.addColumn(new SJctrLocalLdevIdColumnFromUrPairVolInfo("COM_COL_LOCAL_LDEVID"));
		colLocalStorage.addColumn(new SJctrLocalLdevNameColumnFromUrPairVolInfo("COM_COL_LOCAL_LDEVNAME"));
		colLocalStorage.addColumn(new SJctrLocalPortNameColumnFromCreateUrPairVolInfo("COM_COL_LOCAL_PTNAME"));
		colLocalStorage.addColumn(new SJctrLocalHgNameColumnFromCreateUrPairVolInfo("COM_COL_HG_NAME_ISCSI_TARGET_ALIAS"));
		colLocalStorage.addColumn(new SJctrLocalTgNameColumnFromCreateUrPairVolInfo("COM_COL_ISCSI_TARGET_NAME"));
		colLocalStorage.addColumn(new SJctrLocalLunIdColumnFromCreateUrPairVolInfo("COM_COL_LOCAL_LUN_ID"));
		colLocalStorage.addColumn(new SJctrLocalCreatedPairPositionColumnFromCreateUrPairVolInfo("COM_COL_LOCAL_PAIR_POS"));
		colLocalStorage.addColumn(new SJctrLocalJournalIdColumnFromUrPairVolInfo("COM_COL_LOCAL_JNL_ID"));
		colLocalStorage.addColumn(new SJctrLocalMirrorIdColumnFromPairVol("COM_COL_LOCAL_MIRROR_ID"));
		colLocalStorage.addColumn(new SJctrLocalEmulationTypeColumnFromUrPairVolInfo("COM_COL_LOCAL_EMUTYPE"));
		colLocalStorage.addColumn(new SJctrLocalAttributeColumnFromCreateUrPairVolInfo("COM_COL_LOCAL_ATTR"));
		colLocalStorage.addColumn(new SJctrLocalCapacityColumnFromUrPairVolInfo("COM_COL_LOCAL_LDEVCAP"));
		colLocalStorage.addColumn(new SJctrLocalClprColumnFromUrPairVolInfo("COM_COL_CLPR"));
		colLocalStorage.addColumn(new SJctrLocalEncryptionColumnFromUrPairVolInfo("COM_COL_LOCAL_ENCRYPTION"));
		colLocalStorage.addColumn(new SJctrJournalEncryptionColumnFromUrPairVolInfo("COM_COL_JNLENCRYPTION"));
		colLocalStorage.addColumn(new SJctrLocalCapacitySavingColumnFromUrPairVolInfo("COM_COL_DATASAVING"));
		colLocalStorage.addColumn(new SJctrLocalT10PiColumnFromUrPairVolInfo("COM_COL_LOCAL_T10PI"));

		//ミラー種別
		if (!SJctrDataController.isHM()) {
			// This column sits between the local and remote groups, so the column order depends on
			// the platform check: when isHM() is true the column is absent and the remote group
			// follows the local one directly. It is not in the parent's hide set, so when present
			// it shows for every copyType.
			addColumn(new SJctrCopyTypeColumnFromUrPairVolInfo("COM_COL_COPYTYPE"));
		}

		//リモート用カラム
		SJctrRemoteStorageSysColumn colRemoteStorage = new SJctrRemoteStorageSysColumn("COM_COL_REMOTE");
		// The remote group's children are hidden by the parent as "COM_COL_REMOTE", a tab, then
		// the child key; for example, the remote LDEV ID is hidden when copyType is 2.
		addColumn(colRemoteStorage);
		colRemoteStorage.addColumn(new SJctrRemoteModelSNoColumnFromUrPairVolInfo("COM_COL_REMOTE_MODEL_SERIAL"));
		colRemoteStorage.addColumn(new SJctrRemoteLdevIdColumnFromReplicaPairVolInfo("COM_COL_REMOTE_LDEVID"));
		colRemoteStorage.addColumn(new SJctrRemotePortNameColumnFromUrPairVolInfo("COM_COL_REMOTE_PTNAME"));
		colRemoteStorage.addColumn(new SJctrRemoteHgIdColumnFromUrPairVolInfo("COM_COL_HG_ID_ISCSI_TARGET_ID"));
		colRemoteStorage.addColumn(new SJctrRemoteLunIdColumnFromUrPairVolInfo("COM_COL_REMOTE_LUN_ID"));
		colRemoteStorage.addColumn(new SJctrRemoteJournalIdColumnFromUrPairVolInfo("COM_COL_REMOTE_JNL_ID"));

		// The remaining columns are top level, so the parent hides CFW (copyType 2) and CTG ID
		// (copyType 3) by their plain keys, with no group prefix.
		addColumn(new SJctrPathGroupIdColumnFromUrPairVolInfo("COM_COL_PATH_GROUP_ID"));
		addColumn(new SJctrCtgIdColumnFromUrPairVolInfo("COM_COL_CTGID"));
		addColumn(new SJctrInitialCopyTypeColumnFromCreateUniversalReplicatorPairVolInfo("COM_COL_INIT_CPY_TYPE"));
		addColumn(new SJctrInitialCopyPriorityColumnFromUrPairVolInfo("COM_COL_INIT_CPY_PRIORITY"));
		addColumn(new SJctrErrorLevelColumnFromUrPairVolInfo("COM_COL_ERROR_LEVEL"));
		addColumn(new SJctrCfwColumnFromReplicaUrPairVolInfo("COM_COL_CFW"));

		// The primary column key and the row class match the values the parent sets, and the row
		// class is the pair volume subclass that carries initCopyType.
		setPrimaryColumn("COM_COL_LOCAL_LDEVID");
		setPrimaryClass(SJctrCreateUniversalReplicatorPairVolInfo.class);
	}
}
