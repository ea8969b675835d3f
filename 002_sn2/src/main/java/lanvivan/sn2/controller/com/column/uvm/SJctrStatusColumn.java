package lanvivan.sn2.controller.com.column.uvm;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;

/**
 * To show the contents of the status
 * <p>
 * To show the contents of the status and 
 * To show the status by a number of statuses.
 * 
 * 
 */
public abstract class SJctrStatusColumn extends SJctrColumn {
    /**
     * Initialize constructor.
     * <p>
     * This method is blank format processing and calls super() processing.
     * Implement the necessary processing.
     * 
     * @param key
     */
    public SJctrStatusColumn(String key) {
        super(key);
        // The code is turned into text by the table's extension utility.
        setPartsId("STATUS");
    }
    
    /**
     * Convert the Data into a string type.
     * <p>
     * The designated class implements this method, and the class which is in
     * getNeedModelKind processes data.
     * 
     */
    @Override
    public String toDispString(List<?> dataList) {
        // A null status would throw on unboxing, so subclasses must always supply a value.
        Integer status = (Integer)dataList.get(0);
        SJctrExtUtility util = this.getTable().getComUtility().getExtUtility();
        String strStatus = util.getStatusDisplay(status.intValue());
        return strStatus;
    }
    
    @Override
    public int getFilterType() {
        // Gives filter type 3 to every status column.
        return 3;
    }    
 }
