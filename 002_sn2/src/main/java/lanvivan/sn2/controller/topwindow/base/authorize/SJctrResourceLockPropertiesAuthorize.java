/*
 * Caches the permission results for the resource lock properties check, computed from an authorize
 * container. setContainer compares the container by reference and recomputes only when a different
 * object is passed, so repeated calls with the same instance reuse the stored results. The PP flag
 * is checked only for a non-local host, while the role flag is always rechecked against authority
 * 32. The chk getters and getLastReason return the stored fields, so setContainer must run first
 * for the results to reflect a container.
 */
package lanvivan.sn2.controller.topwindow.base.authorize;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuthorize;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

/**
 * リソースLockプロパティの権限(Role、PP)チェック。
 *
 */
public class SJctrResourceLockPropertiesAuthorize implements SJctrAuthorize {

	/** Role */
	private boolean result_role = true;
	/** PP */
	private boolean result_pp = true;
	/** リソース */
	private boolean result_resource = true;
	/** リソースLock不可理由 */
	private SJcMessage reason = null;
	/** コンテナーの前情報 */
	private SJctrAuthorizeContainer container_old = new SJctrAuthorizeContainer();

	/**
	 * {@inheritDoc}
	 * @see lanvivan.sn2.controller.com.SJctrAuthorize#setContainer(SJctrAuthorizeContainer)
	 */
	@Override
	public void setContainer(SJctrAuthorizeContainer container_new) {

		// コンテナーが同じ場合権限を取得し直すことはせず前回の結果を返す
		if (container_old == container_new) {
			// Reference comparison, not equals: a new container object with the same contents
			// still triggers a full recheck.
			return;
		}

		// 新規にコンテナーを生成している場合新しいコンテナーを前コンテナーと置き換え
		container_old = container_new;

		SJctrSystemParamContainer systemParam = container_old.getSystemParamContainer();
		SJctrLicenseContainer ppcontainer = container_old.getLisenceContainer();
		// ローカルホストではない場合のみPPチェックを行う
		if (!systemParam.isLocalHost()) {
			// On a local host result_pp is left unchanged, so it stays true at first or keeps the
			// value set from an earlier, non-local container.
			result_pp = ppcontainer.checkPP(SJctrLicenseContainer.PPID_SN);
		}

		SJcRoleResourceContainer rolecontainer = container_old.getRoleResourceContainer();
		// The role result is recomputed for every new container whatever the host.
		result_role = rolecontainer.checkAuthority(32);
	}


	/**
	 * {@inheritDoc}
	 * @see lanvivan.sn2.controller.com.SJctrAuthorize#chkPP()
	 */
	@Override
	public boolean chkPP() {
		// Holds the value from the last setContainer call, or true if it has not yet run.
		return result_pp;
	}

	/**
	 * {@inheritDoc}
	 * @see lanvivan.sn2.controller.com.SJctrAuthorize#chkResource()
	 */
	@Override
	public boolean chkResource() {
		// Nothing in this class assigns result_resource, so this returns its initial true.
		return result_resource;
	}

	/**
	 * {@inheritDoc}
	 * @see lanvivan.sn2.controller.com.SJctrAuthorize#chkRole()
	 */
	@Override
	public boolean chkRole() {
		return result_role;
	}

	@Override
	public SJcMessage getLastReason() {
		// No code in this class assigns reason, so this returns its initial null.
		return reason;
	}

}
