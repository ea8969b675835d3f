/*
 * Drives the expand-pool wizard page: the constructor registers the pool volume selection area and
 * footer, then binds the drive-type, select-pool-volume and dialog-exit messages to event objects
 * that call back through the public helper methods at the bottom. checkConstructData fills the
 * wizard cache with the pool volume candidates grouped by drive type and RAID level, the chosen
 * pool and its pool volumes, an empty selection, one add entry per pool holding only its pool id,
 * and an empty external-drive map, and only then initializes the selection area. getModelDirect
 * asks for every model kind the page reads.
 */
package lanvivan.sn2.controller.wizard.pool.expandpool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolVolCandidate;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * Wizard page for expanding a pool: the pool volume selection area (drive type, RAID level,
 * selected pool volumes) and its events. The confirm page id is this page id + 14.
 */
public class SJctrExpandPoolDC extends SJctrWizardDataController {

	/** 画面ID（確認画面は +14） */
	public static final int DISP_ID = SJctrExpandPoolConfirmDC.DISP_ID - 14;

	/** プールVOL選択エリアのキー */
	public static final String KEY_POOLVOL_SELECT = "COM_POOLVOL_SELECT";

	/** 画面内部品からDCへの通知 */
	public enum SELECT_EXP_MSG implements SJctrNotifyState {
		/**
		 * Sent by the page's parts; initListener binds DRIVETYPE to the drive-type event and
		 * SEL_POOLVOL to the pool volume selection event.
		 */
		DRIVETYPE,
		SEL_POOLVOL
	}

	/** プールボリューム選択エリア（イベントクラスから参照） */
	SJctrExpandPoolPoolVolSelArea expPoolVolSelArea = null;

	public SJctrExpandPoolDC() {
		super(DISP_ID);
		initDataModel();
		initListener();
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance("EXPAND_POOL");
	}

	private void initDataModel() {
		expPoolVolSelArea = new SJctrExpandPoolPoolVolSelArea();
		addDataObjectModel(KEY_POOLVOL_SELECT, expPoolVolSelArea);
		addDataObjectModel(KEY_FOOTER, new SJctrFooterDataModel());
	}

