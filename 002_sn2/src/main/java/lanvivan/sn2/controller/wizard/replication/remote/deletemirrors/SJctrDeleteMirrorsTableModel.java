/*
 * Defines the columns of the table from which mirrors to delete are chosen, each column taking its
 * value from a SJmoUniversalReplicatorJnlGrpMirror row. initTable registers every column under a
 * string key, and that key is later used both to fetch a column back and to name the primary
 * column. Most columns are top level, but the remote column acts as a parent holding two child
 * columns. The primary column and primary class are set after all columns exist, so they refer to
 * an already registered key and to the row type the columns read from.
 */
package lanvivan.sn2.controller.wizard.replication.remote.deletemirrors;

import lanvivan.sn2.controller.com.column.replication.SJctrAttributeColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrCtgIdColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrCtgUtilizationColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrDataCapacityColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrJournalIdColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrJournalTypeColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrMirrorIdColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrNumOfDataVolsColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrPathGroupIdColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteCmdDevColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteJournalIdColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteModelSNoColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteStorageSysColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrStatusColumnFromUrJnlGrpMirror;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcMirrorTableDataModelBase;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;

/**
 * <P>
 * ミラー削除の選択画面テーブルモデル
 * </P>
 *
 */
public class SJctrDeleteMirrorsTableModel extends SJctrRcMirrorTableDataModelBase{

	/**
	 * テーブル初期化<br>
	 * 
	 * 全てのカラムを追加する<br>
	 * 
	 */
	@Override
	protected void initTable()
	{
		//-------------------------------------------------------------------------------------------
		// ジャーナルID
		//-------------------------------------------------------------------------------------------
		this.addColumn(new SJctrJournalIdColumnFromUrJnlGrpMirror("COM_COL_JNL_ID"));

		//-------------------------------------------------------------------------------------------
		// ミラーID
		//-------------------------------------------------------------------------------------------
		this.addColumn(new SJctrMirrorIdColumnFromUrJnlGrpMirror("COM_COL_MIRROR_ID"));

		//-------------------------------------------------------------------------------------------
		// ジャーナル種別
		//-------------------------------------------------------------------------------------------
		this.addColumn(new SJctrJournalTypeColumnFromUrJnlGrpMirror("COM_COL_JNL_TYPE"));

		//-------------------------------------------------------------------------------------------
		// ミラー属性
		//-------------------------------------------------------------------------------------------
		this.addColumn(new SJctrAttributeColumnFromUrJnlGrpMirror("COM_COL_JNL_ATTRIBUTE"));

		//-------------------------------------------------------------------------------------------
		// ステータス
		//-------------------------------------------------------------------------------------------
		this.addColumn(new SJctrStatusColumnFromUrJnlGrpMirror("COM_COL_STATUS"));

		//-------------------------------------------------------------------------------------------
		// リモート(親)
		//-------------------------------------------------------------------------------------------
		this.addColumn(new SJctrRemoteStorageSysColumn("COM_COL_REMOTE"));

		// The remote column is fetched back by its key and cast, so model/serial and remote
		// journal ID can be added beneath it as child columns rather than at top level. The key
		// here must match the one used in the addColumn call just above for the lookup to return
		// this column. Columns added after the two children go back through this.addColumn and are
		// top level again.
		SJctrRemoteStorageSysColumn remoteCol=(SJctrRemoteStorageSysColumn)super.getColumnInfo("COM_COL_REMOTE");
		
		//-------------------------------------------------------------------------------------------
		// リモートモデル/S-No
		//-------------------------------------------------------------------------------------------
		remoteCol.addColumn(new SJctrRemoteModelSNoColumnFromUrJnlGrpMirror("COM_COL_REMOTE_MODEL_SERIAL"));

		//-------------------------------------------------------------------------------------------
		// リモートジャーナルID
		//-------------------------------------------------------------------------------------------
		remoteCol.addColumn(new SJctrRemoteJournalIdColumnFromUrJnlGrpMirror("COM_COL_REMOTE_JNL_ID"));

		//-------------------------------------------------------------------------------------------
		// PathGroup ID
		//-------------------------------------------------------------------------------------------
		this.addColumn(new SJctrPathGroupIdColumnFromUrJnlGrpMirror("COM_COL_PATH_GROUP_ID"));

		//-------------------------------------------------------------------------------------------
		// 数(データボリューム)
		//-------------------------------------------------------------------------------------------
		this.addColumn(new SJctrNumOfDataVolsColumnFromUrJnlGrpMirror("COM_COL_NUM_OF_DATA_VOLS"));

		//-------------------------------------------------------------------------------------------
		// データ容量
		//-------------------------------------------------------------------------------------------
		this.addColumn(new SJctrDataCapacityColumnFromUrJnlGrpMirror("COM_COL_DATA_CAP"));

		//-------------------------------------------------------------------------------------------
		// リモートコマンドデバイス
		//-------------------------------------------------------------------------------------------
		this.addColumn(new SJctrRemoteCmdDevColumnFromUrJnlGrpMirror("COM_COL_RCMD_DEV"));

		//-------------------------------------------------------------------------------------------
		// コピーグループID
		//-------------------------------------------------------------------------------------------
		this.addColumn(new SJctrCtgIdColumnFromUrJnlGrpMirror("COM_COL_CTGID"));

		//-------------------------------------------------------------------------------------------
		// コピーグループIDの使用率
		//-------------------------------------------------------------------------------------------
		this.addColumn(new SJctrCtgUtilizationColumnFromUrJnlGrpMirror("COM_COL_CTG_UTILIZATION"));

		//デフォルト表示カラムはジャーナルID
		this.setPrimaryColumn("COM_COL_JNL_ID");

		//Primaryクラスを指定
		this.setPrimaryClass(SJmoUniversalReplicatorJnlGrpMirror.class);
	}
}
