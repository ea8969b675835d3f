/*
 * Dialog data controller for the task status dialog. initDataObjectModel builds one
 * SJctrSelTaskActionInfo per apply controller. The name comes from guidance or, failing that, the
 * action type, the status comes from getActionStatus, and the sub status marks request-only
 * completion. It then registers a message model, built from the task's error or DEF_ERROR, and the
 * table model. checkTaskStatus tells callers whether the task has any actions to show.
 */
package lanvivan.sn2.controller.topwindow.tasks.status;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrTask;
import lanvivan.sn2.controller.topwindow.tasks.com.SJctrTaskUtility;

/**
 * タスク実行状況ダイアログのデータコントローラです。<br>
 * タスクの状態メッセージと、タスク内の各アクションの状況を表示します。
 */
public class SJctrTasksStatusDC extends SJctrDialogDataController {

	/** 画面ID */
	private static final int DISP_ID = 770;

	/**
	 * 既定のエラー(原因を特定できない失敗)。このエラーで失敗したタスクは個別の詳細を持ちません。
	 */
	public static final SJctrError DEF_ERROR =
			new SJctrError(SJctrError.FUNC_SN2_CMN, SJctrError.MODULE_CTR, SJctrError.ERR_UNKNOWN);

	/** モデルキー：メッセージ */
	public static final String KEY_MESSAGE = "COM_MESSAGE";
	/** モデルキー：アクション一覧 */
	public static final String KEY_TABLE = "COM_TABLE";

	/** 対象タスク */
	private SJctrTask task = null;

	/** アクションの状況 */
	private List<SJctrSelTaskActionInfo> actionList = new ArrayList<SJctrSelTaskActionInfo>();

	/**
	 * コンストラクタ
	 *
	 * @throws SJcException 例外
	 */
	public SJctrTasksStatusDC() throws SJcException {
		super(DISP_ID);
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance("COMMON", "TASK_STATUS");
	}

	/**
	 * 実行状況を表示できるタスクかを返します(アクションを持つタスクのみ)。
	 *
	 * @param task タスク
	 * @return 表示できる場合true
	 */
	public boolean checkTaskStatus(SJctrTask task) {
		// This is false for a null task, a null apply list or an empty one. initDataObjectModel
		// reads getApplyList without these checks, so it expects a task for which this returns
		// true.
		return (task != null) && (task.getApplyList() != null) && !task.getApplyList().isEmpty();
	}

	/**
	 * 対象タスクを設定します。
	 *
	 * @param args 先頭がタスク
	 */
	@Override
	public void setParameter(Object... args) {
		super.setParameter(args);
		// If the first argument is not an SJctrTask, the task set earlier stays unchanged.
		if (args != null && args.length > 0 && args[0] instanceof SJctrTask) {
			this.task = (SJctrTask) args[0];
		}
	}

	/**
	 * タスクの実行状況からデータモデルを作ります。
	 *
	 * @param task タスク
	 * @throws SJcException 例外
	 */
	public void initDataObjectModel(SJctrTask task) throws SJcException {
		this.task = task;
		SJctrTaskUtility taskutil = new SJctrTaskUtility(getComUtility());
		List<SJctrSelTaskActionInfo> list = new ArrayList<SJctrSelTaskActionInfo>();
		List<SJctrApplyController> applyList = task.getApplyList();
		// ii is the 0-based index into the task's lists. The number shown in the row is ii + 1.
		for (int ii = 0; ii < applyList.size(); ii++) {
			SJctrApplyController ac = applyList.get(ii);
			// The fallback name is the action type at ii when that list is long enough, and
			// otherwise the task type. Non-empty guidance wins over both. Example: with three
			// actions and two action types, the third action falls back to task.getType().
			String name = taskutil.getTaskName(task.getActionGuidance(), ii,
					(task.getActionType() != null && ii < task.getActionType().size()) ? task.getActionType().get(ii) : task.getType());
			// The sub status is SUB_STATUS_REQUEST_ONLY only when the action is both applied and
			// request-only. Every other case gives 0.
			list.add(new SJctrSelTaskActionInfo(ii + 1, name, getActionStatus(task, ac),
					(ac.isApplied() && ac.isRequestOnly()) ? SJctrSelTaskActionInfo.SUB_STATUS_REQUEST_ONLY : 0));
		}
		// The list is replaced as a whole, so getActionList never returns rows from an earlier
		// call mixed with new ones.
		this.actionList = list;

		SJctrError error = task.getError();
		// Because of the DEF_ERROR fallback, the message model never receives a null error.
		addDataObjectModel(KEY_MESSAGE, new SJctrTasksStatusMessageModel(task,
				(error == null) ? DEF_ERROR : error, getComUtility()));
		addDataObjectModel(KEY_TABLE, new SJctrTasksStatusTableModel());
	}

	/**
	 * アクションの状態をタスクの状態の値で返します。
	 */
	private static int getActionStatus(SJctrTask task, SJctrApplyController ac) {
		// The checks run in order: action error, then action applied, then task still running,
		// then task failed or aborted, and finally waiting. Example: an action that was never
		// applied in an aborted task shows as failed.
		if (ac.isError()) {
			return SJctrTask.STATUS_FAILED;
		}
		if (ac.isApplied()) {
			return SJctrTask.STATUS_COMPLETED;
		}
		// An action that is neither failed nor applied counts as started only while the task is
		// executing and not yet finished.
		if (task.isExecute() && !task.isFinish()) {
			return SJctrTask.STATUS_START;
		}
		if (task.getStatus() == SJctrTask.STATUS_FAILED || task.getStatus() == SJctrTask.STATUS_ABORTED) {
			return SJctrTask.STATUS_FAILED;
		}
		return SJctrTask.STATUS_WAITING;
	}

	/**
	 * @return アクションの状況
	 */
	public List<SJctrSelTaskActionInfo> getActionList() {
		return actionList;
	}

	/**
	 * @return 対象タスク
	 */
	public SJctrTask getTask() {
		return task;
	}
}
