/*
 * Supplies the capacity-saving column for pair rows by giving the base class each
 * SJmoLocalReplicationPairVolInfo row's P-VOL index as the key it looks up.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.column.SJctrCapacitySavingColumnFromLdevIndex;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * HTI情報テーブル/ローカルレプリケーション ペア情報テーブルの「容量節約機能」列クラス。
 */
public class SJctrPVolCapacitySavingColumnFromPairVolInfo extends
        SJctrCapacitySavingColumnFromLdevIndex {

    /**
     * コンストラクタ。
     *
     * @param id
     *            この列のID
     */
    public SJctrPVolCapacitySavingColumnFromPairVolInfo(final String id) {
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
        // A null row, or a row with no P-VOL index, yields a null key, and the base class decides
        // how null is handled.
        SJmoLdevIndex pVolIndex = null;
        if (obj != null) {
            SJmoLocalReplicationPairVolInfo createPairInfo = (SJmoLocalReplicationPairVolInfo) obj;
            pVolIndex = createPairInfo.getPVolIndex();
        }
        return pVolIndex;
    }
}
