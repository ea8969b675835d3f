/*
 * Confirmation screen controller for the license installation sub-wizard; it only passes its own
 * display ID to the shared license-key confirm base class.
 */
package lanvivan.sn2.controller.wizard.license.installlicenses;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.wizard.license.com.SJctrLicenseKeyConfirmDC;

public class SJctrInstallLicensesConfirmDC extends SJctrLicenseKeyConfirmDC {

	/** データコントローラーＩＤ */
	public static final int DISP_ID = 17831535;


	/**
	 * コンストラクタ
	 * @throws SJcException
	 */
	public SJctrInstallLicensesConfirmDC() throws SJcException {
		super(DISP_ID);
	}

}
