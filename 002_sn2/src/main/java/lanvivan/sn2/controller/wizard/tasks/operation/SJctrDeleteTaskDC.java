/*
 * Deletes the tasks in the inherited task list through the owner's queue box and records each
 * attempt in one audit container. checkTaskStatus picks out the tasks whose status marks them as
 * not deletable. execTaskOperation calls removeTask for every task in mtaskList, sums up the
 * outcome as Success, Warning or Error, and passes the container to the session's audit logger
 * when there is one.
 */
package lanvivan.sn2.controller.wizard.tasks.operation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.Logger.SJcAuditLogCtrlElemCon;
import lanvivan.sn2.com.utility.Logger.inf.SJcAuditLoggerInterface;
import lanvivan.sn2.controller.com.SJctrAuditLogData;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrQueueBox;
import lanvivan.sn2.controller.topwindow.tasks.SJctrDispTaskInfo;

/**
 * タスクを削除するコントローラです。
 */
public class SJctrDeleteTaskDC extends SJctrTasksOperationDC{

    /**
     * インスタンスを生成します。
     *
     * @throws SJcException
     *             生成に失敗した場合は例外が発生します。
     */
	public SJctrDeleteTaskDC() throws SJcException{
        super(34603015);
	}
	/**
	 * 状態が 256、257、258 のタスクを削除できないタスクとして返します。
	 */
	@Override
	public List<SJctrDispTaskInfo> checkTaskStatus(List<SJctrDispTaskInfo> taskList){
		// A new list is built on each call and the input list is not changed. An input with none
		// of the three statuses gives an empty list, not null.
		List<SJctrDispTaskInfo> errTaskList = new ArrayList<SJctrDispTaskInfo>();

		for(SJctrDispTaskInfo task : taskList){
			if(task.getStatus() == 256
					|| task.getStatus() == 258
					|| task.getStatus() == 257){
				errTaskList.add(task);
			}
		}
		return errTaskList;
	}

	@Override
	protected void execTaskOperation() {
        SJctrLogUty.info("DeleteTaskDC",
                "execTaskOperation", "deleteTask Start");

        SJctrTaskOperationAuditLogData adtTaskOpe
        = new SJctrTaskOperationAuditLogData(getOwner(), "ADT_DELETE_TASKS");
        SJcAuditLogCtrlElemCon container =adtTaskOpe.createElemCon();

        SJcMessage auditMsg = null;
        boolean result_Success = false;
        boolean result_Error = false;

        SJbaseUserSessionInterface userSession = this.getOwner().getUserSession();
		SJctrQueueBox mQueBox = getOwner().getQueueBox();
        // The shared mtaskList is sorted in place with the inherited comparator before removal, so
        // deletions and their audit elements follow that order.
        Collections.sort(mtaskList, mTaskgetSubmitTimeComp);
		for(SJctrDispTaskInfo task : mtaskList){
			boolean auditDetailResult = SJctrTaskOperationAuditLogData.RESULT_NORMAL;
			try{
				// A failed removal throws SJcException, which is caught here so that the loop goes
				// on to the next task instead of stopping.
				mQueBox.removeTask(task.getTaskInst());
                result_Success = true;
			}catch(SJcException ex){
            	auditDetailResult = SJctrTaskOperationAuditLogData.RESULT_ERROR;
            	// The message of the first failure is kept and is also attached to the detail
            	// elements of all later tasks. Later failures do not replace it.
            	if(auditMsg == null){
            		auditMsg = ex.getMsg();
            	}
            	result_Error = true;
			}finally{
	            SJctrAuditLogData element = adtTaskOpe.createElement(task, auditDetailResult, auditMsg);
	            container.setAdtDetailList(element);
			}

		}
		String auditResult;
	    // result_Success records at least one removal and result_Error at least one failure. Both
	    // true gives Warning. An empty task list sets neither flag and gives Error.
	    if(result_Success){
            if(!result_Error){
            	auditResult = "Success";
            }else{
            	auditResult = "Warning";
            }
        }else{
        	auditResult = "Error";
        }

	    container.setOperationResult(auditResult);
	    container.setOperationErrorCode(auditMsg);
        //AuditLog出力(SJcAuditLogCtrlElemConをSJcAuditLoggerへ登録して、AuditLog出力実行)
        SJcAuditLoggerInterface adtLogger = userSession.getAuditLogger();
        // Without an audit logger the container is discarded, and only an info line records that.
        if (adtLogger != null) {
        	adtLogger.putLog(container);
        }else {
            SJctrLogUty.info("DeleteTaskDC",
                    "execTaskOperation", "AuditLogger is null.");
        }

        SJctrLogUty.info("DeleteTaskDC",
                "execTaskOperation", "deleteTask End");
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		// The delete-task guidance text sets up the data object model first, and then the parent's
		// guidance setup runs.
		String sDelete_Task = util.getGuidance("COMMON", "DELETE_TASK");
		initDataObjectModel(sDelete_Task);
		super.initGuidance(util);
	}

}
