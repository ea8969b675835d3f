/*
 * Puts automatic-deletion protection on each task in the inherited task list by calling
 * protectTask with true on the owner's queue box, in the order given by the inherited comparator.
 * Each attempt adds one detail element to an audit container. When the loop ends, the container
 * gets an overall Success, Warning or Error result and the first error message, and goes to the
 * session's audit logger when one exists; otherwise an info line is logged.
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
 * タスクに自動削除保護を設定するコントローラです。
 */
public class SJctrSetAutoDeleteProtectTaskDC extends SJctrTasksOperationDC{

    /**
     * インスタンスを生成します。
     *
     * @throws SJcException
     *             生成に失敗した場合は例外が発生します。
     */
	public SJctrSetAutoDeleteProtectTaskDC() throws SJcException {
        super(34603092);
	}

	@Override
	protected void execTaskOperation() {
        SJctrLogUty.info(SJctrSetAutoDeleteProtectTaskDC.class.getSimpleName(),
                "execTaskOperation", "Set AutoProtect Start");

        // The container made here collects one detail element per task and the overall result, and
        // is only passed on to a logger at the end of the method.
        SJctrTaskOperationAuditLogData adtTaskOpe
        = new SJctrTaskOperationAuditLogData(getOwner(), "ADT_DISABLE_AUTO_DELETE");

        SJcAuditLogCtrlElemCon container =adtTaskOpe.createElemCon();
        SJcMessage auditMsg = null;
        boolean result_Success = false;
        boolean result_Error = false;

        SJbaseUserSessionInterface userSession = this.getOwner().getUserSession();
		SJctrQueueBox mQueBox = getOwner().getQueueBox();
        // mtaskList is sorted in place, so the protection calls and audit entries follow the
        // comparator's order.
        Collections.sort(mtaskList, mTaskgetSubmitTimeComp);
		for(SJctrDispTaskInfo task : mtaskList){
			boolean auditDetailResult = SJctrTaskOperationAuditLogData.RESULT_NORMAL;
			try{
				// true sets protection. The same queue-box method with false removes it.
				mQueBox.protectTask(task.getTaskInst(), true);
                result_Success = true;
			}catch(SJcException ex){
            	auditDetailResult = SJctrTaskOperationAuditLogData.RESULT_ERROR;
            	// Only the first caught exception's message is kept, and it is reused for the
            	// detail elements of all later tasks, including those that succeed.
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
	    // Two flags decide the result. Protection applied to some tasks while others failed gives
	    // Warning. An empty task list, where no call ran, gives Error.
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
        // A missing audit logger is not treated as a failure: the method logs an info line and
        // finishes normally.
        if (adtLogger != null) {
        	adtLogger.putLog(container);
        }else {
            SJctrLogUty.info(SJctrSetAutoDeleteProtectTaskDC.class.getSimpleName(),
                    "execTaskOperation", "AuditLogger is null.");
        }

        SJctrLogUty.info(SJctrSetAutoDeleteProtectTaskDC.class.getSimpleName(),
                "execTaskOperation", "Set AutoProtect End");
	}
	@Override
	public void initGuidance(SJctrComUtility util) {
		// The guidance text for the set-protection key goes to initDataObjectModel before the
		// parent's guidance setup.
		String sAuto_Delete = util.getGuidance("COMMON", "SET_AUTO_DELETE_PROTECTION");
		initDataObjectModel(sAuto_Delete);
		super.initGuidance(util);
	}
}
