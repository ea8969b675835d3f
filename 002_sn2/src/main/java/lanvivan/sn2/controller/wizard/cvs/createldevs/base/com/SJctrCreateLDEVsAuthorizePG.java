/*
 * Tightens the wizard's screen-level checks for the PG screen: the screen also needs a CVS-family
 * license, and the role check accepts a single authority. Container handling, logging in
 * setContainer and the typed per-item checks all come from the base class unchanged.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.base.com;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;

/************************************************************************
 * <p><b>ウィザード用権限管理クラス（共通）</b></p>
 * 「CreateLDEVs画面」の権限管理（PG画面）を表します。<br>
 * SJctrCreateLDEVsAuthorizeを継承します。<br>
 * <ターゲット画面>
 *   CreateLDEVs画面
 * <機能概要>
 *   chkPP()は複数ライセンスをチェックするため、Overrideします。
 * </p>
 *
 */
public class SJctrCreateLDEVsAuthorizePG extends SJctrCreateLDEVsAuthorize {
	/************************************************************************
	 * 共通機能群に渡される情報を設定します。
	 */
	@Override
	public void setContainer(SJctrAuthorizeContainer container_new) {
		super.setContainer(container_new);
	}

	/************************************************************************
	 * プロダクトパスのチェックを行う。
	 * ---
	 * 
	 * @return	false:使えない
	 * 		  	true:使える
	 */
	@Override
	public boolean chkPP() {
		SJctrLicenseContainer license = container.getLisenceContainer();
		// The license requirement is computed first and then overridden by the host rule. For
		// example, with only PPID_OCVSLUSE on a local host the result is true; on a remote host
		// without PPID_SN it is false even when both CVS-family licenses are present.
		boolean rtn =   (license.checkPP(SJctrLicenseContainer.PPID_CVS) |  license.checkPP(SJctrLicenseContainer.PPID_OCVSLUSE));
		if((!container.getSystemParamContainer().isLocalHost()) && (!license.checkPP(SJctrLicenseContainer.PPID_SN))
		){
			rtn = false;
		}
		return rtn;
	}

	/************************************************************************
	 * リソースグループのチェックを行う。
	 * ---
	 * 
	 * @return	false:使えない
	 * 				  	true:使える
	 */
	@Override
	public boolean chkResource() {
		// No resource-group restriction applies at screen level.
		return true;
	}

	/************************************************************************
	 * ロールのチェックを行う。
	 * ---
	 * 
	 * @return	false:使えない
	 * 					true:使える
	 */
	@Override
	public boolean chkRole() {
		boolean rtn = false;
		// Only authority 48 is accepted, the first of the four the base class tries.
		if(container.getRoleResourceContainer().checkAuthority(48)) {
			 rtn = true;
		}
		return rtn;
	}

	/*-----------------------------------------------------------------------*/
	/* インターフェースメソッド                                                                                                       */
	/*-----------------------------------------------------------------------*/
	/************************************************************************
	 * 最後のreasonを取得する
	 * ---
	 * @return	SJcMessage  メッセージ
	 */
	@Override
	public SJcMessage getLastReason() {
		// As in the base class, no reason is kept and null is returned.
		return null;
	}

}
