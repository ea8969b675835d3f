/*
 * Port name column for thin image pair rows; the inherited port lookup by LDEV index receives the
 * primary volume's index from each row's pair info.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Show port name in thin image pair table.
 *
 */
public class SJctrPVolPortNameColumnFromTiPairInfo extends SJctrPortNameColumnFromLdevIndex {

    public SJctrPVolPortNameColumnFromTiPairInfo(String key) {
        super(key);
    }

    @Override
    protected SJmoLdevIndex getLdevIndex(Object keyData) {
        // Keys of any other type throw ClassCastException here.
        SJmoLocalReplicationTiPairVolInfo info = (SJmoLocalReplicationTiPairVolInfo) keyData;
        return info.getPVolIndex();
    }

}
