/*
 * Sets up a table of port WWN rows for status monitoring by overriding initTable of
 * SJctrMonitorWWNsTableModel. It adds five columns in display order: port ID, HBA WWN, WWN name,
 * monitoring and status. It then names the HBA WWN column as the primary column and
 * SJctrMonitorPortWWNStatusMonInfo as the row class.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.com;

import lanvivan.sn2.controller.com.column.monitor.SJctrCorMonStatusColumnFromMonitorPortWWNStatusMon;
import lanvivan.sn2.controller.com.column.monitor.SJctrCorMonitoringColumnFromMonitorPortWWNStatusMon;
import lanvivan.sn2.controller.com.column.monitor.SJctrHBAWWNColumnFromMonitorPortWWN;
import lanvivan.sn2.controller.com.column.monitor.SJctrPortIDColumnFromMonitorPortWWN;
import lanvivan.sn2.controller.com.column.monitor.SJctrWWNNameColumnFromMonitorPortWWN;

/**
 * モニター対象ポートWWN(状態監視)のテーブル情報.
 *Table information of monitoring port-WWN (status monitoring)
 */
public class SJctrMonitorWWNsStatusMonTableModel extends
        SJctrMonitorWWNsTableModel {

    // Columns
    /**
     * 監視
     * Monitor
     */
    protected static final String KEY_COL_CUR_MONITORING = "COM_COL_CUR_MONITORING";
    /**
     * 状態
     * Status
     */
    protected static final String KEY_COL_CUR_STATUS = "COM_COL_CUR_STATUS";

    /**
     * 画面表示用テーブルの初期化
     * Initialize the table for display
     */
    @Override
    protected void initTable() {
        // The first three column keys are literals rather than constants, and
        // SJctrMonitorWWNsStatusTableModel uses the same three literals.
        this.addColumn(new SJctrPortIDColumnFromMonitorPortWWN("COM_COL_PORT_ID"));
        this.addColumn(new SJctrHBAWWNColumnFromMonitorPortWWN("COM_COL_HBA_WWN"));
        this.addColumn(new SJctrWWNNameColumnFromMonitorPortWWN("COM_COL_WWN_NAME"));
        this.addColumn(new SJctrCorMonitoringColumnFromMonitorPortWWNStatusMon(
                KEY_COL_CUR_MONITORING));
        this.addColumn(new SJctrCorMonStatusColumnFromMonitorPortWWNStatusMon(
                KEY_COL_CUR_STATUS));
        // This string must stay identical to the key given to the HBA WWN column above, so
        // renaming one means renaming the other.
        this.setPrimaryColumn("COM_COL_HBA_WWN");
        // The row class is the subclass that adds monitoring and status strings and a status value
        // to the WWN and port detail.
        this.setPrimaryClass(SJctrMonitorPortWWNStatusMonInfo.class);
    }

}
