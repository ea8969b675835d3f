/*
 * Shows a pool's encryption state in a table column. It treats the first element of the row's
 * model data as a pool detail and asks the table's pool utility for the display string. It
 * requests no model kinds.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;

public class SJctrEncryptionColumnFromPoolDetail extends
        SJctrEncryptionColumnFromLdevDetail {

    
    public SJctrEncryptionColumnFromPoolDetail(String key) {
        super(key);
        
    }
    
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        return list;
        
    }
    
    public String toDispString(List<?> dataList) {
        String ret = "?";
        // A null or empty list leaves the result "?". Otherwise only element 0 is read, and it
        // must be a pool detail or the cast throws.
        if(null != dataList && 0 < dataList.size()){
            SJmoPoolDetail poolDetail = (SJmoPoolDetail) dataList.get(0);
            SJctrPoolUtility util = getTable().getComUtility().getPoolUtility();
            ret = util.getPoolEncryptionString(poolDetail);
        }
        
        return ret;
    }

}
