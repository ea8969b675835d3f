/*
 * Column that shows the P-VOL's LDEV attribute for a pair row. getNeedModelData requires the row
 * index to be a SJmoLocalReplicationPairVolInfo; otherwise the cast throws ClassCastException. It
 * swaps that index for its P-VOL index before the parent lookup, so the data comes from the P-VOL
 * side. toDispString shows "?" when the lookup found nothing.
 */
package lanvivan.sn2.controller.wizard.replication.local.viewpairproperties;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.replication.SJctrLdevAttributeColumnFromPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * P-VOLのLDEV属性を取得します。<br>
 *
 *
 */
public class SJctrPairPropertiesPVolLdevAttributeColumnFromPairVolInfo extends SJctrLdevAttributeColumnFromPairVolInfo {

    public SJctrPairPropertiesPVolLdevAttributeColumnFromPairVolInfo(final String key) {
        super(key);
    }

    @Override
    public List<?> getNeedModelData( final Object index, final Map<Class<?>, List<?>> modelData) {
        //SJmoLdevDetail
        final SJmoLdevIndex pvolIndex = ((SJmoLocalReplicationPairVolInfo)index).getPVolIndex();
        return super.getNeedModelData(pvolIndex, modelData);
    }

    @Override
    public String toDispString(final List<?> dataList) {
        // Default for an empty data list; the parent formats the value only when at least one
        // element is present.
        String ret = "?";

        if(!dataList.isEmpty()){
            ret = super.toDispString(dataList);
        }

        return ret;
    }
}
