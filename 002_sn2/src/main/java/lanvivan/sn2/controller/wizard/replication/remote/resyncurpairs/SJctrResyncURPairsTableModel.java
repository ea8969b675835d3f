/*
 * Defines the column layout of the pair table in the Resync UR Pairs wizard. initTable adds a
 * local storage group with eight child columns, then copy type, status and copy priority columns,
 * and then a remote storage group with three child columns. Path group ID and CTG ID columns
 * follow. Rows are identified by the local LDEV ID child column, and each row's data class is
 * SJmoUniversalReplicatorPairVolInfo. Order matters here, because columns and child columns appear
 * in the order they are added.
 */
package lanvivan.sn2.controller.wizard.replication.remote.resyncurpairs;

import lanvivan.sn2.controller.com.column.replication.SJctrCopyPriorityColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCopyTypeColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCtgIdColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalAttributeColumnFromCreateUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalCapacityColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalClprColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalEmulationTypeColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalJournalIdColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLdevIdColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLdevNameColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalMirrorIdColumnFromPairVol;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalStorageSysColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrPathGroupIdColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteJournalIdColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteLdevIdColumnFromReplicaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteModelSNoColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteStorageSysColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrStatusColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcPairTableDataModelBase;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;

/**
 * ウィザード機能[Resync UR Pairs]ペア一覧のテーブル専用のデータモデルクラスです。
 * View上で生成されたUI項目の値を保持することに利用されます。
 *
 */
public class SJctrResyncURPairsTableModel extends SJctrRcPairTableDataModelBase {

	/**
	 * Adds no columns of its own; the columns are defined in initTable.
	 */
	public SJctrResyncURPairsTableModel() {
		super();
	}

	/**
	 * 
     * <br>[機  能] ＵＲテーブル初期化
	 */
	@Override
	protected void initTable(){
		// ローカル側に表示するカラムを追加 
    	this.addColumn( new SJctrLocalStorageSysColumn("COM_COL_LOCAL") );
    	// The group column is fetched back by the key it was just added under so that child
    	// columns can be nested in it; the cast relies on that key matching the
    	// SJctrLocalStorageSysColumn above.
    	SJctrLocalStorageSysColumn localCol = (SJctrLocalStorageSysColumn)super.getColumnInfo("COM_COL_LOCAL");
    	// The LDEV ID child is added first, and its key is also used as the table's primary column
    	// below.
    	localCol.addColumn(new SJctrLocalLdevIdColumnFromUrPairVolInfo("COM_COL_LOCAL_LDEVID"));
    	localCol.addColumn(new SJctrLocalLdevNameColumnFromUrPairVolInfo("COM_COL_LOCAL_LDEVNAME"));
    	localCol.addColumn(new SJctrLocalJournalIdColumnFromUrPairVolInfo("COM_COL_LOCAL_JNL_ID"));
    	localCol.addColumn(new SJctrLocalMirrorIdColumnFromPairVol("COM_COL_LOCAL_MIRROR_ID"));
    	// Each child reads one field of the pair volume info object and is labelled by its
    	// resource key.
    	localCol.addColumn(new SJctrLocalAttributeColumnFromCreateUrPairVolInfo("COM_COL_LOCAL_ATTR"));
    	localCol.addColumn(new SJctrLocalEmulationTypeColumnFromUrPairVolInfo("COM_COL_LOCAL_EMUTYPE"));
    	localCol.addColumn(new SJctrLocalCapacityColumnFromUrPairVolInfo("COM_COL_LOCAL_LDEVCAP"));
    	localCol.addColumn(new SJctrLocalClprColumnFromUrPairVolInfo("COM_COL_LOCAL_CLPR"));
    	
        // テーブルに表示するカラムを追加 : コピータイプ 
    	this.addColumn( new SJctrCopyTypeColumnFromUrPairVolInfo("COM_COL_COPYTYPE") );
        
        // テーブルに表示するカラムを追加 : ステータス 
    	this.addColumn( new SJctrStatusColumnFromUrPairVolInfo("COM_COL_STATUS") );
        
        // テーブルに表示するカラムを追加 : コピー優先度
    	this.addColumn( new SJctrCopyPriorityColumnFromUrPairVolInfo("COM_COL_COPY_PRIORITY") );
        
        // リモート側に表示するカラムを追加 
    	this.addColumn( new SJctrRemoteStorageSysColumn("COM_COL_REMOTE") );
    	// Same lookup-and-cast pattern as the local group; the key must match the
    	// SJctrRemoteStorageSysColumn just added.
    	SJctrRemoteStorageSysColumn remoteCol = (SJctrRemoteStorageSysColumn)super.getColumnInfo("COM_COL_REMOTE");
    	// The remote group has three children: model/serial, LDEV ID and journal ID, in that
    	// display order.
    	remoteCol.addColumn( new SJctrRemoteModelSNoColumnFromUrPairVolInfo("COM_COL_REMOTE_MODEL_SERIAL"));
    	remoteCol.addColumn( new SJctrRemoteLdevIdColumnFromReplicaPairVolInfo("COM_COL_REMOTE_LDEVID"));
    	remoteCol.addColumn( new SJctrRemoteJournalIdColumnFromUrPairVolInfo("COM_COL_REMOTE_JNL_ID"));
        
        // Path Group ID カラムを追加
    	this.addColumn( new SJctrPathGroupIdColumnFromUrPairVolInfo("COM_COL_PATH_GROUP_ID"));

        // CTG ID カラムを追加
    	this.addColumn( new SJctrCtgIdColumnFromUrPairVolInfo("COM_COL_CTGID"));

        // プライマリーキーの設定
        this.setPrimaryColumn("COM_COL_LOCAL_LDEVID");
        // Row data objects are expected to be SJmoUniversalReplicatorPairVolInfo, the type that
        // every column added above takes its values from.
        this.setPrimaryClass(SJmoUniversalReplicatorPairVolInfo.class);
    }
}
