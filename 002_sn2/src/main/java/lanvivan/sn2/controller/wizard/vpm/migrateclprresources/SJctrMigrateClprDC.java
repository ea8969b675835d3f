/*
 * Drives a wizard screen that moves parity groups (PGs) and virtual volumes (VVOLs) from one CLPR
 * to another. checkConstructData reads the cached CLPR, PG and LDEV lists and keeps them as the
 * "base" lists. It then puts clones of every CLPR, of each movable top PG and of each movable VVOL
 * into the "mig" working lists and re-caches them under the same keys. makeDataModel groups the
 * working PGs and VVOLs by CLPR number into two maps kept in the cache, and the combo-box events,
 * setAction and the table refreshes all read and rewrite those maps. setAction moves disk-address
 * entries between the working CLPRs, detailAction passes base and working lists to a property
 * dialog, and checkEndData cross-checks PG and VVOL counts before the wizard ends.
 */
package lanvivan.sn2.controller.wizard.vpm.migrateclprresources;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrVpmUtility;
import lanvivan.sn2.controller.com.column.vpm.SJctrClprColumDiffInterface;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.controller.wizard.vpm.comdialog.clprproperty.SJctrClprPropertyDialogDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetDCRInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgScatteredInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetVdevDetail;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.model.data.system.SJmoDiskAddress;
import lanvivan.sn2.model.data.volume.SJmoDCRInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.sn2.model.data.volume.SJmoPgScatteredInfo;
import lanvivan.sn2.model.data.volume.SJmoVdevDetail;

/**
 * Besides the wizard controller behaviour, the class takes the CLPR column-difference contract,
 * whose KEY_CLASS_DIFF_CLPR_INFO_LIST key is used as the basic-data key for the CLPR table.
 */
