/*
 * Holds one queued job as an ordered list of apply controllers. For each controller it also keeps
 * a guidance, a display-language type and an English type, and addApplyController keeps all four
 * at matching positions. A worker calls execute, which runs the controllers in order and stops at
 * the first failure or at a pending abort request. When any controller ran asynchronously, execute
 * hands the task to the queue controller's monitor, which later calls monitorBackground. Status
 * runs from waiting or suspended, through the 256-range running values, to the finished values
 * from 512 upward, and isFinish and changeStatus depend on that numeric ordering. Progress, abort
 * handling and the exported result map all walk the same controller list.
 */
package lanvivan.sn2.controller.com;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import lanvivan.common.Robj_interface_AuditUserInfo;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;

/**
 * タスク(ウィザードで確定した一連の適用)。<br>
 * 適用コントローラ({@link SJctrApplyController})を順に実行する。キューに登録され、ワーカースレッドが実行する。
 * <pre>
 * 状態: 1 待ち、2 中断、256 開始、257 実行中、258 バックグラウンドで完了待ち、
 *       512 完了、513 失敗、514 中止
 * </pre>
 */
public class SJctrTask implements Serializable {

	/**
	 * Fixes the serialized form's version. The transient userInfo and password fields come back
	 * null after deserialization, while the abort flag and the status are restored.
	 */
	private static final long serialVersionUID = 1L;

	/** 状態: 待ち */
	public static final int STATUS_WAITING = 1;
	/** 状態: 中断 */
	public static final int STATUS_SUSPENDED = 2;
	/** 状態: 開始 */
	public static final int STATUS_START = 256;
	/** 状態: 実行中 */
	public static final int STATUS_EXECUTING = 257;
	/** 状態: バックグラウンドで完了待ち */
	public static final int STATUS_BACKGROUND = 258;
	/** 状態: 完了 */
	public static final int STATUS_COMPLETED = 512;
	/** 状態: 失敗 */
	public static final int STATUS_FAILED = 513;
	/** 状態: 中止 */
	public static final int STATUS_ABORTED = 514;

	/** 動作フラグ: 実行を待つ(キューの先頭でも実行しない) */
	public static final int BEHAVIOR_HOLD = 2;
	/** 動作フラグ: 要求のみ(完了は要求の完了) */
	public static final int BEHAVIOR_REQUEST_ONLY = 4;

	/** タスク名の最大文字数 */
	public static final int TASK_NAME_MAX = 32;

	/** タスクIDの採番 */
	private static final AtomicLong SEQ = new AtomicLong(0);

	/** ID */
	private final String id;

	/** タスク名 */
	private String name = "";

	/** ユーザID */
	private String userId = "";

	/** 監査ログのユーザ情報 */
	private transient Robj_interface_AuditUserInfo userInfo = null;

	/** インターフェースID(0:その他のGUI、1:SVPのGUI) */
	private int interfaceId = 0;

	/** パスワード(保存しない) */
	private transient String password = null;

	/** DKCロックのユーザID */
	private long lockId = -1L;

	/** 全リソースグループ権限 */
	private Boolean allRSGFlg = Boolean.FALSE;

	/** SSOオプション */
	private int ssoOpt = 0;

	/** 状態 */
	private int status = STATUS_WAITING;

	/** 結果 */
	private SJctrError error = new SJctrError(SJctrError.FUNC_SN2_CMN, SJctrError.MODULE_CTR, SJctrError.ERR_PRE);

	/** 自動削除禁止 */
	private boolean protection = false;

	/** 動作フラグ */
	int mGeneralBehavior = 0;

	/** ウィザード開始時刻 */
	private long wizardStartTime = 0L;

	/** 登録時刻 */
	private long submitTime = 0L;

	/** 適用開始時刻 */
	private long applyStartTime = 0L;

	/** 適用終了時刻 */
	private long applyEndTime = 0L;

	/** 適用コントローラ */
	private final List<SJctrApplyController> applyList = new ArrayList<SJctrApplyController>();

	/** 適用ごとのガイダンス(サブウィザードのタスク名) */
	private final List<SJctrGuidance> actionGuidance = new ArrayList<SJctrGuidance>();

	/** 適用ごとの種別(表示言語) */
	private final List<String> actionType = new ArrayList<String>();

	/** 適用ごとの種別(英語) */
	private final List<String> actionTypeEn = new ArrayList<String>();

	/** リソースの予定データ(実行前のタスクの差分) */
	private List<?> resourceDiff = Collections.emptyList();

	/** 詳細結果 */
	private Object resultObject = null;

