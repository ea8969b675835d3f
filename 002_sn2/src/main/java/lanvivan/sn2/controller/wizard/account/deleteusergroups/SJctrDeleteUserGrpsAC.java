/*
 * Carries out the delete-user-groups apply step by calling, through reflection, each public method
 * described in the apply list, and reports the outcome to the inherited apply framework. For each
 * call, applyStart appends a long lock id to the listed parameter types and values, then resolves
 * and invokes the method. The first failure stops the loop and maps the thrown exception to an
 * SJctrError. If the failure is SJcFailDataException, it also builds a per-group error list that
 * getResultData and hasApplyResult expose. When every call succeeds, only the last call's return
 * value is passed to setApplyResult.
 */
package lanvivan.sn2.controller.wizard.account.deleteusergroups;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.account.exception.SJcCommunicationErrorException;
import lanvivan.sn2.com.utility.account.exception.SJcFailDataException;
import lanvivan.sn2.com.utility.account.exception.SJcNotFoundGroupException;
import lanvivan.sn2.com.utility.account.exception.SJcTypeErrorException;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccAdtLogData;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;

/**
 * DeleteUserGroupsコントローラ クラス
 * 
 */
public class SJctrDeleteUserGrpsAC extends SJctrApplyController {

    /**
     * Apply list supplied by setApplyList; each map describes one reflective call through the keys
     * "KEY_METHOD_NAME", "KEY_PARAM_CLASS", "KEY_OBJECT" and "KEY_PARAM", and a null list makes
     * applyStart fail.
     */
    List<Map<String, Object>> dataList = null;
    /**
     * Per-group errors, set only when an invoked method throws SJcFailDataException; it stays null
     * otherwise, which is what hasApplyResult tests.
     */
    List<SJctrError> resultData = null;

    
    private SJctrAccAdtLogData adtLogData = new SJctrAccAdtLogData();  //監査ログ用
    
    /**
     * Position in a call's parameter values that holds the String[] of selected group names read
     * after a fail-data error.
     */
    public static final int INDEX_GRP_NAME = 0;
    
    /**
     * 適用関数リストを設定する
     * 
     * @param data
     *            リスト
     */
    public void setApplyList(List<Map<String, Object>> data) {
        // Stores the reference as given; getSetList later casts it to ArrayList, so the list
        // passed here has to be an ArrayList for that getter to work.
        dataList = data;
    }

    /**
     * 適用関数リスト(getter)
     *
     * @return 適用関数リスト
     */
    @Override
    public ArrayList<?> getSetList() {
        return (ArrayList<?>) dataList;
    }

    /**
     * 監査ログデータ(getter）
     * 
     * @return 監査ログデータ
     */
    public SJctrAccAdtLogData getAdtLogData() {
        return adtLogData;
    }

    /**
     * adtLogData （setter）
     * 
     * @param adtLogData 変更する adtLogData
     */
    public void setAdtLogData(SJctrAccAdtLogData adtLogData) {
        this.adtLogData = adtLogData;
    }

