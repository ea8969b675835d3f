/*
 * Submits tasks to the shared queue controller singleton on behalf of one user controller, and
 * manages those tasks once queued. Before enqueuing, addTask and addTaskForRegularBackup copy
 * identity, session and audit details from the user controller onto the task. Their finally blocks
 * then write one audit record whatever the outcome. The remove, suspend, resume, protect and list
 * operations pass straight through to the queue controller. finish drops the user controller, so
 * any later call that reads it (addTask, addTaskForRegularBackup, abortTask) throws a
 * NullPointerException.
 */
package lanvivan.sn2.controller.com;

import java.util.List;

import lanvivan.common.Robj_interface_AuditUserInfo;
import lanvivan.serverux.dataimpl.AuditUserInfo;
import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterfaceInternal;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.Logger.SJcAuditLogCtrlElemCon;
import lanvivan.sn2.com.utility.Logger.inf.SJcAuditLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.com.utility.SJcSessionUty;

public class SJctrQueueBox
{
    /**
     * Log location tag built from the user number and the simple class name; user number 5 gives
     * "5:SJctrQueueBox".
     */
    private final String mPosition;
    private SJctrUserController mUserCtr;
    /**
     * Built once from the user controller; each audited call asks it for a fresh container and one
     * detail element per action.
     */
    private SJctrAddTaskAuditLog auditLog;

    public SJctrQueueBox(final SJctrUserController userCtr)
    {
        this.mUserCtr = userCtr;
        this.mPosition = userCtr.getUserNo()+":"+this.getClass().getSimpleName();
        this.auditLog = new SJctrAddTaskAuditLog(this.mUserCtr);
    }

    /**
     * Must be the last call on this box; the pass-through queue operations still work afterwards
     * because they never read mUserCtr.
     */
    public void finish() {
    	this.mUserCtr = null;
    }

    /**
     * Builds a new audit identity record for each call: global session ID, user name, IP from
     * SJcSessionUty, connection ID and the given task name.
     */
    private Robj_interface_AuditUserInfo createUserInfo(SJbaseUserSessionInterface userSession,
                                                        String taskName) {
        Robj_interface_AuditUserInfo userInfo = new AuditUserInfo();
        userInfo.setStrGlblSessionID(userSession.getSessionID());
        userInfo.setStrUserName(userSession.getUserName());
        userInfo.setStrIPaddress(SJcSessionUty.getIPAddress(userSession));
        userInfo.setIConnectionID(userSession.getSessionIdentificationID());
        userInfo.setStrTaskName(taskName);
        return userInfo;
    }

    /**
     * Fills the task from the session and user controller before enqueuing, so the queue
     * controller receives a fully populated task.
     */
    public void addTask(SJctrTask task) throws SJcException
    {
        SJctrLogUty.trace(this.mPosition, "addTask", "addTask start");

        SJbaseUserSessionInterface userSession = mUserCtr.getUserSession();
        task.setUserId(userSession.getUserName());

        Robj_interface_AuditUserInfo userInfo = this.createUserInfo(userSession,
                                                                    task.getName());
        task.setUserInfo(userInfo);

        // Gives 1 when the session's login type is "SVP" and 0 otherwise.
        int interfaceId = this.getInterfaceId();
        task.setInterfaceId(interfaceId);

        // The session must also implement the internal session interface, or this cast throws
        // ClassCastException before anything is enqueued or audited.
        String pass = ((SJbaseUserSessionInterfaceInternal)userSession).getPassword();
        task.setPassword(pass);

        long lockId = mUserCtr.getLockId();
        task.setLockId(lockId);
        
        Boolean allRSGFlg = mUserCtr.getAuthorizeContainer().getRoleResourceContainer().checkAllResourceGroup();
        task.setAllRSGFlg(allRSGFlg);
        
        int ssoOpt = mUserCtr.getSsoOpt();
        task.setssoOpt(ssoOpt);
        

        SJctrQueueController queueCtr = SJctrQueueController.getInstance();
        SJcMessage auditMsg = null;
        // The audit outcome starts as "Success" with no message; only an SJcException from the
        // queue switches it to "Error" and that exception's message.
        String auditResult = "Success";
        try
        {
            queueCtr.addTask(task);
        }
        catch (SJcException e)
        {
            auditMsg = e.getMsg();
            auditResult = "Error";
            // Rethrown so the caller still sees the failure; the finally block writes the audit
            // record before the exception propagates.
            throw e;
        }finally{
            // One container per call, with one detail element per English action type of the task;
            // an empty action list yields a container with no details.
            SJcAuditLogCtrlElemCon container = auditLog.createElemCon();
            container.setTaskName(task.getName());
            container.setOperationResult(auditResult);
            container.setOperationErrorCode(auditMsg);
            List<String> actList = task.getActionTypeEn();
            for (String act : actList) {
                SJctrAuditLogData element = auditLog.createElement(act);
                container.setAdtDetailList(element);
            }

            SJcAuditLoggerInterface adtLogger = userSession.getAuditLogger();
            // Without a session audit logger the record is dropped, and only an info line notes
            // it.
            if (adtLogger != null){
            	adtLogger.putLog(container);
            } else {
            	SJctrLogUty.info(this.mPosition, "addTask", "AuditLogger is null.");
            }
        }
        

        SJctrLogUty.trace(this.mPosition, "addTask", "addTask end");
    }

