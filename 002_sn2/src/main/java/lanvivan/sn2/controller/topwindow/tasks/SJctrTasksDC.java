/*
 * Drives the task list screen. It registers the models the view reads: polling interval, summary
 * counts, task table, action menu and child display. It also keeps a cached list of display task
 * entries built from the owner's queue box. Detail and status messages carry a list whose element
 * 0 is the child controller class and element 1 is the task, and an access check runs before the
 * child display is created. Resume, suspend, delete and the two protect buttons take the table's
 * selected rows and open the matching wizard, or throw an exception carrying an error list dialog.
 * Pressing the polling button rebuilds the cached list and stamps the top window's last update
 * time.
 */
package lanvivan.sn2.controller.topwindow.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrQueueBox;
import lanvivan.sn2.controller.com.SJctrTask;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.topwindow.base.SJctrLastUpdateTimeModel;
import lanvivan.sn2.controller.topwindow.base.SJctrTopWindowDC;
import lanvivan.sn2.controller.topwindow.tasks.com.SJctrTaskDef;
import lanvivan.sn2.controller.topwindow.tasks.detail.SJctrTasksDetailDC;
import lanvivan.sn2.controller.topwindow.tasks.status.SJctrTasksStatusDC;
import lanvivan.sn2.controller.wizard.tasks.operation.SJctrCanAutoDeleteProtectTaskDC;
import lanvivan.sn2.controller.wizard.tasks.operation.SJctrDeleteTaskDC;
import lanvivan.sn2.controller.wizard.tasks.operation.SJctrResumeTaskDC;
import lanvivan.sn2.controller.wizard.tasks.operation.SJctrSetAutoDeleteProtectTaskDC;
import lanvivan.sn2.controller.wizard.tasks.operation.SJctrSuspendTaskDC;

/**
 * Tasks画面用のDataController
 */
public class SJctrTasksDC extends SJctrDataController {
	
	///	Key 値
	//	ポーリング有効ボタン
	public static final String KEY_POLLING_ENABLE = "COM_POLLING_ENABLE";
	//	テーブルデータ
	public static final String KEY_TABLE = "COM_TABLE";
	//	サマリー情報
	public static final String KEY_SUMMARY = "COM_SUMMARY";
	//	Action Menu
	public static final String KEY_ACTION_MENU = "COM_ACTION_MENU";
		
	// 通知リスト中のタスクの位置
	private static final int LIST_ELEMNT_ONE = 1;

		/** 子画面Key */
	public static final String KEY_NEXT_DISP = "COM_CHILD";

	
	/** Task リスト */
	ArrayList<SJctrDispTaskInfo> mDspTaskList;
	
	/**
	 * The public constructor passes a fixed display id and then registers models, message
	 * listeners and the polling button. initDataObjectModel must run first because it sets
	 * tableModel, which the button listener uses when it fires.
	 */
	public SJctrTasksDC() throws SJcException{
		this (768);
		
		initDataObjectModel();
		initListener();
		initButton();
	}
	
	/**
	 * This subclass constructor only passes the display id, so none of the models, listeners or
	 * the button are registered by it.
	 */
	protected SJctrTasksDC(int dispID) throws SJcException {
		super(dispID);
	}

	/**
	 * Kept as a field so the selection listener can clear this button's dirty flag after each
	 * refresh.
	 */
	private SJctrButtonDataModel sPollingEnableButton;
	/**
	 * The same instance is registered under KEY_TABLE, so the button listener sets its status
	 * directly instead of looking it up.
	 */
	SJctrTasksTableModel tableModel;

