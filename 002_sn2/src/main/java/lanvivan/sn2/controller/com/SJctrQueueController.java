package lanvivan.sn2.controller.com;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.common.Robj_interface_AuditUserInfo;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.datasupplier.SJdsSupplierException;
import lanvivan.sn2.datasupplier.SJdsSupplierMgr;
import lanvivan.sn2.modelrc.SJmoRscMgr;

/**
 * タスクの実行待ち行列と履歴の管理(全ユーザで1つ)。<br>
 * <ul>
 * <li>キューボックス({@link SJctrQueueBox})から登録されたタスクを待ち行列に入れ、
 * ワーカースレッド({@link SJctrWorkerThread})が先頭から1件ずつ実行する。</li>
 * <li>実行を終えたタスクは履歴に移す。履歴は上限を超えると保護されていない古いものから消す。</li>
 * <li>適用中は排他ロック(適用ロック)を取り、装置の全ユーザ排他ロック(DKCロック)を取得、解除する。</li>
 * </ul>
 */
public class SJctrQueueController {

	/** タスクのファイルを置くディレクトリ */
	public static final String DIR_NAME_QUEUE = "controller\\queue";

	/** 履歴の上限(件) */
	private static final int HISTORY_MAX =
			SJcEnvUty.getProperty2int("SN_TASK_HISTORY_MAX", 384);

	/** DKCロック取得をリトライしないエラーコード(カンマ区切り) */
	private static final String KEY_NO_RETRY_CODES = "SN_TASK_DKCLOCK_NORETRY_CODE";

	/** DKCロックの対象(全ユーザ排他) */
	private static final int DKC_LOCK_BIT_ALL_USER = 0;

	/** DKCロックの種類 */
	private static final int DKC_LOCK_TYPE = 0;

	/** 唯一のインスタンス */
	private static final SJctrQueueController INSTANCE = new SJctrQueueController();

	/** クラス名 */
	private final String mClassName = getClass().getSimpleName();

	/** 実行待ち(実行中を含む) */
	private final List<SJctrTask> queueList = new ArrayList<SJctrTask>();

	/** 履歴 */
	private final List<SJctrTask> historyList = new ArrayList<SJctrTask>();

	/** 削除したタスクのID */
	private final List<String> deleteTaskList = new ArrayList<String>();

	/** 動作中か */
	private volatile boolean active = false;

	/** 適用ロック */
	private boolean applyLock = false;

	/** ワーカースレッド */
	private SJctrWorkerThread worker = null;

	/** バックグラウンド監視用のワーカー */
	private SJctrBackgroundWorkerThread bgWorker = null;

	/**
	 * インスタンスを返す。
	 * @return インスタンス
	 */
	public static SJctrQueueController getInstance() {
		return INSTANCE;
	}

	/**
	 * コンストラクタ。
	 */
	private SJctrQueueController() {
	}

	/**
	 * 結果ファイル名を返す。
	 * @param taskId タスクID
	 * @return ファイル名
	 */
	public static String getResultFileName(String taskId) {
		return taskId + ".result";
	}

	/**
	 * DKCロック取得に失敗したエラーがリトライ可能か。
	 * @param errorCode エラーコード
	 * @return リトライする場合true
	 */
	public static boolean checkErrorCodeRetrySetDkcLock(int errorCode) {
		String codes = SJcEnvUty.getProperty(KEY_NO_RETRY_CODES);
		if (codes == null) {
			return true;
		}
		// Entries are trimmed and compared as text. For "100, 200", code 200 returns false and
		// code 300 returns true. A missing property means every code is retried.
		for (String code : codes.split(",")) {
			if (code.trim().equals(Integer.toString(errorCode))) {
				return false;
			}
		}
		return true;
	}

	// =====================================================================
	// 開始、終了
	// =====================================================================

	/**
	 * 開始する。ワーカースレッドを起動する。
	 */
	public void initialize() {
		// The check and set of active happen under the lock, so concurrent calls start only one
		// worker.
		synchronized (this) {
			if (active) {
				return;
			}
			active = true;
		}
		SJcFileUty.makeDirectory(DIR_NAME_QUEUE);
		worker = new SJctrWorkerThread(this);
		// The background worker is created here but not started. startMonitor reuses it, or
		// creates one if it is null.
		bgWorker = new SJctrBackgroundWorkerThread(this);
		worker.setDaemon(true);
		worker.start();
		SJctrLogUty.info(mClassName, "initialize", "started");
	}

	/**
	 * 終了する。ワーカースレッドを止める。
	 */
	public void finish() {
		synchronized (this) {
			active = false;
			// Wakes takeTask so it sees active false and returns null.
			notifyAll();
		}
		SJctrLogUty.info(mClassName, "finish", "stopped");
	}

