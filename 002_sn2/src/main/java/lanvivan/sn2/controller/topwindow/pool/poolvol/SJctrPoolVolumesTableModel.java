/*
 * Table model for the pool volumes of the selected pool. Each row is a SJctrPoolLdevDetail that
 * joins the pool detail, one pool-volume entry and the matching LDEV detail. makeModelDirect
 * queues unfiltered requests for the three source lists. Whenever the row class is asked for
 * through getBasicDataList, getTableKeyList builds the rows again from those lists. initTable
 * defines the columns, each reading from the row type. makeCapacityUnitInfo scans the same rows to
 * decide whether open or mainframe units are needed. The selected pool id comes from the data
 * controller, and only when that controller is a SJctrPoolSelectDC.
 */
package lanvivan.sn2.controller.topwindow.pool.poolvol;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.column.SJctrArrayGroupColumnFromPoolLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrCacheModeColumnFromPoolLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromPoolLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrClprColumnFromPoolLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrDDMLdevLinkActionFromPoolLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrDataDirectMappedLdevColumnFromPoolLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrDriveTypeColumnFromPoolLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrEmulationTypeColumnFromPoolLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrEncryptionColumnFromPoolLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrExternalLdevTierRankColumnFromPoolLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrLdevColumnCellObject;
import lanvivan.sn2.controller.com.column.SJctrLdevIdColumnFromPoolLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrLdevLinkActionFromLdevIndex;
import lanvivan.sn2.controller.com.column.SJctrLdevNameColumnFromPoolLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrPgCapExpantioRateColumnFromPoolLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolVolAttributeColumnFromPoolLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolVolMappedCapacityColumnFromPoolLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolVolStatusFromPoolLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrProvisioningTypeFromPoolLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrRaidLevelColumnFromPoolLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrRsgColumnFromPoolLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrShrinkableFromPoolLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrTierIDColumnFromPoolLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrVirtualizationModeColumnFromPoolLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrVirtualizationSpaceUsedColumnFromPoolLdevDetail;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolVolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * Pool Volumes (選択プールのプールボリューム) 一覧のテーブルモデル.
 * 行データは SJctrPoolLdevDetail (プール詳細・プールボリューム情報・LDEV詳細の組).
 */
public class SJctrPoolVolumesTableModel extends SJctrTableDataModel {

	// カラムのキー
	public static final String KEY_COL_LDEVID = "COM_COL_LDEVID";
	public static final String KEY_COL_LDEVNAME = "COM_COL_LDEVNAME";
	public static final String KEY_COL_STATUS = "COM_COL_STATUS";
	public static final String KEY_COL_TIERID = "COM_COL_TIERID";
	public static final String KEY_COL_ARYGRP = "COM_COL_ARYGRP";
	public static final String KEY_COL_RAIDLEV = "COM_COL_RAIDLEV";
	public static final String KEY_COL_PROVTYPE = "COM_COL_PROVISIONING_TYPE";
	public static final String KEY_COL_DRIVETYPE = "COM_COL_DRIVETYPE";
	public static final String KEY_COL_EMUTYPE = "COM_COL_EMUTYPE";
	public static final String KEY_COL_CAP = "COM_COL_LDEVCAP";
	public static final String KEY_COL_MAPPED_CAP = "COM_COL_MAPPED_CAP";
	public static final String KEY_COL_CLPR = "COM_COL_CLPR";
	public static final String KEY_COL_ATTR = "COM_COL_ATTR";
	public static final String KEY_COL_CACHEMODE = "COM_COL_CACHEMODE";
	public static final String KEY_COL_EXT_LDEV_PERFORMANCE = "COM_COL_EXT_LDEV_PERFORMANCE";
	public static final String KEY_COL_SHRINKABLE = "COM_COL_SHRINKABLE";
	public static final String KEY_COL_ENCRYPTION = "COM_COL_ENCRYPTION";
	public static final String KEY_COL_RSG = "COM_COL_RSG";
	public static final String KEY_COL_VIRTUALIZATION_MODE = "COM_COL_VIRTUALIZATION_MODE";
	public static final String KEY_COL_VIRTUAL_SPACE_USED = "COM_COL_VIRTUAL_SPACE_USED";
	public static final String KEY_COL_CAP_EXPANSION_RATE = "COM_COL_CAP_EXPANSION_RATE";
	public static final String KEY_COL_DATA_DIRECT_MAPPED = "COM_COL_DATA_DIRECT_MAPPED";

