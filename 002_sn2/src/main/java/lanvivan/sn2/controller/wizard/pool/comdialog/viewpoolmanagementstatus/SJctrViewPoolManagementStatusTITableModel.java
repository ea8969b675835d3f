/*
 * Supplies the rows and column layout for a pool management status table built from local
 * replication pair volume info. initTable adds the columns, including two parent columns that each
 * group child columns under one header. getBasicDataList returns whatever list was last given to
 * setTIPrimaryPairVolInfoList, so that setter has to run before rows are requested; until then the
 * result is null. Each call to getBasicDataList also sets the volume type flags to fixed values,
 * whatever the list holds. No search filter or range is built for the model query.
 */
package lanvivan.sn2.controller.wizard.pool.comdialog.viewpoolmanagementstatus;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrParentColumn;
import lanvivan.sn2.controller.com.column.SJctrVssDeviceNameColumnFromVirtualLdev;
import lanvivan.sn2.controller.com.column.SJctrVssLdevIdColumnFromVirtualLdev;
import lanvivan.sn2.controller.com.column.SJctrVssModelSNoLdevColumnFromVirtualDKC;
import lanvivan.sn2.controller.com.column.SJctrVssSSIDColumnFromVirtualLdev;
import lanvivan.sn2.controller.com.column.SJctrVssTitleColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolLdevIdColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolLdevNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrTIPoolUsedCapacityColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrTIPoolUsedRateColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.pool.comdialog.viewpoolmanagementstatus.column.SJctrTIPVolPoolManageProgressColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.pool.comdialog.viewpoolmanagementstatus.column.SJctrTIPVolPoolManageStatusColumnFromPairVolInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

public class SJctrViewPoolManagementStatusTITableModel extends SJctrTableDataModel {

	/**
	 * Rows for the table; null until the setter runs, and held by reference, so later changes the
	 * caller makes to the list show up here.
	 */
	private List<SJmoLocalReplicationPairVolInfo>	tiPrimaryPairVolInfoList	= null;

	@Override
	protected void initTable() {
		addColumn(new SJctrSVolLdevIdColumnFromPairVolInfo("COM_COL_LDEVID"));
		addColumn(new SJctrSVolLdevNameColumnFromPairVolInfo("COM_COL_LDEVNAME"));

		// The parent column is added to the table before its status and progress children are
		// attached to it.
		SJctrParentColumn poolManagementTaskColumn = new SJctrParentColumn("COM_COL_POOL_MAN_TASK");
		poolManagementTaskColumn.setPartsId("POOL_MANAGE_TASK");
		this.addColumn(poolManagementTaskColumn);
		poolManagementTaskColumn.addColumn(new SJctrTIPVolPoolManageStatusColumnFromPairVolInfo("COM_COL_POOL_STAT"));
		poolManagementTaskColumn.addColumn(new SJctrTIPVolPoolManageProgressColumnFromPairVolInfo("COM_COL_POOL_PROG"));
		addColumn(new SJctrTIPoolUsedCapacityColumnFromPairVolInfo("COM_COL_POOLCAP_USED"));
		addColumn(new SJctrTIPoolUsedRateColumnFromPairVolInfo("COM_COL_POOL_USAGEPER"));

		// ＶＳＳ
		this.addColumn(new SJctrVssTitleColumn("COM_COL_VSS"));
		// The VSS parent is fetched back by its id, and the cast relies on getColumnInfo returning
		// the column added just above under "COM_COL_VSS".
		SJctrVssTitleColumn vssParentsColumn = (SJctrVssTitleColumn)getColumnInfo("COM_COL_VSS");
		vssParentsColumn.addColumn(new SJctrVssModelSNoLdevColumnFromVirtualDKC("COM_COL_VSS_MDL_SN"));
		vssParentsColumn.addColumn(new SJctrVssLdevIdColumnFromVirtualLdev("COM_COL_VSS_LDEVID"));
		vssParentsColumn.addColumn(new SJctrVssDeviceNameColumnFromVirtualLdev("COM_COL_VSS_DEVNAME"));
		vssParentsColumn.addColumn(new SJctrVssSSIDColumnFromVirtualLdev("COM_COL_VSS_SSID"));
	}

	@Override
	public List<?> getBasicDataList(Class<?> kind) {
		// These flags are constants: capacity, open and DP are on and mainframe is off, on every
		// call, even for an empty or null list.
		this.setCapacityFlg(true);
		this.setOpenVolumeFlg(true);
		this.setMainframeVolumeFlg(false);
		this.setDpVolumeFlg(true);
		// An unset list is returned as null and an empty one as empty; the kind argument is not
		// used.
		return this.tiPrimaryPairVolInfoList;
	}

	/**
	 * Left empty, so this model adds no capacity unit information of its own.
	 */
	@Override
	protected void makeCapacityUnitInfo() {
	}

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		// A new empty list on each call means no search terms are applied.
		List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		// 現状、フィルターなし
		return retList;
	}

	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		// A null range is returned for every kind.
		return null;
	}

	/**
	 * Only stores the reference; getBasicDataList reads it on its next call.
	 */
	public void setTIPrimaryPairVolInfoList(List<SJmoLocalReplicationPairVolInfo> tiPrimaryPairVolInfoList) {
		this.tiPrimaryPairVolInfoList = tiPrimaryPairVolInfoList;
	}
}
