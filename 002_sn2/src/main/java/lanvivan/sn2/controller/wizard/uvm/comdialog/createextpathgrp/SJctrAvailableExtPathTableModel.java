/*
 * Table model for the external physical paths that are offered for selection. The caller fills it
 * through setBasicDataList, and the same list is returned as the data for every kind class. No
 * search terms and no range are supplied. initTable sets the columns: port ID, port type and
 * virtual port ID, then a parent column that groups the remote IP address with the WWN/iSCSI
 * target name.
 */
package lanvivan.sn2.controller.wizard.uvm.comdialog.createextpathgrp;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrParentColumn;
import lanvivan.sn2.controller.com.column.uvm.SJctrPortIDColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrPtTypeColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.uvm.com.column.SJctrAddExtVolRemoteIpAddressColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.wizard.uvm.com.column.SJctrAddExtVolVirtualPortIDColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.wizard.uvm.com.column.SJctrAddExtVolWwnItNameColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;

public class SJctrAvailableExtPathTableModel extends SJctrTableDataModel {
	public static final String KEY_COL_PTNAME = "COM_COL_PTNAME";
	public static final String KEY_PTTYPE = "COM_COL_PTTYPE";
	public static final String KEY_EXT = "COM_COL_EXT";
	public static final String KEY_IP_ADDRESS = "COM_COL_IP_ADDRESS";
	public static final String KEY_WWN_ISCSI_TARGET_NAME = "COM_COL_WWN_ISCSI_TARGET_NAME";

	/**
	 * Holds the list last passed to setBasicDataList. It starts as an empty list, so
	 * getBasicDataList never returns null before the first set.
	 */
	private List<SJmoExdPhysicalPathInfo> basicDataList = new ArrayList<SJmoExdPhysicalPathInfo>();

	public SJctrAvailableExtPathTableModel() {

	}
	/**
	 * The argument is ignored. Every model kind that a column asks for gets the same path list.
	 */
	@Override
	public List<?> getBasicDataList(Class<?> getKindClass) {
		return basicDataList;
	}

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(
			Class<? extends SJmoGetKind_IF> modelKind) {
		// An empty filter list: no search terms are applied to this model.
		List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();

		return retList;
	}

	@Override
	protected SJmoGetRange_IF createModelRange(
			Class<? extends SJmoGetKind_IF> modelKind) {
		// No range is given; null is returned for every model kind.
		SJmoGetRange_IF ret = null;

		return ret;
	}

	public void setBasicDataList(List<SJmoExdPhysicalPathInfo> list) {
		// Existing rows are cleared first, so each call replaces the rows rather than appending to
		// them. The new rows are added from index 0.
		clearRowData();
		addRowData(list, 0);
		// The field keeps the caller's list reference itself, so getBasicDataList returns that
		// same list object.
		basicDataList = list;
	}


	/*
	 * カラムを設定
	 */
	@Override
	protected void initTable() {

		// ポート名
		addColumn(new SJctrPortIDColumnFromExdPhysicalPathInfo(KEY_COL_PTNAME));
		// type
		addColumn(new SJctrPtTypeColumnFromExdPhysicalPathInfo(KEY_PTTYPE));
		// 仮想ポートID
		addColumn(new SJctrAddExtVolVirtualPortIDColumnFromExdPhysicalPathInfo("COM_COL_VPORT_ID"));
		// 外部
		SJctrParentColumn external = new SJctrParentColumn(KEY_EXT);
		// The parent column is added to the table before its two child columns are attached to it.
		external.setPartsId("EXTERNAL3");
		addColumn(external);
			// IPアドレス
			SJctrAddExtVolRemoteIpAddressColumnFromExdPhysicalPathInfo ipAddr = new SJctrAddExtVolRemoteIpAddressColumnFromExdPhysicalPathInfo(KEY_IP_ADDRESS);
			external.addColumn(ipAddr);
			// WWN/iScsiターゲット名
			SJctrAddExtVolWwnItNameColumnFromExdPhysicalPathInfo wwnITName = new SJctrAddExtVolWwnItNameColumnFromExdPhysicalPathInfo(KEY_WWN_ISCSI_TARGET_NAME);
			external.addColumn(wwnITName);

	}
}
