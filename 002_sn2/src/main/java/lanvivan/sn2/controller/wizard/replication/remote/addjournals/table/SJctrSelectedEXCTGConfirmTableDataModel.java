package lanvivan.sn2.controller.wizard.replication.remote.addjournals.table;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.replication.SJctrExctgIdColumnFromExctgConfirm;
import lanvivan.sn2.controller.com.column.replication.SJctrMirrorIdColumnFromEXCTGAddjournalsConfirm;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrUniversalReplicatorEXCTGJnlGrpInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * Confirm-screen table of the EXCTGs picked, filled only from setBasicDataList.
 */
public class SJctrSelectedEXCTGConfirmTableDataModel extends SJctrTableDataModel {

	/**
	 * Starts empty, so the table shows no rows until a list is set.
	 */
	private List<SJctrUniversalReplicatorEXCTGJnlGrpInfo> basicDataList = new ArrayList<SJctrUniversalReplicatorEXCTGJnlGrpInfo>();

	/**
	 * Set model filter.
	 * @param	kindClass	model kind class.
	 * @return	List<SJmoSearchTerm_IF>	a search term list.
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter( Class<? extends SJmoGetKind_IF> kindClass ) {
		// An empty term list means no filtering is applied to the supplied rows.
		ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();

		return retList;
	}

	/**
	 * Set model range.
	 * @param	kindClass	model kind class.
	 * @return	SJmoGetRange_IF	a search range.
	 */
	@Override
	protected SJmoGetRange_IF createModelRange( Class<? extends SJmoGetKind_IF> kindClass ) {
		return null;
	}

	/**
	 * Get basic data list.
	 * @param	lclass	object class.
	 * @return	List<?>	- basic data list.
	 */
	@Override
	public List<?> getBasicDataList(Class<?> lclass) {
		return basicDataList;
	}

	/**
	 * Keeps the caller's list itself rather than a copy, so later changes to that list show up in
	 * the table.
	 */
	public void setBasicDataList( List<SJctrUniversalReplicatorEXCTGJnlGrpInfo> basicDataList ) {
		this.basicDataList = basicDataList;
	}

	@Override
	protected void initTable() {

		addColumn(new SJctrExctgIdColumnFromExctgConfirm("COM_COL_EXCTG_ID"));
		addColumn(new SJctrMirrorIdColumnFromEXCTGAddjournalsConfirm("COM_COL_MIRROR_ID"));
		// The EXCTG ID column identifies each row and must be one of the column keys added above.
		setPrimaryColumn("COM_COL_EXCTG_ID");
		setPrimaryClass(SJctrUniversalReplicatorEXCTGJnlGrpInfo.class);

	}

}
