/*
 * Defines the confirmation table shown before HA consistency groups are suspended. The columns
 * read consistency-group id, status, quorum disk, mirror id, pair position, I/O mode, virtual
 * model serial and pair count from each row. Rows are SJctrHaCtgInfo objects, and the CTG id
 * column serves as the key column.
 */
package lanvivan.sn2.controller.wizard.replication.remote.suspendhactgs;

import lanvivan.sn2.controller.com.column.replication.SJctrCtgIdColumnFromHaCtgInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCtgIoModeColumnFromGadCtgInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCtgPairPositionColumnFromGadCtgInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrMirrorIdColumnFromHaCtgInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrQuorumDiskIdColumnFromHaCtgInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrStatusColumnFromHaCtgInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrVirtualModelSNoColumnFromHaCtgInfo;
import lanvivan.sn2.controller.com.column.replication.SjctrNumOfPairsColumnFromHaCtgInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrHaCtgInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrHaCtgTableDataModelBase;

public class SJctrSuspendHaCtgsConfirmTableModel extends SJctrHaCtgTableDataModelBase {

	/**
	 * Runs only to register column definitions; each key string passed to a column constructor
	 * doubles as that column's identifier.
	 */
	@Override
	protected void initTable() {
		addColumn( new SJctrCtgIdColumnFromHaCtgInfo( "COM_COL_CTG_ID" ) );
		addColumn( new SJctrStatusColumnFromHaCtgInfo( "COM_COL_STATUS" ) );
		addColumn( new SJctrQuorumDiskIdColumnFromHaCtgInfo( "COM_COL_QUORUM_DISK_ID" ) );
		addColumn( new SJctrMirrorIdColumnFromHaCtgInfo( "COM_COL_MIRROR_ID" ) );
		addColumn( new SJctrCtgPairPositionColumnFromGadCtgInfo( "COM_COL_GAD_CTG_PAIR_POS" ) );
		addColumn( new SJctrCtgIoModeColumnFromGadCtgInfo( "COM_COL_GAD_CTG_IO_MODE" ) );
		addColumn( new SJctrVirtualModelSNoColumnFromHaCtgInfo( "COM_COL_VIRTUAL_MODEL_SERIAL" ) );
		addColumn( new SjctrNumOfPairsColumnFromHaCtgInfo( "COM_COL_NUM_OF_PAIRS" ) );
		// The primary column is named by key, so this string must stay equal to the key given to
		// the CTG id column above.
		setPrimaryColumn( "COM_COL_CTG_ID" );
		// Declares the row type, which must agree with the info objects the HaCtgInfo-based
		// columns read from.
		setPrimaryClass( SJctrHaCtgInfo.class );
	}

}
