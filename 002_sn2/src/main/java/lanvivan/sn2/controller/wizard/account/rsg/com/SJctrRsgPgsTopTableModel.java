/*
 * Builds the array-group table for one selected resource group. makeModelDirect queues nine
 * fetches after the base class's, each with no range and no filters. getBasicDataList reads their
 * results from getBasicDataMap by kind class, finds the group chosen in the data controller, and
 * passes that group's VDEV list with eight detail lists to SJctrRsgUtility.createRsgPgInfoList.
 * The data controller must be an SJctrRsgIdSelectDC. SJctrRsgPgsTableModel and
 * SJctrRsgPgsPropertiesTableModel extend it and replace the row source and columns.
 */
package lanvivan.sn2.controller.wizard.account.rsg.com;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.column.SJctrArrayGroupFromPgDetailColumn;
import lanvivan.sn2.controller.com.column.rsg.SJctrNumOfLdevsColumnFromRsgPgInfo;
import lanvivan.sn2.controller.com.column.rsg.SJctrPgCapacityColumnFromRsgPgInfo;
import lanvivan.sn2.controller.topwindow.account.rsg.rsgs.SJctrRsgIdSelectDC;
import lanvivan.sn2.controller.topwindow.arraygroup.SJctrPgTableModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevStatusInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgEncryptionInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPgScatteredInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetVdevDetail;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.rsg.SJmoRSGInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevLuseInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevStatusInfo;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgEncryptionInfo;
import lanvivan.sn2.model.data.volume.SJmoPgScatteredInfo;
import lanvivan.sn2.model.data.volume.SJmoVdevDetail;

public class SJctrRsgPgsTopTableModel extends SJctrPgTableModel {

	public SJctrRsgPgsTopTableModel() {
	}

	
	@Override
	protected void makeModelDirect() {
		// Base requests stay first. Each request below is appended to the shared directList, and
		// getBasicDataList later finds its result under the same kind class.
		super.makeModelDirect();


		// Resource group list; without it getBasicDataList returns an empty table.
		SJmoGetKind_IF kind = new SJmoGetRSGgetAllRsgs();
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();

		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		directList.add(new SJctrGetDirectWrapper(direct));


		// PG, VDEV and PDEV details follow; a missing result for any of them is replaced by an
		// empty list rather than ending the build.
		kind = new SJmoGetPgDetail();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();

		direct = new SJmoGetDirect(kind, range, filterList);
		directList.add(new SJctrGetDirectWrapper(direct));


		kind = new SJmoGetVdevDetail();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();

		direct = new SJmoGetDirect(kind, range, filterList);
		directList.add(new SJctrGetDirectWrapper(direct));

		kind = new SJmoGetPdevDetail();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();

		direct = new SJmoGetDirect(kind, range, filterList);
		directList.add(new SJctrGetDirectWrapper(direct));

		// Scattered and encryption info for PGs, passed straight through to createRsgPgInfoList.
		kind = new SJmoGetPgScatteredInfo();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();

		direct = new SJmoGetDirect(kind, range, filterList);
		directList.add(new SJctrGetDirectWrapper(direct));

		kind = new SJmoGetPgEncryptionInfo();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();

		direct = new SJmoGetDirect(kind, range, filterList);
		directList.add(new SJctrGetDirectWrapper(direct));


		// LDEV detail, status and LUSE requests; their results become the last three lists given
		// to createRsgPgInfoList.
		kind = new SJmoGetLdevDetail();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();

		direct = new SJmoGetDirect(kind, range, filterList);
		directList.add(new SJctrGetDirectWrapper(direct));


		kind = new SJmoGetLdevStatusInfo();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();

		direct = new SJmoGetDirect(kind, range, filterList);
		directList.add(new SJctrGetDirectWrapper(direct));


		kind = new SJmoGetLdevLuseInfo();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();

		direct = new SJmoGetDirect(kind, range, filterList);
		directList.add(new SJctrGetDirectWrapper(direct));
		
	}


	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// Returned empty from each early exit; only missing resource group data or an unmatched
		// selected group ends the build early.
		List<SJctrRsgPgInfo> tableDataList = new ArrayList<SJctrRsgPgInfo>();

		// The unchecked casts assume each kind-class key maps to a list of the matching data type.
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
		// The cast needs the data controller to be an SJctrRsgIdSelectDC. Its selected group ID is
		// looked up in the fetched list, and a null result yields an empty table.
		SJmoRSGInfo rsgInfo = ((SJctrRsgIdSelectDC) this.getDataController()).getRsgInfo();
		SJmoRSGgetRsg rsgdata = SJctrRsgUtility.getRsgInfoByRsgId(rsgInfo.getRsgId(), rsgInfoList);

