/*
 * Confirmation dialog controller for license removal. It only passes its fixed dialog ID to the
 * shared license-key confirmation base class, whose constructor may throw SJcException.
 */
package lanvivan.sn2.controller.wizard.license.removelicenses;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.wizard.license.com.SJctrLicenseKeyConfirmDC;

/**
 * ライセンス削除確認ダイアログ制御クラス
 */
public class SJctrRemoveLicensesConfirmDC extends SJctrLicenseKeyConfirmDC {

	/**
	 * ダイアログID
	 */
	public static final int DISP_ID = 17871111;

	/**
	 * ライセンス削除確認ダイアログのコンストラクタ
	 * @throws SJcException DataController初期化エラー
	 */
	public SJctrRemoveLicensesConfirmDC() throws SJcException {
		super(DISP_ID);
	}

}
