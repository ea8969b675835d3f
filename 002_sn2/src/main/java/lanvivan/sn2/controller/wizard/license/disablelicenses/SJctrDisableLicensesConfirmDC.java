/*
 * Confirm screen for the disable-licenses wizard, which passes its fixed screen ID 17871113 to the
 * shared license-key confirm base class.
 */
package lanvivan.sn2.controller.wizard.license.disablelicenses;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.wizard.license.com.SJctrLicenseKeyConfirmDC;

/**
 * ライセンスキー無効化 完了画面
 *
 */

public class SJctrDisableLicensesConfirmDC extends SJctrLicenseKeyConfirmDC {

	/** 画面ID */
	public final static int DISP_ID = 17871113;

	public SJctrDisableLicensesConfirmDC() throws SJcException {
		super(DISP_ID);
	}

}
