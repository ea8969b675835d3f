/*
 * Runs the edit-pools input page. The constructor creates the eight input areas plus a footer and
 * registers each under its key. It then hooks three listeners: a deduplication change refreshes
 * the FPT button, the edit button opens the system data volume dialog, and the dialog's exit
 * writes the changed volumes back into the edited pools. checkConstructData fills the pool caches
 * only on its first call and re-initializes every area from the edited pools on each call.
 * numberFptVols assigns system data volumes to the pools that have deduplication off. It does this
 * once, recording the IDs it took in idState; openEditFptVols and putFptVols reuse that state, and
 * the sub-wizard calls numberFptVols before building confirm data.
 */
package lanvivan.sn2.controller.wizard.pool.editpools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.com.SJctrPoolDetail;
import lanvivan.sn2.controller.wizard.pool.comdialog.editfptvols.SJctrEditFptVolsDC;
import lanvivan.sn2.controller.wizard.pool.createpools.SJctrCreatePoolsDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetCuLdevIdInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetRscUtilLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetRscUtilSsid;
import lanvivan.sn2.model.connector.kind.SJmoGetSsidDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetSsidSummary;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;

/**
 * Wizard page for editing the selected pools: name, depletion threshold, multi-tier, tier
 * buffers, data direct mapping, deduplication and pair suspend. The parts of the page are
 * registered under the keys they read one another by ("COM_MAPPING_DATA", ...).
 * The selected pools come in the cache "KEY_CLASS_POOL_INDEX"; copies of their details are kept
 * under "KEY_CLASS_EDIT_DATA" (edited) and "KEY_CLASS_CHK_EDIT_POOLDTL" (as read), their names
 * under "KEY_CLASS_EDIT_POOLNAME".
 */
public class SJctrEditPoolsDC extends SJctrWizardDataController {

	/** 画面ID */
	public static final int DISP_ID = 0x01100301;

	/* データモデルキー */
	public static final String KEY_POOL_NAME = "COM_POOL_NAME";
	public static final String KEY_DEPLETION_THRESHOLD = "COM_DEPLETION_THRESHOLD";
	public static final String KEY_TIER = "COM_TIER";
	public static final String KEY_BUF_NEW_PAGE = "COM_BUF_NEW_PAGE";
	public static final String KEY_BUF_TIER_RELOCATION = "COM_BUF_TIER_RELOCATION";
	public static final String KEY_MAPPING_DATA = "COM_MAPPING_DATA";
	public static final String KEY_DEDUPLICATION = "COM_DEDUPLICATION";
	public static final String KEY_TIPAIR_SUSPEND = "COM_TIPAIR_SUSPEND";

	/* キャッシュキー */
	public static final String KEY_CLASS_POOL_INDEX = "KEY_CLASS_POOL_INDEX";
	public static final String KEY_EDIT_DATA = "KEY_CLASS_EDIT_DATA";
	public static final String KEY_CHK_EDIT_POOLDTL = "KEY_CLASS_CHK_EDIT_POOLDTL";
	public static final String KEY_EDIT_POOLNAME = "KEY_CLASS_EDIT_POOLNAME";

	/** 画面内部品からDCへの通知 */
	public enum SELECT_ED_MSG implements SJctrNotifyState {
		CHG_DED,
		EDIT_FPTL
	}

	/**
	 * The area fields are package-private because SJctrEditPoolsSubWizard reads the user's inputs
	 * directly from them when it builds the confirm data; initDataModel sets each of them once.
	 */
	SJctrEditPoolsPoolNameArea edPNameArea = null;
	SJctrEditPoolsDepletionThresholdArea edPDepThArea = null;
	/** 階層設定エリア（他のエリアがマルチTierの選択状態を読む） */
	SJctrEditPoolsTierArea edPTierArea = null;
	SJctrEditPoolsTierBufNewPageArea edPBufNewPageArea = null;
	SJctrEditPoolsTierBufRelocationArea edPBufRelocationArea = null;
	SJctrEditPoolsDataDirectMapping edPDmArea = null;
	SJctrEditPoolsDedDataModel edPDedArea = null;
	SJctrEditPoolsTiPairSuspendArea edPTiPairArea = null;
	/** 重複排除用システムデータボリュームの採番に使う CU/LDEV ID と SSID（採番済みを反映） */
	private SJctrCreatePoolsDC.FptIdState idState = null;

