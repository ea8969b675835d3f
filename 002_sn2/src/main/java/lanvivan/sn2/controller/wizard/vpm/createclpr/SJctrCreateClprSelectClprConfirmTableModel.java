/*
 * Table model for the newly selected CLPRs on the confirmation page. It keeps the parent's columns
 * and takes its rows from the proxy cache under KEY_GET_SELECTED_CLPRINFO, not from the models
 * argument.
 */
package lanvivan.sn2.controller.wizard.vpm.createclpr;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.model.data.system.SJmoClprInfo;

public class SJctrCreateClprSelectClprConfirmTableModel
    extends SJctrCreateClprSelectClprTableModel{

    @SuppressWarnings("unchecked")
    @Override
    protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models)  {
        // An empty map goes to the parent, so the passed-in models never reach it.
        Map<SJctrGetDirectWrapper, List<?>> map = new HashMap<SJctrGetDirectWrapper, List<?>>();
        super.setModelData(map);
        final List<SJmoClprInfo> confirmDataList =
            (List<SJmoClprInfo>)getDataController().getProxy().getCache(
                SJctrCreateClprSubWizard.KEY_GET_SELECTED_CLPRINFO);
        // A null or empty cached list is logged, and any earlier rows are kept.
        if((confirmDataList==null)||(confirmDataList.size()==0)){
            getLogUty().putlog("setModelData", "confirmData not found");
            return;
        }
        setTableKeyList(confirmDataList);
    }
}
