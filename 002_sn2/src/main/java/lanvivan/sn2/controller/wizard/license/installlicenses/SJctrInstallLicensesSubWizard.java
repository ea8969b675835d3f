/*
 * Defines the license installation sub-wizard: its single input screen is SJctrInstallLicensesDC
 * and its confirm screen is SJctrInstallLicensesConfirmDC. When confirm data is built, the input
 * controller is found through the wizard's owner and asked for its confirm data. That data's full
 * key array and update list are wrapped in an SJctrSetLicenseKeyAC, which is registered with the
 * confirm screen.
 */
package lanvivan.sn2.controller.wizard.license.installlicenses;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.license.com.SJctrLicenseConfirmData;
import lanvivan.sn2.controller.wizard.license.com.SJctrSetLicenseKeyAC;

/**
 * ライセンスの導入のサブウィザードクラス
 * @see lanvivan.sn2.controller.wizard.SJctrSubWizard
 */
public class SJctrInstallLicensesSubWizard extends SJctrSubWizard {

	/** Wizardの名称キー */
	public static final String TITLE = "INST_LICENSES";

	/** ライセンスの導入データコントローラークラス */
	private static final Class<?> INSTALL_LICENSES_DC = SJctrInstallLicensesDC.class;

	/** コンファームデータコントローラクラス */
	private static final Class<?> CONFIRM_DC = SJctrInstallLicensesConfirmDC.class;


	@Override
	public Class<?>[] getClassList() {
		// The list holds only the input controller; the confirm controller is reported separately
		// by getConfirmClass.
		Class<?>[] clsList = {
				INSTALL_LICENSES_DC
		};
		return clsList;
	}

	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		SJctrUserController uc = wizard.getOwner();

		//データコントローラを取得しデータを生成する
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(INSTALL_LICENSES_DC);
		SJctrInstallLicensesDC dc = (SJctrInstallLicensesDC) uc.getDataController(related);
		// createConfirmData also caches the data; only the returned object's two parts are used
		// here.
		SJctrLicenseConfirmData confirmData = dc.createConfirmData();

		//コンファームデータを登録する
		SJctrSetLicenseKeyAC ac = new SJctrSetLicenseKeyAC(confirmData.getAllPPInfoArray(), confirmData.getUpdatePPInfoList());

		SJctrRelatedDispDataObject confirmRelated = uc.getRelatedDispData(CONFIRM_DC);
		wizard.addConfirmData(ac, confirmRelated);
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", TITLE);
	}

	@Override
	public Class<?> getConfirmClass() {
		return CONFIRM_DC;
	}
}
