/*
 * Serves as the shared base for screen data controllers. Each screen registers keyed child models
 * under one root data model. The first construct() call restores saved control data, gathers fetch
 * conditions, and fetches through a caching proxy. It then distributes the results to the models,
 * builds them, and restores control data again. Messages are dispatched through the root model to
 * listeners, and the constructor installs default listeners that open wizards, dialogs, exports
 * and downloads, or forward navigation to the top window. setOwner must run before getComUtility,
 * the proxy or any create method, because these dereference the owner directly.
 */
package lanvivan.sn2.controller.com;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.SJctrControllerManager;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.topwindow.base.SJctrTopWindowDC;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.model.SJmoGetAgent;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemInfo;

/**
 * 画面(トップ画面、一覧、ウィザード、ダイアログ)のデータコントローラの基底クラス。<br>
 * <ul>
 * <li>画面の部品はキーを付けたデータモデル({@link SJctrDataObjectModel})としてルートモデルに登録する。</li>
 * <li>クライアントのGET要求で未構築なら構築(Modelからのデータ取得、モデル作成、コントロールデータの復元)し、
 * ルートモデルのデータを返す。SET要求はルートモデルへ値を設定し、モデルのリスナーを動かす。</li>
 * <li>モデルが発信したメッセージ({@link #doMessageEvent(SJctrMessageEvent)})はルートモデル配下へ配られ、
 * 登録されたリスナーが処理する。ウィザード、ダイアログ等の作成メッセージは既定のリスナーが処理する。</li>
 * <li>処理で表示を更新する画面は{@link #addUpdateDisp(SJctrRelatedDispDataObject)}で集め、
 * ユーザコントローラがレスポンスで返す。</li>
 * </ul>
 */
@SuppressWarnings("serial")
public abstract class SJctrDataController implements Serializable {

	/**
	 * 画面共通の通知メッセージ。
	 */
	public static enum NOTIFY_STATE implements SJctrNotifyState {
		/** ウィザード作成(パラメータ: [サブウィザードクラス, (Map&lt;String, List&lt;?&gt;&gt;)]) */
		MAKE_WIZARD,
		/** ダイアログ作成(パラメータ: [ダイアログクラス, (引数...)]) */
		MAKE_DIALOG,
		/** ダイアログ作成(パラメータ: [ダイアログクラス, (Map&lt;String, List&lt;?&gt;&gt;)]) */
		MAKE_DIALOG_EX,
		/** 非同期データ取得を伴うダイアログ作成(パラメータ: [ダイアログクラス, (Map&lt;String, List&lt;?&gt;&gt;)]) */
		MAKE_DIALOG_ASYNC_GET,
		/** エクスポート(パラメータ: [エクスポート対象のデータモデル, (既定ファイル名)]) */
		MAKE_EXPORT,
		/** 旧GUI(外部アプリケーション)の起動要求(パラメータ: アクションキー) */
		MAKE_OLDGUI,
		/** ダウンロード要求(旧) */
		MAKE_DOWNLOAD_OLD,
		/** ダウンロード要求(新) */
		MAKE_DOWNLOAD_NEW,
		/** 画面遷移(子画面、ウィザード画面の切り替え) */
		MOVE_DISP,
		/** サブシステムツリーでの画面遷移(パラメータ: [DataControllerクラス, 引数...]) */
		MOVE_LISTVIEW,
		/** パフォーマンスツリーでの画面遷移 */
		MOVE_PERFORMANCE,
		/** 管理ツリーでの画面遷移 */
		MOVE_ADMIN,
		/** メニュー選択(Launchメニュー) */
		SELECT_MENU,
	}

	/** 表示種別のマスク(表示IDの上位12bit) */
	private static final int DISP_KIND_MASK = 0xFFF00000;

	/** 表示ID */
	private final int displayId;

	/** ユーザコントローラ内の一意ID */
	private int uId = -1;

	/** 所有するユーザコントローラ */
	private transient SJctrUserController owner;

	/** ログ */
	protected SJctrLogUty logUty = new SJctrLogUty();

	/** Modelデータ取得の代理(キャッシュ) */
	protected SJctrModelDataProxy proxy;

	/** ルートデータモデル */
	private final SJctrSimpleDataModel rootDataModel;

	/** 構築済みか */
	private boolean construct = false;

	/** 処理に伴い表示を更新する画面 */
	private final List<SJctrRelatedDispDataObject> updateDispList = new ArrayList<SJctrRelatedDispDataObject>();

	/** 関連データコントローラ(このDCを作成した画面) */
	private final List<SJctrDataController> relatedDataControllerList = new ArrayList<SJctrDataController>();

	/** 直前に取得したModelデータ */
	private Map<SJctrGetDirectWrapper, List<?>> modelDataMap = Collections.emptyMap();

	/** 選択ユニット */
	private String unitSelect = null;

	/** 明示の保存で取ったコントロールデータ(この画面の次の構築で一度だけ復元する。無い場合null) */
	private HashMap<String, Object> keptControlData = null;

	/** 最終データ取得時刻 */
	private long lastUpdateTime = 0L;

	/** 直前の非同期データ取得で発生した例外(無い場合null) */
	private transient SJcException asyncException = null;

	/**
	 * コンストラクタ。
	 * @param dispId 表示ID
	 * @throws SJcException 生成異常
	 */
	public SJctrDataController(int dispId) throws SJcException {
		// The display ID is final and fixed before any hook runs, so createRootDataModel overrides
		// can already read it.
		this.displayId = dispId;
		logUty.setTitle(getClass().getSimpleName());
		// createRootDataModel is called from the base constructor, so a subclass override runs
		// before the subclass's own field initializers and must not depend on them.
		this.rootDataModel = createRootDataModel();
		// The back-reference is set here and set again in setOwner, so the root model points at
		// this controller both before and after registration.
		this.rootDataModel.setDataController(this);
		// 既定では終了時に保存せず、後の画面には明示の保存で表示の設定(表示列など)だけが残る。必要な画面はsetRestoreFlg(true)を呼ぶ。
		this.rootDataModel.setRestoreFlg(false);
		// Runs last because every registration delegates to rootDataModel, which must already be
		// assigned.
		initDefaultListener();
	}

