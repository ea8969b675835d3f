/*
 * Resumes each task in the inherited task list by calling resumeTask on the owner's queue box,
 * after sorting that list in place with the inherited comparator. Each call adds one detail
 * element to a shared audit container, marked normal or error. After the loop the container
 * receives an overall result and the first error message, and the session's audit logger writes it
 * if one is present.
 */
package lanvivan.sn2.controller.wizard.tasks.operation;

import java.util.Collections;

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
 * レジューム処理を行うコントローラです。
 */
public class SJctrResumeTaskDC extends SJctrTasksOperationDC{

    /**
     * インスタンスを生成します。
     *
     * @throws SJcException
     *             生成に失敗した場合は例外が発生します。
     */
	public SJctrResumeTaskDC() throws SJcException {
        super(34603013);
	}

	@Override
	protected void execTaskOperation() {
        SJctrLogUty.info("ResumeTaskDC",
                "execTaskOperation", "ResumeTask Start");

        SJctrTaskOperationAuditLogData adtTaskOpe
        = new SJctrTaskOperationAuditLogData(getOwner(), "ADT_RESUME_TASKS");
        SJcAuditLogCtrlElemCon container =adtTaskOpe.createElemCon();
        SJcMessage auditMsg = null;
        boolean result_Success = false;
        boolean result_Error = false;

        SJbaseUserSessionInterface userSession = this.getOwner().getUserSession();
		SJctrQueueBox mQueBox = getOwner().getQueueBox();
        // The sort changes the order of the shared mtaskList itself, and that order also applies
        // to any later reader of the field.
        Collections.sort(mtaskList, mTaskgetSubmitTimeComp);
		for(SJctrDispTaskInfo task : mtaskList){
			boolean auditDetailResult = SJctrTaskOperationAuditLogData.RESULT_NORMAL;
		try{
				// A resume failure only marks this task as an error; the remaining tasks are still
				// resumed.
				mQueBox.resumeTask(task.getTaskInst());
                result_Success = true;
			}catch(SJcException ex){
            	auditDetailResult = SJctrTaskOperationAuditLogData.RESULT_ERROR;
            	// auditMsg is set once, on the first failure, and is passed to every following
            	// element, so a later successful element still carries that message.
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
	    // For example, two tasks that both resume give Success, one of two failing gives Warning,
	    // and both failing gives Error. The error code set below is null only when nothing failed.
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
        // If the session has no audit logger, the audit data is lost and just an info message is
        // logged.
        if (adtLogger != null) {
        	adtLogger.putLog(container);
        }else {
            SJctrLogUty.info("ResumeTaskDC",
                    "execTaskOperation", "AuditLogger is null.");
        }

        SJctrLogUty.info("ResumeTaskDC",
                "execTaskOperation", "ResumeTask End");
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		// Looks up the resume guidance text and builds the data object model from it before
		// calling the parent's initGuidance.
		String sResume_Task = util.getGuidance("COMMON", "RESUME_TASK");
		initDataObjectModel(sResume_Task);
		super.initGuidance(util);
	}

}
