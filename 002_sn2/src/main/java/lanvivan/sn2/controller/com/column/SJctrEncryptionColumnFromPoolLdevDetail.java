/*
 * Shows encryption for rows of a pool-volume table. getNeedModelData unwraps the LDEV detail
 * carried by the row index object and returns it as the only element of the list. The display
 * string comes from the inherited LDEV-based encryption formatting.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.topwindow.pool.poolvol.SJctrPoolLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrEncryptionColumnFromPoolLdevDetail extends
        SJctrEncryptionColumnFromLdevDetail {
    
    public SJctrEncryptionColumnFromPoolLdevDetail(String key) {
        super(key);
    }
    
    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        ArrayList<SJmoLdevDetail> retList = new ArrayList<SJmoLdevDetail>();
        if(null!= index && index instanceof SJctrPoolLdevDetail){
            SJctrPoolLdevDetail idxPoolLdevDtl = (SJctrPoolLdevDetail)index;
            SJmoLdevDetail ldevDtl = idxPoolLdevDtl.getLdevDetail();
            retList.add(ldevDtl);
        }
        else {
            SJctrLogUty.warn(this.getClass().getSimpleName(), "getNeedModelData", "index is null or Class Error");
        }
        return retList;
    }
}
