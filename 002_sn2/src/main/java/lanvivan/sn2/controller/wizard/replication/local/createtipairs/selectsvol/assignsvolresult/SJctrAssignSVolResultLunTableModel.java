/*
 * LUN-based S-VOL table that puts an error column ahead of the parent's columns and holds the
 * error map that this column reads by row key.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectsvol.assignsvolresult;

import java.util.Collections;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectsvol.SJctrAvailableSVOLTableModel;

public class SJctrAssignSVolResultLunTableModel extends SJctrAvailableSVOLTableModel{
	// Support
	private final static String KEY_COL_ERROR = "COM_COL_ERROR";
	
	/** S-VOLに割り当てられたエラー情報 */
	private Map<Object, SJctrError> warnMap = Collections.emptyMap();
	
	/**
	 * 
	 * @param warnMap
	 */
	public void setWarningMap(Map<Object, SJctrError> warnMap){
		// Keeps the caller's map itself, not a copy, so later changes to that map show up in the
		// column.
		this.warnMap = warnMap;
	}
	public Map<Object, SJctrError> getWarningMap(){
		return warnMap;
	}
	 
	@Override
	protected void initTable(){
		// first column
		SJctrAssignSVolResultErrColumnFromPortLunDetail error = new SJctrAssignSVolResultErrColumnFromPortLunDetail(KEY_COL_ERROR);
		addColumn(error);

		// Adding the error column before super.initTable is what places it ahead of the parent's
		// columns.
		super.initTable(); 
		
	}
} // end of class
