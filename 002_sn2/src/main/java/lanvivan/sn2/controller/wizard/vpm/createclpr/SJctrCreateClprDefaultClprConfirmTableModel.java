/*
 * Table model for the default CLPR on the CLPR creation confirmation page. It reuses the selection
 * table model. Its columns use the Ex variants for general, resident and total capacity outside HM
 * mode. Its rows come from the proxy cache under KEY_GET_DEFAULT_CLPRINFO instead of from the
 * models argument.
 */
package lanvivan.sn2.controller.wizard.vpm.createclpr;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.vpm.SJctrCacheGeneralCapacityColumnFromClprInfoEx;
import lanvivan.sn2.controller.com.column.vpm.SJctrCacheResidentCapacityColumnFromClprInfoEx;
import lanvivan.sn2.controller.com.column.vpm.SJctrCacheTotalCapacityColumnFromClprInfo;
import lanvivan.sn2.controller.com.column.vpm.SJctrCacheTotalCapacityColumnFromClprInfoEx;
import lanvivan.sn2.controller.com.column.vpm.SJctrClprCapacityColumn;
import lanvivan.sn2.controller.com.column.vpm.SJctrClprNameIdColumnFromClprInfo;
import lanvivan.sn2.controller.com.column.vpm.SJctrResidentExtentsColumnFromClprInfo;
import lanvivan.sn2.model.data.system.SJmoClprInfo;

public class SJctrCreateClprDefaultClprConfirmTableModel
    extends SJctrCreateClprSelectClprTableModel{

    @Override
    protected void initTable() {
        //COM_COL_CACHEPARTITION
        addColumn( new SJctrClprNameIdColumnFromClprInfo("COM_COL_CACHEPARTITION") );
        // Outside HM mode, a grouped cache size column holds general, resident and total
        // sub-columns, followed by a resident extents column. In HM mode only the total capacity
        // column follows the name and ID column.
        if( ! SJctrDataController.isHM() ){
            SJctrClprCapacityColumn capCol = new SJctrClprCapacityColumn("COM_COL_CACHESIZE");
            //COM_COL_CACHESIZE
            addColumn(capCol);
            //COM_COL_GENERAL
            capCol.addColumn(new SJctrCacheGeneralCapacityColumnFromClprInfoEx("COM_COL_GENERAL") );
            //COM_COL_RESIDENT
            capCol.addColumn(new SJctrCacheResidentCapacityColumnFromClprInfoEx("COM_COL_RESIDENT") );
            //COM_COL_CLPR_CAP_TOTAL
            capCol.addColumn(new SJctrCacheTotalCapacityColumnFromClprInfoEx("COM_COL_CLPR_CAP_TOTAL") );
            //COM_COL_NUM_OF_RESIDENT
            addColumn(new SJctrResidentExtentsColumnFromClprInfo("COM_COL_NUM_OF_RESIDENT") );
        }
        else{
            //COM_COL_CLPR_CAP_TOTAL
            addColumn(new SJctrCacheTotalCapacityColumnFromClprInfo("COM_COL_CLPR_CAP_TOTAL") );
        }
    }
    @SuppressWarnings("unchecked")
    @Override
    protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models)  {
        // The parent receives a fresh empty map, so anything in models is ignored and the rows are
        // set only from the cached confirmation list below.
        Map<SJctrGetDirectWrapper, List<?>> map = new HashMap<SJctrGetDirectWrapper, List<?>>();
        super.setModelData(map);
        final List<SJmoClprInfo> confirmDataList =
            (List<SJmoClprInfo>)getDataController().getProxy().getCache(
                SJctrCreateClprSubWizard.KEY_GET_DEFAULT_CLPRINFO);
        // With a null or empty cached list, the method logs and returns, and the table key list
        // keeps whatever it held before.
        if((confirmDataList==null)||(confirmDataList.size()==0)){
            getLogUty().putlog("setModelData", "confirmData not found");
            return;
        }
        setTableKeyList(confirmDataList);
    }
}