	/** 中止要求 */
	private volatile boolean abortRequest = false;

	/**
	 * コンストラクタ。
	 */
	public SJctrTask() {
		// The id is the creation time in milliseconds, a hyphen, and a counter shared by the whole
		// class. For example, the fifth task created at time t gives "t-5", so two tasks made in
		// the same millisecond still differ.
		long now = System.currentTimeMillis();
		this.id = now + "-" + SEQ.incrementAndGet();
		// The wizard start time defaults to the creation instant. setWizardStartTime can replace
		// it.
		this.wizardStartTime = now;
	}

	// =====================================================================
	// static
	// =====================================================================

	/**
	 * 動作フラグを判定する。
	 * @param behavior 動作フラグ
	 * @param flag 判定するフラグ
	 * @return フラグが立っていればtrue
	 */
	public static boolean checkBehavior(int behavior, int flag) {
		// Every bit of flag must be set, not just one. Behavior 6 with flag 4 gives true, and
		// behavior 4 with flag 6 gives false.
		return (behavior & flag) == flag;
	}

	/**
	 * 既定のタスク名("yyMMdd-"+名称)を作る。タスク名の最大文字数で切る。
	 * @param name 名称
	 * @return タスク名
	 */
	public static String createDefaultTaskName(String name) {
		// A new formatter is built on each call, so concurrent callers share none. The date prefix
		// plus the hyphen is 7 characters, which leaves 25 for the name before the 32-character
		// cut.
		String prefix = new SimpleDateFormat("yyMMdd").format(new Date()) + "-";
		String ret = prefix + (name == null ? "" : name);
		// A null name gives just the prefix. A longer name is cut from its end, so a 40-character
		// name keeps only its first 25 characters.
		if (ret.length() > TASK_NAME_MAX) {
			ret = ret.substring(0, TASK_NAME_MAX);
		}
		return ret;
	}

	// =====================================================================
	// 構成
	// =====================================================================

	/**
	 * 適用コントローラを追加する。
	 * @param ac 適用コントローラ
	 * @param guidance ガイダンス(サブウィザードのタスク名)
	 * @param type 種別(表示言語)
	 * @param typeEn 種別(英語)
	 */
	public void addApplyController(SJctrApplyController ac, SJctrGuidance guidance, String type, String typeEn) {
		// The controller learns its owning task as soon as it is added. execute links it again
		// before each run.
		ac.setTask(this);
		applyList.add(ac);
		// The four lists only ever grow together, so index i in each refers to the same apply, and
		// getType relies on entry 0 lining up.
		actionGuidance.add(guidance);
		actionType.add(type);
		actionTypeEn.add(typeEn);
		// Adding a request-only controller sets the request-only bit. Adding any other controller
		// never clears it.
		if (ac.isRequestOnly()) {
			mGeneralBehavior |= BEHAVIOR_REQUEST_ONLY;
		}
	}

	/**
	 * 適用コントローラのリストを返す。
	 * @return 適用コントローラ
	 */
	public List<SJctrApplyController> getApplyList() {
		// Callers get a read-only view of the live list. Later additions show through the view,
		// but callers cannot add or remove entries.
		return Collections.unmodifiableList(applyList);
	}

	/**
	 * タスク名をチェックする(空、または最大文字数を超える場合は例外)。
	 * @throws SJcException タスク名が不正
	 */
	public void checkTaskName() throws SJcException {
		// The name is trimmed before it is checked, and the trimmed value is stored only when it
		// passes. A null or blank name fails as length 0, and so does a name of 33 characters
		// after trimming. On failure the exception carries the trimmed name as its message
		// argument.
		String taskName = name == null ? "" : name.trim();
		if (taskName.length() == 0 || taskName.length() > TASK_NAME_MAX) {
			SJctrError err = new SJctrError(SJctrError.FUNC_SN2_CMN, SJctrError.MODULE_CTR, SJctrError.ERR_UNKNOWN);
			err.setMsgArgument(new String[] { taskName });
			throw err.createException();
		}
		this.name = taskName;
	}

	// =====================================================================
	// 実行
	// =====================================================================

