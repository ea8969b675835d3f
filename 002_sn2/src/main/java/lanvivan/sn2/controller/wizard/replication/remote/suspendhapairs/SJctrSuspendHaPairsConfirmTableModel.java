/*
 * Defines the column layout of the suspend confirmation table, with each row being an
 * SJmoHAPairVolInfo. initTable adds two grouped columns. The local storage group holds the local
 * LDEV ID, LDEV name, pair position, attribute, capacity, CLPR and I/O mode. The remote storage
 * group holds the remote model/serial and LDEV ID. Top-level columns for copy type, status, path
 * group ID, mirror ID, quorum disk ID, CTG ID and access mode sit around these groups.
 */
package lanvivan.sn2.controller.wizard.replication.remote.suspendhapairs;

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

public class SJctrSuspendHaPairsConfirmTableModel
	extends
		SJctrHaPairTableDataModelBase {
	@Override
	protected void initTable() {
		// ローカルカラムスーパー
		addColumn(new SJctrLocalStorageSysColumn("COM_COL_LOCAL"));
		// Sub-columns are attached by fetching the group column back by its key. The key given to
		// getColumnInfo must match the one used in the addColumn call just above, or the cast and
		// the following addColumn calls will not reach the group.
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
		addColumn(new SJctrCopyTypeColumnFromHaPairVolInfo(
				"COM_COL_COPYTYPE"));
		addColumn(new SJctrStatusColumnFromHaPairVolInfo(
				"COM_COL_STATUS"));
		// リモートカラムスーパー
		addColumn(new SJctrRemoteStorageSysColumn("COM_COL_REMOTE"));

		// The remote group follows the same pattern as the local one: add the group, fetch it back
		// by the same key, then attach its sub-columns.
		SJctrRemoteStorageSysColumn remoteColumn = (SJctrRemoteStorageSysColumn) super
				.getColumnInfo("COM_COL_REMOTE");
		remoteColumn.addColumn(new SJctrRemoteModelSNoColumnFromHaPairVolInfo(
				"COM_COL_REMOTE_MODEL_SERIAL"));

		remoteColumn.addColumn(new SJctrRemoteLdevIdColumnFromReplicaPairVolInfo(
				"COM_COL_REMOTE_LDEVID"));
		addColumn(new SJctrPathGroupIdColumnFromHaPairVolInfo(
				"COM_COL_PATH_GROUP_ID"));
		addColumn(new SJctrMirrorIdColumnFromHaPairVolInfo("COM_COL_MIRROR_ID"));
		addColumn(new SJctrQuorumDiskIdColumnFromHaPairVolInfo(
				"COM_COL_QUORUM_DISK_ID"));
		addColumn(new SJctrCtgIdColumnFromHaPairVolInfo("COM_COL_CTG_ID"));

		addColumn(new SJctrAccessModeBlkQDColumnFromHaPairVolInfo(
				"COM_COL_ACCESS_MODE_BLK_QD"));
		
		// Row identity is keyed on the local LDEV ID sub-column from the local group above.
		// Renaming that key means changing both the sub-column and this call.
		setPrimaryColumn("COM_COL_LOCAL_LDEVID");

		// pkレコードクラス
		setPrimaryClass(SJmoHAPairVolInfo.class);
	}
}
