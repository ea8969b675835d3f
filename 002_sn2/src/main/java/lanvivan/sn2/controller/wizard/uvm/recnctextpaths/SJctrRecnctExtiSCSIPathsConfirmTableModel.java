/*
 * Feeds the confirmation table for reconnecting iSCSI external paths. getBasicDataList takes the
 * first confirm data entry from the proxy cache and returns a sorted copy of its physical path
 * list. The sort order comes from a comparator built from that path list, the port iSCSI target
 * path info and the first target port manager. setModelDataFromConfirmData runs the parent's setup
 * and then registers the port iSCSI target path info as basic data. initTable lays out the
 * columns, with IP address and target name grouped under one parent column.
 */
package lanvivan.sn2.controller.wizard.uvm.recnctextpaths;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrParentColumn;
import lanvivan.sn2.controller.com.column.uvm.SJctrPortIDColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrRemoteIpAddressColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrSubSystemNameColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrVirtualPortIDColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrWwnItNameColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.comparator.uvm.SJctrPhysicalPathiSCSITargetPathComparator;
import lanvivan.sn2.controller.wizard.uvm.discnctextpaths.SJctrMainteExtPathsConfirmData;
import lanvivan.sn2.controller.wizard.uvm.discnctextpaths.SJctrMainteExtiSCSIPathsConfirmData;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetPathInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetPathInfo;

public class SJctrRecnctExtiSCSIPathsConfirmTableModel extends SJctrRecnctExtPathsConfirmTableModel {

	private static final String KEY_EXT = "COM_COL_EXT";
	private static final String KEY_IP_ADDRESS = "COM_COL_IP_ADDRESS";
	private static final String KEY_ISCSI_TARGET_NAME = "COM_COL_ISCSI_TARGET_NAME";

	@SuppressWarnings("unchecked")
	@Override
	public List<?> getBasicDataList(Class<?> paramClass) {
		List<SJmoExdPhysicalPathInfo> tableKeyList = null;
		List<?> retList = Collections.emptyList();
		List<?> confirmDataList = null;

		// The cache is keyed by the base confirm data class, but the entry is cast to the iSCSI
		// subclass below, so whatever stored it must have stored the iSCSI kind.
		confirmDataList = (List) getDataController().getProxy().getCache(
				SJctrMainteExtPathsConfirmData.class);

		// A missing or empty cache yields the immutable empty list, so the table shows no rows
		// instead of failing.
		if (confirmDataList == null || confirmDataList.size() == 0) {
			return retList;
		}

		SJctrMainteExtiSCSIPathsConfirmData confirmData = (SJctrMainteExtiSCSIPathsConfirmData) confirmDataList
				.get(0);

		tableKeyList = confirmData.getExdPhysicalPathInfo();
		// A null path list also leaves retList as the empty list.
		if (tableKeyList != null) {
			// Sorting a copy leaves the list held by the confirm data in its original order.
			List<SJmoExdPhysicalPathInfo> sorted = new ArrayList<SJmoExdPhysicalPathInfo>(tableKeyList);
			retList = sorted;

			List<SJmoPortIscsiTargetPathInfo> portiSCSITargetPathInfoList = confirmData
					.getPortiSCSITargetPathInfo();
			// Only the first manager is used, so the manager list must hold at least one entry.
			SJmoExdTargetPortInfoMgr targetPortMgr = (SJmoExdTargetPortInfoMgr) confirmData
					.getExdTargetPortInfoMgr().get(0);

			SJctrPhysicalPathiSCSITargetPathComparator dtlComp = new SJctrPhysicalPathiSCSITargetPathComparator(
					tableKeyList, portiSCSITargetPathInfoList, targetPortMgr);
			Collections.sort(sorted, dtlComp);
		}
		return retList;
	}

	@Override
	protected void setModelDataFromConfirmData(
			SJctrMainteExtPathsConfirmData confirmData) {
		super.setModelDataFromConfirmData(confirmData);
		setBasicData(SJmoGetPortIscsiTargetPathInfo.class,
				((SJctrMainteExtiSCSIPathsConfirmData) confirmData)
						.getPortiSCSITargetPathInfo());
	}

	@Override
	protected void initTable() {
		addColumn(new SJctrPortIDColumnFromExdPhysicalPathInfo(
				"COM_COL_PTNAME"));
		addColumn(new SJctrVirtualPortIDColumnFromExdPhysicalPathInfo(
				"COM_COL_VPORT_ID"));
		// The parent column is added to the table first, and its two child columns are then
		// attached to it.
		SJctrParentColumn cl = new SJctrParentColumn(KEY_EXT);
		cl.setPartsId("EXTERNAL3");
		addColumn(cl);
		cl.addColumn(new SJctrRemoteIpAddressColumnFromExdPhysicalPathInfo(
				KEY_IP_ADDRESS));
		SJctrWwnItNameColumnFromExdPhysicalPathInfo itName = new SJctrWwnItNameColumnFromExdPhysicalPathInfo(
				KEY_ISCSI_TARGET_NAME);
		itName.setPartsId("ISCSI_TARGET_NAME");
		cl.addColumn(itName);
		addColumn(new SJctrSubSystemNameColumnFromExdPhysicalPathInfo(
				"COM_COL_VMS"));
	}
}
