/*
 * CLPR column for thin image pvol rows; each row key is itself an LDEV index and goes unchanged to
 * the inherited CLPR lookup.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Show CLPR in thin image pvol table.
 *
 */
public class SJctrPVolClprColumnFromTiPvolInfo extends SJctrClprColumnFromLdevIndex {

    public SJctrPVolClprColumnFromTiPvolInfo(String key) {
        super(key);
    }

    @Override
    protected SJmoLdevIndex getLdevIndex(Object keyData) {
        SJmoLdevIndex tiPvolInfo = (SJmoLdevIndex) keyData;
        return tiPvolInfo;
    }

}
