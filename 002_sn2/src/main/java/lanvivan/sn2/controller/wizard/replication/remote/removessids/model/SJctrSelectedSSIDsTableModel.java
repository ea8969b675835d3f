/*
 * Defines the table model for the selected-SSID list in the remove-SSIDs wizard. initTable
 * registers a single SSID column under the key "COM_COL_SELECTED_SSID", makes that column primary,
 * and binds rows to SJctrRemoteConnectionSSIDInfo.
 */
package lanvivan.sn2.controller.wizard.replication.remote.removessids.model;

import lanvivan.sn2.controller.com.column.replication.SJctrSSIDColumnFromRemoteConnSSIDInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrSelectedSSIDsTableModelBase;
import lanvivan.sn2.controller.wizard.replication.remote.removessids.SJctrRemoteConnectionSSIDInfo;

/**
 * Controller Layer : Module Wizard selected SSID list<br>
 * <p>
 * Selected SSID Model<br>
 * </p>
 */
public class SJctrSelectedSSIDsTableModel extends SJctrSelectedSSIDsTableModelBase {

    @Override
    protected void initTable() {

        this.addColumn(new SJctrSSIDColumnFromRemoteConnSSIDInfo("COM_COL_SELECTED_SSID"));

        // Uses the same key string as the column added above, so both must be changed together or
        // the primary key names a column that does not exist.
        this.setPrimaryColumn("COM_COL_SELECTED_SSID");
        this.setPrimaryClass(SJctrRemoteConnectionSSIDInfo.class);
    }

}
