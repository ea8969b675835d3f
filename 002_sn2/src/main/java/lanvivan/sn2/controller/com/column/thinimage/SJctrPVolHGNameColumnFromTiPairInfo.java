package lanvivan.sn2.controller.com.column.thinimage;

import lanvivan.sn2.controller.com.column.replication.com.SJctrHgNameColumnFromLdevIndex;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrPVolHGNameColumnFromTiPairInfo extends SJctrHgNameColumnFromLdevIndex {

    /**
     * in the constructor specifying column id. after toppage setup guidance, the name of table header change to the name specified before,
     * the guidance become identified by this id.
     *
     * @param key
     */
    public SJctrPVolHGNameColumnFromTiPairInfo(String key) {
        super(key);
    }

    @Override
    protected SJmoLdevIndex getTargetLdevIndex(Object keyData) {
        // The host group name is looked up for the pair's P-VOL.
        SJmoLocalReplicationTiPairVolInfo info = (SJmoLocalReplicationTiPairVolInfo) keyData;
        return info.getPVolIndex();
    }

}