	// =====================================================================
	// 所有者、識別情報
	// =====================================================================

	/**
	 * ユーザコントローラに登録する(ユーザコントローラから呼ばれる)。
	 * @param uc ユーザコントローラ
	 * @param id 一意ID
	 */
	void setOwner(SJctrUserController uc, int id) {
		// owner is transient, so after deserialization it is null until the user controller calls
		// setOwner again.
		this.owner = uc;
		this.uId = id;
		// When uc is null, only owner and uId change; the existing logger is kept.
		if (uc != null) {
			// The controller and its root model each get a separate logger from the owner, and
			// only the controller's logger gets the class-name title.
			SJctrLogUty log = uc.createLogUty();
			log.setTitle(getClass().getSimpleName());
			this.logUty = log;
			rootDataModel.setDataController(this);
			rootDataModel.setLogUty(uc.createLogUty());
		}
	}

	/**
	 * 所有するユーザコントローラを返す。
	 * @return ユーザコントローラ(未登録ならnull)
	 */
	public SJctrUserController getOwner() {
		return owner;
	}

	/**
	 * 表示IDを返す。
	 * @return 表示ID
	 */
	public int getDisplayId() {
		return displayId;
	}

	/**
	 * ユーザコントローラ内の一意IDを返す。
	 * @return 一意ID
	 */
	public int getuId() {
		return uId;
	}

	/**
	 * 表示IDの種別を判定する。
	 * @param dispId 表示ID
	 * @param kind 種別(表示IDの上位12bit。例 0x01000000:ウィザード)
	 * @return 種別が一致すればtrue
	 */
	public static boolean isDispKind(int dispId, int kind) {
		// Both sides are masked, so low bits of kind are ignored. For example, dispId 0x01000123
		// masks to 0x01000000, which matches kind 0x01000000 and returns true.
		return (dispId & DISP_KIND_MASK) == (kind & DISP_KIND_MASK);
	}

	/**
	 * システムがHMかどうか。
	 * @return HMならtrue
	 */
	public static boolean isHM() {
		return SJctrControllerManager.isHM();
	}

	/**
	 * ログを返す。
	 * @return ログ
	 */
	public SJctrLogUty getLogUty() {
		return logUty;
	}

	/**
	 * 共通ユーティリティを返す。
	 * @return 共通ユーティリティ
	 */
	public SJctrComUtility getComUtility() {
		// There is no null check here, unlike getTopWindow, so this requires setOwner to have been
		// called with a non-null controller.
		return getOwner().getComUtility();
	}

	/**
	 * トップ画面のデータコントローラを返す。
	 * @return トップ画面(無い場合null)
	 */
	public SJctrTopWindowDC getTopWindow() {
		SJctrUserController uc = getOwner();
		if (uc == null) {
			return null;
		}
		// Before registration this returns null, which the move and menu listeners treat as
		// "nothing to forward to".
		return uc.getTopWindow();
	}

	// =====================================================================
	// データモデル
	// =====================================================================

	/**
	 * ルートデータモデルを作成する。サブクラスは取得時の処理を加える場合にオーバーライドする。
	 * @return ルートデータモデル
	 */
	protected SJctrSimpleDataModel createRootDataModel() {
		return new SJctrSimpleDataModel();
	}

	/**
	 * ルートデータモデルを返す。
	 * @return ルートデータモデル
	 */
	public SJctrSimpleDataModel getRootDataModel() {
		return rootDataModel;
	}

	/**
	 * 画面の管理データ(ルートモデルの管理データ)を返す。
	 * @return 管理データ
	 */
	public SJctrDataObject getManageData() {
		return rootDataModel.getManageData();
	}

	/**
	 * データモデルを登録する。
	 * @param key キー
	 * @param model データモデル
	 */
	public void addDataObjectModel(String key, SJctrDataObjectModel<? extends SJctrDataObject> model) {
		// construct() builds only once, so a model added after construction is not fetched or
		// built until clearData resets the flag.
		rootDataModel.addDataModel(key, model);
	}

	/**
	 * データモデルを返す。
	 * @param key キー
	 * @return データモデル(無い場合null)
	 */
	public SJctrDataObjectModel<? extends SJctrDataObject> getDataObjectModel(String key) {
		return rootDataModel.getDataModel(key);
	}

	/**
	 * メッセージのリスナーを登録する(通知種別ごとに1つ。nullで既定の処理を外す)。
	 * @param notify 通知種別
	 * @param listener リスナー
	 */
	public void addMessageEventListener(SJctrNotifyState notify, SJctrMessageEventListener listener) {
		rootDataModel.addMessageEventListener(notify, listener);
	}

	/**
	 * メッセージを処理する。ルートモデル配下のリスナーへ配る。
	 * @param message メッセージ
	 */
	public void doMessageEvent(SJctrMessageEvent message) {
		logUty.putlog("doMessageEvent", String.valueOf(message.getNotifyState()), SJctrLogUty.DEBUG);
		// The root model receives the message and dispatches it to the listeners registered in its
		// subtree.
		rootDataModel.doMessageEvent(message);
	}

	/**
	 * ルートモデルからメッセージを発信する。
	 * @param notify 通知種別
	 */
	public void fireMessageEvent(SJctrNotifyState notify) {
		rootDataModel.fireMessageEvent(notify);
	}

	/**
	 * ルートモデルからメッセージを発信する。
	 * @param notify 通知種別
	 * @param src 通知パラメータ
	 */
	public void fireMessageEvent(SJctrNotifyState notify, Object src) {
		rootDataModel.fireMessageEvent(notify, src);
	}

