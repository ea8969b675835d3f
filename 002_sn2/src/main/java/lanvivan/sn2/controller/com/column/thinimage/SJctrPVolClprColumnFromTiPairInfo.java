/*
 * CLPR column for thin image pair rows; the inherited CLPR lookup gets the primary volume's LDEV
 * index from each row's pair info.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Show CLPR in thin image pair table.
 *
 */
public class SJctrPVolClprColumnFromTiPairInfo extends SJctrClprColumnFromLdevIndex {

    public SJctrPVolClprColumnFromTiPairInfo(String key) {
        super(key);
    }

    @Override
    protected SJmoLdevIndex getLdevIndex(Object keyData) {
        // Row keys must be pair info objects, or the cast throws ClassCastException.
        SJmoLocalReplicationTiPairVolInfo info = (SJmoLocalReplicationTiPairVolInfo) keyData;
        return info.getPVolIndex();
    }

}