	/**
	 * 動作中か。
	 * @return 動作中ならtrue
	 */
	public boolean isActive() {
		return active;
	}

	// =====================================================================
	// タスクの登録、操作
	// =====================================================================

	/**
	 * タスクを登録する。
	 * @param task タスク
	 * @throws SJcException 登録できない
	 */
	public void addTask(SJctrTask task) throws SJcException {
		// 使用可(フェーズ2)のリソース管理へ予定データを登録する(重なりがあれば例外になり、タスクは登録しない)
		SJmoRscMgr rscMgr = SJmoRscMgr.getInstance();
		if (rscMgr != null && 2 == rscMgr.getStatus().getPhase()) {
			rscMgr.setDiffData(task.getResourceDiff());
		}
		synchronized (this) {
			// The submit time is set under the same lock as the add, so queue order follows submit
			// time.
			task.setSubmitTime(System.currentTimeMillis());
			queueList.add(task);
			notifyAll();
		}
		SJctrLogUty.info(mClassName, "addTask", task.toString());
		// A failed save is only logged. The task stays queued in memory.
		try {
			saveTaskControlData(task);
		} catch (RuntimeException e) {
			SJctrLogUty.warn(mClassName, "addTask", "save control data failed", e);
		}
	}

	/**
	 * 定期バックアップのタスクを登録する。
	 * @param task タスク
	 * @throws SJcException 登録できない
	 */
	public void addTaskForRegularBackup(SJctrTask task) throws SJcException {
		addTask(task);
	}

	/**
	 * 終了したタスクを履歴から削除する。
	 * @param task タスク
	 * @throws SJcException 削除できない(実行前、実行中)
	 */
	public synchronized void removeTask(SJctrTask task) throws SJcException {
		if (!task.isFinish()) {
			throw newError();
		}
		// The ID is recorded and the files are deleted only if the task was actually in the
		// history.
		if (historyList.remove(task)) {
			deleteTaskList.add(task.getId());
			deleteFiles(task);
		}
	}

	/**
	 * 実行待ちのタスクを中断する。
	 * @param task タスク
	 * @throws SJcException 中断できない
	 */
	public synchronized void suspendTask(SJctrTask task) throws SJcException {
		// A nonzero result means the status change was refused.
		if (task.changeStatus(SJctrTask.STATUS_SUSPENDED) != 0) {
			throw newError();
		}
		notifyAll();
	}

	/**
	 * 中断したタスクを再開する。
	 * @param task タスク
	 * @throws SJcException 再開できない
	 */
	public synchronized void resumeTask(SJctrTask task) throws SJcException {
		if (task.changeStatus(SJctrTask.STATUS_WAITING) != 0) {
			throw newError();
		}
		notifyAll();
	}

	/**
	 * タスクを中止する。実行前のタスクは中止して履歴へ、実行中のタスクは中止を要求する。
	 * @param task タスク
	 * @param userInfo 中止したユーザの情報
	 * @throws SJcException 中止できない
	 */
	public void abortTask(SJctrTask task, Robj_interface_AuditUserInfo userInfo) throws SJcException {
		boolean running = false;
		synchronized (this) {
			// A task that has not started is aborted and moved to history at once. A running task
			// only gets an abort request. A finished task is refused.
			if (task.isPreExecute()) {
				if (task.changeStatus(SJctrTask.STATUS_ABORTED) != 0) {
					throw newError();
				}
				toHistory(task);
			} else if (!task.isFinish()) {
				task.requestAbort();
				running = true;
			} else {
				throw newError();
			}
		}
		// The device is asked to cancel outside the monitor, so a slow agent does not block the
		// queue.
		if (running) {
			// 実行中の中止できる適用は、装置へ取り消しを要求する
			SJdsSupplierMgr supplierMgr = SJdsSupplierMgr.getSupplierMgr();
			// A null agent is passed when no supplier manager exists.
			task.abortApply(supplierMgr == null ? null : supplierMgr.getAgent());
		}
		SJctrLogUty.info(mClassName, "abortTask", task + " by "
				+ (userInfo == null ? "" : userInfo.getStrUserName()));
	}

	/**
	 * タスクの自動削除禁止を設定する。
	 * @param task タスク
	 * @param protection 禁止する場合true
	 * @throws SJcException 設定できない
	 */
	public synchronized void protectTask(SJctrTask task, boolean protection) throws SJcException {
		task.setProtection(protection);
	}