	/**
	 * クライアントの要求に応じたデータを返す。
	 * @param inputObject 要求対象のキー(nullで全て)
	 * @return データ
	 */
	public Object getDataObject(SJctrDataObject inputObject) {
		return rootDataModel.getDataObject(inputObject);
	}

	/**
	 * クライアントからの設定値を反映する。
	 * @param setObject 設定値
	 */
	public void setDataObject(Object setObject) {
		rootDataModel.setDataObject(setObject);
	}

	/**
	 * アクションメニューを返す。
	 * @return アクションメニュー
	 */
	public Map<String, Map<String, Object>> getActionMenu() {
		return rootDataModel.getActionMenu();
	}

	/**
	 * 全モデルにdirtyを設定する。
	 */
	public void setDirtyAll() {
		rootDataModel.setDirtyAll();
	}

	/**
	 * モデルのデータをクリアする。画面は未構築に戻り、次の取得で作り直す。
	 */
	public void clearData() {
		rootDataModel.clearData();
		// Resetting the flag makes the next construct() call fetch and rebuild from scratch,
		// including restoring control data.
		construct = false;
	}

	/**
	 * 同じ表示IDの後の画面に残すコントロールデータを決めるフラグを設定する。trueなら終了時に保存し、保存した全てを
	 * 後の画面で復元する。falseなら終了時には保存せず、明示の保存({@link #saveControlData()})でも後の画面に残すのは
	 * 表示の設定(表示列、1ページの行数、フィルタ、単位。並び順は除く)だけとする。
	 * @param flg 全てを残す場合true
	 */
	public void setRestoreFlg(boolean flg) {
		rootDataModel.setRestoreFlg(flg);
	}

	/**
	 * 同じ表示IDの後の画面にコントロールデータの全てを残すか(終了時に保存するか)を返す。
	 * @return 全てを残す場合true
	 */
	public boolean isRestoreFlg() {
		return rootDataModel.isRestoreFlg();
	}

	/**
	 * コントロールデータを初期状態に戻す。
	 */
	public void resetControlData() {
		rootDataModel.resetControlData();
	}

	/**
	 * コントロールデータ(画面の選択状態など)を保存する。この画面の次の構築は全てを復元する。
	 * ユーザコントローラ(同じ表示IDの後の画面)には、復元フラグがtrueなら全てを、falseなら表示の設定だけを置く。
	 */
	public void saveControlData() {
		SJctrUserController uc = getOwner();
		// Nothing is saved for a screen without an owner or one that was never built, and
		// keptControlData is left unchanged in that case.
		if (uc == null || !isConstruct()) {
			return;
		}
		// This full snapshot is consumed once by this screen's next makeDataObjectModel, which
		// restores it and then sets it back to null.
		keptControlData = rootDataModel.getControlData();
		// For example, with the restore flag false the owner stores a new map from
		// getControlDataWithDlgForWiz (display settings only), while this screen's own next build
		// still restores the full snapshot in keptControlData.
		uc.putControlData(getDisplayId(), isRestoreFlg() ? keptControlData
				: new HashMap<String, Object>(rootDataModel.getControlDataWithDlgForWiz()));
	}

	/**
	 * ガイダンスを初期化する。
	 * @param util 共通ユーティリティ
	 */
	public void initGuidance(SJctrComUtility util) {
		rootDataModel.initGuidance(util);
	}

	/**
	 * パラメータを設定する(画面遷移時、ダイアログ作成時)。既定では何もしない。
	 * @param args パラメータ
	 */
	public void setParameter(Object... args) {
	}

	/**
	 * 選択ユニットを返す。
	 * @return 選択ユニット
	 */
	public String getUnitSelect() {
		return unitSelect;
	}

	/**
	 * 選択ユニットを設定する。
	 * @param unitSelect 選択ユニット
	 */
	public void setUnitSelect(String unitSelect) {
		this.unitSelect = unitSelect;
	}

	/**
	 * ロールバック情報を返す。既定ではfalse。
	 * @return ロールバック情報
	 */
	public boolean getRollBackInfo() {
		return false;
	}

	// =====================================================================
	// 構築
	// =====================================================================

	/**
	 * 構築済みかを返す。
	 * @return 構築済みならtrue
	 */
	public boolean isConstruct() {
		return construct;
	}

	/**
	 * 画面を構築する。Modelからデータを取得し、データモデルを作成し、コントロールデータを復元する。構築済みの画面はそのまま。
	 * @throws SJcException 構築失敗
	 */
	public void construct() throws SJcException {
		// Repeated calls are no-ops. If makeDataObjectModel throws, the flag stays false and the
		// next call retries.
		if (!construct) {
			// getComUtility dereferences the owner, so construct() needs a registered owner even
			// though guidance setup is skipped when the utility is null.
			SJctrComUtility util = getComUtility();
			if (util != null) {
				initGuidance(util);
			}
			makeDataObjectModel(rootDataModel.keySet());
		}
		// The flag is set even when makeDataObjectModel returned early because checkConstructData
		// was false, so a refused build is not retried until clearData is called.
		construct = true;
	}

	/**
	 * 構築時のデータチェック。falseの場合は構築しない。
	 * @return 構築可能ならtrue
	 */
	public boolean checkConstructData() {
		return true;
	}

