/*
 * Provisioning type column for thin image pair rows, reusing the inherited volume-type display
 * that reads an LDEV detail. getNeedModelData binary-searches the LDEV detail list for the primary
 * volume's index and returns a one-element list holding the match.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrVolumeTypeFromLdevDetailColumn;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * Show provisioning type information in thin image pair table.
 *
 */
public class SJctrPVolProvisioningTypeFromTiPairInfo extends
    SJctrVolumeTypeFromLdevDetailColumn {

    public SJctrPVolProvisioningTypeFromTiPairInfo(String key) {
        super(key);
    }

    @Override
    public List<?> getNeedModelData(Object index,
                                    Map<Class<?>, List<?>> modelData) {
        ArrayList<Object> list = new ArrayList<Object>(1);

        SJmoLdevDetail ldevDtl = null;
        SJmoLocalReplicationTiPairVolInfo pairVolInfo
            = (SJmoLocalReplicationTiPairVolInfo) index;
        List<?> ldevDetailList
            = (List<?>) modelData.get(SJmoGetLdevDetail.class);
        // The raw List cast lets details be compared against an LDEV index; the list must be
        // sorted in that order, and a negative result means no match.
        int target = Collections.binarySearch((List) ldevDetailList
                                              , pairVolInfo.getPVolIndex());
        if (0 <= target) {
            ldevDtl = (SJmoLdevDetail) ldevDetailList.get(target);
        }
        // Null is added on a miss, so the returned list always holds exactly one element, null
        // when no detail matched.
        list.add(ldevDtl);
        return list;
    }

}
