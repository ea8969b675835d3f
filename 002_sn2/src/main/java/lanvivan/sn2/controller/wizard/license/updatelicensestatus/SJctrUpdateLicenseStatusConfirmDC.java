/*
 * Confirmation dialog controller for the license status update. It only passes its dialog ID to
 * the shared license-key confirmation base class.
 */
package lanvivan.sn2.controller.wizard.license.updatelicensestatus;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.wizard.license.com.SJctrLicenseKeyConfirmDC;

/**
 * ステータス更新確認画面
 */
public class SJctrUpdateLicenseStatusConfirmDC extends SJctrLicenseKeyConfirmDC {

	/**
	 * ダイエログID
	 */
	public static final int DISP_ID = 17871127;

	/**
	 * コンストラクタ
	 * @throws SJcException DC初期化エラー.
	 */
	public SJctrUpdateLicenseStatusConfirmDC() throws SJcException {
		super(DISP_ID);
	}

}
