/*
 * TI histories table: the same columns and SsInfo rows as the SS table, inherited from
 * SJctrViewHistoriesSsTableModel. Only the table name differs, taken from the TI_HISTORIES
 * guidance text.
 */
package lanvivan.sn2.controller.wizard.replication.viewhistories;

/**
 * TIのテーブルはSSテーブルと同様のテーブルとするため、継承して実装する。
 * 基底クラスはSJctrViewHistoriesSsTableModelです。
 */
public class SJctrViewHistoriesTiTableModel extends SJctrViewHistoriesSsTableModel {

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.wizard.replication.viewhistories.SJctrViewHistoriesSsTableModel#getTableName()
     */
    @Override
    protected String getTableName() {
        String tableName = getComUtility().getGuidance("TI_HISTORIES");
        return tableName;
    }

}
