package lanvivan.sn2.controller.wizard.pool.stoprelocatingpools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.pool.stopmonitoringpools.SJctrStopMonitoringPoolsSubWizard;
import lanvivan.sn2.model.data.group.SJmoPbTSMMonitorOperationInfo;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolSummary;

/**
 * Sub-wizard that checks the selected pools can stop tier relocation (tiered DP/MFDP pools with
 * normal monitor information), then passes clones of their details to the confirm step. The
 * stop-monitoring sub-wizard with its own confirm step, apply controller and pool checks; every
 * failed check throws SJcException.
 */
public class SJctrStopRelocatingPoolsSubWizard extends SJctrStopMonitoringPoolsSubWizard {

    /** ConfirmDC */
    private static final Class<?> CONFIRM_DC = SJctrStopRelocatingPoolsConfirmDC.class;

    /**
     * @see lanvivan.sn2.controller.wizard.SJctrWizard#getTaskNameGuidance()
     */
    @Override
    public SJctrGuidance getTaskNameGuidance() {
        return new SJctrGuidance("COMMON", "STOPRELOCATING_PL");
    }

    @Override
    protected SJctrApplyController createApplyController(ArrayList<SJmoPoolDetail> poolDtlList) {
        SJctrStopRelocatingPoolsAC ac = new SJctrStopRelocatingPoolsAC();
        ac.setApplyList(poolDtlList);
        return ac;
    }

    /**
     * @see lanvivan.sn2.controller.wizard.SJctrSubWizard#getConfirmClass()
     */
    @Override
    public Class<?> getConfirmClass() {
        return CONFIRM_DC;
    }

    /**
     * checkRelocatingPools
     * @param poolDetailList
     * @param monInfoList
     * @param poolSummaryList
     * @param errList
     * @return bRet(true or false)
     * @throws SJcException
     */
    @Override
    protected boolean checkMonitorPools(final List<SJmoPoolDetail> poolDetailList,
                                      final List<SJmoPbTSMMonitorOperationInfo> monInfoList,
                                      final List<SJmoPoolSummary> poolSummaryList,
                                      final List<SJctrErrorColumnData> errList) {

        // The log tag is "checkRelocatingPools" even though this method overrides
        // checkMonitorPools.
        final String strFuncName = "checkRelocatingPools";
        SJctrError ctrErr = null;
        SJcException ctrExp = null;

        ArrayList<SJmoPbTSMMonitorOperationInfo> selMonInfList = new ArrayList<SJmoPbTSMMonitorOperationInfo>();

        // Pools are checked in list order and the first failure throws, so later pools are not
        // checked. errList gets no rows here.
        for (int i = 0; i < poolDetailList.size(); i++) {
            SJmoPoolDetail poolDtl = poolDetailList.get(i);
            // Only DP and MFDP pools (kinds 2 and 3) have tier relocation.
            if (2 != poolDtl.getPoolKind()
                    && 3 != poolDtl.getPoolKind()) {
                SJctrLogUty.warn(getClass().getSimpleName(),
                                 strFuncName,
                                 "Poolkind is not DP or MFDP. - Pool ID :" + poolDtl.getPoolId());
                ctrErr = new SJctrError(31, 22, 106033);
                ctrExp = ctrErr.createException();
                throw ctrExp;
            }
            // Tiering must be on (tier-control bit 0x80), as for relocating a pool.
            if ((poolDtl.getITierControlInfo() & 0x80) != 0x80) {
                SJctrLogUty.warn(getClass().getSimpleName(),
                                 strFuncName,
                                 "Tiercheck(Tier ON) is false. - Pool ID :" + poolDtl.getPoolId()
                                     + " - TierControlInfo :" + poolDtl.getITierControlInfo());
                ctrErr = new SJctrError(31, 22, 106101);
                ctrExp = ctrErr.createException();
                throw ctrExp;
            }
            // binarySearch needs monInfoList sorted in the order that compares monitor info with
            // pool details. A pool without monitor info is just left out; only an empty result
            // fails, with 106099.
            int iPoolMonInfIdx = Collections.binarySearch(monInfoList, poolDtl);
            if (0 <= iPoolMonInfIdx) {
                selMonInfList.add(monInfoList.get(iPoolMonInfIdx));
            }
        }
        // Its return value is ignored, because every failure there throws.
        checkMonitoringPools(selMonInfList);
        // Reached only when every pool passed.
        return true;
    }

    /**
     * checkMonitoringPools: the monitor information of every selected pool must be present and
     * without error (the monitoring state itself is not checked, unlike stop monitoring).
     * @param poolMonOperation
     * @return false (every failure throws)
     */
    @Override
    public boolean checkMonitoringPools(final List<SJmoPbTSMMonitorOperationInfo> poolMonOperation) {

        // No monitor information for any selected pool throws 106099.
        if ((null == poolMonOperation) || (0 == poolMonOperation.size())) {
            SJctrLogUty.warn(getClass().getSimpleName(),
                             "checkMonitoringPools",
                             "SJmoPbTSMMonitorOperationInfo is null or size 0");
            throw new SJctrError(31, 22, 106099).createException();
        }

        for (int i = 0; i < poolMonOperation.size(); i++) {
            // The first entry with a non-zero error code throws 106096, and the entries after it
            // are not checked.
            if (0 != poolMonOperation.get(i).getLErrorCode()) {
                SJctrLogUty.warn(getClass().getSimpleName(),
                                 "checkMonitoringPools",
                                 "poolMonOperation is not Normal. - Pool ID :" + poolMonOperation.get(i).getPoolId());
                throw new SJctrError(31, 22, 106096).createException();
            }
        }
        return false;
    }
}
