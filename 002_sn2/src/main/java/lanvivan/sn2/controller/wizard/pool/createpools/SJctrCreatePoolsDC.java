/*
 * Collects one pool's settings at a time in the input area and adds the pool as a row of the pool
 * table, keeping the screen's cache in step. Each add appends the pool's volume detail and name
 * info to the cached lists and reserves its pool ID; each delete removes them and releases the ID.
 * For deduplicated pools, system data volume LDEV IDs and SSIDs are numbered from working copies
 * held in FptIdState. That state is created on first need and shared by add, delete and the volume
 * editor. The public static helpers keep no state and take the controller and an FptIdState as
 * parameters.
 */
package lanvivan.sn2.controller.wizard.pool.createpools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVDEVCountInfo;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.com.SJctrPoolDetail;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolVolCandidate;
import lanvivan.sn2.controller.wizard.pool.comdialog.SJctrSelectPoolVolDialogDC;
import lanvivan.sn2.controller.wizard.pool.comdialog.changefptvolumeoptions.SJctrChgFPTVolLDEVIDData;
import lanvivan.sn2.controller.wizard.pool.comdialog.editfptvols.SJctrEditFptVolsDC;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetCuLdevIdInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetCvdevInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetRscUtilLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetRscUtilSsid;
import lanvivan.sn2.model.connector.kind.SJmoGetSsidDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetSsidSummary;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.system.SJmoCvdevInfo;
import lanvivan.sn2.model.data.volume.SJmoCuLdevIdInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoSsidDetail;
import lanvivan.sn2.modelrc.util.SJmoRscUtilLdev;
import lanvivan.sn2.modelrc.util.SJmoRscUtilPool;
import lanvivan.sn2.modelrc.util.SJmoRscUtilSsid;

/**
 * Wizard page for creating pools: pool type, pool volumes, name, thresholds, tier settings and
 * the list of pools to create. The parts of the page are registered under the keys they read
 * one another by ("COM_SYSTEM_TYPE", "COM_MAPPING_DATA", "COM_TIER", ...).
 */
public class SJctrCreatePoolsDC extends SJctrWizardDataController {

	/** 画面ID */
	public static final int DISP_ID = 0x01100201;

	/* データモデルキー */
	public static final String KEY_SYSTEM_TYPE = "COM_SYSTEM_TYPE";
	public static final String KEY_MAPPING_DATA = "COM_MAPPING_DATA";
	public static final String KEY_TIER = "COM_TIER";
	public static final String KEY_ATTR = "COM_ATTR";
	public static final String KEY_HRT_CHK = "COM_HRT_CHK";
	public static final String KEY_POOLVOL_SELECT = "COM_POOLVOL_SELECT";
	public static final String KEY_POOL_NAME = "COM_POOL_NAME";
	public static final String KEY_POOL_ID = "COM_POOL_ID";
	public static final String KEY_SUBSCRIPTION = "COM_SUBSCRIPTION";
	public static final String KEY_WARNING_THRESHOLD = "COM_WARNING_THRESHOLD";
	public static final String KEY_DEPLETION_THRESHOLD = "COM_DEPLETION_THRESHOLD";
	public static final String KEY_TIER_TYPE = "COM_TIER_TYPE";
	public static final String KEY_BUF_NEW_PAGE = "COM_BUF_NEW_PAGE";
	public static final String KEY_BUF_TIER_RELOCATION = "COM_BUF_TIER_RELOCATION";
	public static final String KEY_DEDUPLICATION = "COM_DEDUPLICATION";
	public static final String KEY_TIPAIR_SUSPEND = "COM_TIPAIR_SUSPEND";
	public static final String KEY_TABLE = "COM_TABLE";
	public static final String KEY_ADD = "COM_ADD";

	/** 画面内部品からDCへの通知 */
	public enum SELECT_CP_MSG implements SJctrNotifyState {
		/**
		 * ADD is fired both through the message bus and by the Add button model built in
		 * initDataModel; initListener maps each handled constant to its action.
		 */
		TIERTYPE,
		EXEINT,
		SELPOOL_DETAIL,
		CRPOOL_DETAIL,
		DELETE,
		CHG_FPT_VOL,
		CHG_DED,
		SEL_POOLVOL,
		ADD
	}

	/**
	 * These two models are kept in fields as well as registered, because the listeners and addPool
	 * call them directly.
	 */
	protected SJctrCreatePoolsTableModel poolTable = null;
	protected SJctrCreatePoolsTierTypeArea tierTypeArea = null;
	/** 重複排除用システムデータボリュームの採番に使う CU/LDEV ID と SSID（採番済みを反映） */
	private FptIdState idState = null;

	public SJctrCreatePoolsDC() {
		this(DISP_ID);
	}

	/**
	 * The protected constructor lets a subclass reuse this page under another display ID. It
	 * builds the models first and registers the listeners afterwards.
	 */
	protected SJctrCreatePoolsDC(int dispId) {
		super(dispId);
		initDataModel();
		initListener();
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance("CREATE_PL");
	}

