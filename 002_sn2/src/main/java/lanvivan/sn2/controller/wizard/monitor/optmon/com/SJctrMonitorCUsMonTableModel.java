/*
 * Table model for CU rows that shows a current-monitoring column next to the CU number and LDEV
 * count columns. Each column is created with its message key.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.com;

import lanvivan.sn2.controller.com.column.monitor.SJctrCUColumnFromMonitorCUInfo;
import lanvivan.sn2.controller.com.column.monitor.SJctrCorMonitoringColumnFromMonitorCUInfo;
import lanvivan.sn2.controller.com.column.monitor.SJctrNumOfLDEVsColumnFromMonitorCUInfo;

/**
 * Table model for performance monitor
 * 
 */
public class SJctrMonitorCUsMonTableModel extends SJctrMonitorCUsTableModel {
	//------------------------------------------------------
	// Constants
	//------------------------------------------------------
	/** Key for monitoring status */
	protected static final String	KEY_COL_CUR_MONITORING 	= "COM_COL_CUR_MONITORING";

	//------------------------------------------------------
	// Methods
	//------------------------------------------------------
	/**
	 * @see SJctrTableDataModel#initTable
	 */
	@Override
	protected void initTable() {
		// CU name column
		addColumn(new SJctrCUColumnFromMonitorCUInfo("COM_COL_CU_NO"));
		
		// Number of LDEVs column
		addColumn(new SJctrNumOfLDEVsColumnFromMonitorCUInfo("COM_COL_LDEV_NUM"));
		
		// Monitoring status column
		addColumn(new SJctrCorMonitoringColumnFromMonitorCUInfo(KEY_COL_CUR_MONITORING));

		// The primary column key is the same literal as the CU column's key. SJctrMonitorCUInfo is
		// set as the row class that the three columns read from.
		setPrimaryColumn("COM_COL_CU_NO");
		setPrimaryClass(SJctrMonitorCUInfo.class);
	}
}
