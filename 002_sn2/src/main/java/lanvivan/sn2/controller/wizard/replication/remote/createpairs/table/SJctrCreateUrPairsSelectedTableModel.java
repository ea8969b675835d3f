/*
 * Defines the selected pairs table in the create pairs wizard by extending the tc selected table
 * model. initTable lays out local and remote column groups plus top-level pair settings.
 * setVisibleColumn then chooses which of these to hide from the inherited copyType, and
 * makeCapacityUnitInfo sets the capacity flags from the same value. Each call to getBasicDataList
 * hands localPairVolInfoList to the parent under the SJctrGetUniversalReplicatorPairVolInfo key,
 * so the list must be set before data is requested.
 */
package lanvivan.sn2.controller.wizard.replication.remote.createpairs.table;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.controller.com.column.replication.SJctrCfwColumnFromReplicaUrPairVolInfo;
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
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.model.SJctrGetUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;

/**
 * 上テーブルview
 */
public class SJctrCreateUrPairsSelectedTableModel extends SJctrCreateTcPairsSelectedTableModel {
	/**
	 * Starts as an empty list rather than null, so getBasicDataList can register it before any
	 * setter call. After setReplicationPairVolInfoList, the field holds the caller's list object
	 * itself.
	 */
	protected List<SJmoReplicationPairVolInfo> localPairVolInfoList = new ArrayList<SJmoReplicationPairVolInfo>();
	/**
	 * Builds the full column set without checking copyType; which columns show is decided later by
	 * setVisibleColumn through the hide set, not by leaving columns out here.
	 */
	@Override
	protected void initTable() {
		//ローカル用カラム
		SJctrLocalStorageSysColumn colLocalStorage = new SJctrLocalStorageSysColumn("COM_COL_LOCAL");
		// Grouped children are named in the hide set by the group key, a tab and the child key, so
		// the local and remote group keys here must match the prefixes used in setVisibleColumn.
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

		//リモート用カラム
		SJctrRemoteStorageSysColumn colRemoteStorage = new SJctrRemoteStorageSysColumn("COM_COL_REMOTE");
		addColumn(colRemoteStorage);
		colRemoteStorage.addColumn(new SJctrRemoteModelSNoColumnFromUrPairVolInfo("COM_COL_REMOTE_MODEL_SERIAL"));
		colRemoteStorage.addColumn(new SJctrRemoteLdevIdColumnFromReplicaPairVolInfo("COM_COL_REMOTE_LDEVID"));
		colRemoteStorage.addColumn(new SJctrRemotePortNameColumnFromUrPairVolInfo("COM_COL_REMOTE_PTNAME"));
		colRemoteStorage.addColumn(new SJctrRemoteHgIdColumnFromUrPairVolInfo("COM_COL_HG_ID_ISCSI_TARGET_ID"));
		colRemoteStorage.addColumn(new SJctrRemoteLunIdColumnFromUrPairVolInfo("COM_COL_REMOTE_LUN_ID"));
		colRemoteStorage.addColumn(new SJctrRemoteJournalIdColumnFromUrPairVolInfo("COM_COL_REMOTE_JNL_ID"));

		addColumn(new SJctrPathGroupIdColumnFromUrPairVolInfo("COM_COL_PATH_GROUP_ID"));
		addColumn(new SJctrCtgIdColumnFromUrPairVolInfo("COM_COL_CTGID"));
		addColumn(new SJctrInitialCopyTypeColumnFromCreateUniversalReplicatorPairVolInfo("COM_COL_INIT_CPY_TYPE"));
		addColumn(new SJctrInitialCopyPriorityColumnFromUrPairVolInfo("COM_COL_INIT_CPY_PRIORITY"));
		addColumn(new SJctrErrorLevelColumnFromUrPairVolInfo("COM_COL_ERROR_LEVEL"));
		addColumn(new SJctrCfwColumnFromReplicaUrPairVolInfo("COM_COL_CFW"));

		setPrimaryColumn("COM_COL_LOCAL_LDEVID");
		setPrimaryClass(SJctrCreateUniversalReplicatorPairVolInfo.class);
	}

