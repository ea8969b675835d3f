/*
 * Answers authorization queries for the external authentication server wizard. setContainer
 * computes the role and PP results once per container, and the chk methods return those cached
 * booleans. All results start true, so every check passes until a container changes them.
 * result_resource and reason are never reassigned here.
 */
package lanvivan.sn2.controller.wizard.account.extauth.com;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuthorize;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

/**
 * 認可チェッククラス
 *
 * 以下の認可チェックメソッドが共通メソッドに、認可チェック項目は以下の通りとする. <br>
 *
 * 保有ロールチェック
 *
 */


public class SJctrExtAuthServerAuthorize implements SJctrAuthorize {

	/**
	 * ロールチェック
	 */
    private boolean result_role = true;

    /**
     * PPチェック
     */
    private boolean result_pp = true;

    /**
     * リソースチェック
     */
    private boolean result_resource = true;


    /**
     * 保持している認可用のコンテナ
     */
    private SJctrAuthorizeContainer container = new SJctrAuthorizeContainer();

    /**
     * コンストラクタ.<br>
     *
     */
	public SJctrExtAuthServerAuthorize() {

	}

	@Override
	public void setContainer(SJctrAuthorizeContainer container_new) {

		// Passing an equal container returns at once and keeps the earlier results;
		// SJctrAuthorizeContainer.equals decides what counts as equal.
		if (container.equals(container_new) == true) {
			return;
		}
		container = container_new;

		SJctrSystemParamContainer systemParam = container.getSystemParamContainer();
		SJctrLicenseContainer ppcontainer = container.getLisenceContainer();
		// On the local host the PP check is skipped, so result_pp keeps its earlier value.
		if (!systemParam.isLocalHost()) {
			result_pp = ppcontainer.checkPP(SJctrLicenseContainer.PPID_SN);
		}

		SJcRoleResourceContainer rolecontainer = container.getRoleResourceContainer();
		// The role result passes only if all three authority checks pass; &= still runs every
		// check.
		result_role = rolecontainer.checkAuthority(25);
		result_role &= rolecontainer.checkAuthority(17);
		result_role &= rolecontainer.checkAuthority(32);
	}



	@Override
	public boolean chkPP() {
		return result_pp;
	}

	@Override
	public boolean chkResource() {
		return result_resource;
	}


	@Override
	public boolean chkRole() {
		return result_role;
	}

	private SJcMessage reason = null;

	@Override
	public SJcMessage getLastReason() {
		return reason;
	}



}
