/*
 * Builds the rows of the Parity Groups table. makeModelDirect queues seven fetches.
 * getBasicDataList reads those results and keeps the parity groups that the owner's resource
 * groups allow and that isTargetPg accepts. It converts them to SJctrPGDetail with VDEV, PDEV,
 * LDEV and scattered-group data, and keeps only the top group of each scattered set as a row.
 * initTable defines the columns those rows feed. A subclass can narrow the rows by overriding
 * isTargetPg, as SJctrPgInfoTableModel does for a selected folder.
 */
package lanvivan.sn2.controller.topwindow.arraygroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrVpmUtility;
import lanvivan.sn2.controller.com.column.SJctrArrayGroupColumnCellObject;
import lanvivan.sn2.controller.com.column.SJctrArrayGroupFromPgDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrArrayGroupLinkAction;
import lanvivan.sn2.controller.com.column.SJctrBaseEmulationTypeFromPgDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVirtModeFromPgDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVirtSpaceUsedFromPgDetailColumn;
import lanvivan.sn2.controller.com.column.cvs.SJctrDriveTypeRpmFromPgDetailColumn;
import lanvivan.sn2.controller.com.column.cvs.SJctrEncryptionFromPgDetailColumn;
import lanvivan.sn2.controller.com.column.cvs.SJctrRsgFromPgDetailColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.topwindow.arraygroup.column.SJctrPgAttributeFromPgDetail;
import lanvivan.sn2.controller.topwindow.arraygroup.column.SJctrPgCopyBackModeFromPgDetailColumn;
import lanvivan.sn2.controller.topwindow.arraygroup.column.SJctrPgFreeCapacityColumnPgDetail;
import lanvivan.sn2.controller.topwindow.arraygroup.column.SJctrPgLDEVStatusByPGFromPgDetailColumn;
import lanvivan.sn2.controller.topwindow.arraygroup.column.SJctrPgNumLdevsTotalColumnPgDetail;
import lanvivan.sn2.controller.topwindow.arraygroup.column.SJctrPgNumLdevsUnAllocatedColumnPgDetail;
import lanvivan.sn2.controller.topwindow.arraygroup.column.SJctrPgRaidLevelFromPgDetailColumn;
import lanvivan.sn2.controller.topwindow.arraygroup.column.SJctrPgTotalCapacityColumnPgDetail;
import lanvivan.sn2.controller.topwindow.arraygroup.com.SJctrArrayGroupUtility;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgEncryptionInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPgScatteredInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetVdevDetail;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;

/**
 * Storage System->Parity Groups画面の明細テーブルモデル.
 * 行データは SJctrPGDetail (分散PGは先頭PGのみ). 表示するPGは {@link #isTargetPg(SJmoPgDetail)} で選ぶ
 * (既定は内部PG).
 */
public class SJctrPgTableModel extends SJctrTableDataModel {

