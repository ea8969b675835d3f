/*
 * Holds the TC history entries shown in the remote histories table and defines that table's
 * columns. The title guidance key goes to the base model for the export title. setBasicDataList
 * swaps in the caller's list, and getBasicDataList hands that same list back for any requested
 * class. initTable adds the date column, then local and remote groups of LDEV ID and provisioning
 * type, then description, copy time and start date columns. It makes the date column and the TC
 * entry class primary.
 */
package lanvivan.sn2.controller.wizard.replication.viewhistories.remote;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrCopyTimeColumnFromRemoteTcHistoriesInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrDateAndTimeColumnFromRemoteHistoriesInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrDescriptionColumnFromRemoteTcHistoriesInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLdevIdColumnFromRemoteHistoriesInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalProvTypeColumnFromRemoteHistoriesInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalStorageSysColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteLdevIdColumnFromRemoteHistoriesInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteProvTypeColumnFromRemoteHistoriesInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteStorageSysColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrStartedColumnFromRemoteTcHistoriesInfo;

/**
 *
 * Table data model of the remote TC histories.<br>
 */
public class SJctrRemoteHistoriesTcTableDataModel extends SJctrRemoteHistoriesBaseTableDataModel {

	/** Displayed TC history entries.<br>*/
	protected List<SJctrRemoteHistoriesTcInfo> basicDataList = new ArrayList<SJctrRemoteHistoriesTcInfo>();

	/**
	 * Constructor.
	 * @param _tableTitleKey guidance key of the table title.
	 */
	public SJctrRemoteHistoriesTcTableDataModel(String _tableTitleKey) {
		super(_tableTitleKey);
	}

	/**
	 * Returns the basic data.<br>
	 * @return java.util.List
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// Ignores the class argument because this model holds only one list. That list is returned
		// itself, not copied.
		return basicDataList;
	}

	/**
	 * Sets the basic data.<br>
	 * @param _basicDataList java.util.List.
	 */
	public void setBasicDataList(List<SJctrRemoteHistoriesTcInfo> _basicDataList) {
		// Keeps the caller's list as it is. A null argument is stored too and is then returned by
		// getBasicDataList.
		basicDataList = _basicDataList;
	}

	/* (non-Javadoc)
	 * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#initTable()
	 */
	@Override
	protected void initTable() {
		this.addColumn(new SJctrDateAndTimeColumnFromRemoteHistoriesInfo("COM_COL_DATE_AND_TIME"));
		
		// Local storage system columns
		SJctrColumn parentLocalColumn = new SJctrLocalStorageSysColumn("COM_COL_LOCAL");
		// Unlike the HA table, the local group has no pair position column, only LDEV ID and
		// provisioning type.
		parentLocalColumn.addColumn(new SJctrLocalLdevIdColumnFromRemoteHistoriesInfo("COM_COL_HIST_LOCAL_LDEVID"));
		parentLocalColumn.addColumn(new SJctrLocalProvTypeColumnFromRemoteHistoriesInfo("COM_COL_HIST_LOCAL_PROV_TYPE"));
		this.addColumn(parentLocalColumn);
		
		// Remote storage system columns
		SJctrColumn parentRemoteColumn = new SJctrRemoteStorageSysColumn("COM_COL_REMOTE");
		// The remote group likewise has no model and serial column, only LDEV ID and provisioning
		// type.
		parentRemoteColumn.addColumn(new SJctrRemoteLdevIdColumnFromRemoteHistoriesInfo("COM_COL_HIST_REMOTE_LDEVID"));
		parentRemoteColumn.addColumn(new SJctrRemoteProvTypeColumnFromRemoteHistoriesInfo("COM_COL_HIST_REMOTE_PROV_TYPE"));
		this.addColumn(parentRemoteColumn);
		
		// No description code, mirror, quorum, consistency group or virtual columns are added for
		// TC entries. The TC entry carries an operation int and a copy start date instead.
		this.addColumn(new SJctrDescriptionColumnFromRemoteTcHistoriesInfo("COM_COL_DESCRIPTION"));
		this.addColumn(new SJctrCopyTimeColumnFromRemoteTcHistoriesInfo("COM_COL_COPY_TIME"));
		
		// The started column comes last, after copy time.
		this.addColumn(new SJctrStartedColumnFromRemoteTcHistoriesInfo("COM_COL_STARTED"));

		// The primary column key is the same string given to the date column at the top of this
		// method, and the primary class is the TC entry type these columns are built for.
		this.setPrimaryColumn("COM_COL_DATE_AND_TIME");
		this.setPrimaryClass(SJctrRemoteHistoriesTcInfo.class);
	}
}
