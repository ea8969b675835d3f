/*
 * Table model for the quorum disks chosen to be added. Each row is an SJmoQuorumDiskInfo keyed by
 * quorum disk ID, with a grouped quorum-disk column of LDEV ID, name, CLPR and capacity, plus the
 * remote storage system. Rows come only from setBasicDataList. The LDEV detail, nickname and CLPR
 * data those columns use is supplied through setBasicDataMap, and no filter or range is sent to
 * the model.
 */
package lanvivan.sn2.controller.wizard.replication.remote.addquorumdisks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.replication.SJctrQuorumCLPRColumnFromQuorumDiskInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrQuorumCapacityColumnFromQuorumDiskInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrQuorumDiskColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrQuorumDiskIdColumnFromQuorumDiskInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrQuorumLdevIdColumnFromQuorumDiskInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrQuorumLdevNameColumnFromQuorumDiskInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteStorageSystemFromQuorumDiskInfo;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoQuorumDiskInfo;

public class SJctrAddQuorumDisksSelectedTableModel extends SJctrTableDataModel {

	/**
	 * The list is replaced by setBasicDataList rather than copied into.
	 */
	protected List<SJmoQuorumDiskInfo> basicDataList = new ArrayList<SJmoQuorumDiskInfo>();

	/**
	 * Constructor.
	 */
	public SJctrAddQuorumDisksSelectedTableModel() {
		// Passing false turns paging off for the base table.
		super(false);
	}

	/**
	 * Set model filter.
	 * @param	kindClass	model kind class.
	 * @return	List<SJmoSearchTerm_IF>	a search term list.
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(
			Class<? extends SJmoGetKind_IF> kindClass) {
		// An empty term list means no search conditions are added for any kind class.
		ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();

		return retList;
	}

	/**
	 * Set model range.
	 * @param	kindClass	model kind class.
	 * @return	SJmoGetRange_IF	a search range.
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(
			Class<? extends SJmoGetKind_IF> kindClass) {
		// A null range means no paging range is asked for, for any kind class.
		return null;
	}

	public void setBasicDataList(List<SJmoQuorumDiskInfo> list) {
		// The caller's list is stored as it is, so later changes to that list change the rows.
		basicDataList = list;
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// The class argument is ignored, and the same quorum list comes back for every class.
		return basicDataList;
	}

	@Override
	protected void initTable() {
		// Add columns
		addColumn(new SJctrQuorumDiskIdColumnFromQuorumDiskInfo("COM_COL_QUORUM_DISK_ID"));
		// The group column must be added before it is looked up on the next line; otherwise
		// getColumnInfo has nothing to return.
		addColumn( new SJctrQuorumDiskColumn("COM_COL_QUORUM_DISK"));
		SJctrQuorumDiskColumn quorumDiskColumn = (SJctrQuorumDiskColumn)super.getColumnInfo("COM_COL_QUORUM_DISK");
		// These four sub-columns sit under the quorum disk heading, in the order they are added.
		quorumDiskColumn.addColumn(new SJctrQuorumLdevIdColumnFromQuorumDiskInfo("COM_COL_QUORUM_LDEV_ID"));
		quorumDiskColumn.addColumn(new SJctrQuorumLdevNameColumnFromQuorumDiskInfo("COM_COL_QUORUM_LDEV_NAME"));
		quorumDiskColumn.addColumn(new SJctrQuorumCLPRColumnFromQuorumDiskInfo("COM_COL_QUORUM_CLPR"));
		quorumDiskColumn.addColumn(new SJctrQuorumCapacityColumnFromQuorumDiskInfo("COM_COL_QUORUM_LDEVCAP"));
		// The remote storage system column is added after the group, so it shows as the last
		// top-level column.
		addColumn(new SJctrRemoteStorageSystemFromQuorumDiskInfo("COM_COL_REMOTE_STORAGE_SYSTEM"));
		// Set primary column
		setPrimaryColumn("COM_COL_QUORUM_DISK_ID");
		// Set primary class
		setPrimaryClass(SJmoQuorumDiskInfo.class);

	}

	// Related data switch process
	public void setBasicDataMap(Map<String,List<?>> dataMap) {

		// Only these three kinds are taken from the map: LDEV detail, LDEV nickname and CLPR info.
		List<Class<?>> classList = new ArrayList<Class<?>>();
		classList.add(SJmoGetLdevDetail.class);
		classList.add(SJmoGetLdevNicknameInfo.class);
		classList.add(SJmoGetClprInfo.class);

		for( Class<?> cls : classList ) {
			// Map entries are looked up by full class name. A missing key gives null, which is
			// passed to setBasicData as it is.
			setBasicData(cls, dataMap.get( cls.getName() ) );
		}
	}

	/**
	 * Capacity is shown, and the volume flags are set to open volumes only, with DP and mainframe
	 * volumes off, the same as in the available-LDEV table.
	 */
	@Override
	protected void makeCapacityUnitInfo() {

		setCapacityFlg(true);
		setDpVolumeFlg(false);
		setOpenVolumeFlg(true);
		setMainframeVolumeFlg(false);
	}
}
