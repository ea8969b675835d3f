/*
 * Holds the HA history entries shown in the remote histories table and defines that table's
 * columns. The constructor passes the title guidance key to the base model, which builds the
 * export title from that key and the current page number. Callers replace the entry list through
 * setBasicDataList, and getBasicDataList returns that same list whatever class is asked for.
 * initTable builds a date column, local, remote and virtual column groups, and single columns for
 * mirror, quorum disk, consistency group, description code, description and copy time. It then
 * marks the date column and the HA entry class as primary.
 */
package lanvivan.sn2.controller.wizard.replication.viewhistories.remote;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.SJctrVssTitleColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrCopyTimeColumnFromRemoteHaHistoriesInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCtgIDColumnFromHaHistoriesInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrDateAndTimeColumnFromRemoteHistoriesInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrDescriptionCodeColumnFromRemoteHaHistoriesInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrDescriptionColumnFromRemoteHaHistoriesInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLdevIdColumnFromHaHistoriesInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalPairPositionColumnFromHaHistoriesInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalProvTypeColumnFromGadHistoriesInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalStorageSysColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrMirrorIdColumnFromRemoteHaHistoriesInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrQuorumDiskIdColumnFromRemoteHaHistoriesInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteLdevIdColumnFromHaHistoriesInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteModelSNoColumnFromHaHistoriesInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteProvTypeColumnFromGadHistoriesInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteStorageSysColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrVirtualLdevIdColumnFromHaHistoriesInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrVirtualModelSNoColumnFromHaHistoriesInfo;

/**
 *
 * Table data model of the remote HA histories.<br>
 */
public class SJctrRemoteHistoriesHaTableDataModel extends SJctrRemoteHistoriesBaseTableDataModel {
	
	/** Displayed HA history entries.<br> */
	protected List<SJctrRemoteHistoriesHaInfo> basicDataList = new ArrayList<SJctrRemoteHistoriesHaInfo>();

	/**
	 * Constructor.
	 * @param _tableTitleKey guidance key of the table title.
	 */
	public SJctrRemoteHistoriesHaTableDataModel(String _tableTitleKey) {
		super(_tableTitleKey);
	}

	/**
	 * Returns the basic data.<br>
	 * @return java.util.List
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// The class argument is ignored. Every call returns the one list held here, not a copy, so
		// any change a caller makes to it is also seen by this model.
		return basicDataList;
	}

	/**
	 * Sets the basic data.<br>
	 * @param _basicDataList java.util.List.
	 */
	public void setBasicDataList(List<SJctrRemoteHistoriesHaInfo> _basicDataList) {
		// Stores the caller's list itself rather than a copy, so later changes to that list reach
		// this model. A null argument is stored too, and getBasicDataList then returns null.
		basicDataList = _basicDataList;
	}

	/* (non-Javadoc)
	 * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#initTable()
	 */
	@Override
	protected void initTable() {
		// The date column is added first, and its key is the one passed to setPrimaryColumn at the
		// end of this method.
		this.addColumn(new SJctrDateAndTimeColumnFromRemoteHistoriesInfo("COM_COL_DATE_AND_TIME"));
		
		// Local storage system columns
		SJctrColumn parentLocalColumn = new SJctrLocalStorageSysColumn("COM_COL_LOCAL");
		// The columns keyed to local LDEV ID, pair position and provisioning type are attached to
		// the group column before the group itself is added to the table.
		parentLocalColumn.addColumn(new SJctrLocalLdevIdColumnFromHaHistoriesInfo("COM_COL_HIST_LOCAL_LDEVID"));		
		parentLocalColumn.addColumn(new SJctrLocalPairPositionColumnFromHaHistoriesInfo("COM_COL_LOCAL_PAIR_POS"));
		parentLocalColumn.addColumn(new SJctrLocalProvTypeColumnFromGadHistoriesInfo("COM_COL_HIST_LOCAL_PROV_TYPE"));
		this.addColumn(parentLocalColumn);

		// Remote storage system columns
		SJctrColumn parentRemoteColumn = new SJctrRemoteStorageSysColumn("COM_COL_REMOTE");
		// The remote group follows the same pattern as the local group: model and serial first,
		// then remote LDEV ID and provisioning type.
		parentRemoteColumn.addColumn(new SJctrRemoteModelSNoColumnFromHaHistoriesInfo("COM_COL_REMOTE_MODEL_SERIAL"));		
		parentRemoteColumn.addColumn(new SJctrRemoteLdevIdColumnFromHaHistoriesInfo("COM_COL_HIST_REMOTE_LDEVID"));
		parentRemoteColumn.addColumn(new SJctrRemoteProvTypeColumnFromGadHistoriesInfo("COM_COL_HIST_REMOTE_PROV_TYPE"));
		this.addColumn(parentRemoteColumn);

		this.addColumn(new SJctrMirrorIdColumnFromRemoteHaHistoriesInfo("COM_COL_MIRROR_ID"));
		
		// In an HA entry, quorumID and ctgID stay -1 unless the matching enable flag was set in
		// the source log, so these two columns can meet that default value.
		this.addColumn(new SJctrQuorumDiskIdColumnFromRemoteHaHistoriesInfo("COM_COL_QUORUM_DISK_ID"));
		
		this.addColumn(new SJctrCtgIDColumnFromHaHistoriesInfo("COM_COL_CTG_ID"));
		
		// The virtual group uses a different title column class from the local and remote groups.
		// It holds the virtual model serial and virtual LDEV ID columns.
		SJctrColumn parentVirtualColumn = new SJctrVssTitleColumn("COM_COL_VIRTUAL");
		parentVirtualColumn.addColumn(new SJctrVirtualModelSNoColumnFromHaHistoriesInfo("COM_COL_REMOTE_VDKC"));
		parentVirtualColumn.addColumn(new SJctrVirtualLdevIdColumnFromHaHistoriesInfo("COM_COL_VIRTUAL_LDEV_ID"));
		this.addColumn(parentVirtualColumn);

		this.addColumn(new SJctrDescriptionCodeColumnFromRemoteHaHistoriesInfo("COM_COL_DESCRIPTION_CODE"));		
		
		this.addColumn(new SJctrDescriptionColumnFromRemoteHaHistoriesInfo("COM_COL_DESCRIPTION"));
		
		// Copy time comes last. For HA entries the copyTime string is already formatted as
		// HHH:MM:SS from a second count; for example, 3725 seconds gives 62 minutes, then
		// 001:02:05.
		this.addColumn(new SJctrCopyTimeColumnFromRemoteHaHistoriesInfo("COM_COL_COPY_TIME"));		
		
		// The primary column key is the same string given to the date column above, and the
		// primary class is the HA entry type that all these columns are built for.
		this.setPrimaryColumn("COM_COL_DATE_AND_TIME");
		this.setPrimaryClass(SJctrRemoteHistoriesHaInfo.class);
	}
}
