/*
 * LDEV name column for thin image pair rows; the inherited name lookup gets the primary volume's
 * LDEV index from each row's pair info.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrPVolLdevNameColumnFromTiPairInfo extends SJctrLdevNameColumnFromLdevIndex {

    public SJctrPVolLdevNameColumnFromTiPairInfo(String key) {
        super(key);
    }

    @Override
    protected SJmoLdevIndex getLdevIndex(Object keyData) {
        // Keys of any other type throw ClassCastException here.
        SJmoLocalReplicationTiPairVolInfo info = (SJmoLocalReplicationTiPairVolInfo) keyData;
        return info.getPVolIndex();
    }

}
