/*
 * Lists parity group IDs in a single column, taking the rows directly from the SJmoPgIndex list
 * passed to the constructor. The search filter is always empty and the range is always null.
 */
package lanvivan.sn2.controller.wizard.uvm.editpathgrp.table;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.uvm.com.column.SJctrParityGroupColumnFromPgIndex;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

public class SJctrEditExtPathGrpsErrorTableModel extends SJctrTableDataModel {

	/** ｱﾚｲｸﾞﾙｰﾌﾟID */
	private static final String KEY_PARITYGRPID = "COM_COL_ARYGRP";
	
    /**
     * Holds the caller's list reference as passed, so later changes the caller makes to that list
     * show in the rows.
     */
    private List<SJmoPgIndex> tableKeyData = null;
	
	public SJctrEditExtPathGrpsErrorTableModel(List<SJmoPgIndex> tableKeyData){
		super();
		this.tableKeyData = tableKeyData;
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// Returns the same list whatever class is asked for; this is null if the constructor
		// received null.
		List<?> retList = tableKeyData;
		return retList;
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

	@Override
	protected void initTable() {
		addColumn(new SJctrParityGroupColumnFromPgIndex(
				KEY_PARITYGRPID));
	}
}
