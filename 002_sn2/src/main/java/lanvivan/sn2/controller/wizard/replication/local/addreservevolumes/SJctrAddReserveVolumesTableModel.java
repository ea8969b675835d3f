/*
 * Table model for the reserve volumes list. Its rows come from a list of SJmoLdevDetail passed in
 * through setBasicDataList rather than from a model query, and initTable lays out the columns with
 * the reserve LDEV ID as the primary column.
 */
package lanvivan.sn2.controller.wizard.replication.local.addreservevolumes;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrEmulationTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrPathNumFromLdevDetailColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrAddReserveVolumesTableModel extends SJctrTableDataModel {

	protected List<? extends SJmoLdevDetail> basicDataList;

	public SJctrAddReserveVolumesTableModel() {
		super();
		// Starts with an empty list so getBasicDataList returns a list even before any data is
		// set.
		this.basicDataList = new ArrayList<SJmoLdevDetail>();
	}

	/**
	 * No search terms are built; rows come only from basicDataList.
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> klass) {
		ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}

	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> klass) {
		return null;
	}

	@Override
	protected void initTable() {
		this.addColumn(new SJctrLdevIdFromLdevDetailColumn("COM_COL_RESERVE_LDEVID"));
		this.addColumn(new SJctrLdevNameFromLdevDetailColumn("COM_COL_LDEVNAME"));
		// The emulation type column is left out when isHM() is true, so the table has four columns
		// instead of five.
		if (!SJctrDataController.isHM()) {
			this.addColumn(new SJctrEmulationTypeFromLdevDetailColumn("COM_COL_EMUTYPE"));
		}
		this.addColumn(new SJctrCapacityColumnFromLdevDetail("COM_COL_LDEVCAP"));
		this.addColumn(new SJctrPathNumFromLdevDetailColumn("COM_COL_PATHNUM"));

		// Must equal the header key of the LDEV ID column added above.
		this.setPrimaryColumn("COM_COL_RESERVE_LDEVID");
		this.setPrimaryClass(SJmoLdevDetail.class);
	}

	/**
	 * Ignores klass and returns the same list for any class.
	 */
	@Override
	public List<?> getBasicDataList(Class<?> klass) {
		return this.basicDataList;
	}


	/**
	 * Keeps the given list itself, so later changes made by the caller show in the table.
	 */
	public void setBasicDataList(List<? extends SJmoLdevDetail> basicDataList) {
		this.basicDataList = basicDataList;
	}

	@Override
	protected void makeCapacityUnitInfo() {
	}


}
