/*
 * Builds the table model for the GAD pair tab of remote replication, where each row is one
 * SJmoHAPairVolInfo. makeModelDirect registers four fetches that carry no range and no search
 * terms. getBasicDataList later reads three of those results from the shared basic data map by
 * their kind class. It stores derived LU path data back into that map, keeps only the HA pairs
 * whose index is among the LDEVs returned by the resource group utility, and sorts them. initTable
 * builds the columns and makes the local LDEV ID column the primary one for SJmoHAPairVolInfo
 * rows. If any required fetch result is missing, getBasicDataList returns an empty list.
 */
package lanvivan.sn2.controller.topwindow.replication.remote.hapairs;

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
import lanvivan.sn2.controller.com.column.replication.SJctrCopyTypeColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCtgIdColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrFailureFactorColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalCapacityColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalClprColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalHgNameColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalIoModeColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLdevIdColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLdevNameColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLinkActionFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLunIdColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalPairPositionColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalPortNameColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrMirrorIdColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPathGroupIdColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrQuorumDiskIdColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRReplicaHaStatusColumnCellObject;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteHgIdColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteLunIdColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteModelSNoColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemotePortNameColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrStatusColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrVirtualLdevIdColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrVirtualModelSNoColumnFromHaPairVolInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetHAPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoHAPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * リモートレプリケーションのGADペアタブのテーブルモデルです。<br>
 * 1行が1つのGADペア(SJmoHAPairVolInfo)で、ユーザが操作できるリソースグループに属するローカルLDEVのペアだけを表示します。
 */
public class SJctrRemoteReplicationHaPairsTopTableModel extends SJctrTableDataModel {

