/*
 * Table model whose rows come from setBasicDataList rather than from a query. It builds an empty
 * filter list and a null range, and getBasicDataList returns the stored list for any class
 * argument. The table has two columns, parity group ID and CU count; the ID column is primary and
 * the row type is the primary class.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.editmoncus;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.monitor.SJctrNumOfCUsColumnFromSelectByParityGroups;
import lanvivan.sn2.controller.com.column.monitor.SJctrParityGroupIDColumnFromSelectByParityGroups;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * Table model for the Parity Group list on "Select by Array Groups".
 */
public class SJctrSelectByParityGroupsTableModel extends SJctrTableDataModel {
	
	private static final String	KEY_COL_PARITYGROUP_ID			=	"COM_COL_PARITYGROUP_ID";
	private static final String	KEY_COL_CU_NUM					=	"COM_COL_CU_NUM";
	
	/**
	 * Row list supplied by the owning dialog, and null until setBasicDataList is called.
	 */
	private List<? extends SJctrSelectByParityGroupsPGDetailData> basicDataList;
	
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter( Class< ? extends SJmoGetKind_IF > kindClass ) {
		
		ArrayList<SJmoSearchTerm_IF> retList					=	new ArrayList<SJmoSearchTerm_IF>( );
		
		return retList;
	}


	@Override
	protected SJmoGetRange_IF createModelRange( Class<? extends SJmoGetKind_IF> kindClass ) {
		
		return null;
	}


	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// The class argument is ignored, and the result is null before any list is set.
		return basicDataList;
	}


	public void setBasicDataList(List<? extends SJctrSelectByParityGroupsPGDetailData> basicDataList) {
		this.basicDataList = basicDataList;
	}


	@Override
	protected void initTable( ) {
		
		addColumn( new SJctrParityGroupIDColumnFromSelectByParityGroups( KEY_COL_PARITYGROUP_ID ) );
		
		addColumn( new SJctrNumOfCUsColumnFromSelectByParityGroups( KEY_COL_CU_NUM ) );
		
		setPrimaryColumn( KEY_COL_PARITYGROUP_ID );
		
		setPrimaryClass( SJctrSelectByParityGroupsPGDetailData.class );
		
	}

}
