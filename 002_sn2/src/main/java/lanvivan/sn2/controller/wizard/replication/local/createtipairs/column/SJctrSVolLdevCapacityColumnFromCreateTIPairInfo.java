/*
 * Drives the S-VOL LDEV capacity column for create-TI-pair rows. getNeedModelData looks up each
 * row's LDEV detail and caches it in the inherited ldevDtlMap under its LDEV index key, and
 * getNumber later reads the capacity from that cache. getNeedModelData must therefore run for a
 * row before its number is read, or the capacity comes out as 0.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrSVolLdevCapacityColumnFromCreateTIPairInfo extends
        SJctrLdevCapacityColumnFromPortLunDetail {

    /**
     * @description Constructor.
     */
    public SJctrSVolLdevCapacityColumnFromCreateTIPairInfo(String key) {
        super(key);
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {

        List<Object> list = new ArrayList<Object>();

        SJctrCreateTIPairInfo createTIPairInfo = (SJctrCreateTIPairInfo)index;
        SJmoLdevIndex ldevIndex = createTIPairInfo.getSVolIndex();

        // LDEV_IDの情報が準備されている場合のみ、LDEV容量を取得する
        if( ldevIndex != null && ldevIndex.getIndex() != -1 ) {
            SJmoLdevDetail ldevDetail = getLdevDetailInfo(ldevIndex, modelData);
            // Before the first entry goes in, the map is swapped for a new HashMap sized to the
            // table's row count. Later rows reuse that map and overwrite any entry with the same
            // key.
            if (ldevDtlMap.isEmpty()) {
                ldevDtlMap = new HashMap<>(getTable().getRowCount());
            }
            ldevDtlMap.put(SJctrReplicationUtility.getLdevIndexKey(ldevIndex), ldevDetail);
            list.add(ldevDetail);
        }
        return list;
    }

    @Override
    protected long getNumber(Map<String, Object> dat) {

        long capacity = 0;

        SJctrCreateTIPairInfo createTIPairInfo = (SJctrCreateTIPairInfo) getPrimaryKeyObject(dat);
        SJmoLdevIndex ldevIndex = createTIPairInfo.getSVolIndex();
        if (null != ldevIndex) {
            SJmoLdevDetail ldevDtl = ldevDtlMap.get(SJctrReplicationUtility.getLdevIndexKey(ldevIndex));
            if (null != ldevDtl) {
                // The value is the detail's getLLDEVLBASize. Rows with no S-VOL index or no cached
                // detail report 0.
                capacity = ldevDtl.getLLDEVLBASize();
            }
        }
        return capacity;
    }
}
