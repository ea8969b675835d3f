/*
 * LDEV name column for thin image pvol rows; each row key is already an LDEV index and goes
 * unchanged to the inherited name lookup.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrPVolLdevNameColumnFromTiPvolInfo extends SJctrLdevNameColumnFromLdevIndex {

    public SJctrPVolLdevNameColumnFromTiPvolInfo(String key) {
        super(key);
    }

    @Override
    protected SJmoLdevIndex getLdevIndex(Object keyData) {
        SJmoLdevIndex tiPairInfo = (SJmoLdevIndex) keyData;
        return tiPairInfo;
    }

}
