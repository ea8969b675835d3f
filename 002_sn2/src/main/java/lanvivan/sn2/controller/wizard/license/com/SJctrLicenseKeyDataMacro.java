/*
 * Defines the set of guidance keys for the five license task titles. A task in the queue can be
 * matched against this set to decide whether another license operation is accepted.
 */
package lanvivan.sn2.controller.wizard.license.com;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrGuidanceOfLangType;
import lanvivan.sn2.controller.wizard.license.disablelicenses.SJctrDisableLicensesSubWizard;
import lanvivan.sn2.controller.wizard.license.enablelicenses.SJctrEnableLicensesSubWizard;
import lanvivan.sn2.controller.wizard.license.installlicenses.SJctrInstallLicensesSubWizard;
import lanvivan.sn2.controller.wizard.license.removelicenses.SJctrRemoveLicensesSubWizard;
import lanvivan.sn2.controller.wizard.license.updatelicensestatus.SJctrUpdateLicenseStatusSubWizard;

/**
 * ライセンスキー画面の定義です。
 */
public final class SJctrLicenseKeyDataMacro {

	/** タスク名のガイダンスの画面ID */
	private static final String SCREEN_COMMON = "COMMON";

	/**
	 * ライセンスのタスク(インストール、有効化、無効化、削除、状態更新)のタスク名のガイダンスID。
	 * キューにこれらのタスクがある間は、ほかのライセンス操作を受け付けないために使います。
	 */
	public static final Set<String> LICENSE_GUID_SET;

	static {
		// Each key is built from the "COMMON" screen ID and one sub wizard's title. Titles that
		// produce equal keys collapse, so the set holds at most five entries.
		Set<String> set = new HashSet<String>();
		for (String title : new String[] { SJctrInstallLicensesSubWizard.TITLE, SJctrEnableLicensesSubWizard.TITLE,
				SJctrDisableLicensesSubWizard.TITLE, SJctrRemoveLicensesSubWizard.TITLE,
				SJctrUpdateLicenseStatusSubWizard.TITLE }) {
			set.add(SJctrGuidanceOfLangType.makeGuidanceKey(SCREEN_COMMON, title));
		}
		// The set is wrapped as unmodifiable, so callers can read it but not change it.
		LICENSE_GUID_SET = Collections.unmodifiableSet(set);
	}

	/**
	 * Private so that this constant holder is never instantiated.
	 */
	private SJctrLicenseKeyDataMacro() {
	}
}