	/**
	 * @see lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreateTcPairsSelectedTableModel#getBasicDataList(java.lang.Class)
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls)
	{
		// Registers the field's current list again on every call before the parent builds its
		// result, so the data reflects whichever list is held at call time, such as the one most
		// recently passed to setReplicationPairVolInfoList.
		setBasicData(SJctrGetUniversalReplicatorPairVolInfo.class, localPairVolInfoList);
		return super.getBasicDataList(cls);
	}

	/**
	 * 画面の構成別の隠すテーブル項目を定義します。
	 */
	@Override
	protected void setVisibleColumn() {

		// A grouped child's key is the group key, a tab, then the child key; for example, the
		// local emulation type becomes "COM_COL_LOCAL\tCOM_COL_LOCAL_EMUTYPE". Top-level columns
		// use their key alone.
		final String local = "COM_COL_LOCAL\t";
		final String remote = "COM_COL_REMOTE\t";

		// A new set is built on each call, so what this method hides depends only on the current
		// copyType.
		Set<String> hideColmunKey = new HashSet<String>();
		// copyType is inherited; only 2 and 3 add keys, and any other value hides nothing.
		switch (copyType) {
			// オープン
			case 2:

				// For 2, hides the local emulation type, the remote LDEV ID and the top-level CFW
				// column, while all port, host group and LUN columns stay visible.
				hideColmunKey.add(local + "COM_COL_LOCAL_EMUTYPE");
				hideColmunKey.add(remote + "COM_COL_REMOTE_LDEVID");
				hideColmunKey.add("COM_COL_CFW");
				break;
			// メインフレーム
			case 3:
				// For 3, hides the local port, host group name/alias, iSCSI target name, LUN ID
				// and attribute columns, the matching remote port, host group ID and LUN ID
				// columns, and the top-level CTG ID; emulation type and CFW stay visible.
				hideColmunKey.add(local + "COM_COL_LOCAL_PTNAME");
				hideColmunKey.add(local + "COM_COL_HG_NAME_ISCSI_TARGET_ALIAS");
				hideColmunKey.add(local + "COM_COL_ISCSI_TARGET_NAME");
				hideColmunKey.add(local + "COM_COL_LOCAL_LUN_ID");
				hideColmunKey.add(local + "COM_COL_LOCAL_ATTR");
				hideColmunKey.add(remote + "COM_COL_REMOTE_PTNAME");
				hideColmunKey.add(remote + "COM_COL_HG_ID_ISCSI_TARGET_ID");
				hideColmunKey.add(remote + "COM_COL_REMOTE_LUN_ID");
				hideColmunKey.add("COM_COL_CTGID");
				break;

			// Any other copyType leaves the set empty, and that empty set is what
			// setHideColumnList receives.
			default:
				break;
		}

		//画面に隠すテーブル項目を設定します。
		setHideColumnList(hideColmunKey);
	}


	@Override
	protected void makeCapacityUnitInfo() {
		// Capacity is always flagged on and DP always off. The open and mainframe flags follow
		// copyType: 2 gives open true and mainframe false, 3 gives the reverse, and any other
		// value leaves both false.
		setCapacityFlg(true);
		setDpVolumeFlg(false);
		setOpenVolumeFlg(2 == copyType);
		setMainframeVolumeFlg(3 == copyType);
	}

	/**
	 * Stores the given list object itself; it takes effect at the next getBasicDataList call,
	 * since that is where the list is handed to the parent.
	 */
	public void setReplicationPairVolInfoList(
			List<SJmoReplicationPairVolInfo> localPairVolInfoList) {
		this.localPairVolInfoList = localPairVolInfoList;
	}

	public List<SJmoReplicationPairVolInfo> getReplicationPairVolInfoList() {
		return localPairVolInfoList;
	}
}
