/*
 * Supplies the P-VOL capacity-saving column for Thin Image pair rows, using the row object itself
 * as the LDEV index key.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.column.SJctrCapacitySavingColumnFromLdevIndex;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Thin Image ペア情報テーブルの P-VOL容量節約機能列クラス。
 */
public class SJctrPVolCapacitySavingColumnFromTiPairInfo extends
        SJctrCapacitySavingColumnFromLdevIndex {

    /**
     * コンストラクタ。
     *
     * @param id
     *            この列のID
     */
    public SJctrPVolCapacitySavingColumnFromTiPairInfo(final String id) {
        super(id);
    }

    /*
     * (非 Javadoc)
     *
     * @see lanvivan.sn2.controller.com.column.
     * SJctrCapacitySavingColumnFromLdevIndex #getKeyData(java.lang.Object)
     */
    @Override
    protected SJmoLdevIndex getKeyData(final Object obj) {

        // The row type is an SJmoLdevIndex, so the row is returned unchanged as the key, and a
        // null row passes through as null.
        SJmoLocalReplicationTiPairVolInfo rowVolData = (SJmoLocalReplicationTiPairVolInfo) obj;

        return rowVolData;

    }
}
