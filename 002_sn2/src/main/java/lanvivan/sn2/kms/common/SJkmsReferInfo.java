package lanvivan.sn2.kms.common;

import java.io.Serializable;
import java.util.Date;

import lanvivan.sn2.kms.common.inf.SJkmsKeyInfoInterface;

/******************************************************************************/
/**
 * KMS Refer Information格納クラス
 * 
 * UTF-8で記述
 * 
 * @see java.io.Serializable
 * @see java.lang.Comparable
 ******************************************************************************/
public class SJkmsReferInfo implements Serializable, Comparable<SJkmsReferInfo>, SJkmsKeyInfoInterface {
	/** シリアルID */
	private static final long serialVersionUID = -9097522834987362037L;
	
	/** UUID */
	private String uuid = null;
	
	/** バックアップ日時 */
	private Date backupDate = null;
	
	/** バックアップコメント */
	private String backupComment = null;
	
	/** 定期バックアップか否か */
	private boolean regularBackup = false;
	
	//********************************************************//
	// 取得・設定処理群
	//********************************************************//
	/**
	 * backupuuidの取得メソッド
	 * backupuuidのgetterです
	 * @param --
	 * @return String uuid 対象UUID
	 */
	@Override
	public String getUUID() {
		// The UUID is the only key compareTo uses; the date, comment and flag do not affect
		// ordering.
		return uuid;
	}

	/**
	 * backupuuidの設定メソッド
	 * backupuuidのsetterです
	 * @param String uuid 対象UUID
	 * @return --
	 */
	public void setUUID(String uuid) {
		this.uuid = uuid;
	}

	/**
	 * 日時の取得メソッド
	 * backupDateのgetterです
	 * @param --
	 * @return Date backupDate 対象UUIDの日時
	 */
	@Override
	public Date getBackupDate() {
		return backupDate;
	}

	/**
	 * backupDateの設定メソッド
	 * backupDateのsetterです
	 * @param Date backupDate 対象UUIDの日時
	 * @return --
	 */
	public void setBackupDate(Date backupDate) {
		this.backupDate = backupDate;
	}

	/**
	 * backupCommentの取得メソッド
	 * backupCommentのgetterです
	 * @param --
	 * @return String backupComment 対象UUIDのコメント
	 */
	@Override
	public String getBackupComment() {
		return backupComment;
	}

	/**
	 * backupCommentの設定メソッド
	 * backupCommentのsetterです
	 * @param String backupComment 対象UUIDのコメント
	 * @return --
	 */
	public void setBackupComment(String backupComment) {
		this.backupComment = backupComment;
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

	//********************************************************//
	// その他処理群
	//********************************************************//

	/**
	 * UUIDにより比較します
	 *  SJkmsReferInfo.compareToです
	 * @param target 比較したいSJkmsReferInfo
	 * @return int 比較結果
	 */
	@Override
	public int compareTo(SJkmsReferInfo target) {
		int result = 0;
		// A null target gives 1 instead of an exception, so a null sorts before every entry.
		if (target == null) {
			result = 1;
		}
		else {
			// Two null UUIDs are equal; one null UUID sorts before any UUID that is set.
			if (this.uuid == null && target.getUUID() == null) {
				result = 0;
			}
			else if (this.uuid == null) {
				result = -1;
			}
			else if (target.getUUID() == null) {
				result = 1;
			}
			else {
				// String order is case-sensitive, so UUIDs that differ only in letter case are not
				// treated as equal.
				result = this.uuid.compareTo(target.getUUID());
			}
		}
		return result;
	}


}