    /**
     * Runs the calls in list order with bResult as the success flag. Errors are reported through
     * setError rather than thrown, and a result is set only when no step failed.
     */
    @Override
    protected void applyStart(SJdsSupplierAgent supplier) {

        SJctrLogUty logUty = new SJctrLogUty();
        logUty.setTitle(this.title);

        String strLogSubTitle = "applyStart";

        Object resultObject = null;

        boolean bResult = true;

        logUty.putlog(strLogSubTitle, "start");

        // With no apply list, an error is recorded and the loop is skipped, so no result is set.
        if (dataList == null) {
            logUty.putlog(strLogSubTitle, "[Logic Error]Contact Data List is Empty", null,
                    40000);
            SJctrError error = new SJctrError(2, 22,
                    107010);
            this.setError(error);
            bResult = false;
        }

        if (bResult) {
            for (final Map<String, Object> map : dataList) {

                final String methodName = (String)map.get("KEY_METHOD_NAME");
                final Class<?>[] paramClassTmp = (Class<?>[]) map.get("KEY_PARAM_CLASS");
                // The parameter types get one extra slot for the lock id, e.g. {String[].class}
                // becomes {String[].class, long.class}, so the target method must take a trailing
                // long.
                final Class<?>[] paramClass = new Class<?>[paramClassTmp.length + 1];
                for(int i = 0; i < paramClassTmp.length; i++){
                    paramClass[i] = paramClassTmp[i];
                }
                paramClass[paramClassTmp.length] = long.class;
                final Class<?> uty = (Class<?>) map.get("KEY_OBJECT");
                final Object[] paramsTmp = (Object[]) map.get("KEY_PARAM");
                final Object[] params = new Object[paramsTmp.length + 1];
                for(int i = 0; i < paramsTmp.length; i++){
                    params[i] = paramsTmp[i];
                }
                // The value matching the appended long.class; params and paramClass stay the same
                // length and order.
                params[paramsTmp.length] = getLockId();

                Method method = null;
                try {
                    // getMethod resolves only public methods whose parameter types match
                    // paramClass exactly, including the appended long.
                    method = uty.getMethod(methodName, paramClass);
                } catch (final Exception e) {
                    logUty.putlog(strLogSubTitle,
                            "[Logic Error]create Method is failed (Exception:" + e.getClass().getSimpleName() + ")",
                            e, 40000);
                    final SJctrError error = new SJctrError(2,
                            22, 107010);
                    setError(error);
                    bResult = false;
                    break;
                }

                try {
                    // The Class object itself is passed as the invocation target, and each
                    // successful call overwrites resultObject, so only the last call's value can
                    // reach setApplyResult.
                    resultObject = method.invoke(uty, params);
                } catch (final InvocationTargetException ex) {
                    // The real exception thrown by the invoked method is ex.getCause(); wrapping
                    // it lets the branches below test and log that cause.
                    final RuntimeException err = (RuntimeException)new RuntimeException().initCause(ex.getCause());
                    logUty.putlog(strLogSubTitle,
                            "[Logic Error]Method invoke() is failed(" + method.getName() + ":"
                                    + err.getCause().getClass().getSimpleName() + ")",
                            err.getCause(), 40000);
                    // Specific exception types are tested before the general SJcException branch,
                    // so a subtype of SJcException among them is handled by its own branch rather
                    // than the generic one.
                    if (err.getCause() instanceof SJcNotFoundGroupException) {
                        final SJctrError error = new SJctrError(2,
                                22, 107014);
                        setError(error);
                    } else if (err.getCause() instanceof SJcTypeErrorException) {
                        final SJctrError error = new SJctrError(2,
                                22, 106057);
                        setError(error);
                    } else if (err.getCause() instanceof SJcFailDataException) {
                        final SJcFailDataException e = (SJcFailDataException) err.getCause();
                        final String[] fail_datas = e.getFailData();
                        // Assumes the first parameter value of the failed call is the String[] of
                        // selected group names.
                        final String[] select_array = (String[]) params[INDEX_GRP_NAME];
                        // Called before setError below, so makeErrorList's default entries take
                        // function and module from whatever error the controller already held.
                        this.resultData = makeErrorList(fail_datas, select_array);
                        SJctrError error = new SJctrError(2,
                                22, 106065);
                        setError(error);
                    } else if (err.getCause() instanceof SJcCommunicationErrorException) {
                        logUty.putlog(strLogSubTitle,
                                "[CommunicationError]Method invoke() is failed(" + method.getName() + ":"
                                        + err.getClass().getSimpleName() + ")",
                                err, 40000);
                        final SJctrError error = new SJctrError(201,
                                22, 208003);
                        setError(error);
                    } else if (err.getCause() instanceof SJcException) {
                        logUty.putlog(strLogSubTitle,
                                "[CommunicationError]Method invoke() is failed(" + method.getName() + ":"
                                        + err.getClass().getSimpleName() + ")",
                                        err, 40000);
                        final SJcException e = (SJcException) err.getCause();
                        final SJcMessage msg = e.getMsg();
                        // Uses the function, module and message IDs carried by the exception; they
                        // must be decimal strings for Integer.parseInt. Without a message, the
                        // generic error is used.
                        if(msg != null){
                        	SJctrError error = new SJctrError(Integer.parseInt(msg.getFunctionID()), 
                        			Integer.parseInt(msg.getModuleID()), 
                        			Integer.parseInt(msg.getMsgID()));
                            setError(error);
                        }else{
                            final SJctrError error = new SJctrError(2,
                                    22, 107010);
                            setError(error);
                        }
                    } else {
                        final SJctrError error = new SJctrError(2,
                                22,
                                107010);
                        setError(error);
                    }
                    // Every InvocationTargetException path ends the loop here, so later calls in
                    // the list are not attempted.
                    bResult = false;
                    break;
                } catch (final Exception e) {
                    logUty.putlog(strLogSubTitle,
                            "[Logic Error]Method invoke() is failed(" + method.getName() + ":"
                                    + e.getClass().getSimpleName() + ")",
                            null, 40000);
                    final SJctrError error = new SJctrError(2,
                            22,
                            107010);
                    setError(error);
                    bResult = false;
                    break;
                }

            }
        }

        // Reached with bResult true also when the list is empty, in which case resultObject is
        // still null.
        if (bResult) {
            setApplyResult(resultObject);
        }

        logUty.putlog(strLogSubTitle, "end");

    }

    /**
     * Returns one error per selected group, in selection order. Groups found in the fail list get
     * 106065 and the rest get code 0. Example: select {"A","B","C"} with fail {"C","A"} sorted to
     * {"A","C"} gives A→106065, B→0, C→106065. Returns null if either array is null.
     */
    private List<SJctrError> makeErrorList(final String[] err_array, final String[] select_array) {
        List<SJctrError> ret = null;
        if (err_array != null && select_array != null) {
            ret = new ArrayList<SJctrError>();
            for (String select : select_array) {
                // Default entry with error code 0, reusing the function and module of the
                // controller's current error.
                SJctrError err_detail = new SJctrError(getError().getFunc(), getError().getModule(), 0);
                // binarySearch needs a sorted array; this sorts the caller's fail array in place,
                // repeating the sort on each pass.
                Arrays.sort(err_array);
                if (Arrays.binarySearch(err_array, select) >= 0) {
                    err_detail = new SJctrError(2, 22, 106065);
                }
                ret.add(err_detail);
            }
        }
        return ret;
    }

    @Override
    protected List<SJctrError> getResultData() {
        // Null unless the last run ended with SJcFailDataException.
        return this.resultData;
    }

    @Override
    public boolean hasApplyResult() {
        boolean bRet = false;
        if (resultData != null) {
            // 適用結果が取得できた場合のみtrue
            bRet = true;
        }
        return bRet;
    }

    @Override
    public int getLeadTime() {
        // Fixed value of 1, regardless of the apply list's size.
        int leadTime = 1;
        return leadTime;
    }
}
