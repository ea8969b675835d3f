/*
 * Deletes the chosen cache partitions (CLPRs) and then watches the server job until it ends.
 * setApplyList must run first: getSetList sorts that list and turns each entry's ID into one
 * delete request, getLeadTime estimates the duration from the entries' capacities, and
 * setApplyResult turns the server reply into an error record passed to setError. Because isAsync
 * returns true, monitorBackground then polls a progress-status call every 15 seconds through
 * createRmiData and getRmiDataList. It updates progress until the status reports done, monitoring
 * is paused, the sleep fails, or an error that is not retryable is thrown.
 */
package lanvivan.sn2.controller.wizard.vpm.deleteclpr;

import edu.emory.mathcs.backport.java.util.Collections;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.PRMIDClass;
import lanvivan.serverux.dataimpl.PRMProgressStatus;
import lanvivan.serverux.dataimpl.PRMsetSendClass_IN;
import lanvivan.serverux.dataimpl.PRMsetSendClass_OUT;
import lanvivan.serverux.dataimpl.SetPRMResult;
import lanvivan.serverux.dataimpl.SetPRMSendClass;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrVpmUtility;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoGetAgent;
import lanvivan.sn2.model.SJmoModelMgr;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;
import lanvivan.sn2.model.data.SJmoThroughRmiData;
import lanvivan.sn2.model.data.system.SJmoClprInfo;

/**
 * CLPR Delete ApplyController.
 *
 */
public class SJctrDeleteClprAC extends SJctrApplyController {

    /** CLPRs to delete */
    List<SJmoClprInfo> clprlInfoList = null;
    /**
     * Name of the remote call polled by monitorBackground; it is passed to createRmiData with no
     * argument types or values.
     */
    private String strPRMProgressStatus = "getPRMProgressStatus";

    /**
     * Wait between progress polls, in milliseconds (15 seconds); each pass sleeps before asking,
     * so even a job that is already done is seen only after the first wait.
     */
    private int WATCH_WAIT_INTERVAL = 15000;