		if (null == rsgdata) {
			logUty.putlog("getBasicDataList", "Information of selected resource group info is null.");
			return tableDataList;
		}


		List<SJmoPgDetail> pgDetails = (List<SJmoPgDetail>) getBasicDataMap().get(SJmoGetPgDetail.class);
		// From here on, each missing result is logged and swapped for an empty list, so the build
		// goes on with whatever was fetched.
		if (null == pgDetails) {
			logUty.putlog("getBasicDataList", "Information of SJmoPgDetail is null.");
			pgDetails = new ArrayList<SJmoPgDetail>();
		}


		List<SJmoVdevDetail> vdevDetails = (List<SJmoVdevDetail>) getBasicDataMap().get(SJmoGetVdevDetail.class);
		if (null == vdevDetails) {
			logUty.putlog("getBasicDataList", "Information of SJmoVdevDetail is null.");
			vdevDetails = new ArrayList<SJmoVdevDetail>();
		}


		List<SJmoPdevDetail> pdevDetails = (List<SJmoPdevDetail>) getBasicDataMap().get(SJmoGetPdevDetail.class);
		if (null == pdevDetails) {
			logUty.putlog("getBasicDataList", "Information of SJmoPdevDetail is null.");
			pdevDetails = new ArrayList<SJmoPdevDetail>();
		}


		List<SJmoPgScatteredInfo> pgScList = (List<SJmoPgScatteredInfo>) getBasicDataMap().get(SJmoGetPgScatteredInfo.class);
		if (null == pgScList) {
			logUty.putlog("getBasicDataList", "Information of SJmoPgScatteredInfo is null.");
			pgScList = new ArrayList<SJmoPgScatteredInfo>();
		}

		List<SJmoPgEncryptionInfo> pgEncInfo = (List<SJmoPgEncryptionInfo>) getBasicDataMap().get(SJmoGetPgEncryptionInfo.class);
		if (null == pgEncInfo) {
			logUty.putlog("getBasicDataList", "Information of SJmoPgEncryptionInfo is null.");
			pgEncInfo = new ArrayList<SJmoPgEncryptionInfo>();
		}


		List<SJmoLdevDetail> ldevDetails = (List<SJmoLdevDetail>) getBasicDataMap().get(SJmoGetLdevDetail.class);
		if (null == ldevDetails) {
			logUty.putlog("getBasicDataList", "Information of SJmoLdevDetail is null.");
			ldevDetails = new ArrayList<SJmoLdevDetail>();
		}
		
		
		List<SJmoLdevStatusInfo> ldevStatusInfo = (List<SJmoLdevStatusInfo>) getBasicDataMap().get(SJmoGetLdevStatusInfo.class);
		if (null == ldevStatusInfo) {
			logUty.putlog("getBasicDataList", "Information of SJmoLdevStatusInfo is null.");
			ldevStatusInfo = new ArrayList<SJmoLdevStatusInfo>();
		}

		List<SJmoLdevLuseInfo> luseInfo = (List<SJmoLdevLuseInfo>) getBasicDataMap().get(SJmoGetLdevLuseInfo.class);
		if (null == luseInfo) {
			logUty.putlog("getBasicDataList", "Information of SJmoLdevLuseInfo is null.");
			luseInfo = new ArrayList<SJmoLdevLuseInfo>();
		}


		// The selected group's VDEV list comes first, followed by the eight detail lists in the
		// order they were read above; the order must match the utility's parameters.
		tableDataList = SJctrRsgUtility.createRsgPgInfoList(rsgdata.getVdevs(),
															pgDetails,
															vdevDetails,
															pdevDetails,
															pgScList,
															pgEncInfo,
															ldevDetails,
															ldevStatusInfo,
															luseInfo);


		// Capacity units are applied to the built rows here, which is why makeCapacityUnitInfo is
		// empty.
		SJctrRsgUtility.makePgCapacityUnit(this, tableDataList);


		return tableDataList;
	}

	@Override
	protected void initTable() {
		// Three columns; the properties subclass overrides this method to add a PG attribute
		// column.
		addColumn(new SJctrArrayGroupFromPgDetailColumn("COM_COL_ARYGRP"));
		addColumn(new SJctrPgCapacityColumnFromRsgPgInfo("COM_COL_ARYCAP"));
		addColumn(new SJctrNumOfLdevsColumnFromRsgPgInfo("COM_COL_LDEV_NUM"));

		// Rows are keyed by array group and must be the SJctrRsgPgInfo objects built in
		// getBasicDataList.
		setPrimaryColumn("COM_COL_ARYGRP");
		setPrimaryClass(SJctrRsgPgInfo.class);
	}

	/**
	 * Empty so the base class's capacity-unit step adds nothing; getBasicDataList does that work
	 * on its own rows.
	 */
	@Override
	protected void makeCapacityUnitInfo() {
	}

}
