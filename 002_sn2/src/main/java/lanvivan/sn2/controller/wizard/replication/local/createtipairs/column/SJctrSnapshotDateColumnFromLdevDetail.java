/*
 * Shows the snapshot date for rows that are LDEV details rather than create-TI-pair rows.
 * getNeedModelData asks the local replication pair volume manager in the model data for each
 * LDEV's pair info and caches qualifying pairs in ldevPairMap under the LDEV index key. getNumber
 * reads the date back from that cache, so getNeedModelData must have run for the same row first.
 * Entries stay in the map and are overwritten per key.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * @description SnapshotDate column.
 *
 */
public class SJctrSnapshotDateColumnFromLdevDetail extends SJctrSnapshotDateColumnFromPortLunDetail {

    /* Pair volume information per LDEV key */
    protected Map<Integer, SJmoLocalReplicationPairVolInfo> ldevPairMap = Collections.emptyMap();

    /**
     * @description Constructor.
     */
    public SJctrSnapshotDateColumnFromLdevDetail(String key) {
        super(key);
    }

    /*
     * (non-Javadoc)
     * @see lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSnapshotDateColumnFromPortLunDetail#getNeedModelData(java.lang.Object, java.util.Map)
     */
    @Override
    public List<?> getNeedModelData(Object index,
            Map<Class<?>, List<?>> modelData) {

        List<Object> list = new ArrayList<Object>();

        // LDEVマップの作成
        if (ldevPairMap.isEmpty()) {
            // ldevPairMap starts as Collections.emptyMap(), which rejects put. It is therefore
            // replaced by a HashMap sized to the table's row count before the first entry is
            // stored.
            ldevPairMap =
                    new HashMap<Integer, SJmoLocalReplicationPairVolInfo>(getTable()
                            .getRowCount());
        }

        // ペアボリューム情報を取得
        SJmoLocalReplicationPairVolInfoMgr pairMgr =
                (SJmoLocalReplicationPairVolInfoMgr) modelData
                        .get(SJmoGetLocalReplicationPairVolInfoMgr.class).get(0);
        // The manager is the first element of the list stored under
        // SJmoGetLocalReplicationPairVolInfoMgr.class, so the model data must contain that entry.
        // The index must be an SJmoLdevDetail.
        SJmoLocalReplicationPairVolInfo pairInfo =
                pairMgr.getLocalReplicationPairVolInfo((SJmoLdevDetail) index);

        // Only pairs at volume position 8388608, the same value
        // SJctrSnapshotDateColumnFromCreateTIPairInfo assigns, are cached and returned. Other
        // LDEVs get an empty list and are left out of the map.
        if (pairInfo != null && pairInfo.isVolPos(8388608)) {
            int ldevIndexKey =
                    SJctrReplicationUtility
                            .getLdevIndexKey((SJmoLdevDetail) index);
            ldevPairMap.put(ldevIndexKey, pairInfo);
            list.add(pairInfo);
        }

        return list;
    }

    /*
     * (non-Javadoc)
     * @see lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSnapshotDateColumnFromPortLunDetail#getNumber(java.util.Map)
     */
    @Override
    protected long getNumber(Map<String, Object> dat) {

        long retValue = 0;

        // The row key is cast to SJmoLdevDetail, the same type getNeedModelData receives as its
        // index.
        SJmoLdevDetail ldevDetail = (SJmoLdevDetail) getPrimaryKeyObject(dat);

        // Ldevを検索
        int ldevIndexKey =
                SJctrReplicationUtility.getLdevIndexKey(ldevDetail);
        // ペアボリューム情報を検索
        SJmoLocalReplicationPairVolInfo pairVolInfo =
                ldevPairMap.get(ldevIndexKey);
        // The position is checked again so that only pairs accepted above yield a date. LDEVs
        // absent from the map, or whose pair has no snapshot date, give 0.
        if (pairVolInfo != null && pairVolInfo.isVolPos(8388608)) {
            Date date = pairVolInfo.getSnapShotDate();
            if (null != date) {
                retValue = date.getTime();
            }
        }

        return retValue;
    }

}
