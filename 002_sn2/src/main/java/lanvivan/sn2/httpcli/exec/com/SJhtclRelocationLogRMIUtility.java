/*
 * Builds requests that create or delete a named relocation log for the HTTP client and routes them
 * through the relocation-log task manager. Creation puts the name and a six-field timestamp into a
 * LogInfo/File request, registers it as an "add" task, and hands the returned task code to the
 * manager to execute. Deletion registers a "delete" task, applies the request synchronously
 * through the agent, checks the response's error info, and then marks the task ended, or errored
 * on any failure. Every failure is logged and surfaces as an SJcException, with unexpected
 * exceptions mapped to the code 107010.
 */
package lanvivan.sn2.httpcli.exec.com;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.httpcli.com.SJhtclHttpCliUty;
import lanvivan.sn2.model.SJmoModelMgr;
import lanvivan.sn2.model.inf.SJmoKeyValueDefine_IF;

public class SJhtclRelocationLogRMIUtility implements SJmoKeyValueDefine_IF
{
    private static final String LOG_FUNCTION = "HTTP_CLI";
    private static final String LOG_TITLE = SJhtclRelocationLogRMIUtility.class.getSimpleName();

    public static final long RESOURCE_LOCK_ID_INVALID = -1L;

    /**
     * Stored under the Type key of the LogInfo object in both create and delete requests.
     */
    public static final int TYPE_RELOCATIONLOG_CLI = 1;

    public static final int KEY_VALUE_NORMAL_END = 0;

    private static final String FUNC_ID_CREATE_RELOCATION_LOG = "VVOLcreateRelocationLog";
    private static final String FUNC_ID_DELETE_RELOCATION_LOG = "VVOLdeleteRelocationLog";

    private static final String LOG_INFO_KEY = "LogInfo";
    private static final String TYPE_KEY = "Type";
    private static final String FILE_KEY = "File";
    private static final String NAME_KEY = "Name";
    private static final String CREATE_TIME_KEY = "CreateTime";

    /**
     * Sends the request through the agent's getDataInf and returns the raw result, which the
     * caller casts to SanResponse. An SJcException is logged and rethrown unchanged; any other
     * exception is logged and replaced by the generic 107010 SJcException.
     */
    private static Object applyRelocationLog(SanRequest request) throws SJcException
    {
        Object retObj = null;
        try
        {
            retObj = SJmoModelMgr.getModelMgr().getSupplierMgr().getAgent().getDataInf(request, false);
        }
        catch (SJcException sjcEx)
        {
            SJhtclHttpCliUty.getHtclLogger().error(LOG_FUNCTION, LOG_TITLE, "applyRelocationLog", "Failed to Apply.",sjcEx);
            throw sjcEx;
        }
        catch (Exception ex)
        {
            SJhtclHttpCliUty.getHtclLogger().error(LOG_FUNCTION, LOG_TITLE, "applyRelocationLog", "Failed to Apply. (Internal Error)", ex);
            SJcException sjcEx = new SJcException("205", "25", "107010");
            throw sjcEx;
        }
        return retObj;
    }


    /**
     * The request built here has the shape LogInfo{Type, File{Name, CreateTime}}. It is not
     * applied in this method; the manager receives it with the "add" action and the date, and then
     * runs it by task code.
     */
    public static void createRelocationLog(String relocLogName,Date date) throws SJcException
    {
        final String LOG_SUBTITLE = "createRelocationLog";
        try
        {
            int[] cTimeArray = getCalParam(date);

            SanRequest request = SJmoModelMgr.getModelMgr().getSupplierMgr().getAgent().newRequest(FUNC_ID_CREATE_RELOCATION_LOG);
            SanObject logInfo = request.newObj(LOG_INFO_KEY);
            SanObject file = logInfo.newObj(FILE_KEY);

            logInfo.putInt(TYPE_KEY, TYPE_RELOCATIONLOG_CLI);
            file.putString(NAME_KEY, relocLogName);
            file.putIntArray(CREATE_TIME_KEY, cTimeArray);

            SJhtclRelocationLogApplyTaskManager mgr = SJhtclRelocationLogApplyTaskManager.getRelocationLogApplyTaskMgr();
            Map<String,String> codeMap = mgr.createRelocationLogApplyTask(request, "add", date);

            // An empty errCode means the manager accepted the task; any other value becomes the
            // third code of the thrown SJcException.
            String errCode = codeMap.get("errCode");
            if (!errCode.equals("")) {
                SJcException sjcEx = new SJcException("205", "25", errCode);
                throw sjcEx;
            }
            String taskCode = codeMap.get("taskCode");
            mgr.execRelocationLogApplyTask(taskCode);
        }
        catch (SJcException sjcEx)
        {
            SJhtclHttpCliUty.getHtclLogger().error(LOG_FUNCTION, LOG_TITLE, "createRelocationLog", "Failed to create.",sjcEx);
            throw sjcEx;
        }
        catch (Exception e)
        {
            SJhtclHttpCliUty.getHtclLogger().error(LOG_FUNCTION, LOG_TITLE, "createRelocationLog", "Failed to create. (Internal Error)", e);
            SJcException sjcEx = new SJcException("205", "25", "107010");
            throw sjcEx;
        }
    }

