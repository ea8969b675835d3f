/*
 * Counts the task screen's tasks by status and exposes the counts as decimal strings under six
 * keys. Each getDataObject call first recounts from the owning SJctrTasksDC's cached task list and
 * writes the results into the managed data object. It then returns the superclass's result, so the
 * counts change only after that list has been reset and rebuilt.
 */
package lanvivan.sn2.controller.topwindow.tasks;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;

/**
 * Tasks 画面サマリ情報設定
 */
public class SJctrTasksSummaryModel extends SJctrSimpleDataModel  {

	public static final String KEY_COMPLETED_NUM ="COM_COMPLETED_NUM";
	public static final String KEY_SUSPENDED_NUM = "COM_SUSPENDED_NUM";
	public static final String KEY_IN_PROGRESS_NUM = "COM_IN_PROGRESS_NUM";
	public static final String KEY_FAILED_NUM = "COM_FAILED_NUM";
	public static final String KEY_WAITING_NUM = "COM_WAITING_NUM";
	public static final String KEY_ABORTED_NUM = "COM_ABORTED_NUM";

	@Override
	public void makeDataObject() {}
	@Override
	protected void makeModelDirect() {}
	

	/**
	 * getter (情報取得)
	 * 取得のたびにサマリーを再集計する
	 */
	@Override
	public Object getDataObject(SJctrDataObject inputObject) {
		
		// Recounting before returning keeps the returned data in step with the controller's cached
		// list.
		makeSummary();
		
		return super.getDataObject(inputObject);
	}
	
	/**
	 * サマリーの作成
	 */
	protected void makeSummary(){
		
		// cntAbort counts tasks with status 514.
		int cntWaiting = 0;
		int cntSuspend = 0;
		int cntInprogress = 0;
		int cntComplete = 0;
		int cntFailed = 0;
		int cntAbort = 0;
				
		// Task 取り出し
		SJctrTasksDC dc = (SJctrTasksDC)getDataController();
		// This is the cached list, which is rebuilt from the queue box only after resetTaskList.
		List<SJctrDispTaskInfo> taskList = dc.getTaskList();
		
		// 状態毎集計
		for(SJctrDispTaskInfo task: taskList){
			
			// Example: statuses 256, 258, 512 and 999 give in progress 2 and completed 1, with
			// zero elsewhere; 999 hits the default and is not counted anywhere.
			switch(task.getStatus()){
			case 512:
				cntComplete++;
				break;
			
			case 2:
				cntSuspend++;
				break;
				
			case 1:
				cntWaiting++;
				break;
				
			case 256:
			case 257:
			case 258:
				cntInprogress++;
				break;				
				
			// Status code 513 counts as failed.
			case 513:
				cntFailed++;
				break;

			// Status code 514 counts as aborted.
			case 514:
				cntAbort++;
				break;

			default: 
			}
			
		}

		
		// サマリー情報設定
		SJctrDataObject summaryData = getManageData();

		// Every key is rewritten on each pass from counters that start at zero, so a status with
		// no tasks shows 0 rather than an old count.
		summaryData.setData(KEY_COMPLETED_NUM, SJctrComUtility.toDecString(cntComplete));
		summaryData.setData(KEY_SUSPENDED_NUM, SJctrComUtility.toDecString(cntSuspend));
		summaryData.setData(KEY_IN_PROGRESS_NUM, SJctrComUtility.toDecString(cntInprogress));
		summaryData.setData(KEY_FAILED_NUM, SJctrComUtility.toDecString(cntFailed));
		summaryData.setData(KEY_WAITING_NUM, SJctrComUtility.toDecString(cntWaiting));
		summaryData.setData(KEY_ABORTED_NUM, SJctrComUtility.toDecString(cntAbort));
		
	}
	
	@Override
	public void initGuidance(SJctrComUtility util){
		// ガイダンスはNULL
		super.initGuidance(util);
	}
}
