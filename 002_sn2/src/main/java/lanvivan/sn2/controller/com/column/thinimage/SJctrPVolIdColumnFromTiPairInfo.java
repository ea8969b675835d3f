/*
 * LDEV ID column for thin image pair rows; the inherited LDEV ID logic receives the primary
 * volume's index taken from each row's pair info.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Show LDEV ID in thin image pair table.
 *
 */
public class SJctrPVolIdColumnFromTiPairInfo extends SJctrLdevIdColumnFromLdevIndex {

    public SJctrPVolIdColumnFromTiPairInfo(String key) {
        super(key);
    }

    @Override
    protected SJmoLdevIndex getLdevIndex(Object keyData) {
        // Row keys must be pair info objects, or the cast throws ClassCastException.
        SJmoLocalReplicationTiPairVolInfo info = (SJmoLocalReplicationTiPairVolInfo) keyData;
        return info.getPVolIndex();
    }

}
