/*
 * Drives the input page of the parity-group creation wizard. checkConstructData collects the
 * unused drives that are not yet in a candidate group and offers only the RAID levels that are
 * supported. The add button cuts the selected drives into new candidate groups, and the remove
 * button returns a group's drives to the unused list. All candidates live in one shared
 * CandidatePgInfo in the cache, which holds three parallel lists: groups, encryption settings and
 * member drives, aligned by index. The settings dialog receives that same cached list.
 * checkEndData refuses to finish with no candidates and stores the confirm-page data.
 */
package lanvivan.sn2.controller.wizard.arraygroup.createpgs.cntl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrPdevUtility;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.arraygroup.assignSDs.model.SJctrAssignSDsDrivesTableModel;
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrParityGroupUtility;
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrParityGroupUtility.CandidatePgInfo;
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrParityGroupUtility.RaidLevel;
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrParityGroupUtility.ScatteredPgInfo;
import lanvivan.sn2.controller.wizard.arraygroup.createpgs.SJctrPGDriveData;
import lanvivan.sn2.controller.wizard.arraygroup.createpgs.SJctrSelectedPGData;
import lanvivan.sn2.controller.wizard.arraygroup.createpgs.model.SJctrCreatePGsInitialParityGroupIdModel;
import lanvivan.sn2.controller.wizard.arraygroup.createpgs.model.SJctrCreatePGsSelectedPGsTableModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetDriveBoxInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgEncryptionInfo;
import lanvivan.sn2.modelrc.util.SJmoRscUtilInnerPg;

/**
 * パリティグループ作成ウィザード 入力画面データコントローラ。<br>
 * 未使用ドライブを選び、RAID レベルごとに必要台数ずつ作成候補のパリティグループ
 * (CandidatePgInfo: KEY_CANDIDATE_PGINFO)にまとめる。候補の設定変更は設定変更ダイアログ
 * (SJctrChangeSettingDC)、詳細はプロパティダイアログで行う。完了時に確認画面用の
 * パリティグループ情報(KEY_SELECTED_PGINFO_FOR_CONFIRM)を作る。
 */
public class SJctrCreatePGsDC extends SJctrWizardDataController {

	/** 画面ID (確認画面 16847119 の 14 前) */
	private static final int DISP_ID = 16847105;
	/** 内部パリティグループ ID のリソース使用量のキャッシュキー */
	public static final Class<?> KEY_CLASS_INNERPG_UTIL = SJctrParityGroupUtility.GetRscUtilInnerPg.class;
	/** PDEV のリソース使用量のキャッシュキー */
	public static final Class<?> KEY_CLASS_PDEV_UTIL = SJctrParityGroupUtility.GetRscUtilPdev.class;
	/** 作成候補のキャッシュキー(設定変更ダイアログと共有) */
	public static final String KEY_CANDIDATE_PGINFO = "KEY_CANDIDATE_PGINFO";
	/** 設定変更対象のキャッシュキー(設定変更ダイアログと共有) */
	public static final String KEY_SELECTED_PGS = "KEY_SELECTED_PGS";
	/** 確認画面用のキャッシュキー */
	public static final String KEY_SELECTED_PGINFO_FOR_CONFIRM = "KEY_SELECTED_PGINFO_FOR_CONFIRM";
	/** 画面モデルのキー */
	public static final String KEY_RAID_LEVEL = "COM_RAID_LEVEL";
	/**
	 * Keys under which each screen model is registered in initDataModel and looked up again, for
	 * example the footer in updateFooterButtons.
	 */
	public static final String KEY_DRIVES_TBL = "COM_AVAILABLE_DRIVES_TBL";
	public static final String KEY_ADD = "COM_ADD";
	public static final String KEY_TABLE = "COM_TABLE";
	public static final String KEY_REMOVE = "COM_REMOVE";
	public static final String KEY_CHANGE_SETTINGS = "COM_CHANGE_SETTINGS";
	public static final String KEY_DETAIL = "COM_DETAIL";
	public static final String KEY_FOOTER = "COM_FOOTER";

	private SJctrComboBoxDataModel raidLevel;
	/**
	 * The available-drives table reuses the spare-drive assignment drive table: rows come only
	 * from freeDrives via refreshData.
	 */
	private SJctrAssignSDsDrivesTableModel drivesTable;
	private SJctrCreatePGsSelectedPGsTableModel selectedTable;
	/**
	 * Supplies the FB4 and PG-id upper bounds that addCandidates passes to findUnusedPg.
	 */
	private final SJctrCreatePGsInitialParityGroupIdModel pgIdRange = new SJctrCreatePGsInitialParityGroupIdModel();
	/**
	 * Unused drives not yet placed in any candidate. It is rebuilt by checkConstructData and then
	 * kept in step by addCandidates, which removes drives, and removeCandidates, which adds them
	 * back.
	 */
	private final List<SJmoPdevDetail> freeDrives = new ArrayList<SJmoPdevDetail>();

