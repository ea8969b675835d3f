/*
 * Builds one add-pool request covering every pool in the given list, estimates its lead time, and
 * turns the returned result into per-pool and per-volume errors. setApplyList must run first,
 * because getSetList and getLeadTime read the lists it stores. getSetList sorts the pools and
 * volume details and pairs each pool with its volume details by binary search. It then fills a
 * fresh AddPoolData3 through private helpers that all write into the shared field addPoolData.
 * setApplyResult keeps the output object in addRst, and getResultDataEx walks it in the same
 * sorted pool order, matching entries by position and pool ID. Inconsistent input or results are
 * logged and reported through the error dialog with code 107007.
 */
package lanvivan.sn2.controller.wizard.pool.createpools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import lanvivan.serverux.dataimpl.AddPoolData3;
import lanvivan.serverux.dataimpl.POOLsetAddPool3_IN;
import lanvivan.serverux.dataimpl.POOLsetAddPool3_OUT;
import lanvivan.serverux.dataimpl.PoolVolData;
import lanvivan.serverux.dataimpl.SetTierInfo2;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolError;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolTierInfo;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrCreatePoolsAC extends SJctrApplyController {

    /**
     * Pools to create. setApplyList sets this list and getSetList sorts it in place;
     * getResultDataEx later matches that sorted order against the result array by index.
     */
    public List<SJmoPoolDetail> poolDetailList;
    /**
     * Volume details per pool; getSetList searches this list with binarySearch, so it must be
     * sorted by the same comparison first.
     */
    public List<SJmoPoolVolDetail> poolVolDetailList;
    /**
     * Maps an LDEV index key to the attribute sent for external volumes. It starts empty and is
     * replaced by the first map given to setApplyList.
     */
    public HashMap<String, Short> ExternalLdevPerformanceMap = new HashMap<String, Short>();
    /**
     * Request object rebuilt on every getSetList call.
     */
    public POOLsetAddPool3_IN setaddPool;
    /**
     * The pool entry being filled. Every set* helper writes into it, so they only act on the right
     * pool when called after it is recreated at the top of each loop pass.
     */
    public AddPoolData3 addPoolData;
    /**
     * The volume entry being filled; setPoolVol replaces it for each LDEV before storing it in the
     * array.
     */
    public PoolVolData addPoolVolData;
    /**
     * Storage result stored by setApplyResult and read by getResultDataEx and getApplyResultData;
     * it is null until a result arrives.
     */
    private POOLsetAddPool3_OUT addRst = null;
    /**
     * Top-level error code, set to 106061 on the first failing pool; this class has no code that
     * resets it. iPoolVolTopErr below does the same for pool volumes.
     */
    private int iPoolTopErr = 0;
    private int iPoolVolTopErr = 0;

    /**
     * Only the first map of selExtLdevPerformanceList is used. Each empty list is logged and
     * reported, but the given lists are still stored.
     */
    public void setApplyList(List<SJmoPoolDetail> poolDtlList,
                             List<SJmoPoolVolDetail> poolVolDtlListl,
                             List<HashMap<String, Short>> selExtLdevPerformanceList) {
        poolDetailList = poolDtlList;

        if(poolDetailList.size() == 0) {
            SJctrLogUty.warn(
                this.getClass().getSimpleName(),
                "setApplyList",
                "poolDetailList Error");
            SJctrPoolUtility.SJctrErrorDialog(107007);
        }

        poolVolDetailList = poolVolDtlListl;

        if(poolVolDetailList.size() == 0) {
            SJctrLogUty.warn(
                this.getClass().getSimpleName(),
                "setApplyList",
                "poolVolDetailList Error");
            SJctrPoolUtility.SJctrErrorDialog(107007);
        }

        if(selExtLdevPerformanceList.size() != 0) {
            ExternalLdevPerformanceMap = selExtLdevPerformanceList.get(0);
        } else {
            SJctrLogUty.warn(
                this.getClass().getSimpleName(),
                "setApplyList",
                "selExtLdevPerformanceList Error");
            SJctrPoolUtility.SJctrErrorDialog(107007);
        }
    }

    @Override
    public ArrayList<?> getSetList() {
        int iCnt = 0;
        int iIndex = 0;
        SJmoPoolDetail poolDetail = null;
        SJmoPoolVolDetail poolVolDetail = null;
        List<SJmoLdevDetail> ldevDetailList = null;
        // Raw list holding the single request object, so the whole batch of pools goes out as one
        // apply.
        ArrayList applyDataList = new ArrayList();
        setaddPool = new POOLsetAddPool3_IN();
        // One request entry per pool, filled in the sorted order of poolDetailList.
        AddPoolData3[] addPoolData_interface = new AddPoolData3[poolDetailList.size()];
        // Both sorts reorder the caller's lists. The pool sort fixes the request order, and the
        // volume sort is required for the binary search below.
        Collections.sort(poolDetailList);
        Collections.sort(poolVolDetailList);
        for(iCnt = 0; iCnt < poolDetailList.size(); iCnt++) {
            addPoolData = new AddPoolData3();
            poolDetail = poolDetailList.get(iCnt);

            //find SJmoPoolVolDetail of current SJmoPoolDetail

            iIndex = Collections.binarySearch(poolVolDetailList, poolDetail);

            // binarySearch compares volume details against the pool detail through the volume
            // detail's natural ordering; a negative index means no matching entry was found.
            if(iIndex < 0) {
                SJctrLogUty.warn(
                    this.getClass().getSimpleName(),
                    "getSetList",
                    "poolVolDetailList notFound");
                SJctrPoolUtility.SJctrErrorDialog(107007);
            } else {
                poolVolDetail = poolVolDetailList.get(iIndex);
            }

            ldevDetailList = poolVolDetail.getAlPoolInfo();

            if(ldevDetailList == null || ldevDetailList.size() == 0) {
                SJctrLogUty.warn(
                    this.getClass().getSimpleName(),
                    "getSetList",
                    "ldevDetailList Error");
                SJctrPoolUtility.SJctrErrorDialog(107007);
            }

            // Sized to the LDEV count so that setPoolVol fills every slot by position.
            PoolVolData[] poolVolData_interface = new PoolVolData[ldevDetailList.size()];
            // The helpers write into the addPoolData created for this pool above.
            // setPoolThresholdMode and setPoolDepletionThreshold both read the same threshold mode
            // from the detail.
            setPoolId_AddPool(poolDetail);
            setPoolThreshold(poolDetail);
            setPoolFixThreshold(poolDetail);
            setPoolDepletionThreshold(poolDetail);
            setPoolThresholdMode(poolDetail);
            setPoolGrainSize(poolDetail);
            setPoolKind(poolDetail);
            setPoolSubscription(poolDetail);
            setPoolVol(ldevDetailList, poolVolData_interface);
            setTierControlInfo(poolDetail);
            setMonMode(poolDetail);
            setRelocationSpeed(poolDetail);
            setExecutionInterval(poolDetail);
            setMonitoringPeriod(poolDetail);
            // Tier entries come from setTierInfo, which sorts this pool's tier list in place
            // first.
            addPoolData.setObjSetTierInfo(setTierInfo(poolDetail.getAlTierInfo()));
            setPoolOption(poolDetail);
            addPoolData.setObjPoolVolData(poolVolData_interface);
            addPoolData_interface[iCnt] = addPoolData;
        }

        // All pools are attached to the one request, in the same order as poolDetailList.
        setaddPool.setObjPoolData(addPoolData_interface);
        applyDataList.add(setaddPool);
        return applyDataList;
    }

    /**
     * The pool ID is narrowed from int to short; values outside the short range wrap.
     */
    private void setPoolId_AddPool(SJmoPoolDetail poolDetail) {
        short sPoolId = 0;
        sPoolId = (short)poolDetail.getPoolId();
        addPoolData.setSPoolId(sPoolId);
    }

    private void setPoolThreshold(SJmoPoolDetail poolDetail) {
        short sThreshold = 0;
        sThreshold = poolDetail.getPoolThreshold();
        addPoolData.setSPoolThreshold(sThreshold);
    }

    /**
     * Always sends 0; the detail parameter is not read. setPoolGrainSize below does the same.
     */
    private void setPoolFixThreshold(SJmoPoolDetail poolDetail) {
        addPoolData.setSPoolFixThreshold((short)0);
    }

    private void setPoolGrainSize(SJmoPoolDetail poolDetail) {
        addPoolData.setSPoolGrainSize((short)0);
    }

    private void setPoolKind(SJmoPoolDetail poolDetail) {
        byte byPoolKind = 0;
        byPoolKind = poolDetail.getPoolKind();
        addPoolData.setByPoolKind(byPoolKind);
    }

    private void setPoolSubscription(SJmoPoolDetail poolDetail) {
        int iSubscription = 0;
        iSubscription = poolDetail.getMaxSubscription();
        addPoolData.setIMaxSubscription(iSubscription);
    }

    /**
     * Fills poolVolData_interface by position, one entry per LDEV, so the array must be at least
     * as long as the list.
     */
    private void setPoolVol(List<SJmoLdevDetail> ldevDetailList, PoolVolData[] poolVolData_interface) {
        SJmoLdevDetail ldevDetail = null;
        short sLdkc = 0;
        short sCu = 0;
        short sLdev = 0;
        int iCnt = 0;

        for(iCnt = 0; iCnt < ldevDetailList.size(); iCnt++) {
            addPoolVolData = new PoolVolData();
            ldevDetail = ldevDetailList.get(iCnt);
            sLdkc =ldevDetail.getSLdkc();
            sCu = ldevDetail.getSCu();
            sLdev = ldevDetail.getSLdev();
            addPoolVolData.setSLDKC(sLdkc);
            addPoolVolData.setSCU(sCu);
            addPoolVolData.setSLDEV(sLdev);

            // volume type 1: external volume
            if(ldevDetail.getByVolumeType() == 1) {
                // The attribute is looked up by the LDEV's index key. A missing key is logged and
                // reported, and that entry gets no attribute set here.
                if(ExternalLdevPerformanceMap.containsKey(ldevDetail.getIndexKey())) {
                    addPoolVolData.setSExtLDEVAttribute(ExternalLdevPerformanceMap.get(ldevDetail.getIndexKey()));

                } else {
                    SJctrLogUty.warn(
                        this.getClass().getSimpleName(),
                        "setPoolVol",
                        "ExternalLdevPerformanceMap Error");
                    SJctrPoolUtility.SJctrErrorDialog(107007);
                }
            } else {
                // Every volume of another type sends attribute 0.
                addPoolVolData.setSExtLDEVAttribute((short) 0);
            }

            poolVolData_interface[iCnt] = addPoolVolData;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getLeadTime() {
        //iLeadTime =30+15*(poolnum/24)+2*poolnum+0.2*poolvolnum+0.2*(提供周期で必要なプールページ容量/20GB)+I_DefaultPoolName+I_DefaultVolName;

        int iLeadTime = 0;
        // Worked example: 2 pools with 10 volumes and 40960 MB in total give 30 + 0 + 4 + 2 +
        // 0.4 + 49 + 3 = 88.4, which truncates to 88.
        int iAllPoolVolNum = 0;
        double dAllPoolCapa = 0;

        // Sums volume counts and capacities over every pool. With no pools the result is 30 + 45 +
        // 3 = 78.
        for(int iCnt = 0; iCnt < poolDetailList.size(); iCnt++) {
            SJmoPoolDetail poolDtl = poolDetailList.get(iCnt);
            int iPoolVolNum = poolDtl.getPoolVolNum();
            iAllPoolVolNum += iPoolVolNum;
            // Page size times page count gives bytes. Dividing two long values truncates to whole
            // megabytes before widening to double, so 1.5 MB counts as 1.
            long lPoolCapa = poolDtl.getPageSize() * poolDtl.getPoolPages();
            double   dPoolCapa = lPoolCapa / 1048576L;//byte to MB
            dAllPoolCapa += dPoolCapa;
        }

        // Base of 45 plus 2 per pool.
        int iDefaultPoolName = 45 + poolDetailList.size() * 2;
        // The 24-pool term uses integer division, so it adds 15 only per full 24 pools: 23 pools
        // add 0, 24 add 15. The capacity term adds 0.2 per 20480 MB, and the final cast truncates
        // the sum.
        iLeadTime = (int)(30
                    + (15 * (poolDetailList.size() / 24)
                    + poolDetailList.size() * 2
                    + iAllPoolVolNum * 0.2
                    + dAllPoolCapa / 20480 * 0.2
                    + iDefaultPoolName
                    + 3));
        return iLeadTime;
    }

    @Override
    protected void setApplyResult(Object resultObject) {
        List rstList = null;
        // A null result is logged and reported. It then goes into the one-element list below,
        // where it is reported again as an illegal element.
        if(null == resultObject) {
            SJctrLogUty.warn(this.getClass().getSimpleName(),
                "setApplyResult", "The parameter is illegal.");
            SJctrPoolUtility.SJctrErrorDialog(107007);
        }

        // Accepts either a list of results or a single result object, wrapping the latter so both
        // take the same loop.
        if(resultObject instanceof List) {
            rstList = (List)resultObject;
        } else {
            rstList = new ArrayList();
            rstList.add(resultObject);
        }

        // Each matching element overwrites addRst, so with several output objects only the last
        // one is kept.
        for(int iCnt = 0; iCnt < rstList.size(); iCnt++) {
            if(null != rstList.get(iCnt)
                && rstList.get(iCnt) instanceof POOLsetAddPool3_OUT) {
                addRst = (POOLsetAddPool3_OUT)rstList.get(iCnt);
            } else {
                SJctrLogUty.warn(this.getClass().getSimpleName(),
                    "setApplyResult", "The element in the list is illegal.");
                SJctrPoolUtility.SJctrErrorDialog(107007);
            }
        }
    }

    @Override
    protected List<List<SJctrError>> getResultDataEx() {
        // The outer list always holds exactly one inner list: the per-pool errors.
        List<List<SJctrError>> addErrList = new ArrayList<List<SJctrError>>();
        List<SJctrError> poolErrList = new ArrayList<SJctrError>();
        int iTopErrCode = 0;

        // The result must have one pool entry per requested pool; otherwise the mismatch is logged
        // and reported before the per-pool checks run.
        if(null == addRst ||
           null == addRst.getObjPoolData() ||
           addRst.getObjPoolData().length == 0 ||
           addRst.getObjPoolData().length != poolDetailList.size()) {
            SJctrLogUty.warn(this.getClass().getSimpleName(),
                "getResultDataEx", "The ApplyResult is illegal.");
           SJctrPoolUtility.SJctrErrorDialog(107007);
        }

        // Result entries are matched to pools by position iCnt, relying on both arrays keeping the
        // sorted order from getSetList.
        for(int iCnt = 0; iCnt < poolDetailList.size(); iCnt++) {
            SJctrError addPoolError = getAddPoolError(iCnt, poolDetailList.get(iCnt).getPoolId());

            if(null != addPoolError) {
                poolErrList.add(addPoolError);
            }
        }

        addErrList.add(poolErrList);

        // With no failures the error list goes to the base setApplyResult. Otherwise a top-level
        // error is set, and a pool failure's code takes precedence over a volume failure's.
        if(iPoolTopErr == 0 && iPoolVolTopErr == 0) {
            super.setApplyResult(addErrList);
        } else {
            if(iPoolTopErr != 0) {
                iTopErrCode = iPoolTopErr;
            } else {
                iTopErrCode = iPoolVolTopErr;
            }

            SJctrError topErr = new SJctrError(31,
                                               22,
                                               iTopErrCode);
            setError(topErr);
        }
        return addErrList;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasApplyResult() {
        return true;
    }

    /**
     * Returns null when the pool's result entry has error code 0. Otherwise it returns an error
     * keyed by the pool ID for the pool table, with the failing volumes as children.
     */
    private SJctrPoolError getAddPoolError(int iCnt, int iKeyData) {
        SJctrPoolError poolIndexErr = null;
        AddPoolData3[] poolErrInf = (AddPoolData3[])addRst.getObjPoolData();

        // The result entry at iCnt must carry the same pool ID as the requested pool at iCnt.
        if(null == poolErrInf
            || null == poolErrInf[iCnt]
            || poolErrInf[iCnt].getSPoolId() != iKeyData) {
            SJctrLogUty.warn(this.getClass().getSimpleName(),
                "getAddPoolError", "The parameter is illegal.");
            SJctrPoolUtility.SJctrErrorDialog(107007);
        }

        // Only the first failing pool sets the top-level code. Volume errors are collected only
        // for pools whose own code is nonzero.
        if(poolErrInf[iCnt].getLErrorCode() != 0L) {
            if(iPoolTopErr == 0) {
                iPoolTopErr = 106061;
            }

            // The (int) cast keeps only the low 32 bits of the long error code.
            poolIndexErr = new SJctrPoolError(30,
                                          5,
                                          (int)poolErrInf[iCnt].getLErrorCode());
            SJmoPoolIndex poolIdx = new SJmoPoolIndex();
            poolIdx.setPoolId(poolErrInf[iCnt].getSPoolId());
            poolIndexErr.setkeyData(poolIdx);
            poolIndexErr.setStrAssignTableKey("COM_TABLE");
            List childErrList = getAddPoolVolError((PoolVolData[])poolErrInf[iCnt].getObjPoolVolData());
            poolIndexErr.setChildErrList(childErrList);
        }

        return poolIndexErr;
    }

    /**
     * Builds one error per volume with a nonzero code, keyed by LDKC, CU and LDEV for the pool
     * volumes table. Null entries are logged and reported instead. If every volume has code 0, the
     * result is an empty list.
     */
    private List<SJctrError> getAddPoolVolError(PoolVolData[] poolVolErr) {
        List<SJctrError> poolVolErrList = new ArrayList<SJctrError>();

        for(int iCnt = 0; iCnt < poolVolErr.length; iCnt++) {
            if(null != poolVolErr[iCnt]) {
                if(poolVolErr[iCnt].getLErrorCode() != 0L) {
                    if(iPoolVolTopErr == 0) {
                        iPoolVolTopErr = 106061;
                    }

                    SJctrPoolError ldevIndexErr = new SJctrPoolError(30,
                                                  5,
                                                  (int)poolVolErr[iCnt].getLErrorCode());
                    SJmoLdevIndex ldIdx = new SJmoLdevIndex();
                    ldIdx.setLdevIndex(poolVolErr[iCnt].getSLDKC(), poolVolErr[iCnt].getSCU(), poolVolErr[iCnt].getSLDEV());
                    ldevIndexErr.setkeyData(ldIdx);
                    ldevIndexErr.setStrAssignTableKey("COM_TABLE_POOLVOLUMES");
                    poolVolErrList.add(ldevIndexErr);
                }
            } else {
                SJctrLogUty.warn(this.getClass().getSimpleName(),
                    "getAddPoolVolError", "The array element is null.");
                SJctrPoolUtility.SJctrErrorDialog(107007);
            }
        }

        return poolVolErrList;
    }

    /**
     * Tier control info is narrowed from int to short; setMonMode and setRelocationSpeed test bit
     * 0x80 of the same source value.
     */
    private void setTierControlInfo(SJmoPoolDetail poolDetail) {
        short sTierControlInfo = 0;
        sTierControlInfo = (short)poolDetail.getITierControlInfo();
        addPoolData.setSTierControlInfo(sTierControlInfo);
    }

    /**
     * The execution cycle is narrowed from int to short before it is sent.
     */
    private void setExecutionInterval(SJmoPoolDetail poolDetail) {
        short sExecutionInterval = 0;
        sExecutionInterval = (short)poolDetail.getIExecutionCycle();
        addPoolData.setSExecutionCycle(sExecutionInterval);
    }

    private void setMonitoringPeriod(SJmoPoolDetail poolDetail) {
        byte byMonStartPeriodHour = 0;
        byte byMonStartPeriodMin = 0;
        byte byMonEndPeriodHour = 0;
        byte byMonEndPeriodMin = 0;
        byMonStartPeriodHour = poolDetail.getByMonStartPeriodHour();
        byMonStartPeriodMin = poolDetail.getByMonStartPeriodMin();
        byMonEndPeriodHour = poolDetail.getByMonEndPeriodHour();
        byMonEndPeriodMin = poolDetail.getByMonEndPeriodMin();

        addPoolData.setByMonitorStartPeriodHour(byMonStartPeriodHour);
        addPoolData.setByMonitorStartPeriodMinute(byMonStartPeriodMin);
        addPoolData.setByMonitorEndPeriodHour(byMonEndPeriodHour);
        addPoolData.setByMonitorEndPeriodMinute(byMonEndPeriodMin);
    }

    /**
     * Example: kind 2 with depletion mode on and a depletion threshold of 80 sends 80. Kind 2 with
     * another mode, or any other kind, sends 0.
     */
    private void setPoolDepletionThreshold(SJmoPoolDetail poolDetail) {
        short sDepThreshold = 0;
        byte bPoolKind = poolDetail.getPoolKind();

        // depletion threshold applies only to pool kind 2
        if(bPoolKind == 2) {
            short sThresholdMode = poolDetail.getSPoolThresholdMode();

            if(sThresholdMode == SJctrPoolUtility.THRESHOLD_MODE_DEPLETION_ON) {
                sDepThreshold = poolDetail.getSPoolDepletionThreshold();
            } else {
                sDepThreshold = 0;
            }
        } else {
            sDepThreshold = 0;
        }

        addPoolData.setSPoolDepletionThreshold(sDepThreshold);
    }

    private void setPoolThresholdMode(SJmoPoolDetail poolDetail) {
        short sThresholdMode = poolDetail.getSPoolThresholdMode();
        addPoolData.setSPoolThresholdMode(sThresholdMode);
    }

    /**
     * Example: control info 0x81 has bit 0x80 set, so the relocate policy is copied; 0x01 leaves
     * it unset on addPoolData.
     */
    private void setMonMode(SJmoPoolDetail poolDetail) {
        // bit 0x80: tier control enabled
        if((poolDetail.getITierControlInfo() & 0x80)
            != 0) {
            addPoolData.setITierRelocatePolicy(poolDetail.getITierRelocatePolicy());
        }
    }

    /**
     * Same 0x80 test as setMonMode; without that bit the relocation speed is not set.
     */
    private void setRelocationSpeed(SJmoPoolDetail poolDetail) {
        if((poolDetail.getITierControlInfo() & 0x80)
            != 0) {
            addPoolData.setByRelocationSpeed(poolDetail.getByRelocationSpeed());
        }
    }

    /**
     *
     * @return プール追加の実行結果
     */
    public POOLsetAddPool3_OUT getApplyResultData() {
        return addRst;
    }

    /**
     * Sorts the caller's tier list in place, then builds one entry per tier in that order. Every
     * entry gets edit type 48 and copies only the allocate and relocate capacities.
     */
    private SetTierInfo2[] setTierInfo(List<SJmoPoolTierInfo> poolTierInfoList) {

        Collections.sort(poolTierInfoList);

        SetTierInfo2[] rmiTierInfList = new SetTierInfo2[poolTierInfoList.size()];

        for(int iCnt = 0; iCnt < poolTierInfoList.size(); iCnt++) {

            SetTierInfo2 setTierInfo2 = new SetTierInfo2();
            SJmoPoolTierInfo tierInfoData = poolTierInfoList.get(iCnt);
            short sTierType = 48;

            setTierInfo2.setSEditTierInfoType(sTierType);
            setTierInfo2.setSTierAlocateCapa(tierInfoData.getSTierAlocateCapa());
            setTierInfo2.setSTierRelocateCapa(tierInfoData.getSTierRelocateCapa());

            rmiTierInfList[iCnt] = setTierInfo2;

        }

        return rmiTierInfList;
    }

    /**
     * The option flag is copied as a long with no changes.
     */
    private void setPoolOption(SJmoPoolDetail poolDetail){
        long lPoolOption = 0;
        lPoolOption = poolDetail.getLPoolOptionFlag();
        addPoolData.setLPoolOptionFlag(lPoolOption);
    }

}
