/*
 * Builds the rows of the UR pairs table from data fetched for four kinds. makeModelDirect queues
 * the fetches with no search terms and no range. getBasicDataList reads the results from
 * getBasicDataMap and stores LU path info as basic data for the local port, host group and LUN
 * columns. It then expands each pair volume entry into its UR pairs, keeps only pairs whose local
 * LDEV the resource group utility extracts, and sorts them. initTable lays out the local and
 * remote column groups around top-level columns, with the local LDEV ID as primary column.
 */
package lanvivan.sn2.controller.topwindow.replication.remote.urpairs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.topwindow.replication.remote.SJctrRemotePairsLuPaths;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetLDEVLUPathInfo;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.SJctrCreateRemotePairUtility;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalStorageSysColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteStorageSysColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteLdevIdColumnFromReplicaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRReplicaLdevIdColumnCellObject;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.controller.com.column.replication.SJctrCopyTypeColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCtgIdColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrErrorLevelColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalCapacityColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalClprColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalEmulationTypeColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalEncryptionColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalHgNameColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalJournalIdColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLdevIdColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLdevNameColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLinkActionFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLunIdColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalPairPositionColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalPortNameColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPathGroupIdColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRReplicaUrStatusColumnCellObject;
import lanvivan.sn2.controller.com.column.replication.SJctrRcSubStatusColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteHgIdColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteJournalIdColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteLunIdColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteModelSNoColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemotePortNameColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrStatusColumnFromUrPairVolInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * リモートレプリケーションのURペアタブのテーブルモデルです。<br>
 * 1行が1つのURペア(SJmoUniversalReplicatorPairVolInfo)で、ユーザが操作できるリソースグループに属するローカルLDEVのペアだけを表示します。
 */
public class SJctrRemoteReplicationUrPairsTopTableModel extends SJctrTableDataModel {

	/**
	 * Returns a fresh empty list for every kind, so no fetch queued by this model is filtered.
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		return new ArrayList<SJmoSearchTerm_IF>();
	}

	/**
	 * Returns a null range for every kind, so no fetch is limited to a range.
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		return null;
	}

	/**
	 * 取得する情報の設定
	 */
	@Override
	protected void makeModelDirect() {
		// Calling super first keeps whatever the parent queues ahead of the four kinds added here.
		super.makeModelDirect();
		// getBasicDataList reads the pair manager, resource group and LDEV detail results by their
		// kind class. The whole basic data map, which also holds the port and LUN result, is
		// passed to SJctrRemotePairsLuPaths.create.
		directList.add(createModelDirect(new SJmoGetUniversalReplicatorPairVolInfoMgr()));
		directList.add(createModelDirect(new SJmoGetRSGgetAllRsgs()));
		directList.add(createModelDirect(new SJmoGetLdevDetail()));
		directList.add(createModelDirect(new SJmoGetPortLunInfo()));
	}

	/**
	 * Each direct get is built with a null range and an empty search term list, which matches the
	 * two hooks above.
	 */
	private SJctrGetDirectWrapper createModelDirect(SJmoGetKind_IF kind) {
		SJmoGetDirect direct = new SJmoGetDirect(kind, null, new ArrayList<SJmoSearchTerm_IF>());
		return new SJctrGetDirectWrapper(direct);
	}