	/**
	 * Returns a new empty list whatever kind class is passed, so no kind gets a search term from
	 * this hook.
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		return new ArrayList<SJmoSearchTerm_IF>();
	}

	/**
	 * Returns null for every kind class, so no range comes from this hook; createModelDirect below
	 * also passes a null range directly.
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
		// The superclass entries are registered first and the four below are appended after them,
		// so directList keeps that order.
		super.makeModelDirect();
		// getBasicDataList looks up the results of the first three kinds by these same classes and
		// returns an empty list when any is null. SJmoGetPortLunInfo is not looked up by name in
		// this class; its result can reach SJctrRemotePairsLuPaths.create only through the whole
		// basic data map.
		directList.add(createModelDirect(new SJmoGetHAPairVolInfoMgr()));
		directList.add(createModelDirect(new SJmoGetRSGgetAllRsgs()));
		directList.add(createModelDirect(new SJmoGetLdevDetail()));
		directList.add(createModelDirect(new SJmoGetPortLunInfo()));
	}

	/**
	 * Wraps one kind into a fetch with a null range and an empty search-term list, the same values
	 * createModelFilter and createModelRange give. A fresh list is made on each call, so no two
	 * fetches share a filter list.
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
		// Created before the checks, so every early return hands back an empty list of the same
		// type the normal path fills.
		List<SJmoHAPairVolInfo> tableDataList = new ArrayList<SJmoHAPairVolInfo>();

		// Only the first element of the manager list is used. A null list, an empty list or a null
		// first element each log a line and yield an empty table.
		List<SJmoHAPairVolInfoMgr> mgrList = (List<SJmoHAPairVolInfoMgr>) getBasicDataMap().get(SJmoGetHAPairVolInfoMgr.class);
		if (null == mgrList || mgrList.isEmpty() || null == mgrList.get(0)) {
			logUty.putlog("getBasicDataList", "Information of SJmoHAPairVolInfoMgr is null or empty.");
			return tableDataList;
		}
		// The first resource group result is given to SJctrResourceGroupUtility further down, so
		// it gets the same three checks as the manager list.
		List<SJmoRSGgetAllRsgs> allRsgs = (List<SJmoRSGgetAllRsgs>) getBasicDataMap().get(SJmoGetRSGgetAllRsgs.class);
		if (null == allRsgs || allRsgs.isEmpty() || null == allRsgs.get(0)) {
			logUty.putlog("getBasicDataList", "Information of SJmoRSGgetAllRsgs is null or empty.");
			return tableDataList;
		}
		List<SJmoLdevDetail> ldevDetails = (List<SJmoLdevDetail>) getBasicDataMap().get(SJmoGetLdevDetail.class);
		// Only null is rejected here. An empty LDEV detail list passes and is handed on to
		// SJctrRemotePairsLuPaths.create.
		if (null == ldevDetails) {
			logUty.putlog("getBasicDataList", "Information of SJmoLdevDetail is null.");
			return tableDataList;
		}

		// the local port, host group and LUN columns read the LU paths of each LDEV (as the local pairs table)
		setBasicData(SJctrGetLDEVLUPathInfo.class, SJctrRemotePairsLuPaths.create(getBasicDataMap(), ldevDetails));

		// This runs after the LU path data has been stored, so that data is in the map even when
		// the pair array turns out to be null.
		SJmoReplicationPairVolInfo[] pairs = mgrList.get(0).getHAPairVolInfoList();
		// A null array gives an empty table. An empty array also ends with no rows, because the
		// loops below add nothing.
		if (pairs == null) {
			return tableDataList;
		}
		// Sized to the whole array, although elements that are not SJmoHAPairVolInfo are skipped.
		// Null elements are skipped too, since instanceof is false for null.
		List<SJmoHAPairVolInfo> allPairs = new ArrayList<SJmoHAPairVolInfo>(pairs.length);
		for (SJmoReplicationPairVolInfo pair : pairs) {
			if (pair instanceof SJmoHAPairVolInfo) {
				allPairs.add((SJmoHAPairVolInfo) pair);
			}
		}

		// ユーザが操作できるリソースグループのローカルLDEVのペアだけを残す
		SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(getDataController().getOwner(), allRsgs.get(0));
		Set<Integer> allowed = new HashSet<Integer>();
		// The indexes of the LDEVs returned for allPairs go into a set. Each pair test below is
		// then a hash lookup, and repeated indexes collapse into one entry.
		for (SJmoLdevIndex ldev : rsgUtil.extractLdev(allPairs)) {
			allowed.add(ldev.getIndex());
		}
		// Keeps the order of allPairs and every pair whose index is in the set, so two pairs on
		// the same index both stay. Example: pairs with indexes 10, 12, 12 and 15 and an allowed
		// set of {10, 12} give the rows 10, 12, 12.
		for (SJmoHAPairVolInfo pair : allPairs) {
			if (allowed.contains(pair.getIndex())) {
				tableDataList.add(pair);
			}
		}
		// Sorts in place by the natural ordering of SJmoHAPairVolInfo, which must be Comparable
		// for this call to compile. The row order therefore need not match the order of the
		// fetched array.
		Collections.sort(tableDataList);
		return tableDataList;
	}

	/**
	 * テーブルのカラムを設定します。
	 */
	@Override
	protected void initTable() {
		// The local storage group is added to the model first and then fetched back by the same
		// key. That way its child columns attach to the instance the model holds.
		addColumn(new SJctrLocalStorageSysColumn("COM_COL_LOCAL"));
		// The cast needs COM_COL_LOCAL to name the SJctrLocalStorageSysColumn added just above. If
		// the lookup found nothing, the first local.addColumn call would throw a
		// NullPointerException.
		SJctrLocalStorageSysColumn local = (SJctrLocalStorageSysColumn) super.getColumnInfo("COM_COL_LOCAL");
		// The local LDEV ID column is the only column here that gets a link action and the
		// always-shown flag. Its key is the one setPrimaryColumn names at the end of this method.
		SJctrLocalLdevIdColumnFromHaPairVolInfo localLdevId = new SJctrLocalLdevIdColumnFromHaPairVolInfo("COM_COL_LOCAL_LDEVID");
		localLdevId.setItemInfo(3);
		localLdevId.setLinkAction(new SJctrLocalLinkActionFromHaPairVolInfo());
		localLdevId.setCellObj(new SJctrRReplicaLdevIdColumnCellObject());
		localLdevId.setShowColumnAlways(true);
		local.addColumn(localLdevId);
		SJctrLocalLdevNameColumnFromHaPairVolInfo clocalLdevNameColumnFromHaPairVolInfo = new SJctrLocalLdevNameColumnFromHaPairVolInfo("COM_COL_LOCAL_LDEVNAME");
		local.addColumn(clocalLdevNameColumnFromHaPairVolInfo);
		SJctrLocalPortNameColumnFromHaPairVolInfo clocalPortNameColumnFromHaPairVolInfo = new SJctrLocalPortNameColumnFromHaPairVolInfo("COM_COL_LOCAL_PTNAME");
		local.addColumn(clocalPortNameColumnFromHaPairVolInfo);
		SJctrLocalHgNameColumnFromHaPairVolInfo clocalHgNameColumnFromHaPairVolInfo = new SJctrLocalHgNameColumnFromHaPairVolInfo("COM_COL_LOCAL_HGNAME");
		local.addColumn(clocalHgNameColumnFromHaPairVolInfo);
		SJctrLocalLunIdColumnFromHaPairVolInfo clocalLunIdColumnFromHaPairVolInfo = new SJctrLocalLunIdColumnFromHaPairVolInfo("COM_COL_LOCAL_LUN_ID");
		local.addColumn(clocalLunIdColumnFromHaPairVolInfo);
		SJctrLocalPairPositionColumnFromHaPairVolInfo clocalPairPositionColumnFromHaPairVolInfo = new SJctrLocalPairPositionColumnFromHaPairVolInfo("COM_COL_LOCAL_PAIR_POS");
		local.addColumn(clocalPairPositionColumnFromHaPairVolInfo);
		SJctrLocalIoModeColumnFromHaPairVolInfo clocalIoModeColumnFromHaPairVolInfo = new SJctrLocalIoModeColumnFromHaPairVolInfo("COM_COL_LOCAL_IO_MODE");
		local.addColumn(clocalIoModeColumnFromHaPairVolInfo);
		SJctrLocalCapacityColumnFromHaPairVolInfo clocalCapacityColumnFromHaPairVolInfo = new SJctrLocalCapacityColumnFromHaPairVolInfo("COM_COL_LOCAL_LDEVCAP");
		// Capacity, CLPR, failure factor, CTG ID and both VSS columns are set with
		// setShowColumnDefault(false). The other columns keep whatever default their own classes
		// set.
		clocalCapacityColumnFromHaPairVolInfo.setShowColumnDefault(false);
		local.addColumn(clocalCapacityColumnFromHaPairVolInfo);
		SJctrLocalClprColumnFromHaPairVolInfo clocalClprColumnFromHaPairVolInfo = new SJctrLocalClprColumnFromHaPairVolInfo("COM_COL_LOCAL_CLPR");
		clocalClprColumnFromHaPairVolInfo.setShowColumnDefault(false);
		local.addColumn(clocalClprColumnFromHaPairVolInfo);
		// Copy type, failure factor and status are added to the model itself rather than to the
		// local group, between the local and remote groups.
		SJctrCopyTypeColumnFromHaPairVolInfo ccopyTypeColumnFromHaPairVolInfo = new SJctrCopyTypeColumnFromHaPairVolInfo("COM_COL_COPYTYPE");
		this.addColumn(ccopyTypeColumnFromHaPairVolInfo);
		SJctrFailureFactorColumnFromHaPairVolInfo cfailureFactorColumnFromHaPairVolInfo = new SJctrFailureFactorColumnFromHaPairVolInfo("COM_COL_FAILURE_FACTOR");
		cfailureFactorColumnFromHaPairVolInfo.setShowColumnDefault(false);
		this.addColumn(cfailureFactorColumnFromHaPairVolInfo);
		// Status gets the HA-specific cell object SJctrRReplicaHaStatusColumnCellObject, where the
		// TC pair table uses SJctrRReplicaStatusColumnCellObject.
		SJctrStatusColumnFromHaPairVolInfo status = new SJctrStatusColumnFromHaPairVolInfo("COM_COL_STATUS");
		status.setItemInfo(1);
		status.setCellObj(new SJctrRReplicaHaStatusColumnCellObject());
		addColumn(status);
		addColumn(new SJctrRemoteStorageSysColumn("COM_COL_REMOTE"));
		// Fetched back by key and cast, as with the local group, so the remote children below
		// attach to the instance the model holds.
		SJctrRemoteStorageSysColumn remote = (SJctrRemoteStorageSysColumn) super.getColumnInfo("COM_COL_REMOTE");
		SJctrRemoteModelSNoColumnFromHaPairVolInfo cremoteModelSNoColumnFromHaPairVolInfo = new SJctrRemoteModelSNoColumnFromHaPairVolInfo("COM_COL_REMOTE_MODEL_SERIAL");
		remote.addColumn(cremoteModelSNoColumnFromHaPairVolInfo);
		// The remote LDEV ID column takes the ReplicaPairVolInfo variant rather than an
		// HA-specific class. The TC pair table uses the same column class.
		SJctrRemoteLdevIdColumnFromReplicaPairVolInfo cremoteLdevIdColumnFromReplicaPairVolInfo = new SJctrRemoteLdevIdColumnFromReplicaPairVolInfo("COM_COL_REMOTE_LDEVID");
		remote.addColumn(cremoteLdevIdColumnFromReplicaPairVolInfo);
		SJctrRemotePortNameColumnFromHaPairVolInfo cremotePortNameColumnFromHaPairVolInfo = new SJctrRemotePortNameColumnFromHaPairVolInfo("COM_COL_REMOTE_PTNAME");
		remote.addColumn(cremotePortNameColumnFromHaPairVolInfo);
		SJctrRemoteHgIdColumnFromHaPairVolInfo cremoteHgIdColumnFromHaPairVolInfo = new SJctrRemoteHgIdColumnFromHaPairVolInfo("COM_COL_REMOTE_HGID");
		remote.addColumn(cremoteHgIdColumnFromHaPairVolInfo);
		SJctrRemoteLunIdColumnFromHaPairVolInfo cremoteLunIdColumnFromHaPairVolInfo = new SJctrRemoteLunIdColumnFromHaPairVolInfo("COM_COL_REMOTE_LUN_ID");
		remote.addColumn(cremoteLunIdColumnFromHaPairVolInfo);
		// Path group, mirror ID, quorum disk, CTG ID and the two VSS columns are top-level columns
		// added after the remote group.
		SJctrPathGroupIdColumnFromHaPairVolInfo cpathGroupIdColumnFromHaPairVolInfo = new SJctrPathGroupIdColumnFromHaPairVolInfo("COM_COL_PATH_GROUP_ID");
		this.addColumn(cpathGroupIdColumnFromHaPairVolInfo);
		SJctrMirrorIdColumnFromHaPairVolInfo cmirrorIdColumnFromHaPairVolInfo = new SJctrMirrorIdColumnFromHaPairVolInfo("COM_COL_MIRROR_ID");
		this.addColumn(cmirrorIdColumnFromHaPairVolInfo);
		SJctrQuorumDiskIdColumnFromHaPairVolInfo cquorumDiskIdColumnFromHaPairVolInfo = new SJctrQuorumDiskIdColumnFromHaPairVolInfo("COM_COL_QUORUM_DISK_ID");
		this.addColumn(cquorumDiskIdColumnFromHaPairVolInfo);
		SJctrCtgIdColumnFromHaPairVolInfo cctgIdColumnFromHaPairVolInfo = new SJctrCtgIdColumnFromHaPairVolInfo("COM_COL_CTG_ID");
		cctgIdColumnFromHaPairVolInfo.setShowColumnDefault(false);
		this.addColumn(cctgIdColumnFromHaPairVolInfo);
		SJctrVirtualModelSNoColumnFromHaPairVolInfo cvirtualModelSNoColumnFromHaPairVolInfo = new SJctrVirtualModelSNoColumnFromHaPairVolInfo("COM_COL_VSS_MODEL_SERIAL");
		cvirtualModelSNoColumnFromHaPairVolInfo.setShowColumnDefault(false);
		this.addColumn(cvirtualModelSNoColumnFromHaPairVolInfo);
		SJctrVirtualLdevIdColumnFromHaPairVolInfo cvirtualLdevIdColumnFromHaPairVolInfo = new SJctrVirtualLdevIdColumnFromHaPairVolInfo("COM_COL_VSS_LDEVID");
		cvirtualLdevIdColumnFromHaPairVolInfo.setShowColumnDefault(false);
		this.addColumn(cvirtualLdevIdColumnFromHaPairVolInfo);
		// Must name a key added above. COM_COL_LOCAL_LDEVID is a child of the local group, not a
		// top-level column.
		setPrimaryColumn("COM_COL_LOCAL_LDEVID");
		// Matches the element type that getBasicDataList returns.
		setPrimaryClass(SJmoHAPairVolInfo.class);
	}
}
