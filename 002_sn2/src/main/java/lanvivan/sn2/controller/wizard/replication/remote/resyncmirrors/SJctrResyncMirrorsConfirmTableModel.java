/*
 * Builds the column layout of a table whose rows are journal group mirrors. initTable registers
 * one column object per displayed attribute with the base model, each under a string ID, and then
 * names the primary column and the row class. The remote storage column is a parent that holds two
 * child columns. Those children are attached after the parent is fetched back from the model by
 * its ID. Every other column is added directly to the model.
 */
package lanvivan.sn2.controller.wizard.replication.remote.resyncmirrors;

import lanvivan.sn2.controller.com.column.replication.SJctrAttributeColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrCtgIdColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrCtgUtilizationColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrDataCapacityColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrDeltaResyncFailureColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrJournalIdColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrJournalTypeColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrMirrorIdColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrNumOfDataVolsColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrPathGroupIdColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteCmdDevColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteJournalIdColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteModelSNoColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteStorageSysColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrResyncModeColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrStatusColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcMirrorTableDataModelBase;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;

/**
 * 「ミラー再同期」実行時、確認画面と実過程画面に表示するテーブルです。<br>
 */
public class SJctrResyncMirrorsConfirmTableModel extends SJctrRcMirrorTableDataModelBase {
	/**
	 * The base model calls this to fill its column list, and the columns are added in the sequence
	 * written here.
	 */
	@Override
	protected void initTable() {
		// Create each column and add to column list in this table model
		super.addColumn(new SJctrJournalIdColumnFromUrJnlGrpMirror("COM_COL_JNL_ID"));						//ジャーナルID
		super.addColumn(new SJctrMirrorIdColumnFromUrJnlGrpMirror("COM_COL_MIRROR_ID"));					//ミラーID
		super.addColumn(new SJctrJournalTypeColumnFromUrJnlGrpMirror("COM_COL_JNL_TYPE"));					//ジャーナルタイプ
		super.addColumn(new SJctrAttributeColumnFromUrJnlGrpMirror("COM_COL_JNL_ATTRIBUTE"));				//属性
		super.addColumn(new SJctrStatusColumnFromUrJnlGrpMirror("COM_COL_STATUS"));							//状態
		super.addColumn(new SJctrResyncModeColumnFromUrJnlGrpMirror("COM_COL_RESYNC_MODE"));
		super.addColumn(new SJctrRemoteStorageSysColumn("COM_COL_REMOTE"));
		// The remote column is read back by the same ID string used just above, so its two
		// children attach to the instance the model holds. If the two ID strings ever differ, the
		// lookup will not return this column.
		SJctrRemoteStorageSysColumn remoteCol = (SJctrRemoteStorageSysColumn)super.getColumnInfo("COM_COL_REMOTE");
		remoteCol.addColumn(new SJctrRemoteModelSNoColumnFromUrJnlGrpMirror("COM_COL_REMOTE_MODEL_SERIAL"));
		remoteCol.addColumn(new SJctrRemoteJournalIdColumnFromUrJnlGrpMirror("COM_COL_REMOTE_JNL_ID"));
		// From here on the columns are top-level again, added to the model rather than under
		// remoteCol.
		super.addColumn(new SJctrPathGroupIdColumnFromUrJnlGrpMirror("COM_COL_PATH_GROUP_ID"));
		super.addColumn(new SJctrNumOfDataVolsColumnFromUrJnlGrpMirror("COM_COL_NUM_OF_DATA_VOLS"));
		super.addColumn(new SJctrDataCapacityColumnFromUrJnlGrpMirror("COM_COL_DATA_CAP"));
		super.addColumn(new SJctrRemoteCmdDevColumnFromUrJnlGrpMirror("COM_COL_RCMD_DEV"));
		super.addColumn(new SJctrCtgIdColumnFromUrJnlGrpMirror("COM_COL_CTGID"));
		super.addColumn(new SJctrCtgUtilizationColumnFromUrJnlGrpMirror("COM_COL_CTG_UTILIZATION"));
		super.addColumn(new SJctrDeltaResyncFailureColumnFromUrJnlGrpMirror("COM_COL_DELTA_RESYNC_FAIL"));

		// Set the id of column which shows primary data.
		super.setPrimaryColumn("COM_COL_JNL_ID");
		// The primary column ID must be one of those added above. The row class is the mirror type
		// that every FromUrJnlGrpMirror column reads its values from.
		super.setPrimaryClass(SJmoUniversalReplicatorJnlGrpMirror.class);
	}
}
