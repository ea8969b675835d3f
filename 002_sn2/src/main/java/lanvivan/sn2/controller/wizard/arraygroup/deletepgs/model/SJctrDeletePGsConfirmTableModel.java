/*
 * Builds the confirmation table of the delete-PG wizard. initTable adds six columns, and each
 * reads PG detail rows. getBasicDataList takes those rows from the first confirm data entry in the
 * data controller's proxy cache. For every model kind requested, createModelFilter returns no
 * search terms and createModelRange returns no range.
 */
package lanvivan.sn2.controller.wizard.arraygroup.deletepgs.model;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrModelDataProxy;
import lanvivan.sn2.controller.com.column.SJctrArrayGroupFromPgDetailColumn;
import lanvivan.sn2.controller.com.column.cvs.SJctrDriveTypeRpmFromPgDetailColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.topwindow.arraygroup.column.SJctrPgRaidLevelFromPgDetailColumn;
import lanvivan.sn2.controller.wizard.arraygroup.deletepgs.SJctrDeletePGsConfirmData;
import lanvivan.sn2.controller.wizard.arraygroup.deletepgs.column.SJctrCapacityColumnFromPgDetail;
import lanvivan.sn2.controller.wizard.arraygroup.deletepgs.column.SJctrDriveTypeCodeColumnFromPgDetail;
import lanvivan.sn2.controller.wizard.arraygroup.deletepgs.column.SJctrNumOfLdevsColumnFromPgDetail;
import lanvivan.sn2.controller.wizard.arraygroup.deletepgs.com.SJctrDeletePGsKeyDef;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

public class SJctrDeletePGsConfirmTableModel extends SJctrTableDataModel {

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		// A new empty list is made on each call, whatever the kind.
		List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}

	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		// The range is null for every kind.
		return null;
	}

	@Override
	protected void initTable() {
		// Columns are added in this order, and each constructor receives its column key.
		this.addColumn(new SJctrArrayGroupFromPgDetailColumn("COM_COL_ARYGRP"));
		this.addColumn(new SJctrPgRaidLevelFromPgDetailColumn("COM_COL_RAIDLEV"));
		this.addColumn(new SJctrCapacityColumnFromPgDetail("COM_COL_CAP"));
		this.addColumn(new SJctrNumOfLdevsColumnFromPgDetail("COM_COL_NUM_OF_LDEV"));
		this.addColumn(new SJctrDriveTypeCodeColumnFromPgDetail("COM_COL_DRIVETYPE"));
		this.addColumn(new SJctrDriveTypeRpmFromPgDetailColumn("COM_COL_DRIVETYPE_RPM"));
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		
		SJctrModelDataProxy proxy = getDataController().getProxy();
		
		// The cache must already hold at least one confirm data entry: a null list or an empty
		// list would throw here.
		List<SJctrDeletePGsConfirmData> dataList = (List<SJctrDeletePGsConfirmData>)
		proxy.getCache(SJctrDeletePGsKeyDef.DEL_PGS_CONFIRM_DATA_CLASS);
		
		// Only the first entry is used, and its PG detail list becomes the table rows. The same
		// list is returned whatever class is passed in.
		SJctrDeletePGsConfirmData confirmData = dataList.get(0);
		List<SJctrPGDetail> pgDetailList = confirmData.getPgDetailList();
		
		return pgDetailList;
	}

}
