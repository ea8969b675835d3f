/*
 * LDEV ID column for thin image pvol rows; each row key is itself an LDEV index and is returned
 * unchanged to the inherited logic.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Show LDEV ID in thin image pvol table.
 *
 */
public class SJctrPVolLdevIdColumnFromTiPvolInfo extends SJctrLdevIdColumnFromLdevIndex {

    public SJctrPVolLdevIdColumnFromTiPvolInfo(String key) {
        super(key);
    }

    @Override
    protected SJmoLdevIndex getLdevIndex(Object keyData) {
        SJmoLdevIndex pvolInfo = (SJmoLdevIndex) keyData;
        return pvolInfo;
    }

}
