/*
 * Keeps one user's screens and routes each client request to one of them; each screen is a data
 * controller created by reflection and registered under a unique ID from a bounded pool. post
 * answers a refresh-progress query without any screen. Otherwise it finds the screen by unique ID,
 * or the top screen for display ID 0, runs a SET or a GET on it, and returns the list of screens
 * to redraw. Errors raised inside the GET or SET come back as message dialogs in that list.
 * initialize must run before post, because it builds the model agent, utilities, authority
 * container and queue box the other methods use. Request handling and screen registration are
 * synchronized on this instance.
 */
package lanvivan.sn2.controller.com;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicInteger;

import lanvivan.sn2.base.session.inf.SJbaseUserCtrInterface;
import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.SJcProductUty;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.data.SJctrRequestDataObject;
import lanvivan.sn2.controller.topwindow.base.SJctrTopWindowDC;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.model.SJmoGetAgent;
import lanvivan.sn2.model.SJmoModelMgr;

/**
 * ユーザごとの画面管理(ユーザセッションのリクエストシステム "Standby")。<br>
 * <ul>
 * <li>ユーザの画面(データコントローラ)を一意IDで管理し、クライアントの要求
 * ({@link SJctrRequestDataObject})を表示ID、一意IDで振り分ける。</li>
 * <li>GET: 画面が未構築なら構築し、要求されたキーのデータを返す。表示ID 0 で一意ID未指定の場合はトップ画面を開く。</li>
 * <li>SET: 画面に値を設定し、処理で表示を更新する画面の一覧を返す。</li>
 * <li>権限コンテナ、キューボックス、ダイレクトランチャ、共通ユーティリティ、ログを持つ。</li>
 * </ul>
 */
public class SJctrUserController implements SJbaseUserCtrInterface, SJctrRequestInterface {

	/** 一意IDの最大数 */
	private static final int MAX_DISPLAY = 0x10000;

	/** ユーザ番号の採番 */
	private static final AtomicInteger USER_NO = new AtomicInteger(0);

	/** トップ画面の表示ID */
	private static final int DISP_ID_TOP = 0;

	/** 画面表示を初期化するユーザプロパティのキー */
	private static final String PROP_RESET_VIEW_SETTINGS = "RESET_VIEW_SETTINGS";

	/** SSOオプションを判断する認証情報のキー(HDvMトークン) */
	private static final String AUTH_KEY_HDVMTOKEN = "HDVMTOKEN";

	/** ユーザ番号 */
	private final int userNo;

	/** ユーザセッション */
	private SJbaseUserSessionInterface userSession;

	/** 画面(一意ID順) */
	private final LinkedHashMap<Integer, SJctrDataController> dataControllerMap =
			new LinkedHashMap<Integer, SJctrDataController>();

	/** 一意IDの管理 */
	private final SJctrUniqueIdManager uniqueIdManager = new SJctrUniqueIdManager(MAX_DISPLAY);

	/** 画面ごとのコントロールデータ(表示ID→データ) */
	private final HashMap<Integer, HashMap<String, Object>> controlDataMap =
			new HashMap<Integer, HashMap<String, Object>>();

	/** ユーザごとのプロパティ */
	private final Properties property = new Properties();

	/** ログ */
	private SJctrLogUty logUty = new SJctrLogUty();

	/** Model取得エージェント */
	private SJmoGetAgent modelAgent;

	/** 共通ユーティリティ */
	private SJctrComUtility comUtility;

	/** 権限コンテナ */
	private SJctrAuthorizeContainer authorizeContainer;

	/** キューボックス */
	private SJctrQueueBox queueBox;

	/** ダイレクトランチャ */
	private SJctrDirectLauncher directLauncher;

	/** DKCロックのユーザID(未取得は-1) */
	private long lockId = -1L;

	/** 画面表示の初期化指定 */
	private boolean resetViewSettings = false;

	/** リフレッシュの終了後にトップ画面のツリーを作り直すか */
	private boolean updateTree = false;