	public SJctrCreatePGsDC() throws SJcException {
		super(DISP_ID);
		// Models must be registered during construction so that later getDataObjectModel lookups,
		// such as the footer, find them.
		initDataModel();
	}

	/**
	 * 画面のデータモデルを登録する。
	 */
	protected void initDataModel() {
		raidLevel = new SJctrComboBoxDataModel();
		addDataObjectModel(KEY_RAID_LEVEL, raidLevel);
		drivesTable = new SJctrAssignSDsDrivesTableModel();
		addDataObjectModel(KEY_DRIVES_TBL, drivesTable);
		selectedTable = new SJctrCreatePGsSelectedPGsTableModel();
		addDataObjectModel(KEY_TABLE, selectedTable);
		// The four buttons only pass their click to the matching private method through button().
		addDataObjectModel(KEY_ADD, button(new Runnable() { public void run() { addCandidates(); } }));
		addDataObjectModel(KEY_REMOVE, button(new Runnable() { public void run() { removeCandidates(); } }));
		addDataObjectModel(KEY_CHANGE_SETTINGS, button(new Runnable() { public void run() { openChangeSettings(); } }));
		addDataObjectModel(KEY_DETAIL, button(new Runnable() { public void run() { openDetail(); } }));
		addDataObjectModel(KEY_FOOTER, new SJctrFooterDataModel());
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance("COMMON", "CREATE_PG");
	}

