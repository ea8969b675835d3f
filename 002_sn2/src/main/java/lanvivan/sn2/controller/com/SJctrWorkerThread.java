/*
 * Runs one worker that repeatedly takes a task from the queue controller, acquires an all-user DKC
 * lock and then an apply lock, executes the task through a supplier agent and moves the finished
 * task to history. The constructor blocks until the supplier manager hands out an agent or the
 * controller stops being active. run() loops until takeTask returns null, then releases the apply
 * lock and drops its references. Failures go through afterException or afterExceptionTaskFailed,
 * which set an error on the task, change its status and move it to history when that change
 * succeeds. Regular-backup tasks use a DKC lock variant that throws instead of failing the task
 * itself.
 */
package lanvivan.sn2.controller.com;

import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.datasupplier.SJdsSupplierException;
import lanvivan.sn2.datasupplier.SJdsSupplierMgr;

/**
 * ワーカースレッド。
 * 
 */
public class SJctrWorkerThread extends Thread {

	/**
	 * 排他ロック取得リトライ間隔のデフォルト値(秒)。
	 */
	private static final int SN_TASK_MODIFY_POLING = 60;
	
	/**
	 * 排他ロック取得リトライ間隔(ミリ秒)。
	 * プロパティが指定されている場合はその値を使用する。
	 */
	static final int TASK_MODIFY_POLING = 
		SJcEnvUty.getProperty2int("SN_TASK_MODIFY_POLING", SN_TASK_MODIFY_POLING) * 1000; 
	
	/**
	 * 待ち行列コントローラー。
	 */
	SJctrQueueController mQueueCtr;
	
	/**
	 * エージェント。
	 */
	SJdsSupplierAgent mAgent = null;
	
	/**
	 * ユーザー待ちでのワーカースレッドの待機。
	 */
	boolean mWaitingWorkerThread;
	
	/**
	 * クラス名。
	 */
	private final String mClassName = this.getClass().getSimpleName();
	
	/**
	 * サプライヤーエージェント取得待ち時間。
	 */
	private static final int SUPPLIER_AGENT_WAIT_TIME = 1000*5;
	
	/**
	 * 新規構築する。
	 * @param queueCtr 待ち行列コントローラー
	 */
	public SJctrWorkerThread(SJctrQueueController queueCtr) {
		super("WorkerThread");
		
		mQueueCtr = queueCtr;
		
		// Retries every SUPPLIER_AGENT_WAIT_TIME (5000 ms) until an agent is obtained; if the
		// controller becomes inactive first, the loop ends and mAgent stays null. An interrupt
		// only cuts one sleep short.
		while (mQueueCtr.isActive()) {
			mAgent = SJdsSupplierMgr.getSupplierMgr().getAgent();
			if (mAgent != null) {
				break;
			}
			SJctrLogUty.trace(mClassName, "constructor", "getSupplierAgent fail");
			try {
				sleep(SUPPLIER_AGENT_WAIT_TIME);
			} catch (InterruptedException ex) { 
			}
		}
	}
	
