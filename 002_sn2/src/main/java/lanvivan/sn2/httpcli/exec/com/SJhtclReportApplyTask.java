/*
 * Runs one report apply operation on its own thread, holding a resource lock for its duration and
 * recording status, timing, message and result for callers to poll. init must be called before
 * start: it turns the session's role resource groups into a BitSet and takes the lock whose id run
 * passes to the agent's applyStart. Status moves from INIT to EXEC to END, or to ERR when init or
 * run fails, and endDate is set in each of those outcomes. The lock is released in run's finally
 * block whether applyStart succeeds or fails.
 */
package lanvivan.sn2.httpcli.exec.com;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Date;

import lanvivan.common.Robj_interface_AuditUserInfo;
import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterfaceInternal;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.SJcBitSetUty;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.httpcli.com.SJhtclHttpCliUty;
import lanvivan.sn2.model.SJmoModelMgr;

public class SJhtclReportApplyTask extends Thread
{
    private static final String LOG_FUNCTION = "HTTP_CLI";
    private static final String LOG_TITLE = SJhtclReportApplyTask.class.getSimpleName();

    public static final int TASK_STATUS_INIT = 0;
    public static final int TASK_STATUS_WAIT = 1;
    public static final int TASK_STATUS_EXEC = 2;
    public static final int TASK_STATUS_END  = 3;
    public static final int TASK_STATUS_ERR  = 4;

    private ArrayList<Object> applyList = null;
    private String taskName = "";
    private SJbaseUserSessionInterface session = null;
    private Date startDate = null;
    private Date endDate = null;
    private Robj_interface_AuditUserInfo userInfo = null;
    /**
     * Both lockBit and rscLockId keep their initial null and -1 until init succeeds.
     */
    private BitSet lockBit = null;
    private int taskStatus = TASK_STATUS_INIT;
    private SJcMessage msg = null;
    private Object result = null;
    private long rscLockId = -1L;

    public SJhtclReportApplyTask(ArrayList<Object> applyList, String taskName, SJbaseUserSessionInterface session, Date startDate)
    {
        this.applyList = applyList;
        this.taskName = taskName;
        this.session = session;
        this.startDate = startDate;
    }

    /**
     * Throws on failure after setting endDate, msg and status ERR. A missing role container is
     * thrown inside the try, so it is logged twice: once with its own message and once as "Failed
     * to initialize".
     */
    public void init()
    {
        try
        {
        	SJcRoleResourceContainer roleResource = session.getRoleResourceInfo();
        	if ( null == roleResource )
        {
        		SJhtclHttpCliUty.getHtclLogger().error(LOG_FUNCTION, LOG_TITLE, "init", "The role information does not exist. (Internal Error)");
                SJcException sjcEx = new SJcException("205", "25", "107010");
            throw sjcEx;
        }
        	boolean[] resourceArray = roleResource.getResourceGroup();
        	lockBit = SJcBitSetUty.booolean2bitset(resourceArray);

            // A session that is not an SJbaseUserSessionInterfaceInternal fails the cast and is
            // reported through the generic 107010 branch.
            rscLockId = SJhtclReportRMIUtility.lock((SJbaseUserSessionInterfaceInternal)session, lockBit);
			}
        catch (SJcException sjcEx)
        {
            endDate = new Date();
            SJhtclHttpCliUty.getHtclLogger().error(LOG_FUNCTION, LOG_TITLE, "init", "Failed to initialize.",sjcEx);
            msg = sjcEx.getMsg();
            taskStatus = TASK_STATUS_ERR;
            throw sjcEx;
        }
        catch (Exception ex)
        {
            endDate = new Date();
            SJhtclHttpCliUty.getHtclLogger().error(LOG_FUNCTION, LOG_TITLE, "init", "Failed to initialize. (Internal Error)", ex);
            SJcException sjcEx = new SJcException("205", "25", "107010");
            msg = sjcEx.getMsg();
            taskStatus = TASK_STATUS_ERR;
            throw sjcEx;
        }
	}

    /**
     * Errors are not rethrown here; they are stored in msg and taskStatus for the getters.
     */
    @Override
    public void run()
    {
        try
        {
            taskStatus = TASK_STATUS_EXEC;
            result = SJmoModelMgr.getModelMgr().getSupplierMgr().getAgent().applyStart(rscLockId, applyList);
            endDate = new Date();
            taskStatus = TASK_STATUS_END;
        }
        catch (SJcException ex)
        {
            endDate = new Date();
            SJhtclHttpCliUty.getHtclLogger().error(LOG_FUNCTION, LOG_TITLE, "run", taskName + " : The abnormal end of this execution processing was carried out.",ex);
            msg = ex.getMsg();
            taskStatus = TASK_STATUS_ERR;
            return;
        }
        catch (Exception ex)
        {
            endDate = new Date();
            SJhtclHttpCliUty.getHtclLogger().error(LOG_FUNCTION, LOG_TITLE, "run", taskName + "The abnormal end of this execution processing was carried out. (Internal Error)", ex);
            SJcException sjcEx = new SJcException("205", "25", "107010");
            msg = sjcEx.getMsg();
            taskStatus = TASK_STATUS_ERR;
            return;
        }
        finally
        {
        	// The finally block still runs after the returns in the catch blocks. It fetches the
        	// role container from the session again at unlock time, rather than keeping the one
        	// read in init.
        	SJcRoleResourceContainer roleResource = session.getRoleResourceInfo();
        	SJhtclReportRMIUtility.unlock(rscLockId, lockBit, roleResource);
        }
    }

    public String getTaskName()
    {
        return taskName;
    }

    public Date getStartDate()
    {
        return startDate;
    }

    public Date getEndDate()
    {
        return endDate;
    }

    public int getTaskStatus()
    {
        return taskStatus;
    }

    public SJcMessage getMsg()
    {
        return msg;
    }

    public void setMsg(SJcMessage msg)
    {
        this.msg = msg;
    }

    public Object getResult()
    {
        return result;
    }
}