	private void initDataModel() {
		addDataObjectModel(KEY_SYSTEM_TYPE, new SJctrCreatePoolsSystemType());
		addDataObjectModel(KEY_MAPPING_DATA, new SJctrCreatePoolsDataDirectMapping());
		addDataObjectModel(KEY_TIER, new SJctrCreatePoolsTierInfo());
		addDataObjectModel(KEY_ATTR, new SJctrCreatePoolsAttribute());
		addDataObjectModel(KEY_HRT_CHK, new SJctrCreatePoolsHrtCheckBox());
		addDataObjectModel(KEY_POOLVOL_SELECT, new SJctrCreatePoolsPoolVolSelArea());
		addDataObjectModel(KEY_POOL_NAME, new SJctrCreatePoolsPoolNameArea());
		addDataObjectModel(KEY_POOL_ID, new SJctrCreatePoolsPoolID());
		addDataObjectModel(KEY_SUBSCRIPTION, new SJctrCreatePoolsSubscription());
		addDataObjectModel(KEY_WARNING_THRESHOLD, new SJctrCreatePoolsWarningThreshold());
		addDataObjectModel(KEY_DEPLETION_THRESHOLD, new SJctrCreatePoolsDepletionThreshold());
		tierTypeArea = new SJctrCreatePoolsTierTypeArea();
		addDataObjectModel(KEY_TIER_TYPE, tierTypeArea);
		addDataObjectModel(KEY_BUF_NEW_PAGE, new SJctrCreatePoolsBufNewPageArea());
		addDataObjectModel(KEY_BUF_TIER_RELOCATION, new SJctrCreatePoolsBufTierRelocationArea());
		addDataObjectModel(KEY_DEDUPLICATION, new SJctrCreatePoolsDedDataModel());
		addDataObjectModel(KEY_TIPAIR_SUSPEND, new SJctrCreatePoolsTiPairSuspendRadioDataModel());
		poolTable = new SJctrCreatePoolsTableModel();
		addDataObjectModel(KEY_TABLE, poolTable);
		// The Add button's listener fires ADD only when the event reports a select, so a deselect
		// does nothing.
		SJctrButtonDataModel addButton = new SJctrButtonDataModel();
		addButton.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if (event.isSelect()) {
					fireMessageEvent(SELECT_CP_MSG.ADD);
				}
			}
		});
		addDataObjectModel(KEY_ADD, addButton);
		addDataObjectModel(KEY_FOOTER, new SJctrFooterDataModel());
	}

	private void initListener() {
		// 選択行の削除
		addMessageEventListener(SELECT_CP_MSG.DELETE, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				// The rows returned by removeSelectedRowData go to deleteRows, which drops their
				// cached volume and name entries, frees their system data volume IDs and releases
				// their pool ID reservations. The table is then marked dirty.
				deleteRows(poolTable.removeSelectedRowData());
				poolTable.setDirty();
			}
		});
		// 階層管理の切替：実行周期・モニタ期間を更新
		addMessageEventListener(SELECT_CP_MSG.TIERTYPE, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				// A tier type change refreshes the cycle time first and then the monitoring
				// period; an execution interval change, below, refreshes only the monitoring
				// period.
				tierTypeArea.refCycleTime();
				tierTypeArea.refMonitoringPeriod();
			}
		});
		addMessageEventListener(SELECT_CP_MSG.EXEINT, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				tierTypeArea.refMonitoringPeriod();
			}
		});
		// プールVOL選択ボタン、選択ダイアログ終了（選択済みを保存し、重複排除の選択可否を更新）、追加
		addMessageEventListener(SELECT_CP_MSG.SEL_POOLVOL, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				openSelPoolVol();
			}
		});
		// One EXIT listener serves both dialogs this page opens. A result under
		// KEY_DD104_DIALOG_OUT means the system data volume editor closed; any other map is taken
		// as the pool volume selection dialog's result.
		addMessageEventListener(SJctrDialogDataController.DIALOG_MSG.EXIT, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				// システムデータボリューム編集ダイアログの終了：変更後のボリュームをプールに戻す
				List<?> fptOut = (List<?>) ((Map<?, ?>) event.getNofifyObject()).get(SJctrEditFptVolsDC.KEY_DD104_DIALOG_OUT);
				if (fptOut != null) {
					// Without this return, the selection cache would be overwritten with the
					// editor map's value for the selection key, which is null when that key is
					// absent.
					putFptVols(fptOut);
					return;
				}
				// The new selection is stored first and refData runs after it, so the
				// deduplication choice is refreshed against the new selection.
				putCache("KEY_CLASS_SELECT_POOLVOL", (List<?>) ((Map<?, ?>) event.getNofifyObject()).get("KEY_CLASS_SELECT_POOLVOL"));
				((SJctrCreatePoolsDedDataModel) getDataObjectModel(KEY_DEDUPLICATION)).refData();
			}
		});
		addMessageEventListener(SELECT_CP_MSG.ADD, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				addPool();
			}
		});
		// システムデータボリューム変更ボタン：一覧のプールのシステムデータボリュームを編集ダイアログに渡す
		addMessageEventListener(SELECT_CP_MSG.CHG_FPT_VOL, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				openEditFptVols();
			}
		});
		// 重複排除の選択変更：FPTボタンの状態を更新（Edit Pools と同じ）
		addMessageEventListener(SELECT_CP_MSG.CHG_DED, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				((SJctrCreatePoolsDedDataModel) getDataObjectModel(KEY_DEDUPLICATION)).refChgFptBtn();
			}
		});
	}

	/**
	 * 画面で必要なModelデータ（プール拡張と同じ：プール、プールVOL、プール名、LDEV、PDEV、PG。
	 * 重複排除用：CVDEV数、システムデータボリュームの採番に CU/LDEV ID、SSID、予約データ、仮想LDEV、CLPR。
	 * プールIDの割り当て可否：プールの予約データ）
	 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// Starts from the parent's set and adds one wrapper per MODEL_KINDS entry, each made by
		// SJctrEncryptionKeysUtility.createModelDirect.
		Set<SJctrGetDirectWrapper> retSet = super.getModelDirect();
		for (Class kind : MODEL_KINDS) {
			retSet.add(SJctrEncryptionKeysUtility.createModelDirect(kind));
		}
		return retSet;
	}

	/**
	 * Declared after getModelDirect, but being static it is initialised when the class loads,
	 * before any instance can call that method.
	 */
	private static final Class<?>[] MODEL_KINDS = { SJctrPoolUtility.KEY_CLASS_POOL_DETAIL,
		SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL, SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO,
		SJctrPoolUtility.KEY_CLASS_LDEV_DETAIL, SJctrPoolUtility.KEY_CLASS_LDEV_STATUS,
		SJctrPoolUtility.KEY_CLASS_LDEV_GUARD, SJctrPoolUtility.KEY_CLASS_LDEV_DCR,
		SJctrPoolUtility.KEY_CLASS_LDEV_SECURITY, SJctrPoolUtility.KEY_CLASS_PDEV_DETAIL,
		SJctrPoolUtility.KEY_CLASS_PG_DETAIL, SJctrPoolUtility.KEY_CLASS_PG_ENC_INFO, SJmoGetCvdevInfo.class,
		SJmoGetCuLdevIdInfo.class, SJmoGetSsidSummary.class, SJmoGetSsidDetail.class, SJmoGetRscUtilLdev.class,
		SJmoGetRscUtilSsid.class, SJmoGetHUVMVirtualLdev.class, SJmoGetClprInfo.class, SJctrPoolUtility.KEY_CLASS_RSC_UTIL_POOL };

	/** プールVOL選択ダイアログを開く：候補（一覧に追加済みのプールのプールVOLを除く）、選択済み、この画面 */
	@SuppressWarnings("unchecked")
	private void openSelPoolVol() {
		// First collects the IDs of pools already in the table, then the LDEV index keys that the
		// cached pool volume details list under those IDs. The offered candidates are the cached
		// candidates minus those keys. Example: pool 5 in the table holds LDEVs A and B and the
		// candidates are A, B and C, so only C is offered.
		Set<Integer> poolIds = new HashSet<Integer>();
		for (SJmoPoolDetail pool : getCreatePoolsAllBasicDataList()) {
			poolIds.add(pool.getPoolId());
		}
		Set<String> used = new HashSet<String>();
		for (Object o : getCache(SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL)) {
			if (poolIds.contains(((SJmoPoolVolDetail) o).getPoolId())) {
				for (Object ldev : ((SJmoPoolVolDetail) o).getAlPoolInfo()) {
					used.add(((SJmoLdevIndex) ldev).getIndexKey());
				}
			}
		}
		List<Object> cand = new ArrayList<Object>();
		for (Object ldev : getCache("KEY_CLASS_CP_POOLVOL_CAND")) {
			if (!used.contains(((SJmoLdevIndex) ldev).getIndexKey())) {
				cand.add(ldev);
			}
		}
		Map<String, List<?>> trans = new HashMap<String, List<?>>();
		trans.put(SJctrSelectPoolVolDialogDC.KEY_SEL_POOLVOL_CAND, cand);
		// The current selection is passed as a copy; this page's selection changes only when the
		// EXIT listener stores the dialog's result.
		trans.put(SJctrSelectPoolVolDialogDC.KEY_CLASS_SELECT_POOLVOL, new ArrayList<Object>(getCache("KEY_CLASS_SELECT_POOLVOL")));
		// This controller goes to the dialog under KEY_DC as a one-element list, matching the
		// map's list values.
		trans.put(SJctrSelectPoolVolDialogDC.KEY_DC, Collections.singletonList(this));
		addUpdateDisp(createDialog(SJctrPoolUtility.KEY_CLASS_SEL_POOLVOL, trans));
	}

	/**
	 * 追加：入力エリア（プール種別、プールID、プール名、しきい値）と選択プールVOLからプール1件を作り一覧に加える
	 * （行は SJctrPoolDetail：確定時の重複排除プールの振り分けがその型で読む）。
	 * プールVOL詳細とプール名情報はキャッシュの一覧に加える（確定時にプールIDで検索される）。プール名情報は一覧にも渡す
	 * （プール名の列がプールIDで検索する）。
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void addPool() {
		// 入力チェック（SJctrPoolUtility）：プールID（数字・範囲、割り当て可否）、プール名、プール数、プールVOL数
		SJctrPoolUtility poolUtil = getComUtility().getPoolUtility();
		// The pool ID text is trimmed, and null is treated as empty. An empty value, or one that
		// fails checkStrProp against 0 and POOL_SET_MAX_POOLID, goes to the error dialog.
		String strId = ((SJctrCreatePoolsPoolID) getDataObjectModel(KEY_POOL_ID)).getValue();
		strId = strId == null ? "" : strId.trim();
		if (strId.isEmpty() || !poolUtil.checkStrProp(strId, 0, SJctrPoolUtility.POOL_SET_MAX_POOLID)) {
			SJctrPoolUtility.SJctrErrorDialog(SJctrPoolUtility.ERR_SET_NOT_ASSIGN_POOLID);
		}
		// The reservation utility passed here also holds the IDs reserved by earlier adds through
		// setRsvData below.
		poolUtil.checkPoolId(Integer.parseInt(strId), 1, getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL), rscUtilPool());
		SJctrCreatePoolsPoolNameArea name = (SJctrCreatePoolsPoolNameArea) getDataObjectModel(KEY_POOL_NAME);
		poolUtil.checkPoolName(name.getStrFixTextBox(), name.getStrStartNumTextBox(), 1, getCache(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO));
		// The pool count check covers the existing pools plus the rows already in the table; the
		// pool being added is not yet in this list.
		List<SJmoPoolDetail> allPools = new ArrayList<SJmoPoolDetail>((List<SJmoPoolDetail>) getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL));
		allPools.addAll(getCreatePoolsAllBasicDataList());
		poolUtil.checkPoolNum(allPools);
		SJctrPoolDetail pool = new SJctrPoolDetail();
		// getAssignPoolId turns the typed ID into the ID the pool actually gets, using the same
		// existing pools and reservations as checkPoolId.
		pool.setPoolId(poolUtil.getAssignPoolId(Integer.parseInt(strId), getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL), rscUtilPool()));
		// プール種別：画面のプール種別（DP / TI）、DP はシステム種別 MF で MF の DP
		String strType = ((SJctrCreatePoolsAttribute) getDataObjectModel(KEY_ATTR)).getSelection();
		String strSys = ((SJctrCreatePoolsSystemType) getDataObjectModel(KEY_SYSTEM_TYPE)).getSelect();
		// Only a selection equal to the DYNAMIC_SNAPSHOT guidance, and not to the THP one, makes a
		// TI pool. Anything else is DP, or MF DP when the system type selection is "COM_MF".
		if (!getComUtility().getGuidance("THP").equals(strType) && getComUtility().getGuidance("DYNAMIC_SNAPSHOT").equals(strType)) {
			pool.setPoolKind(SJctrPoolUtility.POOL_KIND_TI);
		} else {
			pool.setPoolKind("COM_MF".equals(strSys) ? SJctrPoolUtility.POOL_KIND_MFDP : SJctrPoolUtility.POOL_KIND_DP);
		}
		// 一覧の列が読む項目：エミュレーション種別（MF の DP は MF（1）、ほかは OPEN（0））、階層なし、オプションなし
		pool.setEmulationType(pool.getPoolKind() == SJctrPoolUtility.POOL_KIND_MFDP ? SJctrPoolUtility.POOL_EMUTYPE_3390V
			: SJctrPoolUtility.POOL_OPENV);
		pool.setITierControlInfo(0);
		pool.setLPoolOptionFlag(0L);
		// しきい値：画面の警告しきい値、DP は枯渇しきい値も（空欄は画面の初期値）
		String strWarn = ((SJctrCreatePoolsWarningThreshold) getDataObjectModel(KEY_WARNING_THRESHOLD)).getStrTextBox();
		// A blank warning threshold falls back to POOL_SET_DEF_THRESHOLD_DP for every pool kind;
		// non-numeric text makes Long.parseLong throw NumberFormatException.
		pool.setPoolThreshold(isEmpty(strWarn) ? SJctrPoolUtility.POOL_SET_DEF_THRESHOLD_DP : Long.parseLong(strWarn.trim()));
		String strDep = ((SJctrCreatePoolsDepletionThreshold) getDataObjectModel(KEY_DEPLETION_THRESHOLD)).getValue();
		// Only plain DP pools get a depletion threshold and the depletion-on threshold mode; MF DP
		// and TI pools leave both unset here.
		if (pool.getPoolKind() == SJctrPoolUtility.POOL_KIND_DP) {
			pool.setSPoolDepletionThreshold(isEmpty(strDep) ? (short) SJctrPoolUtility.POOL_SET_DEP_THRESHOLD : Short.parseShort(strDep.trim()));
			pool.setSPoolThresholdMode((short) SJctrPoolUtility.THRESHOLD_MODE_DEPLETION_ON);
		}
		pool.setBPoolDedup(((SJctrCreatePoolsDedDataModel) getDataObjectModel(KEY_DEDUPLICATION)).isEnable());
		// The name is the fixed part and the start number joined as typed, for example "pool" and
		// "1" give "pool1".
		pool.setPoolName(name.getStrFixTextBox() + name.getStrStartNumTextBox());
		// A copy of the current selection becomes this pool's volumes, and its size is the pool
		// volume count checked next.
		ArrayList selected = new ArrayList(getCache("KEY_CLASS_SELECT_POOLVOL"));
		pool.setPoolVolNum(selected.size());
		poolUtil.checkPoolVolNum(pool);
		// 容量（一覧の列が読む）：選択プールVOLのページ数（ページサイズは DP / TI の種別とエミュレーション種別で決まる）
		byte byPageKind = pool.getPoolKind() == SJctrPoolUtility.POOL_KIND_TI ? SJctrPoolUtility.POOL_KIND_TI : SJctrPoolUtility.POOL_KIND_DP;
		pool.setPageSize(SJctrPoolUtility.getPageSize(byPageKind, pool.getEmulationType()));
		pool.setPoolPages(SJctrPoolUtility.getCreatePoolPages(byPageKind, pool.getEmulationType(), selected, false));
		SJmoPoolVolDetail poolVol = new SJmoPoolVolDetail();
		poolVol.setPoolId(pool.getPoolId());
		poolVol.setAlPoolInfo(selected);
		// The volume detail is appended to a new copy of the cached list, which is stored back;
		// openSelPoolVol and deleteRows find it by pool ID.
		List poolVols = new ArrayList(getCache(SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL));
		poolVols.add(poolVol);
		putCache(SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL, poolVols);
		// Numbering happens only for pools added with deduplication on, and idState is created at
		// the first such pool. The volume detail must be attached before createFptVols runs,
		// because numbering starts from the pool's first pool volume.
		if (pool.isPoolDedup()) {
			// 重複排除用システムデータボリューム：プールVOLのリソースグループの空きLDEV ID に採番（採番済みは次のプールに使わない）
			initIdState();
			pool.setPoolVolDetail(poolVol);
			pool.setFptList(createFptVols(this, Collections.singletonList(pool), idState));
		}
		SJmoPoolNameInfo nameInfo = new SJmoPoolNameInfo();
		nameInfo.setPoolId(pool.getPoolId());
		nameInfo.setStrName(pool.getPoolName());
		List names = new ArrayList(getCache(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO));
		names.add(nameInfo);
		// Collections.sort uses the elements' natural ordering, so the cached name list stays
		// sorted after each append, and the table gets the same sorted list.
		Collections.sort(names);
		putCache(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO, names);
		poolTable.setBasicData(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO, names);
		poolTable.addRowData(Collections.singletonList(pool));
		// 追加したプールIDを予約し、プールIDの初期値を次の割り当て可能値にする
		rscUtilPool().setRsvData(Collections.singletonList(new ArrayList<SJmoPoolDetail>(Collections.singletonList(pool))));
		((SJctrCreatePoolsPoolID) getDataObjectModel(KEY_POOL_ID)).initTextBox();
		// The selection is reset to a new empty list, so the next pool starts with no volumes; the
		// old selection stays referenced by this pool's volume detail.
		putCache("KEY_CLASS_SELECT_POOLVOL", new ArrayList<SJmoLdevDetail>());
		poolTable.setDirty();
	}

	/** 採番に使う CU/LDEV ID と SSID の作業用リスト（初回はモデルの複製） */
	private void initIdState() {
		// Created once and never reset in this class, so adds, deletes and editor results all work
		// on the same copies. deleteRows checks for null because no copy exists before a
		// deduplicated pool is added or the editor is opened.
		if (idState == null) {
			idState = new FptIdState(this);
		}
	}

	/** 採番に使う CU/LDEV ID と SSID の作業用リスト（Create Pools と Edit Pools）：作成時はモデルの複製 */
	public static final class FptIdState {
		/**
		 * Final fields are set once in the constructor and read directly by the static helpers.
		 * Numbering and freeing change the lists themselves, not the fields.
		 */
		final List<SJmoCuLdevIdInfo> cuLdevIdInfoOpe;
		final List<SJmoSsidDetail> ssidDetailOpe;

		@SuppressWarnings("unchecked")
		public FptIdState(SJctrWizardDataController dc) {
			cuLdevIdInfoOpe = SJctrCVSUtility.cloneLDEVID((List<SJmoCuLdevIdInfo>) dc.getCache(SJmoGetCuLdevIdInfo.class));
			ssidDetailOpe = SJctrCVSUtility.cloneSSIDDetail((List<SJmoSsidDetail>) dc.getCache(SJmoGetSsidDetail.class));
		}
	}

	/** 一覧のプールのシステムデータボリューム */
	@SuppressWarnings("unchecked")
	private List<SJctrLDEVDetail> fptVols(List<?> pools) {
		// Rows without a list, which are pools added without deduplication, contribute nothing;
		// the result is a new flat list in row order.
		List<SJctrLDEVDetail> fptList = new ArrayList<SJctrLDEVDetail>();
		for (Object pool : pools) {
			if (((SJctrPoolDetail) pool).getFptList() != null) {
				fptList.addAll(((SJctrPoolDetail) pool).getFptList());
			}
		}
		return fptList;
	}

	/** システムデータボリューム編集ダイアログ（DD104）を一覧のプールのシステムデータボリュームで開く */
	private void openEditFptVols() {
		List<SJctrLDEVDetail> fptList = fptVols(poolTable.getAllRowData());
		// With no system data volumes in the table, the button does nothing and no dialog opens.
		if (fptList.isEmpty()) {
			return;
		}
		// The dialog input is built from the working copies, so they must exist here as well as in
		// addPool.
		initIdState();
		addUpdateDisp(createDialog(SJctrEditFptVolsDC.class, fptVolsDialogIn(this, fptList, idState)));
	}

	/**
	 * 重複排除用システムデータボリューム（Create Pools と Edit Pools）：各プールの先頭プールVOLのリソースグループの
	 * 空きLDEV ID に採番する（SJctrCVSUtility.createFptLdevList、採番済みは CU/LDEV ID と SSID の作業用リストに反映）。
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static ArrayList<SJctrLDEVDetail> createFptVols(SJctrWizardDataController dc, List<? extends SJctrPoolDetail> pools,
		FptIdState ids) {
		// The LDEV and SSID resource utilities and the resource groups are each read from their
		// cache with get(0), so those caches must not be empty. The CU/LDEV ID and SSID lists come
		// from ids, so numbering lands in the shared working copies. A new 65536-entry boolean
		// array is passed on every call.
		return SJctrCVSUtility.createFptLdevList(pools, (SJmoRscUtilLdev) dc.getCache(SJmoGetRscUtilLdev.class).get(0),
			new SJctrResourceGroupUtility(dc.getOwner(), (SJmoRSGgetAllRsgs) dc.getCache(SJmoGetRSGgetAllRsgs.class).get(0)),
			dc.getComUtility(), (SJmoRscUtilSsid) dc.getCache(SJmoGetRscUtilSsid.class).get(0), ids.cuLdevIdInfoOpe,
			dc.getCache(SJmoGetSsidSummary.class), ids.ssidDetailOpe, dc, new boolean[65536]);
	}

	/**
	 * システムデータボリューム編集ダイアログ（DD104）の入力（Create Pools と Edit Pools）：システムデータボリュームと、
	 * 採番済みを反映した CU/LDEV ID と SSID（複製：ダイアログの取消しで画面の状態は変わらない）、画面のモデルデータ。
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static Map<String, List<?>> fptVolsDialogIn(SJctrWizardDataController dc, List<SJctrLDEVDetail> fptList,
		FptIdState ids) {
		SJctrChgFPTVolLDEVIDData in = new SJctrChgFPTVolLDEVIDData();
		in.setInLdevList(fptList);
		// The working lists are copied into the input; idState changes only when a result comes
		// back through takeFptVols.
		in.setSelectCuLdevIdList(SJctrCVSUtility.cloneLDEVID(ids.cuLdevIdInfoOpe));
		in.setSelectSsidDetailList(SJctrCVSUtility.cloneSSIDDetail(ids.ssidDetailOpe));
		in.setSelectSsidSummaryList(dc.getCache(SJmoGetSsidSummary.class));
		in.setSelectAllDKCInfoList(new ArrayList());
		in.setRscLdevUtyList(dc.getCache(SJmoGetRscUtilLdev.class));
		in.setRscSsidUtyList(dc.getCache(SJmoGetRscUtilSsid.class));
		in.setRsgUty(new SJctrResourceGroupUtility(dc.getOwner(), (SJmoRSGgetAllRsgs) dc.getCache(SJmoGetRSGgetAllRsgs.class).get(0)));
		in.setInClprInfo(dc.getCache(SJmoGetClprInfo.class));
		in.setVirtualLdevList(dc.getCache(SJmoGetHUVMVirtualLdev.class));
		Map<String, List<?>> trans = new HashMap<String, List<?>>();
		// The whole input object travels as a one-element list under KEY_DD104_DIALOG_IN.
		trans.put(SJctrEditFptVolsDC.KEY_DD104_DIALOG_IN, Collections.singletonList(in));
		return trans;
	}

	/**
	 * システムデータボリューム編集ダイアログの結果（[渡したボリューム, 変更後のボリューム]）を一覧のプールに戻す。
	 */
	private void putFptVols(List<?> out) {
		// idState is non-null here because openEditFptVols created it before opening the dialog.
		// takeFptVols updates it first; then each row that already had a list gets the new volumes
		// whose related pool ID equals its own, so rows without deduplication keep no list.
		// Example: new volumes tied to pools 3, 3 and 7 give pool 3 two volumes and pool 7 one.
		List<SJctrLDEVDetail> newList = takeFptVols(this, out, idState);
		for (Object o : poolTable.getAllRowData()) {
			SJctrPoolDetail pool = (SJctrPoolDetail) o;
			if (pool.getFptList() != null) {
				pool.setFptList(poolFptVols(newList, pool.getPoolId()));
			}
		}
		poolTable.setDirty();
	}

	/**
	 * システムデータボリューム編集ダイアログの結果（[渡したボリューム, 変更後のボリューム]）：渡した ID と SSID を
	 * 解放して変更後のものを採番済みにする。
	 * @return 変更後のボリューム
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static List<SJctrLDEVDetail> takeFptVols(SJctrWizardDataController dc, List<?> out, FptIdState ids) {
		// out must hold at least two elements: index 0 is the volumes passed in and index 1 the
		// edited ones. The old IDs and SSIDs are released before createLDEV records the new ones,
		// so an ID that the edit left unchanged is taken again rather than released after being
		// taken.
		freeFptLdevs(dc, (List<SJctrLDEVDetail>) out.get(0), ids);
		List<SJctrLDEVDetail> newList = (List<SJctrLDEVDetail>) out.get(1);
		SJctrCVSUtility.createLDEV(newList, dc.getComUtility().getCVSUtility(), ids.cuLdevIdInfoOpe, ids.ssidDetailOpe,
			dc.getCache(SJmoGetSsidSummary.class));
		return newList;
	}

	/** システムデータボリュームのうち、このプール（関連プールID）のもの */
	public static ArrayList<SJctrLDEVDetail> poolFptVols(List<SJctrLDEVDetail> ldevs, int iPoolId) {
		// Matches by related pool ID. A pool with no volumes gets an empty list, not null, so the
		// row keeps a list.
		ArrayList<SJctrLDEVDetail> poolFpt = new ArrayList<SJctrLDEVDetail>();
		for (SJctrLDEVDetail ldev : ldevs) {
			if (ldev.getIRelationPoolID() == iPoolId) {
				poolFpt.add(ldev);
			}
		}
		return poolFpt;
	}

	/**
	 * 一覧から削除したプール：追加時にキャッシュに加えたプールVOL詳細とプール名を除き、システムデータボリュームの
	 * LDEV ID と SSID を解放する（次の追加で使える）。
	 */
	@SuppressWarnings("rawtypes")
	private void deleteRows(List<?> removed) {
		// Both cached lists are filtered the same way: entries whose pool ID belongs to a removed
		// row are dropped, and the rest are stored as a new list. The instanceof test picks the
		// getter, so any other element type would fail the cast to SJmoPoolNameInfo.
		Set<Integer> ids = new HashSet<Integer>();
		for (Object pool : removed) {
			ids.add(((SJmoPoolDetail) pool).getPoolId());
		}
		for (Class key : new Class[] { SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL, SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO }) {
			List<Object> kept = new ArrayList<Object>();
			for (Object o : getCache(key)) {
				if (!ids.contains(o instanceof SJmoPoolVolDetail ? ((SJmoPoolVolDetail) o).getPoolId() : ((SJmoPoolNameInfo) o).getPoolId())) {
					kept.add(o);
				}
			}
			putCache(key, kept);
		}
		// Without idState no volume was ever numbered, so there is nothing to free.
		if (idState != null) {
			freeFptLdevs(this, fptVols(removed), idState);
		}
		// 削除したプールIDの予約を解除し、プールIDの初期値を取り直す
		rscUtilPool().delRsvData(Collections.singletonList(new ArrayList<Object>(removed)));
		((SJctrCreatePoolsPoolID) getDataObjectModel(KEY_POOL_ID)).initTextBox();
	}

	/** プールIDの割り当て可否を見るリソースUtil（画面のキャッシュ：追加したプールIDを予約する） */
	private SJmoRscUtilPool rscUtilPool() {
		// The cache entry is a one-element list. The same instance is used by checkPoolId,
		// getAssignPoolId and the reserve and release calls, so reservations persist from one add
		// to the next.
		return (SJmoRscUtilPool) getCache(SJctrPoolUtility.KEY_CLASS_RSC_UTIL_POOL).get(0);
	}

	/** システムデータボリュームの LDEV ID と SSID を解放する（SJctrEditFptVolsDC.deleteLDEV と同じ） */
	@SuppressWarnings("unchecked")
	private static void freeFptLdevs(SJctrWizardDataController dc, List<SJctrLDEVDetail> ldevs, FptIdState ids) {
		// For each volume the LDEV ID is freed first and then the SSID. The SSID step is given the
		// CU/LDEV ID working list and the cached SSID details, not the working copy, along with
		// its own working list.
		List<SJmoSsidDetail> origin = (List<SJmoSsidDetail>) dc.getCache(SJmoGetSsidDetail.class);
		for (SJctrLDEVDetail ldev : ldevs) {
			SJctrCVSUtility.deleteLdevID(ldev, ids.cuLdevIdInfoOpe);
			SJctrCVSUtility.delSSID(ldev, ids.cuLdevIdInfoOpe, ids.ssidDetailOpe, origin);
		}
	}

	private static boolean isEmpty(String str) {
		// Both null and whitespace-only text count as empty; for example "  " returns true.
		return str == null || str.trim().isEmpty();
	}

	@Override
	@SuppressWarnings("rawtypes")
	public boolean checkConstructData() {
		// Each cache entry is created only when absent, so running this again keeps the selection,
		// the input values and the candidates; the deduplication model is refreshed every time.
		boolean ret = super.checkConstructData();
		// A missing selection entry marks the first construction, and the input area defaults are
		// set only then.
		if (getCache("KEY_CLASS_SELECT_POOLVOL") == null) {
			putCache("KEY_CLASS_SELECT_POOLVOL", new ArrayList<SJmoLdevDetail>());
			// 入力エリアの初期値：プール種別、階層管理（無効のみ：追加は階層なしのプールを作る）、警告しきい値、枯渇しきい値
			((SJctrCreatePoolsAttribute) getDataObjectModel(KEY_ATTR)).initComboBox();
			((SJctrCreatePoolsPoolID) getDataObjectModel(KEY_POOL_ID)).initTextBox();
			((SJctrCreatePoolsTierInfo) getDataObjectModel(KEY_TIER)).initRadioButton(0, "COM_OPEN");
			((SJctrCreatePoolsWarningThreshold) getDataObjectModel(KEY_WARNING_THRESHOLD)).initWarThresholdText(
				SJctrPoolUtility.POOL_SET_MIN_THRESHOLD_DP, SJctrPoolUtility.POOL_SET_MAX_THRESHOLD, SJctrPoolUtility.POOL_SET_DEF_THRESHOLD_DP);
			((SJctrCreatePoolsDepletionThreshold) getDataObjectModel(KEY_DEPLETION_THRESHOLD)).initDepThresholdText(
				SJctrPoolUtility.POOL_SET_MIN_THRESHOLD_DP, SJctrPoolUtility.POOL_SET_MAX_DEP_THRESHOLD_DP, SJctrPoolUtility.POOL_SET_DEP_THRESHOLD, true);
		}
		if (getCache("KEY_SEL_POOLVOL_EXT_DRIVE") == null) {
			// 外部ボリューム性能（LDEVインデックスキー→性能）のマップ1件
			List<HashMap<String, Short>> extDrive = new ArrayList<HashMap<String, Short>>();
			extDrive.add(new HashMap<String, Short>());
			putCache("KEY_SEL_POOLVOL_EXT_DRIVE", extDrive);
		}
		// Candidates are worked out once by SJctrPoolVolCandidate.selectCandidates and cached;
		// openSelPoolVol filters them each time it opens the dialog.
		if (getCache("KEY_CLASS_CP_POOLVOL_CAND") == null) {
			putCache("KEY_CLASS_CP_POOLVOL_CAND", SJctrPoolVolCandidate.selectCandidates(getComUtility(), this));
		}
		// CVDEV数（重複排除の選択可否が読む）
		List<?> cvdevList = getCache(SJmoGetCvdevInfo.class);
		// Only the first CVDEV info entry is used, wrapped as a one-element count list; with no
		// entry, the count cache is left as it was.
		if (cvdevList != null && !cvdevList.isEmpty()) {
			putCache("CVDEV_COUNT_DATA", Collections.singletonList(new SJctrCVDEVCountInfo((SJmoCvdevInfo) cvdevList.get(0))));
		}
		((SJctrCreatePoolsDedDataModel) getDataObjectModel(KEY_DEDUPLICATION)).refData();
		return ret;
	}

	/**
	 * 作成するプールの一覧（テーブルの全行）
	 * @return プール詳細のリスト
	 */
	@SuppressWarnings("unchecked")
	public List<SJmoPoolDetail> getCreatePoolsAllBasicDataList() {
		// Returns a new list, so adding to or removing from it, as addPool does when it counts
		// pools, leaves the table's rows as they are.
		return new ArrayList<SJmoPoolDetail>(poolTable.getAllRowData());
	}

	/**
	 * プールボリューム候補をドライブタイプ（→RAIDレベル）単位にまとめる。
	 * @param poolVolCandList プールボリューム候補
	 * @return {ドライブタイプ: {RAIDレベル: LDEVリスト}} を1件持つリスト
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public List<HashMap> createCPExtLdevBasicData(List<SJmoLdevDetail> poolVolCandList) {
		// Passes the cached PDEV details along with the candidates to createDriveRaidMap, which
		// does the grouping.
		List<SJmoPdevDetail> pdevList = (List<SJmoPdevDetail>) getCache(SJctrPoolUtility.KEY_CLASS_PDEV_DETAIL);
		return SJctrPoolVolCandidate.createDriveRaidMap(getComUtility(), poolVolCandList, pdevList);
	}
}
