/*
 * Error-result table for the deletion confirm screen that also keeps the delete mode and volume
 * access from the confirm data; both stay -1 until their setters are called.
 */
package lanvivan.sn2.controller.wizard.replication.remote.deletehapairs;

import lanvivan.sn2.controller.com.SJctrErrorTableModel;

/**
 * ＨＡペア削除ウィザードの、確認画面（エラー処理後）のテーブル情報を提供します。<BR>
 */
public class SJctrDeleteHaPairsConfirmErrorTableModel extends SJctrErrorTableModel {
  	
	/** 削除方式 */
	private int deleteMode = -1;

	/** 仮想ボリュームのアクセス */
	private int volumeAccess = -1;

	/**
     * コンストラクタです。<BR>
	 */
    public SJctrDeleteHaPairsConfirmErrorTableModel() {
        super();
    }

	/**
	 *削除方式を取得<BR>
	 * @return 削除方式
	 */
	public int getDeleteMode() {
		return deleteMode;
	}

	/**
	 *削除方式を設定<BR>
	 * @param deleteMode 削除方式
	 */
	public void setDeleteMode(int deleteMode) {
		// Set by SJctrDeleteHaPairsConfirmDC right after construction, before the table is
		// registered and initialized.
		this.deleteMode = deleteMode;
	}
	
	
	/**
	 *仮想ボリュームのアクセスを取得<BR>
	 * @return 仮想ボリュームのアクセス
	 */
	public int getVolumeAccess() {
		return volumeAccess;
	}

	/**
	 *仮想ボリュームのアクセスを設定<BR>
	 * @param volumeAccess 仮想ボリュームのアクセス
	 */
	public void setVolumeAccess(int volumeAccess) {
		this.volumeAccess = volumeAccess;
	}
    
    
    
}