	/**
	 * コンストラクタ(リクエストシステムとしてリフレクションで生成される)。
	 */
	public SJctrUserController() {
		// Numbering starts at 1 because incrementAndGet returns the new value, and the atomic
		// counter keeps numbers distinct when users are created at the same time.
		this.userNo = USER_NO.incrementAndGet();
		logUty.setTitle(getClass().getSimpleName());
	}

	// =====================================================================
	// SJbaseUserCtrInterface
	// =====================================================================

	@Override
	public void initialize(SJbaseUserSessionInterface baseUserSession) throws Exception {
		// The session must be stored before createLogUty runs on the next line, because that
		// method takes its logger from userSession.
		this.userSession = baseUserSession;
		this.logUty = createLogUty();
		logUty.setTitle(getClass().getSimpleName());
		logUty.putlog("initialize", "userNo=" + userNo);

		SJmoModelMgr modelMgr = SJmoModelMgr.getModelMgr();
		this.modelAgent = new SJmoGetAgent(modelMgr);
		this.comUtility = new SJctrComUtility(modelMgr.getDataChange(),
				baseUserSession.getGuidanceInfo(), baseUserSession.getMessageInfo());
		this.authorizeContainer = new SJctrAuthorizeContainer(this);
		this.queueBox = new SJctrQueueBox(this);
		this.directLauncher = new SJctrDirectLauncher();
		this.directLauncher.initialize(baseUserSession);

		String reset = baseUserSession.getUserPropertyText(PROP_RESET_VIEW_SETTINGS);
		// Boolean.parseBoolean gives false for null and for any text other than "true" in any
		// letter case, so a missing property means no reset; the trim lets " true " count.
		this.resetViewSettings = Boolean.parseBoolean(reset == null ? null : reset.trim());
	}

	@Override
	public synchronized void finish() {
		logUty.putlog("finish", "userNo=" + userNo);
		// The keys are copied first because removeRelatedDispData removes from dataControllerMap.
		// Walking backwards removes the newest screens first: IDs registered in the order 3, 7, 5
		// are removed as 5, 7, 3.
		List<Integer> ids = new ArrayList<Integer>(dataControllerMap.keySet());
		for (int i = ids.size() - 1; i >= 0; i--) {
			// A failure on one screen is logged and the loop goes on, so the remaining screens are
			// still removed and their IDs released.
			try {
				removeRelatedDispData(ids.get(i));
			} catch (RuntimeException e) {
				logUty.putlog("finish", "remove fail uId=" + ids.get(i), e, SJctrLogUty.WARN);
			}
		}
		// queueBox stays null until initialize has reached the line that creates it.
		if (queueBox != null) {
			queueBox.finish();
		}
	}

