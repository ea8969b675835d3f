/*
 * Builds the table model for the Thin Image primary volume list: initTable defines the columns,
 * makeModelDirect registers six data fetches, and getBasicDataList turns their results into sorted
 * rows. Rows are produced only when every fetched result is present, and all but the port/LUN
 * result must also be non-empty; otherwise an empty list is returned and a log line names the
 * failing input. Along the way the method stores an LU path map and per-P-VOL pair counts with
 * setBasicData under helper class keys, so other parts can read them. No filter or range is sent
 * with any fetch; filtering is done on the fetched results.
 */
package lanvivan.sn2.controller.topwindow.replication.local.tipvol;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrCapacitySavingFromTiPvolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolAttributeColumnFromTiPvolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrT10PiFromTiPvolInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrCascadeColumnFromTiPvolInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrHgNameIscsiTargetAliasColumnFromTiPvolInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrIscsiTargetNameColumnFromTiPvolInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrLdevIdColumnCell;
import lanvivan.sn2.controller.com.column.thinimage.SJctrNumOfPSUEPairsFromTiPvolInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrNumOfSnapshotDataColumnFromTiPvolInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPVolCapacityColumnFromTiPvolInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPVolClprColumnFromTiPvolInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPVolHGNameColumnFromTiPvolInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPVolLUNIDColumnFromTiPvolInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPVolLdevIdColumnFromTiPvolInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPVolLdevNameColumnFromTiPvolInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPVolPortNameColumnFromTiPvolInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPVolVssDevNameColumnFromTiPvolInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPVolVssLdevIdColumnFromTiPvolInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPVolVssModelSerialColumnFromTiPvolInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPVolVssSsidColumnFromTiPvolInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPoolLinkActionFromTiPvolPoolIndex;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPoolNameColumnFromTiPvolInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPvolEncryptionColumnFromTiPvolInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPvolLinkActionFromTiPvolInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrVirtualStorageSystemColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetLDEVLUPathInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetPvolPSUECountInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetPvolSsCountInfo;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;
import lanvivan.sn2.model.connector.kind.SJmoGetTiSnapshotPairList;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * 複製系 Thin Image P-VOL 一覧画面のテーブルモデルです。
 */
public class SJctrLocalReplicationTiPvolTopTableModel extends SJctrTableDataModel {

