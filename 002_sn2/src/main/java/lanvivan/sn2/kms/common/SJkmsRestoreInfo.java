package lanvivan.sn2.kms.common;

import java.io.Serializable;

/**************************************************************************/
/** KMS Restore Information格納クラス
*
* UTF-8で記述
*
* @see java.io.Serializable
***************************************************************************/
public class SJkmsRestoreInfo implements Serializable {

  /** シリアルID */
	private static final long serialVersionUID = 7861185164306844319L;

	/** DEKバックアップファイルデータ */
	private byte[] backupDataDEK = null;

    /** PASSWDバックアップファイルデータ */
	private byte[] backupDataPASSWD = null;

	//********************************************************//
	// 取得・設定処理群
	//********************************************************//
	/**
	 * backupDataDEKの取得メソッド
	 * backupDataDEKのgetterです
	 * @param --
	 * @return byte[] backupDataDEK DEKバックアップファイルデータ
	 */
	public byte[] getBackupDataDEK() {
		// The array is returned as stored, not copied, so caller changes affect the restore data.
		return backupDataDEK;
	}

	/**
	 * backupDataDEKの設定メソッド
	 * backupDataDEKのsetterです
	 * @param byte[] backupDataDEK DEKバックアップファイルデータ
	 * @return --
	 */
	public void setBackupDataDEK(byte[] backupDataDEK) {
		// Both arrays start null, and nothing checks that the DEK and PASSWD data are set together
		// before a restore uses them.
		this.backupDataDEK = backupDataDEK;
	}

	/**
	 * backupDataPASSWDの取得メソッド
	 * backupDataPASSWDのgetterです
	 * @param --
	 * @return byte[] backupDataPASSWD PASSWDバックアップファイルデータ
	 */
	public byte[] getBackupDataPASSWD() {
		return backupDataPASSWD;
	}

	/**
	 * backupDataPASSWDの設定メソッド
	 * backupDataPASSWDのsetterです
	 * @param byte[] backupDataPASSWD PASSWDバックアップファイルデータ
	 * @return --
	 */
	public void setBackupDataPASSWD(byte[] backupDataPASSWD) {
		this.backupDataPASSWD = backupDataPASSWD;
	}

}