	/**
	 * 全タスク(実行待ち、履歴)を返す。
	 * @return タスク
	 */
	public synchronized List<SJctrTask> getTaskList() {
		List<SJctrTask> ret = new ArrayList<SJctrTask>(queueList.size() + historyList.size());
		ret.addAll(queueList);
		ret.addAll(historyList);
		return ret;
	}

	/**
	 * 削除したタスクのIDを返す。
	 * @return タスクID
	 */
	public synchronized List<String> getDeleteTaskList() {
		return new ArrayList<String>(deleteTaskList);
	}

	/**
	 * 実行待ち、実行中のタスクの種別(ガイダンス)を返す。
	 * @return ガイダンス
	 */
	public synchronized List<SJctrGuidance> getQueueingTaskActNameList() {
		List<SJctrGuidance> ret = new ArrayList<SJctrGuidance>();
		for (SJctrTask task : queueList) {
			ret.addAll(task.getActionGuidance());
		}
		return ret;
	}

	/**
	 * 履歴にタスクを受け入れられるか(上限に達していても、保護されていない履歴を消せれば受け入れる)。
	 * @return 受け入れられる場合true
	 */
	public synchronized boolean isHistoryAccept() {
		// Queued tasks count against the limit too. With the default 384, 380 history entries plus
		// 4 queued gives 384, so this accepts only if some history entry is unprotected.
		int count = historyList.size() + queueList.size();
		if (count < HISTORY_MAX) {
			return true;
		}
		for (SJctrTask task : historyList) {
			if (!task.isProtection()) {
				return true;
			}
		}
		return false;
	}

	// =====================================================================
	// ワーカースレッドから
	// =====================================================================

	/**
	 * 実行するタスクを待って返す。
	 * @param workerThread ワーカースレッド
	 * @return タスク(終了する場合null)
	 */
	public SJctrTask takeTask(SJctrWorkerThread workerThread) {
		synchronized (this) {
			while (active) {
				// The worker chooses from a copy taken under this monitor, so nothing it does to
				// that list changes queueList.
				SJctrTask task = workerThread.getTask(new ArrayList<SJctrTask>(queueList));
				// A found task is handed out only while the waiting flag is clear. setDkcLock sets
				// the flag after a retryable lock failure, so the worker backs off instead of
				// retrying at once.
				if (task != null && !workerThread.mWaitingWorkerThread) {
					return task;
				}
				try {
					if (task == null) {
						// This wait has no timeout. It ends only on notifyAll from addTask,
						// suspend, resume, toHistory, releaseApplyLock, wakeUpWorkerThread or
						// finish.
						wait();
					} else {
						// DKCロックを取れなかったタスクは、再試行間隔が過ぎるか起こされるまで待ってから取り直す
						wait(SJctrWorkerThread.TASK_MODIFY_POLING);
						// After a timed wait the flag is cleared, so the next pass hands out a
						// task again. This happens even when the wake-up came from notifyAll.
						workerThread.mWaitingWorkerThread = false;
					}
				} catch (InterruptedException e) {
					return null;
				}
			}
		}
		// Reached when finish clears active. A null return tells the worker to stop.
		return null;
	}

	/**
	 * 待っているワーカースレッドを起こす。
	 */
	public synchronized void wakeUpWorkerThread() {
		if (worker != null) {
			worker.mWaitingWorkerThread = false;
		}
		notifyAll();
	}

	/**
	 * タスクを履歴に移す。履歴が上限を超えた場合は保護されていない古いものから消す。
	 * @param task タスク
	 */
	public synchronized void toHistory(SJctrTask task) {
		queueList.remove(task);
		if (!historyList.contains(task)) {
			historyList.add(task);
		}
		// Eviction takes the first unprotected entry, which is the oldest added, and never the
		// task just moved in. If every other entry is protected, the loop stops and the history
		// stays over HISTORY_MAX.
		while (historyList.size() > HISTORY_MAX) {
			SJctrTask old = null;
			for (SJctrTask t : historyList) {
				if (!t.isProtection() && t != task) {
					old = t;
					break;
				}
			}
			if (old == null) {
				break;
			}
			historyList.remove(old);
			deleteTaskList.add(old.getId());
			deleteFiles(old);
		}
		notifyAll();
		SJctrLogUty.info(mClassName, "toHistory", task.toString());
	}

	/**
	 * 非同期の適用の完了監視を開始する。
	 * @param task タスク
	 * @param resultStatus 実行時の状態
	 */
	void startMonitor(SJctrTask task, int resultStatus) {
		SJctrBackgroundWorkerThread bg = bgWorker;
		if (bg == null) {
			bg = new SJctrBackgroundWorkerThread(this);
			bgWorker = bg;
		}
		SJctrMonitorBackgroundThread monitor = new SJctrMonitorBackgroundThread(bg, resultStatus, task);
		monitor.setDaemon(true);
		monitor.start();
	}

