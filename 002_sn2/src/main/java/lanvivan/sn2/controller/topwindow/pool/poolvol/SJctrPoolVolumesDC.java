/*
 * Controller of the pool volume window. The inherited constructor records the selected-pool state
 * and the summary model. This constructor adds the table and action menu models, then ties each
 * pool-volume notify state to a handler that holds this controller. The handlers read the selected
 * pool and table rows back through this class. They hand new sub-wizards to
 * addUpdateDispFromPLPVol.
 */
package lanvivan.sn2.controller.topwindow.pool.poolvol;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;

/**
 * プールボリュームウィンドウのコントローラクラス.<br>
 */
public class SJctrPoolVolumesDC extends SJctrPoolSelectDC {
	/**
	 * DISP_IDの定義
	 */
	public static final int DISP_ID = 2306;

	/**
	 * The export listener and the tier rank handler both look up the table model by this key.
	 */
	public static final String KEY_TABLE = "COM_TABLE";
	public static final String KEY_ACTION_MENU = "COM_ACTION_MENU";
	
	public static final String KEY_CLASS_DISPID = "KEY_CLASS_DISPID";
	/**
	 * KEY_CLASS_POOL_INDEX and KEY_CLASS_POOLVOL_INDEX are the map keys used by the tier rank
	 * handler for the data passed to its sub-wizard.
	 */
	public static final String KEY_CLASS_POOL_INDEX = "KEY_CLASS_POOL_INDEX";
	public static final String KEY_CLASS_POOLVOL_INDEX = "KEY_CLASS_POOLVOL_INDEX";
	
	/**
	 * 選択されていない
	 */
	public static final int NOT_SELECT = 0;
	/**
	 * 単一選択
	 */
	public static final int SINGLE_SELECT = 1;

	/**
	 * Notify定義<br>
	 */
	public enum POOLVOLUMES_NOTIFY_STATE implements SJctrNotifyState {

		/** プール拡張 */
		MAKE_EXPANDPOOL,
		/** プール縮小 */
		MAKE_SHRINKPOOL,
		/** 縮小中プール停止 */
		MAKE_STOPSHRINKINGPOOLS,
		/** 外部LDEVTierRank編集 */
		MAKE_EDITEXTERNALLDEVTIERRANK,
		/** 外部ボリューム編集 */
		MAKE_EDITEXTERNALVOLUMES,
	}

	/**
	 * コンストラクタ
	 * 
	 * @throws SJcException
	 */
	public SJctrPoolVolumesDC() throws SJcException {
		// The parent constructor has already added the summary model, so by the next line three
		// models exist once the table and menu are added.
		super(DISP_ID);

		initDataModel();

		// Handlers are bound after the models exist, because each handler keeps this controller
		// and reads its models when the event fires.
		initListener();
	}

	/**
	 * データモデルの初期化を行う。<br>
	 */
	private void initDataModel() {
		// The table model is stored under KEY_TABLE; handlers cast the model under this key to
		// SJctrPoolVolumesTableModel, so replacing it with another type breaks them.
		this.addDataObjectModel(KEY_TABLE, new SJctrPoolVolumesTableModel()); // テーブル
		this.addDataObjectModel(KEY_ACTION_MENU, new SJctrPoolVolumesActionMenuModel()); // アクションメニュー
	}

	/**
	 * Listener を設定する。<br>
	 * 
	 */
	private void initListener() {
		// プール拡張の処理
		SJctrPoolVolumesEventExpandPool pvEvtExpdPool = new SJctrPoolVolumesEventExpandPool(this);
		addMessageEventListener(POOLVOLUMES_NOTIFY_STATE.MAKE_EXPANDPOOL, pvEvtExpdPool);
		// プール縮小の処理
		SJctrPoolVolumesEventShrinkPool pvEvtShrkPool = new SJctrPoolVolumesEventShrinkPool(this);
		addMessageEventListener(POOLVOLUMES_NOTIFY_STATE.MAKE_SHRINKPOOL, pvEvtShrkPool);
		// 縮小中プール停止の処理
		SJctrPoolVolumesEventStopShrinkingPools pvEvtStopShrkPool = new SJctrPoolVolumesEventStopShrinkingPools(this);
		addMessageEventListener(POOLVOLUMES_NOTIFY_STATE.MAKE_STOPSHRINKINGPOOLS, pvEvtStopShrkPool);
		// 外部LDEVTierRank編集の処理
		SJctrPoolVolumesEventEditExternalLdevTierRank pvEvtEditTierRank = new SJctrPoolVolumesEventEditExternalLdevTierRank(this);
		addMessageEventListener(POOLVOLUMES_NOTIFY_STATE.MAKE_EDITEXTERNALLDEVTIERRANK, pvEvtEditTierRank);
		// 外部ボリューム編集の処理
		SJctrPoolVolumesEventEditExternalVolumes pvEvtEditExternalVol = new SJctrPoolVolumesEventEditExternalVolumes(this);
		addMessageEventListener(POOLVOLUMES_NOTIFY_STATE.MAKE_EDITEXTERNALVOLUMES, pvEvtEditExternalVol);
	}

	
	/**
	 * 更新対象の{@link SJctrRelatedDispDataObject}オブジェクトを追加する.<br>
	 * 
	 * @param related
	 *            追加する{@link SJctrRelatedDispDataObject}オブジェクト
	 */
	public void addUpdateDispFromPLPVol(SJctrRelatedDispDataObject related) {

		// Public entry point through which handlers outside this class reach addUpdateDisp.
		addUpdateDisp(related);
	}
	
	/**
	 * プールユーティリティを取得する.<br>
	 * 
	 * @return プールユーティリティ
	 */
	public SJctrPoolUtility getPoolUtilityFromPLPVol() {
		// The pool utility is fetched fresh from the common utility on each call rather than
		// cached.
		SJctrPoolUtility poolUtil =  this.getComUtility().getPoolUtility();
		return poolUtil;
	}
}
