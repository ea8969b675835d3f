package lanvivan.sn2.controller.com.column.thinimage;

import lanvivan.sn2.controller.com.column.replication.com.SJctrHgNameColumnFromLdevIndex;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrPVolHGNameColumnFromTiPvolInfo extends SJctrHgNameColumnFromLdevIndex {

    /**
     * in the constructor specifying column id. after toppage setup guidance, the name of table header change to the name specified before,
     * the guidance become identified by this id.
     *
     * @param key
     */
    public SJctrPVolHGNameColumnFromTiPvolInfo(String key) {
        super(key);
    }

    @Override
    protected SJmoLdevIndex getTargetLdevIndex(Object keyData) {
        // The P-VOL info row is itself an LDEV index, so it is returned as is.
        SJmoTiPvolInfo tiPvolInfo = (SJmoTiPvolInfo) keyData;
        return tiPvolInfo;
    }

}
