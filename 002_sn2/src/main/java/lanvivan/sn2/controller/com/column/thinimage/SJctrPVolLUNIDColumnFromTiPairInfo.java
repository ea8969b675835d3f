/*
 * LUN ID column for thin image pair rows; the inherited LUN ID logic gets the primary volume's
 * LDEV index from each row's pair info.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Show LUN ID in thin image pair table.
 *
 */
public class SJctrPVolLUNIDColumnFromTiPairInfo extends SJctrLUNIDColumnFromLdevIndex {

    public SJctrPVolLUNIDColumnFromTiPairInfo(String key) {
        super(key);
    }

    @Override
    protected SJmoLdevIndex getLdevIndex(Object keyData) {
        // Keys of any other type throw ClassCastException here.
        SJmoLocalReplicationTiPairVolInfo info = (SJmoLocalReplicationTiPairVolInfo) keyData;
        return info.getPVolIndex();
    }

}
