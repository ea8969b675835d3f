/*
 * Runs a whole wizard. A crumb trail model under KEY_CRUMB holds the ordered sub wizards and their
 * screens, a child model under KEY_CHILD shows the current screen, and all screens share this
 * window's proxy cache. startWizard seeds the cache, makes a task and adds the first sub wizard;
 * back, next and confirm move along the trail and then refresh the child. confirm rebuilds the
 * task and has each sub wizard call addConfirmData, which puts apply controllers into the task and
 * rows into the confirm screen, and apply then queues that task with the owner's queue box. finish
 * aborts, then removes the sub wizards and the dialogs opened from the wizard.
 */
package lanvivan.sn2.controller.wizard.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrModelDataProxy;
import lanvivan.sn2.controller.com.SJctrTask;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.confirm.SJctrConfirmDC;
import lanvivan.sn2.modelrc.util.SJmoRscUtil;

/**
 * ウィザードのウィンドウ(ウィザード全体の管理)。<br>
 * <ul>
 * <li>サブウィザード({@link SJctrSubWizard})を並べ、その画面(ウィザードDC)と確認画面({@link SJctrConfirmDC})を
 * パンくずトレイル({@link SJctrWizardCrumbTrailModel})で管理する。</li>
 * <li>ウィザードの画面はこのウィンドウのキャッシュ(Modelデータ取得の代理)を共有する。</li>
 * <li>完了で各サブウィザードが確認データ(適用コントローラ)を作り、タスクに登録する。適用でタスクをキューに入れる。</li>
 * </ul>
 */
@SuppressWarnings("serial")
public class SJctrWizardWindowDC extends SJctrDataController {

	/** 表示ID */
	public static final int DISP_ID = 0x01000000;

	/** パンくずトレイルのキー */
	public static final String KEY_CRUMB = "COM_CRUMB";

	/** 表示中の画面のキー */
	public static final String KEY_CHILD = "COM_CHILD";

	/** ウィザードを開いた画面 */
	private SJctrDataController parentDC = null;

	/** タスク */
	private SJctrTask task = null;

	/** ウィザードの開始時刻 */
	private long wizardStartTime = System.currentTimeMillis();

	/** 確認データを作成中のサブウィザード */
	private SJctrSubWizard constructSubWizard = null;

	/** ロールバック中か */
	private boolean doRollback = false;

	/** ウィザードから開いたダイアログ */
	private final List<SJctrRelatedDispDataObject> dialogList = new ArrayList<SJctrRelatedDispDataObject>();

	/**
	 * コンストラクタ。
	 * @throws SJcException 生成異常
	 */
	public SJctrWizardWindowDC() throws SJcException {
		super(DISP_ID);
		addDataObjectModel(KEY_CRUMB, new SJctrWizardCrumbTrailModel());
		addDataObjectModel(KEY_CHILD, new SJctrWizardChildModel());
		initListener();
	}

	/**
	 * パンくずトレイルのモデルを返す。
	 * @return パンくずトレイル
	 */
	private SJctrWizardCrumbTrailModel getCrumb() {
		return (SJctrWizardCrumbTrailModel) getDataObjectModel(KEY_CRUMB);
	}

	/**
	 * ウィザードを開始する。キャッシュを設定し、最初のサブウィザードを追加して最初の画面を表示する。
	 * @param subWizard 最初のサブウィザード
	 * @param cache 初期キャッシュ
	 */
	public void startWizard(Class<? extends SJctrSubWizard> subWizard, Map<String, List<?>> cache) {
		// The map is copied, so later putCache calls add keys to the proxy's own map and not the
		// caller's; the lists inside are the same objects.
		getProxy().setCacheMap(new HashMap<String, List<?>>(cache));
		// Reset before makeTask so the new task carries this start time.
		wizardStartTime = System.currentTimeMillis();
		makeTask();
		SJctrWizardCrumbTrailModel crumb = getCrumb();
		crumb.addSubWizard(subWizard);
		SJctrSubWizard sub = crumb.getSubWizard(subWizard);
		// Guards a crumb trail that holds no instance for the class; the unit selection and the
		// direct reads are then skipped.
		if (sub != null) {
			sub.setUnitSelect(getUnitSelect());
			readModelDirect(sub);
		}
		crumb.doSingleWizard();
		// 入力画面の無いウィザードは確認画面から始まるため、ここで確認データを作る
		if (crumb.isApply()) {
			// confirm itself returns false unless isFinish, so confirm data is only built when the
			// trail can finish.
			confirm();
		}
		// 最初の画面も次画面への遷移と同じく、開く前に開始時チェックを行う
		crumb.getNowWizardDataController().checkStartData();
		updateChild();
	}

