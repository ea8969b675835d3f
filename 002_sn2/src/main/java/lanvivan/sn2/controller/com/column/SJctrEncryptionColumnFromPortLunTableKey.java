/*
 * Shows encryption for port LUN table rows. Each row key's LDEV address is looked up in the LDEV
 * detail list supplied in the model data. The found detail, or null, is passed on to the inherited
 * encryption display, and a null is shown as "?".
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrEncryptionColumnFromPortLunTableKey extends SJctrEncryptionColumnFromLdevDetail {
 
    public SJctrEncryptionColumnFromPortLunTableKey(String key) {
        super(key);
    }
    
    @Override
    // index はSJctrPortLunTableKey クラス
    public List<?> getNeedModelData(Object index,Map<Class<?>, List<?>> modelData ) {
        ArrayList<Object> list = new ArrayList<Object>();
        Object data = null;
        
        // The index must be a SJctrPortLunTableKey. There is no type or null check here, so
        // another object fails the cast and null fails on the next call.
        SJctrPortLunTableKey tableKey = (SJctrPortLunTableKey)index;
        SJmoPortLunDetail portLunDeteil = tableKey.getPortLunDetail();
        
        // The map must hold a list under SJmoGetLdevDetail, because Collections.binarySearch
        // cannot search a null list.
        List<SJmoLdevDetail> ldevDetailList = (List<SJmoLdevDetail>) modelData.get(SJmoGetLdevDetail.class);
        SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
        ldevIndex.setLdevIndex(portLunDeteil.getSLDKC(), portLunDeteil.getSCU(), portLunDeteil.getSLDEV());
        // The search needs the list sorted in the order its elements compare against an
        // SJmoLdevIndex. A negative result means no LDEV matched.
        int ldevDetailIndex = Collections.binarySearch(ldevDetailList, ldevIndex);
        if (0<=ldevDetailIndex) {
            data = ldevDetailList.get(ldevDetailIndex);
        }
        // Null is added on a miss, so the list always holds exactly one element, and toDispString
        // relies on that.
        list.add(data);
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        // A row whose LDEV was not found (a null entry) shows "?".
        String ret = "?";
        if (dataList.get(0) != null) {
            ret = super.toDispString(dataList);
        }
        return ret;
    }
}
