/*
 * Capacity column for thin image pair rows: the inherited capacity logic works from an LDEV index,
 * and getLdevIndex supplies the primary volume's index taken from each row's pair info.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/* ----------------------------------------------------------------------------
 * Thin Image Pair 関連のカラム
 *      PVOL関連
 * ---------------------------------------------------------------------------- */

/**
 * Show pvol capacity column information in thin image pair table.
 *
 */
public class SJctrPVolCapacityColumnFromTiPairInfo extends SJctrCapacityColumnFromLdevIndex {

    public SJctrPVolCapacityColumnFromTiPairInfo(String key) {
        super(key);
    }

    @Override
    protected SJmoLdevIndex getLdevIndex(Object keyData) {
        // Row keys must be SJmoLocalReplicationTiPairVolInfo; any other type throws
        // ClassCastException here.
        SJmoLocalReplicationTiPairVolInfo info = (SJmoLocalReplicationTiPairVolInfo) keyData;
        return info.getPVolIndex();
    }

}