	/**
	 * ペア情報の取得<BR>
	 * データが取得できない場合は空のリストを返します。
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<?> getBasicDataList(Class<?> dataClass) {
		// The same empty list is returned on every early exit, so callers get an empty table and
		// never null.
		List<SJmoUniversalReplicatorPairVolInfo> tableDataList = new ArrayList<SJmoUniversalReplicatorPairVolInfo>();

		// Only the first manager in the list is used. A null or empty list, or a null first
		// element, logs the problem and ends with an empty table.
		List<SJmoUniversalReplicatorPairVolInfoMgr> mgrList = (List<SJmoUniversalReplicatorPairVolInfoMgr>) getBasicDataMap().get(SJmoGetUniversalReplicatorPairVolInfoMgr.class);
		if (null == mgrList || mgrList.isEmpty() || null == mgrList.get(0)) {
			logUty.putlog("getBasicDataList", "Information of SJmoUniversalReplicatorPairVolInfoMgr is null or empty.");
			return tableDataList;
		}
		// Resource group data gets the same check as the manager. Only allRsgs.get(0) is later
		// handed to the resource group utility.
		List<SJmoRSGgetAllRsgs> allRsgs = (List<SJmoRSGgetAllRsgs>) getBasicDataMap().get(SJmoGetRSGgetAllRsgs.class);
		if (null == allRsgs || allRsgs.isEmpty() || null == allRsgs.get(0)) {
			logUty.putlog("getBasicDataList", "Information of SJmoRSGgetAllRsgs is null or empty.");
			return tableDataList;
		}
		List<SJmoLdevDetail> ldevDetails = (List<SJmoLdevDetail>) getBasicDataMap().get(SJmoGetLdevDetail.class);
		// The LDEV details are checked for null only. An empty list goes on and simply yields no
		// LU paths.
		if (null == ldevDetails) {
			logUty.putlog("getBasicDataList", "Information of SJmoLdevDetail is null.");
			return tableDataList;
		}

		// the local port, host group and LUN columns read the LU paths of each LDEV (as the TC pairs table)
		setBasicData(SJctrGetLDEVLUPathInfo.class, SJctrRemotePairsLuPaths.create(getBasicDataMap(), ldevDetails));

		// A null pair array from the first manager gives an empty table. The LU path data has
		// already been stored by then.
		SJmoReplicationPairVolInfo[] pairs = mgrList.get(0).getPairVolInfoList();
		if (pairs == null) {
			return tableDataList;
		}
		// pairs.length only sets the starting capacity. One entry can yield several UR pairs, one
		// per mirror, so the list may grow past it.
		List<SJmoUniversalReplicatorPairVolInfo> allPairs = new ArrayList<SJmoUniversalReplicatorPairVolInfo>(pairs.length);
		// each local volume holds its UR pairs (one per mirror) in its P-VOL and S-VOL lists
		for (SJmoReplicationPairVolInfo pair : pairs) {
			// Null entries in the array are skipped and not passed to getUrPairVolInfoList.
			if (pair != null) {
				allPairs.addAll(SJctrCreateRemotePairUtility.getUrPairVolInfoList(pair));
			}
		}

		// ユーザが操作できるリソースグループのローカルLDEVのペアだけを残す
		SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(getDataController().getOwner(), allRsgs.get(0));
		// A pair stays only if its own getIndex value is among the indexes of the LDEVs that
		// extractLdev returns. Example: pairs with indexes 5, 5 and 9, where only LDEV 5 comes
		// back, give two rows, both for LDEV 5.
		Set<Integer> allowed = new HashSet<Integer>();
		for (SJmoLdevIndex ldev : rsgUtil.extractLdev(allPairs)) {
			allowed.add(ldev.getIndex());
		}
		// The filter keeps every pair whose index is allowed, including several pairs on the same
		// local LDEV, and keeps their relative order.
		for (SJmoUniversalReplicatorPairVolInfo pair : allPairs) {
			if (allowed.contains(pair.getIndex())) {
				tableDataList.add(pair);
			}
		}
		// Rows are put in the natural order of SJmoUniversalReplicatorPairVolInfo, so the
		// displayed order does not depend on the order of the fetch results.
		Collections.sort(tableDataList);
		return tableDataList;
	}

	/**
	 * テーブルのカラムを設定します。
	 */
	@Override
	protected void initTable() {
		// The local group column is registered and then looked up again by the same key, so that
		// child columns can be attached to it. The cast holds because that key was just registered
		// with this type.
		addColumn(new SJctrLocalStorageSysColumn("COM_COL_LOCAL"));
		SJctrLocalStorageSysColumn local = (SJctrLocalStorageSysColumn) super.getColumnInfo("COM_COL_LOCAL");
		SJctrLocalLdevIdColumnFromUrPairVolInfo localLdevId = new SJctrLocalLdevIdColumnFromUrPairVolInfo("COM_COL_LOCAL_LDEVID");
		localLdevId.setItemInfo(3);
		// The local LDEV ID column gets a link action and its own cell object, and
		// setShowColumnAlways(true). It is also the key passed to setPrimaryColumn at the end.
		localLdevId.setLinkAction(new SJctrLocalLinkActionFromUrPairVolInfo());
		localLdevId.setCellObj(new SJctrRReplicaLdevIdColumnCellObject());
		localLdevId.setShowColumnAlways(true);
		local.addColumn(localLdevId);
		SJctrLocalLdevNameColumnFromUrPairVolInfo clocalLdevNameColumnFromUrPairVolInfo = new SJctrLocalLdevNameColumnFromUrPairVolInfo("COM_COL_LOCAL_LDEVNAME");
		local.addColumn(clocalLdevNameColumnFromUrPairVolInfo);
		SJctrLocalPortNameColumnFromUrPairVolInfo clocalPortNameColumnFromUrPairVolInfo = new SJctrLocalPortNameColumnFromUrPairVolInfo("COM_COL_LOCAL_PTNAME");
		local.addColumn(clocalPortNameColumnFromUrPairVolInfo);
		SJctrLocalHgNameColumnFromUrPairVolInfo clocalHgNameColumnFromUrPairVolInfo = new SJctrLocalHgNameColumnFromUrPairVolInfo("COM_COL_LOCAL_HGNAME");
		local.addColumn(clocalHgNameColumnFromUrPairVolInfo);
		SJctrLocalLunIdColumnFromUrPairVolInfo clocalLunIdColumnFromUrPairVolInfo = new SJctrLocalLunIdColumnFromUrPairVolInfo("COM_COL_LOCAL_LUN_ID");
		local.addColumn(clocalLunIdColumnFromUrPairVolInfo);
		SJctrLocalPairPositionColumnFromUrPairVolInfo clocalPairPositionColumnFromUrPairVolInfo = new SJctrLocalPairPositionColumnFromUrPairVolInfo("COM_COL_LOCAL_PAIR_POS");
		local.addColumn(clocalPairPositionColumnFromUrPairVolInfo);
		SJctrLocalJournalIdColumnFromUrPairVolInfo clocalJournalIdColumnFromUrPairVolInfo = new SJctrLocalJournalIdColumnFromUrPairVolInfo("COM_COL_LOCAL_JNL_ID");
		local.addColumn(clocalJournalIdColumnFromUrPairVolInfo);
		SJctrLocalEmulationTypeColumnFromUrPairVolInfo clocalEmulationTypeColumnFromUrPairVolInfo = new SJctrLocalEmulationTypeColumnFromUrPairVolInfo("COM_COL_LOCAL_EMUTYPE");
		// The emulation type, capacity, CLPR and encryption columns are created hidden by default
		// with setShowColumnDefault(false). They are still part of the local group.
		clocalEmulationTypeColumnFromUrPairVolInfo.setShowColumnDefault(false);
		local.addColumn(clocalEmulationTypeColumnFromUrPairVolInfo);
		SJctrLocalCapacityColumnFromUrPairVolInfo clocalCapacityColumnFromUrPairVolInfo = new SJctrLocalCapacityColumnFromUrPairVolInfo("COM_COL_LOCAL_LDEVCAP");
		clocalCapacityColumnFromUrPairVolInfo.setShowColumnDefault(false);
		local.addColumn(clocalCapacityColumnFromUrPairVolInfo);
		SJctrLocalClprColumnFromUrPairVolInfo clocalClprColumnFromUrPairVolInfo = new SJctrLocalClprColumnFromUrPairVolInfo("COM_COL_LOCAL_CLPR");
		clocalClprColumnFromUrPairVolInfo.setShowColumnDefault(false);
		local.addColumn(clocalClprColumnFromUrPairVolInfo);
		SJctrLocalEncryptionColumnFromUrPairVolInfo clocalEncryptionColumnFromUrPairVolInfo = new SJctrLocalEncryptionColumnFromUrPairVolInfo("COM_COL_LOCAL_ENCRYPTION");
		clocalEncryptionColumnFromUrPairVolInfo.setShowColumnDefault(false);
		local.addColumn(clocalEncryptionColumnFromUrPairVolInfo);
		// Copy type is added to the table itself and not to the local group. It follows the local
		// group at top level and comes before the status column.
		SJctrCopyTypeColumnFromUrPairVolInfo ccopyTypeColumnFromUrPairVolInfo = new SJctrCopyTypeColumnFromUrPairVolInfo("COM_COL_COPYTYPE");
		this.addColumn(ccopyTypeColumnFromUrPairVolInfo);
		SJctrStatusColumnFromUrPairVolInfo status = new SJctrStatusColumnFromUrPairVolInfo("COM_COL_STATUS");
		status.setItemInfo(1);
		// The status column uses the UR status cell object, unlike the plain columns around it.
		status.setCellObj(new SJctrRReplicaUrStatusColumnCellObject());
		addColumn(status);
		addColumn(new SJctrRemoteStorageSysColumn("COM_COL_REMOTE"));
		// The remote group follows the same add-then-look-up pattern as the local group, under its
		// own key.
		SJctrRemoteStorageSysColumn remote = (SJctrRemoteStorageSysColumn) super.getColumnInfo("COM_COL_REMOTE");
		SJctrRemoteModelSNoColumnFromUrPairVolInfo cremoteModelSNoColumnFromUrPairVolInfo = new SJctrRemoteModelSNoColumnFromUrPairVolInfo("COM_COL_REMOTE_MODEL_SERIAL");
		remote.addColumn(cremoteModelSNoColumnFromUrPairVolInfo);
		SJctrRemoteLdevIdColumnFromReplicaPairVolInfo cremoteLdevIdColumnFromReplicaPairVolInfo = new SJctrRemoteLdevIdColumnFromReplicaPairVolInfo("COM_COL_REMOTE_LDEVID");
		remote.addColumn(cremoteLdevIdColumnFromReplicaPairVolInfo);
		SJctrRemotePortNameColumnFromUrPairVolInfo cremotePortNameColumnFromUrPairVolInfo = new SJctrRemotePortNameColumnFromUrPairVolInfo("COM_COL_REMOTE_PTNAME");
		remote.addColumn(cremotePortNameColumnFromUrPairVolInfo);
		SJctrRemoteHgIdColumnFromUrPairVolInfo cremoteHgIdColumnFromUrPairVolInfo = new SJctrRemoteHgIdColumnFromUrPairVolInfo("COM_COL_REMOTE_HGID");
		remote.addColumn(cremoteHgIdColumnFromUrPairVolInfo);
		SJctrRemoteLunIdColumnFromUrPairVolInfo cremoteLunIdColumnFromUrPairVolInfo = new SJctrRemoteLunIdColumnFromUrPairVolInfo("COM_COL_REMOTE_LUN_ID");
		remote.addColumn(cremoteLunIdColumnFromUrPairVolInfo);
		SJctrRemoteJournalIdColumnFromUrPairVolInfo cremoteJournalIdColumnFromUrPairVolInfo = new SJctrRemoteJournalIdColumnFromUrPairVolInfo("COM_COL_REMOTE_JNL_ID");
		remote.addColumn(cremoteJournalIdColumnFromUrPairVolInfo);
		SJctrPathGroupIdColumnFromUrPairVolInfo cpathGroupIdColumnFromUrPairVolInfo = new SJctrPathGroupIdColumnFromUrPairVolInfo("COM_COL_PATH_GROUP_ID");
		// Path group ID is added at top level. The CTG ID, error level and sub status columns
		// after it are also top level, and all three are hidden by default.
		this.addColumn(cpathGroupIdColumnFromUrPairVolInfo);
		SJctrCtgIdColumnFromUrPairVolInfo cctgIdColumnFromUrPairVolInfo = new SJctrCtgIdColumnFromUrPairVolInfo("COM_COL_CTGID");
		cctgIdColumnFromUrPairVolInfo.setShowColumnDefault(false);
		this.addColumn(cctgIdColumnFromUrPairVolInfo);
		SJctrErrorLevelColumnFromUrPairVolInfo cerrorLevelColumnFromUrPairVolInfo = new SJctrErrorLevelColumnFromUrPairVolInfo("COM_COL_ERROR_LEVEL");
		cerrorLevelColumnFromUrPairVolInfo.setShowColumnDefault(false);
		this.addColumn(cerrorLevelColumnFromUrPairVolInfo);
		SJctrRcSubStatusColumnFromUrPairVolInfo crcSubStatusColumnFromUrPairVolInfo = new SJctrRcSubStatusColumnFromUrPairVolInfo("COM_COL_SUB_STATUS");
		crcSubStatusColumnFromUrPairVolInfo.setShowColumnDefault(false);
		this.addColumn(crcSubStatusColumnFromUrPairVolInfo);
		// This key must match the local LDEV ID column key used above. The primary class matches
		// the element type that getBasicDataList returns.
		setPrimaryColumn("COM_COL_LOCAL_LDEVID");
		setPrimaryClass(SJmoUniversalReplicatorPairVolInfo.class);
	}
}
