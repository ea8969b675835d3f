/*
 * Supplies the local replication pairs table, with one row per pair. makeModelDirect queues four
 * requests: the pair manager, all resource groups, LDEV details and port LUN info.
 * getBasicDataList checks the first three results and builds a map of LU paths per LDEV, storing
 * it as extra basic data. It then builds a resource group helper and asks
 * getLocalPairTableDataList for the rows before setting their capacity units. initTable lays out a
 * P-VOL column group, copy type, pair status, an S-VOL column group and three trailing columns
 * that start hidden.
 */
package lanvivan.sn2.controller.topwindow.replication.local.pairs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.column.SJctrLdevLinkActionFromLdevIndex;
import lanvivan.sn2.controller.com.column.replication.SJctrCopyPaceColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCopyTypeColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCtgIdColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLReplicaLdevIdColumnCellObject;
import lanvivan.sn2.controller.com.column.replication.SJctrMirrorUnitColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolCapacityColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolClprColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolEncryptionColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolHGNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolLUNIDColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolLdevIdColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolLdevNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolPortNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPairStatusColumnCellObject;
import lanvivan.sn2.controller.com.column.replication.SJctrPairStatusColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPrimaryColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrPvolLinkActionFromLdevIndex;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolCapacityColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolClprColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolHGNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolLUNIDColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolLdevIdColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolLdevNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolPortNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSecondaryColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetLDEVLUPathInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * ローカルレプリケーションのPairsタブ(SI/SI-MFペア)のテーブルモデルです。<br>
 * 1行が1つのペア(S-VOLのペア情報)です。表示するペアの選び方は
 * {@link #getLocalPairTableDataList(SJmoLocalReplicationPairVolInfoMgr, SJctrResourceGroupUtility, List)}で
 * サブクラスが変えられます。
 */
public class SJctrLocalReplicationPairsTopTableModel extends SJctrTableDataModel {

	/**
	 * コンストラクタ
	 */
	public SJctrLocalReplicationPairsTopTableModel() {
	}

	/**
	 * Returns an empty list for every kind, so no search term narrows any request.
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		return new ArrayList<SJmoSearchTerm_IF>();
	}

	/**
	 * Returns null for every kind, so no range is set on any request.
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
		// Requests queued by the base class come first, then the four below. The last of them,
		// port LUN info, feeds the LU path map.
		super.makeModelDirect();
		directList.add(createModelDirect(new SJmoGetLocalReplicationPairVolInfoMgr()));
		directList.add(createModelDirect(new SJmoGetRSGgetAllRsgs()));
		directList.add(createModelDirect(new SJmoGetLdevDetail()));
		directList.add(createModelDirect(new SJmoGetPortLunInfo()));
	}

	private SJctrGetDirectWrapper createModelDirect(SJmoGetKind_IF kind) {
		// Each request is built with a null range and an empty search term list.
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
		// Every early return hands back this empty list, never null.
		List<SJmoLocalReplicationPairVolInfo> tableDataList = new ArrayList<SJmoLocalReplicationPairVolInfo>();

		List<SJmoLocalReplicationPairVolInfoMgr> pairMgrList = (List<SJmoLocalReplicationPairVolInfoMgr>)
			getBasicDataMap().get(SJmoGetLocalReplicationPairVolInfoMgr.class);
		// The manager list must have a non-null first entry; later entries are never read.
		if (null == pairMgrList || pairMgrList.isEmpty() || null == pairMgrList.get(0)) {
			logUty.putlog("getBasicDataList", "Information of SJmoLocalReplicationPairVolInfoMgr is null or empty.");
			return tableDataList;
		}
		List<SJmoRSGgetAllRsgs> allRsgs = (List<SJmoRSGgetAllRsgs>) getBasicDataMap().get(SJmoGetRSGgetAllRsgs.class);
		// The same rule applies to resource groups; only the first entry feeds the resource group
		// helper.
		if (null == allRsgs || allRsgs.isEmpty() || null == allRsgs.get(0)) {
			logUty.putlog("getBasicDataList", "Information of SJmoRSGgetAllRsgs is null or empty.");
			return tableDataList;
		}
		List<SJmoLdevDetail> ldevDetails = (List<SJmoLdevDetail>) getBasicDataMap().get(SJmoGetLdevDetail.class);
		// LDEV details only need to be non-null; an empty list passes this check.
		if (null == ldevDetails) {
			logUty.putlog("getBasicDataList", "Information of SJmoLdevDetail is null.");
			return tableDataList;
		}

		// the P-VOL and S-VOL port, host group and LUN columns read the LU paths of each LDEV (as the Thin Image P-VOL table)
		List<SJmoPortLunInfo> portLunInfo = (List<SJmoPortLunInfo>) getBasicDataMap().get(SJmoGetPortLunInfo.class);
		// The map is wrapped in a one-element list because basic data is stored as a list per
		// class. This block does the same work as SJctrRemotePairsLuPaths.create.
		List<Map<Integer, List<SJmoPortLunDetail>>> luPathMapList = new ArrayList<Map<Integer, List<SJmoPortLunDetail>>>();
		luPathMapList.add(SJctrReplicationUtility.createLDEVLUPathMap(
			null == portLunInfo ? new ArrayList<SJmoPortLunInfo>() : portLunInfo, ldevDetails));
		// Stored before the rows are built, keyed by SJctrGetLDEVLUPathInfo.class rather than by a
		// request kind.
		setBasicData(SJctrGetLDEVLUPathInfo.class, luPathMapList);

		// The helper combines the user controller that owns this model's data controller with the
		// first resource group result.
		SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(getDataController().getOwner(), allRsgs.get(0));
		// The hook's result replaces the empty placeholder list; whatever it returns is what gets
		// capacity units and is returned.
		tableDataList = getLocalPairTableDataList(pairMgrList.get(0), rsgUtil, ldevDetails);

		// Capacity units are set only after the hook has chosen the pairs.
		SJctrReplicationUtility.makeLocalPairCapacityUnit(this, tableDataList);
		return tableDataList;
	}

	/**
	 * 表示するペアリストを取得する。(SI/SI-MFのペア)
	 *
	 * @param pairInfoMgr ペア情報管理クラスへの参照
	 * @param rsgUtil リソースグループユーティリティへの参照
	 * @param ldevs LDEV情報リストへの参照
	 * @return 新しく生成されたペア情報のリスト。
	 */
	protected List<SJmoLocalReplicationPairVolInfo> getLocalPairTableDataList(SJmoLocalReplicationPairVolInfoMgr pairInfoMgr,
			SJctrResourceGroupUtility rsgUtil,
			List<SJmoLdevDetail> ldevs) {
		// System parameters come from the owning user controller's authorize container.
		SJctrUserController uc = getDataController().getOwner();
		SJctrSystemParamContainer systemParam = uc.getAuthorizeContainer().getSystemParamContainer();
		// Overriding this method changes which pairs become rows. The checks, LU path setup and
		// capacity units in getBasicDataList stay the same.
		return SJctrReplicationUtility.getLocalPairVolViewSIPairsList(pairInfoMgr, rsgUtil, ldevs, systemParam);
	}

	/**
	 * Overridden as empty, so the base version is not run; capacity units come from
	 * getBasicDataList instead.
	 */
	@Override
	protected void makeCapacityUnitInfo() {
	}

	/**
	 * テーブルのカラムを設定します。
	 */
	@Override
	protected void initTable() {
		// PVOL
		this.addColumn(new SJctrPrimaryColumn("COM_COL_PVOL"));
		// The parent column is fetched back by key and cast so child columns can be added to it.
		// The key must match the one just added.
		SJctrPrimaryColumn parentPrimary = (SJctrPrimaryColumn) super.getColumnInfo("COM_COL_PVOL");

		SJctrPVolLdevIdColumnFromPairVolInfo pvolLdevId = new SJctrPVolLdevIdColumnFromPairVolInfo("COM_COL_PVOL_LDEVID_TOP");
		pvolLdevId.setItemInfo(3);
		// The P-VOL LDEV ID links through the P-VOL link action; the S-VOL LDEV ID below uses the
		// plain LDEV link action instead.
		pvolLdevId.setLinkAction(new SJctrPvolLinkActionFromLdevIndex());
		pvolLdevId.setCellObj(new SJctrLReplicaLdevIdColumnCellObject());
		// This child is always shown, and it is also the table's primary column.
		pvolLdevId.setShowColumnAlways(true);
		parentPrimary.addColumn(pvolLdevId);
		parentPrimary.addColumn(new SJctrPVolLdevNameColumnFromPairVolInfo("COM_COL_PVOL_LDEVNAME"));
		parentPrimary.addColumn(new SJctrPVolPortNameColumnFromPairVolInfo("COM_COL_PVOL_PTNAME"));
		parentPrimary.addColumn(new SJctrPVolHGNameColumnFromPairVolInfo("COM_COL_PVOL_HGNAME"));
		parentPrimary.addColumn(new SJctrPVolLUNIDColumnFromPairVolInfo("COM_COL_PVOL_LUN_ID"));
		SJctrPVolCapacityColumnFromPairVolInfo pvolCapacity = new SJctrPVolCapacityColumnFromPairVolInfo("COM_COL_PVOL_LDEVCAP");
		// Capacity, CLPR and encryption start hidden. The P-VOL group has eight children, while
		// the S-VOL group has seven and no encryption column.
		pvolCapacity.setShowColumnDefault(false);
		parentPrimary.addColumn(pvolCapacity);
		SJctrPVolClprColumnFromPairVolInfo pvolClpr = new SJctrPVolClprColumnFromPairVolInfo("COM_COL_PVOL_CLPR");
		pvolClpr.setShowColumnDefault(false);
		parentPrimary.addColumn(pvolClpr);
		SJctrPVolEncryptionColumnFromPairVolInfo pvolEncryption = new SJctrPVolEncryptionColumnFromPairVolInfo("COM_COL_PVOL_ENCRYPTION");
		pvolEncryption.setShowColumnDefault(false);
		parentPrimary.addColumn(pvolEncryption);

		// Copy Type
		this.addColumn(new SJctrCopyTypeColumnFromPairVolInfo("COM_COL_COPYTYPE"));

		// Pair Status
		SJctrPairStatusColumnFromPairVolInfo pairStatus = new SJctrPairStatusColumnFromPairVolInfo("COM_COL_LC_STATUS");
		pairStatus.setItemInfo(1);
		// Pair status cells are rendered by their own cell object.
		pairStatus.setCellObj(new SJctrPairStatusColumnCellObject());
		this.addColumn(pairStatus);

		// SVOL
		this.addColumn(new SJctrSecondaryColumn("COM_COL_SVOL"));
		// Same pattern as the P-VOL group: the key must match the column just added.
		SJctrSecondaryColumn parentSecondary = (SJctrSecondaryColumn) super.getColumnInfo("COM_COL_SVOL");

		SJctrSVolLdevIdColumnFromPairVolInfo svolLdevId = new SJctrSVolLdevIdColumnFromPairVolInfo("COM_COL_SVOL_LDEVID");
		svolLdevId.setItemInfo(2);
		// No cell object is set here, unlike the P-VOL LDEV ID column.
		svolLdevId.setLinkAction(new SJctrLdevLinkActionFromLdevIndex());
		svolLdevId.setShowColumnAlways(true);
		parentSecondary.addColumn(svolLdevId);
		parentSecondary.addColumn(new SJctrSVolLdevNameColumnFromPairVolInfo("COM_COL_SVOL_LDEVNAME"));
		parentSecondary.addColumn(new SJctrSVolPortNameColumnFromPairVolInfo("COM_COL_SVOL_PTNAME"));
		parentSecondary.addColumn(new SJctrSVolHGNameColumnFromPairVolInfo("COM_COL_SVOL_HGNAME"));
		parentSecondary.addColumn(new SJctrSVolLUNIDColumnFromPairVolInfo("COM_COL_SVOL_LUN_ID"));
		SJctrSVolCapacityColumnFromPairVolInfo svolCapacity = new SJctrSVolCapacityColumnFromPairVolInfo("COM_COL_SVOL_LDEVCAP");
		svolCapacity.setShowColumnDefault(false);
		parentSecondary.addColumn(svolCapacity);
		SJctrSVolClprColumnFromPairVolInfo svolClpr = new SJctrSVolClprColumnFromPairVolInfo("COM_COL_SVOL_CLPR");
		svolClpr.setShowColumnDefault(false);
		parentSecondary.addColumn(svolClpr);

		// CT Group ID
		SJctrCtgIdColumnFromPairVolInfo ctgId = new SJctrCtgIdColumnFromPairVolInfo("COM_COL_CTGID");
		// CT group ID, mirror unit and copy pace all start hidden.
		ctgId.setShowColumnDefault(false);
		this.addColumn(ctgId);

		// Mirror Unit
		SJctrMirrorUnitColumnFromPairVolInfo mu = new SJctrMirrorUnitColumnFromPairVolInfo("COM_COL_MU");
		mu.setShowColumnDefault(false);
		this.addColumn(mu);

		// Copy Pace
		SJctrCopyPaceColumnFromPairVolInfo copyPace = new SJctrCopyPaceColumnFromPairVolInfo("COM_COL_COPYPACE");
		copyPace.setShowColumnDefault(false);
		this.addColumn(copyPace);

		// The primary column is the P-VOL LDEV ID child, found by its key, not the parent group
		// column.
		this.setPrimaryColumn("COM_COL_PVOL_LDEVID_TOP");
		// Rows are typed as local pair volume info, matching the elements that getBasicDataList
		// returns.
		this.setPrimaryClass(SJmoLocalReplicationPairVolInfo.class);
	}
}
