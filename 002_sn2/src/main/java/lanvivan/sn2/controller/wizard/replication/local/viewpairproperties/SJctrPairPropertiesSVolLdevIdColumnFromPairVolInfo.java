/*
 * S-VOL LDEV ID column that blanks the cell when the first data element is an index that
 * SJctrCreatePairUtility.isInvalidIndex rejects.
 */
package lanvivan.sn2.controller.wizard.replication.local.viewpairproperties;

import java.util.List;

import lanvivan.sn2.controller.com.column.replication.SJctrSVolLdevIdColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairUtility;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * S-VOLのLDEV-IDを取得します。<br>
 *
 *
 */
public class SJctrPairPropertiesSVolLdevIdColumnFromPairVolInfo extends
        SJctrSVolLdevIdColumnFromPairVolInfo {

    public SJctrPairPropertiesSVolLdevIdColumnFromPairVolInfo(final String key) {
        super(key);
    }

    @Override
    public String toDispString(final List<?> dataList) {
        String ret = "";

        // No emptiness check is made, so dataList needs at least one element, and the first one
        // must be an SJmoLdevIndex.
        final SJmoLdevIndex ldev = (SJmoLdevIndex)dataList.get(0);
        // Rejected indexes display as ""; all others use the parent's formatting.
        if(! SJctrCreatePairUtility.isInvalidIndex(ldev)){
            ret = super.toDispString(dataList);
        }

        return ret;
    }

}
