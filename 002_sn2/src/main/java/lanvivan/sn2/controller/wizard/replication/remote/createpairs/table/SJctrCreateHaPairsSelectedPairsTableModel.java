/*
 * Builds the confirmation table of HA pairs to be created. It reuses the paging-off constructor
 * and the capacity-unit settings of SJctrCreateHaPairsSelectedTableModel and overrides only
 * initTable. The layout it defines matches the parent's column for column: a Local group of
 * thirteen sub-columns, a Remote group of four, a Quorum group of two, and six further top-level
 * columns, nine top-level entries in all. Because this override replaces the parent's initTable
 * completely without calling super, an edit to either layout reaches only that one class. Each
 * cell is read from an SJctrCreateHaPairVolInfo row, and the default sort is the local LDEV ID
 * held inside the Local group.
 */
package lanvivan.sn2.controller.wizard.replication.remote.createpairs.table;

import lanvivan.sn2.controller.com.column.replication.SJctrAluaModeColumnFromCreateHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCopyPaceColumnFromReplicaHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCtgIdColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrEncryptionColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrInitialCopyTypeColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalAttributeColumnFromCreateHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalCapacityColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalCapacitySavingColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalClprColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalHgNameColumnFromCreateHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLdevIdColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLdevNameColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLunIdColumnFromCreateHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalPortNameColumnFromCreateHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalStorageSysColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalT10PiColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalTgNameColumnFromCreateHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrMirrorIdColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPathGroupIdColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrQuorumDiskColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrQuorumIdColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrQuorumLdevIdColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteHgIdColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteLunIdColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteModelSNoColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemotePortNameColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteStorageSysColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrVirtualStorageMachineColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.ha.SJctrCreateHaPairVolInfo;

/**
 * HAペア作成／状態変更ウィザードにてHAペア作成時のHAペア作成確認一覧テーブルモデルクラス。
 *
 * <p>
 * Description:
 *  HAペア作成時のHAペア作成確認一覧テーブルモデルクラス
 * </p>
 *
 */
