/*
 * Table of the physical paths selected for the path group. Its columns are priority, port ID, port
 * type and virtual port ID, plus a parent External column that groups IP address and WWN/iSCSI
 * target name. setBasicDataList replaces both the row data and the list that getBasicDataList
 * returns. The model also carries a button group sub-model with raise and lower buttons. Selecting
 * either button only fires the matching RAISE_PRIORITY or LOWER_PRIORITY message; this model never
 * reorders rows itself. The shown priority comes from the controller's priority list.
 */
package lanvivan.sn2.controller.wizard.uvm.editpathgrp.table;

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
import lanvivan.sn2.controller.wizard.uvm.editpathgrp.SJctrEditExtPathGrpsDC;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;

/**
 *   選択済経路一覧定義クラス。<br>
 */
public class SJctrSelectedExternalPathTableModel extends SJctrTableDataModel {
	/** ポートID */
	public final static String KEY_COL_PTNAME   = "COM_COL_PTNAME";
	/** ポートタイプ */
	public final static String KEY_PTTYPE       = "COM_COL_PTTYPE";

    /** 拡張 */
    public final static String KEY_EXT                         = "COM_COL_EXT";
    /** IPアドレス */
    public final static String KEY_IP_ADDRESS                  = "COM_COL_IP_ADDRESS";
    /** WWN/iSCSI Target Name */
    public final static String KEY_WWN_ISCSI_TARGET_NAME       = "COM_COL_WWN_ISCSI_TARGET_NAME";

	/** 優先順位          */
	public static final String KEY_COL_PRIORITY = "COM_COL_PRIORITY";
	
	/**
	 * Key under which the button group sub-model is added to this table model.
	 */
	public static final String KEY_BUTTON_GROUP = "COM_BUTTON_GROUP";
	
	/**
	 * Keys of the raise and lower buttons inside the button group.
	 */
	public static final String KEY_RAISE_PRIORITY = "COM_RAISE_PRIORITY";
	public static final String KEY_LOWER_PRIORITY = "COM_LOWER_PRIORITY";

	/**
	 * Starts empty and is replaced by reference, not copied, on each setBasicDataList call.
	 */
	private List<SJmoExdPhysicalPathInfo> basicDataList
                = new ArrayList<SJmoExdPhysicalPathInfo>();
		
	/**
	 * コンストラクタ。<br>
	 *
	 */
    public SJctrSelectedExternalPathTableModel(){
    	super(false);
    	// The button sub-models and their listeners are created once, when the table model is
    	// constructed.
    	initDataModel();
    }
    
    @Override
	public List<?> getBasicDataList(Class<?> cls) {
		return basicDataList;
	}
	
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(
			Class<? extends SJmoGetKind_IF> kindClass ) {
		List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}
	
	@Override
	protected SJmoGetRange_IF createModelRange(
			Class<? extends SJmoGetKind_IF> kindClass ) {
		SJmoGetRange_IF ret = null;
		return ret;
	}

	public void setBasicDataList(List<SJmoExdPhysicalPathInfo> list) {
        // Clears existing rows before adding the new list starting at row 0, so the table holds
        // only the given paths. The field then keeps the caller's list reference.
        this.clearRowData();
        this.addRowData(list, 0);
		this.basicDataList = list;
	}

	
	

	@Override
	protected void initTable() {
		// The priority column comes first; its value comes from the controller's priority list.
		addColumn(new SJctrLogicalPathPriorityColumn(KEY_COL_PRIORITY));
			
		// Port ID
		addColumn(new SJctrPortIDColumnFromExdPhysicalPathInfo(KEY_COL_PTNAME));
		
		// Port Type
		addColumn(new SJctrPtTypeColumnFromExdPhysicalPathInfo(KEY_PTTYPE));
		
		// Virtual Port ID
        addColumn(new SJctrAddExtVolVirtualPortIDColumnFromExdPhysicalPathInfo("COM_COL_VPORT_ID"));

        // External ( IP Address, WWN/iSCSI Target Name )
        final SJctrParentColumn  external =  new SJctrParentColumn(KEY_EXT);
        external.setPartsId("EXTERNAL3");
        // The parent column is added to the table itself; the IP address and WWN/iSCSI columns are
        // added only as its children.
        addColumn(external);

        // IP Address
        final SJctrAddExtVolRemoteIpAddressColumnFromExdPhysicalPathInfo ipAddr = new SJctrAddExtVolRemoteIpAddressColumnFromExdPhysicalPathInfo(KEY_IP_ADDRESS);
        external.addColumn(ipAddr);


        // WWN/iSCSI Target Name
        final SJctrAddExtVolWwnItNameColumnFromExdPhysicalPathInfo wwnITName = new SJctrAddExtVolWwnItNameColumnFromExdPhysicalPathInfo(KEY_WWN_ISCSI_TARGET_NAME);
        external.addColumn(wwnITName);

	}
    
    private void initDataModel() {
    	SJctrSimpleDataModel buttonGroup = new SJctrSimpleDataModel();
    	SJctrButtonDataModel raise = new SJctrButtonDataModel();
    	buttonGroup.addDataModel(KEY_RAISE_PRIORITY, raise);
    	// The message is fired for every selection event, whatever the event's selected state.
    	raise.addItemSelectListener(new SJctrItemSelectListener(){
            @Override
    		public void selectChanged(SJctrItemSelectEvent<?> event) {
    	    	fireMessageEvent(SJctrEditExtPathGrpsDC.EDIT_EXTPATHGRP_MSG.RAISE_PRIORITY);
    		}
    	});
    	
    	SJctrButtonDataModel lower = new SJctrButtonDataModel();
    	buttonGroup.addDataModel(KEY_LOWER_PRIORITY, lower);
    	lower.addItemSelectListener(new SJctrItemSelectListener(){
            @Override
    		public void selectChanged(SJctrItemSelectEvent<?> event) {
    	    	// Mirrors the raise button but sends LOWER_PRIORITY.
    	    	fireMessageEvent(SJctrEditExtPathGrpsDC.EDIT_EXTPATHGRP_MSG.LOWER_PRIORITY);
    		}
    	});
    	
    	// Registers the whole button group as a single sub-model under KEY_BUTTON_GROUP.
    	addDataModel(KEY_BUTTON_GROUP, buttonGroup);
    }
}
