/*
 * Builds the table model for the TC pair tab of remote replication, where each row is one
 * SJmoTrueCopyPairVolInfo. makeModelDirect registers four fetches without range or search terms:
 * the TC pair manager, all resource groups, LDEV details and port LUN info. getBasicDataList reads
 * the first three results from the basic data map by kind class and first stores LU path data
 * built from that map. It then keeps only the TC pairs whose index appears among the LDEVs
 * returned by the resource group utility, and returns them sorted. initTable lays out a local
 * storage group, copy type, status, a remote storage group and pair-level columns, with the local
 * LDEV ID column as primary key.
 */
package lanvivan.sn2.controller.topwindow.replication.remote.tcpairs;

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
import lanvivan.sn2.controller.com.column.replication.SJctrCopyTypeColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCtgIdColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCtgUtilizationColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrFenceLevelColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalCapacityColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalClprColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalEmulationTypeColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalEncryptionColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalHgNameColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLdevIdColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLdevNameColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLinkActionFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLunIdColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalPairPositionColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalPortNameColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPathGroupIdColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPreserveMirrorStatusColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRReplicaStatusColumnCellObject;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteHgIdColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteLunIdColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteModelSNoColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemotePortNameColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteSsidColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrStatusColumnFromTcPairVolInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetTrueCopyPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoTrueCopyPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * リモートレプリケーションのTCペアタブのテーブルモデルです。<br>
 * 1行が1つのTCペア(SJmoTrueCopyPairVolInfo)で、ユーザが操作できるリソースグループに属するローカルLDEVのペアだけを表示します。
 */
public class SJctrRemoteReplicationTcPairsTopTableModel extends SJctrTableDataModel {

