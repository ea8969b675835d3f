/*
 * Table model for the confirmation list of selected storage systems, listing each storage system
 * unit's remote model and serial and its command device. Paging is always off. Both columns read
 * from SJctrEXCTGJournalsStorageSystemUnitInfo rows.
 */
package lanvivan.sn2.controller.wizard.replication.remote.addjournals.table;

import lanvivan.sn2.controller.com.column.replication.SJctrModelSNoColumnFromExctgSystemUnit;
import lanvivan.sn2.controller.com.column.replication.SJctrRCommandDevColumnFromExctgSystemUnit;
import lanvivan.sn2.controller.wizard.replication.com.SJctrEXCTGJournalsStorageSystemUnitInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrEXCTGStorageSystemTableDataModelBase;

public class SJctrSelectedStorageSystemsConfirmTableDataModel extends SJctrEXCTGStorageSystemTableDataModelBase {

	public SJctrSelectedStorageSystemsConfirmTableDataModel() {
		// Passing false turns paging off, so every selected storage system shows on one page.
		super(false);
	}

	@Override
	protected void initTable() {

		// Columns are shown in the order they are added here.
		addColumn( new SJctrModelSNoColumnFromExctgSystemUnit( "COM_COL_REMOTE_MODEL_SERIAL" ) );
		addColumn( new SJctrRCommandDevColumnFromExctgSystemUnit( "COM_COL_RCMD_DEV" ) );

		// Rows are storage system unit entries, keyed by remote model and serial.
		setPrimaryColumn( "COM_COL_REMOTE_MODEL_SERIAL" );
		setPrimaryClass( SJctrEXCTGJournalsStorageSystemUnitInfo.class );

	}

}
