/*
 * Column layout for the FC histories table; paging, the row list and export come from the SI table
 * model. initTable builds a date column, then source-volume and target-volume groups, each with
 * LDEV ID and provisioning-type children. After these come relationship ID, description code and
 * an FC-specific description column. Rows are typed as SJctrViewHistoriesFcInfo and keyed by the
 * date column. getTableName supplies the FCV2_FCSE_HISTORIES guidance text, which the inherited
 * export summary uses as the table name.
 */
package lanvivan.sn2.controller.wizard.replication.viewhistories;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrDateColumnFromHistoriesInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrDescriptionCodeColumnFromHistoriesInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrDescriptionFcColumnFromHistoriesInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolProvTypeColumnFromHistoriesInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPrimaryLdevIdColumnFromHistoriesInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRelationshipIdColumnFromHistoriesInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolProvTypeColumnFromHistoriesInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSecondaryLdevIdColumnFromHistoriesInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSourceVolumeColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrTargetVolumeColumn;

/**
 * The Class SJctrViewHistoriesFcTableModel.
 * 基底クラスはSJctrViewHistoriesSiTableModelです。
 */
public class SJctrViewHistoriesFcTableModel extends SJctrViewHistoriesSiTableModel {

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
        SJctrColumn parentSvolColumn = new SJctrSourceVolumeColumn("COM_COL_PVOL");
        // ＞LDEVID
        parentSvolColumn.addColumn(new SJctrPrimaryLdevIdColumnFromHistoriesInfo("COM_COL_LDEVID_PVOL"));
        // ＞ProvisioningType
        parentSvolColumn.addColumn(new SJctrPVolProvTypeColumnFromHistoriesInfo("COM_COL_PROV_TYPE_PVOL"));
        // The group parents here are source/target volume columns instead of the primary/secondary
        // columns the SI table uses, although their children read the same primary and secondary
        // LDEV fields.
        addColumn(parentSvolColumn);
        // SVOL
        SJctrColumn parentTvolColumn = new SJctrTargetVolumeColumn("COM_COL_SVOL");
        // ＞LDEVID
        parentTvolColumn
                .addColumn(new SJctrSecondaryLdevIdColumnFromHistoriesInfo("COM_COL_LDEVID_SVOL"));
        // ＞ProvisioningType
        parentTvolColumn.addColumn(new SJctrSVolProvTypeColumnFromHistoriesInfo("COM_COL_PROV_TYPE_SVOL"));
        addColumn(parentTvolColumn);
        // Relationship ID
        addColumn(new SJctrRelationshipIdColumnFromHistoriesInfo("COM_COL_RELATIONID"));
        // Description Code
        addColumn(new SJctrDescriptionCodeColumnFromHistoriesInfo("COM_COL_DESCRIPTION_CODE"));
        // Description
        addColumn(new SJctrDescriptionFcColumnFromHistoriesInfo("COM_COL_DESCRIPTION"));
        /* プライマリカラム設定 */
        setPrimaryColumn("COM_COL_DATE");
        /* プライマリクラス設定 */
        setPrimaryClass(SJctrViewHistoriesFcInfo.class);
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.wizard.replication.viewhistories.SJctrViewHistoriesSiTableModel#getTableName()
     */
    @Override
    protected String getTableName() {
        // The inherited makeExportStringSummary calls this. Outside HM mode, the export title is
        // this text followed by the page suffix.
        String tableName = getComUtility().getGuidance("FCV2_FCSE_HISTORIES");
        return tableName;
    }

}
