/*
 * Keeps a single, lazily created registry of at most 512 apply tasks in a TreeMap keyed by a hex
 * task code. Callers use it in this order. createRelocationLogApplyTask builds a task already in
 * EXEC state, checks it against running tasks and registers it only when there is no conflict,
 * returning the task code and error code. execRelocationLogApplyTask then starts the thread.
 * Callers poll getTaskStatus, and endTask or errorTask set the final status. Each of the public
 * methods that read or change the map synchronizes on taskMgrMap.
 */
package lanvivan.sn2.httpcli.exec.com;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.httpcli.com.SJhtclHttpCliUty;

/**
 * リクエスト処理実行タスク管理クラス<br>
 *
 */
public class SJhtclRelocationLogApplyTaskManager {
	private static final String	LOG_FUNCTION			= "HTTP_CLI";
	private static final String	LOG_TITLE				= SJhtclRelocationLogApplyTaskManager.class.getSimpleName();
	private static SJcLoggerInterface	htclLogger			= null;						// ロガー

	/** 保持するタスクの最大数 */
	private static final int	MAX_TASK_COUNT			= 512;

	/** タスクマネージャーインスタンス */
	private static SJhtclRelocationLogApplyTaskManager applyMgr	= null;

	/** タスクマネージャーマップ */
	private final TreeMap<String, SJhtclRelocationLogApplyTask> taskMgrMap
						= new TreeMap<String, SJhtclRelocationLogApplyTask>();

	/** タスクの作成実行 */
	public static final String	TASK_NAME_CREATE		= "add";

	public static final String	TASK_NAME_DOWNLOAD			= "download";

	public static final String	TASK_NAME_DELETE			= "delete";

	public static final String	TASK_CODE_KEY				= "taskCode";
	public static final String	ERROR_CODE_KEY				= "errCode";

	public static final String	CODE_EMPTY					= "";

	/**
	 * 30 * 60 * 1000 = 1,800,000 milliseconds, compared against the elapsed time of a running
	 * download task.
	 */
	private static final long	EXEC_TIME_MAX				= 30 * 60 * 1000;			//30分


	/**
	 * タスクマネージャーインスタンスを返す
	 *
	 * @return タスクマネージャーインスタンス
	 */
	public static SJhtclRelocationLogApplyTaskManager getRelocationLogApplyTaskMgr()
	{
		// The logger is assigned together with the first instance, so it stays null until this
		// method is first called.
		if (applyMgr == null) {
			applyMgr =
					new SJhtclRelocationLogApplyTaskManager();
			htclLogger = SJhtclHttpCliUty.getHtclLogger();
		}
		return applyMgr;
	}


	/**
	 * 新しいタスクをマップに登録する
	 *
	 * @param key キー
	 * @param task 設定するタスク
	 */
	private void putTaskMap( String key, SJhtclRelocationLogApplyTask task )
	{
		// When the map holds 512 or more tasks, the loop trims it before the new task is added.
		// Keys are visited in sorted string order of the hex codes, not in creation order. The
		// current candidate is removed only if its status is END; otherwise the iterator moves to
		// the next key. Once the keys run out, the first key is removed whatever its status.
		if(!taskMgrMap.isEmpty()){
			String removeKey = taskMgrMap.firstKey();
			Iterator<String> it = taskMgrMap.keySet().iterator();
			while(taskMgrMap.size() >= MAX_TASK_COUNT){
				if(taskMgrMap.get(removeKey).getTaskStatus() == SJhtclRelocationLogApplyTask.TASK_STATUS_END){
					htclLogger.info(LOG_FUNCTION, LOG_TITLE, "putTaskMap", "Delete Task : " + taskMgrMap.get(removeKey).getTaskName());
					taskMgrMap.remove(removeKey);
				} else {
					if(it.hasNext()){
						removeKey = it.next();
					} else {
						taskMgrMap.remove(taskMgrMap.firstKey());
					}
				}
			}

		}
		taskMgrMap.put(key, task);
	}

	/**
	 * 指定されたタスクコードのタスクを実行させる
	 *
	 * @param taskCode 実行させるタスクのコード
	 */
	public void execRelocationLogApplyTask(String taskCode)
	{
		synchronized (taskMgrMap) {

			SJhtclRelocationLogApplyTask task = taskMgrMap.get(taskCode);
			// A Thread can be started only once, so a second call with the same code throws
			// IllegalThreadStateException.
			task.start();
		}
	}

