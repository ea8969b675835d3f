/*
 * Defines a three-column table model that lists system options by row number, option name and
 * status, and uses the number column as the primary key. initTable registers the columns and the
 * key. getBasicDataList ignores the requested class and returns whatever list setBasicDataList
 * last stored. No search filter or range is built for any kind class.
 */
package lanvivan.sn2.controller.wizard.environmental.editsystemopts;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.environmental.SJctrNoColumnFromSNSystemOptInfo;
import lanvivan.sn2.controller.com.column.environmental.SJctrStatusColumFromSNSystemOptInfo;
import lanvivan.sn2.controller.com.column.environmental.SJctrSystemOptColumnFromSNSystemOptInfo;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

public class SJctrEditSystemOptsTableModel  extends SJctrTableDataModel {

	/**
	 * Starts as an empty list, so the table has no rows until setBasicDataList supplies one.
	 */
	protected List<? extends SJctrSNSystemOptionInfo> basicDataList = new ArrayList<SJctrSNSystemOptionInfo>();
	public SJctrEditSystemOptsTableModel(){
	}
	
	@Override
	protected void initTable() {
		addColumn(new SJctrNoColumnFromSNSystemOptInfo("COM_COL_SN_SYSOPT_NO"));
		addColumn(new SJctrSystemOptColumnFromSNSystemOptInfo("COM_COL_SN_SYSOPT_OPT"));
		addColumn(new SJctrStatusColumFromSNSystemOptInfo("COM_COL_SN_SYSOPT_STATUS"));
		// Rows are identified by the number column, so this key must match the one given to the
		// first column above.
		this.setPrimaryColumn("COM_COL_SN_SYSOPT_NO");//<< set primarykey.
		this.setPrimaryClass(SJctrSNSystemOptionInfo.class);
	}

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}

	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		// No range is supplied, whatever kind class is passed.
		return null;
	}
	
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		return basicDataList;
	}
	
	public void setBasicDataList(List<? extends SJctrSNSystemOptionInfo> basicDataList) {
		this.basicDataList = basicDataList;
	}
	
}