	/**
	 * テーブルモデルオブジェクトを初期化します。
	 */
	@Override
	protected void initTable() {

		// The P-VOL LDEV ID column is set to always show, so it stays visible whatever the user
		// picks. It takes item info 3, a link action and a dedicated cell object before it is
		// added.
		SJctrPVolLdevIdColumnFromTiPvolInfo pVolLdevIdCol =
				new SJctrPVolLdevIdColumnFromTiPvolInfo("COM_COL_PVOL_LDEVID_TOP");
		pVolLdevIdCol.setItemInfo(3);
		SJctrPvolLinkActionFromTiPvolInfo pVolLinkAction = new SJctrPvolLinkActionFromTiPvolInfo();
		pVolLdevIdCol.setLinkAction(pVolLinkAction);
		SJctrLdevIdColumnCell cell = new SJctrLdevIdColumnCell();
		pVolLdevIdCol.setCellObj(cell);
		addColumn(setAlwaysShow(pVolLdevIdCol));
		addColumn(new SJctrPVolLdevNameColumnFromTiPvolInfo("COM_COL_PVOL_LDEVNAME"));
		addColumn(new SJctrPVolPortNameColumnFromTiPvolInfo("COM_COL_PVOL_PTNAME"));
		// On HM the single host group column is replaced by two columns, a host group name/iSCSI
		// target alias column and an iSCSI target name column, so this table has one more column
		// there than elsewhere.
		if (SJctrDataController.isHM()) {
			addColumn(new SJctrHgNameIscsiTargetAliasColumnFromTiPvolInfo("COM_COL_HG_NAME_ISCSI_TARGET_ALIAS"));
			addColumn(new SJctrIscsiTargetNameColumnFromTiPvolInfo("COM_COL_PVOL_ISCSI_ALIAS"));
		} else {
			addColumn(new SJctrPVolHGNameColumnFromTiPvolInfo("COM_COL_PVOL_HGNAME"));
		}
		addColumn(new SJctrPVolLUNIDColumnFromTiPvolInfo("COM_COL_PVOL_LUN_ID"));
		// Columns wrapped in setDefaultHide start hidden but stay available to be shown.
		addColumn(setDefaultHide(new SJctrPVolAttributeColumnFromTiPvolInfo("COM_COL_ATTR")));
		addColumn(setDefaultHide(new SJctrPVolCapacityColumnFromTiPvolInfo("COM_COL_PVOL_LDEVCAP")));
		addColumn(setDefaultHide(new SJctrPVolClprColumnFromTiPvolInfo("COM_COL_PVOL_CLPR")));
		addColumn(setDefaultHide(new SJctrPvolEncryptionColumnFromTiPvolInfo("COM_COL_PVOL_ENCRYPTION")));
		addColumn(setDefaultHide(new SJctrCapacitySavingFromTiPvolInfo("COM_COL_DATASAVING")));

		// The pool name column takes item info 2 and its own link action, and starts hidden like
		// the columns before it.
		SJctrPoolNameColumnFromTiPvolInfo poolNameCol =
				new SJctrPoolNameColumnFromTiPvolInfo("COM_COL_QS_POOLNAME");
		poolNameCol.setItemInfo(2);
		SJctrPoolLinkActionFromTiPvolPoolIndex poolLinkAction = new SJctrPoolLinkActionFromTiPvolPoolIndex();
		poolNameCol.setLinkAction(poolLinkAction);
		addColumn(setDefaultHide(poolNameCol));
		addColumn(new SJctrNumOfSnapshotDataColumnFromTiPvolInfo("COM_COL_NUM_OF_SNAPSHOT_DATA"));
		addColumn(new SJctrNumOfPSUEPairsFromTiPvolInfo("COM_COL_NUM_OF_PSUE_PAIRS"));
		addColumn(new SJctrCascadeColumnFromTiPvolInfo("COM_COL_CASCADE"));
		addColumn(setDefaultHide(new SJctrT10PiFromTiPvolInfo("COM_COL_T10PI")));

		//VSS
		SJctrVirtualStorageSystemColumn vssCol = new SJctrVirtualStorageSystemColumn("COM_COL_VSS");
		// The VSS column is a parent added to the table first, then given four child columns, each
		// of them hidden by default.
		addColumn(vssCol);
		vssCol.addColumn(setDefaultHide(new SJctrPVolVssModelSerialColumnFromTiPvolInfo("COM_COL_MODEL_SERIAL")));
		vssCol.addColumn(setDefaultHide(new SJctrPVolVssLdevIdColumnFromTiPvolInfo("COM_COL_VSS_LDEVID")));
		vssCol.addColumn(setDefaultHide(new SJctrPVolVssDevNameColumnFromTiPvolInfo("COM_COL_VSS_DEVNAME")));
		vssCol.addColumn(setDefaultHide(new SJctrPVolVssSsidColumnFromTiPvolInfo("COM_COL_VSS_SSID")));
	}

	/**
	 * モデルのGetリスト化を作成します。
	 */
	@Override
	protected void makeModelDirect() {
		// The parent's entries are kept by calling super first, and the six fetches this table
		// needs are appended after them; getBasicDataList later looks each result up by its fetch
		// class.
		super.makeModelDirect();
		directList.add(createModelDirect(new SJmoGetLdevDetail()));
		directList.add(createModelDirect(new SJmoGetRSGgetAllRsgs()));
		directList.add(createModelDirect(new SJmoGetPortLunInfo()));
		directList.add(createModelDirect(new SJmoGetTiPvolStatus()));
		directList.add(createModelDirect(new SJmoGetTiSnapshotPairList()));
		directList.add(createModelDirect(new SJmoGetLocalReplicationPairVolInfoMgr()));
	}

	/**
	 * モデルのGetオブジェクトを作成します。
	 * @param kind 作成するオブジェクトの種類
	 * @return Getオブジェクトのラッパー
	 */
	private SJctrGetDirectWrapper createModelDirect(SJmoGetKind_IF kind) {

		// Each fetch is built with no range and an empty search term list, which agrees with
		// createModelFilter and createModelRange below.
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		SJctrGetDirectWrapper retDirect = new SJctrGetDirectWrapper(direct);
		return retDirect;
	}

