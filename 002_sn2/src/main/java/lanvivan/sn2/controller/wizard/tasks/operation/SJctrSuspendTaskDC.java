/*
 * Suspends each selected task through the owner's queue box in submit-time order and records one
 * audit element per task. It then writes a single audit record whose overall result is Success,
 * Warning or Error. The base controller calls execTaskOperation when the wizard's APPLY message
 * arrives. initGuidance fills the page with the suspend title before the base guidance setup runs.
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

public class SJctrSuspendTaskDC extends SJctrTasksOperationDC {

	public SJctrSuspendTaskDC() throws SJcException {
		super(34603014);
	}

	@Override
	protected void execTaskOperation() {
		SJctrLogUty.info("SuspendTaskDC", "execTaskOperation", "suspendTask Start");
		SJctrTaskOperationAuditLogData adtTaskOpe = new SJctrTaskOperationAuditLogData(getOwner(), "ADT_SUSPEND_TASKS");
		SJcAuditLogCtrlElemCon container = adtTaskOpe.createElemCon();
        SJcMessage auditMsg = null;
        boolean result_Success = false;
        boolean result_Error = false;
        SJbaseUserSessionInterface userSession = getOwner().getUserSession();
        SJctrQueueBox mQueBox = getOwner().getQueueBox();
        // Sorting is in place, so oldest submissions are suspended first and the table model,
        // which reads the same mtaskList, shows this order too; a null list (setSelTaskList never
        // called) throws here.
        Collections.sort(mtaskList, mTaskgetSubmitTimeComp);
		for (SJctrDispTaskInfo task : mtaskList) {
			boolean auditDetailResult = SJctrTaskOperationAuditLogData.RESULT_NORMAL;
			try{
				mQueBox.suspendTask(task.getTaskInst());
				result_Success = true;
			} catch(SJcException ex) {
				auditDetailResult = SJctrTaskOperationAuditLogData.RESULT_ERROR;
				// Only the first failure's message is kept; it is passed to every later element
				// and becomes the record's error code.
				if(auditMsg == null)
					auditMsg = ex.getMsg();
				result_Error = true;
			} finally {
				// In finally, so each task gets exactly one element whether it was suspended or
				// failed.
				SJctrAuditLogData element = adtTaskOpe.createElement(task, auditDetailResult, auditMsg);
				container.setAdtDetailList(element);
			}
		}
        String auditResult;
        // Example: of three tasks, two suspended and one failed gives Warning; all failing, or an
        // empty list, gives Error.
        if(result_Success) {
        	if(result_Error == false) {
        		auditResult = "Success";
        	} else {
        		auditResult = "Warning";
        	}
        } else {
        	auditResult = "Error";
        }
        container.setOperationResult(auditResult);
        // auditMsg is still null here when no task failed.
        container.setOperationErrorCode(auditMsg);
        SJcAuditLoggerInterface adtLogger = userSession.getAuditLogger();
    	// Without an audit logger the record is dropped and only a trace line is written.
    	if (adtLogger != null) {
    		adtLogger.putLog(container);
    	} else {
    		SJctrLogUty.trace("SuspendTaskDC", "execTaskOperation", "AuditLogger is null.");
    	}
		SJctrLogUty.info("SuspendTaskDC", "execTaskOperation", "suspendTask End");
	}
	
	@Override
	public void initGuidance(SJctrComUtility util) {
		String sSuspend_Task = util.getGuidance(
				"COMMON",
				"SUSPEND_TASK");
		// Stores the COMMON/SUSPEND_TASK guidance as the page title and registers the shared table
		// and footer models before the base guidance setup.
		initDataObjectModel(sSuspend_Task);
		super.initGuidance(util);
	}

}
