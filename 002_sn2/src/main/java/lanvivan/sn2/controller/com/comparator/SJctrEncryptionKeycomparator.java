/*
 * Orders encryption key rows by their key number. The number is read directly from key info, or
 * error rows are unwrapped down to the key info they hold; other types throw ClassCastException.
 */
package lanvivan.sn2.controller.com.comparator;

import java.util.Comparator;

import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyError;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolError;
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyInfo;

/**
 * 暗号化情報を比較するクラスです。
 *
 */
public class SJctrEncryptionKeycomparator implements Comparator<Object> {

	/**
	 * 暗号化情報のインデックスを取得して比較します。
	 * @param o1 比較対象のオブジェクト
	 * @param o2 比較対象のオブジェクト
	 * @return 比較結果
	 */
	public int compare(final Object o1, final Object o2) {
		return getValue(o1) - getValue(o2);
	}

	/**
	 * 暗号化情報のインデックスを取得します。
	 * @param obj 暗号化情報のインデックスを取得するオブジェクト
	 * @return 暗号化情報のインデックス
	 */
	private int getValue(final Object obj) {
		int encKeyID;

		if (obj instanceof SJmoEncryptionKeyInfo) {
			final SJmoEncryptionKeyInfo support = (SJmoEncryptionKeyInfo)obj;
			encKeyID = support.getIEncryptKey();

		} else if (obj instanceof SJctrErrorColumnData) {
			final SJctrErrorColumnData data = (SJctrErrorColumnData) obj;
			final Object obj1 = data.getKeyObj();
			// The wrapped key object is checked again from the top, so nested wrappers resolve to
			// the innermost key number.
			encKeyID = getValue(obj1);

		} else if (obj instanceof SJctrEncryptionKeyError) {
			final SJctrPoolError data = (SJctrPoolError) obj;
			final Object obj1 = data.getkeyData();
			encKeyID = getValue(obj1);

		} else {
			// A null argument reaches this branch and fails with a NullPointerException from
			// getClass.
			throw new ClassCastException(obj.getClass().toString());
		}

		return encKeyID;
	}

}
