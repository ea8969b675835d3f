/*
 * Defines the column layout of the HA pair deletion confirm table and holds the wizard's delete
 * mode and volume access for it. initTable first registers a local storage-system group with seven
 * child columns. It then adds copy type, pair status, delete mode and volume access, and a remote
 * group with model serial and LDEV ID. Last come the path group ID, mirror ID, quorum disk ID, CTG
 * ID and access mode columns. Rows are SJmoHAPairVolInfo records keyed by the local LDEV ID. The
 * two settings start at -1 and are filled in by the confirm data controller.
 */
package lanvivan.sn2.controller.wizard.replication.remote.deletehapairs;

import lanvivan.sn2.controller.com.column.replication.SJctrAccessModeBlkQDColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCopyTypeColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCtgIdColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrDeleteModeColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalAttributeColumnFromCreateHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalCapacityColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalClprColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalIoModeColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLdevIdColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLdevNameColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalPairPositionColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalStorageSysColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrMirrorIdColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPathGroupIdColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrQuorumDiskIdColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteLdevIdColumnFromReplicaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteModelSNoColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteStorageSysColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrStatusColumnFromHaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrVolumeAccessColumnFromHaPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;

/**
 * ＨＡペア削除ウィザードの、確認画面のテーブル情報を提供します。<BR>
 */
public class SJctrDeleteHaPairsConfirmTableModel
			extends SJctrDeleteHaPairsTableModel  {

    /** 削除方式 */
    private int deleteMode = -1; 
    
	/** 仮想ボリュームのアクセス */
	private int volumeAccess = -1;


   /**
    * コンストラクタです。<BR>
    */
	public SJctrDeleteHaPairsConfirmTableModel() {
	    // Only delegates to the parent; the columns themselves are defined in initTable.
	    super();
	}

	/**
	 * Columns are registered in the order of the calls below; each group column must be added
	 * before its children are attached to it.
	 */
	@Override
	protected void initTable() {

	    // ストレージシステム（ローカル側）
	    addColumn(new SJctrLocalStorageSysColumn("COM_COL_LOCAL"));
	    // The group is fetched back by the key it was just added with, so the two key strings must
	    // match for the child columns to attach to it.
	    SJctrLocalStorageSysColumn localColumn = (SJctrLocalStorageSysColumn)super.getColumnInfo("COM_COL_LOCAL");
	    {
		    {
		        // ＬＤＥＶ番号（ローカル側）
		        localColumn.addColumn(new SJctrLocalLdevIdColumnFromHaPairVolInfo("COM_COL_LOCAL_LDEVID"));
		        // ＬＤＥＶ名（ローカル側）
		        localColumn.addColumn(new SJctrLocalLdevNameColumnFromHaPairVolInfo("COM_COL_LOCAL_LDEVNAME"));
		        // ペア位置（ローカル側）
		        localColumn.addColumn(new SJctrLocalPairPositionColumnFromHaPairVolInfo("COM_COL_LOCAL_PAIR_POS"));
		    	// 属性
		    	localColumn.addColumn(new SJctrLocalAttributeColumnFromCreateHaPairVolInfo("COM_COL_LOCAL_ATTR"));
		        // 容量（ローカル側）
		        localColumn.addColumn(new SJctrLocalCapacityColumnFromHaPairVolInfo("COM_COL_LOCAL_LDEVCAP"));
		        // ＣＬＰＲ（ローカル側）
		        localColumn.addColumn(new SJctrLocalClprColumnFromHaPairVolInfo("COM_COL_LOCAL_CLPR"));
		    	// IOモード   
		    	localColumn.addColumn(new SJctrLocalIoModeColumnFromHaPairVolInfo("COM_COL_LOCAL_IO_MODE"));
	    	}
	    }
	    
	    
		// コピータイプ
		addColumn(new SJctrCopyTypeColumnFromHaPairVolInfo("COM_COL_COPYTYPE"));
		
		// ペア状態
		addColumn(new SJctrStatusColumnFromHaPairVolInfo("COM_COL_STATUS"));
		
	    
		// 削除方法
		addColumn(new SJctrDeleteModeColumnFromHaPairVolInfo("COM_COL_DELETE_MODE"));
		
	    
	    
	    
		// 仮想ボリュームのアクセス
		addColumn(new SJctrVolumeAccessColumnFromHaPairVolInfo("COM_COL_VOLUME_ACCESS"));
	    
	    
	    
	    
	    // ストレージシステム（リモート側）
	    addColumn(new SJctrRemoteStorageSysColumn("COM_COL_REMOTE"));
	    // Same lookup rule as the local group: the key must match the one used in the addColumn
	    // call just above.
	    SJctrRemoteStorageSysColumn remoteColumn = (SJctrRemoteStorageSysColumn)super.getColumnInfo("COM_COL_REMOTE");
	    {
	        // モデルシリアル（リモート側）
	        remoteColumn.addColumn(new SJctrRemoteModelSNoColumnFromHaPairVolInfo("COM_COL_REMOTE_MODEL_SERIAL"));
	        // ＬＤＥＶ番号（リモート側）
	        remoteColumn.addColumn(new SJctrRemoteLdevIdColumnFromReplicaPairVolInfo("COM_COL_REMOTE_LDEVID"));
	    }
	    
	    
	    
	    
	    // パスグループ番号
		addColumn(new SJctrPathGroupIdColumnFromHaPairVolInfo("COM_COL_PATH_GROUP_ID"));
		
	    
	    // ミラーID
		addColumn(new SJctrMirrorIdColumnFromHaPairVolInfo("COM_COL_MIRROR_ID"));
		
		
		
		
		// クォーラムディスク番号
		addColumn(new SJctrQuorumDiskIdColumnFromHaPairVolInfo("COM_COL_QUORUM_DISK_ID"));
		
		
		
		
		// CTGID
		addColumn(new SJctrCtgIdColumnFromHaPairVolInfo("COM_COL_CTG_ID"));

		
		
		
		// アクセス方式(BLK) (QD)
		addColumn(new SJctrAccessModeBlkQDColumnFromHaPairVolInfo("COM_COL_ACCESS_MODE_BLK_QD"));
		
		
		

	    // 主キー
	    setPrimaryColumn("COM_COL_LOCAL_LDEVID");
	    // The primary column key is one of the local group's children registered above. The
	    // primary class matches the SJmoHAPairVolInfo rows that the confirm controller passes in
	    // through setBasicDataList.
	    setPrimaryClass(SJmoHAPairVolInfo.class);
	}

	/**
	 * 削除方式を取得<BR>
	 * @return 削除方式
	 */
	public int getDeleteMode() {
		// Stays -1 until setDeleteMode is called.
		return deleteMode;
	}
	
	/**
	 * 削除方式を設定<BR>
	 * @param deleteMode 削除方式
	 */
	public void setDeleteMode(int deleteMode) {
		// Called by the confirm controller in checkConstructData and getConfirmWithStatus with the
		// value from the confirm data.
		this.deleteMode = deleteMode;
	}
	
	
	/**
	 * 仮想ボリュームのアクセスを取得<BR>
	 * @return 仮想ボリュームのアクセス
	 */
	public int getVolumeAccess() {
		// Stays -1 until setVolumeAccess is called.
		return volumeAccess;
	}
	
	/**
	 * 仮想ボリュームのアクセスを設定<BR>
	 * @param volumeAccess 仮想ボリュームのアクセス
	 */
	public void setVolumeAccess(int volumeAccess) {
		// Set from the confirm data at the same points as the delete mode.
		this.volumeAccess = volumeAccess;
	}
	
	

}
