/*
 * Apply controller for SIM completion. It sends one default SetAOUSIMComplete request, reports a
 * fixed lead time of 5, and never returns per-item errors.
 */
package lanvivan.sn2.controller.wizard.pool.completesim;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.SetAOUSIMComplete;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;

/**
 * SIMコンプリーション 
 *
 */
public class SJctrCompleteSimAC extends SJctrApplyController {

    /**
     * コンストラクタ 
     */
    public SJctrCompleteSimAC() {
    }
      
    
    /**
     * {@inheritDoc}
     */
    @Override
    public ArrayList<?> getSetList() {
        ArrayList<SetAOUSIMComplete> applyList = new ArrayList<SetAOUSIMComplete>();
        // The request goes out with no fields set; no wizard data is copied into it.
        SetAOUSIMComplete simCmp = new SetAOUSIMComplete();
        applyList.add(simCmp);
        return applyList;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public int getLeadTime() {
        int iLeadTime = 5;
        return iLeadTime;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected List<SJctrError> getResultData() {
        // The list is always empty, so no per-item errors are ever reported for this apply.
        List<SJctrError> applyRslt = new ArrayList<SJctrError>();
        return applyRslt;
    }
}
