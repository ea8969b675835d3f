/*
 * Confirm screen for the enable-licenses wizard, which passes its fixed screen ID 17871112 to the
 * shared license-key confirm base class.
 */
package lanvivan.sn2.controller.wizard.license.enablelicenses;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.wizard.license.com.SJctrLicenseKeyConfirmDC;

/**
 * ライセンスキー有効化 完了画面
 *
 */

public class SJctrEnableLicensesConfirmDC extends SJctrLicenseKeyConfirmDC {

	/** 画面ID */
	public final static int DISP_ID = 17871112;

	public SJctrEnableLicensesConfirmDC() throws SJcException {
		super(DISP_ID);
	}
}
