/*
 * Supplies the attribute column for Thin Image P-VOL rows, whose row objects are already
 * SJmoLdevIndex values and are handed to the base class as the target.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Thin Image P-VOL情報テーブル の「属性」列クラス。
 */
public class SJctrPVolAttributeColumnFromTiPvolInfo extends
        SJctrLocalReplicationAttributeColumnBase {

    /**
     * コンストラクタ。
     *
     * @param id
     *            この列のID
     */
    public SJctrPVolAttributeColumnFromTiPvolInfo(final String id) {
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

        // No conversion is needed here, and a row of any other type fails the cast.
        SJmoLdevIndex rowVolData = (SJmoLdevIndex) rowData;

        return rowVolData;
    }
}