public class SJctrMigrateClprDC extends SJctrWizardDataController implements
		SJctrClprColumDiffInterface {
	/**
	 * Passed unchanged to the superclass constructor.
	 */
	private final static int DISP_ID = 17831537;
	/**
	 * Guidance key resolved by getDispName into the screen title.
	 */
	private static final String GUID_TITLE = "MIGRATE_CLPR";
	/**
	 * The UI models below are created once in the constructor through initDataModel and filled
	 * later by makeDataModel and the selection events.
	 */
	private SJctrComboBoxDataModel clprComboBox = null;
	private SJctrComboBoxDataModel cuComboBox = null;
	private SJctrMigrateClprAvailablePgTableModel pgTable = null;
	private SJctrMigrateClprAvailableVVolTableModel vVolTable = null;
	private SJctrMigrateClprTableModel clprTable = null;
	private SJctrFooterDataModel footer = null;

	/**
	 * Working CLPR clones; setAction edits their disk-address lists and finds entries with
	 * Collections.binarySearch, so the list has to stay in the sort order of SJmoClprInfo.
	 */
	private List<SJmoClprInfo> migClprInfoList = new ArrayList<SJmoClprInfo>();
	// 移動PGリスト
	private List<SJmoPgDetail> migPgDtlList = new ArrayList<SJmoPgDetail>();
	// 移動VVOLリスト
	private List<SJmoLdevDetail> migLdevDtlList = new ArrayList<SJmoLdevDetail>();

	/**
	 * Holds the list objects read from the cache before they are replaced by the working lists; it
	 * supplies the CLPR table's row keys, the detail dialog's pre-move data and the CLPR loop in
	 * checkEndData.
	 */
	private List<SJmoClprInfo> baseClprInfoList = new ArrayList<SJmoClprInfo>(); // 移動なしCLPRリスト

	private List<SJmoPgDetail> basePgDtlList = new ArrayList<SJmoPgDetail>(); // 移動なしPGリスト

	private List<SJmoLdevDetail> baseLdevDtlList = new ArrayList<SJmoLdevDetail>(); // 移動なしVVOLリスト

	// 条件保持用定数(PG)
	public final static String KEY_FILTER_CLPR_PG = "KEY_FILTER_CLPR_PG";
	// 条件保持用定数(VVOL)
	public final static String KEY_FILTER_CLPR_VVOL = "KEY_FILTER_CLPR_VVOL";

	/**
	 * The models are registered before any data exists; lists stay empty until checkConstructData
	 * runs.
	 */
	public SJctrMigrateClprDC() throws SJcException {
		super(DISP_ID);
		initDataModel();
	}

	@Override
	public boolean checkConstructData() {
		// データコントローラビルド時
		if (isHM()) {
			getComUtility().getVPMUtility();
		}

		// These reads must happen before putCache at the end of this method replaces the same keys
		// with the working lists; otherwise the base fields would point at the clones.
		baseClprInfoList = (List<SJmoClprInfo>) getCache(SJctrVpmUtility.KEY_CLASS_CLPR_INFO);
		basePgDtlList = (List<SJmoPgDetail>) getCache(SJctrVpmUtility.KEY_CLASS_PG_DETAIL);
		baseLdevDtlList = (List<SJmoLdevDetail>) getCache(SJctrVpmUtility.KEY_CLASS_LDEV_DETAIL);

		List<SJmoPgScatteredInfo> pgScatteredList = (List<SJmoPgScatteredInfo>) getCache(SJctrVpmUtility.KEY_CLASS_PG_SCATTERED_INFO);

		List<SJmoVdevDetail> vdevList = (List<SJmoVdevDetail>) getCache(SJctrVpmUtility.KEY_CLASS_VDEV_DETAIL);

		List<SJmoPdevDetail> pdevList = (List<SJmoPdevDetail>) getCache(SJctrVpmUtility.KEY_CLASS_PDEV_DETAIL);

		List<SJmoDCRInfo> dcrList = (List<SJmoDCRInfo>) getCache(SJctrVpmUtility.KEY_CLASS_DCR_INFO);

		List<SJmoRSGgetAllRsgs> allRsgsList = (List<SJmoRSGgetAllRsgs>) getCache(SJctrVpmUtility.KEY_CLASS_ALL_RSG);

		// 対象モデル情報が取得できない場合、エラー
		if (baseClprInfoList == null || baseClprInfoList.isEmpty()
				|| basePgDtlList == null || pgScatteredList == null
				|| baseLdevDtlList == null || dcrList == null
				|| allRsgsList == null || allRsgsList.isEmpty()) {
			SJctrLogUty.warn("SJctrMigrateClprDC",
					"checkConstructData", "Model Data Illegal");
			SJctrVpmUtility.makeErrorDialog(107002);
		}

		// A move needs a source and a different destination, so a single CLPR is reported as an
		// error.
		if (baseClprInfoList.size() <= 1) {
			SJctrLogUty.warn("SJctrMigrateClprDC",
					"checkConstructData", "Immovable for CLPR.");
			SJctrVpmUtility.makeErrorDialog(106008);
		}

		// リソースグループユーティリティ
		SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(
				getOwner(), allRsgsList.get(0));
		// 移動可能なPGリスト
		List<? extends SJmoPgIndex> usablePgDtlList = rsgUtil
				.extractPg(basePgDtlList);
		// 移動可能なVvolリスト
		List<? extends SJmoLdevIndex> usableLdevDtlList = SJctrVpmUtility
				.getVVolList(baseLdevDtlList);
		// VVOLs are narrowed twice: first to virtual volumes by getVVolList, then to those the
		// resource-group utility keeps.
		usableLdevDtlList = rsgUtil.extractLdev(usableLdevDtlList);

		// Raised only when both the PG and the VVOL candidate lists are empty; one non-empty list
		// is enough to go on.
		if (usablePgDtlList.size() + usableLdevDtlList.size() == 0) {
			SJctrLogUty.warn("SJctrMigrateClprDC",
					"checkConstructData", "Immovable for Resource.");
			SJctrVpmUtility.makeErrorDialog(106007);
		}

		//
		// 移動可能なPG情報を持つコントロールモデルリスト
		// 1.SC-PGのスケカタは、トップPGのみをリスト化
		List<SJctrPGDetail> ctrPgDtlList = SJctrVpmUtility.toCtrPgDetailList(
				usablePgDtlList, basePgDtlList, pgScatteredList, vdevList,
				pdevList, baseLdevDtlList);
		// Only entries with isScTopPG set are kept, so each scattered group is represented by its
		// top PG; setAction later expands a top PG back to all PG indices of its group.
		List<SJctrPGDetail> noScPgDtlList = new ArrayList<SJctrPGDetail>();

		for (SJctrPGDetail ctrPgDtl : ctrPgDtlList) {
			if (ctrPgDtl.isScTopPG()) {
				noScPgDtlList.add(ctrPgDtl);
			}
		}

		// The working lists hold clones, and the rest of the class mutates only these entries
		// (CLPR numbers, disk-address lists), while the base lists keep the cached objects.
		try {
			//
			// モデル情報を退避
			// (CLPR)
			for (SJmoClprInfo clpr : baseClprInfoList) {
				// ※CLONE
				migClprInfoList.add((SJmoClprInfo) clpr.clone());
			}

			// (PG)
			for (SJctrPGDetail pgDtl : noScPgDtlList) {
				// ※CLONE
				migPgDtlList.add((SJctrPGDetail) pgDtl.clone());
			}
			// (VVOL)
			for (SJmoLdevIndex ldevIdx : usableLdevDtlList) {
				// ※CLONE
				migLdevDtlList.add((SJmoLdevDetail) ldevIdx.clone());
			}

		} catch (CloneNotSupportedException e) {
			// CLONEエラー
			SJctrLogUty.warn("SJctrMigrateClprDC",
					"checkConstructData", "Model Data clone Error");
			SJctrVpmUtility.makeErrorDialog(107002);
		}

		// From here on the standard cache keys return the working lists, so any later reader of
		// these keys sees the edits made by setAction.
		putCache(SJctrVpmUtility.KEY_CLASS_CLPR_INFO, migClprInfoList);
		putCache(SJctrVpmUtility.KEY_CLASS_PG_DETAIL, migPgDtlList);
		putCache(SJctrVpmUtility.KEY_CLASS_LDEV_DETAIL, migLdevDtlList);
		// 変更のみの、移動なしCLPR情報
		putCache("KEY_GET_BASE_CLPRINFO", baseClprInfoList);
		putCache("KEY_GET_SELECTED_CLPRINFO_ALL", migClprInfoList);

		return true;
	}

	/**
	 * データモデルを初期化<br>
	 * 
	 */
	private void initDataModel() {
		// CLPR
		clprComboBox = new SJctrComboBoxDataModel();

		// CLPR変更時、配下のPG/VVOLリストを更新
		clprComboBox.addItemSelectListener(new SJctrItemSelectListener() {
			// Reacts only when an item becomes selected, not on deselection, so one combo change
			// triggers one refresh.
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// 選択された場合のみ
				if (event.isSelect()) {
					changeClprEvent();
				}
			}
		});
		addDataObjectModel("COM_CLPR_CMB", clprComboBox);

		// CU
		cuComboBox = new SJctrComboBoxDataModel();

		// CU変更時、配下VVOLリストを変更
		cuComboBox.addItemSelectListener(new SJctrItemSelectListener() {
			// A CU change touches only the VVOL table; the PG table depends on the CLPR alone.
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// 選択された場合のみ
				if (event.isSelect()) {
					changeCuEvent();
				}
			}
		});
		addDataObjectModel("COM_CU_CMB", cuComboBox);

		// 移動元PGリスト
		pgTable = new SJctrMigrateClprAvailablePgTableModel();
		addDataObjectModel("COM_TABLE_PG", pgTable);

		// 移動元Volリスト
		vVolTable = new SJctrMigrateClprAvailableVVolTableModel();
		addDataObjectModel("COM_TABLE_VVOL", vVolTable);

		// CLPR移動先リスト
		clprTable = new SJctrMigrateClprTableModel();
		addDataObjectModel("COM_TABLE_CLPR", clprTable);

		// 一覧設定ボタン
		SJctrButtonDataModel setBtn = new SJctrButtonDataModel();
		addDataObjectModel("COM_SET_BTN", setBtn);

		// 一覧設定ボタン
		setBtn.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// Unlike the combo listeners, this button runs its action on every select event
				// without checking isSelect.
				setAction();
			}
		});

		// CLPR詳細ボタン
		SJctrButtonDataModel detailBtn = new SJctrButtonDataModel();
		addDataObjectModel("COM_DETAIL", detailBtn);

		detailBtn.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				detailAction();
			}
		});

		// C/Dボタン・閉じるボタン
		footer = new SJctrFooterDataModel();
		addDataObjectModel("COM_FOOTER", footer);
	}

	/**
	 * Adds eight data requests to the parent's set; none carries a range or a filter term.
	 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();

		// CLPR
		SJmoGetKind_IF kind = new SJmoGetClprInfo();
		SJmoGetRange_IF range = null;
		// Each request gets a new filter list, so no two requests share the same list object.
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		// Dynamic CLPR
		kind = new SJmoGetDCRInfo();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		// PG詳細
		kind = new SJmoGetPgDetail();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		// PGスケカタ情報
		kind = new SJmoGetPgScatteredInfo();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		// LDEV詳細
		kind = new SJmoGetLdevDetail();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		// VDEV詳細
		kind = new SJmoGetVdevDetail();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		// PDEV詳細
		kind = new SJmoGetPdevDetail();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		// 全リソースグループリスト
		kind = new SJmoGetRSGgetAllRsgs();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		return set;
	}

	/**
	 * データモデルをセットアップする
	 */
	@Override
	public void makeDataModel() {
		// フィルタ用条件：CLPR-PG
		Map<Short, List<SJmoPgDetail>> clprPgMap = new HashMap<Short, List<SJmoPgDetail>>();
		// Groups PGs by CLPR number, for example PGs in CLPRs 0, 0 and 1 give {0:[a,b], 1:[c]};
		// the VVOL map below is built the same way with getSCLPR.
		for (SJmoPgDetail pgDtl : migPgDtlList) {
			short sKey = pgDtl.getCLPR();
			// 未登録時は
			if (clprPgMap.get(sKey) == null) {
				clprPgMap.put(sKey, new ArrayList<SJmoPgDetail>());
			}
			// 該当キーの配列にPG追加
			clprPgMap.get(sKey).add(pgDtl);
		}

		// The map travels through the cache wrapped in a one-element list; every reader unwraps it
		// with get(0).
		List putPgList = new ArrayList();
		putPgList.add(clprPgMap);
		putCache(KEY_FILTER_CLPR_PG, putPgList);

		// フィルタ用条件：CLPR-VVOL
		Map<Short, List<SJmoLdevDetail>> clprVvolMap = new HashMap<Short, List<SJmoLdevDetail>>();
		for (SJmoLdevDetail ldevDtl : migLdevDtlList) {
			// キーリスト作成
			short sClprKey = ldevDtl.getSCLPR();
			// 未登録時は
			if (clprVvolMap.get(sClprKey) == null) {
				clprVvolMap.put(sClprKey, new ArrayList<SJmoLdevDetail>());
			}
			// 該当キーの配列にVvol追加
			clprVvolMap.get(sClprKey).add(ldevDtl);
		}

		List putVvolList = new ArrayList();
		putVvolList.add(clprVvolMap);
		putCache(KEY_FILTER_CLPR_VVOL, putVvolList);

		// CLPRコンボボックスを作成
		clprComboBox.addItem(getComUtility().getGuidance("ANY"));

		// CLPRコンボボックスのリスト作成
		for (SJmoClprInfo clprInfo : migClprInfoList) {
			// Item texts come from toClprNameIdDisplay, and the selection handlers find the CLPR
			// number again by rebuilding this text for each working CLPR.
			clprComboBox.addItem(SJctrVpmUtility.toClprNameIdDisplay(clprInfo));
		}

		// CLPR移動可能リスト
		clprComboBox.setEnable(true);
		cuComboBox.setEnable(true);
		clprComboBox.setSelectedIndex(0);

		clprTable.setBasicData(
				KEY_CLASS_DIFF_CLPR_INFO_LIST,
				migClprInfoList);

		// The PG and VVOL tables start with every movable entry and take the full resource-group
		// data as basic data.
		pgTable.setTableKeyList(migPgDtlList);
		pgTable.setBasicData(SJctrVpmUtility.KEY_CLASS_ALL_RSG,
				getCache(SJctrVpmUtility.KEY_CLASS_ALL_RSG));

		vVolTable.setTableKeyList(migLdevDtlList);
		vVolTable.setBasicData(SJctrVpmUtility.KEY_CLASS_ALL_RSG,
				getCache(SJctrVpmUtility.KEY_CLASS_ALL_RSG));

		// CLPR rows are keyed by the base list; setAction takes a selected row and finds its
		// counterpart in the working list by binary search.
		clprTable.setTableKeyList(baseClprInfoList);
		super.makeDataModel();
	}

	/**
	 * [一覧設定]ボタン押下時、動作<br>
	 * 選択したPG/VolをCLPRリストで選択したCLPRに移動する<br>
	 * 
	 */
	private void setAction() {
		// フィルタ用条件：CLPR-PG
		Map<Short, List<SJmoPgDetail>> clprPgMap = (Map<Short, List<SJmoPgDetail>>) ((List) getCache(KEY_FILTER_CLPR_PG))
				.get(0);

		// フィルタ用条件：CLPR-VVOL
		Map<Short, List<SJmoLdevDetail>> clprVvolMap = (Map<Short, List<SJmoLdevDetail>>) ((List) getCache(KEY_FILTER_CLPR_VVOL))
				.get(0);

		// Target CLPR rows plus the PG and VVOL rows to move.
		List<Object> clprDataList = clprTable.getSelectedRowData();
		List<Object> pgDataList = pgTable.getSelectedRowData();
		List<Object> ldevDataList = vVolTable.getSelectedRowData();

		// At least one PG or VVOL must be chosen, and exactly one target CLPR.
		if (pgDataList.size() == 0 && ldevDataList.size() == 0) {
			SJctrLogUty.warn("SJctrMigrateClprDC", "setAction",
					"Invalid value for Resource Table");
			SJctrVpmUtility.makeErrorDialog(105018);
		}

		if (clprDataList.size() != 1) {
			SJctrLogUty.warn("SJctrMigrateClprDC", "setAction",
					"Invalid value for CLPR Table");
			SJctrVpmUtility.makeErrorDialog(105019);
		}

		List<SJmoClprInfo> clprInfoList = migClprInfoList;
		List<SJmoPgScatteredInfo> pgScatteredList = (List<SJmoPgScatteredInfo>) getCache(SJctrVpmUtility.KEY_CLASS_PG_SCATTERED_INFO);

		List<SJmoDCRInfo> dcrList = (List<SJmoDCRInfo>) getCache(SJctrVpmUtility.KEY_CLASS_DCR_INFO);

		// PG
		List<SJctrErrorColumnData> errList = new ArrayList<SJctrErrorColumnData>();

		// Each selected PG is checked against the base LDEV list and the DCR info; failures are
		// gathered so that all of them are reported together.
		for (SJmoPgDetail pgDtl : new ArrayList<SJmoPgDetail>((List) pgDataList)) {
			// DCR動的移動チェック
			if (!SJctrVpmUtility.chkMigClprForDcrCache(pgDtl, baseLdevDtlList,
					dcrList)) {
				// DCRエラー
				SJctrVpmUtility.makeErrorList(errList, pgDtl, 105014);
			}
		}

		// Any failure ends the action with an exception that carries the error dialog; it is
		// thrown before the move loops, so no disk address is moved.
		if (errList.size() > 0) {
			SJctrRelatedDispDataObject relDisp = (SJctrRelatedDispDataObject) createDialog(
					SJctrErrorDataController.class, null);
			SJctrErrorDataController errDc = (SJctrErrorDataController) getOwner()
					.getDataController(relDisp);
			errDc.setParameter(pgTable, errList);

			// エラー情報作成
			SJctrError representErrorInfo = errDc
					.getRepresentativeError(errList);

			SJcException exp = representErrorInfo.createException();
			exp.setErrDisp(relDisp);
			throw exp;
		}

		// MIG_CLPRListからSetCLPRを抽出
		// ※sort済みのCLPRListから二分探索で一致CLPR情報を抽出
		int iSearch = Collections.binarySearch(clprInfoList,
				clprDataList.get(0));
		// Collections.binarySearch returns a negative value when no element compares equal to the
		// key.
		if (iSearch < 0) {
			// CLPR検索失敗
			SJctrLogUty.warn("SJctrMigrateClprDC", "setAction",
					"Search failure for CLPR. CLPRID:"
							+ ((SJmoClprInfo) clprDataList.get(0)).getSClpr());
			SJctrVpmUtility.makeErrorDialog(107002);
		}

		// setClpr is the working clone, so disk addresses added to it change migClprInfoList
		// itself.
		SJmoClprInfo setClpr = clprInfoList.get(iSearch);

		// MIG_CLPRListからMoveCLPRを抽出
		SJmoClprInfo moveClpr = null;

		for (SJmoPgDetail pgDtl : new ArrayList<SJmoPgDetail>((List) pgDataList)) {
			// ※退避：移動元CLPRとの一致確認用にソート済みのCLPRListから
			// 二分探索で一致CLPR情報を抽出
			moveClpr = new SJmoClprInfo();
			// The probe object carries only the PG's current CLPR number and serves as the key for
			// finding the source CLPR in the sorted working list.
			moveClpr.setSClpr(pgDtl.getCLPR());
			iSearch = Collections.binarySearch(clprInfoList, moveClpr);

			if (iSearch < 0) {
				// CLPR検索失敗？
				SJctrLogUty.warn("SJctrMigrateClprDC", "setAction",
						"Search failure for PG-CLPR. PG:" + pgDtl.getIndex()
								+ ",CLPRID:" + moveClpr.getSClpr());
				SJctrVpmUtility.makeErrorDialog(107002);
			}

			moveClpr = clprInfoList.get(iSearch);

			// A PG already in the target CLPR is left as it is.
			if (setClpr.equals(moveClpr)) {
				// 一緒の場合は処理なし
				continue;
			}

			// 一緒でない場合は以下の処理
			// 関連PG取得（トップPG＋スケカタPG）
			List<SJmoPgIndex> migPgIdxList = new ArrayList<SJmoPgIndex>();

			// トップPG
			migPgIdxList.add(pgDtl);
			// 必ずtopPGは設定する

			iSearch = Collections.binarySearch(pgScatteredList, pgDtl);
			// When scattered info exists for this top PG, its member PG indices are added, e.g.
			// top PG with two members gives three disk addresses to move.
			if (iSearch >= 0) {
				// スケカタ
				migPgIdxList
						.addAll(pgScatteredList.get(iSearch).getAlPgIndex());
			}

			SJmoDiskAddress migDiskAdr;

			// トップPG＋スケカタを移動
			for (SJmoPgIndex pgIdx : migPgIdxList) {
				// Each PG index is looked up in the source CLPR's disk-address list, taken out
				// there and appended to the target; the target list is re-sorted after all moves.
				iSearch = Collections.binarySearch(moveClpr.getDiskAddressList(), pgIdx);

				if (iSearch < 0) {
					// 一致DISKが存在しない場合、エラー
					SJctrLogUty.warn("SJctrMigrateClprDC", "setAction",
							"Search failure for CLPR-DISK(PG). DISK:"
									+ pgDtl.getIndex() + ",CLPRID:"
									+ moveClpr.getSClpr());
					SJctrVpmUtility.makeErrorDialog(107002);
				}

				// DISK情報を移動
				migDiskAdr = (SJmoDiskAddress) moveClpr.getDiskAddressList().get(iSearch);

				// 移動元CLPRから移動PGを削除
				moveClpr.getDiskAddressList().remove(iSearch);

				// CLPRに移動DISKを追加
				setClpr.getDiskAddressList().add(migDiskAdr);

				// キーリストからPgDetailを削除
				List<SJmoPgDetail> clprPgList = clprPgMap.get(pgDtl.getCLPR());
				// This runs once per index of the group, so from the second index on pgDtl already
				// carries the target number and is taken out of and put back into the target's
				// list.
				clprPgList.remove(clprPgList.indexOf(pgDtl));

				// CLPRにPGが無い場合は、マップから削除
				if (clprPgList.isEmpty()) {
					clprPgMap.remove(pgDtl.getCLPR());
				}

				// 退避：PG情報更新
				pgDtl.setCLPR(setClpr.getSClpr());

				// 移動先PGListをMAPセット
				if (((SJctrPGDetail) pgDtl).isScTopPG()) {
					// ※スケカタ移動の場合、トップPGのみを対象とする
					List<SJmoPgDetail> clprList = clprPgMap.get(pgDtl.getCLPR());
					// migPgDtlList holds only top PGs, so this branch files each moved PG under
					// the target CLPR, creating the list on first use.
					if (clprList == null) {
						clprPgMap.put(pgDtl.getCLPR(),
								new ArrayList<SJmoPgDetail>());
					}

					// 該当キーの配列にPG追加
					clprPgMap.get(pgDtl.getCLPR()).add(pgDtl);
				}

			} // for (SJmoPgIndex pgIdx : migPgIdxList) {

		}

		// ※ソート済みのCLPRListから二分探索で一致CLPR情報を抽出
		for (SJmoLdevDetail ldevDtl : new ArrayList<SJmoLdevDetail>((List) ldevDataList)) {
			// ※退避：移動元CLPRとの一致確認用にソート済みのCLPRListから
			// 二分探索で一致CLPR情報を抽出
			moveClpr = new SJmoClprInfo();
			// Same source lookup as for PGs, keyed by the VVOL's CLPR number.
			moveClpr.setSClpr(ldevDtl.getSCLPR());
			iSearch = Collections.binarySearch(clprInfoList, moveClpr);

			if (iSearch < 0) {
				// CLPR検索失敗
				SJctrLogUty.warn("SJctrMigrateClprDC", "setAction",
						"Search failure for VVOL-CLPR. VVOL:"
								+ ldevDtl.getIndex() + " CLPRID:"
								+ moveClpr.getSClpr());
				SJctrVpmUtility.makeErrorDialog(107002);
			}

			moveClpr = clprInfoList.get(iSearch);

			if (setClpr.equals(moveClpr)) {
				// 一緒の場合は処理なし
				continue;
			}

			// 一緒でない場合は以下の処理
			// DISKを移動
			// VVOLの所属PGを抽出
			SJmoPgIndex setPgIndex = new SJmoPgIndex();
			// The disk-address entry moved for a VVOL is the one of its PG, identified by the FB4
			// and PG numbers copied into a probe index.
			setPgIndex.setFB4(ldevDtl.getIFB4());
			setPgIndex.setPG(ldevDtl.getIPG());
			iSearch = Collections.binarySearch(moveClpr.getDiskAddressList(),
					setPgIndex);

			if (iSearch < 0) {
				// 一致DISKが存在しない場合、エラー
				SJctrLogUty.warn("SJctrMigrateClprDC", "setAction",
						"Search failure for CLPR-DISK(VVOL). DISK:"
								+ setPgIndex.getIndex() + ",CLPRID:"
								+ moveClpr.getSClpr());
				SJctrVpmUtility.makeErrorDialog(107002);
			}

			// DISK情報を移動
			SJmoDiskAddress migDiskAdr = (SJmoDiskAddress) moveClpr.getDiskAddressList().get(
					iSearch);

			// 移動元CLPRから移動PGを削除
			moveClpr.getDiskAddressList().remove(iSearch);

			// CLPRに移動DISKを追加
			setClpr.getDiskAddressList().add(migDiskAdr);

			// キーリストからVVOLを削除
			List<SJmoLdevDetail> clprVvolList = clprVvolMap.get(ldevDtl.getSCLPR());
			// The VVOL is taken out of its old CLPR group, an empty group is dropped, and after
			// its CLPR number is changed it is appended to the target group.
			clprVvolList.remove(clprVvolList.indexOf(ldevDtl));

			// CLPRにVvolが無い場合は、マップからcl削除
			if (clprVvolList.isEmpty()) {
				clprVvolMap.remove(ldevDtl.getSCLPR());
			}

			// 退避：VVOL情報更新
			ldevDtl.setSCLPR(setClpr.getSClpr());

			// 移動先VVOLListをMAPセット
			List<SJmoLdevDetail> clprList = clprVvolMap.get(ldevDtl.getSCLPR());
			if (clprList == null) {
				clprVvolMap.put(ldevDtl.getSCLPR(),
						new ArrayList<SJmoLdevDetail>());
			}

			// 該当キーの配列にVVOL追加
			clprVvolMap.get(ldevDtl.getSCLPR()).add(ldevDtl);
		}

		// 変更後のCLPR/PG/VVOLリストをソート
		Collections.sort(setClpr.getDiskAddressList());

		// Moved PGs and VVOLs were appended at the end of their new groups, so every group list is
		// sorted again.
		for (short sKey : clprPgMap.keySet()) {
			Collections.sort(clprPgMap.get(sKey));
		}
		for (short sKey : clprVvolMap.keySet()) {
			Collections.sort(clprVvolMap.get(sKey));
		}

		// MIG_CLPRListに変更後PGListをセット
		List pgSetList = new ArrayList();
		pgSetList.add(clprPgMap);
		// The maps were changed in place; they are wrapped and stored again under the same cache
		// keys.
		putCache(KEY_FILTER_CLPR_PG, pgSetList);

		// MIG_CLPRListに変更後VVOLListをセット
		List ldevSetList = new ArrayList();
		ldevSetList.add(clprVvolMap);
		putCache(KEY_FILTER_CLPR_VVOL, ldevSetList);

		// フォーカス再設定
		changeClprEvent();
		// changeClprEvent already ends with changeCuEvent, so this is a second pass over the VVOL
		// filter.
		changeCuEvent();

		// After each refresh the rows selected before the move are selected again.
		pgTable.doRefresh();
		pgTable.addRowSelectionList(pgDataList);

		vVolTable.doRefresh();
		vVolTable.addRowSelectionList(ldevDataList);

		clprTable.doRefresh();
		clprTable.addRowSelectionList(clprDataList);

		// CLPR移動編集状態をセット
		getWizardWindow().rollback();
	}

	/**
	 * [CLPR詳細]ボタン押下時、動作<br>
	 * CLPR詳細の表示を行う。<br>
	 * 
	 */
	public void detailAction() {

		// The dialog shows one CLPR, so exactly one selected row is required.
		if (clprTable.getSelectedRowCount() != 1) {
			SJctrLogUty.warn("SJctrMigrateClprDC", "detailAction",
					"Invalid value for Table:"
							+ clprTable.getSelectedRowCount());
			SJctrVpmUtility.makeErrorDialog(105002);
		}

		// 選択されたCLPRを取得
		List basicDataList = clprTable.getSelectedRowDataOrder();

		// CLPR詳細ダイアログへのデータを設定
		Map<String, List<?>> transDataMap = new HashMap<String, List<?>>();

		// ソート
		Collections.sort(migClprInfoList);
		// Sorting happens in place, so setAction, the cache and the dialog all work on the same
		// newly ordered lists.
		Collections.sort(migPgDtlList);
		Collections.sort(migLdevDtlList);

		// 選択CLPR
		transDataMap.put("KEY_SELECT_CLPR_INDEX",
				basicDataList);

		// 移動前CLPR
		transDataMap.put("KEY_GET_BASE_CLPRINFO", baseClprInfoList);

		// 詳細表示対象CLPRリスト
		transDataMap.put("KEY_DETAIL_CLPR_DETAIL",
				migClprInfoList);

		// 詳細表示対象PGリスト
		transDataMap.put("KEY_DETAIL_PG_DETAIL",
				migPgDtlList);

		// 詳細表示対象VVOLリスト
		transDataMap.put("KEY_DETAIL_LDEV_DETAIL",
				migLdevDtlList);

		// The dialog receives base and working data through the string keys of transDataMap and is
		// then registered as a display to update.
		SJctrRelatedDispDataObject relatedObj = (SJctrRelatedDispDataObject) createDialog(
				SJctrClprPropertyDialogDC.class, transDataMap);

		addUpdateDisp(relatedObj);
	}

	/**
	 * CLPR変更時、<br>
	 * 選択対象CLPR内に存在するPGリストを取得する<br>
	 * 
	 */
	private void changeClprEvent() {
		String strSelectClpr;
		short sSelClpr;

		// フィルタ用条件：CLPR-PG
		Map<Short, List<SJmoPgDetail>> clprPgMap = (Map<Short, List<SJmoPgDetail>>) ((List) getCache(KEY_FILTER_CLPR_PG))
				.get(0);

		// フィルタ用条件：CLPR-VVOL
		Map<Short, List<SJmoLdevDetail>> clprVvolMap = (Map<Short, List<SJmoLdevDetail>>) ((List) getCache(KEY_FILTER_CLPR_VVOL))
				.get(0);

		List<SJmoPgDetail> pgDataList = new ArrayList<SJmoPgDetail>();
		List<SJmoLdevDetail> ldevDataList = new ArrayList<SJmoLdevDetail>();

		// If no working CLPR renders to the selected text, sSelClpr stays -1 and the map lookups
		// find no group, leaving both tables empty.
		strSelectClpr = clprComboBox.getSelection();
		if (!strSelectClpr.equals(getComUtility().getGuidance("ANY"))) {
			// 選択CLPR
			sSelClpr = -1;
			for (SJmoClprInfo clprInfo : migClprInfoList) {
				if (SJctrVpmUtility.toClprNameIdDisplay(clprInfo).equals(
						strSelectClpr)) {
					sSelClpr = clprInfo.getSClpr();
					break;
				}
			}

			// 選択CLPRに所属するPGリストを取得
			if (clprPgMap.get(sSelClpr) != null) {
				// The table is given the map's own group list rather than a copy.
				pgDataList = clprPgMap.get(sSelClpr);
			}

			// 選択CLPRに所属するVVOLリストを取得
			if (clprVvolMap.get(sSelClpr) != null) {
				ldevDataList = clprVvolMap.get(sSelClpr);
			}

		} else {
			// ANY

			// 全てのPGリストを取得
			for (short sClpr : clprPgMap.keySet()) {
				// ANY merges every group; HashMap keys have no set order, so the merged lists are
				// sorted.
				pgDataList.addAll(clprPgMap.get(sClpr));
			}

			// 全てのVVOLリストを取得
			for (short sClpr : clprVvolMap.keySet()) {
				ldevDataList.addAll(clprVvolMap.get(sClpr));
			}

			// ソート
			Collections.sort(pgDataList);
			Collections.sort(ldevDataList);

		}

		// 選択CLPRの配下VVOL内に存在するCUのコンボボックスリストを作成
		List<Short> cuList = new ArrayList<Short>();
		// Gathers distinct CU numbers in the order first met, e.g. VVOLs in CUs 1, 2, 1 give [1,
		// 2].
		for (SJmoLdevDetail LdevDtl : ldevDataList) {
			short sCuKey = LdevDtl.getSCu();

			if (!cuList.contains(sCuKey)) {
				cuList.add(sCuKey);
			}
		}

		// これまでのCUセクションを保持
		String defSelCu = cuComboBox.getSelection();

		// The CU combo is rebuilt; the earlier choice is kept if it is still offered, else index 0
		// (ANY) is selected.
		cuComboBox.removeAllItems();
		cuComboBox.addItem(getComUtility().getGuidance("ANY"));

		for (Short sCu : cuList) {
			// CU numbers are shown as hex text that changeCuEvent parses back with radix 16, so
			// both sides must agree on the format.
			cuComboBox.addItem(SJctrComUtility.toHexString(sCu, 2, true));
		}

		// 事前選択のCUがリストに存在する場合
		if (defSelCu == null || !cuComboBox.setSelection(defSelCu)) {
			// 先頭項目を選択
			cuComboBox.setSelectedIndex(0);
		}

		// pgリストを更新
		pgTable.setTableKeyList(pgDataList);
		// The PG table shows the chosen CLPR only; the VVOL table set here is filtered again by CU
		// in changeCuEvent.
		pgTable.doRefresh();

		// VVOLリストを更新
		vVolTable.setTableKeyList(ldevDataList);
		vVolTable.doRefresh();

		// 対象CLPR内のCUがComboBoxに存在しない場合を想定し、changeCuEventを実行する
		changeCuEvent();

		cuComboBox.setDirty();
	}

	/**
	 * CU変更時、<br>
	 * 選択対象CLPR内に存在するLDEVリストを取得する<br>
	 * 
	 */
	private void changeCuEvent() {
		short sClpr;

		List<SJmoLdevDetail> ldevCuFilterList = new ArrayList<SJmoLdevDetail>();

		// フィルタ用条件：CLPR-VVOL
		Map<Short, List<SJmoLdevDetail>> clprVvolMap = (Map<Short, List<SJmoLdevDetail>>) ((List) getCache(KEY_FILTER_CLPR_VVOL))
				.get(0);

		// Same CLPR text lookup as in changeClprEvent, repeated because this handler also runs on
		// its own when only the CU changes.
		String strAny = getComUtility().getGuidance("ANY");

		// 選択CLPRのVVOLリストを取得
		List<SJmoLdevDetail> ldevDataList = new ArrayList<SJmoLdevDetail>();

		String strSelectClpr = clprComboBox.getSelection();
		if (!strSelectClpr.equals(getComUtility().getGuidance("ANY"))) {
			// 選択CLPR
			sClpr = -1;
			for (SJmoClprInfo clprInfo : migClprInfoList) {
				if (SJctrVpmUtility.toClprNameIdDisplay(clprInfo).equals(
						strSelectClpr)) {
					sClpr = clprInfo.getSClpr();
					break;
				}
			}

			// 選択CLPRに所属するVVOLリストを取得
			if (clprVvolMap.get(sClpr) != null) {
				ldevDataList = clprVvolMap.get(sClpr);
			}
		} else {
			// 全てのVVOLリストを取得
			for (short sKey : clprVvolMap.keySet()) {
				ldevDataList.addAll(clprVvolMap.get(sKey));
			}

			// ソート
			Collections.sort(ldevDataList);
		}

		// 選択CUのリスト
		String strSelectCu = cuComboBox.getSelection();

		// 選択CLPRと選択CUより、VVOLリストをフィルタリング
		if (strSelectCu == null || strSelectCu.equals(strAny)) {
			// A null or ANY CU keeps every VVOL of the chosen CLPR.
			ldevCuFilterList = ldevDataList;
		} else {
			// The text is read as hex, for example 1A becomes 26, and only VVOLs with that CU
			// number remain.
			short sSelCu = Short.parseShort(strSelectCu, 16);

			for (SJmoLdevDetail ldevDtl : ldevDataList) {
				if (ldevDtl.getSCu() == sSelCu) {
					ldevCuFilterList.add(ldevDtl);
				}
			}
		}

		// The VVOL table shows the result of both the CLPR and the CU filter.
		vVolTable.setTableKeyList(ldevCuFilterList);
		vVolTable.doRefresh();
	}

	/**
	 * DC終了処理
	 */
	@Override
	public boolean checkEndData() {
		// チェック終了処理(エラー検出時)
		if (clprTable.getAllRowData().size() == 0) {
			// エラーログ
			SJctrLogUty.warn("SJctrMigrateClprDC", "checkEndData",
					"Contradiction extraction");
			// エラー
			SJctrVpmUtility.makeErrorDialog(107002);
		}

		// CLPR数：セットCLPRにPG/VVOLが存在しているか確認
		int iPgCnt = 0;
		// Sums, over the working CLPRs, the PGs counted by getPgListCnt and the VVOLs returned by
		// getVVolList.
		int iVvolCnt = 0;
		for (SJmoClprInfo clprInfo : migClprInfoList) {
			// 全PG数
			iPgCnt += SJctrVpmUtility.getPgListCnt(clprInfo, migPgDtlList);

			// 全VVOL数
			iVvolCnt += SJctrVpmUtility.getVVolList(clprInfo, migLdevDtlList).size();
		}

		// Counts each working top PG once plus the members of its scattered group, e.g. 3 top PGs
		// with one group of 2 members give 5.
		int iSetPgCnt = 0;
		List<SJctrPGDetail> ctrPGList = new ArrayList<SJctrPGDetail>(
				(List) migPgDtlList);
		for (SJctrPGDetail pgIdx : ctrPGList) {
			iSetPgCnt++;

			if (pgIdx.isScTopPG()) {
				iSetPgCnt += pgIdx.getPGScatteredList().size();
			}
		}

		// Counts the working VVOLs again, this time per base CLPR; a mismatch with either PG or
		// VVOL total is reported as an error.
		int iSetVvolCnt = 0;
		for (SJmoClprInfo clprInfo : baseClprInfoList) {
			// 全VVOL数
			iSetVvolCnt += SJctrVpmUtility.getVVolList(clprInfo, migLdevDtlList)
					.size();
		}

		// CLPR配下PG数=全PG*(各々スケカタ数+1), Vol数=全Vol数のチェック
		if (iSetPgCnt != iPgCnt || iSetVvolCnt != iVvolCnt) {
			// エラーログ
			SJctrLogUty.warn("SJctrMigrateClprDC", "checkEndData",
					"Contradiction extraction for CLPR. PG:" + iPgCnt
							+ ",iSetPgCnt:" + iSetPgCnt + ",Vvol:" + iVvolCnt
							+ ",iSetVvolCnt:" + iSetVvolCnt);
			// エラー
			SJctrVpmUtility.makeErrorDialog(107002);
		}

		// Reached with true whenever the checks above do not stop the method.
		return true;
	}

	/**
	 * The title comes from the guidance text for GUID_TITLE.
	 */
	@Override
	public String getDispName() {
		return getComUtility().getGuidance(GUID_TITLE);
	}

}
