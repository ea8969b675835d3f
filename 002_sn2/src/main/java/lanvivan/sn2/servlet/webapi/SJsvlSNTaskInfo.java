/*
 * Answers a GET for a task list as XML and keeps one saved copy of the last full list, so that a
 * later call can return only what changed. doGet checks the extension path and then runs execute,
 * which builds the full list from the user's queue box. In diff mode, execute loads the saved copy
 * and makes a reduced message from it. Either way it saves the full list and writes the chosen
 * message to the response. A single static lock serializes every request, because each one reads
 * and rewrites the same fixed file.
 */
package lanvivan.sn2.servlet.webapi;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import lanvivan.sn2.base.authentication.plugin.SJbaseHCSXMLUtility;
import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.com.utility.fileuty.exception.SJcFileUtyException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrQueueBox;
import lanvivan.sn2.controller.com.SJctrTask;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.generated.svp.APIInfo;
import lanvivan.sn2.generated.svp.EchoCommand;
import lanvivan.sn2.generated.svp.RAIDSVPServerMessage;
import lanvivan.sn2.generated.svp.Response;
import lanvivan.sn2.generated.svp.ResultList;
import lanvivan.sn2.generated.svp.SnTaskInfo;
import lanvivan.sn2.generated.svp.SnTaskInfoUserDelete;
import lanvivan.sn2.generated.svp.Task;
import lanvivan.sn2.servlet.webapi.def.SJsvlErrorCode;
import lanvivan.sn2.servlet.webapi.def.SJsvlHcsCommandStatus;
import lanvivan.sn2.servlet.webapi.exception.SJsvlWebApiException;
import lanvivan.sn2.sn2com.utility.SJsncTaskHashUty;

/**
 * Servlet implementation class SJsvlSNTaskInfo
 */
@SuppressWarnings("nls")
public class SJsvlSNTaskInfo extends SJsvlHCSBaseServlet
{
	/**
	 * Default serialVersionUID
	 */
	static final long serialVersionUID =1L;
	/**
	 * Maps the numeric task status to the status text the client sees; 256 and 258 both give
	 * RUNNING, and getStatus falls back to the first entry when a code is not listed.
	 */
	private static final Object[][] statusConvList
									= { {new Integer(0),			"REGISTERED"}
										, {new Integer(1),			"QUEUED"}
										, {new Integer(2),			"SNPAUSE"}
										, {new Integer(256),		"RUNNING"}
										, {new Integer(257),		"STOPPING"}
										, {new Integer(258),		"RUNNING"}
										, {new Integer(512),		"COMPLETED"}
										, {new Integer(513),		"FAILED"}
										, {new Integer(514),		"STOPPED"}
										, {new Integer(515),		"DELETING"}
									};
	/**
	 * Status given, in diff mode only, to tasks that were in the saved list but are no longer in
	 * the queue box.
	 */
	private static final String STATUS_DELETED	= "DELETED";

	/**
	 * Suffix tested by isDiffMode; checkExpantionPath has already limited the path to null or
	 * exactly "/diff" by then.
	 */
	private static final String DIFF			= "diff";

	/**
	 * Relative directory and file name of the saved full list, which is shared by all requests;
	 * loadTaskListXML and saveTaskListXML both use these constants.
	 */
	private static final String			XML_DIR				= "tasks" + File.separator + "xml"; //$NON-NLS-1$ //$NON-NLS-2$
	private static final String			XML_FILE			= "TaskList.xml"; //$NON-NLS-1$

	/**
	 * Version and command name written into APIInfo and EchoCommand, and also into the error body
	 * that doGet writes.
	 */
	private static final String API_VERSION		= "1.0";
	public static final String COMMAND_NAME		= "GetSnTaskInfo";

	/**
	 * Static lock taken by doGet so that the load, compare and save of the shared file never
	 * interleave between requests.
	 */
	private static Object syncObject	= new Object();

	/**
	 * The only non-null extension path that checkExpantionPath accepts.
	 */
	private static final String DIFF_MODE_EXPANTION_PATH	= "/diff";

	/**
	 * One comparator instance, reused by every sort; it holds no state.
	 */
	private static final TaskSubmissionDateComparator taskSubmissionDateComparator = new TaskSubmissionDateComparator();