	/**
	 * 実行。
	 */
	public void run() {
		SJctrLogUty.info(mClassName, "run", "start");
		while (true) {
			SJctrTask task = null;
			boolean isRegularBackup = false;
			// Stays true unless the regular-backup DKC lock call returns normally, and the catch
			// block uses it to tell a lock failure from a later failure.
			boolean isDKCLockUnRetry = true;
			try {
				// 実行可能なタスクがあるまで待つ
				task = mQueueCtr.takeTask(this);
				
				// 終了
				if (task == null) {
					
					// A null task from takeTask is the signal to stop this thread.
					break;
				}
				
				// 定期バックアップかチェックする。
				if (task.getActionTypeEn().toString().matches(".*Regular Backup.*")) {
					// The action type text is matched anywhere in the string, so any type whose
					// text contains Regular Backup takes the backup lock path.
					isRegularBackup = true;
				}
				
				// The lock id from before acquisition is kept so that a change made by the DKC
				// lock call can be detected below.
				long lockId = task.getLockId();
				
				long lLockId;
								
				if (isRegularBackup)
				{
				    // 02.全ユーザ排他ロック取得
					lLockId = setDkcLockForRegularBackup(task);
					// Reached only when setDkcLockForRegularBackup returned normally; if it threw,
					// the flag stays true and the catch block runs the backup task without the
					// locks.
					isDKCLockUnRetry = false;
				}
				else
				{
				    // 02.全ユーザ排他ロック取得
					lLockId = setDkcLock(task);
				}
					
				// ロックIDが変わった場合はタスク制御データを保存する
				if (lockId != lLockId) {
					// A failed save is only logged; the task still goes on to the lock id check.
					try {
						// タスク制御データ保存
						mQueueCtr.saveTaskControlData(task);
					} catch (Exception ex) {
						SJctrLogUty.info(mClassName, "saveTaskControlData", "faild taskId:" + task.getId()); 	 
					}
				}
				
				// DKCロック取得失敗のときは、処理なし
				if (lLockId != -1) {
					
					// 排他ロック
					if (lock(task)) {
						
						// タスク実行
						int status = task.execute(mAgent);
						
						// 排他ロック解除
						unlock(task);
						
						// 03.全ユーザ排他ロック解除
						releaseDkcLock(task);
						
						// ユーザ待ち状態を解除
						mQueueCtr.wakeUpWorkerThread();
						
						// 実行を終了するかチェック
						if (task.isExecute()) {
							// setTaskEnd and toHistory run under the class lock of
							// SJctrQueueController, so they happen together relative to any other
							// code holding that lock.
							synchronized(SJctrQueueController.class) {
								task.setTaskEnd(status);
								mQueueCtr.toHistory(task);
							}
						}
						
						// 後始末
						task = null;
					}
				}
			} catch (Exception ex) {
				
				// 定期バックアップの場合
				if (isRegularBackup)
				{
					// 02.全ユーザ排他ロック取得
					// 一度も取得に失敗していない場合
					if (isDKCLockUnRetry)
					{
						// Runs the backup task directly, without DKC or apply locks; an
						// SJcException from the run goes to afterException, and task is cleared
						// only when isExecute reports true.
						try {
							
							// タスク実行
							int status = task.execute(mAgent);
							
							// 実行を終了するかチェック
							if (task.isExecute()) {
								synchronized(SJctrQueueController.class) {
									task.setTaskEnd(status);
									mQueueCtr.toHistory(task);
									
									// 後始末
									task = null;
								}
							}
						} catch (SJcException subEx) {
							// 後処理
							afterException(task, subEx);
						}
					}
					// 取得失敗の場合
					else {
						// 後処理
						afterException(task, ex);
					}
				}
				// 定期バックアップ以外の場合
				else {
					// 後処理
					afterException(task, ex);
				}
			}
		}
		
		// Passing null releases only the apply lock, because the DKC release in unlock needs a
		// task.
		unlock(null);
		
		// 自分自身のオブジェクトを無効化し、
		// このスレッドのスタック内からのみ参照するようにする。	
		mAgent = null;
		mQueueCtr = null;
		SJctrLogUty.info(mClassName, "run", "end");
	}
	