	/**
	 * テーブルの表示用データリストを取得します。
	 * @param cls テーブルクラス
	 * @return 表示用データリスト
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// SJmoTiPvolInfo を取得する
		@SuppressWarnings("unchecked")
		List<SJmoTiPvolStatus> tiPvolStatusList = (List<SJmoTiPvolStatus>)getBasicDataMap().get(SJmoGetTiPvolStatus.class);
		// Each input below is checked in turn; the first missing or empty one ends the method with
		// a new empty list, so the table shows no rows instead of failing later.
		if (null == tiPvolStatusList) {		// メソッドの入口でNULLである
			logUty.putlog("getBasicDataList", "Information of SJmoTiPvolStatus data list is null.");
			return new ArrayList<>();
		}
		if (tiPvolStatusList.isEmpty()) {	// 中身がゼロ
			logUty.putlog("getBasicDataList", "Size of SJmoTiPvolStatus data list is zero.");
			return new ArrayList<>();
		}
		// Only the first status element is read; its P-VOL info array is the candidate set of
		// rows.
		SJmoTiPvolStatus tiPvolStatus = tiPvolStatusList.get(0);
		if (null == tiPvolStatus) {		// SJmoTiPvolStatus がNULLである
			logUty.putlog("getBasicDataList", "Information of SJmoTiPvolStatus is null.");
			return new ArrayList<>();
		}
		SJmoTiPvolInfo[] tiPvolInfos = tiPvolStatus.getTiPvolInfo();
		if (null == tiPvolInfos) {		// SJmoTiPvolInfo の取得に失敗
			logUty.putlog("getBasicDataList", "Information of SJmoTiPvolInfo data list is null.");
			return new ArrayList<>();
		}
		if (tiPvolInfos.length == 0) {	// 中身がゼロ
			logUty.putlog("getBasicDataList", "Size of SJmoTiPvolInfo data list is zero.");
			return new ArrayList<>();
		}

		// SJmoLdevDetail を取得する
		@SuppressWarnings("unchecked")
		List<SJmoLdevDetail> ldevDetails = (List<SJmoLdevDetail>)getBasicDataMap().get(SJmoGetLdevDetail.class);
		// LDEV details are needed both for the LU path map and for filtering the P-VOLs below.
		if (null == ldevDetails) {			 // メソッドの入口でNULLである
			logUty.putlog("getBasicDataList", "Information of SJmoLdevDetail is null.");
			return new ArrayList<>();
		}
		if (ldevDetails.isEmpty()) {	    // 中身がゼロ
			logUty.putlog("getBasicDataList", "Size of SJmoLdevDetail data list is zero.");
			return new ArrayList<>();
		}

		// SJmoRSGgetAllRsgs を取得する
		@SuppressWarnings("unchecked")
		List<SJmoRSGgetAllRsgs> allRsgs = (List<SJmoRSGgetAllRsgs>)getBasicDataMap().get(SJmoGetRSGgetAllRsgs.class);
		if (null == allRsgs) {             // メソッドの入口でNULLである
			logUty.putlog("getBasicDataList", "Information of SJmoRSGgetAllRsgs data list is null.");
			return new ArrayList<>();
		}
		if (allRsgs.isEmpty()) {	// 中身がゼロ
			logUty.putlog("getBasicDataList", "Size of SJmoRSGgetAllRsgs data list is zero.");
			return new ArrayList<>();
		}
		// Only the first resource group result is used, and it must be non-null because the
		// resource group utility is built from it.
		SJmoRSGgetAllRsgs allRsg = allRsgs.get(0);
		if (allRsg == null) {
			logUty.putlog("getBasicDataList", "Information of SJmoRSGgetAllRsgs is null.");
			return new ArrayList<>();
		}

		// SJmoPortLunInfo を取得する
		@SuppressWarnings("unchecked")
		List<SJmoPortLunInfo> portLunInfo = (List<SJmoPortLunInfo>)getBasicDataMap().get(SJmoGetPortLunInfo.class);
		// The port/LUN list is checked only for null; an empty list passes and still goes into the
		// LU path map.
		if (portLunInfo == null) {
			logUty.putlog("getBasicDataList", "Information of SJmoPortLunInfo is null.");
			return new ArrayList<>();
		}

		// SJmoLocalReplicationPairVolInfoMgr を取得する
		List<?> pairVolInfoMgrs = (List<?>) getBasicDataMap().get(SJmoGetLocalReplicationPairVolInfoMgr.class);
		// Only the first element is used later, and it is cast to the pair volume info manager
		// without a type check.
		if (pairVolInfoMgrs == null) {
			logUty.putlog("getBasicDataList", "Information of LocalReplicationPairVolInfoMgr is null.");
			return new ArrayList<>();
		}
		if (pairVolInfoMgrs.isEmpty()) {	// 中身がゼロ
			logUty.putlog("getBasicDataList", "Size of LocalReplicationPairVolInfoMgr data list is zero.");
			return new ArrayList<>();
		}

		// SJmoTiSnapshotPairList を取得する
		@SuppressWarnings("unchecked")
		List<SJmoTiSnapshotPairList> ssPairLists = (List<SJmoTiSnapshotPairList>) getBasicDataMap().get(SJmoGetTiSnapshotPairList.class);
		// The snapshot pair list must be present and non-empty for any rows to be returned.
		if (null == ssPairLists) {          // メソッドの入口でNULLである
			logUty.putlog("getBasicDataList", "Information of SJmoTiSnapshotPairList is null.");
			return new ArrayList<>();
		}
		if (ssPairLists.isEmpty()) {		// 中身がゼロ
			logUty.putlog("getBasicDataList", "Size of SJmoTiSnapshotPairList data list is zero.");
			return new ArrayList<>();
		}

		//LDEV ID に対応した LUパスのMap
		Map<Integer, List<SJmoPortLunDetail>> luPathMap = SJctrReplicationUtility.createLDEVLUPathMap(portLunInfo, ldevDetails);
		List<Map<Integer, List<SJmoPortLunDetail>>> luPathMapList = new ArrayList<Map<Integer, List<SJmoPortLunDetail>>>();
		luPathMapList.add(luPathMap);
		setBasicData(SJctrGetLDEVLUPathInfo.class, luPathMapList);

		// リソースグループユーティリティを初期化する。
		SJctrUserController userCtrl = getDataController().getOwner();					// ユーザを取得する。
		// The resource group utility combines the owning user with the first resource group result
		// and is passed to the filter step.
		SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(userCtrl, allRsg);

		// その他の補正処理を行う。
		SJmoLocalReplicationPairVolInfoMgr pairVolInfoMgr = (SJmoLocalReplicationPairVolInfoMgr) pairVolInfoMgrs.get(0);

		// The filter returns a map whose keys are the P-VOLs kept and whose values are their pair
		// counts. Only those keys become rows, so a P-VOL dropped by the filter never appears in
		// the table.
		Map<SJmoTiPvolInfo, SJctrTiReplicationUtility.SJctrPvolPairCounts> tiPvolPsueCount =
				SJctrTiReplicationUtility.filterTiPVolTableDataList(tiPvolInfos, rsgUtil, ldevDetails, pairVolInfoMgr);

		//P-VOLのリストを取得
		ArrayList<SJmoTiPvolInfo> tiPVolTableData = new ArrayList<>(tiPvolPsueCount.keySet());

		// LDEV Indexでソートする
		Collections.sort(tiPVolTableData,  new SJmoTiPvolInfoComparator());
		// The map's key order is not relied on, so rows are sorted by LDEV index first. The same
		// one-element list holding the counts map is then stored under both the snapshot count and
		// the PSUE count keys, so both lookups see one shared map.
		ArrayList<Map<SJmoTiPvolInfo, SJctrTiReplicationUtility.SJctrPvolPairCounts>> psueCountPerPvolList=
				new ArrayList<Map<SJmoTiPvolInfo,SJctrTiReplicationUtility.SJctrPvolPairCounts>>();
		psueCountPerPvolList.add(tiPvolPsueCount);
		setBasicData(SJctrGetPvolSsCountInfo.class, psueCountPerPvolList);
		setBasicData(SJctrGetPvolPSUECountInfo.class, psueCountPerPvolList);
		// The capacity unit step is given this model and the already sorted rows, and runs before
		// those rows are returned.
		SJctrReplicationUtility.makeTiPairCapacityUnit(this, tiPVolTableData);
		return tiPVolTableData;
	}

	/**
	 * Returns the same column it was given, so it can be nested inside addColumn or
	 * vssCol.addColumn.
	 */
	private SJctrColumn setDefaultHide(SJctrColumn column) {
		column.setShowColumnDefault(false);
		return column;
	}

	/**
	 * Marks the column to be shown always and returns it, for use inside addColumn.
	 */
	private SJctrColumn setAlwaysShow(SJctrColumn column) {
		column.setShowColumnAlways(true);
		return column;
	}

	/**
	 * モデルのフィルター値を作成します。
	 *
	 * @param kindClass Getオブジェクト種類
	 * @return フィルター値
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(
				Class<? extends SJmoGetKind_IF> kindClass) {
		// ここではフィルタの適用はない。出力結果でフィルタ処理する。
		return new ArrayList<SJmoSearchTerm_IF>();
	}

	/**
	 * モデルのGet範囲を作成します。
	 *
	 * @param kindClass Getオブジェクト種類
	 * @return 対象範囲オブジェクト
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(
				Class<? extends SJmoGetKind_IF> kindClass) {
		// No range is given for any kind, matching the null range in createModelDirect.
		return null;
	}

}