	/**
	 * タスクの作成<br>
	 *
	 * 実行中のタスクと競合するかをチェックし、競合しなければ新しいタスクを登録する。<br>
	 * タスクコードとエラーコードを返す。
	 *
	 * @param request SanRequest
	 * @param taskName 処理タスク名
	 * @param startDate 作成日時
	 * @return タスクコードとエラーコードのMap
	 */
	public Map<String, String>  createRelocationLogApplyTask(Object request, String taskName, Date startDate)
	{
		synchronized (taskMgrMap) {

			Map<String, String> codeMap;
			//新しくタスクを作成
			SJhtclRelocationLogApplyTask task = new SJhtclRelocationLogApplyTask(request, taskName, startDate);

			task.init();


			//タスクのハッシュ値をタスクコードとする
			String taskCode = Integer.toHexString(task.hashCode());

			// The check runs against the tasks already in the map; the new task is added only
			// afterwards.
			String errCode = getExecTaskErrCode(taskName);

			// When there is a conflict, the task is not stored, but its code is still returned.
			// getTaskStatus reports ERR for that code because it is not registered.
			if(errCode.equals(CODE_EMPTY)){
				putTaskMap(taskCode, task);
			}
			codeMap = new HashMap<String,String>();
			codeMap.put(TASK_CODE_KEY, taskCode);
			codeMap.put(ERROR_CODE_KEY, errCode);

			return codeMap;
		}

	}

	/**
	 * 実行中のタスクと並行して処理できるかを判定する<br>
	 *
	 * ①add処理が実行中 ⇒ エラー(107023)<br>
	 * ②delete処理が実行中 ⇒ エラー(107025)<br>
	 * ③download処理が実行中<br>
	 * ⇒30分を超えていれば、そのタスクをエラー終了に設定<br>
	 * ⇒それ以外で要求がdownload以外の場合、エラー(107024)<br>
	 *
	 * @param taskName 処理名
	 * @return errCode エラーコード
	 */
	private String getExecTaskErrCode(String taskName){

		// Only tasks in EXEC are examined, and the scan stops at the first conflict. A running add
		// gives 107023 and a running delete gives 107025. A running download blocks every request
		// except another download (107024). If that download has run longer than 30 minutes, it is
		// marked ERR and blocks nothing.
		String errCode = CODE_EMPTY;
		Iterator<String> it = taskMgrMap.keySet().iterator();
		while(it.hasNext()){
			String currentKey = it.next();
			//実行中以外はcontinue
			if( taskMgrMap.get(currentKey).getTaskStatus() != SJhtclRelocationLogApplyTask.TASK_STATUS_EXEC){
				continue;
			}
			String checkTaskName = taskMgrMap.get(currentKey).getTaskName();
			if (checkTaskName.equals(TASK_NAME_CREATE)) {

				errCode = "107023";	//add作成処理が実行中です
			} else if (checkTaskName.equals(TASK_NAME_DELETE)) {

				errCode = "107025";	//delete処理が実行中です
			} else if (checkTaskName.equals(TASK_NAME_DOWNLOAD)) {

				long startTime = taskMgrMap.get(currentKey).getStartTime();
				long currentTime = System.nanoTime();
				// Nanoseconds divided by 1,000,000 give milliseconds. For example, a download
				// started 31 minutes ago gives 1,860,000 ms, which is over the limit.
				long execTime = (currentTime - startTime)/(1000 * 1000);		//msec
				if(execTime > EXEC_TIME_MAX){
					taskMgrMap.get(currentKey).setTaskStatusError();
				}
				else if(!taskName.equals(TASK_NAME_DOWNLOAD)){
					errCode = "107024";	//download処理が実行中です
				}
			}
			if (!errCode.equals(CODE_EMPTY)) {
				break;
			}
		}
		return errCode;
	}

	/**
	 * タスクを終了に設定する<br>
	 *
	 * @param taskCode タスクコード
	 */

	public void endTask(String taskCode){
		synchronized (taskMgrMap) {
			if( taskMgrMap.containsKey(taskCode) ){
				taskMgrMap.get(taskCode).setTaskStatusEnd();
			}
		}
	}


	/**
	 * タスクをエラー終了に設定する<br>
	 *
	 * @param taskCode タスクコード
	 */

	public void errorTask(String taskCode){
		synchronized (taskMgrMap) {
			if( taskMgrMap.containsKey(taskCode) ){
				taskMgrMap.get(taskCode).setTaskStatusError();
			}
		}
	}

	/**
	 * リクエスト処理状態をステータスから取得する<br>
	 * 登録されていないタスクコードの場合はエラー終了を返す<br>
	 *
	 * @param taskCode 処理ID
	 * @return　ステータス
	 */
	public int getTaskStatus(String taskCode){
		synchronized (taskMgrMap) {
			// A code that is not in the map, whether unknown, rejected or trimmed, reports
			// TASK_STATUS_ERR.
			int taskStatus = SJhtclRelocationLogApplyTask.TASK_STATUS_ERR;

			if( taskMgrMap.containsKey(taskCode) ){
				taskStatus = taskMgrMap.get(taskCode).getTaskStatus();
			}

			return taskStatus;
		}
	}
}