	/**
	 * データモデルを作成する。データ取得、モデルへの分配、モデル作成、コントロールデータの復元を行う。
	 * @param keyList 対象のキー
	 * @throws SJcException 取得失敗
	 */
	protected void makeDataObjectModel(Collection<String> keyList) throws SJcException {
		SJctrUserController uc = getOwner();
		// 表示列の設定は取得する列(Modelの取得単位)を決めるため、データ取得とモデル作成の前に復元する
		if (uc != null) {
			// The data source is chosen by controlDataToRestore: the locally kept snapshot if
			// present, otherwise the owner's data for this display ID.
			rootDataModel.setPreControlData(controlDataToRestore(uc));
		}
		// Conditions come from the whole model tree plus the common ones added in getModelDirect.
		// getDataInf also replaces modelDataMap with a copy of the results.
		Set<SJctrGetDirectWrapper> directSet = getModelDirect();
		Map<SJctrGetDirectWrapper, List<?>> map = getDataInf(directSet);
		// The timestamp is taken right after the fetch and before the check, so it advances even
		// when the build is then refused.
		setLastUpdateTime(map);

		// On refusal the fetched data is already in modelDataMap, but no model is filled or built,
		// and keptControlData survives for the next attempt.
		if (!checkConstructData()) {
			logUty.putlog("makeDataObjectModel", "checkConstructData NG", SJctrLogUty.WARN);
			return;
		}

		// The order matters: results are distributed first, then models are built, then selections
		// are restored onto the built models.
		divideModelData(map);
		makeDataModel();

		restoreControlData();
		// Cleared after the restore so the snapshot is used only once; later builds fall back to
		// the owner's stored data.
		keptControlData = null;
	}

	/**
	 * 保存したコントロールデータ(画面の選択状態など)を復元する(構築時、データモデル作成後に呼ばれる)。<br>
	 * 明示の保存の後の作り直しはその時の全てを、それ以外はユーザコントローラが持つものを復元する。
	 * 復元しない画面はオーバーライドして何もしない。
	 */
	public void restoreControlData() {
		SJctrUserController uc = getOwner();
		// 子モデルは各自のフラグで復元する(ルートの自データはルートのフラグで判断される)。
		if (uc != null) {
			// Uses the same source as the pre-restore in makeDataObjectModel, so both phases see
			// identical data.
			rootDataModel.setControlData(controlDataToRestore(uc));
		}
	}

	/**
	 * 構築で復元するコントロールデータ。明示の保存の後の作り直しはその時の全て、それ以外はユーザコントローラが持つもの。
	 * @param uc ユーザコントローラ
	 * @return 復元するコントロールデータ
	 */
	private HashMap<String, Object> controlDataToRestore(SJctrUserController uc) {
		// For example, right after saveControlData the kept full snapshot wins; otherwise, or once
		// it is consumed, the owner's map for this display ID is used, which may be display
		// settings only.
		return keptControlData != null ? keptControlData : uc.getControlData(getDisplayId());
	}

