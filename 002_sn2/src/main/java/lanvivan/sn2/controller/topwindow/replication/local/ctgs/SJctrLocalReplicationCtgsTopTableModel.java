/*
 * Table model that lists local replication consistency groups, one row per group. makeModelDirect
 * queues four fetches: consistency-group info, pair info, LDEV detail and the RSG list, each with
 * no range and no filter. getBasicDataList reads their results from the basic data map, keyed by
 * kind class. If any required result is missing it returns an empty list; otherwise it wraps each
 * group in a SJctrCTGInfo row. initTable defines the CTG ID, status and pair-count columns, with
 * CTG ID as the primary column and SJctrCTGInfo as the row class.
 */
package lanvivan.sn2.controller.topwindow.replication.local.ctgs;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.replication.SJctrCtgIdColumnCellObject;
import lanvivan.sn2.controller.com.column.replication.SJctrCtgIdColumnFromCtgInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCtgLinkAction;
import lanvivan.sn2.controller.com.column.replication.SJctrCtgStatusColumnFromCtgInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrNumOfPairsColumnFromCtgInfo;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrCTGInfo;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationConsistencyGroupInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationConsistencyGroupInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationConsistencyGroupInfoMgr;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrLocalReplicationCtgsTopTableModel extends SJctrTableDataModel {

	/**
	 * No search terms for any kind, so every fetch covers all records.
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}

	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		// A null range for every kind, so fetches are not limited to a span.
		return null;
	}

	@Override
	protected void makeModelDirect() {
		// The base directions are kept, and the four below are appended after them.
		super.makeModelDirect();

		// CTG INFO
		SJmoGetKind_IF kind = new SJmoGetLocalReplicationConsistencyGroupInfoMgr();
		// Each kind is fetched with a null range and an empty filter list, matching
		// createModelFilter and createModelRange.
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<>();

		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		directList.add(new SJctrGetDirectWrapper(direct));

		// PAIR INFO
		kind = new SJmoGetLocalReplicationPairVolInfoMgr();
		range = null;
		filterList = new ArrayList<>();

		direct = new SJmoGetDirect(kind, range, filterList);
		directList.add(new SJctrGetDirectWrapper(direct));

		// LDEV
		kind = new SJmoGetLdevDetail();
		range = null;
		filterList = new ArrayList<>();

		direct = new SJmoGetDirect(kind, range, filterList);
		directList.add(new SJctrGetDirectWrapper(direct));

		// RSG
		kind = new SJmoGetRSGgetAllRsgs();
		range = null;
		filterList = new ArrayList<>();

		direct = new SJmoGetDirect(kind, range, filterList);
		directList.add(new SJctrGetDirectWrapper(direct));

	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		List<SJctrCTGInfo> tableDataList = new ArrayList<>();

		// The map is keyed by the kind class given in makeModelDirect. The value is a list whose
		// first element holds the manager object, and the cast is unchecked.
		List<SJmoLocalReplicationConsistencyGroupInfoMgr> ctgDataList =
				(List<SJmoLocalReplicationConsistencyGroupInfoMgr>)
				getBasicDataMap().get(SJmoGetLocalReplicationConsistencyGroupInfoMgr.class);
		if (null == ctgDataList) {
			logUty.putlog("getBasicDataList",
					"Information of SJmoGetLocalReplicationConsistencyGroupInfoMgr data list is null.");
			return tableDataList;
		}
		if (0 == ctgDataList.size()) {
			logUty.putlog("getBasicDataList",
					"Size of SJmoGetLocalReplicationConsistencyGroupInfoMgr data list is zero.");
			return tableDataList;
		}
		// Only the first manager object is used; any later elements are ignored.
		SJmoLocalReplicationConsistencyGroupInfoMgr ctgRowData = ctgDataList.get(0);
		if (null == ctgRowData) {
			logUty.putlog("getBasicDataList",
					"Information of SJmoLocalReplicationConsistencyGroupInfoMgr is null.");
			return tableDataList;
		}

		// Pair, RSG and LDEV data are all required, so a missing one yields an empty table even
		// when consistency-group data is present.
		List<SJmoLocalReplicationPairVolInfoMgr> pairDataList =
				(List<SJmoLocalReplicationPairVolInfoMgr>)
				getBasicDataMap().get(SJmoGetLocalReplicationPairVolInfoMgr.class);
		if (null == pairDataList) {
			logUty.putlog("getBasicDataList",
					"Information of SJmoLocalReplicationPairVolInfoMgr data list is null.");
			return tableDataList;
		}
		if (0 == pairDataList.size()) {
			logUty.putlog("getBasicDataList",
					"Size of SJmoLocalReplicationPairVolInfoMgr data list is zero.");
			return tableDataList;
		}
		SJmoLocalReplicationPairVolInfoMgr pairRowData = pairDataList.get(0);
		if (null == pairRowData) {
			logUty.putlog("getBasicDataList",
					"Information of SJmoLocalReplicationPairVolInfoMgr is null.");
			return tableDataList;
		}
		pairRowData.getLocalReplicationPairVolInfoList();

		List<SJmoRSGgetAllRsgs> allRsgs = (List<SJmoRSGgetAllRsgs>) getBasicDataMap().get(SJmoGetRSGgetAllRsgs.class);
		if (null == allRsgs) {
			logUty.putlog("getBasicDataList", "Information of SJmoRSGgetAllRsgs data list is null.");
			return tableDataList;
		}
		if (0 == allRsgs.size()) {
			logUty.putlog("getBasicDataList", "Size of SJmoRSGgetAllRsgs data list is zero.");
			return tableDataList;
		}
		SJmoRSGgetAllRsgs allRsg = allRsgs.get(0);
		if (null == allRsg) {
			logUty.putlog("getBasicDataList", "Information of SJmoRSGgetAllRsgs is null.");
			return tableDataList;
		}

		// LDEV detail is only checked for null, so an empty list still lets the rows be built.
		List<SJmoLdevDetail> ldevDetails = (List<SJmoLdevDetail>)
				getBasicDataMap().get(SJmoGetLdevDetail.class);
		if (null == ldevDetails) {
			logUty.putlog("getBasicDataList", "Information of SJmoLdevDetail is null.");
			return tableDataList;
		}

		SJmoLocalReplicationConsistencyGroupInfo[] ctgInfoList =
				ctgRowData.getLocalReplicationCtgInfoList();
		// This is the array length, not the highest ID. For example, with 5 groups, ID 3 and
		// ID 7 both get their pair count.
		int ctgLength = ctgInfoList.length;
		// One row per array entry, in array order. For example, entries with IDs 0, 5 and -1 give
		// three rows, and the pair count is set only on the first two.
		for (SJmoLocalReplicationConsistencyGroupInfo ctgInfo : ctgInfoList) {
			SJctrCTGInfo rowData = new SJctrCTGInfo(ctgInfo);

			int ctgId = rowData.getICtgId();
			// Negative IDs still get a row, just without setINumberOfPairs.
			if (0 <= ctgId) {
				rowData.setINumberOfPairs(ctgInfo.getCtgPairNum());
			}
			tableDataList.add(rowData);
		}
		return tableDataList;
	}

	@Override
	protected void initTable() {
		// CTG ID column.
		SJctrCtgIdColumnFromCtgInfo ctgIdColumn = new SJctrCtgIdColumnFromCtgInfo(
				"COM_COL_CTGID_TOP");
		// The CTG ID column gets a link action for clicks and a cell object for the cell display
		// before it is added.
		ctgIdColumn.setItemInfo(3);

		SJctrCtgLinkAction linkAction = new SJctrCtgLinkAction();
		ctgIdColumn.setLinkAction(linkAction);

		SJctrCtgIdColumnCellObject ctgIdIcon = new SJctrCtgIdColumnCellObject();
		ctgIdColumn.setCellObj(ctgIdIcon);
		addColumn(ctgIdColumn);

		// CTG Status Column.
		addColumn(new SJctrCtgStatusColumnFromCtgInfo("COM_COL_CTGSTATUS"));

		// Number Of Pairs Column.
		addColumn(new SJctrNumOfPairsColumnFromCtgInfo("COM_COL_PAIRSNUM"));

		// primary column
		setPrimaryColumn("COM_COL_CTGID_TOP");
		// Must be the class of the rows that getBasicDataList returns.
		setPrimaryClass(SJctrCTGInfo.class);
	}

}
