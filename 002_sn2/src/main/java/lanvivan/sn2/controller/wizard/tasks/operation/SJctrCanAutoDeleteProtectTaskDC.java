/*
 * Removes automatic-deletion protection from each task in the inherited task list by calling
 * protectTask with false on the owner's queue box. Every attempt, whether it fails or not, adds
 * one detail element to an audit container. The container then gets an overall result and the
 * first error message. It goes to the session's audit logger if one exists; otherwise only an info
 * line is written.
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
 * タスクの自動削除保護を解除するコントローラです。
 */
public class SJctrCanAutoDeleteProtectTaskDC extends SJctrTasksOperationDC{

    /**
     * インスタンスを生成します。
     *
     * @throws SJcException
     *             生成に失敗した場合は例外が発生します。
     */
	public SJctrCanAutoDeleteProtectTaskDC() throws SJcException {
        super(34603093);
	}

	@Override
	protected void execTaskOperation() {
        SJctrLogUty.info(SJctrCanAutoDeleteProtectTaskDC.class.getSimpleName(),
                "execTaskOperation", "Can AutoDeleteProtectT Start");

        SJctrTaskOperationAuditLogData adtTaskOpe
        = new SJctrTaskOperationAuditLogData(getOwner(), "ADT_ENABLE_AUTO_DELETE");

        SJcAuditLogCtrlElemCon container =adtTaskOpe.createElemCon();
        SJcMessage auditMsg = null;
        boolean result_Success = false;
        boolean result_Error = false;

        SJbaseUserSessionInterface userSession = this.getOwner().getUserSession();
		SJctrQueueBox mQueBox = getOwner().getQueueBox();
        // Sorting reorders the shared mtaskList in place with the inherited comparator, so tasks
        // are processed and audited in that order.
        Collections.sort(mtaskList, mTaskgetSubmitTimeComp);
		for(SJctrDispTaskInfo task : mtaskList){
			boolean auditDetailResult = SJctrTaskOperationAuditLogData.RESULT_NORMAL;
		try{
			    mQueBox.protectTask(task.getTaskInst(), false);
                result_Success = true;
			}catch(SJcException ex){
            	auditDetailResult = SJctrTaskOperationAuditLogData.RESULT_ERROR;
            	// Only the first failure's message is kept. It is passed to createElement for
            	// every later task as well, so elements after the first failure carry it even when
            	// their own call succeeded.
            	if(auditMsg == null){
            		auditMsg = ex.getMsg();
            	}
            	result_Error = true;
			}finally{
	            // Because this runs in finally, every task gets exactly one detail element,
	            // whatever the outcome.
	            SJctrAuditLogData element = adtTaskOpe.createElement(task, auditDetailResult, auditMsg);
	            container.setAdtDetailList(element);
			}
		}
		String auditResult;
	    // For three tasks with one failure the result is Warning. If all succeed it is Success. If
	    // all fail, or the list is empty, result_Success stays false and the result is Error.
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
        if (adtLogger != null) {
        	adtLogger.putLog(container);
        }else {
            SJctrLogUty.info(SJctrCanAutoDeleteProtectTaskDC.class.getSimpleName(),
                    "execTaskOperation", "AuditLogger is null.");
        }

        SJctrLogUty.info(SJctrCanAutoDeleteProtectTaskDC.class.getSimpleName(),
                "execTaskOperation", "Can AutoDeleteProtectT End");
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		// The guidance text for the cancel-protection key goes to initDataObjectModel before the
		// parent's initGuidance runs.
		String sCansel_Auto = util.getGuidance("COMMON", "CANCEL_AUTO_DELETE_PROTECTION");
		initDataObjectModel(sCansel_Auto);
		super.initGuidance(util);
	}

}
