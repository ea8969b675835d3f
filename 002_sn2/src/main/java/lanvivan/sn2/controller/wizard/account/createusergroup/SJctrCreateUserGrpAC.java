/*
 * Calls, through reflection, each operation described by a list of maps handed in through
 * setApplyList, as the apply step of user group creation. For each map, applyStart looks up a
 * public method by name and parameter types on the given class and appends the controller's lock
 * ID as an extra long argument before invoking it. The first failed lookup or invocation records
 * an SJctrError, chosen by the thrown exception's type, and stops the loop. The last call's return
 * value goes to setApplyResult only when every call succeeds. Audit log definitions are held
 * alongside so callers can get and set them.
 */
package lanvivan.sn2.controller.wizard.account.createusergroup;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.account.exception.SJcCommunicationErrorException;
import lanvivan.sn2.com.utility.account.exception.SJcExistDataException;
import lanvivan.sn2.com.utility.account.exception.SJcMaxCreateException;
import lanvivan.sn2.com.utility.account.exception.SJcNotFoundRoleException;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccAdtLogData;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;

/**
 * [3.1] ユーザグループ作成 適用コントローラ
 * 
 */
public class SJctrCreateUserGrpAC extends SJctrApplyController
{

    /**
     * Each map describes one call: KEY_METHOD_NAME is a String, KEY_PARAM_CLASS is a Class array,
     * KEY_OBJECT is the Class to search and KEY_PARAM is an Object array. The two arrays must line
     * up one to one, or the invoke fails into the generic error branch. The field stays null until
     * setApplyList is called, and applyStart treats null as an error.
     */
    List<Map<String, Object>> dataList = null;
    List<SJctrError> resultData = null;

    /**
     * Starts as an empty list, so getAdtLogData returns a non-null list unless setAdtLogData is
     * given null.
     */
    private List<List<SJctrAccAdtLogData>> adtLogData = new ArrayList<List<SJctrAccAdtLogData>>();

    public static final int INDEX_GRP_NAME = 0;
    public static final int INDEX_ROLE_NAME = 1;
    public static final int INDEX_RSG_ID = 2;
    public static final int INDEX_ALL_RSG = 3;

    /**
     * 適用データのリストを設定します。
     * 
     * @param data 適用データのリスト
     */
    public void setApplyList(List<Map<String, Object>> data)
    {
        this.dataList = data;
    }

    @Override
    public ArrayList<?> getSetList()
    {
        // The stored list is cast, not copied, so setApplyList must have received an ArrayList or
        // null; any other List implementation makes this throw ClassCastException.
        return (ArrayList<?>) dataList;
    }

