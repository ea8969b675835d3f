/*
 * Supplies the rows and column layout for a table of DP volume details in the pool management
 * status view. initTable adds plain columns plus parent columns for the pool management task, the
 * VVOL management task, capacity and VSS, each with its own child columns. getBasicDataList scans
 * the list last passed to setLdevDetailList to set the open and mainframe flags, then returns that
 * same list. The setter has to run first, because the scan calls size() on the list and throws
 * NullPointerException while it is still null. No search filter or range is supplied, and the
 * capacity unit hook is empty.
 */
package lanvivan.sn2.controller.wizard.pool.comdialog.viewpoolmanagementstatus;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.column.SJctrEmulationTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevAttributeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrPageReservationColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrParentColumn;
import lanvivan.sn2.controller.com.column.SJctrPoolTierRelocaColumnfromLDEVDetail;
import lanvivan.sn2.controller.com.column.SJctrVVolCapacityUsedRatioColumnFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVVolNewPageAssignmentTierColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrVVolRelocationPriorityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrVVolReservedCapacityColumnFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVVolTierLevelColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrVVolTotalCapacityColumnFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVVolUsedReservedCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrVssAttributeColumnFromVirtualLdev;
import lanvivan.sn2.controller.com.column.SJctrVssDeviceNameColumnFromVirtualLdev;
import lanvivan.sn2.controller.com.column.SJctrVssLdevIdColumnFromVirtualLdev;
import lanvivan.sn2.controller.com.column.SJctrVssModelSNoLdevColumnFromVirtualDKC;
import lanvivan.sn2.controller.com.column.SJctrVssSSIDColumnFromVirtualLdev;
import lanvivan.sn2.controller.com.column.SJctrVssTitleColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.pool.comdialog.viewpoolmanagementstatus.column.SJctrVVolManageProgressColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.pool.comdialog.viewpoolmanagementstatus.column.SJctrVVolManageStatusColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.pool.comdialog.viewpoolmanagementstatus.column.SJctrVVolPoolManageProgressColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.pool.comdialog.viewpoolmanagementstatus.column.SJctrVVolPoolManageStatusColumnFromLdevDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrViewPoolManagementStatusTableModel extends SJctrTableDataModel {
	/**
	 * Rows for the table, held by reference; null until setLdevDetailList runs.
	 */
	private List<SJmoLdevDetail> dpVolDetailList = null;

	@Override
	protected void initTable() {

		// LDEVID
		addColumn(new SJctrLdevIdFromLdevDetailColumn("COM_COL_VVOL_LDEVID"));
		// LDEVNAME
		addColumn(new SJctrLdevNameFromLdevDetailColumn("COM_COL_VVOL_LDEVNAME"));

		// 親列　プール管理を選択
		SJctrParentColumn poolManagementTaskColumn = new SJctrParentColumn("COM_COL_POOL_MAN_TASK");
		// The parts id is set before the parent is added, and children are attached after it is
		// added; the same order is used for each parent column here.
		poolManagementTaskColumn.setPartsId("POOL_MANAGE_TASK");
		this.addColumn(poolManagementTaskColumn);
		// プール管理ステータス
		poolManagementTaskColumn.addColumn(new SJctrVVolPoolManageStatusColumnFromLdevDetail("COM_COL_POOL_STAT"));
		// プール管理の経過
		poolManagementTaskColumn.addColumn(new SJctrVVolPoolManageProgressColumnFromLdevDetail("COM_COL_POOL_PROG"));
		// 〜-->ここまでpool系

		// 親列　管理タスクを選択
		SJctrParentColumn vvolManagementTaskColumn = new SJctrParentColumn("COM_COL_VVOL_MAN_TASK");
		vvolManagementTaskColumn.setPartsId("VVOL_MANAGE_TASK");
		this.addColumn(vvolManagementTaskColumn);
		// ステータス
		vvolManagementTaskColumn.addColumn(new SJctrVVolManageStatusColumnFromLdevDetail("COM_COL_VVOL_STAT"));
		// 経過
		vvolManagementTaskColumn.addColumn(new SJctrVVolManageProgressColumnFromLdevDetail("COM_COL_VVOL_PROG"));
		// 〜-->ここまでvvol

		// エミュレーション
		SJctrEmulationTypeFromLdevDetailColumn emuTypeCulm = new SJctrEmulationTypeFromLdevDetailColumn("COM_COL_EMUTYPE");

		// HMの場合は非サポート列とする
		if (SJctrDataController.isHM()) {
			// Under HM the column is still added but marked as not supported, so the column set is
			// the same in every environment.
			emuTypeCulm.setSupportColumn(false);
		}
		this.addColumn(emuTypeCulm);

		// 容量情報(親カラム)
		SJctrParentColumn ldevCapacityParentsColumn = new SJctrParentColumn("COM_COL_VVOL_CAP");
		ldevCapacityParentsColumn.setPartsId("CAPACITY");
		this.addColumn(ldevCapacityParentsColumn);
		// 仮想ボリューム容量(TotalCapacity)
		ldevCapacityParentsColumn.addColumn(new SJctrVVolTotalCapacityColumnFromLdevDetailColumn("COM_COL_VVOL_CAP_TOTAL"));
		// 使用容量(ReservedCapacity)
		ldevCapacityParentsColumn.addColumn(new SJctrVVolReservedCapacityColumnFromLdevDetailColumn("COM_COL_CAP_RESERVED"));
		//UsedReservedCapacity
		ldevCapacityParentsColumn.addColumn(new SJctrVVolUsedReservedCapacityColumnFromLdevDetail("COM_COL_VVOL_CAP_USED"));
		//使用率(CapacityUsedRatio)
		ldevCapacityParentsColumn.addColumn(new SJctrVVolCapacityUsedRatioColumnFromLdevDetailColumn("COM_COL_VVOL_CAP_USED_PER"));

		//ページ予約(PageReservation)
		this.addColumn(new SJctrPageReservationColumnFromLdevDetail("COM_COL_PAGE_RESERVE"));
		// データ配置ポリシー（Tier Level)
		this.addColumn(new SJctrVVolTierLevelColumnFromLdevDetail("COM_COL_POLICY_LEVEL"));
		// 新規ページ割り当て先（NewPageAssignmentTier)
		this.addColumn(new SJctrVVolNewPageAssignmentTierColumnFromLdevDetail("COM_COL_POLICY_NEWPAGE"));
		// プール―Tier再配置(TierRelocationMode)
		this.addColumn(new SJctrPoolTierRelocaColumnfromLDEVDetail("COM_COL_TIER_RELOCA"));
		// 再配置の優先度（RelocationPriority)
		this.addColumn(new SJctrVVolRelocationPriorityColumnFromLdevDetail("COM_COL_RELOCATION_PRIORITY"));

		// 属性
		this.addColumn(new SJctrLdevAttributeFromLdevDetailColumn("COM_COL_ATTR"));

		// VSS
		this.addColumn(new SJctrVssTitleColumn("COM_COL_VSS"));
		// The cast relies on getColumnInfo returning the SJctrVssTitleColumn added just above
		// under "COM_COL_VSS".
		SJctrVssTitleColumn vssParentsColumn = (SJctrVssTitleColumn)getColumnInfo("COM_COL_VSS");
		vssParentsColumn.addColumn(new SJctrVssModelSNoLdevColumnFromVirtualDKC("COM_COL_VSS_MDL_SN"));
		vssParentsColumn.addColumn(new SJctrVssLdevIdColumnFromVirtualLdev("COM_COL_VSS_LDEVID"));
		vssParentsColumn.addColumn(new SJctrVssDeviceNameColumnFromVirtualLdev("COM_COL_VSS_DEVNAME"));
		vssParentsColumn.addColumn(new SJctrVssSSIDColumnFromVirtualLdev("COM_COL_VSS_SSID"));
		// This VSS group has a fifth child for the LDEV attribute, which the TI table's VSS group
		// does not have.
		vssParentsColumn.addColumn(new SJctrVssAttributeColumnFromVirtualLdev("COM_COL_VSS_LDEVATTR"));
	}

	@Override
	public List<?> getBasicDataList(Class<?> kind) {
		// Capacity is always shown, and the mainframe and open flags start false, so only the loop
		// below can turn them on.
		boolean bCapacityFlg = true;
		boolean bMFFlg = false;
		boolean bOpenFlg = false;

		SJmoLdevDetail ldDtl = null;
		int iChkCnt = 0;
		// A detail sets the open flag if isOpenVolume accepts it, otherwise the mainframe flag if
		// isMFVolume accepts it, and neither flag if both reject it. For example, one open and one
		// mainframe volume leave both flags true, while an empty list leaves both false. The loop
		// always runs to the end of the list, even after both flags are true.
		for (iChkCnt = 0;iChkCnt<dpVolDetailList.size();iChkCnt++) {
			ldDtl = dpVolDetailList.get(iChkCnt);
			if (SJctrLdevUtility.isOpenVolume(ldDtl)) {
				bOpenFlg = true;
			} else if (SJctrLdevUtility.isMFVolume(ldDtl)) {
				bMFFlg = true;
			}
		}
		this.setCapacityFlg(bCapacityFlg);
		this.setOpenVolumeFlg(bOpenFlg);
		this.setMainframeVolumeFlg(bMFFlg);
		// The DP flag is on on every call, whatever the list holds.
		this.setDpVolumeFlg(true);
		// Returns the stored list itself, not a copy; the kind argument is not used.
		return this.dpVolDetailList;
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
	 * Only stores the reference; the flags are worked out later, when getBasicDataList runs.
	 */
	public void setLdevDetailList(List<SJmoLdevDetail> ldevDetailList) {
		this.dpVolDetailList = ldevDetailList;

	}
}
