/*
 * Column that shows a pool's deduplication setting, using text produced by the pool utility, under
 * a label from the DEDUPLICATION guidance. It returns a fresh empty list when asked for extra
 * model kinds. Sort type 0 and filter type 3 are passed to the column framework as plain codes.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrGuidIdDefinition;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;

public class SJctrDeduplicationFromPoolDetailColumn extends SJctrColumn 
                                        implements SJctrGuidIdDefinition{

    public SJctrDeduplicationFromPoolDetailColumn(String key) {
        super(key);
    }

    public void initGuidance(SJctrComUtility util) {
        setLabel(   util.getGuidance("DEDUPLICATION") );
        super.initGuidance( util );
    }
    
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list =
            new ArrayList<Class<? extends SJmoGetKind_IF>>();
        return list;
    }

    public int getSortType() {
        return 0;        
    }

    public int getFilterType() {
        return 3;
    }
    
    /**
     * An empty list gives "?". Otherwise only the first element is read, and it is cast to
     * SJmoPoolDetail.
     */
    public String toDispString(List<?> dataList) {
        String rtn = "?";
        if( 0 < dataList.size()){
            SJmoPoolDetail pool = ( SJmoPoolDetail)dataList.get( 0 );
            rtn = getTable().getComUtility().getPoolUtility().toDeduplicationDisplay(pool);
        }
        return rtn;
     }
}