    /**
     * 削除対象のCLPRリストを設定します。
     *
     * @param setClprList 削除対象のCLPRリスト
     */
    public void setApplyList(List<SJmoClprInfo> setClprList) {

        // The list is kept as given, not copied; getSetList and getLeadTime iterate this field, so
        // it must be set before either runs.
        this.clprlInfoList = setClprList;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ArrayList<?> getSetList() {

        List<PRMIDClass> delClprList = new ArrayList<PRMIDClass>();

        // The order comes from SJmoClprInfo's own comparison, and the delete requests below are
        // built in that sorted order.
        Collections.sort(clprlInfoList);

        for (SJmoClprInfo clprInfo : clprlInfoList) {
            // Create DeleteCLPR List
            PRMIDClass applyClprInfo = new PRMIDClass();
            // Only the partition ID from getSClpr goes into the request; no other field of the
            // entry is sent.
            applyClprInfo.nID = clprInfo.getSClpr();
            delClprList.add(applyClprInfo);
        }

        // for Apply
        SetPRMSendClass applySet = new SetPRMSendClass(
            Collections.<PRMIDClass> emptyList(),
            delClprList,
            Collections.<PRMIDClass> emptyList()
        );

        PRMsetSendClass_IN applyData = new PRMsetSendClass_IN();
        applyData.setParam(applySet);

        ArrayList<PRMsetSendClass_IN> applyDataList = new ArrayList<PRMsetSendClass_IN>();
        // All deletions travel in this one request, so the returned list always holds exactly one
        // element.
        applyDataList.add(applyData);

        return applyDataList;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void setApplyResult(Object resultObject) {

        SJctrError result = null;

        // Any other reply, including null, falls to the generic error in the else branch.
        if (resultObject instanceof PRMsetSendClass_OUT) {
            PRMsetSendClass_OUT out = (PRMsetSendClass_OUT) resultObject;
            SetPRMResult setPrmRet = out.getPRMResult();
            result = SJctrVpmUtility.createErrorInfo(setPrmRet.nDetect, setPrmRet.nErrorCode);
            // Only the first detail entry's sub-info becomes the message argument; an empty detail
            // array leaves the error without an argument.
            if (setPrmRet.prmResultDetail.length != 0) {
                result.setMsgArgument(setPrmRet.prmResultDetail[0].strSubInfo);
            }

        } else {
            result = new SJctrError(85, 22, 107002);
        }

        setError(result);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getLeadTime() {

        // Base time in seconds, before the capacity-based part is added.
        int leadTime = 15;
        int iCacheSize = 0;

        for (SJmoClprInfo clpr : clprlInfoList) {

            iCacheSize = iCacheSize + clpr.getICacheCapacity();
            iCacheSize = iCacheSize + clpr.getIDCRCapacity();
        }

        // Integer division drops the remainder: cache 1536 plus DCR 512 gives 2048, so 2 × 60 =
        // 120 and the lead time is 135; a total of 1023 adds nothing.
        leadTime = leadTime + (iCacheSize / 1024) * 60; // (cache size GB) * 60sec
        return leadTime;
    }

    @Override
    public boolean isAsync() {
        return true;
    }

    @Override
    public SJctrError monitorBackground() {

        // Variable
        SJcMessage msg = null;
        boolean bResult = true;
        // Default result, returned unchanged when the loop ends because the status reports done.
        SJctrError result = new SJctrError(85, 22, 0);

        // start
        SJctrLogUty.warn(getClass().getSimpleName(), "monitorBackground", "Delete CLPR Async Watch Start!!");

        changeDispApplyResult(false);

        // The status request is built once and reused on every poll.
        SJmoGetDirect direct = createRmiData(strPRMProgressStatus, new Class<?>[]{}, new Object[]{});
        List<SJmoGetDirect> directList = new ArrayList<SJmoGetDirect>();
        directList.add(direct);

        List<?> getDataList = new ArrayList<>();

        while (true) {
            // The pause check runs at the start of each pass, so a pause takes effect after at
            // most one wait plus one call, and it returns the -1 result.
            if (isPauseMonitor()) {
                SJctrLogUty.warn(getClass().getSimpleName(), "monitorBackground", "StopMonitor publish");
                result = new SJctrError(85, 22, -1);
                break;
            }

            try {
                // If the sleep is interrupted, monitoring stops and returns an error instead of
                // polling again.
                Thread.sleep(WATCH_WAIT_INTERVAL);
            } catch (Exception ex) {
                SJctrLogUty.warn(getClass().getSimpleName(), "monitorBackground", "Sleep failed");
                result = new SJctrError(85, 22, 107002);
                break;
            }

            try {
                getDataList = getRmiDataList(directList);
            } catch (SJmoException modelExcep) {
                msg = modelExcep.getMsg();
                // Errors accepted by checkSVPException, and then those accepted by
                // checkConnectError from the message IDs, are retried after the next wait; any
                // other exception is rethrown and ends monitoring.
                bResult = SJctrComUtility.checkSVPException(modelExcep);
                if (bResult) {
                    continue;
                }
                bResult = SJctrVpmUtility.checkConnectError(
                    msg.getFunctionID(),
                    msg.getModuleID(),
                    msg.getMsgID()
                );
                if (bResult) {
                    continue;
                }
                throw modelExcep;
            }

            // Only the first unwrapped item is read, and it must be a progress status or the cast
            // throws.
            PRMProgressStatus progress = (PRMProgressStatus) getDataList.get(0);

            short sStatus = progress.nStatus;
            // Status 1 reports its percent and status 0 sets 100 and stops; any other status keeps
            // polling without changing the progress.
            if (sStatus == 1) {
                // Progress
                this.setProgress(progress.nProgress);
            } else if (sStatus == 0) {
                // Finish
                this.setProgress(100);
                break;
            }
        }

        SJctrLogUty.warn(getClass().getSimpleName(), "monitorBackground", "Delete CLPR Async Watch End!!");

        return result;
    }

    /**
     * RMIDataListを取得します。
     *
     * @param directList SM用データリスト
     * @return RMIData
     */
    public List<?> getRmiDataList(List<?> directList) {

        List<Object> rmiDataList = new ArrayList<Object>();

        @SuppressWarnings("unchecked")
        SJmoGetAgent agent = SJmoModelMgr.getModelMgr()
                .<SJmoGetDirect> getDataAgent();

        // The first element of the agent's result is taken as the list of pass-through wrappers,
        // and each one is unwrapped to its remote object in the same order.
        List<?> throughRmiDataList = (List<?>) agent.getDataInf((List<SJmoGetDirect>) directList)
                .get(0);
        for (Object objThroughRmiData : throughRmiDataList) {
            SJmoThroughRmiData throughRmi = (SJmoThroughRmiData) objThroughRmiData;
            Object rmiDataObj = throughRmi.getObjRmi();
            rmiDataList.add(rmiDataObj);
        }
        return rmiDataList;
    }

    /**
     * SM用のデータを作成します。
     *
     * @param getStr メソッド名
     * @param refArgs 引数の型
     * @param refParam 引数の値
     * @return SM用データ
     */
    public SJmoGetDirect createRmiData(String getStr, Class<?>[] refArgs, Object[] refParam) {
        SJmoGetDirect direct = null;

        SJmoGetKind_IF kind = new SJmoGetThroughRmiData(getStr, refArgs, refParam);

        SJmoGetRange_IF range = null;

        ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();

        // With no range and an empty filter list, the request is the bare remote call.
        direct = new SJmoGetDirect(kind, range, filterList);

        return direct;
    }
}
