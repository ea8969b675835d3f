/*
 * Caches the license (PP) and role permission results for the port condition screen: setContainer
 * computes them when a different container arrives, and chkPP and chkRole just return the cached
 * values. Both start as true, so they report permission until a container is set.
 */
package lanvivan.sn2.controller.topwindow.portcondition;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

/** ポートConditionの権限.<br>
 *
 */
public class SJctrPortConditionAuthorize extends SJctrDefaultAuthorize {
	/** ロール権限チェック結果.<br> */
	private boolean result_role = true;

	/** PP権限チェック結果.<br> */
	private boolean result_pp = true;

	/** 権限コンテナ.<br> */
	private SJctrAuthorizeContainer container = new SJctrAuthorizeContainer();

	/**
	 * コンストラクタ.<br>
	 *
	 */
	public SJctrPortConditionAuthorize() {
		super();
	}

	/**
	 * コンテナ設定.<br>
	 *
	 * @param container_new 新コンテナ
	 * @see lanvivan.sn2.controller.com.SJctrDefaultAuthorize#setContainer(lanvivan.sn2.controller.com.SJctrAuthorizeContainer)
	 */
	@Override
	public void setContainer(SJctrAuthorizeContainer container_new) {
		// An equal container skips re-evaluation and keeps the cached results; the field starts as
		// a new default container.
		if (container.equals(container_new)) {
			return;
		}
		container = container_new;

		//SystemParam取得
		SJctrSystemParamContainer systemParam = container.getSystemParamContainer();
		//ライセンス取得
		SJctrLicenseContainer ppcontainer = container.getLisenceContainer();
		//PP権限チェック
		if(systemParam.isLocalHost() == false){
			// On the local host the license check is skipped, so result_pp keeps its earlier
			// value, true at first.
			result_pp = ppcontainer.checkPP(SJctrLicenseContainer.PPID_SN);
		}
		//Role権限取得
		SJcRoleResourceContainer rolecontainer = container.getRoleResourceContainer();
		//Role権限チェック
		result_role = rolecontainer.checkAuthority(32);
	}

	/**
	 * PPチェック.<br>
	 *
	 * @return PPチェック結果true:ok false:ng
	 * @see lanvivan.sn2.controller.com.SJctrDefaultAuthorize#chkPP()
	 */
	@Override
	public boolean chkPP() {
		// Returns the value computed in setContainer; no check runs here.
		return result_pp;
	}

	/**
	 * ロール権限チェック.<br>
	 *
	 * @return ロールチェック結果true:ok false:ng
	 * @see lanvivan.sn2.controller.com.SJctrDefaultAuthorize#chkRole()
	 */
	@Override
	public boolean chkRole() {
		return result_role;
	}
}