    /* (非 Javadoc)
     * @see SJctrApplyController#applyStart()
     */
    @Override
    protected void applyStart(SJdsSupplierAgent supplier)
    {
        SJctrLogUty logUty = new SJctrLogUty();
        logUty.setTitle(title);
        final String strLogSubTitle = "applyStart";
        Object resultObject = null;
        boolean bResult = true;
        logUty.putlog(strLogSubTitle, "start");

        // A missing list records the generic error and skips the loop, so setApplyResult is not
        // called.
        if (dataList == null)
        {
            logUty.putlog(strLogSubTitle, "[Logic Error]Contact Data List is Empty", null, 40000);
            SJctrError error = new SJctrError(2, 22, 107010);
            setError(error);
            bResult = false;
        }

        if (bResult)
        {
            // Entries are invoked in list order, and a failure at any entry breaks out of the
            // loop: entries before it have already run, and entries after it are never called.
            for (Map<String, Object> map : dataList)
            {
                String methodName = (String) map.get("KEY_METHOD_NAME");
                Class<?>[] paramClassTmp = (Class[]) map.get("KEY_PARAM_CLASS");
                // The array is one slot longer than the supplied types, and the last slot gets
                // Long.TYPE, the primitive long. The resolved method must therefore take the lock
                // ID as its final parameter: for example, {String, String} becomes {String,
                // String, long}.
                Class<?>[] paramClass = new Class<?>[paramClassTmp.length + 1];
                //引数の型（Class）をパラ―ムで取得した引数に追加設定（ロックID分）
                for (int i = 0; i < paramClassTmp.length; i++)
                {
                    paramClass[i] = paramClassTmp[i];
                }

                paramClass[paramClassTmp.length] = Long.TYPE;
                Class<?> target = (Class<?>) map.get("KEY_OBJECT");

                //引数で受け取ったパラメータを取得
                Object[] paramsTmp = (Object[]) map.get("KEY_PARAM");

                //配列長を「（パラ―ムで取得したパラメータ数）＋１」にし、パラメータを設定
                Object[] params = new Object[paramsTmp.length + 1];
                //入力値のパラメータを設定
                for (int i = 0; i < paramsTmp.length; i++)
                {
                    params[i] = paramsTmp[i];
                }
                //配列の最後の要素にLockIdを設定
                params[paramsTmp.length] = this.getLockId();

                Method method = null;
                try
                {
                    // getMethod finds only public methods, inherited ones included; a wrong name
                    // or signature goes to the catch below and ends the loop.
                    method = target.getMethod(methodName, paramClass);
                }
                catch (Exception e)
                {
                    logUty.putlog(strLogSubTitle, "[Logic Error]create Method is failed (Exception:" + e.getClass().getSimpleName() + ")", e, 40000);
                    SJctrError error = new SJctrError(2, 22, 107010);
                    setError(error);
                    bResult = false;
                    break;
                }

                try
                {
                    // The Class object itself is passed as the receiver, and Method.invoke ignores
                    // the receiver for static methods. Each call overwrites resultObject, so only
                    // the last call's return value survives.
                    resultObject = method.invoke(target, params);
                }
                catch (InvocationTargetException ex)
                {
                    // The exception thrown inside the invoked method is taken out of the
                    // InvocationTargetException and chained under a new RuntimeException, so
                    // err.getCause() below is that original exception.
                    RuntimeException err = (RuntimeException) new RuntimeException().initCause(ex.getCause());
                    logUty.putlog(strLogSubTitle, "[Logic Error]Method invoke() is failed(" + method.getName() + ":" + err.getCause().getClass().getSimpleName() + ")", err.getCause(),
                            40000);

                    // The dedicated exception types are tested before the general SJcException
                    // branch. If any of them extends SJcException, moving that branch earlier
                    // would hide its specific error code.
                    if (err.getCause() instanceof SJcExistDataException)
                    {
                        SJctrError error = new SJctrError(2, 22, 106062);
                        setError(error);
                    }
                    else if (err.getCause() instanceof SJcMaxCreateException)
                    {
                        SJctrError error = new SJctrError(2, 22, 106056);
                        setError(error);
                    }
                    else if (err.getCause() instanceof SJcNotFoundRoleException)
                    {
                        SJctrError error = new SJctrError(2, 22, 107010);
                        setError(error);
                    }
                    else if (err.getCause() instanceof SJcCommunicationErrorException)
                    {
                        logUty.putlog(strLogSubTitle, "[CommunicationError]Method invoke() is failed(" + method.getName() + ":" + err.getClass().getSimpleName() + ")", err,
                                40000);
                        SJctrError error = new SJctrError(201, 22, 208003);
                        setError(error);
                    }
                    else if (err.getCause() instanceof SJcException)
                    {
                        logUty.putlog(strLogSubTitle, "[CommunicationError]Method invoke() is failed(" + method.getName() + ":" + err.getClass().getSimpleName() + ")", err,
                                40000);
                        SJcException e = (SJcException) err.getCause();
                        SJcMessage msg = e.getMsg();
                        if (msg != null)
                        {
                            // The message's function, module and message IDs are parsed as decimal
                            // integers; a non-numeric ID throws NumberFormatException out of this
                            // catch block and no error is recorded.
                            SJctrError error = new SJctrError(Integer.parseInt(msg.getFunctionID()), Integer.parseInt(msg.getModuleID()), Integer.parseInt(msg.getMsgID()));
                            setError(error);
                        }
                        else
                        {
                            SJctrError error = new SJctrError(2, 22, 107010);
                            setError(error);
                        }
                    }
                    else
                    {
                        SJctrError error = new SJctrError(2, 22, 107010);
                        setError(error);
                    }
                    // Every InvocationTargetException path marks failure and breaks, so
                    // setApplyResult below is skipped.
                    bResult = false;

                    break;
                }
                catch (Exception e)
                {
                    // Catches the other reflection failures, such as IllegalAccessException or an
                    // IllegalArgumentException from mismatched arguments. It logs only the
                    // exception type, without the exception object.
                    logUty.putlog(strLogSubTitle, "[Logic Error]Method invoke() is failed(" + method.getName() + ":" + e.getClass().getSimpleName() + ")", null, 40000);
                    SJctrError error = new SJctrError(2, 22, 107010);
                    setError(error);
                    bResult = false;
                    break;
                }
            }
        }

        // When dataList is empty, the loop never runs, bResult stays true and resultObject stays
        // null, so null is passed as the result.
        if (bResult)
        {
            setApplyResult(resultObject);
        }
        logUty.putlog(strLogSubTitle, "end");

    }

    /* (非 Javadoc)
     * @see SJctrApplyController#getResultData()
     */
    @Override
    protected List<SJctrError> getResultData()
    {
        return resultData;
    }

    /* (非 Javadoc)
     * @see SJctrApplyController#hasApplyResult()
     */
    @Override
    public boolean hasApplyResult()
    {
        // Returns true as soon as resultData holds any list, even an empty one; it does not look
        // at the result that applyStart set.
        boolean bRet = false;
        if (resultData != null)
        {
            bRet = true;
        }
        return bRet;
    }

    /**
     * 適用リードタイムを取得します。
     * 
     * @return 適用リードタイム
     */
    @Override
    public int getLeadTime()
    {
        // The lead time is fixed at 1, however many entries dataList holds.
        int leadTime = 1;
        return leadTime;
    }

    /**
     * @return 管理表から取得するAccountAdtLog定義データ
     */
    public List<List<SJctrAccAdtLogData>> getAdtLogData()
    {
        return adtLogData;
    }

    /**
     * @param  adtLogData    管理表から取得するAccountAdtLog定義データ
     */
    public void setAdtLogData(List<List<SJctrAccAdtLogData>> adtLogData)
    {
        this.adtLogData = adtLogData;
    }


}
