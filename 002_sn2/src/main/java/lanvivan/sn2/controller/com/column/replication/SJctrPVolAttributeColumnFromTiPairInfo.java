/*
 * Supplies the attribute column for Thin Image pair rows by handing the base class the row itself
 * as the LDEV index it inspects.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Thin Image ペア情報テーブル の「属性」列クラス。
 */
public class SJctrPVolAttributeColumnFromTiPairInfo extends
        SJctrLocalReplicationAttributeColumnBase {

    /**
     * コンストラクタ。
     *
     * @param id
     *            この列のID
     */
    public SJctrPVolAttributeColumnFromTiPairInfo(final String id) {
        super(id);
    }

    /*
     * (非 Javadoc)
     *
     * @see lanvivan.sn2.controller.com.column.replication.
     * SJctrLocalReplicationAttributeColumnBase
     * #getTargetIndex(java.lang.Object)
     */
    @Override
    protected SJmoLdevIndex getTargetIndex(final Object rowData) {

        // Each row must be an SJmoLocalReplicationTiPairVolInfo. That type is returned as the
        // SJmoLdevIndex target with no conversion, and a row of another type fails the cast.
        SJmoLocalReplicationTiPairVolInfo rowVolData = (SJmoLocalReplicationTiPairVolInfo) rowData;

        return rowVolData;
    }
}
