/*
 * Immutable value for one row of the task status table. compareTo and toString use only the
 * 1-based action number, so sorting orders the rows by that number and the row's text shows the
 * number.
 */
package lanvivan.sn2.controller.topwindow.tasks.status;

import java.io.Serializable;

/**
 * タスク実行状況画面の、タスク内の1アクションの状況です。<br>
 * 状態はタスクの状態と同じ値(1:待ち、256:実行中、512:完了、513:失敗)で、
 * 完了時の詳細状態4は要求のみで完了したことを表します。
 */
public class SJctrSelTaskActionInfo implements Serializable, Comparable<SJctrSelTaskActionInfo> {

	private static final long serialVersionUID = 1L;

	/** 詳細状態：要求のみで完了 */
	public static final int SUB_STATUS_REQUEST_ONLY = 4;

	/** 番号(1から) */
	private final int actionCount;
	/** アクション名 */
	private final String actionType;
	/** 状態 */
	private final int status;
	/** 詳細状態 */
	private final int subStatus;

	/**
	 * コンストラクタ
	 *
	 * @param actionCount 番号(1から)
	 * @param actionType アクション名
	 * @param status 状態
	 * @param subStatus 詳細状態
	 */
	public SJctrSelTaskActionInfo(int actionCount, String actionType, int status, int subStatus) {
		this.actionCount = actionCount;
		this.actionType = actionType;
		this.status = status;
		this.subStatus = subStatus;
	}

	public int getActionCount() { return actionCount; }
	public String getActionType() { return actionType; }
	public int getStatus() { return status; }
	public int getSubStatus() { return subStatus; }

	/**
	 * The type, status and sub status are not compared. Two actions with the same number compare
	 * equal even if those fields differ.
	 */
	@Override
	public int compareTo(SJctrSelTaskActionInfo o) {
		return Integer.compare(actionCount, o.actionCount);
	}

	@Override
	public String toString() {
		// Gives only the number. For example, the third action prints as "3".
		return Integer.toString(actionCount);
	}
}
