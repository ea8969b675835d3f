/*
 * Defines the table of pairs to be created in the TC/UR wizard, with local and remote group
 * columns plus pair-level columns built in initTable. The int copyType, -1 until setCopyType is
 * called, drives two things: which columns setVisibleColumn hides and which capacity unit flags
 * makeCapacityUnitInfo sets. setCopyType must therefore be called after the columns exist, so that
 * both are recomputed for the new type.
 */
package lanvivan.sn2.controller.wizard.replication.remote.createpairs.table;

import java.util.HashSet;
import java.util.Set;

import lanvivan.sn2.controller.com.column.replication.SJctrCopyPriorityColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCtgIdColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrDifferentialManagementColumnFromCreateTrueCopyPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrFenceLevelColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrInitialCopyTypeColumnFromCreateTrueCopyPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalAttributeColumnFromCreateTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalCapacityColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalClprColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalEmulationTypeColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalEncryptionColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalHgNameColumnFromCreateTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLdevIdColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLdevNameColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLunIdColumnFromCreateTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalPortNameColumnFromCreateTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalStorageSysColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalTgNameColumnFromCreateTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPathGroupIdColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteHgIdColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteLdevIdColumnFromReplicaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteLunIdColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteModelSNoColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemotePortNameColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteSsidColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteStorageSysColumn;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcPairTableDataModelBase;

/**
 * TC/URペア作成ウィザードの、作成するペアの一覧(上テーブル)です。TCペアを表示します。<br>
 * コピー種別(0:TC, 1:TC-MF, 2:UR, 3:UR-MF)によって、その種別で意味のないカラムを隠します。
 * URペアはサブクラスが表示します。
 */
public class SJctrCreateTcPairsSelectedTableModel extends SJctrRcPairTableDataModelBase {

	/** コピー種別 */
	protected int copyType = -1;

	/**
	 * コピー種別を返します。
	 * @return コピー種別
	 */
	public int getCopyType() {
		// Returns -1 until setCopyType has been called.
		return this.copyType;
	}

	/**
	 * コピー種別を設定し、カラムの表示を切り替えます。
	 * @param copyType コピー種別
	 */
	public void setCopyType(int copyType) {
		// The field is assigned first because both methods called next read it.
		this.copyType = copyType;
		setVisibleColumn();
		makeCapacityUnitInfo();
	}

	@Override
	protected void initTable() {
		SJctrLocalStorageSysColumn colLocalStorage = new SJctrLocalStorageSysColumn("COM_COL_LOCAL");
		addColumn(colLocalStorage);
		colLocalStorage.addColumn(new SJctrLocalLdevIdColumnFromTcPairVolInfo("COM_COL_LOCAL_LDEVID"));
		colLocalStorage.addColumn(new SJctrLocalLdevNameColumnFromTcPairVolInfo("COM_COL_LOCAL_LDEVNAME"));
		colLocalStorage.addColumn(new SJctrLocalPortNameColumnFromCreateTcPairVolInfo("COM_COL_LOCAL_PTNAME"));
		colLocalStorage.addColumn(new SJctrLocalHgNameColumnFromCreateTcPairVolInfo("COM_COL_HG_NAME_ISCSI_TARGET_ALIAS"));
		colLocalStorage.addColumn(new SJctrLocalTgNameColumnFromCreateTcPairVolInfo("COM_COL_ISCSI_TARGET_NAME"));
		colLocalStorage.addColumn(new SJctrLocalLunIdColumnFromCreateTcPairVolInfo("COM_COL_LOCAL_LUN_ID"));
		colLocalStorage.addColumn(new SJctrLocalEmulationTypeColumnFromTcPairVolInfo("COM_COL_LOCAL_EMUTYPE"));
		colLocalStorage.addColumn(new SJctrLocalAttributeColumnFromCreateTcPairVolInfo("COM_COL_LOCAL_ATTR"));
		colLocalStorage.addColumn(new SJctrLocalCapacityColumnFromTcPairVolInfo("COM_COL_LOCAL_LDEVCAP"));
		colLocalStorage.addColumn(new SJctrLocalClprColumnFromTcPairVolInfo("COM_COL_CLPR"));
		colLocalStorage.addColumn(new SJctrLocalEncryptionColumnFromTcPairVolInfo("COM_COL_LOCAL_ENCRYPTION"));

		SJctrRemoteStorageSysColumn colRemoteStorage = new SJctrRemoteStorageSysColumn("COM_COL_REMOTE");
		addColumn(colRemoteStorage);
		colRemoteStorage.addColumn(new SJctrRemoteModelSNoColumnFromTcPairVolInfo("COM_COL_REMOTE_MODEL_SERIAL"));
		colRemoteStorage.addColumn(new SJctrRemoteSsidColumnFromTcPairVolInfo("COM_COL_REMOTE_SSID"));
		colRemoteStorage.addColumn(new SJctrRemoteLdevIdColumnFromReplicaPairVolInfo("COM_COL_REMOTE_LDEVID"));
		colRemoteStorage.addColumn(new SJctrRemotePortNameColumnFromTcPairVolInfo("COM_COL_REMOTE_PTNAME"));
		colRemoteStorage.addColumn(new SJctrRemoteHgIdColumnFromTcPairVolInfo("COM_COL_HG_ID_ISCSI_TARGET_ID"));
		colRemoteStorage.addColumn(new SJctrRemoteLunIdColumnFromTcPairVolInfo("COM_COL_REMOTE_LUN_ID"));

		addColumn(new SJctrPathGroupIdColumnFromTcPairVolInfo("COM_COL_PATH_GROUP_ID"));
		addColumn(new SJctrCtgIdColumnFromTcPairVolInfo("COM_COL_CTGID"));
		addColumn(new SJctrFenceLevelColumnFromTcPairVolInfo("COM_COL_FENCE_LEVEL"));
		addColumn(new SJctrInitialCopyTypeColumnFromCreateTrueCopyPairVolInfo("COM_COL_INIT_CPY_TYPE"));
		addColumn(new SJctrCopyPriorityColumnFromTcPairVolInfo("COM_COL_INIT_CPY_PRIORITY"));
		addColumn(new SJctrDifferentialManagementColumnFromCreateTrueCopyPairVolInfo("COM_COL_DIFF_MANAGEMENT"));

		setPrimaryColumn("COM_COL_LOCAL_LDEVID");
		setPrimaryClass(SJctrCreateTrueCopyPairVolInfo.class);
	}

