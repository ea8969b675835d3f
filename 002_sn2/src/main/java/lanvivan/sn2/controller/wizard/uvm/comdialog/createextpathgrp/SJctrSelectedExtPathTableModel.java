/*
 * Table model for the paths chosen for the new path group. The caller fills it through
 * setBasicDataList, and the same list is returned as data for every kind class, with no search
 * terms and no range. Its columns match the available-path table, with a priority column added
 * first. The model also owns a button group holding raise and lower buttons. Each button's
 * selection only fires a RAISE_PRIORITY or LOWER_PRIORITY message to the dialog; this model does
 * not reorder any rows itself.
 */
package lanvivan.sn2.controller.wizard.uvm.comdialog.createextpathgrp;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrParentColumn;
import lanvivan.sn2.controller.com.column.uvm.SJctrPortIDColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrPtTypeColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.uvm.com.column.SJctrAddExtVolRemoteIpAddressColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.wizard.uvm.com.column.SJctrAddExtVolVirtualPortIDColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.wizard.uvm.com.column.SJctrAddExtVolWwnItNameColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;

public class SJctrSelectedExtPathTableModel extends SJctrTableDataModel {

	public static final String KEY_COL_PTNAME = "COM_COL_PTNAME";
	public static final String KEY_PTTYPE = "COM_COL_PTTYPE";
	public static final String KEY_EXT = "COM_COL_EXT";
	public static final String KEY_IP_ADDRESS = "COM_COL_IP_ADDRESS";
	public static final String KEY_WWN_ISCSI_TARGET_NAME = "COM_COL_WWN_ISCSI_TARGET_NAME";
	/**
	 * Key of the column built by SJctrPriorityColumn. Its value comes from the dialog controller's
	 * priority list, not from the row's own fields.
	 */
	public static final String KEY_COL_PRIORITY = "COM_COL_PRIORITY";

	/**
	 * Key under which the button group is added to this model. The two keys after it name the
	 * buttons inside that group.
	 */
	public static final String KEY_BUTTON_GROUP = "COM_BUTTON_GROUP";
	public static final String KEY_RAISE_PRIORITY = "COM_RAISE_PRIORITY";
	public static final String KEY_LOWER_PRIORITY = "COM_LOWER_PRIORITY";

	/**
	 * Holds the list last passed to setBasicDataList. It starts empty, so getBasicDataList never
	 * returns null before the first set.
	 */
	private List<SJmoExdPhysicalPathInfo> basicDataList = new ArrayList<SJmoExdPhysicalPathInfo>();


	/*
	 * コンストラクタ
	 */
	public SJctrSelectedExtPathTableModel() {
		// Passes false to the base constructor, then registers the raise and lower button models
		// before the constructor returns.
		super(false);
		initDataModel();

	}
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
	 *
	 */
	@Override

	protected void initTable(){

		// 優先度
		SJctrPriorityColumn priority = new SJctrPriorityColumn(KEY_COL_PRIORITY);
		// Added before the other columns, so priority is the first column, ahead of the port
		// columns.
		addColumn(priority);

		// ポート名
		addColumn(new SJctrPortIDColumnFromExdPhysicalPathInfo(KEY_COL_PTNAME));
		// type
		addColumn(new SJctrPtTypeColumnFromExdPhysicalPathInfo(KEY_PTTYPE));
		// 仮想ポートID
		addColumn(new SJctrAddExtVolVirtualPortIDColumnFromExdPhysicalPathInfo("COM_COL_VPORT_ID"));
		// 外部
		SJctrParentColumn external = new SJctrParentColumn(KEY_EXT);
		// The parent column is added to the table before its IP address and WWN/iSCSI child
		// columns are attached to it.
		external.setPartsId("EXTERNAL3");
		addColumn(external);
			// IPアドレス
			SJctrAddExtVolRemoteIpAddressColumnFromExdPhysicalPathInfo ipAddr = new SJctrAddExtVolRemoteIpAddressColumnFromExdPhysicalPathInfo(KEY_IP_ADDRESS);
			external.addColumn(ipAddr);
			// WWN/iScsiターゲット名
			SJctrAddExtVolWwnItNameColumnFromExdPhysicalPathInfo wwnITName = new SJctrAddExtVolWwnItNameColumnFromExdPhysicalPathInfo(KEY_WWN_ISCSI_TARGET_NAME);
			external.addColumn(wwnITName);
	}
	private void initDataModel() {
		SJctrSimpleDataModel buttonGroup = new SJctrSimpleDataModel();

		SJctrButtonDataModel raise = new SJctrButtonDataModel();
		buttonGroup.addDataModel(KEY_RAISE_PRIORITY, raise);
		// Each item-select event on the raise button fires RAISE_PRIORITY, whatever the event's
		// select state.
		raise.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> evt) {
				fireMessageEvent(SJctrCreateExtPathGrpDialogDC.CREATE_EXTPATHGRP_MSG.RAISE_PRIORITY);
			}
		});

		// The lower button follows the same pattern as raise, but fires LOWER_PRIORITY.
		SJctrButtonDataModel lower = new SJctrButtonDataModel();
		buttonGroup.addDataModel(KEY_LOWER_PRIORITY, lower);
		lower.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> evt) {
				fireMessageEvent(SJctrCreateExtPathGrpDialogDC.CREATE_EXTPATHGRP_MSG.LOWER_PRIORITY);
			}
		});

	// The group is registered only after both buttons and their listeners are in place.
	addDataModel(KEY_BUTTON_GROUP, buttonGroup);

	}

}