	/**
	 * タスクを実行する。適用コントローラを順に実行し、異常があればそこで止める。
	 * @param agent サプライヤーエージェント
	 * @return 実行後の状態
	 */
	public int execute(SJdsSupplierAgent agent) {
		// The start time and the executing status are set before any controller runs, so
		// getProgress and isExecute already see the task as running.
		applyStartTime = System.currentTimeMillis();
		status = STATUS_EXECUTING;
		boolean background = false;
		// result starts as completed and last starts as a normal-result error. An empty list, or a
		// run without failure, ends with both unchanged.
		int result = STATUS_COMPLETED;
		SJctrError last = new SJctrError(SJctrError.FUNC_SN2_CMN, SJctrError.MODULE_CTR, SJctrError.ERR_NORMAL);
		for (SJctrApplyController ac : applyList) {
			// The abort flag is read only between controllers. A controller already running
			// finishes its execute, and the controllers after it are skipped.
			if (abortRequest) {
				result = STATUS_ABORTED;
				break;
			}
			ac.setTask(this);
			SJctrError err = ac.execute(agent);
			// Failure is judged by the controller's own isError, not by whether err is null. On
			// failure, the returned error becomes the task's result.
			if (ac.isError()) {
				last = err;
				result = STATUS_FAILED;
				break;
			}
			// A controller reporting isAsync marks the run as needing background completion, but
			// the controllers after it still run now.
			if (ac.isAsync()) {
				background = true;
			}
		}
		// The task error is overwritten on every run, including an aborted one, which keeps the
		// normal-result error.
		this.error = last;
		// Only a fully completed run that included an async controller goes to the background. A
		// failed or aborted run returns its status directly and is not monitored.
		if (result == STATUS_COMPLETED && background) {
			// 非同期の適用はバックグラウンドで完了を監視する
			status = STATUS_BACKGROUND;
			// The status becomes background before the monitor starts. The monitor receives the
			// completed status to hand back to monitorBackground as resultStatus.
			SJctrQueueController.getInstance().startMonitor(this, result);
			return STATUS_BACKGROUND;
		}
		return result;
	}

	/**
	 * 非同期の適用の完了を監視する(バックグラウンドスレッドで呼ばれる)。
	 * @param agent サプライヤーエージェント
	 * @param resultStatus 実行時の状態
	 * @return 終了時の状態
	 */
	public int monitorBackground(SJdsSupplierAgent agent, int resultStatus) {
		// Walks the controllers in execute's order and waits only on async ones that have not
		// already failed. With no failure, the status passed in (for example, completed) comes
		// back unchanged.
		int result = resultStatus;
		for (SJctrApplyController ac : applyList) {
			if (!ac.isAsync() || ac.isError()) {
				continue;
			}
			// A non-null error from the monitor is stored on the controller. A null error leaves
			// the controller's state as it was for the isError test.
			SJctrError err = ac.monitorBackground();
			if (err != null) {
				ac.setError(err);
			}
			// The first async failure becomes the task error and stops the loop. Async controllers
			// after it are not waited on.
			if (ac.isError()) {
				this.error = ac.getError();
				result = STATUS_FAILED;
				break;
			}
		}
		return result;
	}

	/**
	 * 実行を終えたか(バックグラウンドで完了待ちでなく、実行した)。
	 * @return 終えた場合true
	 */
	public boolean isExecute() {
		// True only in the start or executing states. Background (258), waiting and every finished
		// value give false.
		return status == STATUS_EXECUTING || status == STATUS_START;
	}

	/**
	 * 実行前(待ち、中断)か。
	 * @return 実行前の場合true
	 */
	public boolean isPreExecute() {
		// Only the waiting and suspended states count as not yet run.
		return status == STATUS_WAITING || status == STATUS_SUSPENDED;
	}

	/**
	 * 終了した(完了、失敗、中止)か。
	 * @return 終了の場合true
	 */
	public boolean isFinish() {
		// Completed (512), failed (513), aborted (514) and any larger value all count as finished.
		return status >= STATUS_COMPLETED;
	}

	/**
	 * 終了状態にする。
	 * @param endStatus 終了時の状態
	 */
	public void setTaskEnd(int endStatus) {
		// Applies none of changeStatus's transition checks, and the end time is stamped for
		// whatever status is passed in.
		this.status = endStatus;
		this.applyEndTime = System.currentTimeMillis();
	}

	/**
	 * 状態を変える。終了したタスクは変えられない。
	 * @param newStatus 新しい状態
	 * @return 0:変更した、1:変更できない
	 */
	public synchronized int changeStatus(int newStatus) {
		// A finished task rejects every change. Suspend is allowed only from waiting, and resume
		// only from suspended. Any other target, such as executing or aborted, is accepted from
		// any unfinished state.
		if (isFinish()) {
			return 1;
		}
		if (newStatus == STATUS_SUSPENDED && status != STATUS_WAITING) {
			return 1;
		}
		if (newStatus == STATUS_WAITING && status != STATUS_SUSPENDED) {
			return 1;
		}
		this.status = newStatus;
		// Only a move into a finished state stamps the end time.
		if (newStatus >= STATUS_COMPLETED) {
			this.applyEndTime = System.currentTimeMillis();
		}
		return 0;
	}

