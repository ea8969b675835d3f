/*
 * Fills a table of LDEV details from confirmation data held in the proxy cache under
 * KEY_CLASS_CONFIRMDATA, and reads only the first entry of that list. getBasicDataList returns
 * that entry's LDEV details as rows. It also registers the entry's resource-group, virtual-DKC and
 * virtual-LDEV lists as side data. setModelData registers the same entry's LDEV and PG detail
 * lists under the query-kind classes. The filter and range hooks supply no search terms and no
 * range, and initTable lays out the columns, with two nested under the V-Storage System header.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.basic.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.SJctrEmulationTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVirtModeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVolumeTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVssAttributeColumnFromVirtualLdev;
import lanvivan.sn2.controller.com.column.SJctrVssModelSNoLdevColumnFromVirtualDKC;
import lanvivan.sn2.controller.com.column.SJctrVssTitleColumn;
import lanvivan.sn2.controller.com.column.cvs.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.cvs.SJctrRsgFromLdevDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrArrayGroupFromLdevDetailColumn3;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrDriveTypeRpmColumnFromLdevDetaill;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrEncryptionColumn2FromLdevDetail;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrFormatTypeColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrMPPKGColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrRaidLevelFromLDEVDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrSSIDFromLDEVDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrT10PIColumn2FromLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsBaseTableModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.cntl.SJctrCreateLDEVsBasicConfirmData;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;

public class SJctrBasicConfirmTableModel extends SJctrCreateLDEVsBaseTableModel
		implements SJctrCreateLDEVsDef, SJctrCVSMacro {

	/**
	 * The cls argument is not consulted, so every call returns the same LDEV detail list. Each
	 * call also re-registers the three side lists, which keeps the RSG, virtual-DKC and
	 * virtual-LDEV data drawn from the same confirmation entry as the rows.
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		List<?> confirmDataList = (List<?>) getDataController().getProxy().getCache(KEY_CLASS_CONFIRMDATA);
		// With no cached confirmation data the table gets a fresh empty list, and no side data is
		// registered.
		if (confirmDataList == null || confirmDataList.size() == 0) {
			return new ArrayList<Object>();
		}

		// Only the first element is read; any further entries in the cached list are ignored.
		SJctrCreateLDEVsBasicConfirmData confirmData = (SJctrCreateLDEVsBasicConfirmData) confirmDataList.get(0);
		List<?> allRsgsList = confirmData.getAllRsgsList();
		setBasicData(KEY_CLASS_GETRSGDETAIL, allRsgsList);

		List<SJmoHUVMVirtualDkc> VDkcList = confirmData.getVDkcList();
		setBasicData(KEY_CLASS_GETHUVMVDKC, VDkcList);

		List<SJmoHUVMVirtualLdev> VLdevList = confirmData.getVLdevList();
		setBasicData(KEY_CLASS_GETHUVMVLDEV, VLdevList);

		return confirmData.getLdevDetailList();
	}

	/**
	 * The incoming models map is ignored. The superclass receives a new empty map, and the row
	 * data is then registered by hand from the cached confirmation entry.
	 */
	@Override
	@SuppressWarnings("unchecked")
	protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
		Map<SJctrGetDirectWrapper, List<?>> map = new HashMap<SJctrGetDirectWrapper, List<?>>();
		super.setModelData(map);

		List<?> confirmDataList = (List<?>) getDataController().getProxy().getCache(KEY_CLASS_CONFIRMDATA);
		// A missing or empty cache leaves only the empty map that was already passed to the
		// superclass.
		if (confirmDataList == null || confirmDataList.size() == 0) {
			return;
		}

		SJctrCreateLDEVsBasicConfirmData confirmData = (SJctrCreateLDEVsBasicConfirmData) confirmDataList.get(0);
		setBasicData(SJmoGetLdevDetail.class, confirmData.getLdevDetailList());
		setBasicData(SJmoGetPgDetail.class, confirmData.getPGDetailList());
		return;
	}

	/**
	 * A new empty list is returned on each call, so no search terms apply to any query kind.
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}

	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		return null;
	}

	/**
	 * Columns appear in the order they are added: fourteen LDEV-detail columns, then RSG Name,
	 * then the V-Storage System header.
	 */
	@Override
	protected void initTable() {

		addColumn(new SJctrLdevIdFromLdevDetailColumn("COM_COL_LDEVID"));		// LDEV ID
		addColumn(new SJctrLdevNameFromLdevDetailColumn("COM_COL_LDEVNAME"));	// LDEV Name
		addColumn(new SJctrArrayGroupFromLdevDetailColumn3("COM_COL_ARYGRP"));	// ARRAY GROUP
		addColumn(new SJctrDriveTypeRpmColumnFromLdevDetaill("COM_COL_DRIVERPM")); // Drive Type/RPM
		addColumn(new SJctrRaidLevelFromLDEVDetailColumn("COM_COL_RAIDLEV"));	// RAID LEVEL
		addColumn(new SJctrEmulationTypeFromLdevDetailColumn("COM_COL_EMUTYPE")); // EMU
		addColumn(new SJctrCapacityColumnFromLdevDetail("COM_COL_LDEVCAP"));	// LDEV Capacity
		addColumn(new SJctrVolumeTypeFromLdevDetailColumn("COM_COL_VOLTYPE"));  // Volume Type
		addColumn(new SJctrFormatTypeColumnFromLdevDetail("COM_COL_FMTTYPE"));	// Format Type
		addColumn(new SJctrSSIDFromLDEVDetailColumn("COM_COL_SSID"));			// SSID
		addColumn(new SJctrMPPKGColumnFromLdevDetail("COM_COL_MPPKG"));			// MP PKG
		addColumn(new SJctrEncryptionColumn2FromLdevDetail("COM_COL_ENCRYPTION"));	// Encryption
		addColumn(new SJctrVirtModeFromLdevDetailColumn("COM_COL_VIRTUALIZATION_MODE")); // Virtualization Mode
		addColumn(new SJctrT10PIColumn2FromLDEVDetail("COM_COL_T10PI"));		// T10 PI

		addColumn(new SJctrRsgFromLdevDetailColumn("COM_COL_RSGNAME"));			// RSG Name

		addColumn(new SJctrVssTitleColumn("COM_COL_V_STORAGE_SYSTEM"));			// V-Storage System

		// The header is fetched back by the same key string it was added with. That key must
		// match, and its addColumn must run first, for the two child columns below to attach to
		// it.
		SJctrColumn parentColumn = getColumnInfo("COM_COL_V_STORAGE_SYSTEM");

		// These columns are added to the header column rather than to the table, so they appear
		// nested under V-Storage System.
		parentColumn.addColumn(new SJctrVssModelSNoLdevColumnFromVirtualDKC("COM_COL_VSS_MDL_SN"));		// VModel / S/N
		parentColumn.addColumn(new SJctrVssAttributeColumnFromVirtualLdev("COM_COL_VSS_LDEVATTR"));	// LDEV Attribute
	}
}
