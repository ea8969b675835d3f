package lanvivan.sn2.controller.wizard.monitor.optmon.com;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.monitor.SJctrNumOfMonWWNsColumnFromMonitorAvailablePorts;
import lanvivan.sn2.controller.com.column.monitor.SJctrNumOfNonMonWWNsColumnFromMonitorAvailablePorts;
import lanvivan.sn2.controller.com.column.monitor.SJctrPortIDColumnFromMonitorAvailablePorts;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * Table model of ports available for monitoring
 *
 */
public class SJctrMonitorAvailablePortsTableModel extends SJctrTableDataModel{
	//------------------------------------------------------
	// Constants
	//------------------------------------------------------
	/** Common message key for the port ID column */
	protected static final String	KEY_COL_PORT_ID = "COM_COL_PORT_ID";

	/** Common message key for the number of registered WWN monitored column */
	protected static final String	KEY_COL_WWN_NUM_MON = "COM_COL_WWN_NUM_MON";

	/** Common message key for the number of registered WWN not monitored column */
	protected static final String	KEY_COL_WWN_NUM_NON_MON = "COM_COL_WWN_NUM_NON_MON";

	//------------------------------------------------------
	// Instance Variables
	//------------------------------------------------------
	/** List for retaining basic data */
	protected List<? extends SJctrMonitorAvailablePortsInfo> basicDataList = new ArrayList<SJctrMonitorAvailablePortsInfo>();

	//------------------------------------------------------
	// Methods
	//------------------------------------------------------
	/**
	 * @see SJctrTableDataModel#createModelFilter
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		// No search condition.
		ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		// An empty list means no filtering; all rows are shown.
		return retList;
	}

	/**
	 * @see SJctrTableDataModel#createModelRange
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		// Returning null applies no range limit to the data fetch.
		return null;
	}
	
	/**
	 * @see SJctrTableDataModel#getBasicDataList
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// The class argument is ignored; the same list is returned for every class.
		return basicDataList;
	}
	
	/**
	 * Set basic data.
	 * 
	 * @param dataList Basic data list
	 */
	public void setBasicDataList(List<? extends SJctrMonitorAvailablePortsInfo> dataList) {
		// The given list is held by reference, not copied, so later changes to it show in the
		// table.
		basicDataList = dataList;
	}

	/**
	 * Table column setup
	 */
	@Override
	protected void initTable() {
		// Port ID column header
		addColumn(new SJctrPortIDColumnFromMonitorAvailablePorts(KEY_COL_PORT_ID));
				
		// WWN quantity in scope of monitor Column Header
		addColumn(new SJctrNumOfMonWWNsColumnFromMonitorAvailablePorts(KEY_COL_WWN_NUM_MON));

		// WWN quantity out of monitor Column Header
		addColumn(new SJctrNumOfNonMonWWNsColumnFromMonitorAvailablePorts(KEY_COL_WWN_NUM_NON_MON));
		
		// The port ID column and the port info class identify each row, so port IDs are expected
		// to be unique.
		setPrimaryColumn(KEY_COL_PORT_ID);
		setPrimaryClass(SJctrMonitorAvailablePortsInfo.class);
	}
}