	/**
	 * クライアントの要求を処理する。
	 * @param sendData 要求
	 * @return 応答
	 */
	@Override
	public synchronized SJctrRequestDataObject post(SJctrRequestDataObject sendData) throws Exception {
		int request = sendData.request();
		SJctrRequestDataObject response = sendData.createDefualtResponse();
		logUty.putlog("post", "request=0x" + Integer.toHexString(request)
				+ ",dispId=0x" + Integer.toHexString(sendData.dispId()) + ",uId=" + sendData.uId());

		// Progress polls need no screen, so they are answered before the display lookup and do not
		// fail for a stale unique ID.
		if (request == REQ_GET_REFRESH_PROGRESS) {
			int progress = modelAgent.getRefreshProg();
			response.refreshProgress(progress);
			// リフレッシュが終わったら、トップ画面のツリー(ポートのホストグループ等)を新しいModelデータで作り直す
			// (装置から読んだライセンス等も次の参照で読み直す)
			SJctrTopWindowDC top = getTopWindow();
			// updateTree is set by a refresh SET in doSet. Clearing it before the rebuild makes
			// the rebuild happen once per refresh: polls returning 40, 100, 100 rebuild only on
			// the first 100. While the top screen is missing or not built, the flag stays set for
			// a later poll.
			if (progress == 100 && updateTree && top != null && top.isConstruct()) {
				updateTree = false;
				authorizeContainer.reset();
				top.updateAccordionTree();
			}
			return response;
		}

		SJctrDataController dc = findDataController(sendData.dispId(), sendData.uId());
		// An unknown screen is the one case that throws out of post; errors inside the GET or SET
		// are turned into dialog entries instead.
		if (dc == null) {
			logUty.putlog("post", "display not found", SJctrLogUty.WARN);
			SJctrError err = new SJctrError(SJctrError.FUNC_SN2_CMN, SJctrError.MODULE_CTR, SJctrError.ERR_UNKNOWN);
			throw err.createException();
		}
		// The response carries the IDs of the screen actually used, which differ from the request
		// when display ID 0 led to the top screen.
		response.dispId(dc.getDisplayId());
		response.uId(dc.getuId());

		List<SJctrRelatedDispDataObject> updateList = new ArrayList<SJctrRelatedDispDataObject>();
		try {
			// A request is a SET when its bits contain all of REQ_SET's bits; every other request
			// is a GET.
			if ((request & REQ_SET) == REQ_SET) {
				doSet(dc, request, sendData.target());
			} else {
				Object data = doGet(dc, sendData.target());
				if (data instanceof SJctrDataObject) {
					response.target((SJctrDataObject) data);
				}
			}
		} catch (SJcException e) {
			// Expected application errors are appended at the end of the error list. Unexpected
			// runtime errors are converted by parseError and put first in it.
			logUty.putlog("post", "error", e, SJctrLogUty.WARN);
			updateList.add(createErrorDisp(dc, e));
		} catch (RuntimeException e) {
			logUty.putlog("post", "unknown error", e, SJctrLogUty.ERROR);
			SJctrError err = SJctrError.parseError(e);
			updateList.add(0, createErrorDisp(dc, err.createException()));
		}
		// The screen's own pending updates come first and the error dialogs follow; makeUpdateList
		// then drops nulls and repeats.
		List<SJctrRelatedDispDataObject> dcUpdate = dc.takeUpdateDispList();
		dcUpdate.addAll(updateList);
		response.update(makeUpdateList(dcUpdate));
		return response;
	}

	/**
	 * GET要求を処理する。
	 * @param dc 画面
	 * @param target 要求対象のキー
	 * @return データ
	 */
	private Object doGet(SJctrDataController dc, SJctrDataObject target) {
		// A screen is built lazily on its first GET, so a newly registered screen gets its data
		// here.
		if (!dc.isConstruct()) {
			dc.construct();
		}
		SJctrDataObject input = target;
		// A target with an empty key map counts as no target and is passed on as null.
		if (input != null && input.getDataMap().isEmpty()) {
			input = null;
		}
		Object data = dc.getDataObject(input);
		// a wizard page's dirty flags are the wizard's: Next and Finish check again what changed, and clear them
		if (!(dc instanceof SJctrWizardDataController) || dc instanceof SJctrDialogDataController) {
			// Dirty flags are cleared after reading for ordinary screens and for dialogs,
			// including dialogs that are also wizard controllers; plain wizard pages keep theirs.
			dc.getRootDataModel().clearDirty();
		}
		return data;
	}

