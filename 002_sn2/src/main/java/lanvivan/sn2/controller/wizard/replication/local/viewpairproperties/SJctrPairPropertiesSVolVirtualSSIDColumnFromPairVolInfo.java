/*
 * S-VOL virtual SSID column for the pair properties view, guarded by
 * SJctrCreatePairUtility.isInvalidIndex at two points. getNeedModelData gives rejected row indexes
 * an empty list, which toDispString shows as "". getNumber checks the row map's primary key object
 * and returns -1 for a rejected index, so the parent's numeric value is read only for valid ones.
 */
package lanvivan.sn2.controller.wizard.replication.local.viewpairproperties;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.replication.SJctrSVolVirtualSSIDColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairUtility;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * S-VOLの仮想SSIDを取得します。<br>
 *
 *
 */
public class SJctrPairPropertiesSVolVirtualSSIDColumnFromPairVolInfo extends  SJctrSVolVirtualSSIDColumnFromPairVolInfo{

    public SJctrPairPropertiesSVolVirtualSSIDColumnFromPairVolInfo(final String key) {
        super(key);
    }

    @Override
    public List<?> getNeedModelData( final Object index, final Map<Class<?>, List<?>> modelData) {
        List<?> list = Collections.emptyList();

        // The row index must be a SJmoLocalReplicationPairVolInfo; otherwise the cast throws
        // ClassCastException.
        final SJmoLdevIndex pairVolInfo = (SJmoLocalReplicationPairVolInfo)index;
        if(SJctrCreatePairUtility.isInvalidIndex(pairVolInfo)){
            list = new ArrayList<Long>();
        }else{
            list = super.getNeedModelData(index, modelData);
        }

        return list;
    }

    @Override
    public String toDispString(final List<?> dataList) {
        String ret = "";

        // An empty list, for instance from a rejected index, becomes "" without calling the
        // parent.
        if(!dataList.isEmpty()){
            ret = super.toDispString(dataList);
        }

        return ret;
    }

    @Override
    protected long getNumber(final Map<String, Object> dat) {
        // The value -1 stays the result whenever the primary key object fails the index check.
        long vssid = -1;

        // The row map's primary key object must be an SJmoLdevIndex; another type throws
        // ClassCastException.
        final SJmoLdevIndex ldev = (SJmoLdevIndex)getPrimaryKeyObject(dat);
        if(!SJctrCreatePairUtility.isInvalidIndex(ldev)){
            vssid = super.getNumber(dat);
        }

        return vssid;
    }
}