	/**
	 * データオブジェクトモデルの初期化
	 *
	 */
	private void initDataObjectModel() {

		getLogUty().putlog("SJctrTasksDC", "initDataObjectModel Start");

		// Polling Disable用
		String sPolling_int = "0";
		// The polling model keeps no data of its own; it reads the interval from a user property
		// each time it is asked.
		addDataObjectModel("COM_POLLING_INTERVAL", new SJctrTasksPollingModel());

		// サマリー情報モデル
		addDataObjectModel(KEY_SUMMARY, new SJctrTasksSummaryModel());

		// Task リスト表示用 plugin for Table
		tableModel = new SJctrTasksTableModel();
		addDataObjectModel(KEY_TABLE, tableModel);

		// Action Menu
		addDataObjectModel(KEY_ACTION_MENU, new SJctrTasksActionMenuModel());

		// 子画面起動
		addDataObjectModel(KEY_NEXT_DISP, new SJctrUpdateTopWindowDataModel());

		getLogUty().putlog("SJctrTasksDC", "initDataObjectModel End");

	}

	
	/**
	 * Drops the cached list so the next getTaskList call rebuilds it from the queue box. Until
	 * then every reader, the summary model included, sees the same snapshot.
	 */
	public void resetTaskList(){
		
		mDspTaskList = null;

	}


	/**
	 * QueueBox から 情報を取り出し処理
	 * 画面表示ための変数に格納
	 */
	public List<SJctrDispTaskInfo> getTaskList(){

		// Builds the list only when the cache is null, wrapping each queued task in a display
		// entry in queue order. Later calls return the same list object until resetTaskList runs.
		if(mDspTaskList == null){
			
			getLogUty().putlog("SJctrTasksDC", "getTaskList Start");
			
			SJctrQueueBox mQueBox = getOwner().getQueueBox();
			List<SJctrTask> mtaskList = mQueBox.getTaskList();
			
			mDspTaskList = new ArrayList<SJctrDispTaskInfo>(mtaskList.size());
			for(SJctrTask  task: mtaskList){
				SJctrDispTaskInfo dispTask = new SJctrDispTaskInfo(task, getComUtility());
				mDspTaskList.add(dispTask);
			}
			getLogUty().putlog("SJctrTasksDC", "getTaskList End");
		}
		
		return mDspTaskList;
	}

	/**
	 * button処理の初期化
	 */
	public void initButton() {

		// The button is registered as a data model so the view can bind to it, and its selection
		// event triggers a full refresh.
		sPollingEnableButton = new SJctrButtonDataModel();
		addDataObjectModel(KEY_POLLING_ENABLE, sPollingEnableButton);
		sPollingEnableButton.addItemSelectListener(new SJctrItemSelectListener() {

			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {

				// Resetting before getTaskList forces a rebuild from the current queue box instead
				// of returning the cached snapshot.
				resetTaskList();
				getTaskList();
				
				// 情報更新
				tableModel.setStatus(true);

				// Clears the button's dirty flag once the list and table have been refreshed.
				sPollingEnableButton.clearDirty();
				// Null is accepted because this class's override ignores the map and only stamps
				// the top window's time.
				setLastUpdateTime(null);
			}
		});
	}


