package lanvivan.sn2.controller.wizard.replication.remote.assignrcmddevs;

import lanvivan.sn2.controller.com.column.replication.SJctrJournalIdColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrMirrorIdColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteCmdDevColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcMirrorTableDataModelBase;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;

/**
 * Class to configure tables of assignment of remote command device, release candidates in confirmation page.
 * @see SJctrRcMirrorTableDataModelBase
 *
 */
@SuppressWarnings("serial")
public class SJctrAssignRCmdDevConfirmTableDataModel extends SJctrRcMirrorTableDataModelBase {
	/**
	 * <code>initTable()</code> set in the following order.
	 * <ul>
	 * <li> Journal
	 * <li> Mirror
	 * <li> Remote Command Device
	 * </ul>
	 */
	@Override
	protected void initTable(){

		addColumn(new SJctrJournalIdColumnFromUrJnlGrpMirror("COM_COL_JNL_ID"));
		addColumn(new SJctrMirrorIdColumnFromUrJnlGrpMirror("COM_COL_MIRROR_ID"));
		addColumn(new SJctrRemoteCmdDevColumnFromUrJnlGrpMirror("COM_COL_RCMD_DEV"));

		// The primary column is the journal ID, as in the candidate table.
		setPrimaryColumn("COM_COL_JNL_ID");
		setPrimaryClass(SJmoUniversalReplicatorJnlGrpMirror.class);
	}
}
