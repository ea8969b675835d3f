/*
 * Sets up the same port WWN table as the status-monitoring model, with the same row class and
 * primary column. It has four columns instead of five: it drops the monitoring column and shows a
 * single status column under the key COM_COL_STATUS.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.com;

import lanvivan.sn2.controller.com.column.monitor.SJctrHBAWWNColumnFromMonitorPortWWN;
import lanvivan.sn2.controller.com.column.monitor.SJctrMonStatusColumnFromMonitorPortWWNStatusMon;
import lanvivan.sn2.controller.com.column.monitor.SJctrPortIDColumnFromMonitorPortWWN;
import lanvivan.sn2.controller.com.column.monitor.SJctrWWNNameColumnFromMonitorPortWWN;

/**
 * モニター対象ポートWWN(状態)のテーブル情報.
 *Monitoring information of table for port WWN (status)
 */
public class SJctrMonitorWWNsStatusTableModel extends
        SJctrMonitorWWNsTableModel {

    // Columns
    /**
     * 状態
     * Status
     */
    protected static final String KEY_COL_STATUS = "COM_COL_STATUS";

    /**
     * 画面表示用テーブルの初期化
     * Initialize the table for display
     */
    @Override
    protected void initTable() {
        this.addColumn(new SJctrPortIDColumnFromMonitorPortWWN("COM_COL_PORT_ID"));
        this.addColumn(new SJctrHBAWWNColumnFromMonitorPortWWN("COM_COL_HBA_WWN"));
        this.addColumn(new SJctrWWNNameColumnFromMonitorPortWWN("COM_COL_WWN_NAME"));
        this
                .addColumn(new SJctrMonStatusColumnFromMonitorPortWWNStatusMon(
                        KEY_COL_STATUS));
        // This must match the HBA WWN column key added above.
        this.setPrimaryColumn("COM_COL_HBA_WWN");
        this.setPrimaryClass(SJctrMonitorPortWWNStatusMonInfo.class);
    }

}
