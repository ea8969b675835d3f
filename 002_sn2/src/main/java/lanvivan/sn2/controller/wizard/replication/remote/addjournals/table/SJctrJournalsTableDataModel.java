package lanvivan.sn2.controller.wizard.replication.remote.addjournals.table;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.replication.SJctrJournalIdColumnFromExctgSelectedJnl;
import lanvivan.sn2.controller.com.column.replication.SJctrNewJournalColumnFromExctgSelectedJnl;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrJnlGroupInfoForEXCTG;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * Table model for the journals picked for an EXCTG. Rows come only from the list handed to
 * setBasicDataList, not from a model query.
 */
public class SJctrJournalsTableDataModel extends SJctrTableDataModel {

	/**
	 * Starts empty, so the table shows no rows until a list is set.
	 */
	protected List<? extends SJctrJnlGroupInfoForEXCTG> basicDataList = new ArrayList<SJctrJnlGroupInfoForEXCTG>();


	/**
	 * Constructor.
	 */
	public SJctrJournalsTableDataModel() {
		// Paging is off, so every row set here is shown on one page.
		super( false );
	}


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
	public void setBasicDataList( List<SJctrJnlGroupInfoForEXCTG> basicDataList ) {
		this.basicDataList = basicDataList;
	}


	@Override
	protected void initTable() {

		// The column keys here must match the key passed to setPrimaryColumn below.
		addColumn( new SJctrJournalIdColumnFromExctgSelectedJnl( "COM_COL_JNL_ID" ) );
		addColumn( new SJctrNewJournalColumnFromExctgSelectedJnl( "COM_COL_NEW_JOURNAL_EXCTG" ) );

		// The journal ID column identifies each row, and rows are of class
		// SJctrJnlGroupInfoForEXCTG.
		setPrimaryColumn( "COM_COL_JNL_ID" );
		setPrimaryClass( SJctrJnlGroupInfoForEXCTG.class );

	}

}
