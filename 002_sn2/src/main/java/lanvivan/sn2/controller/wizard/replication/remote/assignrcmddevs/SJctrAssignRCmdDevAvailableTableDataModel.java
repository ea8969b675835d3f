package lanvivan.sn2.controller.wizard.replication.remote.assignrcmddevs;

import lanvivan.sn2.controller.com.column.replication.SJctrJournalIdColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrMirrorIdColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteCmdDevColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcMirrorTableDataModelBase;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;

/**
 *
 * Class to display table of journals as candidates of remote command device assignment.
 * @see SJctrRcMirrorTableDataModelBase
 *
 */
@SuppressWarnings("serial")
public class SJctrAssignRCmdDevAvailableTableDataModel extends SJctrRcMirrorTableDataModelBase
{
	/**
	 * Add table columns in order of Journal, Mirror, Remote command device.
	 */
	@Override
	protected void initTable(){

		addColumn(new SJctrJournalIdColumnFromUrJnlGrpMirror("COM_COL_JNL_ID"));
		addColumn(new SJctrMirrorIdColumnFromUrJnlGrpMirror("COM_COL_MIRROR_ID"));
		addColumn(new SJctrRemoteCmdDevColumnFromUrJnlGrpMirror("COM_COL_RCMD_DEV"));

		// The journal ID column is the primary column, and rows are journal group mirrors.
		setPrimaryColumn("COM_COL_JNL_ID");
		setPrimaryClass(SJmoUniversalReplicatorJnlGrpMirror.class);

	}

}
