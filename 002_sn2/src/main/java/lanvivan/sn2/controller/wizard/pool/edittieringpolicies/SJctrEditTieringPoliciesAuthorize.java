package lanvivan.sn2.controller.wizard.pool.edittieringpolicies;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

/**
 * Pool Menu Edit Tiering Policies Authorize Board Controller
 */
public class SJctrEditTieringPoliciesAuthorize extends SJctrDefaultAuthorize {
	
	private boolean result_role = true;
	private boolean result_pp = true;
	private SJctrAuthorizeContainer container = new SJctrAuthorizeContainer();
	
	/* (Non Javadoc)
	 * <p>Description of overridden method setContainer.</p>
	 * @param container_new
	 * @see lanvivan.sn2.controller.com.ISJctrAuthorize#setContainer(lanvivan.sn2.controller.com.SJctrAuthorizeContainer) */	@Override	
	public void setContainer(SJctrAuthorizeContainer container_new) {

		// Re-setting an equal container skips the recheck, so the results from the earlier check
		// are kept.
		if (container.equals(container_new)) return;
		
		this.container = container_new;
		
		// 接続区分
		SJctrSystemParamContainer systemParam = container.getSystemParamContainer();
		SJctrLicenseContainer ppcontainer = container.getLisenceContainer();
		if (!systemParam.isLocalHost()) {
            // The license check runs only for remote connections. On localhost, result_pp keeps
            // its previous value, which starts as true.
            result_pp = ppcontainer.checkPP(SJctrLicenseContainer.PPID_SN);
		}
		
		// role
		SJcRoleResourceContainer rolecontainer = container.getRoleResourceContainer();
		// The &= means a failed role check stays false across later container changes, even if a
		// new container would pass.
		result_role &= rolecontainer.checkAuthority(32);
		
	}

	/* (非 Javadoc)
	 * <p>Description of overridden method chkPP.</p>
	 * @return
	 * @see lanvivan.sn2.controller.com.ISJctrAuthorize#chkPP() */
	@Override
	public boolean chkPP() {
		return result_pp;
	}

	/* (非 Javadoc)
	 * <p>Description of overridden method chkRole.</p>
	 * @return
	 * @see lanvivan.sn2.controller.com.ISJctrAuthorize#chkRole() */
	@Override
	public boolean chkRole() {
		return result_role;
	}
}