	/**
	 * Returns a new empty list for any kind class, so this hook supplies no search terms.
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		return new ArrayList<SJmoSearchTerm_IF>();
	}

	/**
	 * Returns null for every kind class; the fetches built in createModelDirect pass a null range
	 * as well.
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
		// The superclass entries go into directList first and these four are appended after them
		// in this order.
		super.makeModelDirect();
		// The classes passed here are the keys getBasicDataList uses to read results from
		// getBasicDataMap, and a null result for any of the first three yields an empty table. The
		// port LUN fetch is not read by name in this class and is reachable only through the map
		// handed to SJctrRemotePairsLuPaths.create.
		directList.add(createModelDirect(new SJmoGetTrueCopyPairVolInfoMgr()));
		directList.add(createModelDirect(new SJmoGetRSGgetAllRsgs()));
		directList.add(createModelDirect(new SJmoGetLdevDetail()));
		directList.add(createModelDirect(new SJmoGetPortLunInfo()));
	}

	/**
	 * Each call creates its own empty search-term list and passes a null range, so the fetches
	 * share no mutable filter list.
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
		// Created first so that every early exit returns an empty list of the same type as the
		// filled result.
		List<SJmoTrueCopyPairVolInfo> tableDataList = new ArrayList<SJmoTrueCopyPairVolInfo>();

		// Only element zero of the manager list is used. A null list, an empty list or a null
		// first element are each logged and end with an empty table.
		List<SJmoTrueCopyPairVolInfoMgr> mgrList = (List<SJmoTrueCopyPairVolInfoMgr>) getBasicDataMap().get(SJmoGetTrueCopyPairVolInfoMgr.class);
		if (null == mgrList || mgrList.isEmpty() || null == mgrList.get(0)) {
			logUty.putlog("getBasicDataList", "Information of SJmoTrueCopyPairVolInfoMgr is null or empty.");
			return tableDataList;
		}
		// Element zero is passed to SJctrResourceGroupUtility below, which is why null, empty and
		// a null first element are all rejected here.
		List<SJmoRSGgetAllRsgs> allRsgs = (List<SJmoRSGgetAllRsgs>) getBasicDataMap().get(SJmoGetRSGgetAllRsgs.class);
		if (null == allRsgs || allRsgs.isEmpty() || null == allRsgs.get(0)) {
			logUty.putlog("getBasicDataList", "Information of SJmoRSGgetAllRsgs is null or empty.");
			return tableDataList;
		}
		List<SJmoLdevDetail> ldevDetails = (List<SJmoLdevDetail>) getBasicDataMap().get(SJmoGetLdevDetail.class);
		// Only a null list stops the method; an empty LDEV detail list still goes on to
		// SJctrRemotePairsLuPaths.create.
		if (null == ldevDetails) {
			logUty.putlog("getBasicDataList", "Information of SJmoLdevDetail is null.");
			return tableDataList;
		}

		// the local port, host group and LUN columns read the LU paths of each LDEV (as the local pairs table)
		setBasicData(SJctrGetLDEVLUPathInfo.class, SJctrRemotePairsLuPaths.create(getBasicDataMap(), ldevDetails));

		// Read only after the LU path data is stored, so that data is in the map even if the pair
		// array is null.
		SJmoReplicationPairVolInfo[] pairs = mgrList.get(0).getTrueCopyPairVolInfoList();
		// A null array gives an empty table, and an empty array also ends with no rows.
		if (pairs == null) {
			return tableDataList;
		}
		// Sized to the whole array. Elements that are not SJmoTrueCopyPairVolInfo, including null
		// elements, fail the instanceof test and are dropped.
		List<SJmoTrueCopyPairVolInfo> allPairs = new ArrayList<SJmoTrueCopyPairVolInfo>(pairs.length);
		for (SJmoReplicationPairVolInfo pair : pairs) {
			if (pair instanceof SJmoTrueCopyPairVolInfo) {
				allPairs.add((SJmoTrueCopyPairVolInfo) pair);
			}
		}

		// ユーザが操作できるリソースグループのローカルLDEVのペアだけを残す
		SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(getDataController().getOwner(), allRsgs.get(0));
		Set<Integer> allowed = new HashSet<Integer>();
		// The returned LDEV indexes are collected into a set so each pair below is checked by hash
		// lookup and repeated indexes count once.
		for (SJmoLdevIndex ldev : rsgUtil.extractLdev(allPairs)) {
			allowed.add(ldev.getIndex());
		}
		// Pairs are kept in the order of allPairs and never merged. Example: pairs with indexes 3,
		// 5, 5 and 8 and an allowed set of {5, 8} give the rows 5, 5, 8.
		for (SJmoTrueCopyPairVolInfo pair : allPairs) {
			if (allowed.contains(pair.getIndex())) {
				tableDataList.add(pair);
			}
		}
		// Sorting uses the natural ordering of SJmoTrueCopyPairVolInfo, which must be Comparable
		// for this call to compile, so rows need not follow the fetched order.
		Collections.sort(tableDataList);
		return tableDataList;
	}

	/**
	 * テーブルのカラムを設定します。
	 */
	@Override
	protected void initTable() {
		// The local group is added first and then looked up by the same key, so the child columns
		// below attach to the instance the model holds.
		addColumn(new SJctrLocalStorageSysColumn("COM_COL_LOCAL"));
		// The cast depends on COM_COL_LOCAL naming the SJctrLocalStorageSysColumn just added. A
		// lookup that found nothing would make the first local.addColumn call throw a
		// NullPointerException.
		SJctrLocalStorageSysColumn local = (SJctrLocalStorageSysColumn) super.getColumnInfo("COM_COL_LOCAL");
		// Only this column gets a link action and the always-shown flag. Its key is the one
		// setPrimaryColumn names at the end, so renaming it means changing both places.
		SJctrLocalLdevIdColumnFromTcPairVolInfo localLdevId = new SJctrLocalLdevIdColumnFromTcPairVolInfo("COM_COL_LOCAL_LDEVID");
		localLdevId.setItemInfo(3);
		localLdevId.setLinkAction(new SJctrLocalLinkActionFromTcPairVolInfo());
		localLdevId.setCellObj(new SJctrRReplicaLdevIdColumnCellObject());
		localLdevId.setShowColumnAlways(true);
		local.addColumn(localLdevId);
		SJctrLocalLdevNameColumnFromTcPairVolInfo clocalLdevNameColumnFromTcPairVolInfo = new SJctrLocalLdevNameColumnFromTcPairVolInfo("COM_COL_LOCAL_LDEVNAME");
		local.addColumn(clocalLdevNameColumnFromTcPairVolInfo);
		SJctrLocalPortNameColumnFromTcPairVolInfo clocalPortNameColumnFromTcPairVolInfo = new SJctrLocalPortNameColumnFromTcPairVolInfo("COM_COL_LOCAL_PTNAME");
		local.addColumn(clocalPortNameColumnFromTcPairVolInfo);
		SJctrLocalHgNameColumnFromTcPairVolInfo clocalHgNameColumnFromTcPairVolInfo = new SJctrLocalHgNameColumnFromTcPairVolInfo("COM_COL_LOCAL_HGNAME");
		local.addColumn(clocalHgNameColumnFromTcPairVolInfo);
		SJctrLocalLunIdColumnFromTcPairVolInfo clocalLunIdColumnFromTcPairVolInfo = new SJctrLocalLunIdColumnFromTcPairVolInfo("COM_COL_LOCAL_LUN_ID");
		local.addColumn(clocalLunIdColumnFromTcPairVolInfo);
		SJctrLocalPairPositionColumnFromTcPairVolInfo clocalPairPositionColumnFromTcPairVolInfo = new SJctrLocalPairPositionColumnFromTcPairVolInfo("COM_COL_LOCAL_PAIR_POS");
		local.addColumn(clocalPairPositionColumnFromTcPairVolInfo);
		SJctrLocalEmulationTypeColumnFromTcPairVolInfo clocalEmulationTypeColumnFromTcPairVolInfo = new SJctrLocalEmulationTypeColumnFromTcPairVolInfo("COM_COL_LOCAL_EMUTYPE");
		// Emulation type, capacity, CLPR, encryption, remote SSID, fence level, CTG ID, CTG
		// utilization and mirror status are set with setShowColumnDefault(false). The other
		// columns keep whatever default their classes set.
		clocalEmulationTypeColumnFromTcPairVolInfo.setShowColumnDefault(false);
		local.addColumn(clocalEmulationTypeColumnFromTcPairVolInfo);
		SJctrLocalCapacityColumnFromTcPairVolInfo clocalCapacityColumnFromTcPairVolInfo = new SJctrLocalCapacityColumnFromTcPairVolInfo("COM_COL_LOCAL_LDEVCAP");
		clocalCapacityColumnFromTcPairVolInfo.setShowColumnDefault(false);
		local.addColumn(clocalCapacityColumnFromTcPairVolInfo);
		SJctrLocalClprColumnFromTcPairVolInfo clocalClprColumnFromTcPairVolInfo = new SJctrLocalClprColumnFromTcPairVolInfo("COM_COL_LOCAL_CLPR");
		clocalClprColumnFromTcPairVolInfo.setShowColumnDefault(false);
		local.addColumn(clocalClprColumnFromTcPairVolInfo);
		SJctrLocalEncryptionColumnFromTcPairVolInfo clocalEncryptionColumnFromTcPairVolInfo = new SJctrLocalEncryptionColumnFromTcPairVolInfo("COM_COL_LOCAL_ENCRYPTION");
		clocalEncryptionColumnFromTcPairVolInfo.setShowColumnDefault(false);
		local.addColumn(clocalEncryptionColumnFromTcPairVolInfo);
		// Copy type and status are added to the model itself, between the local and remote groups,
		// rather than inside either group.
		SJctrCopyTypeColumnFromTcPairVolInfo ccopyTypeColumnFromTcPairVolInfo = new SJctrCopyTypeColumnFromTcPairVolInfo("COM_COL_COPYTYPE");
		this.addColumn(ccopyTypeColumnFromTcPairVolInfo);
		SJctrStatusColumnFromTcPairVolInfo status = new SJctrStatusColumnFromTcPairVolInfo("COM_COL_STATUS");
		status.setItemInfo(1);
		// Uses SJctrRReplicaStatusColumnCellObject, while the GAD pair table gives its status
		// column SJctrRReplicaHaStatusColumnCellObject.
		status.setCellObj(new SJctrRReplicaStatusColumnCellObject());
		addColumn(status);
		addColumn(new SJctrRemoteStorageSysColumn("COM_COL_REMOTE"));
		// Looked up by key and cast like the local group, so the remote children attach to the
		// instance the model holds.
		SJctrRemoteStorageSysColumn remote = (SJctrRemoteStorageSysColumn) super.getColumnInfo("COM_COL_REMOTE");
		SJctrRemoteModelSNoColumnFromTcPairVolInfo cremoteModelSNoColumnFromTcPairVolInfo = new SJctrRemoteModelSNoColumnFromTcPairVolInfo("COM_COL_REMOTE_MODEL_SERIAL");
		remote.addColumn(cremoteModelSNoColumnFromTcPairVolInfo);
		// The remote SSID column appears in the TC table's remote group but not in the GAD pair
		// table.
		SJctrRemoteSsidColumnFromTcPairVolInfo cremoteSsidColumnFromTcPairVolInfo = new SJctrRemoteSsidColumnFromTcPairVolInfo("COM_COL_REMOTE_SSID");
		cremoteSsidColumnFromTcPairVolInfo.setShowColumnDefault(false);
		remote.addColumn(cremoteSsidColumnFromTcPairVolInfo);
		// The remote LDEV ID column is the ReplicaPairVolInfo variant, the same class the GAD pair
		// table uses, rather than a TC-specific class.
		SJctrRemoteLdevIdColumnFromReplicaPairVolInfo cremoteLdevIdColumnFromReplicaPairVolInfo = new SJctrRemoteLdevIdColumnFromReplicaPairVolInfo("COM_COL_REMOTE_LDEVID");
		remote.addColumn(cremoteLdevIdColumnFromReplicaPairVolInfo);
		SJctrRemotePortNameColumnFromTcPairVolInfo cremotePortNameColumnFromTcPairVolInfo = new SJctrRemotePortNameColumnFromTcPairVolInfo("COM_COL_REMOTE_PTNAME");
		remote.addColumn(cremotePortNameColumnFromTcPairVolInfo);
		SJctrRemoteHgIdColumnFromTcPairVolInfo cremoteHgIdColumnFromTcPairVolInfo = new SJctrRemoteHgIdColumnFromTcPairVolInfo("COM_COL_REMOTE_HGID");
		remote.addColumn(cremoteHgIdColumnFromTcPairVolInfo);
		SJctrRemoteLunIdColumnFromTcPairVolInfo cremoteLunIdColumnFromTcPairVolInfo = new SJctrRemoteLunIdColumnFromTcPairVolInfo("COM_COL_REMOTE_LUN_ID");
		remote.addColumn(cremoteLunIdColumnFromTcPairVolInfo);
		// Path group, fence level, CTG ID, CTG utilization and mirror status are top-level columns
		// added after the remote group.
		SJctrPathGroupIdColumnFromTcPairVolInfo cpathGroupIdColumnFromTcPairVolInfo = new SJctrPathGroupIdColumnFromTcPairVolInfo("COM_COL_PATH_GROUP_ID");
		this.addColumn(cpathGroupIdColumnFromTcPairVolInfo);
		SJctrFenceLevelColumnFromTcPairVolInfo cfenceLevelColumnFromTcPairVolInfo = new SJctrFenceLevelColumnFromTcPairVolInfo("COM_COL_FENCE_LEVEL");
		cfenceLevelColumnFromTcPairVolInfo.setShowColumnDefault(false);
		this.addColumn(cfenceLevelColumnFromTcPairVolInfo);
		SJctrCtgIdColumnFromTcPairVolInfo cctgIdColumnFromTcPairVolInfo = new SJctrCtgIdColumnFromTcPairVolInfo("COM_COL_CTGID");
		cctgIdColumnFromTcPairVolInfo.setShowColumnDefault(false);
		this.addColumn(cctgIdColumnFromTcPairVolInfo);
		SJctrCtgUtilizationColumnFromTcPairVolInfo cctgUtilizationColumnFromTcPairVolInfo = new SJctrCtgUtilizationColumnFromTcPairVolInfo("COM_COL_CTG_UTILIZATION");
		cctgUtilizationColumnFromTcPairVolInfo.setShowColumnDefault(false);
		this.addColumn(cctgUtilizationColumnFromTcPairVolInfo);
		SJctrPreserveMirrorStatusColumnFromTcPairVolInfo cpreserveMirrorStatusColumnFromTcPairVolInfo = new SJctrPreserveMirrorStatusColumnFromTcPairVolInfo("COM_COL_MIRROR_STATUS");
		cpreserveMirrorStatusColumnFromTcPairVolInfo.setShowColumnDefault(false);
		this.addColumn(cpreserveMirrorStatusColumnFromTcPairVolInfo);
		// The key must match one added above. COM_COL_LOCAL_LDEVID is a child of the local group,
		// not a top-level column.
		setPrimaryColumn("COM_COL_LOCAL_LDEVID");
		// Matches the element type that getBasicDataList returns.
		setPrimaryClass(SJmoTrueCopyPairVolInfo.class);
	}
}
