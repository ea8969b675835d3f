package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * This Column is displayed PI Mode from "Port List and Host Group Table Key".
 *
 */
public class SJctrT10PiModeColumnFromPortHostGroupTableKey extends 
        SJctrT10PiModeColumnFromPortDetail {

    /**
     * Constructs the SJctrT10PiModeColumnFromPortHostGroupTableKey.
     *
     * @param key the column key.
     */
    public SJctrT10PiModeColumnFromPortHostGroupTableKey(String key) {
        super(key);
    }
    
    
    /**
     * This is used to acquire the port detail that matches the table index.
     * <p>
     * @param index the index object
     * @param modelData the map of the model data.
     * @return the list holding the matching port detail, or null if not found.
     */
    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        
        // Starts as null so a missing port detail is passed on as a null entry rather than an
        // empty list.
        Object data = null;
        ArrayList<Object> list = new ArrayList<>();
        
        SJctrPortHostGroupTableKey ptHginfo = (SJctrPortHostGroupTableKey) index;
        
        List<SJmoPortDetail> ptDetailList = (List<SJmoPortDetail>) modelData.get(
                SJmoGetPortDetail.class);
        
        int portIdx = 0;
        
        // Fibre rows are keyed by host group info, other rows by iSCSI target info, so the search
        // key depends on the port type.
        if (ptHginfo.isFibre()) {

            // Collections.binarySearch needs ptDetailList sorted by the same ordering the port
            // detail uses against the search key; otherwise the result is undefined and may miss
            // an existing entry.
            portIdx = Collections.binarySearch(ptDetailList, 
                    ptHginfo.getPortHostGroupInfo());
        } else {
            
            portIdx = Collections.binarySearch(ptDetailList, 
                    ptHginfo.getPortIscsiTargetInfo());
        }
        
        // A negative result means no match; the list still gets one null element, so callers
        // always see size 1.
        if (portIdx >= 0) {
            
            data = ptDetailList.get(portIdx);
        }
        
        list.add(data);
        
        return list;
    }
}
