/*
 * Configures a table model without paging whose columns are built from journal group mirror column
 * classes. initTable adds each column under a string key, with the remote model/serial and remote
 * journal ID columns nested inside a remote storage system group column. It then names the journal
 * ID column as the primary column and SJmoUniversalReplicatorJnlGrpMirror as the primary class.
 * Columns are registered in the order of the addColumn calls.
 */
package lanvivan.sn2.controller.wizard.replication.remote.editmirroropts.table;

import lanvivan.sn2.controller.com.column.replication.SJctrAttributeColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrCopyPaceColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrDataCapacityColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrDeltaResyncFailureColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrJournalIdColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrJournalTypeColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrMirrorIdColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrNumOfDataVolsColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrPathGroupIdColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrPathWatchTimeColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrPathWatchTimeTranColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteCmdDevColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteJournalIdColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteModelSNoColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteStorageSysColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrStatusColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrTransferSpeedColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcMirrorTableDataModelBase;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;

/**
 * リモートレプリケーション ミラーオプションの編集(確認)のテーブルコントローラ
 *
 */
public class SJctrEditMirrorOptionsConfirmTableModel
			  extends SJctrRcMirrorTableDataModelBase {

	public SJctrEditMirrorOptionsConfirmTableModel() {
		// ページング不要
		setPaging(false);
	}

	/**
	 * The key given to each column constructor is the key used for later lookups, as getColumnInfo
	 * and setPrimaryColumn below show.
	 */
	@Override
	protected void initTable( ) {
		// ---------- カラム追加・編集 ここから ----------


		addColumn(new SJctrJournalIdColumnFromUrJnlGrpMirror("COM_COL_JNL_ID"));
		addColumn(new SJctrMirrorIdColumnFromUrJnlGrpMirror("COM_COL_MIRROR_ID"));
		addColumn(new SJctrJournalTypeColumnFromUrJnlGrpMirror("COM_COL_JNL_TYPE"));
		addColumn(new SJctrAttributeColumnFromUrJnlGrpMirror("COM_COL_JNL_ATTRIBUTE"));
		addColumn(new SJctrStatusColumnFromUrJnlGrpMirror("COM_COL_STATUS"));
		addColumn(new SJctrPathWatchTimeColumnFromUrJnlGrpMirror("COM_COL_PATH_WATCH_TIME"));
		addColumn(new SJctrPathWatchTimeTranColumnFromUrJnlGrpMirror("COM_COL_PATH_WATCH_TIME_TRANS"));
		addColumn(new SJctrCopyPaceColumnFromUrJnlGrpMirror("COM_COL_MIRROR_COPYPACE"));
		addColumn(new SJctrTransferSpeedColumnFromUrJnlGrpMirror("COM_COL_TRANS_SPEED"));
		addColumn(new SJctrDeltaResyncFailureColumnFromUrJnlGrpMirror("COM_COL_DELTA_RESYNC_FAIL"));

		// The group column is added first and then fetched back by the same key, and the cast to
		// its concrete type lets sub-columns be attached. The cast holds because that key maps to
		// the instance added on the line above.
		addColumn(new SJctrRemoteStorageSysColumn("COM_COL_REMOTE"));
		SJctrRemoteStorageSysColumn remoteCol = (SJctrRemoteStorageSysColumn)super.getColumnInfo("COM_COL_REMOTE");
		// These two columns are added to the group rather than to the table, so they sit under
		// COM_COL_REMOTE.
		remoteCol.addColumn(new SJctrRemoteModelSNoColumnFromUrJnlGrpMirror("COM_COL_REMOTE_MODEL_SERIAL"));
		remoteCol.addColumn(new SJctrRemoteJournalIdColumnFromUrJnlGrpMirror("COM_COL_REMOTE_JNL_ID"));

		// The remaining columns are added at the top level again, after the remote group.
		addColumn(new SJctrPathGroupIdColumnFromUrJnlGrpMirror("COM_COL_PATH_GROUP_ID"));
		addColumn(new SJctrNumOfDataVolsColumnFromUrJnlGrpMirror("COM_COL_NUM_OF_DATA_VOLS"));
		addColumn(new SJctrDataCapacityColumnFromUrJnlGrpMirror("COM_COL_DATA_CAP"));
		addColumn(new SJctrRemoteCmdDevColumnFromUrJnlGrpMirror("COM_COL_RCMD_DEV"));

		// ---------- カラム追加・編集 ここまで ----------

		// プライマリーカラムをセット
		setPrimaryColumn("COM_COL_JNL_ID");
		// setPrimaryColumn repeats the journal ID column's key, so changing that key means
		// changing both places. The primary class is the mirror data type that the column classes
		// are named after.
		setPrimaryClass(SJmoUniversalReplicatorJnlGrpMirror.class);
	}

}
