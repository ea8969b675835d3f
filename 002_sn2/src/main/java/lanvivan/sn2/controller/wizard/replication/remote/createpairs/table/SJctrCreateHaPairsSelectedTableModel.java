/*
 * Defines the confirmation table of HA pairs about to be created, built on
 * SJctrRcPairTableDataModelBase. The constructor turns paging off so that all rows sit on one
 * page. initTable lays out the columns, and makeCapacityUnitInfo fixes the capacity-unit and
 * volume-kind flags. Local, Remote and Quorum group objects are registered as top-level columns
 * and receive their own sub-columns, while path group, mirror, CTG, initial copy type, copy pace
 * and virtual storage machine stay at the top level. Each cell reads from an
 * SJctrCreateHaPairVolInfo row, and the local LDEV ID gives the default sort.
 * SJctrCreateHaPairsSelectedPairsTableModel extends this class and replaces initTable with the
 * same layout.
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
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcPairTableDataModelBase;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.ha.SJctrCreateHaPairVolInfo;

/**
 * HAペア作成／状態変更ウィザードにてHAペア作成確認一覧テーブルモデルクラス。
 *
 * <p>
 * Description:
 *  HAペア作成確認一覧テーブルモデルクラス
 * </p>
 *
 */
public class SJctrCreateHaPairsSelectedTableModel extends SJctrRcPairTableDataModelBase {
	/** デフォルトコンストラクタ
	 */
	public SJctrCreateHaPairsSelectedTableModel() {
		// ページングしない
		setPaging(false);
	}
	/** 列情報初期化 */
	@Override
	protected void initTable() {
		// Local
		SJctrLocalStorageSysColumn local = new SJctrLocalStorageSysColumn("COM_COL_LOCAL");
		// The group object is added to the model first and is then populated through
		// local.addColumn. The thirteen columns that follow therefore nest under Local, running in
		// this order from LDEV ID down to T10 PI. Anything added with the model's own addColumn
		// instead would appear as a separate top-level column.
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
		// Remote becomes the second top-level entry, after the complete Local group. Its four
		// children come from HA pair volume info and describe the remote side of each pair: model
		// and serial, port, host group or iSCSI target id, and LUN.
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
		// Quorum is the fifth top-level entry, placed after Path Group ID and Mirror ID. It holds
		// two sub-columns, quorum id and quorum LDEV id, and the CTG, initial copy type, copy pace
		// and VSM columns that follow are top-level again.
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
	/**
	 * The four flags are set to fixed values rather than derived from the rows. Capacity units are
	 * on, and of the three volume kinds only open volumes are enabled, with DP and mainframe
	 * volumes both off. SJctrCreateHaPairsSelectedPairsTableModel does not override this method,
	 * so the same settings apply to that table too.
	 */
	@Override
	protected void makeCapacityUnitInfo() {
		// 容量単位を使用する
		setCapacityFlg(true);
		// do not use DP Vol
		setDpVolumeFlg(false);
		// use Open Vol
		setOpenVolumeFlg(true);
		// do not use mainframe Vol
		setMainframeVolumeFlg(false);
	}
}
