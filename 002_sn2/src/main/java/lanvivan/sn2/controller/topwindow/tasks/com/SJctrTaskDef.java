/*
 * Definitions for the task list screen: an enum of notify states for opening the detail and status
 * dialogs and for the task buttons. It also has a private constructor so the class cannot be
 * created.
 */
package lanvivan.sn2.controller.topwindow.tasks.com;

import lanvivan.sn2.controller.com.SJctrNotifyState;

/**
 * タスク一覧画面で使用する定義です。
 */
public class SJctrTaskDef {

	/**
	 * タスク一覧画面のメッセージ定義
	 */
	public static enum TASK_CONTROL_MSG implements SJctrNotifyState {
		/** タスク詳細画面の起動 */
		MAKE_DETAIL,
		/** タスク実行状況画面の起動 */
		MAKE_STATUS,
		/** タスクの再開 */
		BTN_RESUME,
		/** タスクの中断 */
		BTN_SUSPEND,
		/** タスクの削除 */
		BTN_DELETE,
		/** 自動削除防止の設定 */
		BTN_SETPROT,
		/** 自動削除防止の解除 */
		BTN_CANPROT
	}

	private SJctrTaskDef() {
	}
}
