/*
 * Reuses the S-VOL CLPR column for the P-VOL by swapping each pair row for its P-VOL index before
 * the parent collects model data.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * ローカルレプリケーション ペア情報テーブルの P-VOL「CLPR」列クラス。
 */
public class SJctrPVolClprColumnFromPairVolInfo extends SJctrSVolClprColumnFromPairVolInfo {

    /**
     * コンストラクタ。
     *
     * @param id
     *            この列のID
     */
    public SJctrPVolClprColumnFromPairVolInfo(final String id) {
        super(id);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<?> getNeedModelData(final Object index,
            final Map<Class<?>, List<?>> modelData) {
        // The index must be an SJmoLocalReplicationPairVolInfo, and the parent then works on its
        // P-VOL index instead of the row.
        SJmoLdevIndex pvolIndex = ((SJmoLocalReplicationPairVolInfo) index).getPVolIndex();
        if (pvolIndex != null) {
            return super.getNeedModelData(pvolIndex, modelData);
        } else {
            // A row without a P-VOL index gets a fresh empty list without calling the parent.
            return new ArrayList<Object>();
        }
    }
}
