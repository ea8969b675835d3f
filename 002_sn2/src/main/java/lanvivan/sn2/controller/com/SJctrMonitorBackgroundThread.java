/*
 * Runs the monitoring step of one background task on its own thread. run saves the task's control,
 * apply and result data, calls the task's monitorBackground with the worker's agent and the job's
 * result status, and then finishes the task. The finishing step marks the task ended, writes its
 * result file and moves it to history under a lock on the queue controller class, unless the
 * returned status is 258 or the queue is inactive. Every call to afterMonitor wakes the worker
 * thread at its end, and exceptions from these steps are logged and passed to the worker's failure
 * handling.
 */
package lanvivan.sn2.controller.com;

import lanvivan.sn2.com.utility.SJcFileUty;

/** 要求キュー履歴 Thread情報を表すクラス。
 *
 */
public class SJctrMonitorBackgroundThread extends Thread{
	private final String mClassName;
	private final SJctrTask task;
	private final int resultStatus;
	private final SJctrBackgroundWorkerThread bgWorker;

	/** コンストラクタ
	 *
	 * @param bgWorker 親オブジェクト
	 * @param resultStatus 業務の戻り値
	 * @param task タスク
	 */
	public SJctrMonitorBackgroundThread(SJctrBackgroundWorkerThread bgWorker, int resultStatus, SJctrTask task){
		this.task = task;
		this.resultStatus = resultStatus;
		this.bgWorker = bgWorker;

		// A null task still gets a thread name, using a placeholder ID.
		String taskId = "???";
		if (task != null){
			taskId = task.getId();
		}
		setName("SJctrMonitorBg=" + taskId);
		mClassName = getClass().getSimpleName();
	}

	@Override
	public void run(){
		SJctrLogUty.info(mClassName, "run", "start");
		try {
			// 開始処理
			preMonitor(task);

			// モニタ処理
			int taskStatus = task.monitorBackground(bgWorker.mAgent, resultStatus);

			// 終了処理
			afterMonitor(task, taskStatus);

		}catch (Exception ex){
			SJctrLogUty.error(mClassName, "run", "Exception.",ex);
			// The failure handler has its own try block, so an error inside it is logged and the
			// thread still ends normally.
			try{
				SJctrBackgroundWorkerThread.afterExceptionTaskFailed(task, bgWorker.mQueueCtr, ex);
			}catch(Exception exEx){
				SJctrLogUty.error(mClassName, "run", "Unknown Exception.",exEx);
			}
		}
		SJctrLogUty.info(mClassName, "run", "end");
	}


	/** タスクチェック前処理を行う。
	 *
	 * @param task
	 */
	void preMonitor(SJctrTask task){
		// Each save is tried on its own: a failure is only logged as a warning, and the remaining
		// saves and the monitoring still run.
		SJctrQueueController queue = SJctrQueueController.getInstance();

		// 制御情報ファイル保存
		try{
			queue.saveTaskControlData(task);
		}catch(Exception ex){
			SJctrLogUty.warn(mClassName, "preMonitor", "Failed to save Control file. : ", ex);
		}

		// 申請データ保存
		try{
			queue.saveTaskApplyData(task);
		}catch(Exception ex){
			SJctrLogUty.warn(mClassName, "preMonitor", "Failed to save Apply Data file. : ", ex);
		}

		// 結果データ保存
		try{
			queue.saveTaskResultData(task);
		}catch(Exception ex){
			SJctrLogUty.warn(mClassName, "preMonitor", "Failed to save Result Data file. : ", ex);
		}
	}

	/** タスクチェック終了処理を行う。
	 *
	 * @param task
	 * @param taskStatus
	 */
	void afterMonitor(SJctrTask task, int taskStatus){
		SJctrQueueController queue = SJctrQueueController.getInstance();

		// Holding the class lock makes the active check, the end marking, the result file and the
		// move to history one step with respect to any other code that locks the same class.
		synchronized(SJctrQueueController.class){
			// 258 は終了処理を行わないステータス
			if (taskStatus  != 258 &&
					queue.isActive()){
				// 更新するタスクを引数で渡す。
				task.setTaskEnd(taskStatus);

				// 結果ファイル出力
				try{
					String directroyName = SJctrQueueController.DIR_NAME_QUEUE;
					String resultFileName = SJctrQueueController.getResultFileName(task.getId());
					SJcFileUty.saveClass2File(
							directroyName,
							resultFileName,
							task.exportApplyResult());
				}catch(Exception e){
					// A failed result-file write is only logged, and the task is still moved to
					// history.
					SJctrLogUty.warn(mClassName, "afterMonitor", "write Result File failed = ", e);
				}

				queue.toHistory(task);
			}
		}

		// ワーカースレッドを再開する。
		queue.wakeUpWorkerThread();
	}
}
