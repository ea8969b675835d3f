/*
 * Column layout for the SS histories table. It adds mirror unit and pool ID columns after the
 * SI-style volume groups, ahead of the description code and an SS-specific description column.
 * Rows are SJctrViewHistoriesSsInfo, which carries those two extra fields, and the date column is
 * primary. The table name is built from two guidance texts joined by an underscore.
 * SJctrViewHistoriesTiTableModel extends this class and so inherits this column layout unchanged.
 */
package lanvivan.sn2.controller.wizard.replication.viewhistories;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrDateColumnFromHistoriesInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrDescriptionCodeColumnFromHistoriesInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrDescriptionSsColumnFromHistoriesInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrMirrorUnitColumnFromHistoriesInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolProvTypeColumnFromHistoriesInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPoolIdColumnFromHistoriesInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPrimaryColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrPrimaryLdevIdColumnFromHistoriesInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolProvTypeColumnFromHistoriesInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSecondaryColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrSecondaryLdevIdColumnFromHistoriesInfo;

/**
 * The Class SJctrViewHistoriesSsTableModel.
 * 基底クラスはSJctrViewHistoriesSiTableModelです。
 */
public class SJctrViewHistoriesSsTableModel extends SJctrViewHistoriesSiTableModel {

    /*
     * (非 Javadoc)
     * @see lanvivan.sn2.controller.wizard.replication.viewhistories.SJctrViewHistoriesSiTableModel#initTable()
     */
    /**
     * Inits the table.
     */
    @Override
    protected void initTable() {
        /* カラム設定 */
        // 時刻
        addColumn(new SJctrDateColumnFromHistoriesInfo("COM_COL_DATE"));
        // PVOL
        SJctrColumn parentPvolColumn = new SJctrPrimaryColumn("COM_COL_PVOL");
        // ＞LDEVID
        parentPvolColumn
                .addColumn(new SJctrPrimaryLdevIdColumnFromHistoriesInfo("COM_COL_LDEVID_PVOL"));
        // ＞ProvisioningType
        parentPvolColumn.addColumn(new SJctrPVolProvTypeColumnFromHistoriesInfo(
                "COM_COL_PROV_TYPE_PVOL"));
        addColumn(parentPvolColumn);
        // SVOL
        SJctrColumn parentSvolColumn = new SJctrSecondaryColumn("COM_COL_SVOL");
        // ＞LDEVID
        parentSvolColumn
                .addColumn(new SJctrSecondaryLdevIdColumnFromHistoriesInfo("COM_COL_LDEVID_SVOL"));
        // ＞ProvisioningType
        parentSvolColumn.addColumn(new SJctrSVolProvTypeColumnFromHistoriesInfo(
                "COM_COL_PROV_TYPE_SVOL"));
        // The next two columns match the extra fields of SJctrViewHistoriesSsInfo, which both
        // default to -1 when never set.
        addColumn(parentSvolColumn);
        // Mirror Unit
        addColumn(new SJctrMirrorUnitColumnFromHistoriesInfo("COM_COL_MU"));
        // Pool ID
        addColumn(new SJctrPoolIdColumnFromHistoriesInfo("COM_COL_POOLID"));
        // Description Code
        addColumn(new SJctrDescriptionCodeColumnFromHistoriesInfo("COM_COL_DESCRIPTION_CODE"));
        // Description
        addColumn(new SJctrDescriptionSsColumnFromHistoriesInfo("COM_COL_DESCRIPTION"));
        /* プライマリカラム設定 */
        setPrimaryColumn("COM_COL_DATE");
        /* プライマリクラス設定 */
        setPrimaryClass(SJctrViewHistoriesSsInfo.class);
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.wizard.replication.viewhistories.SJctrViewHistoriesSiTableModel#getTableName()
     */
    @Override
    protected String getTableName() {
        // Histories_
        String tableName = getComUtility().getGuidance("HISTORIES") + "_";
        // Histories_XXX_Copy
        tableName += getComUtility().getGuidance("SS_COPY");
        // If the HISTORIES text is "A" and the SS_COPY text is "B", this returns "A_B". Outside HM
        // mode the export title then becomes "A_B (" followed by the PAGE_PERIOD text, the page
        // number and ")".
        return tableName;
    }

}
