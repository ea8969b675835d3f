/*
 * Supplies a provisioning-type column with the LDEV detail whose key matches a table row's local
 * replication pair volume, found by binary search in the loaded LDEV detail list.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrVolumeTypeFromLdevDetailColumn;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * This class is Provisioning type column from PairVolInfo class.
 */
public class SJctrProvisioningTypeFromPairVolInfo
    extends SJctrVolumeTypeFromLdevDetailColumn {

    /**
     * Constructor.
     * @param key      Column id.(Value of Setting.xml key)
     */
    public SJctrProvisioningTypeFromPairVolInfo(String key) {
        super(key);
    }

    /**
     * The returned list always holds exactly one element: the matching LDEV detail, or null when
     * there is no match.
     */
    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
       
        ArrayList<Object> list = new ArrayList<Object>();
        SJmoLdevDetail ldevDtl = null;
        // The row object must be a pair volume info; any other type throws ClassCastException
        // here.
        SJmoLocalReplicationPairVolInfo pairVolInfo = (SJmoLocalReplicationPairVolInfo) index;
       
        List<?> ldevDetailList = modelData.get(SJmoGetLdevDetail.class);
        
        // Acquisition object of LDEV detail
        int target = Collections.binarySearch((List) ldevDetailList, pairVolInfo);
        // binarySearch returns a negative insertion point on a miss (for example -1 when the key
        // sorts before every entry), so only a non-negative value is a hit; the list must be
        // sorted in the order its elements compare against the pair volume info.
        if (0 <= target) {
            ldevDtl = (SJmoLdevDetail) ldevDetailList.get(target);
        }
        // Null is still added on a miss, so the list length stays one.
        list.add(ldevDtl);
        return list;
    }
}
