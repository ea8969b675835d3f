package lanvivan.sn2.controller.wizard.pool.stopshrinkingpools;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.wizard.pool.stopmonitoringpools.SJctrStopMonitoringPoolsSubWizard;
import lanvivan.sn2.model.data.group.SJmoPbTSMMonitorOperationInfo;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolSummary;

/**
 * Sub-wizard that stops the shrinking of the selected pool: it checks the pool is still there,
 * then passes a clone of its detail to the confirm step. The stop-monitoring sub-wizard with its
 * own confirm step and apply controller and without the monitoring checks; every failed check
 * throws SJcException.
 */
public class SJctrStopShrinkingPoolsSubWizard extends SJctrStopMonitoringPoolsSubWizard {

    /** ConfirmDC */
    private static final Class<?> CONFIRM_DC = SJctrStopShrinkingPoolsConfirmDC.class;

    /**
     * @see lanvivan.sn2.controller.wizard.SJctrWizard#getTaskNameGuidance()
     */
    @Override
    public SJctrGuidance getTaskNameGuidance() {
        return new SJctrGuidance("COMMON", "STOPSHRINKING_PL");
    }

    @Override
    protected SJctrApplyController createApplyController(ArrayList<SJmoPoolDetail> poolDtlList) {
        // This controller sends all the given pools in one stop-shrink request and keeps the list
        // by reference.
        SJctrStopShrinkingPoolsAC ac = new SJctrStopShrinkingPoolsAC();
        ac.setApplyList(poolDtlList);
        return ac;
    }

    /**
     * @see lanvivan.sn2.controller.wizard.SJctrSubWizard#getConfirmClass()
     */
    @Override
    public Class<?> getConfirmClass() {
        // The confirm screen must stay a subclass of SJctrStopRelocatingPoolsConfirmDC, because
        // the inherited table model casts its data controller to that class.
        return CONFIRM_DC;
    }

    /**
     * Stopping a shrink needs no pool-kind or monitoring check: every pool found passes.
     */
    @Override
    protected boolean checkMonitorPools(final List<SJmoPoolDetail> poolDetailList,
                                      final List<SJmoPbTSMMonitorOperationInfo> monInfoList,
                                      final List<SJmoPoolSummary> poolSummaryList,
                                      final List<SJctrErrorColumnData> errList) {
        // errList is left untouched, so no pool row is reported from here.
        return true;
    }
}