	/**
	 * 中止を要求する(実行中の適用は監視を止める)。
	 */
	public void requestAbort() {
		// The flag is volatile, so a worker inside execute sees it at its next check. stopMonitor
		// is also called on every controller.
		this.abortRequest = true;
		for (SJctrApplyController ac : applyList) {
			ac.stopMonitor();
		}
	}

	/**
	 * 実行済みで完了待ちの、中止できる適用を中止する(取り消しの要求を装置へ送る)。
	 * @param agent サプライヤーエージェント
	 */
	void abortApply(SJdsSupplierAgent agent) {
		// An abort is sent only to controllers that are applied, async, not failed and abortable.
		// The others are left as they are.
		for (SJctrApplyController ac : applyList) {
			if (ac.isApplied() && ac.isAsync() && !ac.isError() && ac.isAbortable()) {
				ac.abort(agent);
			}
		}
	}

	/**
	 * 中止を要求されているか。
	 * @return 要求されている場合true
	 */
	public boolean isAbortRequest() {
		return abortRequest;
	}

	/**
	 * 中止されたか。
	 * @return 中止の場合true
	 */
	public boolean isAbort() {
		// Reports aborted as soon as an abort is requested, before the status itself has changed.
		return status == STATUS_ABORTED || abortRequest;
	}