	/**
	 * Listener の登録
	 */
	private void initListener() {
	
		// Detail 画面起動
		addMessageEventListener(SJctrTaskDef.TASK_CONTROL_MSG.MAKE_DETAIL, new SJctrMessageEventListener() {
			
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
				
				// Detail 画面起動の共通処理 実装
				Object obj = (Object) event.getNofifyObject();
				// A notify object that is not a List is ignored, and no child display opens.
				if (obj instanceof List){

					List<Object> list = (List<Object>) obj;

					// Element 1 must hold the task; element 0 is read further down as the
					// controller class.
					SJctrTask pTask = (SJctrTask) list.get(LIST_ELEMNT_ONE);
					// Access is checked before any child display is created, so a refusal leaves
					// nothing to clean up.
					if(isAvailableTask(pTask) == false){
						getLogUty().putlog("SJctrTasksDC", "Display authority none:" + pTask.getUserId());
						
						// メッセージエラー
						throw new SJcException("202", "22", "105306");
					}		
					
					Class<SJctrDataController> clazz = (Class<SJctrDataController>) list.get(0);
					Class<SJctrDataController> dcClass = clazz;

					SJctrUserController uc = getOwner();
					SJctrRelatedDispDataObject relatedDisp = uc.createRelatedDispData(dcClass);
					// The returned controller is cast to the detail type, so the class in element
					// 0 must be that type or a subclass of it.
					SJctrTasksDetailDC dialog = (SJctrTasksDetailDC)uc.getDataController(relatedDisp); // イニシャライズ

					try {
						dialog.initDataObjectModel(pTask);
					}catch(SJcException e){
						// If loading the task fails, the related display that was just created is
						// removed before the exception is rethrown, so no empty child is left
						// registered.
						uc.removeRelatedDispData(dialog.getuId()); // 子画面クリア

						// メッセージエラー
						throw e;
					}

					// This is reached only after a successful load, and it queues the child
					// display to be shown.
					addUpdateDisp(relatedDisp); // 表示させる
				}
			}
		});
		
		
		// StatusContral 画面起動
		addMessageEventListener(SJctrTaskDef.TASK_CONTROL_MSG.MAKE_STATUS, new SJctrMessageEventListener() {
			
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				
				// Status 画面起動共通実装
				Object obj = (Object) event.getNofifyObject();
				if (obj instanceof List){

					List<Object> list = (List<Object>) obj;

					// Same message layout as the detail case: the task is at element 1 and the
					// controller class at element 0.
					SJctrTask pTask = (SJctrTask) list.get(LIST_ELEMNT_ONE);
					if(isAvailableTask(pTask) == false){
						getLogUty().putlog("SJctrTasksDC", "Display authority none:" + pTask.getUserId());
						
						// メッセージエラー
						throw new SJcException("202", "22", "105307");
					}					

					Class<SJctrDataController> clazz = (Class<SJctrDataController>) list.get(0);
					Class<SJctrDataController> dcClass = clazz;

					
					SJctrUserController uc = getOwner();
					SJctrRelatedDispDataObject relatedDisp = uc.createRelatedDispData(dcClass);
					SJctrTasksStatusDC dialog = (SJctrTasksStatusDC)uc.getDataController(relatedDisp); 

					// 状態チェック
					boolean bRtn = dialog.checkTaskStatus(pTask);
					if(bRtn == false){
						getLogUty().putlog("SJctrTasksStatus", "Status Error");
						
						// メッセージエラー
						throw new SJcException("202", "22", "106040");
					}
					
					// パラメータセット
					dialog.setParameter(pTask);

			
					try {
						dialog.initDataObjectModel(pTask);
					}catch(SJcException e){
						// The same cleanup as the detail case: the new child display is removed
						// before the load error is rethrown.
						uc.removeRelatedDispData(dialog.getuId()); // 子画面クリア

						getLogUty().putlog("SJctrTasksDC", "Parameter Get Error!");
						
						// メッセージエラー
						throw e;
					}

					addUpdateDisp(relatedDisp); // 表示させる
				}
			}
		});
		
		// Resume Task wizard
		addMessageEventListener(SJctrTaskDef.TASK_CONTROL_MSG.BTN_RESUME, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
				// Each of the five button messages delegates to a make method that reads the table
				// selection itself. The event and the destination model are passed on but not used
				// there.
				makeResumeTask(event, dstModel);
			}
		});
		
		// Suspend Task wizard
		addMessageEventListener(SJctrTaskDef.TASK_CONTROL_MSG.BTN_SUSPEND, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
				makeSuspendTask(event, dstModel);
			}
		});
		
		// Delete Task wizard
		addMessageEventListener(SJctrTaskDef.TASK_CONTROL_MSG.BTN_DELETE, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
				makeDeleteTask(event, dstModel);
			}
		});
		
		// set Protect
		addMessageEventListener(SJctrTaskDef.TASK_CONTROL_MSG.BTN_SETPROT, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
				makeSetProtectTask(event, dstModel);
			}
		});
		
		// cancel Protect
		addMessageEventListener(SJctrTaskDef.TASK_CONTROL_MSG.BTN_CANPROT, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
				makeCanProtectTask(event, dstModel);
			}
		});

	}
	
	
	/**
	 * 選択されたタスクリストを返す
	 * @param selectedRowList 選択された行データ
	 * @return 選択されたタスクのリスト
	 */
	private List<SJctrDispTaskInfo> getSelectTask(List<Object> selectedRowList){
		
		getLogUty().putlog("SJctrTasksDC", "getSelectTask Start");
		
		// Copies the rows in their selected order. Each row must be a display task entry,
		// otherwise the cast throws a ClassCastException.
		ArrayList<SJctrDispTaskInfo> selTaskList = new ArrayList<SJctrDispTaskInfo>(selectedRowList.size());
		for(int ii = 0; ii < selectedRowList.size() ; ii++ ){
			SJctrDispTaskInfo selTask = (SJctrDispTaskInfo) selectedRowList.get(ii);
			selTaskList.add(selTask);
		}
		
		getLogUty().putlog("SJctrTasksDC", "getSelectTask End");
		
		return selTaskList;
	}
		

	
	/**
	 * Opens the resume wizard. An empty selection throws. Otherwise the selection and the status
	 * argument 2 go to the wizard controller's check, and any task it returns blocks the wizard.
	 */
	private void makeResumeTask(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		
		SJctrTableDataModel table = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE);

		// 選択されたタスク取得
		List<Object> selectedRowList = table.getSelectedRowData();
		
		// 選択数チェック
		if (selectedRowList.size() == 0){
			getLogUty().putlog("makeResumeTask", "not selected");
			throw new SJcException("202", "22", "105004"); // not selected
		}
		
		List<SJctrDispTaskInfo> selTaskList = getSelectTask(selectedRowList);

		SJctrUserController uc = getOwner();
		SJctrRelatedDispDataObject relatedDisp = uc.createRelatedDispData(SJctrResumeTaskDC.class);
		SJctrResumeTaskDC dialog = (SJctrResumeTaskDC)uc.getDataController(relatedDisp); 

		// 状態チェック(正誤判定 対象のステータス)
		List<SJctrDispTaskInfo> errTaskList = dialog.checkTaskStatus(selTaskList, 2);
		// Example: with three rows selected and one returned as mismatched, the wizard display is
		// removed and the thrown exception lists that one task under code 105005.
		if(errTaskList.size() != 0){
			// 実行すべきでないタスクあり
			uc.removeRelatedDispData(dialog.getuId()); // 次画面はクリア
			
			getLogUty().putlog("makeResumeTask", "Un Match Status");

			// Error Windowの表示							
			SJcException exp = setErrorListParameterSet(uc, errTaskList, new Integer("105005"));
			throw exp;
		}

		// The selection is handed over only after the check passes, and then the wizard is queued
		// for display.
		dialog.setSelTaskList(selTaskList);
		addUpdateDisp(relatedDisp);	
	}
	
	/**
	 * Follows the same flow as resume, with status argument 1 and error code 105006.
	 */
	private void makeSuspendTask(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		
		SJctrTableDataModel table = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE);

		// 選択されたタスク取得
		List<Object> selectedRowList = table.getSelectedRowData();
		
		// 選択数チェック
		if (selectedRowList.size() == 0){
			getLogUty().putlog("makeSuspendTask", "not selected");
			throw new SJcException("202", "22", "105004"); // not selected
		}
		
		List<SJctrDispTaskInfo> selTaskList = getSelectTask(selectedRowList);

		SJctrUserController uc = getOwner();
		SJctrRelatedDispDataObject relatedDisp = uc.createRelatedDispData(SJctrSuspendTaskDC.class);
		SJctrSuspendTaskDC dialog = (SJctrSuspendTaskDC)uc.getDataController(relatedDisp); 

		// 状態チェック(正誤判定 対象のステータス)
		List<SJctrDispTaskInfo> errTaskList = dialog.checkTaskStatus(selTaskList, 1);
		if(errTaskList.size() != 0){
			// 実行すべきでないタスクあり
			uc.removeRelatedDispData(dialog.getuId()); // 次画面はクリア
			
			getLogUty().putlog("makeSuspendTask", "Un Match Status");
			
			// Error Windowの表示							
			SJcException exp = setErrorListParameterSet(uc, errTaskList, new Integer("105006"));
			throw exp;
		}

		dialog.setSelTaskList(selTaskList);
		addUpdateDisp(relatedDisp);	
	}	

	/**
	 * Follows the same flow, but the delete check takes no status argument; mismatches are
	 * reported under code 105007.
	 */
	private void makeDeleteTask(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		
		SJctrTableDataModel table = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE);

		// 選択されたタスク取得
		List<Object> selectedRowList = table.getSelectedRowData();
		
		// 選択数チェック
		if (selectedRowList.size() == 0){
			getLogUty().putlog("makeDeleteTask", "not selected");
			throw new SJcException("202", "22", "105004"); // not selected
		}
		
		List<SJctrDispTaskInfo> selTaskList = getSelectTask(selectedRowList);

		SJctrUserController uc = getOwner();
		SJctrRelatedDispDataObject relatedDisp = uc.createRelatedDispData(SJctrDeleteTaskDC.class);
		SJctrDeleteTaskDC dialog = (SJctrDeleteTaskDC)uc.getDataController(relatedDisp); 

		// 状態チェック(正誤判定)
		List<SJctrDispTaskInfo> errTaskList = dialog.checkTaskStatus(selTaskList);
		if(errTaskList.size() != 0){
			// 実行すべきでないタスクあり
			uc.removeRelatedDispData(dialog.getuId()); // 次画面はクリア
			
			getLogUty().putlog("makeDeleteTask", "Un Match Status");
			
			// Error Windowの表示							
			SJcException exp = setErrorListParameterSet(uc, errTaskList, new Integer("105007"));
			throw exp;
		}

		dialog.setSelTaskList(selTaskList);
		addUpdateDisp(relatedDisp);	
	}	

	/**
	 * Opens the set protect wizard after the empty-selection check only. No status check is made
	 * here, so every selected task is passed on.
	 */
	private void makeSetProtectTask(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {

		SJctrTableDataModel table = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE);

			// 選択されたタスク取得
		List<Object> selectedRowList = table.getSelectedRowData();
			
			// 選択数チェック
		if (selectedRowList.size() == 0){
		getLogUty().putlog("makeSetProtectTask", "not selected");
		throw new SJcException("202", "22", "105004"); // not selected
	}
			
	List<SJctrDispTaskInfo> selTaskList = getSelectTask(selectedRowList);

	SJctrUserController uc = getOwner();
	SJctrRelatedDispDataObject relatedDisp = uc.createRelatedDispData(SJctrSetAutoDeleteProtectTaskDC.class);
	SJctrSetAutoDeleteProtectTaskDC dialog = (SJctrSetAutoDeleteProtectTaskDC)uc.getDataController(relatedDisp); 

	dialog.setSelTaskList(selTaskList);
	addUpdateDisp(relatedDisp);	
	
}

	/**
	 * Mirrors the set protect flow for the cancel protect wizard, also without a status check.
	 */
	private void makeCanProtectTask(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {

		SJctrTableDataModel table = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE);

			// 選択されたタスク取得
		List<Object> selectedRowList = table.getSelectedRowData();
			
			// 選択数チェック
		if (selectedRowList.size() == 0){
		getLogUty().putlog("makeCanProtectTask", "not selected");
		throw new SJcException("202", "22", "105004"); // not selected
	}
			
	List<SJctrDispTaskInfo> selTaskList = getSelectTask(selectedRowList);

	SJctrUserController uc = getOwner();
	SJctrRelatedDispDataObject relatedDisp = uc.createRelatedDispData(SJctrCanAutoDeleteProtectTaskDC.class);
	SJctrCanAutoDeleteProtectTaskDC dialog = (SJctrCanAutoDeleteProtectTaskDC)uc.getDataController(relatedDisp); 

	dialog.setSelTaskList(selTaskList);
	addUpdateDisp(relatedDisp);	
	
}
	
	/**
	 * Errorリスト取得処理
	 * @param uc ユーザコントローラ
	 * @param errTaskList エラー対象のタスクリスト
	 * @param error_code エラーコード
	 * @return Errorダイアログを設定した例外
	 */
	private SJcException setErrorListParameterSet(SJctrUserController uc, List<SJctrDispTaskInfo> errTaskList, int error_code){

		// The task table is handed to the error controller together with the error list.
		SJctrTableDataModel etable = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE);

		// (1)ERROR情報リストの作成
		List<SJctrErrorColumnData> errlist = new ArrayList<SJctrErrorColumnData>();

		/** TOP ERROR */
		SJctrError err_Top = new SJctrError(new Integer("202"), new Integer("22"), error_code);
		// Adds one error row per failing task, each using the same code as the top error. Example:
		// two failing resume tasks give two rows, both 202/22/105005.
		for (SJctrDispTaskInfo task_err: errTaskList){
			
			// 仮のメッセージ情報
			SJctrError err_detail = new SJctrError(new Integer("202"), new Integer("22"), error_code);
			
			// 実データとTask_err情報からエラー情報を作成
			SJctrErrorColumnData errData = new SJctrErrorColumnData(task_err, err_detail);
			errlist.add(errData);
		}

		
		// (2)ERROR画面用DCの起動
		SJctrRelatedDispDataObject rel = createDialog(SJctrErrorDataController.class, null); // 共通部ダイアログ
		SJctrErrorDataController errDc = (SJctrErrorDataController)uc.getDataController(rel);

		// (3)DCへテーブルと、エラーリストをセット
		errDc.setParameter(etable, errlist);

		// (4)ERRORの作成
		SJcException exp = err_Top.createException();
		// The error dialog travels with the exception. This method only builds it, and each caller
		// throws it.
		exp.setErrDisp(rel); // Errorダイアログの設定		
		
		return exp;		
	}
	
	
	/**
	 * タスクのアクセス権限のチェック
	 * @param pTask 対象タスク
	 * @return 表示可能ならtrue
	 */
	private boolean isAvailableTask(SJctrTask pTask) {
		
		// 上位Roleは許可
		SJctrTasksAuthorize tasksAuthorize = new SJctrTasksAuthorize();
		SJctrAuthorizeContainer container_new = getOwner().getAuthorizeContainer();
		tasksAuthorize.setContainer(container_new);
		// A higher role passes whoever issued the task.
		if(tasksAuthorize.chkRole() == true) {
			return true;
		}
		
		// 自分発行のタスクは許可
		String userId = (String) getOwner().getUserSession().getUserID();
		String taskUserId = pTask.getUserId();
		// Otherwise only the task's own issuer passes; a null task user id compares unequal and is
		// refused.
		if(userId.equals(taskUserId)) {
			return true;
		}
		
		return false;
	}
    
	/*
	 * (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.SJctrDataController#setLastUpdateTime(java.util.Map)
	 */
	@Override
	public void setLastUpdateTime(Map<SJctrGetDirectWrapper, List<?>> map) { // 時刻の更新
		// The map argument is ignored. The time is set on the top window's COM_LASTUPDATE model,
		// which must be an SJctrLastUpdateTimeModel or the cast fails.
		SJctrTopWindowDC topWindow = getTopWindow(); // Update処理
		SJctrLastUpdateTimeModel lastUpdateTimeModel = (SJctrLastUpdateTimeModel)topWindow.getDataObjectModel("COM_LASTUPDATE");
		lastUpdateTimeModel.setLastUpdateTime();
	}

}
