/*
 * Builds the LDEV table for one selected resource group. makeModelDirect queues three fetches
 * after the base class's: all resource groups, LDEV details and virtual LDEVs. getBasicDataList
 * later reads their results from getBasicDataMap by kind class, picks the group chosen in the data
 * controller, and turns that group's LDEVs into SJctrRsgLdevInfo rows. initTable defines the
 * columns those rows fill, keyed by COM_COL_LDEVID. The data controller must be an
 * SJctrRsgIdSelectDC, or the cast in getBasicDataList fails.
 */
package lanvivan.sn2.controller.wizard.account.rsg.com;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVssAttributeColumnFromVirtualLdev;
import lanvivan.sn2.controller.com.column.SJctrVssDeviceNameColumnFromVirtualLdev;
import lanvivan.sn2.controller.com.column.SJctrVssHUVMModeColumnFromVirtualLdev;
import lanvivan.sn2.controller.com.column.SJctrVssSSIDColumnFromVirtualLdev;
import lanvivan.sn2.controller.com.column.SJctrVssTitleColumn;
import lanvivan.sn2.controller.com.column.rsg.SJctrJounalGroupIdColumnFromRsgLdevInfo;
import lanvivan.sn2.controller.com.column.rsg.SJctrLdevAttributeColumnFromRsgLdevInfo;
import lanvivan.sn2.controller.com.column.rsg.SJctrLdevCapacityColumnFromRsgLdevInfo;
import lanvivan.sn2.controller.com.column.rsg.SJctrLdevNameColumnFromRsgLdevInfo;
import lanvivan.sn2.controller.com.column.rsg.SJctrLdevTypeColumnFromRsgLdevInfo;
import lanvivan.sn2.controller.com.column.rsg.SJctrPgIdColumnFromRsgLdevInfo;
import lanvivan.sn2.controller.com.column.rsg.SJctrPoolNameColumnFromRsgLdevInfo;
import lanvivan.sn2.controller.com.column.rsg.SJctrVssLdevIdTransientColumnFromVirtualLdev;
import lanvivan.sn2.controller.topwindow.account.rsg.rsgs.SJctrRsgIdSelectDC;
import lanvivan.sn2.controller.topwindow.ldev.SJctrLdevTableModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.rsg.SJmoRSGInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrRsgLdevsTopTableModel extends SJctrLdevTableModel {

	@Override
	protected void makeModelDirect() {
		// Keeps whatever requests the base LDEV table queues, then appends three more to the
		// shared directList. Each request has no range and an empty filter list, so it asks for
		// every record of its kind.
		super.makeModelDirect();


		SJmoGetKind_IF kind = new SJmoGetRSGgetAllRsgs();
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();

		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		directList.add(new SJctrGetDirectWrapper(direct));

		// The locals are reused for each request; a fresh filter list is made each time so no two
		// requests share one list object.
		kind = new SJmoGetLdevDetail();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();

		direct = new SJmoGetDirect(kind, range, filterList);
		directList.add(new SJctrGetDirectWrapper(direct));

		// Virtual LDEV data; getBasicDataList returns an empty table when this result is absent.
		kind = new SJmoGetHUVMVirtualLdev();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();

		direct = new SJmoGetDirect(kind, range, filterList);
		directList.add(new SJctrGetDirectWrapper(direct));
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// Returned as-is, still empty, from every early exit below.
		List<SJctrRsgLdevInfo> tableDataList = new ArrayList<SJctrRsgLdevInfo>();


		// Results are keyed by the kind class queued in makeModelDirect; the unchecked cast
		// assumes that key maps to a list of this type.
		List<SJmoRSGgetAllRsgs> allRsgs = (List<SJmoRSGgetAllRsgs>) getBasicDataMap().get(SJmoGetRSGgetAllRsgs.class);
		if (null == allRsgs) {
			logUty.putlog("getBasicDataList", "Information of SJmoRSGgetAllRsgs is null.");
			return tableDataList;
		}
		if (0 == allRsgs.size()) {
			logUty.putlog("getBasicDataList", "Size of SJmoRSGgetAllRsgs data list is zero.");
			return tableDataList;
		}
		// Only the first element is read; its getRsgs list holds every fetched group.
		SJmoRSGgetAllRsgs allRsg = allRsgs.get(0);
		if (null == allRsg) {
			logUty.putlog("getBasicDataList", "Information of SJmoRSGgetRsg is null.");
			return tableDataList;
		}
		List<SJmoRSGgetRsg> rsgInfoList = allRsg.getRsgs();
		// The selected group's ID is matched against the fetched groups; for example, a selected
		// ID of 5 picks the fetched entry for group 5. A null result ends with an empty table.
		SJmoRSGInfo rsgInfo = ((SJctrRsgIdSelectDC) this.getDataController()).getRsgInfo();
		SJmoRSGgetRsg rsgdata = SJctrRsgUtility.getRsgInfoByRsgId(rsgInfo.getRsgId(), rsgInfoList);

		if (null == rsgdata) {
			logUty.putlog("getBasicDataList", "Information of selected resource group info is null.");
			return tableDataList;
		}


		List<SJmoLdevDetail> ldevDetails = (List<SJmoLdevDetail>) getBasicDataMap().get(SJmoGetLdevDetail.class);
		if (null == ldevDetails) {
			logUty.putlog("getBasicDataList", "Information of SJmoLdevDetail is null.");
			// Missing LDEV details are tolerated by passing an empty list on instead.
			ldevDetails = new ArrayList<SJmoLdevDetail>();
		}


		List<SJmoHUVMVirtualLdev> vLdevDetails = (List<SJmoHUVMVirtualLdev>) getBasicDataMap().get(SJmoGetHUVMVirtualLdev.class);
		// Unlike LDEV details, absent virtual LDEV data stops the build and leaves the table
		// empty.
		if (null == vLdevDetails) {
			logUty.putlog("getBasicDataList", "Information of SJmoHUVMVirtualLdev is null.");
			return tableDataList;
		}

		// Rows are built from the selected group's own LDEV list, combined with the two detail
		// lists.
		tableDataList = SJctrRsgUtility.createRsgLdevInfoList(rsgdata.getLdevs(), ldevDetails, vLdevDetails);

		// Capacity units are set on the finished rows here, which is why makeCapacityUnitInfo is
		// left empty.
		SJctrRsgUtility.makeLdevCapacityUnit(this, tableDataList);


		return tableDataList;
	}

	@Override
	protected void initTable() {
		// Each column takes a header key string; setPrimaryColumn below refers to a column by the
		// same key.
		addColumn(new SJctrLdevIdFromLdevDetailColumn(
				"COM_COL_LDEVID"));
		addColumn(new SJctrLdevNameColumnFromRsgLdevInfo(
				"COM_COL_LDEVNAME"));
		addColumn(new SJctrPgIdColumnFromRsgLdevInfo(
				"COM_COL_ARYGRP"));
		addColumn(new SJctrPoolNameColumnFromRsgLdevInfo(
				"COM_COL_POOLNAME"));
		addColumn(new SJctrLdevCapacityColumnFromRsgLdevInfo(
				"COM_COL_LDEVCAP"));
		addColumn(new SJctrLdevTypeColumnFromRsgLdevInfo(
				"COM_COL_VOLTYPE"));
		addColumn(new SJctrLdevAttributeColumnFromRsgLdevInfo(
				"COM_COL_LDEVATTR"));
		addColumn(new SJctrJounalGroupIdColumnFromRsgLdevInfo(
				"COM_COL_JNL_ID"));


		SJctrVssHUVMModeColumnFromVirtualLdev vssMode = new SJctrVssHUVMModeColumnFromVirtualLdev(
				"COM_COL_HUVM_MODE");
		// Not shown by default.
		vssMode.setShowColumnDefault(false);
		addColumn(vssMode);


		// Group column: the four virtual-storage columns below are added to it rather than to the
		// table, and each is hidden by default.
		SJctrVssTitleColumn parent_Vss = new SJctrVssTitleColumn(
				"COM_COL_V_STORAGE_SYSTEM"
				);
		addColumn(parent_Vss);

		SJctrVssLdevIdTransientColumnFromVirtualLdev vLdevId = 
			new SJctrVssLdevIdTransientColumnFromVirtualLdev(
					"COM_COL_VSS_LDEVID"
					);
		vLdevId.setShowColumnDefault(false);
		parent_Vss.addColumn(vLdevId);

		SJctrVssDeviceNameColumnFromVirtualLdev devName = 
			new SJctrVssDeviceNameColumnFromVirtualLdev(
					"COM_COL_VSS_DEVNAME"
					);
		devName.setShowColumnDefault(false);
		parent_Vss.addColumn(devName);

		SJctrVssSSIDColumnFromVirtualLdev ssid =
			new SJctrVssSSIDColumnFromVirtualLdev(
					"COM_COL_VSS_SSID"
					);
		ssid.setShowColumnDefault(false);
		parent_Vss.addColumn(ssid);

		SJctrVssAttributeColumnFromVirtualLdev vAttribute =
			new SJctrVssAttributeColumnFromVirtualLdev(
					"COM_COL_VSS_LDEVATTR"
					);
		vAttribute.setShowColumnDefault(false);
		parent_Vss.addColumn(vAttribute);


		// Rows are identified by the LDEV ID column and must be SJctrRsgLdevInfo objects, which is
		// what getBasicDataList returns.
		setPrimaryColumn("COM_COL_LDEVID");
		setPrimaryClass(SJctrRsgLdevInfo.class);
	}

	/**
	 * Empty override, so the base capacity-unit step adds nothing here; getBasicDataList sets the
	 * units instead.
	 */
	@Override
	protected void makeCapacityUnitInfo() {
	}
}
