package lanvivan.sn2.kms.common;

import java.io.Serializable;
import java.util.Date;

import lanvivan.sn2.kms.common.inf.SJkmsKeyInfoInterface;

/******************************************************************************/
/**
 * KMS Backup Information格納クラス
 * 
 * UTF-8で記述
 * 
 * @see       java.io.Serializable
 * @see       java.lang.Comparable
 ******************************************************************************/
public class SJkmsBackupInfo implements Serializable, Comparable<SJkmsBackupInfo>, SJkmsKeyInfoInterface {
	/** シリアルID */
	private static final long serialVersionUID = -3517456857230293783L;

	/** バックアップタスク名 */
    private String backupTaskName = null;
	
    /** バックアップコメント */
    private String backupComment = null;
    
    /** DEKバックアップファイルデータ */
	private byte[] backupDataDEK = null;
    
    /** PASSWDバックアップファイルデータ */
	private byte[] backupDataPASSWD = null;
	
    /** バックアップしたKEKのUUID */
	private String backupUuid = null;
	
	/** バックアップ日時 */
	private Date backupDate = null;
	
	/** 定期バックアップか否か */
	private boolean regularBackup = false;
	
	/** KMIPモードか否か */
	private boolean backupKmipModeFlg = false;
	
	/** ユーザー有効か否か */
	private boolean backupUserEnabled = false;
	
	/** ユーザーロール*/
	private boolean backupUserRoleEnabled = false;
	
	/** ライセンス */
	private boolean backupLisence = false;
	
	//********************************************************//
	// 取得・設定処理群
	//********************************************************//
	/**
	 * backupTasknameの取得メソッド
	 * backupTaskNameのgetterです
	 * @param --
	 * @return String backupTaskName バックアップタスク名
	 */
	public String getBackupTaskname() {
		// The getter name differs in case from the setter setBackuptaskName, so bean tools that
		// pair them by name will not treat the two as one property.
		return backupTaskName;
	}
	
	/**
	 * backupTasknameの設定メソッド
	 * backupTaskNameのsetterです
	 * @param String backupTaskName バックアップタスク名
	 * @return --
	 */
	public void setBackuptaskName(String backupTaskName) {
		this.backupTaskName = backupTaskName;
	}
	
	/**
	 * backupCommentの取得メソッド
	 * backupCommentのgetterです
	 * @param --
	 * @return String backupComment バックアップコメント
	 */
	@Override
	public String getBackupComment() {
		return backupComment;
	}
	
	/**
	 * backupCommentの設定メソッド
	 * backupCommentのsetterです
	 * @param String backupComment バックアップコメント
	 * @return --
	 */
	public void setBackupComment(String backupComment) {
		this.backupComment = backupComment;
	}
	
	/**
	 * backupDataDEKの取得メソッド
	 * backupDataDEKのgetterです
	 * @param --
	 * @return byte[] backupDataDEK DEKバックアップファイルデータ
	 */
	public byte[] getBackupDataDEK() {
		// The stored array itself is returned, not a copy; changes by the caller alter this
		// object's backup data.
		return backupDataDEK;
	}
	
