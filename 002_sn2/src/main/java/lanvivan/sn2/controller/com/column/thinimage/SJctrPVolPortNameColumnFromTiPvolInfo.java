/*
 * Port name column for thin image pvol rows; each row key is an SJmoTiPvolInfo that serves
 * directly as the LDEV index for the inherited port lookup.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Show port name in thin image pvol table.
 *
 */
public class SJctrPVolPortNameColumnFromTiPvolInfo extends SJctrPortNameColumnFromLdevIndex {

    public SJctrPVolPortNameColumnFromTiPvolInfo(String key) {
        super(key);
    }

    @Override
    protected SJmoLdevIndex getLdevIndex(Object keyData) {
        // The cast requires SJmoTiPvolInfo, so other LDEV index types throw ClassCastException.
        SJmoTiPvolInfo tiPvolInfo = (SJmoTiPvolInfo) keyData;
        return tiPvolInfo;
    }

}
