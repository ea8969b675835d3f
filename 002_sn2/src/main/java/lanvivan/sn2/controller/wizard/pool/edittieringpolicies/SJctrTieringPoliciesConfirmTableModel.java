/*
 * Confirm-page table that shows only the edited policies, with paging turned off. setModelData
 * ignores the fetched models and fills the table from the confirm data cached by
 * createConfirmData. getTableKeyList takes its rows from the same cache, and gives an empty list
 * when nothing is cached.
 */
package lanvivan.sn2.controller.wizard.pool.edittieringpolicies;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolTieringPolicy;
import lanvivan.sn2.model.data.group.SJmoPoolTieringPolicy;

public class SJctrTieringPoliciesConfirmTableModel extends SJctrTieringPoliciesTableModel {

    public SJctrTieringPoliciesConfirmTableModel() {
        setPaging(false);
    }

    @Override
    protected void setModelData(
            Map<SJctrGetDirectWrapper, List<?>> models) {
        // Passing an empty map instead of models gives the parent no fetched data, so every row
        // comes from the cached confirm data.
        Map<SJctrGetDirectWrapper, List<?>> map = new HashMap<SJctrGetDirectWrapper, List<?>>();
        super.setModelData(map);

        List<?> confirmDataList = getDataController().getProxy().
                                getCache(SJctrEditTieringPoliciesSubWizard.KEY_EDIT_TIERPOLICYS_CONFIRMDATA);
        // When nothing is cached, the method logs and returns, leaving the table without policy or
        // count data.
        if (confirmDataList == null || confirmDataList.size() == 0) {
            getLogUty().putlog("setModelData", "confirmData not found");
            return;
        }
        SJctrEditTieringPoliciesConfirmData confirmData = (SJctrEditTieringPoliciesConfirmData) confirmDataList.get(0);
        setConfirmData(confirmData);
    }

    public void setConfirmData(SJctrEditTieringPoliciesConfirmData confirmData) {
        // Uses the same keys the parent table reads: SJmoGetPoolTieringPolicy for the policy rows
        // and the marker class for the one-element list that holds the count map.
        setBasicData(SJmoGetPoolTieringPolicy.class, confirmData.getTierPolicyInfo());
        setBasicData(SJctrEditTieringPoliciesSubWizard.SJctrGetVVolNumMap.class, confirmData.getVVolNumData());
    }
    
    @Override
    @SuppressWarnings("unchecked")
    public List<SJmoPoolTieringPolicy> getTableKeyList() {
        List<SJmoPoolTieringPolicy> ret = null;
        // Requires the owning controller to be SJctrEditTieringPoliciesConfirmDC; only the first
        // cached entry is used.
        SJctrEditTieringPoliciesConfirmDC dc = (SJctrEditTieringPoliciesConfirmDC) getDataController();
        List<?> list = dc.getCache(SJctrEditTieringPoliciesSubWizard.KEY_EDIT_TIERPOLICYS_CONFIRMDATA);
        if (list != null && list.isEmpty() == false) {
            SJctrEditTieringPoliciesConfirmData confirmData = (SJctrEditTieringPoliciesConfirmData) list.get(0);
            ret = confirmData.getTierPolicyInfo();
        } else {
            ret = new ArrayList<SJmoPoolTieringPolicy>();
        }
        return ret;
    }
}
