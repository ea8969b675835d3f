package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrVolumeTypeFromLdevDetailColumn;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * This class is Provisioning type column from PrimaryPairVolInfo class.
 */
public class SJctrProvisioningTypeFromPrimaryPairVolInfo
    extends SJctrVolumeTypeFromLdevDetailColumn {
    
    /** The column list size. */
    private final int COLUMN_LIST_SIZE = 1;

    /**
     * Constructor.
     * @param key      Column id.(Value of Setting.xml key)
     */
    public SJctrProvisioningTypeFromPrimaryPairVolInfo(String key) {
        super(key);
    }
    
    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
       
        // Ensure list capacity with initial capacity setting values.
        ArrayList<Object> list = new ArrayList<Object>(COLUMN_LIST_SIZE);
        SJmoLdevDetail ldevDtl = null;
        SJmoLocalReplicationPairVolInfo pairVolInfo = (SJmoLocalReplicationPairVolInfo) index;
        // Only the primary volume's LDEV is looked up, not the row's own volume.
        SJmoLdevIndex pVolIndex  = pairVolInfo.getPVolIndex();
        List<?> ldevDetailList = modelData.get(SJmoGetLdevDetail.class);

        // With no primary index the list stays empty; with one, a single entry is added, null if
        // the search misses.
        if (pVolIndex != null) {
            // Acquisition object of LDEV detail
            int target = Collections.binarySearch((List) ldevDetailList, pVolIndex);
            if (0 <= target) {
                ldevDtl = (SJmoLdevDetail) ldevDetailList.get(target);
            }
            
            // Set LDEV detail data.
            list.add(ldevDtl);
        }
        return list;
    }
}
