/*
 * Narrows the wizard's screen-level role check to the thin-provisioning case while keeping the
 * rest of the base authorization. It inherits the container field, the logging done in
 * setContainer and the typed per-item checks, and overrides only the no-argument screen checks.
 * The product-path and resource-group checks give the same answers as the base class; the role
 * check accepts fewer authorities.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.base.com;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;

/************************************************************************
 * <p><b>ウィザード用権限管理クラス（共通）</b></p>
 * 「CreateLDEVs画面」の権限管理（Thin専用）を表します。<br>
 * SJctrCreateLDEVsAuthorizeを継承します。<br>
 * <ターゲット画面>
 *   CreateLDEVs画面
 * </p>
 *
 */
public class SJctrCreateLDEVsAuthorizeHDP extends SJctrCreateLDEVsAuthorize {
	/************************************************************************
	 * 共通機能群に渡される情報を設定します。
	 */
	@Override
	public void setContainer(SJctrAuthorizeContainer container_new) {
		// Delegates fully, so the log title still becomes this subclass's simple name and the
		// license summary is logged.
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
		// Same rule as the base class: refused only for a remote host that lacks PPID_SN.
		boolean rtn = true;
		
		SJctrLicenseContainer license = container.getLisenceContainer();
		if(
			(!container.getSystemParamContainer().isLocalHost()) &&
			(!license.checkPP(SJctrLicenseContainer.PPID_SN))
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
		// Only authorities 69 and 72 allow the screen; a role holding just 48 or 125, which the
		// base class accepts, is refused here.
		if(container.getRoleResourceContainer().checkAuthority(69)) {
			 rtn = true;
		}
		else if(container.getRoleResourceContainer().checkAuthority(72)) {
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
		return null;
	}
}