	private void initListener() {
		// ドライブタイプ変更、プールVOL選択ボタン、選択ダイアログ終了
		addMessageEventListener(SELECT_EXP_MSG.DRIVETYPE, new SJctrExpandPoolEventDriveType(this));
		addMessageEventListener(SELECT_EXP_MSG.SEL_POOLVOL, new SJctrExpandPoolEventSelPoolVol(this));
		addMessageEventListener(SJctrDialogDataController.DIALOG_MSG.EXIT, new SJctrExpandPoolEventExit(this));
	}

	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public boolean checkConstructData() {
		boolean ret = super.checkConstructData();
		// プールVOL候補（ドライブタイプ→RAIDレベル→LDEV）と選択状態の初期値
		List<SJmoLdevDetail> candList = SJctrPoolVolCandidate.selectCandidates(getComUtility(), this);
		List<SJmoPdevDetail> pdevList = (List<SJmoPdevDetail>) getCache(SJctrPoolUtility.KEY_CLASS_PDEV_DETAIL);
		putCache("KEY_CLASS_EXP_POOLVOL_CAND", SJctrPoolVolCandidate.createDriveRaidMap(getComUtility(), candList, pdevList));
		// Pool and pool volume details are looked up only while no related pool volumes are
		// cached, so a value placed there earlier is kept and the pool detail cache is not
		// narrowed again.
		if (getCache("KEY_CLASS_RELATE_POOLVOL") == null) {
			// 選択プールの詳細とプールボリューム詳細（一覧の選択行で検索）
			List sel = getCache("KEY_CLASS_POOL_INDEX");
			putCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL, find(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL, sel));
			putCache("KEY_CLASS_RELATE_POOLVOL", find(SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL, sel));
		}
		// The selected pool volumes start empty on every call, unlike the related pool volumes
		// above.
		putCache("KEY_CLASS_SELECT_POOLVOL", new ArrayList<SJmoLdevDetail>());
		// 追加するプールボリューム（確認画面で選択LDEVを持たせる）：選択プールに1件
		List<SJmoPoolVolDetail> addList = new ArrayList<SJmoPoolVolDetail>();
		// One add entry per cached pool detail; when the lookup above ran, find left at most one
		// pool, so at most one entry.
		for (Object pool : getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL)) {
			SJmoPoolVolDetail add = new SJmoPoolVolDetail();
			add.setPoolId(((SJmoPoolDetail) pool).getPoolId());
			addList.add(add);
		}
		putCache("KEY_CLASS_ADD_POOLVOL", addList);
		// 外部ボリューム性能（LDEVインデックスキー→性能）のマップ1件
		List<HashMap<String, Short>> extDrive = new ArrayList<HashMap<String, Short>>();
		extDrive.add(new HashMap<String, Short>());
		putCache("KEY_SEL_POOLVOL_EXT_DRIVE", extDrive);
		// Runs last, after every cache entry above is set.
		expPoolVolSelArea.initPoolVolSelArea();
		return ret;
	}

	/** 画面で必要なModelデータ：プール、プールVOL、プール名、LDEV（状態・ガード・DCR・セキュリティ）、PDEV、PG */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		Set<SJctrGetDirectWrapper> retSet = super.getModelDirect();
		// One wrapper per entry of MODEL_KINDS (fourteen kinds), added to the set the superclass
		// returns.
		for (Class kind : MODEL_KINDS) {
			retSet.add(SJctrEncryptionKeysUtility.createModelDirect(kind));
		}
		return retSet;
	}

	/**
	 * Declared after its use, but as a static field it is initialized when the class is
	 * initialized, before any instance can call getModelDirect.
	 */
	private static final Class<?>[] MODEL_KINDS = { SJctrPoolUtility.KEY_CLASS_POOL_DETAIL,
		SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL, SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO,
		SJctrPoolUtility.KEY_CLASS_LDEV_DETAIL, SJctrPoolUtility.KEY_CLASS_LDEV_STATUS,
		SJctrPoolUtility.KEY_CLASS_LDEV_GUARD, SJctrPoolUtility.KEY_CLASS_LDEV_DCR,
		SJctrPoolUtility.KEY_CLASS_LDEV_SECURITY, SJctrPoolUtility.KEY_CLASS_PDEV_DETAIL,
		SJctrPoolUtility.KEY_CLASS_PG_DETAIL, SJctrPoolUtility.KEY_CLASS_PG_ENC_INFO, SJctrPoolUtility.KEY_CLASS_PGLDEV_INFO,
		SJctrPoolUtility.KEY_CLASS_PGSCATTERED_INF, SJctrPoolUtility.KEY_CLASS_HDP_RELATION_BY_POOL };

	/** 読み込んだ kind の一覧から、選択プールと同じプールの要素（ソートして二分探索） */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private List find(Class<?> kind, List sel) {
		// Returns an empty list when the cache is null or nothing is selected, otherwise at most
		// one element: only the first selected entry is searched, so with two rows selected the
		// second is ignored.
		List found = new ArrayList();
		List all = getCache(kind);
		if (all != null && sel != null && !sel.isEmpty()) {
			// Sorting a copy leaves the cached list in its order; the cached elements must be
			// mutually comparable with the selection entry under their natural ordering, or the
			// sort or search throws ClassCastException.
			List sorted = new ArrayList(all);
			Collections.sort(sorted);
			int idx = Collections.binarySearch(sorted, sel.get(0));
			if (idx >= 0) {
				found.add(sorted.get(idx));
			}
		}
		return found;
	}

	/** イベントクラス用：共通ユーティリティ */
	public SJctrComUtility getComUty() {
		return getComUtility();
	}

	/** イベントクラス用：ダイアログ生成 */
	@SuppressWarnings("unchecked")
	public SJctrRelatedDispDataObject createDialogFromEXP(Class dialog, Map param) {
		// Unchecked casts only: the raw class must be a SJctrDialogDataController subclass and the
		// map values must be lists, which nothing here checks.
		return createDialog((Class<? extends SJctrDialogDataController>) dialog, (Map<String, List<?>>) param);
	}

	/** イベントクラス用：更新画面追加 */
	public void addUpdateDispFromEXP(SJctrRelatedDispDataObject related) {
		addUpdateDisp(related);
	}
}