	/** パリティグループID */
	public static final String KEY_COL_ARYGRP = "COM_COL_PARITYGROUP_ID";
	/** RAIDレベル */
	public static final String KEY_COL_RAIDLEV = "COM_COL_RAIDLEV";
	/** ベースエミュレーションタイプ */
	public static final String KEY_COL_BASE_EMU = "COM_COL_BASE_EMU";
	/** ドライブタイプ/RPM */
	public static final String KEY_COL_DRIVETYPE = "COM_COL_DRIVETYPE";
	/** 総容量 */
	public static final String KEY_COL_TOTAL_CAP = "COM_COL_TOTAL_CAP";
	/** 空き容量 */
	public static final String KEY_COL_FREE_CAP = "COM_COL_FREE_CAP";
	/** LDEV数 */
	public static final String KEY_COL_LDEV_NUM = "COM_COL_LDEV_NUM";
	/** 未割り当てLDEV数 */
	public static final String KEY_COL_LDEV_UNALLOC_NUM = "COM_COL_LDEV_UNALLOC_NUM";
	/** LDEVステータス */
	public static final String KEY_COL_LDEV_STATUS = "COM_COL_LDEV_STATUS";
	/** コピーバックモード */
	public static final String KEY_COL_COPYBACK = "COM_COL_COPYBACK_MODE";
	/** 属性 */
	public static final String KEY_COL_ATTR = "COM_COL_ATTR";
	/** 暗号化 */
	public static final String KEY_COL_ENCRYPTION = "COM_COL_ENCRYPTION";
	/** 仮想化モード */
	public static final String KEY_COL_VIRT_MODE = "COM_COL_VIRTUALIZATION_MODE";
	/** 仮想化使用容量 */
	public static final String KEY_COL_VIRT_SPACE = "COM_COL_VIRTUAL_SPACE_USED";
	/** リソースグループ */
	public static final String KEY_COL_RSG = "COM_COL_RSGNAME";

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		// No filter or range is built for any data kind, because the direct requests queued in
		// makeModelDirect carry their own empty search-term lists.
		return new ArrayList<SJmoSearchTerm_IF>();
	}

	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		return null;
	}

	/**
	 * PG/VDEV/PDEV/LDEV詳細、連結PG、暗号化情報、全RSGの取得要求を追加する.
	 */
	@Override
	protected void makeModelDirect() {
		// The inherited requests are kept, and these seven are appended after them.
		super.makeModelDirect();
		SJmoGetKind_IF[] kinds = new SJmoGetKind_IF[] { new SJmoGetPgDetail(), new SJmoGetVdevDetail(),
				new SJmoGetPdevDetail(), new SJmoGetLdevDetail(), new SJmoGetPgScatteredInfo(),
				new SJmoGetPgEncryptionInfo(), new SJmoGetRSGgetAllRsgs() };
		for (SJmoGetKind_IF kind : kinds) {
			directList.add(new SJctrGetDirectWrapper(
					new SJmoGetDirect(kind, null, new ArrayList<SJmoSearchTerm_IF>())));
		}
	}

	/**
	 * 表示対象のPGかを返す. 既定は内部PG (フォルダ名が INTERNAL のもの).
	 */
	protected boolean isTargetPg(SJmoPgDetail pg) {
		// A group is a target when the folder name built from its FB4 equals PG_TYPE_INTERNAL.
		return SJctrArrayGroupUtility.PG_TYPE_INTERNAL.equals(SJctrArrayGroupUtility.createFolderName(pg.getFB4()));
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// This list starts empty and stays empty when parity group or resource group data is
		// missing, so the table then shows no rows.
		List<SJctrPGDetail> tableKeyList = new ArrayList<SJctrPGDetail>();

		// This override ignores its argument and always rebuilds the rows. For that reason each
		// fetched list is read through super.getBasicDataList, never through this method.
		List<SJmoPgDetail> pgDetailList = (List<SJmoPgDetail>) super.getBasicDataList(SJmoGetPgDetail.class);
		List<?> vdevList = super.getBasicDataList(SJmoGetVdevDetail.class);
		List<?> pdevList = super.getBasicDataList(SJmoGetPdevDetail.class);
		List<?> pgScList = super.getBasicDataList(SJmoGetPgScatteredInfo.class);
		List<?> pgEncList = super.getBasicDataList(SJmoGetPgEncryptionInfo.class);
		List<SJmoLdevDetail> ldevList = (List<SJmoLdevDetail>) super.getBasicDataList(SJmoGetLdevDetail.class);
		List<SJmoRSGgetAllRsgs> allRsgsList = (List<SJmoRSGgetAllRsgs>) super.getBasicDataList(SJmoGetRSGgetAllRsgs.class);

		// Rows are built only when parity groups were fetched and at least one resource group
		// record exists. Only the first record is used for the access check.
		if (pgDetailList != null && allRsgsList != null && !allRsgsList.isEmpty()) {
			// A copy is sorted by the parity groups' natural order, so the fetched list is left
			// unchanged. The full sorted copy is also passed to the conversion as reference data.
			List<SJmoPgDetail> sortedPg = new ArrayList<SJmoPgDetail>(pgDetailList);
			Collections.sort(sortedPg);
			// ユーザがアクセスできるPGのうち、表示対象のもの
			List<SJmoPgDetail> targetList = new ArrayList<SJmoPgDetail>();
			// Access is checked first and isTargetPg second, so an override only ever sees groups
			// the owner may access.
			for (SJmoPgDetail pg : SJctrArrayGroupUtility.extractAvailablePgList(sortedPg, allRsgsList.get(0),
					getDataController().getOwner())) {
				if (isTargetPg(pg)) {
					targetList.add(pg);
				}
			}
			// targetList decides which groups become SJctrPGDetail objects. sortedPg and the other
			// lists supply the related VDEV, PDEV, LDEV and scattered-group data for them.
			List<SJctrPGDetail> ctrPgList = SJctrVpmUtility.toCtrPgDetailList(targetList, sortedPg, pgScList,
					vdevList, pdevList, ldevList);
			for (SJctrPGDetail pg : ctrPgList) {
				// 分散PGは先頭PGのみ
				if (pg.isScTopPG()) {
					// PDEV and encryption lists are attached only to the top groups that become
					// rows.
					pg.setPDEVList(pdevList);
					pg.setEncriptionList(pgEncList);
					tableKeyList.add(pg);
				}
			}
		}
		// Encryption table setup runs even when no rows were built, and it receives this model.
		getComUtility().getCVSUtility().chkPgEncTableInit(tableKeyList, this);
		// The capacity flag is set here because makeCapacityUnitInfo is overridden to do nothing.
		setCapacityFlg(true);
		return tableKeyList;
	}

	@Override
	protected void initTable() {
		SJctrArrayGroupFromPgDetailColumn pgIdColumn = new SJctrArrayGroupFromPgDetailColumn(KEY_COL_ARYGRP);
		// The ID column gets item info 3, a link action and a cell object before it is added.
		pgIdColumn.setItemInfo(3);
		pgIdColumn.setLinkAction(new SJctrArrayGroupLinkAction());
		pgIdColumn.setCellObj(new SJctrArrayGroupColumnCellObject());
		addColumn(pgIdColumn);

		addColumn(new SJctrPgRaidLevelFromPgDetailColumn(KEY_COL_RAIDLEV));
		addColumn(new SJctrBaseEmulationTypeFromPgDetailColumn(KEY_COL_BASE_EMU));
		addColumn(new SJctrDriveTypeRpmFromPgDetailColumn(KEY_COL_DRIVETYPE));
		addColumn(new SJctrPgTotalCapacityColumnPgDetail(KEY_COL_TOTAL_CAP));
		addColumn(new SJctrPgFreeCapacityColumnPgDetail(KEY_COL_FREE_CAP));
		addColumn(new SJctrPgNumLdevsTotalColumnPgDetail(KEY_COL_LDEV_NUM));
		addColumn(new SJctrPgNumLdevsUnAllocatedColumnPgDetail(KEY_COL_LDEV_UNALLOC_NUM));
		addColumn(new SJctrPgLDEVStatusByPGFromPgDetailColumn(KEY_COL_LDEV_STATUS));
		addColumn(new SJctrPgCopyBackModeFromPgDetailColumn(KEY_COL_COPYBACK));
		addColumn(new SJctrPgAttributeFromPgDetail(KEY_COL_ATTR));
		addColumn(new SJctrEncryptionFromPgDetailColumn(KEY_COL_ENCRYPTION));

		SJctrVirtModeFromPgDetailColumn virtMode = new SJctrVirtModeFromPgDetailColumn(KEY_COL_VIRT_MODE);
		// The virtualization mode, virtualization space and resource group columns are registered
		// with setShowColumnDefault(false, true), unlike the columns added above.
		virtMode.setShowColumnDefault(false, true);
		addColumn(virtMode);
		SJctrVirtSpaceUsedFromPgDetailColumn virtSpace = new SJctrVirtSpaceUsedFromPgDetailColumn(KEY_COL_VIRT_SPACE);
		virtSpace.setShowColumnDefault(false, true);
		addColumn(virtSpace);

		SJctrRsgFromPgDetailColumn rsg = new SJctrRsgFromPgDetailColumn(KEY_COL_RSG);
		rsg.setShowColumnDefault(false, true);
		addColumn(rsg);
	}

	/**
	 * 容量単位フラグは getBasicDataList で設定する.
	 */
	@Override
	protected void makeCapacityUnitInfo() {
	}
}
