/*
 * Supplies the T10PI column for LDEV rows, showing the LDEV utility's T10PI text for the LDEV
 * detail at the head of the row data.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrT10PIColumnFromLDEVDetail
    extends SJctrColumn{


    public SJctrT10PIColumnFromLDEVDetail(String key) {
        super(key);
    }

    @Override
    public int getFilterType() {
        return 3;
    }

    @Override
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);
        setLabel(util.getGuidance("T10PI"));
    }
    
    @Override
    public int getSortType() {
        return 0;
    }


    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<>();
        list.add(SJmoGetLdevDetail.class);

        return list;
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.column.SJctrColumn#toDispString(java.util.List)
     */
    @Override
    public String toDispString(List<?> dataList){
        // getTable() is called before dataList is checked, so the column must already belong to a
        // table even when the list is empty.
        SJctrComUtility util = getTable().getComUtility();
        String rtn = "?";
        
        if(dataList != null && dataList.size() > 0){
            SJmoLdevDetail ldev = null;
            int index = 0;
            // Only the first element is used, and it is cast directly, so any other type throws
            // ClassCastException. A null or empty list shows "?".
            ldev = (SJmoLdevDetail)(dataList.get(index++));
            rtn = util.getLdevUtility().toT10PIDisplay(ldev);
        }
        
        return rtn;
    }
}
