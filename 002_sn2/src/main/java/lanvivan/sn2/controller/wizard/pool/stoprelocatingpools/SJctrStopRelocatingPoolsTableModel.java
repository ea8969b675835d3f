package lanvivan.sn2.controller.wizard.pool.stoprelocatingpools;

import lanvivan.sn2.controller.com.column.SJctrRelocationSpeedColumnFromPoolDetail;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.pool.stopmonitoringpools.SJctrStopMonitoringPoolsTableModel;

/**
 * Table model for the stop-relocating confirm list: the stop-monitoring list with a relocation
 * speed column, read from this wizard's confirm screen. It reads only from the wizard cache and
 * issues no fetches of its own.
 */
public class SJctrStopRelocatingPoolsTableModel extends SJctrStopMonitoringPoolsTableModel {

    /**
     * テーブル情報初期化
     * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#initTable()
     */
    @Override
    protected void initTable() {
        // super runs first, so the relocation speed column comes after the inherited columns.
        super.initTable();
        // 再配置速度
        addColumn(new SJctrRelocationSpeedColumnFromPoolDetail("COM_COL_RELOCATION_SPEED"));
    }

    @Override
    protected SJctrWizardDataController getConfirmDC() {
        // The data controller must be SJctrStopRelocatingPoolsConfirmDC or a subclass, such as the
        // stop-shrinking confirm screen, or the cast throws ClassCastException.
        return (SJctrStopRelocatingPoolsConfirmDC) getDataController();
    }
}
