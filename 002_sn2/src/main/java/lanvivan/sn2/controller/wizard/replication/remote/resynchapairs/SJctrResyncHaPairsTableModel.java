/*
 * Defines the columns of a table whose rows are HA pair volume records, used when resyncing HA
 * pairs. The initTable override first adds a grouped local storage column with eight sub-columns.
 * It then adds copy type and status columns, a grouped remote storage column with two sub-columns,
 * and six flat columns. Finally it names the local LDEV ID sub-column as the primary column and
 * SJmoHAPairVolInfo as the row class.
 */
package lanvivan.sn2.controller.wizard.replication.remote.resynchapairs;

import lanvivan.sn2.controller.com.column.replication.SJctrAccessModeBlkQDColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCopyTypeColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCtgIdColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalAluaModeColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalAttributeColumnFromCreateHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalCapacityColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalClprColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalIoModeColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLdevIdColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLdevNameColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalPairPositionColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalStorageSysColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrMirrorIdColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPathGroupIdColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrQuorumDiskIdColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteLdevIdColumnFromReplicaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteModelSNoColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteStorageSysColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrStatusColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrVirtualStorageMachineColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrHaPairTableDataModelBase;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;

public class SJctrResyncHaPairsTableModel extends SJctrHaPairTableDataModelBase {

	@Override
	protected void initTable() {
		addColumn(new SJctrLocalStorageSysColumn("COM_COL_LOCAL"));
		// The group column is looked up again by its key right after being added, so that
		// sub-columns can be attached to it. The cast holds because the entry under this key was
		// just created as that type. Both key strings must match exactly for the lookup to find
		// it.
		SJctrLocalStorageSysColumn localCol = (SJctrLocalStorageSysColumn) super.getColumnInfo("COM_COL_LOCAL");
		localCol.addColumn(new SJctrLocalLdevIdColumnFromHaPairVolInfo("COM_COL_LOCAL_LDEVID"));
		localCol.addColumn(new SJctrLocalLdevNameColumnFromHaPairVolInfo("COM_COL_LOCAL_LDEVNAME"));
		localCol.addColumn(new SJctrLocalPairPositionColumnFromHaPairVolInfo("COM_COL_LOCAL_PAIR_POS"));
		localCol.addColumn(new SJctrLocalAttributeColumnFromCreateHaPairVolInfo("COM_COL_LOCAL_ATTR"));
		localCol.addColumn(new SJctrLocalCapacityColumnFromHaPairVolInfo("COM_COL_LOCAL_LDEVCAP"));
		localCol.addColumn(new SJctrLocalClprColumnFromHaPairVolInfo("COM_COL_LOCAL_CLPR"));
		localCol.addColumn(new SJctrLocalIoModeColumnFromHaPairVolInfo("COM_COL_LOCAL_IO_MODE"));
		localCol.addColumn(new SJctrLocalAluaModeColumnFromHaPairVolInfo("COM_COL_LOCAL_ALUA_MODE"));
		addColumn(new SJctrCopyTypeColumnFromHaPairVolInfo("COM_COL_COPYTYPE"));
		addColumn(new SJctrStatusColumnFromHaPairVolInfo("COM_COL_STATUS"));
		addColumn(new SJctrRemoteStorageSysColumn("COM_COL_REMOTE"));
		// The remote group is set up the same way as the local one: add it, fetch it back by the
		// same key, then attach its two sub-columns.
		SJctrRemoteStorageSysColumn remoteCol = (SJctrRemoteStorageSysColumn) super.getColumnInfo("COM_COL_REMOTE");
		remoteCol.addColumn(new SJctrRemoteModelSNoColumnFromHaPairVolInfo("COM_COL_REMOTE_MODEL_SERIAL"));
		remoteCol.addColumn(new SJctrRemoteLdevIdColumnFromReplicaPairVolInfo("COM_COL_REMOTE_LDEVID"));
		addColumn(new SJctrPathGroupIdColumnFromHaPairVolInfo("COM_COL_PATH_GROUP_ID"));
		addColumn(new SJctrMirrorIdColumnFromHaPairVolInfo("COM_COL_MIRROR_ID"));
		addColumn(new SJctrQuorumDiskIdColumnFromHaPairVolInfo("COM_COL_QUORUM_DISK_ID"));
		addColumn(new SJctrCtgIdColumnFromHaPairVolInfo("COM_COL_CTG_ID"));
		addColumn(new SJctrAccessModeBlkQDColumnFromHaPairVolInfo("COM_COL_ACCESS_MODE_BLK_QD"));
		addColumn(new SJctrVirtualStorageMachineColumnFromHaPairVolInfo("COM_COL_VIRTUAL_MODEL_SERIAL"));

		// The primary key names a sub-column inside the local group, not a top-level column. It
		// must stay identical to the key used when that sub-column was added above.
		setPrimaryColumn("COM_COL_LOCAL_LDEVID");

		// The row class is declared after all columns exist. Every column here is one of the HA
		// pair or replica pair volume info variants, matching this row type.
		setPrimaryClass(SJmoHAPairVolInfo.class);
	}

}