	public SJctrEditPoolsDC() {
		this(DISP_ID);
	}

	/**
	 * Lets a subclass pass its own display ID; SJctrEditPoolsDCEx passes DISP_ID. The areas are
	 * built before the listeners that call into them are registered.
	 */
	protected SJctrEditPoolsDC(int dispId) {
		super(dispId);
		initDataModel();
		initListener();
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance("EDIT_PL");
	}

	private void initDataModel() {
		edPNameArea = new SJctrEditPoolsPoolNameArea();
		addDataObjectModel(KEY_POOL_NAME, edPNameArea);
		edPDepThArea = new SJctrEditPoolsDepletionThresholdArea();
		addDataObjectModel(KEY_DEPLETION_THRESHOLD, edPDepThArea);
		edPTierArea = new SJctrEditPoolsTierArea();
		addDataObjectModel(KEY_TIER, edPTierArea);
		edPBufNewPageArea = new SJctrEditPoolsTierBufNewPageArea();
		addDataObjectModel(KEY_BUF_NEW_PAGE, edPBufNewPageArea);
		edPBufRelocationArea = new SJctrEditPoolsTierBufRelocationArea();
		addDataObjectModel(KEY_BUF_TIER_RELOCATION, edPBufRelocationArea);
		edPDmArea = new SJctrEditPoolsDataDirectMapping();
		addDataObjectModel(KEY_MAPPING_DATA, edPDmArea);
		edPDedArea = new SJctrEditPoolsDedDataModel();
		addDataObjectModel(KEY_DEDUPLICATION, edPDedArea);
		edPTiPairArea = new SJctrEditPoolsTiPairSuspendArea();
		addDataObjectModel(KEY_TIPAIR_SUSPEND, edPTiPairArea);
		// The footer model uses the base class key KEY_FOOTER, not one of the page keys above.
		addDataObjectModel(KEY_FOOTER, new SJctrFooterDataModel());
	}

