/*
 * Column layout for the SIMF histories table, built on the SI table model. It repeats the SI
 * layout: date, primary and secondary volume groups each with LDEV ID and provisioning type, and
 * description code. It differs in using a SIMF-specific description column. It keeps
 * SJctrViewHistoriesSiInfo as the row class with the date as primary column, and takes its table
 * name from the SIMF_HISTORIES guidance. Paging, the row list and export behavior are all
 * inherited.
 */
package lanvivan.sn2.controller.wizard.replication.viewhistories;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrDateColumnFromHistoriesInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrDescriptionCodeColumnFromHistoriesInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrDescriptionSimfColumnFromHistoriesInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolProvTypeColumnFromHistoriesInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPrimaryColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrPrimaryLdevIdColumnFromHistoriesInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolProvTypeColumnFromHistoriesInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSecondaryColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrSecondaryLdevIdColumnFromHistoriesInfo;

/**
 * The Class SJctrViewHistoriesSimfTableModel.
 * 基底クラスはSJctrViewHistoriesSiTableModelです。
 */
public class SJctrViewHistoriesSimfTableModel extends SJctrViewHistoriesSiTableModel {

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
        // Everything except the description column and the table name matches
        // SJctrViewHistoriesSiTableModel, so a change to the shared columns must be made in both
        // classes.
        addColumn(parentSvolColumn);
        // Description Code
        addColumn(new SJctrDescriptionCodeColumnFromHistoriesInfo("COM_COL_DESCRIPTION_CODE"));
        // Description
        addColumn(new SJctrDescriptionSimfColumnFromHistoriesInfo("COM_COL_DESCRIPTION"));
        /* プライマリカラム設定 */
        setPrimaryColumn("COM_COL_DATE");
        /* プライマリクラス設定 */
        setPrimaryClass(SJctrViewHistoriesSiInfo.class);
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.wizard.replication.viewhistories.SJctrViewHistoriesSiTableModel#getTableName()
     */
    @Override
    protected String getTableName() {
        // Used by the inherited export summary as the table name, before the page suffix is added.
        String tableName = getComUtility().getGuidance("SIMF_HISTORIES");
        return tableName;
    }

}