	/**
	 * SET要求を処理する。
	 * @param dc 画面
	 * @param request 要求種別
	 * @param target 設定値
	 */
	private void doSet(SJctrDataController dc, int request, SJctrDataObject target) {
		// Both kinds of refresh start the model refresh and mark the top tree for a rebuild at the
		// next progress poll that reports 100.
		if (request == REQ_SET_REFRESH_ALL || request == REQ_SET_REFRESH) {
			if (request == REQ_SET_REFRESH_ALL) {
				modelAgent.requestRefreshAll();
			} else {
				modelAgent.requestRefreshView();
			}
			updateTree = true;
			// the refresh runs on its own thread: the screen is built again at the GET after it ends, from the
			// model, not from the model data its proxy kept
			if (dc.isConstruct()) {
				// Dropping the cache entries of the direct model reads makes the next build read
				// the model again.
				for (SJctrGetDirectWrapper wrapper : dc.getModelDirect()) {
					dc.getProxy().getCacheMap().remove(wrapper.getCacheKey());
				}
				// 表示の設定(並び順など)は作り直しで復元されるため、データをクリアする前に保存する
				dc.saveControlData();
				dc.clearDataforColumnSettings();
			}
			// Marking everything dirty makes the screen report all its keys, and it is queued for
			// redraw here. The check below may queue it a second time with the same uId and
			// status, and makeUpdateList keeps only one of the two.
			dc.setDirtyAll();
			dc.addUpdateDisp(dc.getUpdateDisp());
		}
		// Values are written only when the target has keys, and the screen is built first if
		// needed; a null or empty target leaves the screen untouched.
		if (target != null && !target.getDataMap().isEmpty()) {
			if (!dc.isConstruct()) {
				dc.construct();
			}
			dc.setDataObject(target);
		}
		// The containsKey check skips the redraw when handling the SET has removed this screen
		// from the map.
		if (dataControllerMap.containsKey(dc.getuId()) && dc.getRootDataModel().isDirty()) {
			dc.addUpdateDisp(dc.getUpdateDisp());
		}
	}

	/**
	 * エラー表示の画面を作る。
	 * @param dc 処理中の画面
	 * @param e 例外
	 * @return 画面情報
	 */
	private SJctrRelatedDispDataObject createErrorDisp(SJctrDataController dc, SJcException e) {
		// The sources are tried in order: the ready-made error screen the exception carries, then
		// its message, then a message from parseError.
		SJctrRelatedDispDataObject errDisp = e.getErrDisp();
		if (errDisp != null) {
			return errDisp;
		}
		SJcMessage msg = e.getMsg();
		if (msg == null) {
			msg = SJctrError.parseError(e).createException().getMsg();
		}
		return dc.createMsgDialog(msg);
	}

	/**
	 * 応答の更新画面一覧を作る。重複を除き、更新対象のキーが無い画面にはdirtyなキーを設定する。
	 * @param list 更新画面
	 * @return 応答用の一覧
	 */
	private List<SJctrRelatedDispDataObject> makeUpdateList(List<SJctrRelatedDispDataObject> list) {
		List<SJctrRelatedDispDataObject> ret = new ArrayList<SJctrRelatedDispDataObject>(list.size());
		List<String> keys = new ArrayList<String>();
		for (SJctrRelatedDispDataObject related : list) {
			if (related == null) {
				continue;
			}
			// Duplicates are judged by unique ID plus status. Two UPDATE entries for uId 5 keep
			// only the first, but an UPDATE and an END for uId 5 are both kept.
			String key = related.uId() + ":" + related.status();
			if (keys.contains(key)) {
				continue;
			}
			keys.add(key);
			if (SJctrRelatedDispDataObject.STATUS_UPDATE == related.status()) {
				SJctrDataController dc = dataControllerMap.get(related.uId());
				// An update entry with no keys is filled with the screen's dirty keys. If
				// getDirtyTarget returns null, the entry stays empty.
				if (dc != null && related.target().getDataMap().isEmpty()) {
					SJctrDataObject dirty = dc.getRootDataModel().getDirtyTarget();
					if (dirty != null) {
						related.target(dirty);
					}
				}
			}
			ret.add(related);
		}
		return ret;
	}

	/**
	 * 要求の画面を探す。一意IDで見つからず表示IDがトップ画面の場合はトップ画面を開く。
	 * @param dispId 表示ID
	 * @param uId 一意ID
	 * @return 画面(無い場合null)
	 */
	private SJctrDataController findDataController(int dispId, int uId) {
		SJctrDataController dc = dataControllerMap.get(uId);
		// A unique-ID match is used only when its display ID matches too.
		if (dc != null && dc.getDisplayId() == dispId) {
			return dc;
		}
		// Display ID 0 falls back to the last registered top screen, which is created when none
		// exists. Any other display ID returns the unique-ID lookup as it stands, which is null
		// when nothing is registered.
		if (dispId == DISP_ID_TOP) {
			SJctrRelatedDispDataObject related = getRelatedDispData(SJctrTopWindowDC.class);
			return getDataController(related);
		}
		return dc;
	}

