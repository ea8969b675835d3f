/*
 * Decides whether the journal volume assignment wizard may open. Access by role needs the base
 * check and authority 113. Access by license needs the base check and at least one license pair:
 * PPID_HORC with PPID_HUR, or PPID_HRC with PPID_HURMF.
 */
package lanvivan.sn2.controller.wizard.replication.remote.assignjournalvols;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaAuthorizeBase;

/**
 * [JNLVOL割り当て] : リモートレプリケーションウィザード<br>
 * ウィザードへのアクセス許可を判断する
   <br>
 * <p>
 * 権限と PPからアクセス許可を行う。ユーザに割り当てられた権限により
 * ウィザードの動作を制限する。
 */
public class SJctrAssignJournalVolsAuthorize extends SJctrLReplicaAuthorizeBase {

	/**
	 * 基底クラスに定義された、リソースグループ名のアクセス権を判断する。
	 *
	 *対象ウィザードの対象中のリソースが持つ権限のリスト
	 * のアクセス権セットを判断する
	 * @return リソースグループ名のアクセス権可否判断結果
	 */
	@Override
	protected boolean isEnableRole() {
		boolean retult = true;

		// リソース権限判定データ
		SJcRoleResourceContainer roleResource = getContainer().getRoleResourceContainer();

		// 権限の判定
		retult = super.isEnableRole();
		// Both the base role check and authority 113 must pass.
		retult &= roleResource.checkAuthority(113);

		return retult;
	}


	/**
	 * 基底クラスに定義されたＰＰ権限をチェックする。<br>
	 * ウィザードのアクセスに必要なPPチェックするメソッドをオーバーライドする。<br>
	 * ライセンス判定データから必要なＰＰ権限の存在を判定する。<br>
	 * @return ライセンスチェックの可否判断結果
	 */
	@Override
	protected boolean isEnablePP() {
		// ライセンス判定データ
		SJctrLicenseContainer license = getContainer().getLisenceContainer();

		boolean result = super.isEnablePP();
		// Starts false, so unless one of the two pairs is fully licensed the license check fails.
		boolean resultohterpp = false;

		// PP判定
		// HORC + HUR
		resultohterpp |= license.checkPP(SJctrLicenseContainer.PPID_HORC) && license.checkPP(SJctrLicenseContainer.PPID_HUR);

		// HRC + HURMF
		resultohterpp |= license.checkPP(SJctrLicenseContainer.PPID_HRC) && license.checkPP(SJctrLicenseContainer.PPID_HURMF);

		// PPのチェック結果
		result &= resultohterpp;

		// The base license result and the pair result must both be true.
		return result;
	}
}
