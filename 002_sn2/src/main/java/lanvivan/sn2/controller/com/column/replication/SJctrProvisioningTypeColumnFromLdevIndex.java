package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrVolumeTypeFromLdevDetailColumn;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Provisioning type column that looks up the LDEV detail from a target LDEV index.
 */
public abstract class SJctrProvisioningTypeColumnFromLdevIndex
    extends SJctrVolumeTypeFromLdevDetailColumn {

    /**
     * Constructor.
     * @param key      Column id.(Value of Setting.xml key)
     */
    public SJctrProvisioningTypeColumnFromLdevIndex(String key) {
        super(key);
    }

    /**
     * Get target index.
     * @param index       Object stored.
     * @return            Target index.
     */
    protected abstract SJmoLdevIndex getTargetLdevIndex(Object index);
    
    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        
        // A null target index skips the lookup and yields an empty list, which toDispString shows
        // as "?".
        SJmoLdevIndex serchIndex = getTargetLdevIndex(index);
        
        if (null != serchIndex) {
            List<?> ldevDetailList = modelData.get(SJmoGetLdevDetail.class);
            // binarySearch needs the LDEV detail list sorted in the order the index compares by;
            // an unsorted list can miss a present entry.
            int target = Collections.binarySearch((List) ldevDetailList, serchIndex);
            if (0 <= target) {
                // The found LDEV detail becomes the index for the parent lookup, so the parent
                // sees a detail object rather than the row object.
                return super.getNeedModelData(ldevDetailList.get(target), modelData);
            }
        }
        
        return new ArrayList<Object>();
    }

    /**
     * Convert Data to String for screen display.
     * @param  dataList Data to use for display. (Same contents as argument of getNeedModelData method)
     * @return Disp String.
     */
    @Override
    public String toDispString(List<?> dataList) {

        // An empty list means no LDEV detail was found; "?" is shown instead of calling the
        // parent.
        String ret = "?";
        if (dataList.size() > 0) {
            ret = super.toDispString(dataList);
        }
        return ret;
    }
}
