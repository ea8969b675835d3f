/*
 * Holds the fields shared by the CEK, DEK and KEK key information classes: a creation date, an
 * encrypt key value, backup and create counts, a generated flag and a key kind. The numeric fields
 * start at -1 and the date at null, which marks them as not loaded. The subclasses fill these
 * through their own setAllData methods. This class has no device-data constructor of its own.
 */
package lanvivan.sn2.model.data.system;

import java.util.Date;
import lanvivan.sn2.model.data.SJmoModelData_Base;

/**
 * <PRE>
 * モデルデータ(SJmoEncryptionKeyInfo)。装置から読んだ情報を保持する。
 * </PRE>
 */
public class SJmoEncryptionKeyInfo extends SJmoModelData_Base {

	/**
	 * Only the Date reference is kept, so changing that Date object later also changes what this
	 * getter returns.
	 */
	private Date daKeyCreateDate = null;

	public Date getDaKeyCreateDate() {
		return daKeyCreateDate;
	}

	public void setDaKeyCreateDate(Date daKeyCreateDate) {
		this.daKeyCreateDate = daKeyCreateDate;
	}

	/**
	 * -1 until a subclass or caller sets it.
	 */
	private int iEncryptKey = -1;

	public int getIEncryptKey() {
		return iEncryptKey;
	}

	public void setIEncryptKey(int iEncryptKey) {
		this.iEncryptKey = iEncryptKey;
	}

	/**
	 * The backup count, the create count and the generated value keep -1 unless a caller sets
	 * them.
	 */
	private int iKeyBackupCount = -1;

	public int getIKeyBackupCount() {
		return iKeyBackupCount;
	}

	public void setIKeyBackupCount(int iKeyBackupCount) {
		this.iKeyBackupCount = iKeyBackupCount;
	}

	private int iKeyCreateCount = -1;

	public int getIKeyCreateCount() {
		return iKeyCreateCount;
	}

	public void setIKeyCreateCount(int iKeyCreateCount) {
		this.iKeyCreateCount = iKeyCreateCount;
	}

	private int iKeyGenerated = -1;

	public int getIKeyGenerated() {
		return iKeyGenerated;
	}

	public void setIKeyGenerated(int iKeyGenerated) {
		this.iKeyGenerated = iKeyGenerated;
	}

	/**
	 * The KEK subclass overrides this getter and setter with its own field, so for a KEK object
	 * this base field stays -1.
	 */
	private int iKeyKind = -1;

	public int getIKeyKind() {
		return iKeyKind;
	}

	public void setIKeyKind(int iKeyKind) {
		this.iKeyKind = iKeyKind;
	}
}
