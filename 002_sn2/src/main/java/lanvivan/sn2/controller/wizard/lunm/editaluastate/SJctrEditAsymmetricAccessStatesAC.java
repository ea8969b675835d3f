package lanvivan.sn2.controller.wizard.lunm.editaluastate;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import edu.emory.mathcs.backport.java.util.Collections;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * LU Path Operation (Edit Asymmetric Access States) wizard apply controller.
 *
 */
public class SJctrEditAsymmetricAccessStatesAC extends SJctrApplyController {

    /** Lead Time */
    private static final int LUNM_BASE_TIME = 30;

    /** Lead Time Coefficient */
    private static final double COEFFICIENT = 0.003;

    /** LU Path info list that will be set */
    public List<SJctrPortLunTableKey> luPathList;

    /** Represenatative error */
    protected SJctrError representativeError = null;

    /** ALUA State Errors */
    protected Map<Integer, Map<Integer, SJctrError>> aluaStateErrorMap = Collections.emptyMap();

    /** Result Data List */
    List<SJctrError> resultData = null;

    /** function name */
    public static final String FUNC_ID_LUNM_UPDATE_ASYMMETRIC_ACCESS_STATE_PERHG =
        "LUNMupdateAsymmetricAccessStatePerHG";

    /** Response returned Key */
    public static final String KEY_ERRORINFO = "ErrorInfo";

    /** Response returned Key */
    public static final String KEY_ERRORCODE = "ErrorCode";

    /** Response returned Key */
    public static final String KEY_MESSAGEID = "MessageId";

    /** Response returned Key */
    public static final String KEY_ID = "Id";

    /** Response returned Key */
    public static final String KEY_PORT = "Port";

    /** Response returned Key */
    public static final String KEY_HOSTGROUP = "HostGroup";

    /** Request Key */
    public static final String KEY_ASYMMETRIC_ACCESS_STATE_SETTING_OPERATIONS =
        "AsymmetricAccessStateSettingOperations";

    /** Request / Response Key */
    public static final String KEY_ASYMMETRIC_ACCESS_STATE =
        "AsymmetricAccessState";


    /**
     * Return the apply processing leadTime [seconds]<br>
     * <br> Base time plus 3.5 seconds for every started block of 450 host groups.
     *
     * @return leadTime(for ProgressBar)
     */
    public int getLeadTime() {
        // The lead time is the base time plus 3.5 seconds for each started block of 450 host
        // groups. For example, hgNum 0 gives 30, hgNum 450 gives 33.5 rounded up to 34, and hgNum
        // 451 gives 30 + 2 × 3.5 = 37.
        double num = hgNum / 450.0;
        double leadtime = LUNM_BASE_TIME + Math.ceil(num) * 3.5;

        leadtime = Math.ceil(leadtime);

        return (int)leadtime;
    }

    /**
     * Return LP_List.<br>
     * This function is not available on Edit Asymmetric Access States.
     *
     * @return LP_List(APList)
     */
    public ArrayList<?> getSetList(){

        // The list is always empty, because this wizard builds its request directly in applyStart.
        ArrayList<Object> applyList = new ArrayList<Object>(1);

        return applyList;

    }