	// =====================================================================
	// 画面の管理
	// =====================================================================

	/**
	 * 画面を生成して登録する。
	 * @param cls データコントローラのクラス
	 * @return 画面情報(状態:新規)
	 */
	public synchronized SJctrRelatedDispDataObject createRelatedDispData(Class<?> cls) {
		// The instance is created before an ID is taken, so a failing constructor uses up no ID.
		SJctrDataController dc = newDataController(cls);
		int id = uniqueIdManager.acquireId();
		// A negative ID means all MAX_DISPLAY IDs of the pool are in use.
		if (id < 0) {
			logUty.putlog("createRelatedDispData", "no more unique id", SJctrLogUty.ERROR);
			SJctrError err = new SJctrError(SJctrError.FUNC_SN2_CMN, SJctrError.MODULE_CTR, SJctrError.ERR_UNKNOWN);
			throw err.createException();
		}
		dc.setOwner(this, id);
		dataControllerMap.put(id, dc);
		// If proxy setup fails, the map entry and the ID are undone, so the failed screen can't be
		// found and does not hold one of the limited IDs.
		try {
			dc.initProxy();
			// a screen with no proxy of its own (a wizard's confirm page) is given the one getProxy supplies
			dc.getProxy();
		} catch (RuntimeException e) {
			dataControllerMap.remove(id);
			uniqueIdManager.releaseId(id);
			throw e;
		}
		logUty.putlog("createRelatedDispData", dc.toString());

		SJctrRelatedDispDataObject related = new SJctrRelatedDispDataObject();
		related.dispId(dc.getDisplayId());
		related.uId(id);
		related.status(SJctrRelatedDispDataObject.STATUS_NEW);
		return related;
	}