	/**
	 * コピー種別ごとに隠すカラムを設定します。<br>
	 * TC-MFではLUパスの項目を、TCでは差分管理単位を隠します。
	 */
	protected void setVisibleColumn() {
		// Columns nested under a parent are named by the parent key, a tab, and the child key, for
		// example "COM_COL_LOCAL\tCOM_COL_LOCAL_PTNAME"; top-level columns such as
		// COM_COL_DIFF_MANAGEMENT use their own key alone.
		final String local = "COM_COL_LOCAL\t";
		final String remote = "COM_COL_REMOTE\t";

		// A new set is built on every call, so the set that is passed on holds only the keys for
		// the current copy type.
		Set<String> hideColmunKey = new HashSet<String>();
		// Type 1 hides the LU-path columns on both sides: local port, host group, iSCSI target,
		// LUN and attribute, and remote port, host group ID and LUN. Type 0 hides local emulation
		// type, remote SSID and differential management. In this class every other value,
		// including the initial -1 and types 2 and 3, hides nothing.
		switch (copyType) {
		case 1:
			hideColmunKey.add(local + "COM_COL_LOCAL_PTNAME");
			hideColmunKey.add(local + "COM_COL_HG_NAME_ISCSI_TARGET_ALIAS");
			hideColmunKey.add(local + "COM_COL_ISCSI_TARGET_NAME");
			hideColmunKey.add(local + "COM_COL_LOCAL_LUN_ID");
			hideColmunKey.add(local + "COM_COL_LOCAL_ATTR");
			hideColmunKey.add(remote + "COM_COL_REMOTE_PTNAME");
			hideColmunKey.add(remote + "COM_COL_HG_ID_ISCSI_TARGET_ID");
			hideColmunKey.add(remote + "COM_COL_REMOTE_LUN_ID");
			break;
		case 0:
			hideColmunKey.add(local + "COM_COL_LOCAL_EMUTYPE");
			hideColmunKey.add(remote + "COM_COL_REMOTE_SSID");
			hideColmunKey.add("COM_COL_DIFF_MANAGEMENT");
			break;
		default:
			break;
		}
		setHideColumnList(hideColmunKey);
	}

	/**
	 * 容量の単位の選択肢を、コピー種別(オープン/メインフレーム)に合わせます。
	 */
	@Override
	protected void makeCapacityUnitInfo() {
		// Capacity is always shown and DP volumes never are. Open volumes are on only for type 0
		// and mainframe volumes only for type 1, so -1, 2 and 3 leave both flags false.
		setCapacityFlg(true);
		setDpVolumeFlg(false);
		setOpenVolumeFlg(0 == copyType);
		setMainframeVolumeFlg(1 == copyType);
	}
}