public class SJctrCreateHaPairsSelectedPairsTableModel extends SJctrCreateHaPairsSelectedTableModel {
	/** 列情報初期化 */
	@Override
	protected void initTable() {
		// Local
		SJctrLocalStorageSysColumn local = new SJctrLocalStorageSysColumn("COM_COL_LOCAL");
		// The Local group is registered with the model itself, while the thirteen local-volume
		// columns that follow are attached to the group through local.addColumn so they sit
		// beneath it. A new local-side column has to go through local rather than the model's
		// addColumn, or it lands at the top level instead of under this group.
		addColumn(local);

		// LDEV_ID
		local.addColumn(new SJctrLocalLdevIdColumnFromHaPairVolInfo("COM_COL_LOCAL_LDEVID"));

		// LDEV_NAME
		local.addColumn(new SJctrLocalLdevNameColumnFromHaPairVolInfo("COM_COL_LOCAL_LDEVNAME"));

		// LOCAL_PORT_NAME
		local.addColumn(new SJctrLocalPortNameColumnFromCreateHaPairVolInfo("COM_COL_LOCAL_PTNAME"));

		// LOCAL_HG_NAME(ISCSI_TNAME)
		local.addColumn(new SJctrLocalHgNameColumnFromCreateHaPairVolInfo("COM_COL_HG_NAME_ISCSI_TARGET_ALIAS"));

		// LOCAL_TG_NAME(ISCSI_TNAME)
		local.addColumn(new SJctrLocalTgNameColumnFromCreateHaPairVolInfo("COM_COL_ISCSI_TARGET_NAME"));

		// LOCAL_DEV_LUN_NAME
		local.addColumn(new SJctrLocalLunIdColumnFromCreateHaPairVolInfo("COM_COL_LOCAL_LUN_ID"));

		// LOCAL_ATTR
		local.addColumn(new SJctrLocalAttributeColumnFromCreateHaPairVolInfo("COM_COL_LOCAL_ATTR"));

		// LOCAL_LDEV_CAPACITY
		local.addColumn(new SJctrLocalCapacityColumnFromHaPairVolInfo("COM_COL_LOCAL_LDEVCAP"));

		// Local CLPR
		local.addColumn(new SJctrLocalClprColumnFromHaPairVolInfo("COM_COL_CLPR"));

		// Local ENCRYPTION
		local.addColumn(new SJctrEncryptionColumnFromHaPairVolInfo("COM_COL_ENCRYPTION"));

		// LOCAL ALUA_MODE
		local.addColumn(new SJctrAluaModeColumnFromCreateHaPairVolInfo("COM_COL_LOCAL_ALUA_MODE"));

		// LOCAL CAPACITY_SAVINGS
		local.addColumn(new SJctrLocalCapacitySavingColumnFromHaPairVolInfo("COM_COL_DATASAVING"));

		// LOCAL T10 PI
		local.addColumn(new SJctrLocalT10PiColumnFromHaPairVolInfo("COM_COL_LOCAL_T10PI"));

		// Remote
		SJctrRemoteStorageSysColumn remote = new SJctrRemoteStorageSysColumn("COM_COL_REMOTE");
		// Registered only after the whole Local group has been filled, so Remote is the second
		// top-level entry. Its four children, covering model and serial, port, host group or iSCSI
		// target id, and LUN, are attached through remote.addColumn in the same way as the local
		// ones.
		addColumn(remote);

		// MODEL_SERIAL
		remote.addColumn(new SJctrRemoteModelSNoColumnFromHaPairVolInfo("COM_COL_REMOTE_MODEL_SERIAL"));

		// REMOTE_PORT_NAME
		remote.addColumn(new SJctrRemotePortNameColumnFromHaPairVolInfo("COM_COL_REMOTE_PTNAME"));

		// REMOTE_HG_ID(ISCSI_ID)
		remote.addColumn(new SJctrRemoteHgIdColumnFromHaPairVolInfo("COM_COL_HG_ID_ISCSI_TARGET_ID"));

		// REMOTE_DEV_LUN_NAME
		remote.addColumn(new SJctrRemoteLunIdColumnFromHaPairVolInfo("COM_COL_REMOTE_LUN_ID"));

		// PathGroupId
		addColumn(new SJctrPathGroupIdColumnFromHaPairVolInfo("COM_COL_PATH_GROUP_ID"));

		// Mirror ID
		addColumn(new SJctrMirrorIdColumnFromHaPairVolInfo("COM_COL_MIRROR_ID"));

		// QUORUM
		SJctrQuorumDiskColumn quorum = new SJctrQuorumDiskColumn("COM_COL_QUORUM_DISK");
		// The Quorum group sits between Mirror ID and CTG ID in top-level order and owns two
		// sub-columns, the quorum id and the quorum LDEV id. The columns after it go back to the
		// model's own addColumn and are top-level again.
		addColumn(quorum);

		// QUORUM ID
		quorum.addColumn(new SJctrQuorumIdColumnFromHaPairVolInfo("COM_COL_QUORUM_ID"));

		// QUORUM LDEV ID
		quorum.addColumn(new SJctrQuorumLdevIdColumnFromHaPairVolInfo("COM_COL_QUORUM_LDEV_ID"));

		// CTG_ID
		addColumn(new SJctrCtgIdColumnFromHaPairVolInfo("COM_COL_CTGID"));

		// 初期コピー種別
		addColumn(new SJctrInitialCopyTypeColumnFromHaPairVolInfo("COM_COL_INIT_CPY_TYPE"));

		// COPY_PACE
		addColumn(new SJctrCopyPaceColumnFromReplicaHaPairVolInfo("COM_COL_RC_COPYPACE"));

		// VSM
		addColumn(new SJctrVirtualStorageMachineColumnFromHaPairVolInfo("COM_COL_VIRTUAL_MODEL_SERIAL"));

		// デフォルトのソート基準に使用する列
		setPrimaryColumn("COM_COL_LOCAL_LDEVID");
		// 表選択によって呼び出される primary class
		setPrimaryClass(SJctrCreateHaPairVolInfo.class);
	}
}
