package lanvivan.sn2.controller.wizard.pool.createpools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolVolCandidate;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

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

	/** 画面内部品からDCへの通知 */
	public enum SELECT_CP_MSG implements SJctrNotifyState {
		TIERTYPE,
		EXEINT,
		SELPOOL_DETAIL,
		CRPOOL_DETAIL,
		DELETE,
		CHG_FPT_VOL,
		CHG_DED
	}

	protected SJctrCreatePoolsTableModel poolTable = null;
	protected SJctrCreatePoolsTierTypeArea tierTypeArea = null;

	public SJctrCreatePoolsDC() {
		this(DISP_ID);
	}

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
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());
	}

	private void initListener() {
		// 選択行の削除
		addMessageEventListener(SELECT_CP_MSG.DELETE, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				poolTable.removeSelectedRowData();
				poolTable.setDirty();
			}
		});
		// 階層管理の切替：実行周期・モニタ期間を更新
		addMessageEventListener(SELECT_CP_MSG.TIERTYPE, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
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
		// 重複排除の選択変更：FPTボタンの状態を更新（Edit Pools と同じ）
		addMessageEventListener(SELECT_CP_MSG.CHG_DED, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				((SJctrCreatePoolsDedDataModel) getDataObjectModel(KEY_DEDUPLICATION)).refChgFptBtn();
			}
		});
	}

	@Override
	@SuppressWarnings("rawtypes")
	public boolean checkConstructData() {
		boolean ret = super.checkConstructData();
		if (getCache("KEY_CLASS_SELECT_POOLVOL") == null) {
			putCache("KEY_CLASS_SELECT_POOLVOL", new ArrayList<SJmoLdevDetail>());
		}
		if (getCache("KEY_SEL_POOLVOL_EXT_DRIVE") == null) {
			// 外部ボリューム性能（LDEVインデックスキー→性能）のマップ1件
			List<HashMap<String, Short>> extDrive = new ArrayList<HashMap<String, Short>>();
			extDrive.add(new HashMap<String, Short>());
			putCache("KEY_SEL_POOLVOL_EXT_DRIVE", extDrive);
		}
		if (getCache("KEY_CLASS_CP_POOLVOL_CAND") == null) {
			putCache("KEY_CLASS_CP_POOLVOL_CAND", SJctrPoolVolCandidate.selectCandidates(getComUtility(), this));
		}
		return ret;
	}

	/**
	 * 作成するプールの一覧（テーブルの全行）
	 * @return プール詳細のリスト
	 */
	@SuppressWarnings("unchecked")
	public List<SJmoPoolDetail> getCreatePoolsAllBasicDataList() {
		return new ArrayList<SJmoPoolDetail>(poolTable.getAllRowData());
	}

	/**
	 * プールボリューム候補をドライブタイプ（→RAIDレベル）単位にまとめる。
	 * @param poolVolCandList プールボリューム候補
	 * @return {ドライブタイプ: {RAIDレベル: LDEVリスト}} を1件持つリスト
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public List<HashMap> createCPExtLdevBasicData(List<SJmoLdevDetail> poolVolCandList) {
		List<SJmoPdevDetail> pdevList = (List<SJmoPdevDetail>) getCache(SJctrPoolUtility.KEY_CLASS_PDEV_DETAIL);
		return SJctrPoolVolCandidate.createDriveRaidMap(getComUtility(), poolVolCandList, pdevList);
	}
}