	/**
	 * 表示中の画面を子画面モデルに反映する。
	 */
	private void updateChild() {
		SJctrWizardChildModel child = (SJctrWizardChildModel) getDataObjectModel(KEY_CHILD);
		// The child's next screen is set only when the trail reports isConstructIndex; both models
		// are marked dirty either way, so the view redraws them.
		if (getCrumb().isConstructIndex()) {
			child.setNextDisp(getCrumb().getNowDisp());
		}
		child.setDirty();
		getCrumb().setDirty();
	}

	/**
	 * 画面遷移の通知を受けて表示中の画面を更新するリスナーを登録する。
	 */
	private void initListener() {
		// On MOVE_DISP the child is refreshed first; then a target naming KEY_CRUMB and KEY_CHILD
		// with null data is attached to the update display and queued with addUpdateDisp.
		addMessageEventListener(NOTIFY_STATE.MOVE_DISP, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				updateChild();
				SJctrRelatedDispDataObject related = getUpdateDisp();
				SJctrDataObject target = new SJctrDataObject();
				target.setData(KEY_CRUMB, null);
				target.setData(KEY_CHILD, null);
				related.target(target);
				addUpdateDisp(related);
			}
		});
	}

	// =====================================================================
	// 親画面、キャッシュ
	// =====================================================================

	/**
	 * ウィザードを開いた画面を返す。
	 * @return 画面
	 */
	public SJctrDataController getParentDC() {
		return parentDC;
	}

	/**
	 * ウィザードを開いた画面を設定する。
	 * @param parentDC 画面
	 */
	public void setParentDC(SJctrDataController parentDC) {
		this.parentDC = parentDC;
	}

	/**
	 * キャッシュを返す。
	 * @param key キー(クラス名)
	 * @return データ(無い場合null)
	 */
	public List getCache(Class<?> key) {
		// Uses the class name, so getCache(Foo.class) and getCache with that class's full name
		// reach the same entry.
		return getCache(key.getName());
	}

	/**
	 * キャッシュを返す（サブウィザードが ArrayList として読むため、その複製）。
	 * @param key キー
	 * @return データ(無い場合null)
	 */
	public List getCache(String key) {
		List<?> list = getProxy().getCache(key);
		// Returns a new ArrayList, so adding or removing entries on it leaves the cache unchanged,
		// though the elements are shared.
		return list == null ? null : new java.util.ArrayList<Object>(list);
	}

	/**
	 * キャッシュに格納する。
	 * @param key キー(クラス名)
	 * @param list データ
	 */
	public void putCache(Class<?> key, List<?> list) {
		putCache(key.getName(), list);
	}

	/**
	 * キャッシュに格納する。
	 * @param key キー
	 * @param list データ
	 */
	public void putCache(String key, List<?> list) {
		getProxy().putCache(key, list);
	}

	/**
	 * ウィザードの画面が共有する代理を返す。
	 * @return 代理
	 */
	@Override
	public SJctrModelDataProxy getProxy() {
		return super.getProxy();
	}

	// =====================================================================
	// サブウィザード、画面遷移
	// =====================================================================

	/**
	 * サブウィザードを追加する。
	 * @param cls サブウィザードのクラス
	 * @return 追加した場合true
	 */
	public boolean addSubWizard(Class<? extends SJctrSubWizard> cls) {
		boolean added = getCrumb().addSubWizard(cls);
		if (added) {
			// Direct model data is read only when the trail reports the sub wizard as added, so a
			// call that adds nothing fetches nothing.
			readModelDirect(getCrumb().getSubWizard(cls));
		}
		return added;
	}

	/**
	 * サブウィザードが直接取得を許可されたModelデータを取得し、ウィザードのキャッシュに格納する。
	 * @param sub サブウィザード
	 */
	private void readModelDirect(SJctrSubWizard sub) {
		Set<SJctrGetDirectWrapper> set = sub.getModelDirect();
		if (!set.isEmpty()) {
			getProxy().getDataInf(set);
		}
	}

	/**
	 * サブウィザードを削除する。
	 * @param cls サブウィザードのクラス
	 */
	public void removeSubWizard(Class<? extends SJctrSubWizard> cls) {
		getCrumb().removeSubWizard(cls);
	}

	/**
	 * サブウィザードを返す。
	 * @param cls サブウィザードのクラス
	 * @return サブウィザード(無い場合null)
	 */
	public SJctrSubWizard getSubWizard(Class<? extends SJctrSubWizard> cls) {
		return getCrumb().getSubWizard(cls);
	}

	/**
	 * 画面が属するサブウィザードのクラスを返す。
	 * @param dc ウィザードの画面
	 * @return サブウィザードのクラス(無い場合null)
	 */
	public Class<? extends SJctrSubWizard> getSubWizard(SJctrWizardDataController dc) {
		return getCrumb().getSubWizard(dc);
	}

	/**
	 * 最初のサブウィザードを返す。
	 * @return サブウィザード(無い場合null)
	 */
	public SJctrSubWizard getFirstSubWizard() {
		Iterator<SJctrSubWizard> it = getCrumb().getSubWizardList().iterator();
		return it.hasNext() ? it.next() : null;
	}

	/**
	 * サブウィザードの一覧を返す。
	 * @return サブウィザード
	 */
	public Collection<SJctrSubWizard> getSubWizardList() {
		return getCrumb().getSubWizardList();
	}

	/** @return 表示中の画面 */
	public SJctrWizardDataController getNowWizardDataController() {
		return getCrumb().getNowWizardDataController();
	}

	/** @return 次の画面(確認画面を除く。無い場合null) */
	public SJctrWizardDataController getNextWizardDataController() {
		return getCrumb().getNextWizardDataController();
	}

	/** @return 次の画面(確認画面を含む。無い場合null) */
	public SJctrWizardDataController getNextIndexWizardDataController() {
		if (!getCrumb().isConstructIndex()) {
			return null;
		}
		return getCrumb().getNextIndexWizardDataController();
	}

	/** @return 戻れる場合true */
	public boolean isBack() {
		return getCrumb().isBack();
	}

	/** @return 次へ進める場合true */
	public boolean isNext() {
		return getCrumb().isNext();
	}

	/** @return 完了できる場合true */
	public boolean isFinish() {
		return getCrumb().isFinish();
	}

	/** @return 確認画面(適用できる)の場合true */
	public boolean isApply() {
		return getCrumb().isApply();
	}

	/**
	 * 前の画面に戻る。
	 * @return 戻った場合true
	 */
	public boolean back() {
		// A refused move returns false and leaves the trail and the child model untouched.
		if (!isBack()) {
			return false;
		}
		getCrumb().doBack();
		updateChild();
		return true;
	}

	/**
	 * 次の画面へ進む。
	 * @return 進んだ場合true
	 */
	public boolean next() {
		if (!isNext()) {
			return false;
		}
		getCrumb().doNext();
		updateChild();
		return true;
	}

	/**
	 * 確認画面へ進む。タスクを作り直し、各サブウィザードの確認データ(適用コントローラ)を登録する。
	 * @return 確認画面へ進んだ場合true
	 */
	public boolean confirm() {
		if (!isFinish()) {
			return false;
		}
		// 前の完了で構築した確認画面は、各サブウィザードが確認画面の子画面を探す前に初期状態に戻す(子画面を削除する)
		rollback();
		// The task is replaced, so apply controllers from an earlier confirm are dropped; only the
		// task name carries over.
		makeTask();
		// Iterates a copy, so sub wizards added or removed while confirm data is built do not
		// disturb this loop.
		List<SJctrSubWizard> subs = new ArrayList<SJctrSubWizard>(getCrumb().getSubWizardList());
		try {
			for (SJctrSubWizard sub : subs) {
				// Set before each construction so that addConfirmData, called back from it, takes
				// that sub wizard's task name guidance. The finally clears it, so later calls fall
				// back to the first sub wizard.
				constructSubWizard = sub;
				sub.constructConfirmData(this);
			}
		} finally {
			constructSubWizard = null;
		}
		// Reached only when every sub wizard built its data; an exception leaves the trail before
		// the finish step.
		getCrumb().doFinish();
		updateChild();
		return true;
	}

	/**
	 * 表示中の画面より後の画面を初期状態に戻す。
	 */
	public void rollback() {
		// isDoRollback reports true only while the trail rolls back; the finally resets the flag
		// even if the rollback throws.
		doRollback = true;
		try {
			getCrumb().rollback();
		} finally {
			doRollback = false;
		}
	}

	/**
	 * ロールバック中か。
	 * @return ロールバック中ならtrue
	 */
	public boolean isDoRollback() {
		return doRollback;
	}

	/**
	 * ウィザードを中止する(すべての画面を初期状態に戻す)。
	 */
	public void abort() {
		// 設定を残す画面(確認画面など)は、ロールバックが未構築に戻す前に保存する(次のウィザードで復元する)
		for (SJctrWizardDataController dc : getCrumb().getDataControllerList()) {
			if (dc.isRestoreFlg()) {
				dc.saveControlData();
			}
		}
		doRollback = true;
		try {
			// The trail is aborted only when it reports isConstructIndex, but the flag is raised
			// and reset either way.
			if (getCrumb().isConstructIndex()) {
				getCrumb().abort();
			}
		} finally {
			doRollback = false;
		}
	}

	// =====================================================================
	// タスク、適用
	// =====================================================================

	/**
	 * タスクを(作り直して)返す。
	 */
	public void makeTask() {
		// The new task keeps the previous name; the first task gets an empty name.
		String name = (task == null) ? "" : task.getName();
		task = new SJctrTask();
		task.setWizardStartTime(wizardStartTime);
		task.setName(name);
	}

	/**
	 * タスクを返す。
	 * @return タスク
	 */
	public SJctrTask getTask() {
		if (task == null) {
			makeTask();
		}
		return task;
	}

	/**
	 * 確認データを登録する。適用コントローラをタスクに、確認画面の子画面を確認画面に登録する。
	 * @param ac 適用コントローラ
	 * @param related 確認画面の子画面(null可)
	 */
	public void addConfirmData(SJctrApplyController ac, SJctrRelatedDispDataObject related) {
		// Example: during confirm for the second sub wizard, its guidance is used. Outside confirm
		// the first sub wizard's guidance is used, and with no sub wizards an empty guidance.
		SJctrSubWizard sub = constructSubWizard != null ? constructSubWizard : getFirstSubWizard();
		SJctrGuidance guidance = (sub == null) ? new SJctrGuidance("") : sub.getTaskNameGuidance();
		SJctrComUtility util = getComUtility();
		// Without a utility, the guidance ID is used as the type text.
		String type = (util == null) ? guidance.getGuidanceId() : guidance.getGuidance(util);
		getTask().addApplyController(ac, guidance, type, guidance.getGuidanceEN());

		if (related != null) {
			// The related screen is added only when the last controller in the trail is a confirm
			// screen; otherwise it is dropped, while the apply controller is still registered.
			SJctrConfirmDC confirm = getConfirmDC();
			if (confirm != null) {
				confirm.addConfirmDataController(related);
			}
		}
	}

	/**
	 * 確認画面を返す。
	 * @return 確認画面(無い場合null)
	 */
	private SJctrConfirmDC getConfirmDC() {
		List<SJctrWizardDataController> list = getCrumb().getDataControllerList();
		if (list.isEmpty()) {
			return null;
		}
		SJctrWizardDataController dc = list.get(list.size() - 1);
		return (dc instanceof SJctrConfirmDC) ? (SJctrConfirmDC) dc : null;
	}

	/**
	 * 履歴にタスクを受け入れられるか。
	 * @return 受け入れられる場合true
	 */
	public boolean isHistoryAccept() {
		return getOwner().getQueueBox().isHistoryAccept();
	}

	/**
	 * タスクをキューに登録する(適用)。
	 * @return 登録した場合true
	 */
	public boolean apply() {
		// A full history rejects the apply before the task is touched, and the rejection is
		// logged.
		if (!isHistoryAccept()) {
			getLogUty().putlog("apply", "history is full");
			return false;
		}
		SJctrTask applyTask = getTask();
		applyTask.checkTaskName();
		// Reservation data is gathered from the cache at apply time, after the name check and
		// before the task is queued.
		applyTask.setResourceDiff(collectResourceDiff());
		getOwner().getQueueBox().addTask(applyTask);
		getLogUty().putlog("apply", applyTask.toString());
		return true;
	}

	/**
	 * 暗黙の適用(画面を経ない適用)。
	 * @return 登録した場合true
	 */
	public boolean autoApply() {
		return apply();
	}

	/**
	 * キャッシュ中のリソースユーティリティの予定データをまとめる。
	 * @return 予定データ
	 */
	private List<Object> collectResourceDiff() {
		List<Object> ret = new ArrayList<Object>();
		for (String cls : getProxy().getRscUtilClsList()) {
			List<?> list = getCache(cls);
			// Only the first element of each listed class's cache entry is checked. Entries that
			// are missing, empty, or headed by something other than SJmoRscUtil add nothing.
			if (list != null && !list.isEmpty() && list.get(0) instanceof SJmoRscUtil) {
				ret.addAll(((SJmoRscUtil) list.get(0)).getRsvData());
			}
		}
		return ret;
	}

	// =====================================================================
	// ダイアログ
	// =====================================================================

	/**
	 * ウィザードから開いたダイアログを登録する。
	 * @param related ダイアログの画面情報
	 */
	public void registerDataController(SJctrRelatedDispDataObject related) {
		// Null is ignored; the same object can be registered twice.
		if (related != null) {
			dialogList.add(related);
		}
	}

	/**
	 * ウィザードから開いたダイアログの登録を外す(ウィザードを閉じても残す)。
	 * @param related ダイアログの画面情報(null可)
	 */
	public void unregisterDataController(SJctrRelatedDispDataObject related) {
		// Removes the first equal entry; an unknown or null argument changes nothing.
		dialogList.remove(related);
	}

	/**
	 * ウィザードから開いたダイアログか。
	 * @param dispId 表示ID
	 * @return ウィザードのダイアログならtrue
	 */
	public boolean isWizardDialog(int dispId) {
		for (SJctrRelatedDispDataObject related : dialogList) {
			if (related.dispId() == dispId) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 終了処理。画面を初期状態に戻し、ウィザードの画面とダイアログを削除する。
	 */
	@Override
	public void finish() throws SJcException {
		SJctrUserController uc = getOwner();
		try {
			// A runtime failure in abort is logged and not rethrown, so the removal steps below
			// still run.
			abort();
		} catch (RuntimeException e) {
			getLogUty().putlog("finish", "abort fail", e, 30000);
		}
		// Without an owner, sub wizards and dialogs are not removed, but the dialog list is still
		// cleared.
		if (uc != null) {
			// Iterates a copy, so the removals do not disturb the loop.
			for (SJctrSubWizard sub : new ArrayList<SJctrSubWizard>(getCrumb().getSubWizardList())) {
				getCrumb().removeSubWizard(sub.getClass());
			}
			for (SJctrRelatedDispDataObject related : dialogList) {
				uc.removeRelatedDispData(related.uId());
			}
		}
		dialogList.clear();
		super.finish();
	}
}
