/*
 * Supplies the T10PI mode column for port rows. It requests only port detail model data and shows
 * the port utility's T10PI mode text for the port detail at the head of the row data.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

public class SJctrT10PiModeColumnFromPortDetail
    extends SJctrColumn{


    public SJctrT10PiModeColumnFromPortDetail(String key) {
        super(key);
    }


    
    @Override
    public int getFilterType() {
        return 3;
    }

    
    
    @Override
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);
        setLabel(util.getGuidance("T10PI_MODE"));
    }


    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<>();
        list.add(SJmoGetPortDetail.class);
        
        return list;
    }

    
    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.column.SJctrColumn#getSortType()
     */
    @Override
    public int getSortType() {
        return 0;
    }
    
    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.column.SJctrColumn#toDispString(java.util.List)
     */
    @Override
    public String toDispString(List<?> dataList){
        // The table is fetched before dataList is checked, so the column must be attached to a
        // table even when the list is empty.
        SJctrComUtility util = getTable().getComUtility();
        String rtn = "?";
        
        if(dataList != null && dataList.size() > 0){
            SJmoPortDetail portDetail = null;
            int index = 0;
            // Only the first element is read and cast directly, so it must be an SJmoPortDetail. A
            // null or empty list leaves "?".
            portDetail = (SJmoPortDetail)(dataList.get(index++));
            rtn = util.getPortUtility().toT10PIModeDisplay(portDetail);
        }
        
        return rtn;
    }


   
}