	/**
	 * The button is marked receive-only, and every selection event on it runs the given action on
	 * the calling thread, with no check of the event's contents.
	 */
	private static SJctrButtonDataModel button(final Runnable action) {
		SJctrButtonDataModel button = new SJctrButtonDataModel();
		button.setReceiveOnly();
		button.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				action.run();
			}
		});
		return button;
	}

	/**
	 * 作成候補(キャッシュにある設定変更後のもの)を返す。
	 */
	protected CandidatePgInfo getCandidatePgInfoCache() {
		// The cache holds a one-element list. On first use an empty CandidatePgInfo is created and
		// stored, so every later call, and the settings dialog that gets the same cached list,
		// works on the same instance.
		List<CandidatePgInfo> list = SJctrParityGroupUtility.getModifiableCache(this, KEY_CANDIDATE_PGINFO);
		if (list == null || list.isEmpty()) {
			CandidatePgInfo info = new CandidatePgInfo();
			List<CandidatePgInfo> newList = new ArrayList<CandidatePgInfo>(1);
			newList.add(info);
			putCache(KEY_CANDIDATE_PGINFO, newList);
			return info;
		}
		return list.get(0);
	}

	/**
	 * フッタのボタン(次へ・完了)を作成候補の有無で更新する。
	 *
	 * @return 作成候補があれば true
	 */
	protected boolean updateFooterButtons() {
		// Next and Finish are both enabled exactly when at least one candidate group exists. The
		// return value lets checkEndData reuse this test.
		boolean enabled = !getCandidatePgInfoCache().getPgs().isEmpty();
		SJctrFooterDataModel footer = (SJctrFooterDataModel) getDataObjectModel(KEY_FOOTER);
		footer.setEnableButton(SJctrFooterDataModel.Button.NEXT, enabled);
		footer.setEnableButton(SJctrFooterDataModel.Button.FINISH, enabled);
		return enabled;
	}

	/** 未使用ドライブと RAID レベルの選択肢を作り、表を描き直す */
	@Override
	public boolean checkConstructData() {
		// Drives with no cached drive data give an empty free list. A drive counts as free only if
		// its drive kind is the free value and no candidate already holds it by key.
		List<SJmoPdevDetail> pdevs = SJctrParityGroupUtility.getCache(this, SJmoGetPdevDetail.class);
		freeDrives.clear();
		if (pdevs != null) {
			for (SJmoPdevDetail pdev : pdevs) {
				if (pdev.getDriveKind() == SJctrPdevUtility.RMI_VALUE_DRIVE_KIND_FREE && !isInCandidate(pdev)) {
					freeDrives.add(pdev);
				}
			}
		}
		// The RAID combo is rebuilt each time and lists only levels whose isSupported accepts this
		// controller. The first entry is then preselected.
		raidLevel.removeAllItems();
		for (RaidLevel level : RaidLevel.values()) {
			if (level.isSupported(this)) {
				raidLevel.addItem(level.name(), level.getDisplayName());
			}
		}
		raidLevel.setSelectedIndex(0);
		refresh();
		return true;
	}

	private boolean isInCandidate(SJmoPdevDetail pdev) {
		// Compares by getKey, so the same drive read again as a different object is still
		// recognised as used.
		for (List<SJmoPdevDetail> list : getCandidatePgInfoCache().getPdevs()) {
			for (SJmoPdevDetail used : list) {
				if (used.getKey().equals(pdev.getKey())) {
					return true;
				}
			}
		}
		return false;
	}

	@SuppressWarnings("unchecked")
	private Map<Integer, ScatteredPgInfo> scatteredInfo() {
		// The raw cast passes the cached CLPR data on without a type check.
		return SJctrParityGroupUtility.createScatteredPgInfo(getCandidatePgInfoCache(),
				(List) SJctrParityGroupUtility.getCache(this, SJmoGetClprInfo.class));
	}

	private void refresh() {
		// A copy is passed so the table never holds freeDrives itself; refreshData builds its own
		// rows either way.
		drivesTable.refreshData(new ArrayList<SJmoPdevDetail>(freeDrives));
		selectedTable.refreshData(scatteredInfo());
		selectedTable.doRefresh();
		updateFooterButtons();
	}

	/** 選んだ未使用ドライブを、RAID レベルの必要台数ずつ新しい候補パリティグループにする */
	@SuppressWarnings("unchecked")
	private void addCandidates() {
		// Selected rows are mapped back to drives by comparing location strings. A row whose
		// location matches no free drive is silently dropped.
		RaidLevel level = RaidLevel.valueOf(raidLevel.getSelection());
		List<SJmoPdevDetail> selected = new ArrayList<SJmoPdevDetail>();
		for (Object row : drivesTable.getSelectedRowData()) {
			for (SJmoPdevDetail pdev : freeDrives) {
				if (String.valueOf(pdev.getHDDLocation()).equals(((SJctrPGDriveData) row).getLocation())) {
					selected.add(pdev);
					break;
				}
			}
		}
		// Integer division drops the remainder. For example, 9 drives selected for a level needing
		// 4 makes 2 groups from the first 8 drives in selection order, and the ninth stays free.
		// Fewer than the required number makes 0 groups and raises the insufficient-drive error
		// before any state changes.
		int number = selected.size() / level.getRequiredPdevNumber();
		if (number == 0) {
			throw SJctrParityGroupUtility.createPgException(SJctrParityGroupUtility.ERR_INSUFFICIENT_PDEV_CPG);
		}
		CandidatePgInfo info = getCandidatePgInfoCache();
		// Existing groups and current candidates both count as used, so new ids cannot clash with
		// either.
		List<SJmoPgDetail> used = new ArrayList<SJmoPgDetail>();
		List<SJmoPgDetail> created = SJctrParityGroupUtility.getCache(this, SJmoGetPgDetail.class);
		if (created != null) {
			used.addAll(created);
		}
		used.addAll(info.getPgs());
		List<SJmoRscUtilInnerPg> innerPg = (List<SJmoRscUtilInnerPg>) getCache(KEY_CLASS_INNERPG_UTIL);
		List<int[]> ids = SJctrParityGroupUtility.findUnusedPg(number, 1, 1, pgIdRange.getFb4MaxValue(),
				pgIdRange.getPgidMaxValue(), used, innerPg == null || innerPg.isEmpty() ? null : innerPg.get(0),
				new HashSet<Integer>());
		// Checked before the loop, so a shortage of ids raises an error and leaves the candidates
		// and freeDrives unchanged.
		if (ids.size() < number) {
			throw SJctrParityGroupUtility.createPgException(SJctrParityGroupUtility.ERR_INSUFFICIENT_PGID_CPG);
		}
		// Each new group gets fixed defaults that the settings dialog can change later: CLPR 0,
		// copy-back enabled, virtual mode off, OPEN-V base emulation and encryption disabled.
		for (int i = 0; i < number; i++) {
			SJmoPgDetail pg = new SJmoPgDetail();
			pg.setFB4(ids.get(i)[0]);
			pg.setPG(ids.get(i)[1]);
			pg.setRaidLevel(level.getRmiValue());
			pg.setCLPR((short) 0);
			pg.setCopybackMode(SJctrParityGroupUtility.RMI_VALUE_COPYBACK_ENABLED);
			pg.setBVirtMode(false);
			pg.setBaseEmulationType(SJctrParityGroupUtility.EMULATION_TYPE_OPEN_V);
			SJmoPgEncryptionInfo enc = new SJmoPgEncryptionInfo();
			enc.setFB4(pg.getFB4());
			enc.setPG(pg.getPG());
			enc.setEncrypt(SJctrParityGroupUtility.RMI_VALUE_ENC_DISABLED);
			// Group i takes drives from i times the required count up to, but not including, (i+1)
			// times it. The subList view is copied so the stored members do not depend on the
			// local selected list.
			List<SJmoPdevDetail> members = new ArrayList<SJmoPdevDetail>(
					selected.subList(i * level.getRequiredPdevNumber(), (i + 1) * level.getRequiredPdevNumber()));
			// The three adds must stay together: removeCandidates removes the same index i from
			// all three lists.
			info.getPgs().add(pg);
			info.getPgEncs().add(enc);
			info.getPdevs().add(members);
			// These are the same objects taken from freeDrives, so removeAll takes them off the
			// unused list.
			freeDrives.removeAll(members);
		}
		refresh();
	}

	/** 選んだ候補を取り消し、そのドライブを未使用に戻す */
	private void removeCandidates() {
		CandidatePgInfo info = getCandidatePgInfoCache();
		// Candidates are matched by getIndex. A matched group's drives go back to the end of
		// freeDrives before its entry is removed at the same index from all three lists. A
		// selected group that is not found changes nothing.
		for (SJmoPgDetail pg : selectedPgs()) {
			for (int i = 0; i < info.getPgs().size(); i++) {
				if (info.getPgs().get(i).getIndex() == pg.getIndex()) {
					freeDrives.addAll(info.getPdevs().get(i));
					info.getPgs().remove(i);
					info.getPgEncs().remove(i);
					info.getPdevs().remove(i);
					break;
				}
			}
		}
		refresh();
	}

	/**
	 * Throws ERR_SEL_ROW when no row is selected, so remove, change-settings and details all
	 * require at least one selection.
	 */
	private List<SJmoPgDetail> selectedPgs() {
		List<SJmoPgDetail> list = new ArrayList<SJmoPgDetail>();
		for (Object row : selectedTable.getSelectedRowData()) {
			list.add(((SJctrSelectedPGData) row).getPgDetail());
		}
		if (list.isEmpty()) {
			throw SJctrParityGroupUtility.createPgException(SJctrParityGroupUtility.ERR_SEL_ROW);
		}
		return list;
	}

	/** 選んだ候補を設定変更ダイアログで編集する */
	private void openChangeSettings() {
		// The dialog receives the very lists held in the cache, so its edits to the selected
		// groups and to CandidatePgInfo are what this page sees afterwards.
		putCache(KEY_SELECTED_PGS, selectedPgs());
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		param.put(KEY_SELECTED_PGS, getCache(KEY_SELECTED_PGS));
		param.put(KEY_CANDIDATE_PGINFO, getCache(KEY_CANDIDATE_PGINFO));
		SJctrRelatedDispDataObject related = createDialog(SJctrChangeSettingDC.class, param);
		addUpdateDisp(related);
	}

	/** 選んだ候補の詳細(プロパティダイアログ) */
	private void openDetail() {
		Map<Integer, ScatteredPgInfo> info = scatteredInfo();
		List<ScatteredPgInfo> data = new ArrayList<ScatteredPgInfo>();
		// Only the first selected group is shown, even when several rows are selected.
		data.add(info.get(selectedPgs().get(0).getIndex()));
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		param.put(SJctrCreatePGsConfirmDC.KEY_SELECTED_PGINFO, data);
		addUpdateDisp(createDialog(SJctrParityGroupPropertiesDC.class, param));
	}

	/** 候補がなければエラー。あれば確認画面用の情報を作る */
	@Override
	public boolean checkEndData() {
		// The footer is refreshed as a side effect. With no candidates the wizard cannot finish
		// and an error is raised.
		if (!updateFooterButtons()) {
			throw SJctrParityGroupUtility.createPgException(SJctrParityGroupUtility.ERR_INVALID_NUMBER_OF_PGS_CPG);
		}
		List<Map<Integer, ScatteredPgInfo>> list = new ArrayList<Map<Integer, ScatteredPgInfo>>(1);
		list.add(scatteredInfo());
		// The confirm page reads this one-element list, which holds a snapshot map built from the
		// current candidates.
		putCache(KEY_SELECTED_PGINFO_FOR_CONFIRM, list);
		return true;
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// Requests seven data kinds, each with no filter: drives, groups, CLPRs, drive boxes,
		// drive and internal-group resource usage, and system options. These fill the caches the
		// methods above read.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		SJmoGetKind_IF[] kinds = { new SJmoGetPdevDetail(), new SJmoGetPgDetail(), new SJmoGetClprInfo(),
				new SJmoGetDriveBoxInfo(), new SJctrParityGroupUtility.GetRscUtilPdev(),
				new SJctrParityGroupUtility.GetRscUtilInnerPg(),
				new lanvivan.sn2.controller.topwindow.base.SJctrGetSystemOption() };
		for (SJmoGetKind_IF kind : kinds) {
			set.add(new SJctrGetDirectWrapper(new SJmoGetDirect(kind, null, new ArrayList<SJmoSearchTerm_IF>())));
		}
		return set;
	}
}