    /**
     * Update Asymmetric Access States
     * <br>Function : LUNMupdateAsymmetricAccessStatePerHG
     *
     * @param supplier connection agent
     */
    @Override
    protected void applyStart(SJdsSupplierAgent supplier) {

        // A null supplier is logged and then rethrown as a NullPointerException. It is not
        // recorded through setError.
        if (supplier == null) {
            SJctrLogUty.info(title, "applyStart", "SJdsSupplierAgent is null.");
            throw new NullPointerException();
        }

        try {
            // Request SanData
            SanRequest requestData = supplier.newRequest(FUNC_ID_LUNM_UPDATE_ASYMMETRIC_ACCESS_STATE_PERHG);

            // AsymmetricAccessStateSettingOperations
            SanList reqAccessStatePerHGList =
                requestData.newList(KEY_ASYMMETRIC_ACCESS_STATE_SETTING_OPERATIONS);

            // If no paths were set, the method returns before sending anything and before
            // setApplyResult, so resultData stays null.
            if (luPathList == null) {
                // Parameter is invalid.
                SJctrLogUty.error("SJctrEditAsymmetricAccessStatesAC", "applyStart",
                                  "Parameter is invalid.");
                return;
            }

            /////////////////////////////////////////////////////////////////
            //  One AsymmetricAccessStateSettingOperations for each Port/HostGroup
            /////////////////////////////////////////////////////////////////
            SanObject accessStateParam;
            SanObject portParam;
            SanObject hgParam;

            int portId = -1;
            int hgId   = -1;
            int setPortId;
            int setHgId;
            for (SJctrPortLunTableKey luPath : luPathList) {
                setPortId = luPath.getPortLunDetail().getSPort();
                setHgId = luPath.getPortLunDetail().getSHostGroup();

                // Only consecutive repeats of the same Port/HostGroup are skipped. The list should
                // therefore be grouped by Port and HostGroup, or one pair can be sent more than
                // once. The state sent for a pair is taken from the first path in its group.
                if (portId == setPortId && hgId == setHgId) {
                    // Already same Port/HostGroup exists.
                    continue;
                }
                portId = setPortId;
                hgId = setHgId;

                // AsymmetricAccessStateSettingOperation
                accessStateParam = reqAccessStatePerHGList.addObj();
                accessStateParam.putInt(KEY_ASYMMETRIC_ACCESS_STATE,
                                         luPath.getPortLunDetail().getByAsymmetricAccessState());

                // Port
                portParam = accessStateParam.newObj(KEY_PORT);
                portParam.putInt(KEY_ID, portId);

                // HostGroup
                hgParam = portParam.newObj(KEY_HOSTGROUP);
                hgParam.putInt(KEY_ID, hgId);

            }

            ArrayList<SanRequest> applyList =
                new ArrayList<SanRequest>(1);
                applyList.add(requestData);

            SJctrLogUty.info(title, "applyStart",
                    "Apply Start!! (LUNMupdateAsymmetricAccessStatePerHG)");

            // Means to connect the Myserver
            Object resultObject = supplier.applyStart(getLockId(), applyList);
            SJctrLogUty.info(title, "applyStart",
                    "Apply End!! (LUNMupdateAsymmetricAccessStatePerHG)");

            getEditAsymmetricAccessStates(resultObject);

            setApplyResult();

        } catch (SJcException se) {
            // SJcException
            SJctrLogUty.error(title, "applyStart", "SJcException occurred. "
                    + se.getMessage());
            // Every failure is recorded as the overall error, and resultData is left as it was.
            SJctrError error = SJctrError.parseError(se);
            setError(error);

        } catch (SanDataException sdEx) {
            // Key-Value interface Error
            SJctrLogUty.error(title, "applyStart",
                    "The Key-Value interfaced error occurred. "
                            + sdEx.getMessage());
            SJctrError error = SJctrError.parseError(sdEx);
            setError(error);

        } catch (Exception e) {
            // (unknown) Exception
            SJctrLogUty.info(title, "applyStart", "exception", e);
            SJctrError error = SJctrError.parseError(e);
            setError(error);
        }

    }

    /**
     * Returns the error result data.<br>
     * <br>Skeleton of this method called by polling of progress
     *
     * @return List Error result data
     */
    @Override
    protected List<SJctrError> getResultData() {
        return resultData;
    }


