/*
 * Defines the columns of the HA pair table shown by the delete wizard step, with each row an
 * SJmoHAPairVolInfo. Columns are nested: a local storage-system header owns seven local-volume
 * columns and a remote header owns two, with copy type and status added between the groups and
 * path group, mirror, quorum disk, CTG and access-mode columns added after them.
 * SJctrDeleteHaPairsDC fills the rows through setBasicDataList and reads them back with
 * getAllRowData.
 */
package lanvivan.sn2.controller.wizard.replication.remote.deletehapairs;

import lanvivan.sn2.controller.com.column.replication.SJctrAccessModeBlkQDColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCopyTypeColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCtgIdColumnFromHaPairVolInfo;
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
import lanvivan.sn2.controller.wizard.replication.com.SJctrHaPairTableDataModelBase;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;

public class SJctrDeleteHaPairsTableModel extends SJctrHaPairTableDataModelBase {

	/**
	 * {@inheritDoc} <br>
	 * テーブルの初期化
	 * 
	 */
	@Override
	protected void initTable() {
		// ローカル
		addColumn(new SJctrLocalStorageSysColumn("COM_COL_LOCAL"));
		// The parent is fetched back by the same key used in addColumn just above, so both strings
		// must stay identical; the child columns below attach to this parent, not to the table
		// itself.
		SJctrLocalStorageSysColumn localColumn = (SJctrLocalStorageSysColumn) super
				.getColumnInfo("COM_COL_LOCAL");
		localColumn.addColumn(new SJctrLocalLdevIdColumnFromHaPairVolInfo(
				"COM_COL_LOCAL_LDEVID"));
		localColumn.addColumn(new SJctrLocalLdevNameColumnFromHaPairVolInfo(
				"COM_COL_LOCAL_LDEVNAME"));
		localColumn.addColumn(new SJctrLocalPairPositionColumnFromHaPairVolInfo(
				"COM_COL_LOCAL_PAIR_POS"));
		localColumn.addColumn(new SJctrLocalAttributeColumnFromCreateHaPairVolInfo(
				"COM_COL_LOCAL_ATTR"));
		localColumn.addColumn(new SJctrLocalCapacityColumnFromHaPairVolInfo(
				"COM_COL_LOCAL_LDEVCAP"));
		localColumn.addColumn(new SJctrLocalClprColumnFromHaPairVolInfo(
				"COM_COL_LOCAL_CLPR"));
		localColumn.addColumn(new SJctrLocalIoModeColumnFromHaPairVolInfo(
				"COM_COL_LOCAL_IO_MODE"));

		// Added at the top level, after the local group and before the remote group.
		addColumn(new SJctrCopyTypeColumnFromHaPairVolInfo("COM_COL_COPYTYPE"));
		addColumn(new SJctrStatusColumnFromHaPairVolInfo("COM_COL_STATUS"));

		// リモート
		addColumn(new SJctrRemoteStorageSysColumn("COM_COL_REMOTE"));
		// Same add-then-fetch pattern as the local group, keyed by COM_COL_REMOTE.
		SJctrRemoteStorageSysColumn remoteColumn = (SJctrRemoteStorageSysColumn) super
				.getColumnInfo("COM_COL_REMOTE");
		remoteColumn.addColumn(new SJctrRemoteModelSNoColumnFromHaPairVolInfo(
				"COM_COL_REMOTE_MODEL_SERIAL"));
		remoteColumn.addColumn(new SJctrRemoteLdevIdColumnFromReplicaPairVolInfo(
				"COM_COL_REMOTE_LDEVID"));

		addColumn(new SJctrPathGroupIdColumnFromHaPairVolInfo("COM_COL_PATH_GROUP_ID"));
		addColumn(new SJctrMirrorIdColumnFromHaPairVolInfo("COM_COL_MIRROR_ID"));
		addColumn(new SJctrQuorumDiskIdColumnFromHaPairVolInfo(
				"COM_COL_QUORUM_DISK_ID"));
		addColumn(new SJctrCtgIdColumnFromHaPairVolInfo("COM_COL_CTG_ID"));
		addColumn(new SJctrAccessModeBlkQDColumnFromHaPairVolInfo(
				"COM_COL_ACCESS_MODE_BLK_QD"));

		// The primary column is a child of the local group, named by its own key; the primary
		// class matches the type checkEndData casts the rows to.
		setPrimaryColumn("COM_COL_LOCAL_LDEVID");
		setPrimaryClass(SJmoHAPairVolInfo.class);

	}

}
