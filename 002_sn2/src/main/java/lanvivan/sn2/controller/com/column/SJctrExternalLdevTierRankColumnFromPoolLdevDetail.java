/*
 * Shows the tier rank of an external LDEV in a pool-volume table. Element 0 of the row data is
 * read as a SJctrPoolLdevDetail. Its pool volume info is formatted by the pool utility, and a null
 * element shows "?". It requests no model kinds, sets a parts ID in its constructor and reports
 * filter type 3.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.topwindow.pool.poolvol.SJctrPoolLdevDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.group.SJmoPoolVolInfo;

public class SJctrExternalLdevTierRankColumnFromPoolLdevDetail extends
        SJctrColumn {
    
    public SJctrExternalLdevTierRankColumnFromPoolLdevDetail(String aKey) {
        super(aKey);
        setPartsId("EXTERNEL_LDEV_PERFORMANCE");
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        return list;
    }

    @Override
    public String toDispString(List<?> data) {
        String strRtn = "?";
        SJctrPoolLdevDetail idxPoolLdevDtl = (SJctrPoolLdevDetail)data.get(0);
        // The list itself must be non-empty, because get(0) runs before this check. Only a null
        // element, not an empty list, yields "?".
        if(idxPoolLdevDtl != null){
            SJmoPoolVolInfo poolVolInfo =  idxPoolLdevDtl.getPoolVolInfo();
            SJctrComUtility comUtl= getTable().getComUtility();
            SJctrPoolUtility poolUtl = comUtl.getPoolUtility();
            strRtn = poolUtl.toExternalLdevTierRankDisplay(poolVolInfo);
        }
        return strRtn;
    }
    
    @Override
    public int getFilterType() {
        return 3;
    }
}
