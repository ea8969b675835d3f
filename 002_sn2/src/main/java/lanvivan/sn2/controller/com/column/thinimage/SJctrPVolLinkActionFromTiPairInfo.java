/*
 * Link action for thin image pair rows: the inherited LDEV link behaviour gets the primary
 * volume's LDEV index from each row's pair info, and the class relies on its default constructor.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Show link action in thin image pair table.
 *
 */
public class SJctrPVolLinkActionFromTiPairInfo
    extends SJctrLdevLinkActionFromLdevIndex {

    @Override
    protected SJmoLdevIndex getLdevIndex(Object keyData) {
        // Keys of any other type throw ClassCastException here.
        SJmoLocalReplicationTiPairVolInfo info
            = (SJmoLocalReplicationTiPairVolInfo) keyData;
        return info.getPVolIndex();
    }

}