	/**
	 * DKCロック取得処理。
	 * 
	 * @param task タスク
	 */
	long setDkcLock(SJctrTask task){
		
		// First attempt; an SJcException is only logged, and success is judged by the task's lock
		// id, where -1 means the lock was not obtained.
		try {
			// 02.全ユーザ排他ロック取得
			mQueueCtr.setDkcLock(task);
		}catch(SJcException e) {
			SJctrLogUty.info(mClassName, "setDkcLock", "failed taskId:" + task.getId());
		}

		// lockIdの確認
		long lockId = task.getLockId();
		
		// 取得に失敗した場合は再度取得する。
		if(lockId == -1){
			// Second and last attempt. A supplier error whose code checkErrorCodeRetrySetDkcLock
			// accepts leaves the task unchanged with lock id -1, so run skips it this round; any
			// other error marks the task failed through afterExceptionTaskFailed.
			try {
				// 02.全ユーザ排他ロック取得
				mQueueCtr.setDkcLock(task);
			}catch(SJdsSupplierException se){
				SJctrLogUty.info(mClassName, "setDkcLock", "failed UserId:" + task.getUserId().toString());
				// ロック取得リトライしないエラーコードかどうかの確認
				boolean retry = SJctrQueueController.checkErrorCodeRetrySetDkcLock(se.getErrorCode());
				
				// DKCロック取得リトライしないエラーなのであれば
				if(!retry){

					// 例外の変換(Supplier->Controller)
					SJcException ex = SJctrMessageExchanger.exchange(se);
					
					// タスクが失敗したときの後処理
					afterExceptionTaskFailed(task, mQueueCtr, ex);
				}
			}catch(SJcException e) {
				SJctrLogUty.info(mClassName, "setDkcLock", "failed UserId:" + task.getUserId().toString());
				
				// 例外の変換(Supplier->Controller)
				SJcException ex = SJctrMessageExchanger.exchange(e);
				
				// タスクが失敗したときの後処理
				afterExceptionTaskFailed(task, mQueueCtr, ex);
			}
		}
		
		// The value returned is the lock id read after the last attempt, and -1 means the lock
		// was not obtained.
		return task.getLockId(); 
	
	}

	/**
	 * 定期バックアップ用DKCロック取得処理。
	 * 
	 * @param task タスク
	 */
	long setDkcLockForRegularBackup(SJctrTask task){
		
		// Same two attempts as setDkcLock, but an error that is not to be retried is converted and
		// thrown to run instead of failing the task here.
		try {
			// 02.全ユーザ排他ロック取得
			mQueueCtr.setDkcLock(task);
		}catch(SJcException e) {
			SJctrLogUty.info(mClassName, "setDkcLockForRegularBackup", "failed taskId:" + task.getId());
		}

		// lockIdの確認
		long lockId = task.getLockId();
		
		// 取得に失敗した場合は再度取得する。
		if(lockId == -1){
			try {
				// 02.全ユーザ排他ロック取得
				mQueueCtr.setDkcLock(task);
			}catch(SJdsSupplierException se){
				SJctrLogUty.info(mClassName, "setDkcLockForRegularBackup", "failed UserId:" + task.getUserId().toString());
				// ロック取得リトライしないエラーコードかどうかの確認
				boolean retry = SJctrQueueController.checkErrorCodeRetrySetDkcLock(se.getErrorCode());
				
				// DKCロック取得リトライしないエラーなのであれば
				if(!retry){

					// 例外の変換(Supplier->Controller)
					SJcException ex = SJctrMessageExchanger.exchange(se);
					
					// 例外を投げる。
					throw ex;
				}
			}catch(SJcException e) {
				SJctrLogUty.info(mClassName, "setDkcLockForRegularBackup", "failed UserId:" + task.getUserId().toString());
				
				// 例外の変換(Supplier->Controller)
				SJcException ex = SJctrMessageExchanger.exchange(e);
				
				// 例外を投げる。
				throw ex;
			}
		}
		
		return task.getLockId(); 
	
	}
	
	/**
	 * DKCロック解除処理。
	 * 
	 * @param task タスク
	 */
	void releaseDkcLock(SJctrTask task) {
		try {
			// Failures are only logged, so a release error does not stop run from waking waiting
			// workers and recording history.
			mQueueCtr.releaseDkcLock(task);
		}catch(SJcException e){
			SJctrLogUty.info(mClassName, "releaseDkcLock", "failed taskId:" + task.getId());
		}
	}
	