	/**
	 * コンストラクタ.
	 */
	public SJctrPoolVolumesTableModel() {
		super(true);
		// The row class set here is the one that the getBasicDataList override intercepts.
		setPrimaryClass(SJctrPoolLdevDetail.class);
	}

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		// Every kind class gets an empty filter, so requests are made for all items.
		return new ArrayList<SJmoSearchTerm_IF>();
	}

	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		// A null range places no limit on how many items are fetched.
		return null;
	}

	/**
	 * 行の作成に使うプール詳細、プールボリューム詳細、LDEV詳細の取得要求を追加する.
	 */
	@Override
	protected void makeModelDirect() {
		// The base requests are kept, and the three source lists are added after them.
		super.makeModelDirect();
		directList.add(new SJctrGetDirectWrapper(
				new SJmoGetDirect(new SJmoGetPoolDetail(), null, new ArrayList<SJmoSearchTerm_IF>())));
		directList.add(new SJctrGetDirectWrapper(
				new SJmoGetDirect(new SJmoGetPoolVolDetail(), null, new ArrayList<SJmoSearchTerm_IF>())));
		directList.add(new SJctrGetDirectWrapper(
				new SJmoGetDirect(new SJmoGetLdevDetail(), null, new ArrayList<SJmoSearchTerm_IF>())));
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// isAssignableFrom matches the row class and also any supertype of it, so a request made
		// with such a type also receives the built rows.
		if (cls != null && cls.isAssignableFrom(SJctrPoolLdevDetail.class)) {
			// Rows are built again on every call; no list is cached between calls.
			return getTableKeyList();
		}
		// Any other class goes to the base lookup unchanged.
		return super.getBasicDataList(cls);
	}

	/**
	 * 選択プールのプールボリュームを SJctrPoolLdevDetail にまとめて返す.
	 */
	@SuppressWarnings("unchecked")
	private List<SJctrPoolLdevDetail> getTableKeyList() {
		// Each early return gives this empty list, so callers always get a non-null result.
		List<SJctrPoolLdevDetail> tableKeyList = new ArrayList<SJctrPoolLdevDetail>();

		SJctrDataController dc = getDataController();
		// Without a controller that supplies a selected pool there is no pool to list, so the
		// table stays empty.
		if (!(dc instanceof SJctrPoolSelectDC)) {
			return tableKeyList;
		}
		// The index object only carries the selected id for the two lookups below.
		SJmoPoolIndex poolIdx = new SJmoPoolIndex();
		poolIdx.setPoolId(((SJctrPoolSelectDC) dc).getSelectPool());

		// The base lookup is called directly, so these reads skip the row-class interception
		// above.
		List<SJmoPoolDetail> poolDtlList = (List<SJmoPoolDetail>) super.getBasicDataList(SJmoGetPoolDetail.class);
		List<SJmoPoolVolDetail> poolVolDtlList = (List<SJmoPoolVolDetail>) super.getBasicDataList(SJmoGetPoolVolDetail.class);
		List<SJmoLdevDetail> ldevDtlList = (List<SJmoLdevDetail>) super.getBasicDataList(SJmoGetLdevDetail.class);
		if (poolDtlList == null || poolVolDtlList == null || ldevDtlList == null) {
			SJctrLogUty.warn(getClass().getSimpleName(), "getTableKeyList", "model data not found");
			return tableKeyList;
		}

		SJmoPoolDetail poolDtl = null;
		// The first matching pool detail is used.
		for (SJmoPoolDetail dtl : poolDtlList) {
			if (dtl.getPoolId() == poolIdx.getPoolId()) {
				poolDtl = dtl;
				break;
			}
		}
		SJmoPoolVolDetail poolVolDtl = null;
		// Likewise, only the first pool-volume detail with the selected id is used.
		for (SJmoPoolVolDetail dtl : poolVolDtlList) {
			if (dtl.getPoolId() == poolIdx.getPoolId()) {
				poolVolDtl = dtl;
				break;
			}
		}
		// All three pieces must exist; if the volume list is absent, the result is an empty table
		// rather than an error.
		if (poolDtl == null || poolVolDtl == null || poolVolDtl.getAlPoolInfo() == null) {
			return tableKeyList;
		}

		// The LDEV list is copied before sorting, so binarySearch can be used without reordering
		// the list held by the base model.
		List<SJmoLdevDetail> sortedLdev = new ArrayList<SJmoLdevDetail>(ldevDtlList);
		Collections.sort(sortedLdev);
		List<SJmoPoolVolInfo> poolVolInfList = (List<SJmoPoolVolInfo>) poolVolDtl.getAlPoolInfo();
		// The pool-volume list is stored as basic data under this key each time the rows are
		// built.
		setBasicData(SJctrPoolUtility.KEY_CLASS_POOLVOL_INFO, poolVolInfList);
		for (SJmoPoolVolInfo poolVolInf : poolVolInfList) {
			// Each pool-volume entry is used as the search key against the LDEV details, so their
			// compareTo must agree with the sort order. An entry with no matching LDEV is logged
			// and skipped, which can leave fewer rows than pool volumes.
			int idx = Collections.binarySearch(sortedLdev, poolVolInf);
			if (idx < 0) {
				SJctrLogUty.warn(getClass().getSimpleName(), "getTableKeyList",
						"ldevDetail not found:" + poolVolInf.toString());
				continue;
			}
			SJmoLdevDetail ldevDtl = sortedLdev.get(idx);
			SJctrPoolLdevDetail row = new SJctrPoolLdevDetail();
			// The row index takes the LDKC, CU and LDEV numbers from the matched LDEV detail.
			row.setLdevIndex(ldevDtl.getSLdkc(), ldevDtl.getSCu(), ldevDtl.getSLdev());
			row.setPoolLdevDetail(poolDtl, poolVolInf, ldevDtl);
			tableKeyList.add(row);
		}
		// The final order follows the natural ordering of the row type, not the order of the
		// pool-volume list.
		Collections.sort(tableKeyList);
		return tableKeyList;
	}

	@Override
	protected void initTable() {
		SJctrLdevIdColumnFromPoolLdevDetail ldevIdColumn = new SJctrLdevIdColumnFromPoolLdevDetail(KEY_COL_LDEVID);
		ldevIdColumn.setItemInfo(3);
		// The LDEV ID column is the one that links to the volume and draws its cells with the LDEV
		// cell object.
		ldevIdColumn.setLinkAction(new SJctrLdevLinkActionFromLdevIndex());
		ldevIdColumn.setCellObj(new SJctrLdevColumnCellObject());
		addColumn(ldevIdColumn);

		addColumn(new SJctrLdevNameColumnFromPoolLdevDetail(KEY_COL_LDEVNAME));
		addColumn(new SJctrPoolVolStatusFromPoolLdevDetailColumn(KEY_COL_STATUS));
		addColumn(new SJctrTierIDColumnFromPoolLdevDetail(KEY_COL_TIERID));
		addColumn(new SJctrArrayGroupColumnFromPoolLdevDetail(KEY_COL_ARYGRP));
		addColumn(new SJctrRaidLevelColumnFromPoolLdevDetail(KEY_COL_RAIDLEV));
		addColumn(new SJctrProvisioningTypeFromPoolLdevDetailColumn(KEY_COL_PROVTYPE));
		addColumn(new SJctrDriveTypeColumnFromPoolLdevDetail(KEY_COL_DRIVETYPE));
		SJctrEmulationTypeColumnFromPoolLdevDetail emuTypeColumn = new SJctrEmulationTypeColumnFromPoolLdevDetail(KEY_COL_EMUTYPE);
		// When isHM is true the emulation type column is marked unsupported, but it is still
		// added.
		if (SJctrDataController.isHM()) {
			emuTypeColumn.setSupportColumn(false);
		}
		addColumn(emuTypeColumn);
		addColumn(new SJctrCapacityColumnFromPoolLdevDetail(KEY_COL_CAP));
		addColumn(new SJctrPoolVolMappedCapacityColumnFromPoolLdevDetail(KEY_COL_MAPPED_CAP));
		addColumn(new SJctrClprColumnFromPoolLdevDetail(KEY_COL_CLPR));
		addColumn(new SJctrPoolVolAttributeColumnFromPoolLdevDetail(KEY_COL_ATTR));
		addColumn(new SJctrCacheModeColumnFromPoolLdevDetail(KEY_COL_CACHEMODE));
		addColumn(new SJctrExternalLdevTierRankColumnFromPoolLdevDetail(KEY_COL_EXT_LDEV_PERFORMANCE));
		addColumn(new SJctrShrinkableFromPoolLdevDetailColumn(KEY_COL_SHRINKABLE));

		// List画面での暗号化カラムは、デフォルトでは非表示とする
		SJctrEncryptionColumnFromPoolLdevDetail encColumn = new SJctrEncryptionColumnFromPoolLdevDetail(KEY_COL_ENCRYPTION);
		// The one-argument setter is used only for this column; the columns below use the
		// two-argument form.
		encColumn.setShowColumnDefault(false);
		addColumn(encColumn);

		SJctrRsgColumnFromPoolLdevDetail rsgColumn = new SJctrRsgColumnFromPoolLdevDetail(KEY_COL_RSG);
		rsgColumn.setShowColumnDefault(false, true);
		addColumn(rsgColumn);

		// The virtualization columns and the expansion-rate column are all hidden by default.
		SJctrVirtualizationModeColumnFromPoolLdevDetail virtMode = new SJctrVirtualizationModeColumnFromPoolLdevDetail(KEY_COL_VIRTUALIZATION_MODE);
		virtMode.setShowColumnDefault(false, true);
		addColumn(virtMode);
		SJctrVirtualizationSpaceUsedColumnFromPoolLdevDetail virtSpace = new SJctrVirtualizationSpaceUsedColumnFromPoolLdevDetail(KEY_COL_VIRTUAL_SPACE_USED);
		virtSpace.setShowColumnDefault(false, true);
		addColumn(virtSpace);
		SJctrPgCapExpantioRateColumnFromPoolLdevDetail expRate = new SJctrPgCapExpantioRateColumnFromPoolLdevDetail(KEY_COL_CAP_EXPANSION_RATE);
		expRate.setShowColumnDefault(false, true);
		addColumn(expRate);

		SJctrDataDirectMappedLdevColumnFromPoolLdevDetail ddmColumn = new SJctrDataDirectMappedLdevColumnFromPoolLdevDetail(KEY_COL_DATA_DIRECT_MAPPED);
		// The data-direct-mapped column gets its own link action, and it is also hidden by
		// default.
		ddmColumn.setLinkAction(new SJctrDDMLdevLinkActionFromPoolLdevDetail());
		ddmColumn.setShowColumnDefault(false, true);
		addColumn(ddmColumn);
	}

	/**
	 * 容量単位情報を行データのLDEVから作成する.
	 */
	@Override
	protected void makeCapacityUnitInfo() {
		// The two flags record whether any row holds an open volume and whether any row holds a
		// non-open one. With no rows both stay false.
		boolean bOpenFlg = false;
		boolean bMFFlg = false;
		// This rebuilds the rows through getTableKeyList, so it sees the same rows the table
		// shows.
		for (SJctrPoolLdevDetail row : getTableKeyList()) {
			SJmoLdevDetail ldDtl = row.getLdevDetail();
			if (SJctrLdevUtility.isOpenVolume(ldDtl)) {
				bOpenFlg = true;
			} else {
				bMFFlg = true;
			}
			// The scan stops once both kinds are found. For rows open, mainframe, open it stops at
			// the second row with both flags true.
			if (bOpenFlg && bMFFlg) {
				break;
			}
		}
		// The capacity flag is always set to true and the DP volume flag always to false, whatever
		// the rows contain.
		setCapacityFlg(true);
		setOpenVolumeFlg(bOpenFlg);
		setMainframeVolumeFlg(bMFFlg);
		setDpVolumeFlg(false);
	}
}