	/* ************************************************************************
	 * メソッド名	: doGet＜GET応答＞
	 * 機能概要		: GET応答
	 * 参照/更新情報	:
	 * パラメータ		: HttpServletRequest	request			: HttpServletRequestクラス
	 * 				: HttpServletResponse	response			: HttpServletResponseクラス
	 * 戻り値		: なし
	 * 例外			: ServletException	....
	 * 				: IOException		....
	 * ************************************************************************
	 *
	 * ******************************************************************** */
	protected void doGet(HttpServletRequest request, HttpServletResponse response)
		throws ServletException, IOException
	{
		// Sets the content type before validation, so error bodies written by the catch below also
		// go out as text/xml.
		final String LOG_SUBTITLE	= "doGet";
		STD_LOGGER.info("WebApi", LOG_TITLE
						, LOG_SUBTITLE, "Start.");
		// The whole request, including writing the response body, runs inside the lock.
		synchronized (syncObject) {
			try {
		        //----------------------------------------------
		        // セッション取得
		        //----------------------------------------------
				request.getSession();
				// A rejected path throws before any task data is read or saved.
				response.setContentType("text/xml");

				// expantion pathチェック
				checkExpantionPath(request.getPathInfo());

				// タスク一覧取得
				execute(request, response);
			}
			catch (SJsvlWebApiException wapiex) {
				// Any SJsvlWebApiException, from path checking, authority checks or file errors,
				// ends here as an error body instead of reaching the container.
				SJsvlHCSServletUty.setErrorResponseBody(response, API_VERSION, COMMAND_NAME, wapiex);
			}
		}
		STD_LOGGER.info("WebApi", LOG_TITLE
						, LOG_SUBTITLE, "End.");
	}
	/* ************************************************************************
	 * メソッド名	: execute＜処理＞
	 * 機能概要		: 本リクエストの固有処理を行う。
	 * 参照/更新情報	:
	 * パラメタ		: HttpServletRequest	request			: HttpServletRequestクラス
	 * 				: HttpServletResponse	response		: HttpServletResponseクラス
	 * 戻り値		: なし。
	 * 例外			: SJsvlWebApiException	スローしうる例外。
	 * ************************************************************************
	 *
	 * ******************************************************************** */
	private void execute(HttpServletRequest request
						, HttpServletResponse response)
		throws SJsvlWebApiException
	{
		// Authorization uses the session id from the request, not the HttpSession created in
		// doGet.
		SJbaseUserSessionInterface	session = getSession(request);

		//----------------------------------------------
        // 利用者コントロールの取得
        //----------------------------------------------
        SJctrUserController			ctl = SJsvlHCSServletUty.getUserController(session);

		//----------------------------------------------
        // タスク一覧の取得
        //----------------------------------------------
		SJctrQueueBox						queueBox = ctl.getQueueBox();
		// The current tasks and the ids of user-deleted tasks; both lists are only read below.
		List<SJctrTask>			taskList = queueBox.getTaskList();
		List<String>			deleteTaskList	= queueBox.getDeleteTaskList();

		//----------------------------------------------
		// XML作成
		//----------------------------------------------
		RAIDSVPServerMessage	xml = makeTaskAllList(taskList, deleteTaskList);
		// Holds the message actually sent: the full list in normal mode, or only the changes in
		// diff mode.
		RAIDSVPServerMessage	xmlForResponse=null;

		// 差分返信モードの場合、保存済みのタスクXMLと比較して差分を抽出する。
		if (isDiffMode(request.getPathInfo())) {
			// The saved list must be read before saveTaskListXML overwrites it below, or the
			// comparison would be against the current list.
			RAIDSVPServerMessage	beforeXml=null;
			try {
			    beforeXml = loadTaskListXML();
			}
			catch(SJcException ex) {
				// A load failure aborts the request before anything is saved, so the saved list
				// stays as loadTaskListXML left it.
				throw new SJsvlWebApiException(SJsvlErrorCode.SJSVL_OK,
						SJsvlHcsCommandStatus.FAILED, ex);
			}
		    // Compares the live queue-box lists with the saved message; the full xml built above
		    // is not used for the comparison.
		    xmlForResponse = makeTaskDiffList(taskList, deleteTaskList, beforeXml);
		}
		// 全件返送モードの場合、作成したタスクXML全体を使う。
		else {
			// Normal mode sends exactly what is saved.
			xmlForResponse = xml;
		}
		try
		{
			// The full list is saved even in diff mode, so the next diff is computed against what
			// the queue box holds now. Saving happens before writing, so a failed save means no
			// task data is sent.
			saveTaskListXML(xml);

			//----------------------------------------------
			// レスポンスへ出力
			//----------------------------------------------
			SJbaseHCSXMLUtility.java2Xml(xmlForResponse, response.getOutputStream());
		} catch (SJcException ex) {
			// File and XML errors keep their own SJcException as the cause.
			throw new SJsvlWebApiException(SJsvlErrorCode.SJSVL_OK,
					SJsvlHcsCommandStatus.FAILED, ex);
		} catch (Throwable th) {
			// Any other failure, such as one from the response stream, is reported with a fixed
			// SJcException in place of the real cause.
			throw new SJsvlWebApiException(SJsvlErrorCode.SJSVL_OK,
					SJsvlHcsCommandStatus.FAILED,
					new SJcException("200", "20", "107052"));
		}
	}
	/* ************************************************************************
	* メソッド名 : getSession<セッション取得>
	* 機能概要 : 処理対象とするセッションを取得する。
	* 参照/更新情報 :
	* パラメータ : HttpServletRequest request : リクエスト情報
	* 戻り値 : SJbaseUserSessionInterface : スタートアップセッション
	* 例外 : なし。
	* ************************************************************************
	*
	* ******************************************************************** */
	private SJbaseUserSessionInterface getSession(HttpServletRequest request)
	{
		// Reads the session id, checks its format, then checks authority; the session returned by
		// checkAuthority is what execute uses.
		SJbaseUserSessionInterface 	session = null;

		//----------------------------------------------
        // SvpSessionIdの取得
        //----------------------------------------------
		String gsid = SJsvlHCSServletUty.getSessionId(request);

		//----------------------------------------------
        // 型式チェック
        //----------------------------------------------
		SJsvlHCSServletUty.checkSessionIdFormat(gsid);

		session = SJsvlHCSServletUty.checkAuthority(gsid
												, 32);
		return session;
	}
	/* ************************************************************************
	 * メソッド名	: isDiffMode
	 * 機能概要		: 差分返信モードかどうかを判定する。diff という語尾であればtrueを返す。
	 * 参照/更新情報	:
	 * パラメタ		: String path : アクセスされた拡張パス情報（null許可）
	 * 戻り値		: boolean 差分返信モードならtrue。通常モードならfalse。
	 * 例外			: なし。
	 * ************************************************************************
	 *
	 * ******************************************************************** */
	private boolean isDiffMode(String path) {
		// A null path, meaning no extension path, gives full-list mode.
		boolean diff = false;
		if(path!=null) {
			if ( path.endsWith(DIFF) ) {
				diff = true;
			}
		}
		return diff;
	}
	/* ************************************************************************
	 * メソッド名	: communicateXML
	 * 機能概要		: RAIDSVPServerMessageの共通定型部（最上層から<TaskInfo>まで）の値を設定し、
	 *               一覧タスク情報格納用のResultListを返す。
	 * 参照/更新情報	:
	 * パラメタ		: RAIDSVPServerMessage	xml
	 * 戻り値		: ResultList 設定したResultList。
	 * 例外			: なし。
	 * ************************************************************************
	 *
	 * ******************************************************************** */
	private ResultList communicateXML(RAIDSVPServerMessage xml) {
		// XML作成開始
		Response		response = new Response();
		// Callers fill the task list of taskInfo and the ID list of userDelete through the
		// ResultList returned here.
		ResultList		resultList = new ResultList();
		SnTaskInfo		taskInfo = new SnTaskInfo();
		SnTaskInfoUserDelete	userDelete = new SnTaskInfoUserDelete();

		// Also used by loadTaskListXML to build an empty but complete message, so that later
		// getResponse().getResultList() chains find objects at every level.
		xml.setAPIInfo(makeAPIInfo());
		xml.setResponse(response);
		response.setEchoCommand( makeEchoCommand() );
		response.setResultList(resultList);
		resultList.setSnTaskInfo(taskInfo);
		resultList.setSnTaskInfoUserDelete(userDelete);

		return resultList;
	}
	/* ************************************************************************
	 * メソッド名	: makeTaskAllList
	 * 機能概要		: RAIDSVPServerMessageに一覧タスク情報をセットする。
	 * 参照/更新情報	:
	 * パラメタ		: List<SJctrTask> taskList : タスクリスト
	 * 				: List<String>	  deleteTaskList : 削除タスクIDリスト
	 * 戻り値		: RAIDSVPServerMessage 作成したタスク一覧XML。
	 * 例外			: なし。
	 * ************************************************************************
	 *
	 * ******************************************************************** */
	private RAIDSVPServerMessage makeTaskAllList(List<SJctrTask> taskList, List<String> deleteTaskList)
	{
		// Full mode: every current task, sorted newest first, plus every non-empty delete id.
		RAIDSVPServerMessage	xml = new RAIDSVPServerMessage();

		// XML共通定型部設定
		ResultList		resultList = communicateXML(xml);

		List<Task>			taskListXml = resultList.getSnTaskInfo().getTask();
		List<String>		deleteIDList = resultList.getSnTaskInfoUserDelete().getID();

		// XML作成（Task）
		for (SJctrTask task : taskList) {
			// Every queue-box task goes in, whatever its status.
			taskListXml.add( makeTaskInfo(task) );
		}

		// Task <SUBMIT_DATE>を元に降順ソート実行
		Collections.sort(taskListXml, taskSubmissionDateComparator);

		// XML作成（DeleteID）
		for (String deleteID : deleteTaskList) {
			// Empty ids are dropped and are never sent.
			if (deleteID.length()!=0) {
				deleteIDList.add(deleteID);
			}
		}
		// DeleteIDの順序を逆にしておく。
		Collections.reverse(deleteIDList);

		// Example: delete ids ["a", "", "b"] give ["b", "a"].
		return xml;
	}
	/* ************************************************************************
	 * メソッド名	: makeTaskDiffList
	 * 機能概要		: RAIDSVPServerMessageにタスク情報の差分をセットする。
	 * 参照/更新情報	:
	 * パラメタ		: List<SJctrTask> taskList : タスクリスト
	 * 				: List<String>	  deleteTaskList : 削除タスクIDリスト
	 * 				: RAIDSVPServerMessage beforeXML ： 保存済みのタスクXML
	 * 戻り値		: RAIDSVPServerMessage 作成した差分タスクXML。
	 * 例外			: なし。
	 * ************************************************************************
	 *
	 * ******************************************************************** */
	private RAIDSVPServerMessage makeTaskDiffList(List<SJctrTask> taskList
												, List<String> deleteTaskList
												, RAIDSVPServerMessage beforeXml)
	{
		// Diff mode sends only new tasks, tasks whose progress or status changed, and tasks that
		// disappeared; unchanged tasks are left out. Example: saved A and B, current B (progress
		// 40 to 60) and C; the reply holds C, B and A marked DELETED.
		RAIDSVPServerMessage	xml = new RAIDSVPServerMessage();

		// XML共通定型部設定
		ResultList			resultList = communicateXML(xml);

		List<Task>			taskListXml = resultList.getSnTaskInfo().getTask();

		// 比較のための準備
		Response			before_Response   = beforeXml.getResponse();
		// If the saved file was missing, loadTaskListXML returned an empty skeleton, so every
		// current task counts as new and every current delete id is sent.
		ResultList			before_ResultList = before_Response.getResultList();
		SnTaskInfo			before_TaskInfo = before_ResultList.getSnTaskInfo();
		List<Task>			before_TaskList = before_TaskInfo.getTask();

		// 判定コストを下げるためタスクIDをキーにMap作成して比較させるようにする。
		HashMap<String, SJctrTask>	mapNow = new HashMap<String, SJctrTask>();
		// Tasks are keyed by the same hash that makeTaskInfo writes as ID, so current and saved
		// tasks match by that value; tasks with equal hashes collapse into one key.
		for (SJctrTask task : taskList) {
			String		id = SJsncTaskHashUty.createHash(task);
			mapNow.put(id, task);
		}
		HashMap<String, Task>	mapBefore = new HashMap<String, Task>();
		for (Task before_task : before_TaskList) {
			mapBefore.put(before_task.getID(), before_task);
		}
		// XML作成（Task）
		for (SJctrTask task : taskList) {
			// The hash is recomputed here rather than taken from mapNow, because the loop walks
			// the list and not the map.
			String		id = SJsncTaskHashUty.createHash(task);
			if ( !mapBefore.containsKey(id) ) {
				// 過去のタスク情報に無い→新規追加で間違いない
				taskListXml.add( makeTaskInfo(task) );
			}
			else {
				// 比較対象の過去タスク（あるはず）を取得
				Task before_task = mapBefore.get(id);
				// 画面に表示する項目（現在）に違いがあれば変更対象として返信
				if ( checkDiffTaskStatus(task, before_task) ) {
					// Only progress and status are compared; a change to name, type or dates alone
					// does not send the task again.
					taskListXml.add( makeTaskInfo(task) );
				}
			}
		}
		// 以下は画面から物理削除する処理。
		// 過去に存在のタスクだが現在は存在しない→物理削除対象としてSTATUSをDELETEDに設定して返信と判断する。
		for (Task before_task : before_TaskList) {
			// Saved tasks are looked up by the ID they were saved with.
			if ( !mapNow.containsKey(before_task.getID()) ) {
				// Marks the saved Task object itself; it belongs only to the loaded message, which
				// is never saved, so the file is not affected.
				before_task.setStatus(STATUS_DELETED);
				// Deleted entries keep their saved submission date, so the sort below places them
				// among the current tasks.
				taskListXml.add(before_task);
			}
		}
		// Task <SUBMIT_DATE>を元に降順ソートする。
		Collections.sort(taskListXml, taskSubmissionDateComparator);

		// Only delete ids that were not in the saved list are sent, with empty ids dropped as in
		// full mode.
		List<String>		deleteIDList   = resultList.getSnTaskInfoUserDelete().getID();
		SnTaskInfoUserDelete before_DeleteInfo	= before_ResultList.getSnTaskInfoUserDelete();
		List<String>		before_userDelete  = before_DeleteInfo.getID();
		// XML作成（DeleteID）
		for (String id : deleteTaskList) {
			if (!before_userDelete.contains(id)) {
				if (id.length()!=0) {
					deleteIDList.add(id);
				}
			}
		}
		// DeleteIDの順序を逆にしておく。
		Collections.reverse(deleteIDList);

		// The returned message is sent only; execute saves the full list instead.
		return xml;
	}
	/* ************************************************************************
	 * メソッド名	: checkDiffTaskStatus
	 * 機能概要		: 比較する現在タスクから認定された過去タスクとの間に画面表示上の違いがあるかを判定する。
	 * 参照/更新情報	:
	 * パラメタ		: SJctrTask	currentTask（基準は現在タスクにしている。）
	 * 				: Task before_task（過去のタスク）
	 * 戻り値		: boolean 比較結果
	 * 例外			: なし。
	 * ************************************************************************
	 *
	 * ******************************************************************** */
	private boolean checkDiffTaskStatus(SJctrTask currentTask, Task before_task) {
		// True when either displayed field differs.
		boolean		diff = false;

		// ＜進行度＞で違いがある。※単純に過去の進行度より上回っているという比較よりも数値が違いがある（ひっくり返っているかもの意味）なら違いとみなしておく。
		int progressNow = getProgress(currentTask);
		// Progress counts as changed on any difference, including a decrease, not only when it
		// goes up.
		int progressBefore = before_task.getProgress();

		// ＜状態＞で違いがある。
		String statusNow = getStatus(currentTask);
		// Both sides go through the same status mapping; a saved DELETED status never appears,
		// because only full lists are saved.
		String statusBefore = before_task.getStatus();

		if (progressNow!=progressBefore || !statusNow.equals(statusBefore)) {
			diff = true;
		}

		return diff;
	}
	/* ************************************************************************
	 * メソッド名	: makeTaskInfo
	 * 機能概要		: 一覧タスク情報のセットを編集・セットする。
	 * 参照/更新情報	:
	 * パラメタ		: SJctrTask task : タスク情報
	 * 戻り値		: 一覧タスク情報。
	 * 例外			: なし。
	 * ************************************************************************
	 *
	 * ******************************************************************** */
	private Task makeTaskInfo(SJctrTask task)
	{
		// Builds one Task element from a queue-box task. The same method serves full and diff
		// mode, so both modes report the same fields.
		Task	taskXml = new Task();
		String	status;

		// 各値を取得・編集
		String id = SJsncTaskHashUty.createHash(task);
		String snid = task.getId();
		String name = task.getName();
		// Type names are cut to 255 characters. A null Japanese type stays null, while a null
		// English type becomes an empty string.
		String typeJa = getCutString(task.getType(), 255);
		String typeEn = getCutString(task.getTypeEn(), 255);
		if(typeEn == null) {
			typeEn = "";
		}
		String userID = task.getUserId();

		// Status変換 SJcPositionConst.TASK_XXX→HCS側文字列
		status = getStatus(task);

		// メッセージID文字列を編集。ただし状態が「FAILED⇒513」の時のみ。
		String message = getMessage(task);

		// 進行度を取得する。完了時は100、実行中以外は-1。
		int	progress = getProgress(task);

		// 開始時間、終了時間は存在しない場合0が返却されるため、ここでは-1をセット
		long applyStartTime = task.getApplyStartTime();
		// Zero means no time was set; it is sent as -1, the same marker used for EstimateDate.
		if(applyStartTime == 0) {
			applyStartTime = -1;
		}
		long applyEndTime = task.getApplyEndTime();
		if(applyEndTime == 0) {
			applyEndTime = -1;
		}

		// submit_date wizardstart_date を取得
		long				submitTime = task.getSubmitTime();
		// Submission time fills both FireDate and SubmissionDate, and SubmissionDate is the key
		// the comparator sorts by.
		long				wizardStartTime = task.getWizardStartTime();

		// 各値をXMLにセット
		taskXml.setID(id);
		taskXml.setSNID(snid);
		taskXml.setName(name);
		taskXml.setTypeJa(typeJa);
		taskXml.setTypeEn(typeEn);
		taskXml.setUserName(userID);
		taskXml.setStatus(status);
		taskXml.setMessageID(message);
		taskXml.setProgress(progress);
		taskXml.setStartDate(applyStartTime);
		taskXml.setFinishDate(applyEndTime);
		taskXml.setFireDate(submitTime);
		taskXml.setEstimateDate(-1L);
		taskXml.setSubmissionDate(submitTime);
		taskXml.setWizardOpenDate(wizardStartTime);

		return taskXml;
	}
	/* ************************************************************************
	 * メソッド名	: makeAPIInfo
	 * 機能概要		: APIIｎｆｏを編集・セットする。
	 * 参照/更新情報	:
	 * パラメタ		: なし。
	 * 戻り値		: APIInfo：APIInfo。
	 * 例外			: なし。
	 * ************************************************************************
	 *
	 * ******************************************************************** */
	private APIInfo makeAPIInfo()
	{
		APIInfo			apiInfo = new APIInfo();

		apiInfo.setVersion(API_VERSION);

		return apiInfo;
	}
	/* ************************************************************************
	 * メソッド名	: makeEchoCommand
	 * 機能概要		: EchoCommandを編集・セットする。
	 * 参照/更新情報	:
	 * パラメタ		: なし。
	 * 戻り値		: EchoCommand：EchoCommand。
	 * 例外			: なし。
	 * ************************************************************************
	 *
	 * ******************************************************************** */
	private EchoCommand makeEchoCommand()
	{
		// Always reports COMPLETED with empty result fields; failures are reported through the
		// error body written in doGet.
		EchoCommand		echoCommand = new EchoCommand();

		echoCommand.setName(COMMAND_NAME);
		echoCommand.setStatus(SJsvlHcsCommandStatus.COMPLETED.getStatus());
		echoCommand.setResult("");
		echoCommand.setResultsource("");
		echoCommand.setMessageid("");

		return echoCommand;
	}
	/* ************************************************************************
	 * メソッド名	: getProgress
	 * 機能概要		: タスク情報から進行度を取得する。（戻り値計算だけ。）
	 * 参照/更新情報	:
	 * パラメタ		: SJctrTask task : タスク情報
	 * 戻り値		: int progress : 取得・編集した進行度
	 * 例外			: なし。
	 * ************************************************************************
	 *
	 * ******************************************************************** */
	private int getProgress(SJctrTask task) {

		// Status 512 gives 100; statuses 256, 257 and 258 keep the task's own progress; any other
		// status gives -1. Example: status 2 with progress 30 gives -1.
		int progress = task.getProgress();

		int statusNum = task.getStatus();
		if (512==statusNum) {
			progress = 100;
		}
		else if (256==statusNum
				|| 258==statusNum
				|| 257==statusNum) {
			// 実行中の状態ではタスクの進行度をそのまま使う。
		}
		else {
			progress = -1;
		}

		return progress;
	}
	/* ************************************************************************
	 * メソッド名	: getStatus
	 * 機能概要		: タスク情報からStatus文字列を取得し、対応するHCS側文字列に変換する。
	 * 参照/更新情報	:
	 * パラメタ		: SJctrTask task : タスク情報
	 * 戻り値		: String : 取得・編集したStatus文字列
	 * 例外			: なし。
	 * ************************************************************************
	 *
	 * ******************************************************************** */
	private String getStatus(SJctrTask task) {
		int statusNum = task.getStatus();
		// Linear search through the ten entries; an unknown code such as 3 gives REGISTERED.
		String status = (String)statusConvList[0][1];
		for (int i=0; i<statusConvList.length; i++) {
			Integer	sts = (Integer)statusConvList[i][0];
			if( sts.intValue() == statusNum ){
				status = (String)statusConvList[i][1];
				break;
			}
		}
		return status;
	}
	/* ************************************************************************
	 * メソッド名	: getMessage
	 * 機能概要		: 状態がFAILED(513)のタスク情報からエラー情報を取得し、対応するHCS側メッセージIDに変換する。
	 * 参照/更新情報	:
	 * パラメタ		: SJctrTask task : タスク情報
	 * 戻り値		: String : 取得・生成したエラーメッセージ
	 * 例外			: なし。
	 * ************************************************************************
	 *
	 * ******************************************************************** */
	private String getMessage(SJctrTask task) {
		// Any status other than 513 gives an empty string.
		String message = "";

		int statusNum = task.getStatus();
		if( 513 == statusNum ){
			SJctrError		error = task.getError();
			StringBuffer	buffer = new StringBuffer();
			// Zero-padded fields joined as 3 + 2 digits, a hyphen, then 6 digits. Example: func 5,
			// module 3, msg 42 give "00503-000042".
			buffer.append(String.format("%03d", error.getFunc()));
			buffer.append(String.format("%02d", error.getModule()));
			buffer.append("-");
			buffer.append(String.format("%06d", error.getMsg()));
			message = buffer.toString();
		}
		return message;
	}
	/* ************************************************************************
	 * メソッド名	: loadTaskListXML
	 * 機能概要		: 保存されたタスク一覧XMLをロードする。
	 * 参照/更新情報	:
	 * パラメタ		: なし。
	 * 戻り値		: RAIDSVPServerMessage	Task一覧情報。
	 * 例外			: SJcFileUtyException	ロードに失敗した場合。
	 * ************************************************************************
	 *
	 * ******************************************************************** */
	private RAIDSVPServerMessage loadTaskListXML() throws SJcFileUtyException {
		RAIDSVPServerMessage xml = null;

		try {
		    // The loaded object is cast directly to RAIDSVPServerMessage.
		    xml = (RAIDSVPServerMessage) SJcFileUty.loadXMLData(XML_DIR, XML_FILE, RAIDSVPServerMessage.class);
		}
		catch(SJcFileUtyException ioex) {
			// A missing file, for example on the first diff request, is not an error; the result
			// is an empty complete skeleton.
			if(ioex.getCause() instanceof FileNotFoundException) {
				// ファイルが存在しない場合は初期状態を返す
				xml = new RAIDSVPServerMessage();
				communicateXML(xml);
			}
			else {
				// ファイルが存在しない以外のエラーの場合ファイルを削除して例外を送出
				SJcFileUty.deleteFile(XML_DIR, XML_FILE);
				throw ioex;
			}
		}

		return xml;
	}
	/* ************************************************************************
	 * メソッド名	: saveTaskListXML
	 * 機能概要		: タスク一覧XMLをファイルセーブする。
	 * 参照/更新情報	:
	 * パラメタ		: RAIDSVPServerMessage	xml : タスク一覧XML。
	 * 戻り値		: なし。
	 * 例外			: SJcFileUtyException	セーブに失敗した場合。
	 * ************************************************************************
	 *
	 * ******************************************************************** */
	private void saveTaskListXML(RAIDSVPServerMessage xml) throws SJcFileUtyException {
		try {
		    // Overwrites the previous full list.
		    SJcFileUty.saveXMLData(XML_DIR, XML_FILE, xml);
		}
		catch(SJcFileUtyException ioex) {
			// 保存に失敗したら前回データを消去して次回は一覧を新規出力させてみる。
			SJcFileUty.deleteFile(XML_DIR, XML_FILE);
			throw ioex;
		}
	}
	/* ************************************************************************
	 * メソッド名	: getCutString
	 * 機能概要		: 指定した文字列を指定文字数まで短縮して返す。
	 * 参照/更新情報	:
	 * パラメタ		: String targetString 目標文字列
	 * 				: int	 maxlength 最大文字数
	 * 戻り値		: 目標文字列を最大文字数だけ切り取った文字列。
	 * 				: targetStringがnullの場合はnull
	 * 				: maxlength が対象文字列の文字長以上の場合は、対象文字列を返す。
	 * 例外			: なし。
	 * ************************************************************************
	 *
	 * ******************************************************************** */
	private String getCutString(String target, int maxlength) {
		// Null passes through, which is why makeTaskInfo handles a null English type itself.
		if (target == null) {
			return target;
		}

		// Example: "abcd" with limit 2 gives "ab"; "ab" with limit 2 comes back unchanged.
		if (maxlength >= target.length()) {
			// 最大文字数が対象の文字長以上の場合はそのまま返す。
			return target;
		}
		else {
			// 目標文字数で切り出し
			String result= target.substring(0, maxlength);
			return result;
		}
	}
	/* ************************************************************************
	 * メソッド名	: checkExpantionPath
	 * 機能概要		: expantion pathが指定なし、または差分モード指定かをチェックする。
	 * 				: 不正な文字列であれば例外をスローする。
	 * 参照/更新情報	:
	 * パラメタ		: String	path : expantion path
	 * 戻り値		: なし。
	 * 例外			: SJsvlWebApiException : SJsvlWebApiException 例外。
	 * ************************************************************************
	 *
	 * ******************************************************************** */
	private void checkExpantionPath(String path)
		throws SJsvlWebApiException {
		// Paths such as "/diff/" or "/xdiff" are rejected even though isDiffMode would accept
		// them, because only an exact match passes here.
		final String LOG_SUBTITLE = "checkExpantionPath";
		// expantion pathチェック
		if (path != null && !(path.equals(DIFF_MODE_EXPANTION_PATH))) {
			// エラーログ出力
			STD_LOGGER.error("WebApi", LOG_TITLE, LOG_SUBTITLE
							, SJsvlErrorCode.EXPANTION_PATH_ILLEGAL.name() + " Expantion Path = " + path);
			// 例外送出
			throw new SJsvlWebApiException(SJsvlErrorCode.EXPANTION_PATH_ILLEGAL);
		}
	}
	/**
	 * Sorts by submission date, newest first: an earlier date compares as greater. Example: dates
	 * 10 and 20 give 1, so 20 comes first.
	 */
	private static class TaskSubmissionDateComparator implements Comparator<Task>{
	    @Override
	    public int compare(Task task1 ,Task task2){
		    int ret = 0;
			long submissionDate1 = task1.getSubmissionDate();
			long submissionDate2 = task2.getSubmissionDate();
	        if (submissionDate1<submissionDate2) {
	        	ret = 1;
	        }
	        else if (submissionDate1>submissionDate2) {
	        	ret = -1;
	        }
	        // Equal dates give 0. Collections.sort is stable, so such tasks keep the order in
	        // which they were added.
	        return ret;
	     }
	}
}
