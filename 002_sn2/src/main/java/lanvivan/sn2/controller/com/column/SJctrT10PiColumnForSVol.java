/*
 * Makes a null or empty row list show an empty cell instead of the parent's "?". Subclasses still
 * have to supply the LDEV key.
 */
package lanvivan.sn2.controller.com.column;

import java.util.List;

public abstract class SJctrT10PiColumnForSVol
    extends SJctrT10PiColumnFromLdevIndex{


    public SJctrT10PiColumnForSVol(String key) {
        super(key);
    }



    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.column.SJctrColumn#toDispString(java.util.List)
     */
    @Override
    public String toDispString(List<?> dataList) {
        String rtn = "";
        
        if(dataList!= null && dataList.size() > 0){
            rtn = super.toDispString(dataList);
        }

        return rtn;
    }
}
