/*
 * Table model for the partition list on the virtual partition manager screen. Whatever class is
 * requested, the basic data is always the SJmoClprInfo list. Requests carry no filters and no
 * range. makeModelDirect appends three requests (partition info, parity group detail, LDEV detail)
 * after those from the parent. initTable builds the columns, with a different cache capacity
 * layout on HM than elsewhere.
 */
package lanvivan.sn2.controller.topwindow.vpm;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrVpmUtility;
import lanvivan.sn2.controller.com.column.vpm.SJctrCacheGeneralCapacityColumnFromClprInfo;
import lanvivan.sn2.controller.com.column.vpm.SJctrCacheResidentCapacityColumnFromClprInfo;
import lanvivan.sn2.controller.com.column.vpm.SJctrCacheTotalCapacityColumnFromClprInfo;
import lanvivan.sn2.controller.com.column.vpm.SJctrClprCapacityColumn;
import lanvivan.sn2.controller.com.column.vpm.SJctrClprIdColumnFromClprInfo;
import lanvivan.sn2.controller.com.column.vpm.SJctrClprLinkAction;
import lanvivan.sn2.controller.com.column.vpm.SJctrClprNameColumnFromClprInfo;
import lanvivan.sn2.controller.com.column.vpm.SJctrNumOfParityGroupColumnFromClprInfoEx;
import lanvivan.sn2.controller.com.column.vpm.SJctrNumOfResourcesColumnFromClprInfoEx;
import lanvivan.sn2.controller.com.column.vpm.SJctrNumOfVVolColumnFromClprInfoEx;
import lanvivan.sn2.controller.com.column.vpm.SJctrResidentExtentsColumnFromClprInfo;
import lanvivan.sn2.controller.com.column.vpm.SJctrResourcesNumColumn;
import lanvivan.sn2.controller.com.column.vpm.SJctrSimpleClprNameColumnCellObject;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;

public class SJctrVirtualPartitionManagerTableModel extends SJctrTableDataModel {

	/**
	 * The cls argument is ignored; callers always receive the list stored under
	 * KEY_CLASS_CLPR_INFO.
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		return super.getBasicDataList(SJctrVpmUtility.KEY_CLASS_CLPR_INFO);
	}
	
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {

		// Always an empty list, so every kind is fetched unfiltered.
		ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();

		return retList;
	}

	@Override
	protected SJmoGetRange_IF createModelRange(
			Class<? extends SJmoGetKind_IF> kindClass) {
		// No range is set for any kind, so nothing limits the rows returned.
		return null;
	}

	@Override
	protected void makeModelDirect() {
		// The parent's requests are added first; the three below are appended after them in this
		// order.
		super.makeModelDirect();
		
		SJmoGetKind_IF kind = null;
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = null;
		
		
		{
			// Each block builds its own request with a fresh empty filter list and a null range,
			// then wraps and queues it.
			kind = new SJmoGetClprInfo();
			range = null;
			filterList = new ArrayList<SJmoSearchTerm_IF>();
			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
			directList.add(new SJctrGetDirectWrapper(direct));
		}
		
		{
			// Parity group details, fetched unfiltered like the partition info.
			kind = new SJmoGetPgDetail();
			range = null;
			filterList = new ArrayList<SJmoSearchTerm_IF>();
			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
			directList.add(new SJctrGetDirectWrapper(direct));
		}
		
		{
			// LDEV details, the last of the three requests.
			kind = new SJmoGetLdevDetail();
			range = null;
			filterList = new ArrayList<SJmoSearchTerm_IF>();
			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
			directList.add(new SJctrGetDirectWrapper(direct));
		}
	}
	
	@Override
	protected void initTable() {

		SJctrClprNameColumnFromClprInfo clprNameColumn = new SJctrClprNameColumnFromClprInfo("COM_COL_CLPR_NAME");
		// The name column gets a cell object and a link action, so its cells can act on the
		// partition they show.
		clprNameColumn.setCellObj(new SJctrSimpleClprNameColumnCellObject());
		clprNameColumn.setLinkAction(new SJctrClprLinkAction());
		clprNameColumn.setItemInfo(3);
		addColumn(clprNameColumn);
		
		SJctrClprIdColumnFromClprInfo clprId = new SJctrClprIdColumnFromClprInfo("COM_COL_CLPR_ID");
		// The ID column is added but both show-by-default flags are passed as false.
		clprId.setShowColumnDefault(false, false);
		addColumn(clprId);
				
		// Outside HM a grouped cache size column holds general, resident and total sub-columns; on
		// HM only the total column is added, directly at the top level.
		if (!SJctrDataController.isHM()) {
			SJctrClprCapacityColumn capCol = new SJctrClprCapacityColumn("COM_COL_CACHESIZE");
			// The group is added to the table before its sub-columns are attached.
			addColumn(capCol);
			
			capCol.addColumn(new SJctrCacheGeneralCapacityColumnFromClprInfo("COM_COL_GENERAL"));
			capCol.addColumn(new SJctrCacheResidentCapacityColumnFromClprInfo("COM_COL_RESIDENT"));
			capCol.addColumn(new SJctrCacheTotalCapacityColumnFromClprInfo("COM_COL_CLPR_CAP_TOTAL"));
			
		} else {
			
			addColumn(new SJctrCacheTotalCapacityColumnFromClprInfo("COM_COL_CLPR_CAP_TOTAL"));
			
		}
		
		// Resource counts form a second group with parity group, VVOL and combined total
		// sub-columns, added the same way as the cache size group.
		SJctrResourcesNumColumn numOfRsc = new SJctrResourcesNumColumn("COM_COL_NUM_OF_RSC");
		addColumn(numOfRsc);
		
		numOfRsc.addColumn(new SJctrNumOfParityGroupColumnFromClprInfoEx("COM_COL_PG_NUM"));
		numOfRsc.addColumn(new SJctrNumOfVVolColumnFromClprInfoEx("COM_COL_VVOL_NUM"));
		numOfRsc.addColumn(new SJctrNumOfResourcesColumnFromClprInfoEx("COM_COL_RSC_NUM_TOTAL"));
		
		// The resident extents column comes last and is not grouped.
		addColumn(new SJctrResidentExtentsColumnFromClprInfo("COM_COL_NUM_OF_RESIDENT"));
		
	}
	
}
