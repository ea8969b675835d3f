/*
 * Grants the license operation screens to a user only when the user's role holds both the storage
 * read authority and the SN initialize authority.
 */
package lanvivan.sn2.controller.wizard.license.com;

import lanvivan.sn2.com.utility.account.SJcAuthorityConst;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;

/**
 * ライセンス操作 (Install / Enable / Disable / Remove Licenses) の権限チェック.
 * <p>
 * ストレージ参照と初期設定の権限が要る。ライセンスを入れるための画面なので、
 * プログラムプロダクトのライセンスは要求しない (SN 未導入でもインストールできる)。
 * 画面に表示・適用するライセンスの判定は各画面と装置側で行う。
 * </p>
 */
public class SJctrLicenseAuthorize extends SJctrDefaultAuthorize {

	@Override
	protected boolean isEnableRole() {
		SJcRoleResourceContainer roleResource = getContainer().getRoleResourceContainer();
		// Both authorities are required; holding only one of them is refused.
		return roleResource.checkAuthority(SJcAuthorityConst.CAP_STORAGE_READ)
				&& roleResource.checkAuthority(SJcAuthorityConst.CAP_SN_INITIALIZE);
	}
}