	/**
	 * 取得したModelデータをデータモデルへ分配する。
	 * @param models Modelデータ
	 */
	public void divideModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
		rootDataModel.divideModelData(models);
	}

	/**
	 * 表示列の設定が変わった時に、データをクリアして次の取得で作り直す(コントロールデータを復元する)。
	 */
	public void clearDataforColumnSettings() {
		clearData();
	}

	/**
	 * データモデルを作成する。
	 */
	public void makeDataModel() {
		rootDataModel.makeDataModel();
	}

	/**
	 * 指定のデータモデルを再取得、再作成する(ポーリング対象の更新など)。
	 * @param dataModelList 対象のデータモデル
	 */
	public void refreshDataModel(List<SJctrDataObjectModel<?>> dataModelList) {
		// A LinkedHashSet removes conditions that several models share while keeping the order in
		// which the models listed them.
		Set<SJctrGetDirectWrapper> set = new LinkedHashSet<SJctrGetDirectWrapper>();
		for (SJctrDataObjectModel<?> model : dataModelList) {
			set.addAll(model.createModelDirect());
		}
		// 更新のため、キャッシュは使用しない
		for (SJctrGetDirectWrapper wrapper : set) {
			// Turning cache mode off on each wrapper makes the proxy read fresh data instead of
			// answering from its cache map.
			wrapper.setCacheMode(false);
		}
		// getDataInf は取得結果だけを残すので、他のモデルが getModelData で読む前回の取得結果(今回取得しなかった分)を戻す
		Map<SJctrGetDirectWrapper, List<?>> kept = modelDataMap;
		Map<SJctrGetDirectWrapper, List<?>> map = getDataInf(set);
		kept.forEach(modelDataMap::putIfAbsent);
		// Each listed model receives only this refresh's results, not the merged modelDataMap, and
		// then rebuilds.
		for (SJctrDataObjectModel<?> model : dataModelList) {
			model.divideModelData(map);
			model.makeDataModel();
		}
	}

	/**
	 * 画面で必要なModelデータの取得条件を返す。ルートモデル配下の条件を集める。<br>
	 * サブクラスは super の結果に追加して返す。
	 * @return 取得条件(変更可能なSet)
	 */
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		Set<SJctrGetDirectWrapper> set = new LinkedHashSet<SJctrGetDirectWrapper>();
		// The root model collects the conditions of every registered model; the two common
		// conditions are appended after them.
		set.addAll(rootDataModel.createModelDirect());
		// 装置情報はどの画面も取得する(テーブルのエクスポートの見出しが getModelData で読む)
		set.add(new SJctrGetDirectWrapper(new SJmoGetDirect(new SJmoGetSubsystemInfo(), null, new ArrayList<Object>())));
		// リソースグループ情報も同じく(ポート・ホスト等の一覧や概要が getModelData で読む)
		set.add(new SJctrGetDirectWrapper(new SJmoGetDirect(new SJmoGetRSGgetAllRsgs(), null, new ArrayList<Object>())));
		// A new mutable set is returned on each call, so subclasses can add to it without
		// affecting other callers.
		return set;
	}

	/**
	 * Modelデータを取得する。
	 * @param directList 取得条件
	 * @return 取得結果
	 */
	protected Map<SJctrGetDirectWrapper, List<?>> getDataInf(Set<SJctrGetDirectWrapper> directList) {
		// The proxy decides per wrapper whether to answer from its cache map or fetch, depending
		// on each wrapper's cache mode.
		Map<SJctrGetDirectWrapper, List<?>> map = getProxy().getDataInf(directList);
		// 取得結果は次の取得までgetModelDataで参照できるようにコピーを残す
		this.modelDataMap = new HashMap<SJctrGetDirectWrapper, List<?>>(map);
		return map;
	}

	/**
	 * 直前に取得したModelデータを返す。
	 * @param kindClass 取得種別のクラス
	 * @return データ(無い場合null)
	 */
	public List getModelData(Class<?> kindClass) {
		// This is a linear scan by exact class identity; if several stored conditions share a kind
		// class, whichever the HashMap iterates first is returned.
		for (Map.Entry<SJctrGetDirectWrapper, List<?>> entry : modelDataMap.entrySet()) {
			if (entry.getKey().getKindClass() == kindClass) {
				return entry.getValue();
			}
		}
		// a kind not among the screen's own reads is read on the spot, as the wrapper form reads an uncached condition
		SJctrGetDirectWrapper wrapper;
		try {
			// The kind class needs an accessible no-argument constructor, otherwise the caught
			// reflection failure returns null. A class that does not implement SJmoGetKind_IF
			// fails the cast with an uncaught ClassCastException.
			wrapper = new SJctrGetDirectWrapper(new SJmoGetDirect((SJmoGetKind_IF) kindClass.getDeclaredConstructor().newInstance(), null, new ArrayList<Object>()));
		} catch (ReflectiveOperationException e) {
			return null;
		}
		// The result is not stored in modelDataMap, so every such call goes to the proxy again.
		return getProxy().getDataInf(Collections.singleton(wrapper)).get(wrapper);
	}

	/**
	 * 直前に取得したModelデータを返す。
	 * @param wrapper 取得条件
	 * @return データ(無い場合null)
	 */
	public List getModelData(SJctrGetDirectWrapper wrapper) {
		List<?> data = modelDataMap.get(wrapper);
		// Example: a key present with a null value returns null without fetching. An absent key
		// whose wrapper is in cache mode also returns null. An absent uncached wrapper is fetched
		// now but not stored.
		if (null == data && !wrapper.isCacheMode() && !modelDataMap.containsKey(wrapper)) {
			// an uncached condition made on the spot (not among the screen's own reads) is read now, as its callers expect
			data = getProxy().getDataInf(Collections.singleton(wrapper)).get(wrapper);
		}
		return data;
	}

	/**
	 * 指定の取得条件でModelデータを取得する(キャッシュを使わない条件は都度取得する)。
	 * @param directSet 取得条件
	 * @return 取得結果(キー: 取得条件のキャッシュキー)
	 */
	public Map<String, List<?>> getModelData(Set<SJctrGetDirectWrapper> directSet) {
		// This bypasses and does not update modelDataMap. Results are keyed by cache-key string,
		// so two wrappers with the same cache key end up as one entry, the later one overwriting.
		Map<SJctrGetDirectWrapper, List<?>> map = getProxy().getDataInf(directSet);
		Map<String, List<?>> ret = new HashMap<String, List<?>>();
		for (Map.Entry<SJctrGetDirectWrapper, List<?>> entry : map.entrySet()) {
			ret.put(entry.getKey().getCacheKey(), entry.getValue());
		}
		return ret;
	}

	/**
	 * 取得結果から最終更新時刻を記録する。
	 * @param map 取得結果
	 */
	public void setLastUpdateTime(Map<SJctrGetDirectWrapper, List<?>> map) {
		this.lastUpdateTime = System.currentTimeMillis();
	}

	/**
	 * 最終データ取得時刻を返す。
	 * @return 時刻(ミリ秒)
	 */
	public long getLastUpdateTime() {
		return lastUpdateTime;
	}

	/**
	 * Modelデータ取得の代理を初期化する。既定では画面専用の代理を作る。
	 */
	protected void initProxy() {
		// Each call gives this screen a new proxy over a new empty cache map of its own.
		proxy = createProxy(new HashMap<String, List<?>>());
	}

	/**
	 * Modelデータ取得の代理を作成する。
	 * @param cache キャッシュマップ
	 * @return 代理
	 */
	private SJctrModelDataProxy createProxy(Map<String, List<?>> cache) {
		// This dereferences the owner, so proxies can only be created once setOwner has run with a
		// controller.
		SJmoGetAgent agent = getOwner().getModelAgent();
		SJctrModelDataProxy ret = new SJctrModelDataProxy(agent);
		ret.setCacheMap(cache);
		return ret;
	}

	/**
	 * Modelデータ取得の代理を返す。未設定の場合、ウィザードの画面(確認画面など)はウィザード画面の代理
	 * (そのキャッシュ)を使い、それ以外の画面は画面専用の代理を作る。
	 * @return 代理
	 */
	public SJctrModelDataProxy getProxy() {
		if (proxy == null) {
			SJctrWizardWindowDC window = getWizardWindow();
			// A wizard page shares the wizard window's proxy and cache. The window itself (window
			// == this) gets its own proxy, because calling window.getProxy() from within itself
			// would recurse without end.
			proxy = window != null && window != this ? window.getProxy() : createProxy(new HashMap<String, List<?>>());
		}
		return proxy;
	}

	/**
	 * この画面が属するウィザード画面を返す。ウィザード外の画面では無し。
	 * @return ウィザード画面
	 */
	protected SJctrWizardWindowDC getWizardWindow() {
		// Subclasses inside a wizard return their window here so that getProxy shares its cache.
		return null;
	}

	/**
	 * Modelデータ取得の代理を設定する。
	 * @param proxy 代理
	 */
	protected void setProxy(SJctrModelDataProxy proxy) {
		this.proxy = proxy;
	}

	/**
	 * ダイアログへ引き継ぐキャッシュデータを返す。既定では無し。
	 * @return 引き継ぐデータ
	 */
	protected Map<String, List<?>> putDialogCacheData() {
		// Both createWizard and createDialog merge this before the caller's param map, so param
		// entries with the same key take precedence.
		return Collections.emptyMap();
	}

	/**
	 * 直接起動(ダイレクトランチ)時のパラメータを返す。既定ではランチャのパラメータそのまま。
	 * @param dl ダイレクトランチャ
	 * @return パラメータ
	 * @throws SJcException パラメータ異常
	 */
	public Map<String, List<?>> getDisplayParam(SJctrDirectLauncher dl) throws SJcException {
		return dl.getDisplayParam();
	}

	/**
	 * 終了処理(ユーザコントローラから削除される時)。
	 * @throws SJcException 終了異常
	 */
	public void finish() throws SJcException {
		// Control data reaches the owner on finish only when the restore flag is true; with false,
		// only explicit saveControlData calls store anything.
		if (isRestoreFlg()) {
			saveControlData();
		}
		// 関連画面と更新画面の一覧は残す(ダイアログのdoCloseが削除後に更新を集め、同じ要求の応答が受け取る)
		modelDataMap = Collections.emptyMap();
	}

	// =====================================================================
	// 表示更新、関連画面
	// =====================================================================

	/**
	 * この画面の更新情報を返す。
	 * @return 更新情報
	 */
	public SJctrRelatedDispDataObject getUpdateDisp() {
		// A new descriptor is built on each call, identifying this screen by display ID and unique
		// ID with the update status, so that other screens can queue it for redraw.
		SJctrRelatedDispDataObject related = new SJctrRelatedDispDataObject();
		related.dispId(getDisplayId());
		related.uId(getuId());
		related.status(SJctrRelatedDispDataObject.STATUS_UPDATE);
		return related;
	}

	/**
	 * 表示を更新する画面を追加する。
	 * @param related 画面情報(nullは無視)
	 */
	public void addUpdateDisp(SJctrRelatedDispDataObject related) {
		if (related == null) {
			return;
		}
		// Duplicates are detected with contains (equals), and insertion order is kept for the
		// response.
		if (!updateDispList.contains(related)) {
			updateDispList.add(related);
		}
	}

	/**
	 * 表示を更新する画面のリストを返す。
	 * @return 画面情報のリスト
	 */
	public List<SJctrRelatedDispDataObject> getUpdataDispList() {
		// Returns the live list, so changes made by callers affect this controller's pending
		// updates.
		return updateDispList;
	}

	/**
	 * 表示を更新する画面のリストを取り出してクリアする。
	 * @return 画面情報のリスト
	 */
	public List<SJctrRelatedDispDataObject> takeUpdateDispList() {
		// The list is copied before clearing so the returned list keeps the entries.
		List<SJctrRelatedDispDataObject> ret = new ArrayList<SJctrRelatedDispDataObject>(updateDispList);
		updateDispList.clear();
		return ret;
	}

	/**
	 * 関連データコントローラ(この画面を作成した画面)を追加する。
	 * @param dc データコントローラ
	 */
	public void addRelatedDataController(SJctrDataController dc) {
		// Null, this controller itself and entries already present are ignored, so a controller
		// never lists itself as related.
		if (dc != null && dc != this && !relatedDataControllerList.contains(dc)) {
			relatedDataControllerList.add(dc);
		}
	}

	/**
	 * 関連データコントローラのリストを返す。
	 * @return 関連データコントローラ
	 */
	public List<SJctrDataController> getRelatedDataController() {
		return relatedDataControllerList;
	}

	// =====================================================================
	// ウィザード、ダイアログの作成
	// =====================================================================

	/**
	 * ウィザードを作成する。
	 * @param subwiz 最初のサブウィザード
	 * @param param 初期パラメータ(キャッシュに格納する)
	 * @return ウィザード画面の情報
	 */
	public SJctrRelatedDispDataObject createWizard(Class<? extends SJctrSubWizard> subwiz, Map<String, List<?>> param) {
		SJctrUserController uc = getOwner();
		// The owner creates both the registration and the window controller instance, so an owner
		// is required here.
		SJctrRelatedDispDataObject related = uc.createRelatedDispData(SJctrWizardWindowDC.class);
		SJctrWizardWindowDC wizard = (SJctrWizardWindowDC) uc.getDataController(related);
		// The new window records this screen as parent and related screen and inherits its
		// selected unit.
		wizard.setParentDC(this);
		wizard.addRelatedDataController(this);
		wizard.setUnitSelect(getUnitSelect());

		// Unlike createDialog, this proxy's own cache map is not copied here; the map holds only
		// the handover data, then param, with param winning on equal keys.
		Map<String, List<?>> cache = new HashMap<String, List<?>>();
		cache.putAll(putDialogCacheData());
		if (param != null) {
			cache.putAll(param);
		}
		try {
			wizard.startWizard(subwiz, cache);
			// 最初の画面は開く時に構築する(構築時の拒否は開始時チェックと同じくウィザードを開かない)
			if (!wizard.getNowWizardDataController().isConstruct()) {
				wizard.getNowWizardDataController().construct();
			}
		} catch (RuntimeException e) {
			// 拒否が開いたエラーダイアログはウィザードと共に閉じず、応答に残す
			if (e instanceof SJcException) {
				// The error dialog named by the exception is detached from the wizard before the
				// wizard is removed, so it stays registered for the response.
				wizard.unregisterDataController(((SJcException) e).getErrDisp());
			}
			// The wizard's registration is removed before rethrowing, so the listener's
			// addUpdateDisp never receives a half-opened wizard.
			uc.removeRelatedDispData(wizard.getuId());
			throw e;
		}
		return related;
	}

	/**
	 * ダイアログを作成する。
	 * @param dialog ダイアログのクラス
	 * @param param 初期パラメータ(ダイアログのキャッシュに格納する)
	 * @return ダイアログの画面情報
	 */
	public SJctrRelatedDispDataObject createDialog(Class<? extends SJctrDialogDataController> dialog, Map<String, List<?>> param) {
		SJctrUserController uc = getOwner();
		SJctrRelatedDispDataObject related = uc.createRelatedDispData(dialog);
		SJctrDialogDataController dialogDc = (SJctrDialogDataController) uc.getDataController(related);
		dialogDc.addRelatedDataController(this);
		dialogDc.setUnitSelect(getUnitSelect());

		// 親画面のキャッシュ、引き継ぎデータ、パラメータをダイアログ専用のキャッシュとする
		Map<String, List<?>> cache = new HashMap<String, List<?>>();
		// This reads the field, not getProxy(), so a parent whose proxy was never created
		// contributes no cache. Layering is parent cache, then handover data, then param, so for
		// example a key in both the parent cache and param takes param's value.
		if (proxy != null && proxy.getCacheMap() != null) {
			cache.putAll(proxy.getCacheMap());
		}
		cache.putAll(putDialogCacheData());
		if (param != null) {
			cache.putAll(param);
		}
		// The dialog's proxy over the merged map is installed before initCache and the start check
		// run.
		dialogDc.setProxy(createProxy(cache));
		dialogDc.initCache();
		// 画面を開く前の開始時チェック(ウィザードの次画面への遷移と同じ)
		try {
			dialogDc.checkStartData();
		} catch (RuntimeException e) {
			// A rejected dialog is unregistered and the exception propagates, so it is never
			// returned or shown.
			uc.removeRelatedDispData(related.uId());
			throw e;
		}
		return related;
	}

	/**
	 * メッセージダイアログを作成する。
	 * @param msg メッセージ
	 * @return ダイアログの画面情報
	 */
	public SJctrRelatedDispDataObject createMsgDialog(SJcMessage msg) {
		SJctrUserController uc = getOwner();
		// A message dialog skips the proxy setup, cache initialization and start check that
		// createDialog performs.
		SJctrRelatedDispDataObject related = uc.createRelatedDispData(SJctrMessageDataController.class);
		SJctrMessageDataController msgDc = (SJctrMessageDataController) uc.getDataController(related);
		msgDc.addRelatedDataController(this);
		msgDc.setMessage(msg);
		return related;
	}

	/**
	 * ファイルアップロードダイアログを作成する。
	 * @param upload アップロード処理
	 * @return ダイアログの画面情報
	 */
	public SJctrRelatedDispDataObject createFileUpload(SJctrFileUploadInterface upload) {
		// The handler is set after createDialog has already run checkStartData, so that check
		// cannot see it.
		SJctrRelatedDispDataObject related = createDialog(SJctrFileUploadDataController.class, null);
		SJctrFileUploadDataController dc = (SJctrFileUploadDataController) getOwner().getDataController(related);
		dc.setFileUpload(upload);
		return related;
	}

	/**
	 * ファイルダウンロードダイアログを作成する。
	 * @param download ダウンロード処理
	 * @return ダイアログの画面情報
	 */
	public SJctrRelatedDispDataObject createFileDownload(SJctrFileDownloadInterface download) {
		SJctrRelatedDispDataObject related = createDialog(SJctrFileDownloadDataController.class, null);
		SJctrFileDownloadDataController dc = (SJctrFileDownloadDataController) getOwner().getDataController(related);
		dc.setFileDownload(download);
		return related;
	}

	/**
	 * 非同期データ取得を行う。要求元の取得条件でModelデータを(キャッシュを使わずに)取得し、要求元へ渡す。
	 * @param asyncGet 要求元
	 * @return 表示を更新する画面の情報
	 */
	public SJctrRelatedDispDataObject createAsyncGet(SJctrAsyncGetInterface asyncGet) {
		// The requester's conditions are forced uncached so that an async get always reads fresh
		// data.
		Set<SJctrGetDirectWrapper> set = asyncGet.getModelRequest();
		for (SJctrGetDirectWrapper wrapper : set) {
			wrapper.setCacheMode(false);
		}
		logUty.putlog("createAsyncGet", "turn around time=" + asyncGet.getTurnAroundTime());
		// A requester that is itself a controller uses its own proxy and records its own
		// exception; any other requester uses this controller's.
		SJctrDataController target = (asyncGet instanceof SJctrDataController) ? (SJctrDataController) asyncGet : this;
		Map<SJctrGetDirectWrapper, List<?>> map;
		try {
			map = target.getProxy().getDataInf(set);
			target.asyncException = null;
		} catch (SJcException e) {
			// 取得の失敗は要求元が setModelData の中で getAsyncExseption() により扱う
			logUty.putlog("createAsyncGet", "async get failed", e, SJctrLogUty.WARN);
			// On failure an empty map is handed over, so setModelData is still called and the
			// requester inspects getAsyncExseption.
			map = Collections.emptyMap();
			target.asyncException = e;
		}
		// The requester receives its own HashMap copy of the results.
		asyncGet.setModelData(new HashMap<SJctrGetDirectWrapper, List<?>>(map));
		if (asyncGet instanceof SJctrDataController) {
			return ((SJctrDataController) asyncGet).getUpdateDisp();
		}
		return getUpdateDisp();
	}

	/**
	 * 直前の非同期データ取得({@link #createAsyncGet(SJctrAsyncGetInterface)})で発生した例外を返す。
	 * @return 例外(正常に取得できた場合null)
	 */
	public SJcException getAsyncExseption() {
		return asyncException;
	}

	// =====================================================================
	// 既定のメッセージ処理
	// =====================================================================

	/**
	 * 既定のメッセージリスナーを登録する。
	 */
	private void initDefaultListener() {
		// ウィザード作成
		addMessageEventListener(NOTIFY_STATE.MAKE_WIZARD, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				// A non-list payload is wrapped as a one-element list. Element 0 must be the
				// class, or the cast fails.
				List<?> param = toList(event.getNofifyObject());
				@SuppressWarnings("unchecked")
				Class<? extends SJctrSubWizard> subWizard = (Class<? extends SJctrSubWizard>) param.get(0);
				// null is passed when element 1 is missing or not a Map, and createWizard accepts
				// null param.
				Map<String, List<?>> map = getParamMap(param);
				addUpdateDisp(createWizard(subWizard, map));
			}
		});

		// ダイアログ作成(引数はsetParameterへ)
		addMessageEventListener(NOTIFY_STATE.MAKE_DIALOG, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				List<?> param = toList(event.getNofifyObject());
				@SuppressWarnings("unchecked")
				Class<? extends SJctrDialogDataController> dialog = (Class<? extends SJctrDialogDataController>) param.get(0);
				SJctrRelatedDispDataObject related = createDialog(dialog, null);
				// For example, [DlgClass, "a", 3] yields args ["a", 3], while a one-element
				// payload yields an empty array. setParameter runs after the dialog's start check.
				Object[] args = param.subList(1, param.size()).toArray();
				getOwner().getDataController(related).setParameter(args);
				addUpdateDisp(related);
			}
		});

		// ダイアログ作成(パラメータはキャッシュへ)
		addMessageEventListener(NOTIFY_STATE.MAKE_DIALOG_EX, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				List<?> param = toList(event.getNofifyObject());
				@SuppressWarnings("unchecked")
				Class<? extends SJctrDialogDataController> dialog = (Class<? extends SJctrDialogDataController>) param.get(0);
				addUpdateDisp(createDialog(dialog, getParamMap(param)));
			}
		});

		// 旧GUI(システムID＋処理区分指定アプリ)の実行ダイアログ作成(パラメータはアプリのID)
		addMessageEventListener(NOTIFY_STATE.MAKE_OLDGUI, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				SJctrRelatedDispDataObject related = createDialog(SJctrExecAppDataController.class, null);
				((SJctrExecAppDataController) getOwner().getDataController(related)).setAppID(String.valueOf(event.getNofifyObject()));
				addUpdateDisp(related);
			}
		});

		// 非同期取得を伴うダイアログ作成
		addMessageEventListener(NOTIFY_STATE.MAKE_DIALOG_ASYNC_GET, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				List<?> param = toList(event.getNofifyObject());
				@SuppressWarnings("unchecked")
				Class<? extends SJctrDialogDataController> dialog = (Class<? extends SJctrDialogDataController>) param.get(0);
				SJctrRelatedDispDataObject related = createDialog(dialog, getParamMap(param));
				SJctrDataController dc = getOwner().getDataController(related);
				// The async fetch runs only if the created dialog implements
				// SJctrAsyncGetInterface; otherwise the dialog is just shown.
				if (dc instanceof SJctrAsyncGetInterface) {
					createAsyncGet((SJctrAsyncGetInterface) dc);
				}
				addUpdateDisp(related);
			}
		});

		// エクスポート
		addMessageEventListener(NOTIFY_STATE.MAKE_EXPORT, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				List<?> param = toList(event.getNofifyObject());
				SJctrMakeExport export = new SJctrMakeExport();
				// Element 0 must be the data model. The file name is used only when element 1
				// exists and is a String.
				export.setExportDataModel((SJctrDataObjectModel<?>) param.get(0));
				if (param.size() > 1 && param.get(1) instanceof String) {
					export.setDefaultFileName((String) param.get(1));
				}
				addUpdateDisp(createFileDownload(export));
			}
		});

		// ツリーによる画面遷移はトップ画面へ
		SJctrMessageEventListener moveListener = new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				SJctrTopWindowDC top = getTopWindow();
				// The guard skips forwarding when there is no top window or when this controller
				// is the top window, so the event is never re-fired into itself.
				if (top == null || top == SJctrDataController.this) {
					return;
				}
				// The top window handles the event, and then its own redraw and everything it
				// queued are moved into this screen's list so that the current response carries
				// them.
				top.fireMessageEvent(event.getNotifyState(), event.getNofifyObject());
				addUpdateDisp(top.getUpdateDisp());
				for (SJctrRelatedDispDataObject related : top.takeUpdateDispList()) {
					addUpdateDisp(related);
				}
			}
		};
		addMessageEventListener(NOTIFY_STATE.MOVE_LISTVIEW, moveListener);
		addMessageEventListener(NOTIFY_STATE.MOVE_PERFORMANCE, moveListener);
		addMessageEventListener(NOTIFY_STATE.MOVE_ADMIN, moveListener);

		// Launchメニュー選択はトップ画面へ
		addMessageEventListener(NOTIFY_STATE.SELECT_MENU, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				SJctrTopWindowDC top = getTopWindow();
				Object obj = event.getNofifyObject();
				// A payload that is not a String is ignored, as are the no-top and self cases.
				if (top == null || top == SJctrDataController.this || !(obj instanceof String)) {
					return;
				}
				addUpdateDisp(top.createLaunch((String) obj));
			}
		});
	}

	/**
	 * 通知パラメータをリストとして返す。
	 * @param obj 通知パラメータ
	 * @return リスト
	 */
	private static List<?> toList(Object obj) {
		// A null payload becomes a one-element list holding null, so the listeners then read a
		// null class.
		if (obj instanceof List<?>) {
			return (List<?>) obj;
		}
		List<Object> list = new ArrayList<Object>(1);
		list.add(obj);
		return list;
	}

	/**
	 * 通知パラメータの2番目(Map)を返す。
	 * @param param 通知パラメータ
	 * @return Map(無い場合null)
	 */
	@SuppressWarnings("unchecked")
	private static Map<String, List<?>> getParamMap(List<?> param) {
		// Example: [Cls] returns null, and [Cls, map] returns map through an unchecked cast, so
		// the key and value types are not verified.
		if (param.size() > 1 && param.get(1) instanceof Map<?, ?>) {
			return (Map<String, List<?>>) param.get(1);
		}
		return null;
	}

	@Override
	public String toString() {
		// toHexString adds no zero padding; for example, displayId 0x01000123 with uId 5 gives
		// Name[dispId=0x1000123,uId=5].
		return getClass().getSimpleName() + "[dispId=0x" + Integer.toHexString(displayId) + ",uId=" + uId + "]";
	}
}
