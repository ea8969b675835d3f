/*
 * Capacity column for thin image pvol rows, where each row key is itself an LDEV index and is
 * handed unchanged to the inherited capacity logic.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Show capacity in thin image pvol table.
 *
 */
public class SJctrPVolCapacityColumnFromTiPvolInfo extends SJctrCapacityColumnFromLdevIndex {

    public SJctrPVolCapacityColumnFromTiPvolInfo(String key) {
        super(key);
    }

    @Override
    protected SJmoLdevIndex getLdevIndex(Object keyData) {
        SJmoLdevIndex tiPvolInfo = (SJmoLdevIndex) keyData;
        return tiPvolInfo;
    }

}