	/**
	 * 未実行の適用を含むか。
	 * @return 含む場合true
	 */
	public boolean containsUnExecuteApply() {
		// True when any controller has not applied. An empty list gives false.
		for (SJctrApplyController ac : applyList) {
			if (!ac.isApplied()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 適用ごとに詳細結果を持つかを返す。
	 * @return 適用ごとの有無
	 */
	public List<Boolean> hasDetailActionResult() {
		List<Boolean> ret = new ArrayList<Boolean>(applyList.size());
		for (SJctrApplyController ac : applyList) {
			// The result has one entry per controller, in order. An entry is true for a failed
			// controller, or for one that both shows apply results and has them.
			ret.add(Boolean.valueOf(ac.isError() || (ac.isDispApplyResult() && ac.hasApplyResult())));
		}
		return ret;
	}

	/**
	 * 適用結果を保存用にまとめる(適用ごとの結果、詳細結果)。
	 * @return 適用結果
	 */
	public HashMap<String, Object> exportApplyResult() {
		// Readers must match these fixed keys. The status is autoboxed to Integer, and APPLY_ERROR
		// and APPLY_RESULT are lists aligned by index with the controllers.
		HashMap<String, Object> ret = new HashMap<String, Object>();
		ret.put("ID", id);
		ret.put("STATUS", status);
		ret.put("ERROR", error);
		ArrayList<SJctrError> errors = new ArrayList<SJctrError>(applyList.size());
		ArrayList<Object> details = new ArrayList<Object>(applyList.size());
		for (SJctrApplyController ac : applyList) {
			errors.add(ac.getError());
			details.add(ac.getResultDataEx());
		}
		ret.put("APPLY_ERROR", errors);
		ret.put("APPLY_RESULT", details);
		ret.put("RESULT_OBJECT", resultObject);
		return ret;
	}

	// =====================================================================
	// 属性
	// =====================================================================

	/** @return ID */
	public String getId() {
		return id;
	}

	/** @return タスク名 */
	public String getName() {
		return name;
	}

	/** @param name タスク名 */
	public void setName(String name) {
		this.name = name;
	}

	/** @return ユーザID */
	public String getUserId() {
		return userId;
	}

	/** @param userId ユーザID */
	public void setUserId(String userId) {
		this.userId = userId;
	}

	/** @return 監査ログのユーザ情報 */
	public Robj_interface_AuditUserInfo getUserInfo() {
		return userInfo;
	}

	/** @param userInfo 監査ログのユーザ情報 */
	public void setUserInfo(Robj_interface_AuditUserInfo userInfo) {
		this.userInfo = userInfo;
	}

	/** @return インターフェースID */
	public int getInterfaceId() {
		return interfaceId;
	}

	/** @param interfaceId インターフェースID */
	public void setInterfaceId(int interfaceId) {
		this.interfaceId = interfaceId;
	}

	/** @return パスワード */
	public String getPassword() {
		return password;
	}

	/** @param password パスワード */
	public void setPassword(String password) {
		this.password = password;
	}

	/** @return DKCロックのユーザID */
	public long getLockId() {
		return lockId;
	}

	/** @param lockId DKCロックのユーザID */
	public void setLockId(long lockId) {
		this.lockId = lockId;
	}

	/** @return 全リソースグループ権限 */
	public Boolean getAllRSGFlg() {
		return allRSGFlg;
	}

	/** @param allRSGFlg 全リソースグループ権限 */
	public void setAllRSGFlg(Boolean allRSGFlg) {
		this.allRSGFlg = allRSGFlg;
	}

	/** @return SSOオプション */
	public int getssoOpt() {
		return ssoOpt;
	}

	/** @param ssoOpt SSOオプション */
	public void setssoOpt(int ssoOpt) {
		this.ssoOpt = ssoOpt;
	}

	/** @return 状態 */
	public int getStatus() {
		return status;
	}

	/** @return 結果 */
	public SJctrError getError() {
		return error;
	}

	/** @param error 結果 */
	public void setError(SJctrError error) {
		this.error = error;
	}

	/** @return 自動削除禁止 */
	public boolean isProtection() {
		return protection;
	}

	/** @param protection 自動削除禁止 */
	public void setProtection(boolean protection) {
		this.protection = protection;
	}

	/** @return 動作フラグ */
	public int getGeneralBehavior() {
		return mGeneralBehavior;
	}

	/** @param behavior 動作フラグ */
	public void setGeneralBehavior(int behavior) {
		this.mGeneralBehavior = behavior;
	}

	/** @return ウィザード開始時刻 */
	public long getWizardStartTime() {
		return wizardStartTime;
	}

	/** @param time ウィザード開始時刻 */
	public void setWizardStartTime(long time) {
		this.wizardStartTime = time;
	}

	/** @return 登録時刻 */
	public long getSubmitTime() {
		return submitTime;
	}

	/** @param time 登録時刻 */
	public void setSubmitTime(long time) {
		this.submitTime = time;
	}

	/** @return 適用開始時刻 */
	public long getApplyStartTime() {
		return applyStartTime;
	}

	/** @return 適用終了時刻 */
	public long getApplyEndTime() {
		return applyEndTime;
	}

	/**
	 * 進捗(適用ごとの進捗を所要時間で重み付けした平均)を返す。
	 * @return 進捗(0～100)
	 */
	public int getProgress() {
		// A finished task reports 100 whatever its controllers say.
		if (isFinish()) {
			return 100;
		}
		long total = 0;
		long done = 0;
		for (SJctrApplyController ac : applyList) {
			// Each lead time is floored at 1, so a zero or negative lead time still counts as a
			// weight. For example, lead times 10 and 30 with progress 100 and 0 give (10*100 +
			// 30*0) / 40 = 25.
			long lead = Math.max(1, ac.getLeadTime());
			total += lead;
			done += lead * ac.getProgress();
		}
		// Integer division truncates. An unfinished task with no controllers reports 0.
		return total == 0 ? 0 : (int) (done / total);
	}

	/** @return 適用ごとのガイダンス */
	public List<SJctrGuidance> getActionGuidance() {
		return actionGuidance;
	}

	/** @return 適用ごとの種別(表示言語) */
	public List<String> getActionType() {
		return actionType;
	}

	/** @return 適用ごとの種別(英語) */
	public List<String> getActionTypeEn() {
		return actionTypeEn;
	}

	/** @return タスクの種別(最初の適用の種別、表示言語) */
	public String getType() {
		// The task's type is the type of its first apply, or an empty string when there are no
		// applies.
		return actionType.isEmpty() ? "" : actionType.get(0);
	}

	/** @return タスクの種別(最初の適用の種別、英語) */
	public String getTypeEn() {
		return actionTypeEn.isEmpty() ? "" : actionTypeEn.get(0);
	}

	/** @return リソースの予定データ */
	public List<?> getResourceDiff() {
		return resourceDiff;
	}

	/** @param diff リソースの予定データ */
	public void setResourceDiff(List<?> diff) {
		// null is stored as an empty immutable list, so getResourceDiff never returns null.
		this.resourceDiff = diff == null ? Collections.emptyList() : diff;
	}

	/** @return 詳細結果 */
	public Object getResultObject() {
		return resultObject;
	}

	/** @param resultObject 詳細結果 */
	public void setResultObject(Object resultObject) {
		this.resultObject = resultObject;
	}

	@Override
	public String toString() {
		return "SJctrTask[id=" + id + ",name=" + name + ",status=" + status + "]";
	}
}
