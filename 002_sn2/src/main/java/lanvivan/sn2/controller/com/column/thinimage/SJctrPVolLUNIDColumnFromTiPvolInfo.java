/*
 * LUN ID column for thin image pvol rows; each row key is an SJmoTiPvolInfo that serves directly
 * as the LDEV index for the inherited LUN ID logic.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Show LUN ID in thin image pvol table.
 *
 */
public class SJctrPVolLUNIDColumnFromTiPvolInfo extends SJctrLUNIDColumnFromLdevIndex {

    public SJctrPVolLUNIDColumnFromTiPvolInfo(String key) {
        super(key);
    }

    @Override
    protected SJmoLdevIndex getLdevIndex(Object keyData) {
        // The cast requires SJmoTiPvolInfo, so a plain LDEV index key throws ClassCastException.
        SJmoTiPvolInfo pvolInfo = (SJmoTiPvolInfo) keyData;
        return pvolInfo;
    }

}
