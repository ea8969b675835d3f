/*
 * Feeds a four-column, unpaged table of parity-group detail records. The rows come from the first
 * cached SJctrFormatPGConfirmData object, not from the models passed in. setModelData clears the
 * base data and then registers that object's PG detail list under the SJmoGetPgDetail kind.
 * getBasicDataList reads the same cache entry on every call.
 */
package lanvivan.sn2.controller.wizard.cvs.formatpg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrArrayGroupFromPgDetailColumn;
import lanvivan.sn2.controller.com.column.cvs.SJctrDriveTypeRpmFromPgDetailColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.topwindow.arraygroup.column.SJctrPgRaidLevelFromPgDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrPgTotalCapacityColumnFromPgDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;

public class SJctrFormatPGTableModel extends SJctrTableDataModel{

	/**
	 * Keys handed to each column constructor in initTable so each column can be identified.
	 */
	public static final String KEY_COL_ARYGRP = "COM_COL_ARYGRP";
	public static final String KEY_COL_RAIDLEV = "COM_COL_RAIDLEV";
	public static final String KEY_COL_ARYCAP_TOTAL = "COM_COL_ARYCAP_TOTAL";
	public static final String KEY_COL_DRIVERPM = "COM_COL_DRIVERPM";

	public SJctrFormatPGTableModel() {
		// Paging is off, so every PG detail row goes into a single table.
		super.setPaging(false);
	}

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		// Returns an empty list rather than null, so no search term is applied to any kind.
		List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}

	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		// No range object is supplied for any kind.
		return null;
	}

	@Override
	protected void initTable() {
		// Columns are added in this order: array group, RAID level, total capacity, drive
		// type/RPM.
		addColumn( new SJctrArrayGroupFromPgDetailColumn( KEY_COL_ARYGRP ) );
		addColumn( new SJctrPgRaidLevelFromPgDetailColumn( KEY_COL_RAIDLEV ) );
		addColumn( new SJctrPgTotalCapacityColumnFromPgDetail( KEY_COL_ARYCAP_TOTAL ) );
		addColumn( new SJctrDriveTypeRpmFromPgDetailColumn( KEY_COL_DRIVERPM ) );
	}

	@Override
	protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models){
		// The incoming models are ignored and the base receives an empty map, so rows come only
		// from the confirm data read below.
		Map<SJctrGetDirectWrapper, List<?>> map = new HashMap<SJctrGetDirectWrapper, List<?>>();
		super.setModelData(map);
		// The confirm data is expected as the first element of its cache list; a null or empty
		// list is logged and leaves the table with no rows.
		List<?> confirmDataList = getDataController().getProxy().getCache(SJctrFormatPGConfirmData.class);
		if( (confirmDataList==null) || (confirmDataList.size()==0) ){
			getLogUty().putlog("setModelData", "confirmData not found");
			return;
		}
		SJctrFormatPGConfirmData confirmData = (SJctrFormatPGConfirmData)confirmDataList.get(0);
		List<SJctrPGDetail> pgList = confirmData.getPgDetailList();
		// A null PG list is skipped, so no basic data is registered.
		if( pgList!=null ){
			setBasicData(SJmoGetPgDetail.class, pgList);
		}
	}
	
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		List<?> confirmDataList = null;
		// The cls argument is not consulted; the same cached confirm data answers every class.
		confirmDataList = getDataController().getProxy().getCache(SJctrFormatPGConfirmData.class);
		if( (confirmDataList==null) || (confirmDataList.size()==0) ){
			getLogUty().putlog("getBasicDataList", "confirmDataList not found", null, 30000);
			// An empty list is returned instead of null when no confirm data is cached.
			return new ArrayList<SJctrFormatPGTableModel>();
		}
		
		SJctrFormatPGConfirmData confirmData = (SJctrFormatPGConfirmData)confirmDataList.get(0);
		// This can be null if the confirm data holds no list, because no null check is done here,
		// unlike in setModelData.
		return confirmData.getPgDetailList();
	}
}