    /**
     * Analyzes the response object of the Myserver.
     * <br>　Holds the representative error and the error of each
     * <br>　Port/HostGroup in aluaStateErrorMap.
     * @param obj Response data
     */
    private void getEditAsymmetricAccessStates(Object obj) throws SanDataException {


        if (!(obj instanceof SanResponse)) {
            // Invalid response data
            SJctrError err = new SJctrError(10, 22, 107001);
            // A response of the wrong type is reported through the same exception path as other
            // failures.
            throw err.createException();
        }

        SJctrLogUty.info(title, "getEditAsymmetricAccessStates", "get SanResponse.");

        SanResponse responseData = (SanResponse)obj;

        // ErrorCode / MessageId
        if (representativeError == null) {
            SanObject repErrorInfo   = responseData.getObj(KEY_ERRORINFO);
            int[] errMsgId = repErrorInfo.getIntArray(KEY_MESSAGEID);
            if (0 != errMsgId[1]) {
                // The first entry splits into two parts. For example, 1022 becomes 10 and 22,
                // while the second entry is the message number.
                representativeError = new SJctrError(
                        errMsgId[0] / 100, errMsgId[0] % 100, errMsgId[1]);
            }
        }

        // AsymmetricAccessStateSettingOperations
        SanList AsymmetricAccessStateSettingList =
            responseData.getList(KEY_ASYMMETRIC_ACCESS_STATE_SETTING_OPERATIONS);
        // The map is Port to HostGroup to error. It replaces any previous result, and a repeated
        // Port/HostGroup pair keeps the last error.
        aluaStateErrorMap = new HashMap<Integer, Map<Integer, SJctrError>>(AsymmetricAccessStateSettingList.size());

        for (SanObject AsymmetricAccessStateSetting : AsymmetricAccessStateSettingList) {
            // Port
            SanObject portInfo = AsymmetricAccessStateSetting.getObj(KEY_PORT);
            int portId = portInfo.getInt(KEY_ID);

            // HostGroup
            SanObject hgInfo = portInfo.getObj(KEY_HOSTGROUP);
            int hgId = hgInfo.getInt(KEY_ID);

            // ErrorCode / MessageId
            SanObject errInfo   = AsymmetricAccessStateSetting.getObj(KEY_ERRORINFO);
            int[] errMsgId = errInfo.getIntArray(KEY_MESSAGEID);
            SJctrError error =
                new SJctrError(errMsgId[0] / 100, errMsgId[0] % 100, errMsgId[1]);

            // Hold the key and value on the map Errors
            Map<Integer, SJctrError> hgErrorMap = aluaStateErrorMap.get(portId);
            if (hgErrorMap == null) {
                hgErrorMap = new HashMap<Integer, SJctrError>(AsymmetricAccessStateSettingList.size());
                aluaStateErrorMap.put(portId, hgErrorMap);
            }
            hgErrorMap.put(hgId, error);

        }

    }

    /**
     * setWizardSetData<br>
     * Confirm Wizard to save the information transferred from the Controller
     * Data class.
     *
     * @param luPathList Data transferred from the Confirm Wizard
     */
    public void setWizardSetData(List<SJctrPortLunTableKey> luPathList) {

        this.luPathList = luPathList;

    }

    // Number of host groups
    int hgNum = 0;
    public void setHgNum(int num){
        hgNum = num;
    }

    /**
     * Apply Result set
     */
    protected void setApplyResult() {

        // Whatever the base class holds is cleared before the new result is set.
        super.setApplyResult(null);

        // Result
        if (representativeError != null) {
            // Represenatative Error
            setError(representativeError);
        } else {
            // Success
            setError(new SJctrError(0, 0, 0));
        }

        // Detail result data
        resultData = new ArrayList<SJctrError>(luPathList.size());

        // An empty map leaves resultData empty, so hasApplyResult returns false even though the
        // apply ran.
        if (aluaStateErrorMap.isEmpty()) {
            return;
        }

        // Result per LU path, looked up by Port/HostGroup
        int portId;
        int hgId;
        SJctrError error;

        // One result is added per LU path, in luPathList order. Paths that share a Port/HostGroup
        // get the same error object.
        for (SJctrPortLunTableKey luPathInfo : luPathList) {

            // Get Key
            SJmoPortLunDetail luPathDtl = luPathInfo.getPortLunDetail();
            portId = luPathDtl.getSPort();
            hgId = luPathDtl.getSHostGroup();

            // Get result data
            Map<Integer, SJctrError> hgErrorMap = aluaStateErrorMap.get(portId);
            // A path with no matching entry in the response gets the same error as an invalid
            // response.
            if (hgErrorMap == null) {
                // No result for this Port
                error = new SJctrError(10, 22, 107001);
            } else {
                error = hgErrorMap.get(hgId);
                if (error == null) {
                    // No result for this HostGroup
                    error = new SJctrError(10, 22, 107001);
                }
            }
            // Update error result data
            resultData.add(error);

        }

    }

    @Override
    public boolean hasApplyResult() {

        boolean rtn = false;
        // True only after setApplyResult has added at least one result.
        if (resultData != null && resultData.size() > 0) {
            rtn = true;
        }

        return rtn;
    }

}
