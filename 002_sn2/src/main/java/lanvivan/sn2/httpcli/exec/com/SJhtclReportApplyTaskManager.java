/*
 * Keeps one shared manager that creates, starts and tracks report apply tasks under hex task
 * codes. execReportApplyTask initialises the task first, so an init failure propagates and the
 * task is never stored or started. Otherwise the task is stored, its thread is started and its
 * code is returned. At most 100 tasks are kept; the earliest inserted codes are evicted first,
 * using taskOrder alongside the map.
 */
package lanvivan.sn2.httpcli.exec.com;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.TreeMap;

import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.httpcli.com.SJhtclHttpCliUty;

public class SJhtclReportApplyTaskManager
{
    private static final String LOG_FUNCTION = "HTTP_CLI";
    private static final String LOG_TITLE = SJhtclReportApplyTaskManager.class.getSimpleName();

    private static SJcLoggerInterface htclLogger = null;

    private static final int MAX_TASK_COUNT = 100;

    private static SJhtclReportApplyTaskManager applyMgr = null;
    private final TreeMap<String, SJhtclReportApplyTask> taskMgrMap = new TreeMap<String, SJhtclReportApplyTask>();
    private final LinkedList<String> taskOrder = new LinkedList<String>();

    /**
     * The logger field is assigned only when the shared instance is first created.
     */
    public static SJhtclReportApplyTaskManager getReportApplyTaskMgr()
    {
        if (applyMgr == null)
        {
            applyMgr = new SJhtclReportApplyTaskManager();

        	htclLogger = SJhtclHttpCliUty.getHtclLogger();
        }
        return applyMgr;
    }

    /**
     * Callers synchronize on taskMgrMap so the map and taskOrder stay in step. When the map
     * already holds 100 entries, adding a new code evicts the oldest, leaving 100. A code that is
     * already present still causes an eviction when the map is full, and is then moved to the end.
     */
    private void putTaskMap(String key, SJhtclReportApplyTask task)
    {
        synchronized(taskMgrMap)
        {
            // drop the oldest entries once the limit is reached
            while (taskMgrMap.size() >= MAX_TASK_COUNT)
            {
                String olderKey = taskOrder.removeFirst();
				htclLogger.info(LOG_FUNCTION, LOG_TITLE, "putTaskMap", "Delete Task : " + taskMgrMap.get(olderKey).getTaskName());
                taskMgrMap.remove(olderKey);
            }
            taskOrder.remove(key);
            taskOrder.addLast(key);
            taskMgrMap.put(key, task);

        }
    }

    public String execReportApplyTask(ArrayList<Object> applyList, String taskName, SJbaseUserSessionInterface session,Date startDate)
    {
        SJhtclReportApplyTask task = new SJhtclReportApplyTask(applyList, taskName, session, startDate);
        task.init();
        // The code is the task's hash code in hex; a hash of 255 gives "ff".
        String taskCode = Integer.toHexString(task.hashCode());
        putTaskMap(taskCode,task);
        task.start();
        return taskCode;
    }
}
