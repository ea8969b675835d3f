/*
 * Works out once per distinct authorization container whether license and role allow the Create
 * Pairs UI, and returns the cached results through the SJctrAuthorize getters.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuthorize;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

/**
 * CreatePairsのUIに必要な権限をチェックするクラス
 */
public class SJctrCreatePairsAuthorize implements SJctrAuthorize
{
	private boolean result_role = true;
	private boolean result_pp = false;
	/**
	 * setContainer changes neither this flag nor reason, so chkResource stays true and
	 * getLastReason returns null.
	 */
	private boolean result_resource = true;
	private SJcMessage reason = null;
	/**
	 * A fresh container, so the first setContainer call with a caller's container runs the checks;
	 * repeat calls with the same object return early.
	 */
	private SJctrAuthorizeContainer container_old = new SJctrAuthorizeContainer();

	@Override
	public void setContainer(SJctrAuthorizeContainer container_new)
	{
		if(container_old == container_new) { return; }

		this.container_old = container_new;

		SJctrSystemParamContainer systemParam = container_old.getSystemParamContainer();
		/** ライセンス権限のチェック */
		SJctrLicenseContainer ppcontainer = container_old.getLisenceContainer();
		// Passes when any of the three licenses is present; for a non-local host PPID_SN is also
		// required.
		result_pp  = ppcontainer.checkPP(SJctrLicenseContainer.PPID_HOMRCF);
		result_pp |= ppcontainer.checkPP(SJctrLicenseContainer.PPID_HMRCF);
		result_pp |= ppcontainer.checkPP(SJctrLicenseContainer.PPID_QS);
		if(systemParam.isLocalHost() == false)
		{
			result_pp &= ppcontainer.checkPP(SJctrLicenseContainer.PPID_SN);
		}

		/** ロール権限のチェック */
		SJcRoleResourceContainer rolecontainer = container_old.getRoleResourceContainer();
		// Both role authority checks must pass.
		result_role = rolecontainer.checkAuthority(32);
		result_role &= rolecontainer.checkAuthority(98);
	}

	@Override
	public boolean chkPP()
	{
		return result_pp;
	}

	@Override
	public boolean chkResource()
	{
		return result_resource;
	}

	@Override
	public boolean chkRole()
	{
		return result_role;
	}

	@Override
	public SJcMessage getLastReason()
	{
		return reason;
	}
}