    /**
     * Unlike create, this applies the delete request on the calling thread and closes the task
     * itself. The timestamp taken at entry is passed to the manager only, not put into the
     * request.
     */
    public static void removeRelocationLog(String relocLogName) throws SJcException
    {
        final String LOG_SUBTITLE = "removeRelocationLog";
        Date date = new Date();

        SJhtclRelocationLogApplyTaskManager mgr = SJhtclRelocationLogApplyTaskManager.getRelocationLogApplyTaskMgr();
        // Starts empty so the catch blocks can call errorTask even when task registration itself
        // fails.
        String taskCode = "";
        try
        {
            SanRequest request = SJmoModelMgr.getModelMgr().getSupplierMgr().getAgent().newRequest(FUNC_ID_DELETE_RELOCATION_LOG);
            SanObject logInfo = request.newObj(LOG_INFO_KEY);
            SanObject file = logInfo.newObj(FILE_KEY);

            logInfo.putInt(TYPE_KEY, TYPE_RELOCATIONLOG_CLI);
            file.putString(NAME_KEY, relocLogName);

            Map<String,String> codeMap = mgr.createRelocationLogApplyTask(request, "delete", date);
            // The task code is read before errCode is checked, so a rejected task is still passed
            // to errorTask by the catch below.
            taskCode = codeMap.get("taskCode");
            String errCode = codeMap.get("errCode");

            if (!errCode.equals("")) {
                SJcException sjcEx = new SJcException("205", "25", errCode);
                throw sjcEx;
            }

            SanResponse response = (SanResponse)applyRelocationLog(request);
            if (response == null) {
                // putLogThrowExp always throws, so checkErrorInfo never receives a null response.
                putLogThrowExp(LOG_SUBTITLE, "Failed to apply.");
            }

            checkErrorInfo(response);
            mgr.endTask(taskCode);
        }
        catch (SJcException sjcEx)
        {
            // The SJcExceptions thrown inside the try, including the errCode rejection, land here,
            // so the task is marked errored before the exception is rethrown.
            mgr.errorTask(taskCode);
            SJhtclHttpCliUty.getHtclLogger().error(LOG_FUNCTION, LOG_TITLE, "removeRelocationLog", "Failed to remove.",sjcEx);
            throw sjcEx;
        }
        catch (Exception e)
        {
            mgr.errorTask(taskCode);
            SJhtclHttpCliUty.getHtclLogger().error(LOG_FUNCTION, LOG_TITLE, "removeRelocationLog", "Failed to remove. (Internal Error)", e);
            SJcException sjcEx = new SJcException("205", "25", "107010");
            throw sjcEx;
        }
    }

    /**
     * Returns {year, month, day, hour, minute, second} in the default time zone. Calendar.MONTH
     * counts from 0, so a January date gives month 1 after the +1.
     */
    private static int[] getCalParam(Date date)
    {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        int second = cal.get(Calendar.SECOND);
        int[] calParam = {year,month,day,hour,minute,second};
        return calParam;
    }

    /**
     * Returns quietly when the response error code is 0. Otherwise it needs an ErrorInfo object
     * whose MessageId array has exactly two entries. A nonzero second entry is thrown as its own
     * code, so {x, 5} gives SJcException code "5". A zero second entry returns without throwing
     * even though errorCode was nonzero.
     */
    private static void checkErrorInfo(SanResponse response)
    {
        final String LOG_SUBTITLE = "checkErrorInfo";
        try
        {
            int errCodeNum = response.errorCode();
            if (errCodeNum == 0)
            {
                return;
            }
            SanObject errInfo = response.getObj("ErrorInfo");
            if (errInfo != null)
            {
                int[] msgIdList = errInfo.getIntArray("MessageId");

                // putLogThrowExp always throws, so msgIdList is valid below
                if ((msgIdList == null) || (msgIdList.length != 2))
                {
                    putLogThrowExp(LOG_SUBTITLE, "msgIdList is null or msgIdList length is invalid");
                }

                int errorCode = msgIdList[1];
                if (errorCode != 0)
                {
                    SJhtclHttpCliUty.getHtclLogger().error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "errorCode is invalid");
                    String errCode = String.valueOf(errorCode);
                    SJcException sjcEx = new SJcException("205", "25", errCode);
                    throw sjcEx;
                }
            }
            else
            {
                putLogThrowExp(LOG_SUBTITLE, "errInfo is null");
            }
        }
        catch(SanDataException e)
        {
            // Read failures on ErrorInfo or MessageId become the generic 107010 error instead of
            // propagating as SanDataException.
            putLogThrowExp(LOG_SUBTITLE, "SanDataException is occured");
        }
    }
    /**
     * Always throws. Because it declares no throws clause, SJcException must be an unchecked
     * exception type.
     */
    private static void putLogThrowExp(String strMethodName, String strLog)
    {
        SJhtclHttpCliUty.getHtclLogger().error(LOG_FUNCTION, LOG_TITLE, strMethodName, strLog);
        SJcException sjcEx = new SJcException("205", "25", "107010");
        throw sjcEx;
    }
}