	/**
	 * 適用ロックを取る。
	 * @return 取れた場合true
	 */
	public synchronized boolean setApplyLock() {
		// This is a plain flag, not reentrant. A second call fails even from the thread that holds
		// it.
		if (applyLock) {
			return false;
		}
		applyLock = true;
		return true;
	}

	/**
	 * 適用ロックを解除する。
	 */
	public synchronized void releaseApplyLock() {
		applyLock = false;
		// Wakes the worker, which may be waiting for the apply lock.
		notifyAll();
	}

	/**
	 * 装置の全ユーザ排他ロック(DKCロック)を取得し、タスクにロックのユーザIDを設定する。
	 * @param task タスク
	 * @throws SJcException 取得失敗
	 */
	public void setDkcLock(SJctrTask task) throws SJcException {
		SJdsSupplierAgent agent = SJdsSupplierMgr.getSupplierMgr().getAgent();
		BitSet lockBit = new BitSet();
		lockBit.set(DKC_LOCK_BIT_ALL_USER);
		long lockId;
		try {
			lockId = agent.setDkcLock(task.getLockId(), task.getUserId(), task.getPassword(),
					lockBit, DKC_LOCK_TYPE, null, task.getInterfaceId());
		} catch (SJcException e) {
			// リトライするエラーなら、ワーカースレッドは次に取り出す前に待つ
			if (worker != null) {
				// The flag is set only for a SJdsSupplierException whose code is retryable. Any
				// other failure clears it, so the worker does not wait.
				worker.mWaitingWorkerThread = e instanceof SJdsSupplierException
						&& checkErrorCodeRetrySetDkcLock(((SJdsSupplierException) e).getErrorCode());
			}
			throw e;
		}
		if (worker != null) {
			worker.mWaitingWorkerThread = false;
		}
		task.setLockId(lockId);
	}

	/**
	 * 装置の全ユーザ排他ロック(DKCロック)を解除する。
	 * @param task タスク
	 * @throws SJcException 解除失敗
	 */
	public void releaseDkcLock(SJctrTask task) throws SJcException {
		// A lock ID of -1 means no DKC lock was taken, so there is nothing to release.
		if (task.getLockId() == -1L) {
			return;
		}
		SJdsSupplierAgent agent = SJdsSupplierMgr.getSupplierMgr().getAgent();
		BitSet lockBit = new BitSet();
		lockBit.set(DKC_LOCK_BIT_ALL_USER);
		agent.releaseDkcLock(task.getLockId(), lockBit, DKC_LOCK_TYPE);
	}

	// =====================================================================
	// タスクのファイル
	// =====================================================================

	/**
	 * タスクの制御データ(タスク自体)を保存する。
	 * @param task タスク
	 */
	public void saveTaskControlData(SJctrTask task) {
		SJcFileUty.saveClass2File(DIR_NAME_QUEUE, task.getId() + ".ctl", task);
	}

	/**
	 * タスクの申請データ(適用コントローラ)を保存する。
	 * @param task タスク
	 */
	public void saveTaskApplyData(SJctrTask task) {
		SJcFileUty.saveClass2File(DIR_NAME_QUEUE, task.getId() + ".apply",
				new ArrayList<SJctrApplyController>(task.getApplyList()));
	}

	/**
	 * タスクの結果データを保存する。
	 * @param task タスク
	 */
	public void saveTaskResultData(SJctrTask task) {
		SJcFileUty.saveClass2File(DIR_NAME_QUEUE, getResultFileName(task.getId()), task.exportApplyResult());
	}

	/**
	 * タスクのファイルを削除する。
	 * @param task タスク
	 */
	private void deleteFiles(SJctrTask task) {
		Set<String> names = new HashSet<String>();
		names.add(task.getId() + ".ctl");
		names.add(task.getId() + ".apply");
		names.add(getResultFileName(task.getId()));
		// Each file is deleted independently. A failure is logged and the remaining files are
		// still tried.
		for (String name : names) {
			try {
				if (SJcFileUty.exists(SJcFileUty.concatFolderPath(DIR_NAME_QUEUE, name))) {
					SJcFileUty.deleteFile(DIR_NAME_QUEUE, name);
				}
			} catch (RuntimeException e) {
				SJctrLogUty.warn(mClassName, "deleteFiles", name, e);
			}
		}
	}

	/**
	 * 操作できない場合の例外を作る。
	 * @return 例外
	 */
	private static SJcException newError() {
		return new SJctrError(SJctrError.FUNC_SN2_CMN, SJctrError.MODULE_CTR, SJctrError.ERR_UNKNOWN).createException();
	}
}