	private void initListener() {
		// 重複排除の選択変更：FPTボタンの状態を更新
		addMessageEventListener(SELECT_ED_MSG.CHG_DED, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				// Only the deduplication area is refreshed; no cache is touched here.
				edPDedArea.refChgFptBtn();
			}
		});
		// システムデータボリューム変更ボタン：編集対象プールのシステムデータボリュームを編集ダイアログに渡す
		addMessageEventListener(SELECT_ED_MSG.EDIT_FPTL, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				openEditFptVols();
			}
		});
		// システムデータボリューム編集ダイアログの終了：変更後のボリュームをプールに戻す
		addMessageEventListener(SJctrDialogDataController.DIALOG_MSG.EXIT, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				// The dialog's output is taken from the notify map under KEY_DD104_DIALOG_OUT;
				// when that entry is absent, nothing is written back to the pools.
				List<?> fptOut = (List<?>) ((Map<?, ?>) event.getNofifyObject()).get(SJctrEditFptVolsDC.KEY_DD104_DIALOG_OUT);
				if (fptOut != null) {
					putFptVols(fptOut);
				}
			}
		});
	}

	/**
	 * 画面で必要なModelデータ：プール詳細、プール名、TIペアのP-VOL状態。
	 * 重複排除用システムデータボリュームの採番に（Create Pools と同じ）：プールVOL、CU/LDEV ID、SSID、予約データ、仮想LDEV、CLPR。
	 */
	@Override
	@SuppressWarnings("unchecked")
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// The base set is extended, not replaced. Each kind is requested through
		// createModelDirect, so every request carries an empty search term list and no range.
		Set<SJctrGetDirectWrapper> retSet = super.getModelDirect();
		retSet.add(createModelDirect(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL));
		retSet.add(createModelDirect(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO));
		retSet.add(createModelDirect(SJctrPoolUtility.KEY_CLASS_TIPAIR_PVOL_STATUS));
		// A raw Class array is iterated here, which is why the unchecked warning is suppressed on
		// this method.
		for (Class<? extends SJmoGetKind_IF> kind : new Class[] { SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL,
			SJmoGetCuLdevIdInfo.class, SJmoGetSsidSummary.class, SJmoGetSsidDetail.class, SJmoGetRscUtilLdev.class,
			SJmoGetRscUtilSsid.class, SJmoGetHUVMVirtualLdev.class, SJmoGetClprInfo.class }) {
			retSet.add(createModelDirect(kind));
		}
		return retSet;
	}

	/**
	 * 重複排除を有効にするプール（編集対象の重複排除無効のプール）のシステムデータボリューム：まだなければ、各プールの
	 * 先頭プールVOLのリソースグループの空きLDEV ID に採番してプールに持たせる（Create Pools の追加と同じ）。
	 */
	@SuppressWarnings("unchecked")
	public void numberFptVols() {
		// A non-null idState means numbering has already run for this controller. Returning early
		// keeps the volumes assigned the first time and avoids taking new LDEV IDs or SSIDs again.
		if (idState != null) {
			return;
		}
		idState = new SJctrCreatePoolsDC.FptIdState(this);
		// KEY_EDIT_DATA must already be cached, which checkConstructData does on its first call.
		List<SJmoPoolDetail> editData = (List<SJmoPoolDetail>) getCache(KEY_EDIT_DATA);
		List<SJmoPoolDetail> dedupOff = new ArrayList<SJmoPoolDetail>();
		for (SJmoPoolDetail pool : editData) {
			// Only pools with deduplication off get volumes; pools that already have it on are
			// left out of both loops below.
			if (!pool.isPoolDedup()) {
				dedupOff.add(pool);
			}
		}
		List<SJctrPoolDetail> pools = new ArrayList<SJctrPoolDetail>();
		for (SJmoPoolDetail pool : dedupOff) {
			SJctrPoolDetail p = new SJctrPoolDetail();
			p.setData(pool);
			// setPoolVolDetail is called for each pool volume in the cache whose pool ID equals
			// this pool's ID.
			for (Object o : getCache(SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL)) {
				if (((SJmoPoolVolDetail) o).getPoolId() == pool.getPoolId()) {
					p.setPoolVolDetail((SJmoPoolVolDetail) o);
				}
			}
			pools.add(p);
		}
		// The same idState is passed in, so the IDs createFptVols takes are recorded there.
		// poolFptVols then picks each pool's share of the returned list by pool ID.
		List<SJctrLDEVDetail> fptList = SJctrCreatePoolsDC.createFptVols(this, pools, idState);
		for (SJmoPoolDetail pool : dedupOff) {
			pool.setAlFptVolInfo(SJctrCreatePoolsDC.poolFptVols(fptList, pool.getPoolId()));
		}
	}

	/** システムデータボリューム編集ダイアログ（DD104）を編集対象プールのシステムデータボリュームで開く */
	@SuppressWarnings("unchecked")
	private void openEditFptVols() {
		// Numbering runs first, so the dialog has volumes to show the first time; on later opens
		// it returns at once and the volumes already held are shown.
		numberFptVols();
		// Volumes are collected from the deduplication-off pools in edit-data order, the same set
		// of pools that putFptVols writes back to.
		List<SJctrLDEVDetail> fptList = new ArrayList<SJctrLDEVDetail>();
		for (SJmoPoolDetail pool : (List<SJmoPoolDetail>) getCache(KEY_EDIT_DATA)) {
			if (!pool.isPoolDedup()) {
				fptList.addAll(pool.getAlFptVolInfo());
			}
		}
		// The dialog's result comes back through the DIALOG_MSG.EXIT listener registered in
		// initListener.
		addUpdateDisp(createDialog(SJctrEditFptVolsDC.class,
			SJctrCreatePoolsDC.fptVolsDialogIn(this, fptList, idState)));
	}

	/** システムデータボリューム編集ダイアログの結果（[渡したボリューム, 変更後のボリューム]）を編集対象プールに戻す */
	@SuppressWarnings("unchecked")
	private void putFptVols(List<?> out) {
		// takeFptVols gets the same idState used for numbering, and each deduplication-off pool
		// then receives the volumes that carry its pool ID.
		List<SJctrLDEVDetail> newList = SJctrCreatePoolsDC.takeFptVols(this, out, idState);
		for (SJmoPoolDetail pool : (List<SJmoPoolDetail>) getCache(KEY_EDIT_DATA)) {
			if (!pool.isPoolDedup()) {
				pool.setAlFptVolInfo(SJctrCreatePoolsDC.poolFptVols(newList, pool.getPoolId()));
			}
		}
	}

	/**
	 * Instantiates the kind by reflection through its no-argument constructor. If that fails, it
	 * logs a warning, shows an error dialog and returns null.
	 */
	private SJctrGetDirectWrapper createModelDirect(Class<? extends SJmoGetKind_IF> kindClass) throws SJcException {
		SJctrGetDirectWrapper getDrctWrap = null;
		try {
			SJmoGetKind_IF kind = kindClass.newInstance();
			SJmoGetDirect getDrct = new SJmoGetDirect(kind, null, new ArrayList<SJmoSearchTerm_IF>());
			getDrctWrap = new SJctrGetDirectWrapper(getDrct);
		} catch (InstantiationException insExp) {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "createModelDirect", "catch InstantiationException", insExp);
			SJctrPoolUtility.SJctrErrorDialog(SJctrPoolUtility.ERR_INSTANCE_CREATE);
		} catch (IllegalAccessException illExp) {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "createModelDirect", "catch IllegalAccessException", illExp);
			SJctrPoolUtility.SJctrErrorDialog(SJctrPoolUtility.ERR_INSTANCE_CREATE);
		}
		return getDrctWrap;
	}

	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public boolean checkConstructData() {
		// The base result is returned unchanged; the rest of the method only fills caches and
		// initializes the areas.
		boolean ret = super.checkConstructData();
		// The caches are filled only when empty, so edits kept in them survive leaving and
		// re-entering the page. selectEditPools is called twice to get two separate sets of
		// clones: one to edit and one kept as read.
		if (getCache(KEY_EDIT_DATA) == null) {
			List<SJmoPoolDetail> editData = selectEditPools();
			putCache(KEY_EDIT_DATA, editData);
			putCache(KEY_CHK_EDIT_POOLDTL, selectEditPools());
			putCache(KEY_EDIT_POOLNAME, selectEditPoolNames(editData));
		}
		List<SJmoPoolDetail> editData = (List<SJmoPoolDetail>) getCache(KEY_EDIT_DATA);
		edPNameArea.initPoolNameText();
		edPDepThArea.initDepThreshold();
		edPTierArea.initTierArea(editData);
		// Starts true only when there are pools, and any pool without the flag bit turns it false.
		// For example, three pools where two have the bit give false, so Disable is selected.
		boolean bDmEnable = !editData.isEmpty();
		for (SJmoPoolDetail pool : editData) {
			// プールオプションフラグ 0x20000000：データダイレクトマッピング
			if ((pool.getLPoolOptionFlag() & 0x20000000L) == 0L) {
				bDmEnable = false;
			}
		}
		// The second argument is always false here, so both radio choices are disabled and only
		// show the pools' current state.
		edPDmArea.initRadioButton(bDmEnable, false);
		// Read after initTierArea has set the multi-tier selection, so both buffer areas start
		// from the value just initialized.
		String strMultiTier = edPTierArea.getMultiTier().getSelect();
		edPBufNewPageArea.initTierBufNewPageArea(true, strMultiTier);
		edPBufRelocationArea.initTierBufRelocationArea(true, strMultiTier);
		edPDedArea.refData();
		edPTiPairArea.refData();
		return ret;
	}

	/**
	 * 選択されたプールの詳細（複製）を選択順に取り出す。
	 * @return 編集対象プール
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected List<SJmoPoolDetail> selectEditPools() {
		// An empty or missing selection or detail list throws ERR_POOL_UNKNOWN_WIZ2 instead of
		// returning an empty list.
		List<?> selList = getCache(KEY_CLASS_POOL_INDEX);
		List<SJmoPoolDetail> poolDtlList = (List<SJmoPoolDetail>) getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL);
		if (selList == null || selList.isEmpty() || poolDtlList == null || poolDtlList.isEmpty()) {
			SJctrLogUty.warn(getClass().getSimpleName(), "selectEditPools", "selPoolList or poolDetail is null or size 0");
			SJcException ctrExp = new SJctrError(31, 22, SJctrPoolUtility.ERR_POOL_UNKNOWN_WIZ2).createException();
			throw ctrExp;
		}
		List<SJmoPoolDetail> sortedDtl = new ArrayList<SJmoPoolDetail>(poolDtlList);
		// The details are sorted by their natural ordering because binarySearch below needs a
		// sorted list. The copy leaves the cached list's order as it was.
		Collections.sort(sortedDtl);
		// The result follows the order of the selection list, not the sorted order.
		List<SJmoPoolDetail> editList = new ArrayList<SJmoPoolDetail>(selList.size());
		for (Object sel : selList) {
			// The raw list lets the selection object be used as the search key; each comparison
			// calls the pool detail's compareTo with that key.
			int idx = Collections.binarySearch((List) sortedDtl, sel);
			// A single selected pool that is not found fails the whole selection with
			// ERR_POOL_CONF.
			if (idx < 0) {
				// 選択したプールが見つからない（削除された等）
				SJctrLogUty.warn(getClass().getSimpleName(), "selectEditPools", "PoolDetail is not found");
				SJcException ctrExp = new SJctrError(31, 22, SJctrPoolUtility.ERR_POOL_CONF).createException();
				throw ctrExp;
			}
			try {
				// A clone is stored, so edits to the returned pools do not change the details in
				// KEY_CLASS_POOL_DETAIL.
				editList.add((SJmoPoolDetail) sortedDtl.get(idx).clone());
			} catch (CloneNotSupportedException e) {
				SJcException ctrExp = new SJctrError(31, 22, SJctrPoolUtility.ERR_POOL_UNKNOWN_WIZ).createException();
				throw ctrExp;
			}
		}
		return editList;
	}

	/**
	 * 編集対象プールのプール名情報を取り出す。
	 * @param editData 編集対象プール
	 * @return プール名情報（編集対象プールの順）
	 */
	@SuppressWarnings("unchecked")
	protected List<SJmoPoolNameInfo> selectEditPoolNames(List<SJmoPoolDetail> editData) {
		// With no name cache the result is empty. A pool with no matching name is skipped, so the
		// list can be shorter than editData, and only the first name with a pool's ID is taken.
		List<SJmoPoolNameInfo> nameList = (List<SJmoPoolNameInfo>) getCache(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO);
		List<SJmoPoolNameInfo> editNames = new ArrayList<SJmoPoolNameInfo>();
		if (nameList == null) {
			return editNames;
		}
		for (SJmoPoolDetail pool : editData) {
			for (SJmoPoolNameInfo name : nameList) {
				if (name.getPoolId() == pool.getPoolId()) {
					editNames.add(name);
					break;
				}
			}
		}
		return editNames;
	}
}