    /**
     * Same enqueue-and-audit flow as addTask, but sets only user ID, audit identity and interface
     * ID; password, lock ID, resource-group flag and SSO option are not copied.
     */
    public void addTaskForRegularBackup(SJctrTask task) throws SJcException
    {
        SJctrLogUty.trace(this.mPosition, "addTaskForRegularBackup", "addTaskForRegularBackup start");

        SJbaseUserSessionInterface userSession = mUserCtr.getUserSession();
        task.setUserId(userSession.getUserName());

        Robj_interface_AuditUserInfo userInfo = this.createUserInfo(userSession,
                                                                    task.getName());
        task.setUserInfo(userInfo);

        // Always 0 here, whatever the login type, unlike addTask, which derives the value from
        // getInterfaceId.
        int interfaceId = 0;
        task.setInterfaceId(interfaceId);

        SJctrQueueController queueCtr = SJctrQueueController.getInstance();
        SJcMessage auditMsg = null;
        String auditResult = "Success";
        try
        {
            queueCtr.addTaskForRegularBackup(task);
        }
        catch (SJcException e)
        {
            auditMsg = e.getMsg();
            auditResult = "Error";
            throw e;
        }finally{
            SJcAuditLogCtrlElemCon container = auditLog.createElemCon();
            container.setTaskName(task.getName());
            container.setOperationResult(auditResult);
            container.setOperationErrorCode(auditMsg);
            List<String> actList = task.getActionTypeEn();
            for (String act : actList) {
                SJctrAuditLogData element = auditLog.createElement(act);
                container.setAdtDetailList(element);
            }

            // The logger comes from SJcLogUty and is stored back on the session, even when null,
            // so later getAuditLogger calls on that session return this value.
            SJcAuditLoggerInterface adtLogger = SJcLogUty.getAuditLogger((SJbaseUserSessionInterfaceInternal)userSession);
            userSession.setAuditLogger(adtLogger);
            if (adtLogger != null){
            	adtLogger.putLog(container);
            } else {
            	SJctrLogUty.info(this.mPosition, "addTaskForRegularBackup", "AuditLogger is null.");
            }
        }
        

        SJctrLogUty.trace(this.mPosition, "addTaskForRegularBackup", "addTaskForRegularBackup end");
    }

    /**
     * Reads the login type through the authorize container's system parameters: 1 for "SVP",
     * otherwise 0.
     */
    private int getInterfaceId()
    {
        int ret = 0; // other GUI
        SJctrAuthorizeContainer ac = this.mUserCtr.getAuthorizeContainer();
        SJctrSystemParamContainer spc = ac.getSystemParamContainer();
        boolean host = spc.isLocalHost();
        if (host)
        {
            ret = 1; // GUI with SVP
        }
        return ret;
    }

