/*
 * Table model for the logical devices that can be picked as quorum disks, showing LDEV ID, name,
 * CLPR and capacity. Rows are SJmoLdevDetail entries keyed by LDEV ID, taken from the
 * basicDataList kept by the base class. Unit-selection notices are off, and capacity is shown for
 * open, non-DP volumes.
 */
package lanvivan.sn2.controller.wizard.replication.remote.addquorumdisks;

import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrClprFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcLdevTableDataModelBase;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrAddQuorumAvailableTableModel extends SJctrRcLdevTableDataModelBase {

	public SJctrAddQuorumAvailableTableModel() {
		super();
		// Unit-selection notification is switched off right after the base constructor runs.
		setNotifyUnitSelect(false);
	}

	@Override
	protected void initTable() {

		// Add columns
		addColumn(new SJctrLdevIdFromLdevDetailColumn("COM_COL_LDEVID"));
		addColumn(new SJctrLdevNameFromLdevDetailColumn("COM_COL_LDEVNAME"));
		addColumn(new SJctrClprFromLdevDetailColumn("COM_COL_CLPR"));
		addColumn(new SJctrCapacityColumnFromLdevDetail("COM_COL_LDEVCAP"));

		// Set primary column
		setPrimaryColumn("COM_COL_LDEVID");
		// Set primary class
		setPrimaryClass(SJmoLdevDetail.class);
	}

    /**
     * The class argument is ignored, so the same list comes back for every requested class.
     */
    @Override
    public List<?> getBasicDataList(Class<?> lobjClass) {
        return basicDataList;
    }

	/**
	 * Turns capacity display on and sets the volume flags to open volumes only, with DP and
	 * mainframe volumes off.
	 */
	@Override
	protected void makeCapacityUnitInfo() {

		setCapacityFlg(true);
		setDpVolumeFlg(false);
		setOpenVolumeFlg(true);
		setMainframeVolumeFlg(false);
	}
}
