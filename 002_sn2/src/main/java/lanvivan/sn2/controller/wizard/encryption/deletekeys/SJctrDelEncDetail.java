/*
 * Key detail for a key chosen for deletion; its string form comes from toPaddingZeroString applied
 * to the key ID with width ZEROPAD_LEN (4).
 */
package lanvivan.sn2.controller.wizard.encryption.deletekeys;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.topwindow.encryption.SJctrEncDetail;

/**
 * <p>
 * 削除対象の暗号鍵詳細クラスです.
 * </p>
 */

public class SJctrDelEncDetail extends SJctrEncDetail {

	/** 0Padding幅 **/
	public static final int ZEROPAD_LEN = 4;

    @Override
	public String toString(){

		return SJctrComUtility.toPaddingZeroString(getIEncryptKey(), ZEROPAD_LEN);

	}

}