    /**
     * No audit record and no user details here; the task is handed to the queue controller as is.
     */
    public void removeTask(SJctrTask task) throws SJcException
    {
        SJctrLogUty.trace(this.mPosition, "removeTask", "removeTask start");
        SJctrQueueController queueCtr = SJctrQueueController.getInstance();
        queueCtr.removeTask(task);
        SJctrLogUty.trace(this.mPosition, "removeTask", "removeTask end");
    }

    public void suspendTask(SJctrTask task) throws SJcException
    {
        SJctrLogUty.trace(this.mPosition, "suspendTask", "suspendTask start");
        SJctrQueueController queueCtr = SJctrQueueController.getInstance();
        queueCtr.suspendTask(task);
        SJctrLogUty.trace(this.mPosition, "suspendTask", "suspendTask end");
    }

    public void resumeTask(SJctrTask task) throws SJcException
    {
        SJctrLogUty.trace(this.mPosition, "resumeTask", "resumeTask start");
        SJctrQueueController queueCtr = SJctrQueueController.getInstance();
        queueCtr.resumeTask(task);
        SJctrLogUty.trace(this.mPosition, "resumeTask", "resumeTask end");
    }

    /**
     * Unlike addTask, the audit identity goes to the queue controller as a separate argument
     * rather than onto the task, and start and end are logged at info level.
     */
    public void abortTask(SJctrTask task) throws SJcException
    {
        SJctrLogUty.info(this.mPosition, "abortTask", "abortTask start");

        SJbaseUserSessionInterface userSession = mUserCtr.getUserSession();
        Robj_interface_AuditUserInfo userInfo = this.createUserInfo(userSession,
                                                                    task.getName());

        SJctrQueueController queueCtr = SJctrQueueController.getInstance();
        queueCtr.abortTask(task, userInfo);
        SJctrLogUty.info(this.mPosition, "abortTask", "abortTask end");
    }

    public void protectTask(SJctrTask task, boolean protection) throws SJcException
    {
        SJctrLogUty.trace(this.mPosition, "protectTask", "protectTask start");
        SJctrQueueController queueCtr = SJctrQueueController.getInstance();
        queueCtr.protectTask(task, protection);
        SJctrLogUty.trace(this.mPosition, "protectTask", "protectTask end");
    }

    public List<SJctrTask> getTaskList()
    {
        SJctrLogUty.trace(this.mPosition, "getTaskList", "getTaskList start");
        SJctrQueueController queueCtr = SJctrQueueController.getInstance();
        List<SJctrTask> ret = queueCtr.getTaskList();
        SJctrLogUty.trace(this.mPosition, "getTaskList", "getTaskList end");
        return ret;
    }

    /**
     * false means the queue controller cannot free any space in its history list; a warning is
     * logged and the caller decides what to do.
     */
    public boolean isHistoryAccept()
    {
        SJctrQueueController queueCtr = SJctrQueueController.getInstance();
        boolean ret = queueCtr.isHistoryAccept();
        if (ret == false)
        {
            SJctrLogUty.warn(this.mPosition, "isHistoryAccept", "Can't make any space in the history task list !!");
        }
        return ret;
    }

    public List<SJctrGuidance> getQueueingTaskActNameList()
    {
        SJctrQueueController queueCtr = SJctrQueueController.getInstance();
        List<SJctrGuidance> ret = queueCtr.getQueueingTaskActNameList();
        return ret;
    }

    public List<String> getDeleteTaskList() {
    	SJctrLogUty.trace(this.mPosition, "getDeleteTaskList", "getDeleteTaskList start");
    	SJctrQueueController queueCtr = SJctrQueueController.getInstance();
    	List<String> ret = queueCtr.getDeleteTaskList();
        SJctrLogUty.trace(this.mPosition, "getDeleteTaskList", "getDeleteTaskList end");
        return ret;
    }
    
}
