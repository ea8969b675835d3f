/*
 * S-VOL capacity column for the pair properties view, guarding each step with
 * SJctrCreatePairUtility.isInvalidIndex. getNeedModelData returns an empty list for rejected row
 * indexes, and toDispString shows "" for an empty list. getNumber and getCylinderNumber check the
 * row's primary key object themselves and return -1 when it is rejected. This keeps any numeric
 * path from reading the parent's values for such a row.
 */
package lanvivan.sn2.controller.wizard.replication.local.viewpairproperties;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.replication.SJctrSVolCapacityColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairUtility;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * S-VOLの容量を取得します。<br>
 *
 *
 */
public class SJctrPairPropertiesSVolCapacityColumnFromPairVolInfo extends SJctrSVolCapacityColumnFromPairVolInfo {

    public SJctrPairPropertiesSVolCapacityColumnFromPairVolInfo(final String key) {
        super(key);
    }

    @Override
    public List<?> getNeedModelData( final Object index, final Map<Class<?>, List<?>> modelData) {
        List<?> list = Collections.emptyList();

        // The index must be a SJmoLocalReplicationPairVolInfo; otherwise the cast throws
        // ClassCastException.
        final SJmoLdevIndex pairVolInfo = (SJmoLocalReplicationPairVolInfo)index;
        if(SJctrCreatePairUtility.isInvalidIndex(pairVolInfo)){
            list = new ArrayList<>();
        }else{
            list = super.getNeedModelData(index, modelData);
        }

        return list;
    }

    @Override
    public String toDispString(final List<?> dataList) {
        String ret = "";

        if(!dataList.isEmpty()){
            ret = super.toDispString(dataList);
        }

        return ret;
    }

    @Override
    protected long getNumber(final Map<String, Object> dat) {
        // The value -1 is returned whenever the primary key object fails the index check.
        long capacity = -1;

        // The primary key object of the row map is read as an SJmoLdevIndex for the check.
        final SJmoLdevIndex ldev = (SJmoLdevIndex)getPrimaryKeyObject(dat);
        if(!SJctrCreatePairUtility.isInvalidIndex(ldev)){
            capacity = super.getNumber(dat);
        }

        return capacity;
    }

    @Override
    protected long getCylinderNumber(final Map<String, Object> dat) {
        // Same -1 rule as getNumber, but this method casts the key object to
        // SJmoLocalReplicationPairVolInfo, so a key of another type throws ClassCastException.
        long cylinder = -1;

        final SJmoLocalReplicationPairVolInfo pairVolInfo = (SJmoLocalReplicationPairVolInfo)getPrimaryKeyObject(dat);
        if(!SJctrCreatePairUtility.isInvalidIndex(pairVolInfo)){
            cylinder = super.getCylinderNumber(dat);
        }

        return cylinder;
    }
}