	/**
	 * データコントローラのインスタンスを作る。
	 * @param cls クラス
	 * @return インスタンス
	 */
	private SJctrDataController newDataController(Class<?> cls) {
		// Checked up front so that a wrong class fails with a clear message instead of a
		// ClassCastException after construction.
		if (cls == null || !SJctrDataController.class.isAssignableFrom(cls)) {
			throw new IllegalArgumentException("not a data controller: " + cls);
		}
		try {
			Constructor<?> ctor = cls.getDeclaredConstructor();
			// setAccessible lets a non-public no-argument constructor be used.
			ctor.setAccessible(true);
			return (SJctrDataController) ctor.newInstance();
		} catch (InvocationTargetException e) {
			Throwable cause = e.getCause();
			if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			}
			throw new IllegalStateException(cause);
		} catch (ReflectiveOperationException e) {
			// A missing no-argument constructor, an abstract class or an access failure ends up
			// here.
			throw new IllegalArgumentException("cannot create " + cls.getName(), e);
		}
	}

	/**
	 * 指定クラスの画面(最後に登録されたもの)の情報を返す。無い場合は生成する。
	 * @param cls データコントローラのクラス
	 * @return 画面情報
	 */
	public synchronized SJctrRelatedDispDataObject getRelatedDispData(Class<?> cls) {
		SJctrDataController found = findLast(cls);
		// 確認データの画面は、最後のウィザード画面とキャッシュを共有するものを返す(共有しない画面は削除して作り直す)
		if (found instanceof SJctrConfirmDataController) {
			SJctrDataController wizard = findLast(SJctrWizardWindowDC.class);
			// Proxies are compared by identity. A confirm screen whose proxy differs from the last
			// wizard's proxy is removed and a new one is created in its place.
			if (wizard != null && found.getProxy() != wizard.getProxy()) {
				removeRelatedDispData(found.getuId());
				found = null;
			}
		}
		if (found == null) {
			return createRelatedDispData(cls);
		}
		SJctrRelatedDispDataObject related = new SJctrRelatedDispDataObject();
		related.dispId(found.getDisplayId());
		related.uId(found.getuId());
		// An existing screen reports update when it is already built, and new when it is not.
		related.status(found.isConstruct() ? SJctrRelatedDispDataObject.STATUS_UPDATE
				: SJctrRelatedDispDataObject.STATUS_NEW);
		return related;
	}

	/**
	 * 一意IDの画面の情報(状態:更新)を返す。
	 * @param uId 一意ID
	 * @return 画面情報(無い場合null)
	 */
	public synchronized SJctrRelatedDispDataObject getRelatedDispData(int uId) {
		SJctrDataController dc = dataControllerMap.get(uId);
		if (dc == null) {
			return null;
		}
		return dc.getUpdateDisp();
	}

	/**
	 * 指定クラスの最後に登録された画面を返す。
	 * @param cls クラス
	 * @return 画面(無い場合null)
	 */
	private SJctrDataController findLast(Class<?> cls) {
		SJctrDataController found = null;
		for (SJctrDataController dc : dataControllerMap.values()) {
			// The match is on the exact class, so subclasses are not found. The map iterates in
			// insertion order, so the last match is the most recently registered screen.
			if (dc.getClass() == cls) {
				found = dc;
			}
		}
		return found;
	}

	/**
	 * 画面情報に対応するデータコントローラを返す。
	 * @param related 画面情報
	 * @return データコントローラ(無い場合null)
	 */
	public synchronized SJctrDataController getDataController(SJctrRelatedDispDataObject related) {
		if (related == null) {
			return null;
		}
		return dataControllerMap.get(related.uId());
	}

	/**
	 * 一意IDのデータコントローラを返す。
	 * @param uId 一意ID
	 * @return データコントローラ(無い場合null)
	 */
	public synchronized SJctrDataController getDataController(int uId) {
		return dataControllerMap.get(uId);
	}

	/**
	 * 画面を削除する。
	 * @param uId 一意ID
	 * @return 画面情報(状態:終了。無い場合null)
	 */
	public synchronized SJctrRelatedDispDataObject removeRelatedDispData(int uId) {
		// The screen is removed from the map before finish, so it is gone even when finish fails,
		// and its ID is released in both cases.
		SJctrDataController dc = dataControllerMap.remove(uId);
		if (dc == null) {
			return null;
		}
		try {
			dc.finish();
		} catch (RuntimeException e) {
			logUty.putlog("removeRelatedDispData", "finish fail:" + dc, e, SJctrLogUty.WARN);
		}
		uniqueIdManager.releaseId(uId);
		logUty.putlog("removeRelatedDispData", dc.toString());

		SJctrRelatedDispDataObject related = new SJctrRelatedDispDataObject();
		related.dispId(dc.getDisplayId());
		related.uId(uId);
		related.status(SJctrRelatedDispDataObject.STATUS_END);
		return related;
	}

	/**
	 * トップ画面を返す。
	 * @return トップ画面(未作成はnull)
	 */
	public synchronized SJctrTopWindowDC getTopWindow() {
		// findLast only returns objects whose class is exactly SJctrTopWindowDC, so this cast
		// cannot fail.
		return (SJctrTopWindowDC) findLast(SJctrTopWindowDC.class);
	}

	/**
	 * 画面のコントロールデータを返す(無い場合は空のデータを登録して返す)。
	 * @param dispId 表示ID
	 * @return コントロールデータ
	 */
	public synchronized HashMap<String, Object> getControlData(int dispId) {
		// Keyed by display ID, not by unique ID, so screens of the same kind share one map and it
		// outlives them; nothing in this class removes entries.
		HashMap<String, Object> data = controlDataMap.get(dispId);
		if (data == null) {
			data = new HashMap<String, Object>();
			controlDataMap.put(dispId, data);
		}
		return data;
	}

	/**
	 * 画面のコントロールデータを保存する。
	 * @param dispId 表示ID
	 * @param data コントロールデータ
	 */
	public synchronized void putControlData(int dispId, HashMap<String, Object> data) {
		controlDataMap.put(dispId, data);
	}

	// =====================================================================
	// ユーザの情報
	// =====================================================================

	/**
	 * ユーザセッションを返す。
	 * @return ユーザセッション
	 */
	public SJbaseUserSessionInterface getUserSession() {
		return userSession;
	}

	/**
	 * ユーザ番号を返す。
	 * @return ユーザ番号
	 */
	public int getUserNo() {
		return userNo;
	}

	/**
	 * ユーザのログを作る。
	 * @return ログ
	 */
	public SJctrLogUty createLogUty() {
		SJctrLogUty log = new SJctrLogUty();
		// Without a session, or without a session logger, the new log keeps its own default
		// logger.
		if (userSession != null && userSession.getLogger() != null) {
			log.setLogger(userSession.getLogger());
		}
		return log;
	}

	/**
	 * ユーザコントローラのログを返す。
	 * @return ログ
	 */
	public SJctrLogUty getLogUty() {
		return logUty;
	}

	/**
	 * Model取得エージェントを返す。
	 * @return エージェント
	 */
	public SJmoGetAgent getModelAgent() {
		return modelAgent;
	}

	/**
	 * 共通ユーティリティを返す。
	 * @return 共通ユーティリティ
	 */
	public SJctrComUtility getComUtility() {
		return comUtility;
	}

	/**
	 * 権限コンテナを返す。
	 * @return 権限コンテナ
	 */
	public SJctrAuthorizeContainer getAuthorizeContainer() {
		return authorizeContainer;
	}

	/**
	 * キューボックスを返す。
	 * @return キューボックス
	 */
	public SJctrQueueBox getQueueBox() {
		return queueBox;
	}

	/**
	 * ダイレクトランチャを返す。
	 * @return ダイレクトランチャ
	 */
	public SJctrDirectLauncher getDirectLauncher() {
		return directLauncher;
	}

	/**
	 * DKCロックのユーザIDを返す。
	 * @return ユーザID(未取得は-1)
	 */
	public long getLockId() {
		return lockId;
	}

	/**
	 * DKCロックのユーザIDを設定する。
	 * @param lockId ユーザID
	 */
	public void setLockId(long lockId) {
		this.lockId = lockId;
	}

	/**
	 * SSOオプション(HDvMトークンでログインした場合1、それ以外0)を返す。
	 * @return SSOオプション
	 */
	public int getSsoOpt() {
		if (userSession == null) {
			return 0;
		}
		Map<String, Object> auth = userSession.getAuthObject();
		// A non-null value of any type under the token key gives 1. A missing session, auth map or
		// value gives 0.
		if (auth != null && auth.get(AUTH_KEY_HDVMTOKEN) != null) {
			return 1;
		}
		return 0;
	}

	/**
	 * ユーザごとのプロパティを返す。
	 * @return プロパティ
	 */
	public Properties getProperty() {
		return property;
	}

	/**
	 * ユーザごとのプロパティの値を返す。
	 * @param key キー
	 * @return 値(無い場合null)
	 */
	public String getProperty(String key) {
		return property.getProperty(key);
	}

	/**
	 * 画面表示を初期化する指定を返す。
	 * @return 初期化する場合true
	 */
	public boolean getResetViewSettings() {
		return resetViewSettings;
	}

	/**
	 * 画面表示を初期化する指定を設定する(ユーザプロパティに保存する)。
	 * @param reset 初期化する場合true
	 */
	public void setResetViewSettings(boolean reset) {
		this.resetViewSettings = reset;
		// The value is also written to the user property that initialize reads.
		if (userSession != null) {
			userSession.setUserPropertyText(PROP_RESET_VIEW_SETTINGS, Boolean.toString(reset));
		}
	}

	/**
	 * 製品名を返す。
	 * @return 製品名
	 */
	public String getProductName() {
		return SJcProductUty.getProductName();
	}
}