	/**
	 * backupDataDEKの設定メソッド
	 * backupDataDEKのsetterです
	 * @param byte[] backupDataDEK DEKバックアップファイルデータ
	 * @return --
	 */
	public void setBackupDataDEK(byte[] backupDataDEK) {
		// The caller's array is kept as given, so later writes to it by the caller show up here.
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

	/**
	 * KEKのUUIDの取得メソッド
	 * KEKのUUIDのgetterです
	 * @param --
	 * @return String backupUuid バックアップしたKEKのUUID
	 */
	@Override
	public String getUUID() {
		return backupUuid;
	}
	
	/**
	 * backupUuidの設定メソッド
	 * backupUuidのsetterです
	 * @param String backupUuid バックアップしたKEKのUUID
	 * @return --
	 */
	public void setUUID(String backupUuid) {
		// This UUID is the only key used by compareTo.
		this.backupUuid = backupUuid;
	}
	
	/**
	 * backupDateの取得メソッド
	 * backupDateのgetterです
	 * @param --
	 * @return Date backupDate バックアップ日時
	 */
	@Override
	public Date getBackupDate() {
		return backupDate;
	}
	
	/**
	 * backupDateの設定メソッド
	 * backupDateのsetterです
	 * @param Date backupDate バックアップ日時
	 * @return --
	 */
	public void setBackupDate(Date backupDate) {
		this.backupDate = backupDate;
	}

	/**
	 * 定期バックアップか否かの取得メソッド
	 * regularBackupのgetterです
	 * @param --
	 * @return boolean regularBackup 定期バックアップか否か
	 */
	public boolean getRegularBackup() {
		return regularBackup;
	}
	
	/**
	 * 定期バックアップか否かの設定メソッド
	 * regularBackupのsetterです
	 * @param boolean regularBackup 定期バックアップか否か
	 * @return --
	 */
	public void setRegularBackup(boolean regularBackup) {
		this.regularBackup = regularBackup;
	}
	
	/**
	 * backupKmipModeFlgの取得メソッド
	 * backupKmipModeFlgのgetterです
	 * @param --
	 * @return boolean backupKmipModeFlg KMIPモードか否か
	 */
	public boolean getKmipModeFlg() {
		// This getter and setUserEnabled, getUserRole and the others do not follow the field
		// names, so name-based mapping must use the method names.
		return backupKmipModeFlg;
	}
	
	/**
	 * backupKmipModeFlgの設定メソッド
	 * @param boolean kmipModeFlg
	 * @return --
	 */
	public void setKmipModeFlg(boolean kmipModeFlg) {
		this.backupKmipModeFlg = kmipModeFlg;
	}

	/**
	 * backupUserEnabledの取得メソッド
	 * backupUserEnabledのgetterです
	 * @param --
	 * @return boolean backupUserEnabled ユーザーが有効か否か
	 */
	public boolean getBackupUserEnabledFlg() {
		return backupUserEnabled;
	}
	
	/**
	 * userEnabledの設定メソッド
	 * ユーザーが有効か否かの設定メソッド
	 * @param boolean userEnabled ユーザーが有効か否
	 * @return --
	 */
	public void setUserEnabled(boolean userEnabled) {
		this.backupUserEnabled = userEnabled;
	}
	
	/**
	 * ユーザーロールの取得メソッド
	 * backupUserRoleEnabledのgetterです
	 * @param --
	 * @return boolean backupUserRoleEnabled ユーザーロール
	 */
	public boolean getUserRole() {
		return backupUserRoleEnabled;
	}

	/**
	 * ユーザーロールの設定メソッド
	 * backupUserRoleEnabledのsetterです
	 * @param boolean userRole ユーザーロール
	 * @return --
	 */
	public void setUserRole(boolean userRole) {
		this.backupUserRoleEnabled = userRole;
	}
	

	/**
	 * ライセンスの取得メソッド
	 * backupLisenceのgetterです
	 * @param --
	 * @return boolean backupLisence ライセンス
	 */
	public boolean getBackupLisence() {
		return backupLisence;
	}

	/**
	 * ライセンスの設定メソッド
	 * backupLisenceのsetterです
	 * @param boolean lisence ライセンス
	 * @return --
	 */
	public void setBackupLisence(boolean lisence) {
		this.backupLisence = lisence;
	}

	//********************************************************//
	// その他処理群
	//********************************************************//
	
	/**
	 * UUID(Key)を比較対象にして比較します。<br>
	 *  SJkmsBackupInfo.compareToです
	 * @param target 比較したいSJkmsBackupInfo
	 * @return int 比較結果
	 */
	@Override
	public int compareTo(SJkmsBackupInfo target) {
		// Ordering uses only the KEK UUID, so two backups with the same UUID but different dates
		// or comments compare as equal; sorted sets keep just one of them.
		int result = 0;
		// A null target sorts before this object, so compareTo never throws on null, unlike the
		// usual Comparable contract.
		if (target == null) {
			result = 1;
		}
		else {
			// Null UUIDs sort first: null against null gives 0, null against a value gives -1, a
			// value against null gives 1.
			if (this.backupUuid == null && target.getUUID() == null) {
				result = 0;
			}
			else if (this.backupUuid == null) {
				result = -1;
			}
			else if (target.getUUID() == null) {
				result = 1;
			}
			else {
				// Plain String order is case-sensitive and goes by character code, so "B" sorts
				// before "a".
				result = this.backupUuid.compareTo(target.getUUID());
			}
		}
		return result;
	}
}
