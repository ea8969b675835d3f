package lanvivan.sn2.controller.wizard.pool.expandpool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolVolCandidate;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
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
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());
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
		if (getCache("KEY_CLASS_RELATE_POOLVOL") == null) {
			putCache("KEY_CLASS_RELATE_POOLVOL", new ArrayList());
		}
		putCache("KEY_CLASS_SELECT_POOLVOL", new ArrayList<SJmoLdevDetail>());
		putCache("KEY_CLASS_ADD_POOLVOL", new ArrayList());
		putCache("KEY_SEL_POOLVOL_EXT_DRIVE", new ArrayList<HashMap<String, Short>>());
		expPoolVolSelArea.initPoolVolSelArea();
		return ret;
	}

	/** イベントクラス用：共通ユーティリティ */
	public SJctrComUtility getComUty() {
		return getComUtility();
	}

	/** イベントクラス用：ダイアログ生成 */
	@SuppressWarnings("unchecked")
	public SJctrRelatedDispDataObject createDialogFromEXP(Class dialog, Map param) {
		return createDialog((Class<? extends SJctrDialogDataController>) dialog, (Map<String, List<?>>) param);
	}

	/** イベントクラス用：更新画面追加 */
	public void addUpdateDispFromEXP(SJctrRelatedDispDataObject related) {
		addUpdateDisp(related);
	}
}