	/**
	 * 排他ロック取得処理。
	 * 
	 * @param task タスク
	 * @return ロックの取得に成功した場合はtrue、それ以外はfalse。
	 */
	boolean lock(SJctrTask task) {
		boolean ret = false;
		
		// Retries while the task still has status 1 and the controller is active, sleeping
		// TASK_MODIFY_POLING between tries (60000 ms with the default of 60 s); it returns false
		// if either condition ends first. Exceptions from setApplyLock are logged and the loop
		// retries.
		while ((task.getStatus() == 1) && mQueueCtr.isActive()) {
			
			try {
				//  排他ロック取得
				if (mQueueCtr.setApplyLock()) {
					ret = true;
					break;
				}
			} catch (Exception ex) {
				SJctrLogUty.warn(mClassName, "lock", "fail", ex);
			}
			
			// ロック取得失敗の際は一定時間待って再試行する
			try {
				sleep(TASK_MODIFY_POLING);
			} catch (InterruptedException ex) {
			}
		}
		
		return ret;
	}
	
	/**
	 * 排他ロック解除処理。
	 * 
	 * @param task タスク
	 */
	void unlock(SJctrTask task) {
		
		// The apply lock is released first and always; an exception there is logged and the method
		// continues.
		try {
			// 排他ロック解除
			mQueueCtr.releaseApplyLock();
		} catch (Exception ex) {
			SJctrLogUty.warn(mClassName, "unlock", "fail", ex);
		}
		
		// The DKC lock is released here only for a non-null task that reports isExecute, and an
		// exception from that release propagates to the caller.
		if (task != null) {
			// 実行したタスクの場合のみ
			if (task.isExecute()) {
				// 03.全ユーザ排他ロック解除
				mQueueCtr.releaseDkcLock(task);
			}
		}
	}
	
	/**
	 * 後処理。
	 * 
	 * @param task タスク
	 * @param ex 例外
	 */
	void afterException(SJctrTask task, Exception ex) {
		
		// unlock covers locks taken before the failure; any exception from unlock or from the
		// failure handling is logged, so the worker loop keeps running.
		try {
			// 例外を捕捉する。
			SJctrLogUty.warn(mClassName, "run", "unknown error", ex);
			
			// 02/03で排他ロックしているがエラーが発生した場合に解除する必要がある。
			unlock(task);
			
			// タスクが失敗したときの後処理
			afterExceptionTaskFailed(task, mQueueCtr, ex);
			
		} catch (Exception moveEx) {
			// ログに残して終了。
			SJctrLogUty.warn(mClassName, "run", "move error", moveEx);
		}
	}
	
	/**
	 * タスクが失敗したときの後処理。
	 * 
	 * @param task タスク
	 * @param queueCtr キューコントローラ
	 * @param ex 例外
	 */
	static void afterExceptionTaskFailed(SJctrTask task, SJctrQueueController queueCtr, Exception ex) {
		
		// タスクがある場合のみ
		if (task != null) {
			
			// Error codes -1 and 0 mean no error is set yet, so the error is derived from the
			// exception; any other code is kept unchanged.
			switch(task.getError().getError()) {
			
			// エラーが未設定の場合
			case -1:
			case 0:
				// エラーをセットする。
				SJctrError error = SJctrError.parseError(ex);
				task.setError(error);
				break;
			default:
				break;
			}
			
			// The task is moved to history only when changeStatus(513) returns 0.
			if (task.changeStatus(513) == 0) {
				queueCtr.toHistory(task);
			}
		}
	}
	
	/**
	 * 待ち行列から実行するタスクを取得する。
	 * @param queuingTaskList 未処理のタスク
	 * @return 実行するタスク、無い場合はnull
	 */
	protected SJctrTask getTask(List<SJctrTask> queuingTaskList)
	{
		SJctrTask ret = null;
		// Only the first task with status 1 is examined. It is returned if behavior flag 2 is
		// clear; otherwise null is returned even when later status-1 tasks exist. Example:
		// statuses [2, 1, 1] with flag 2 set on the second task gives null.
		for(SJctrTask task:queuingTaskList){
			// 最初の状態1のタスクのみ判定する
			if(task.getStatus() == 1){
				// 動作フラグ2が立っていないタスクのみ返す
				if(!SJctrTask.checkBehavior(task.mGeneralBehavior,2)){
					ret = task; 
					SJctrLogUty.info(mClassName,"getTask", "return = " + ret.getId());
				}
				break;
			}
		}	
		return ret;
	}
}
