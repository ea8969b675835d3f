package lanvivan.sn2.controller.wizard.lunm.createhgs;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuthorize;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

/**
 * Decides if the user may create host groups. Results are cached per container, and the resource
 * check always passes.
 */
public class SJctrCreateHostGroupAuthorize implements SJctrAuthorize {
	
	/**
	 * role result.
	 */
	private boolean result_role = true;
	
	/**
     * pp result.
     */
    private boolean result_pp = true;
    
    /**
     * resource result.
     */
    private boolean result_resource = true;
    
    /**
     * the Internal last reason.
     */
    private SJcMessage reason = null;
    
    /**
     * create authorizing information.
     */
    private SJctrAuthorizeContainer container_old = new SJctrAuthorizeContainer();


    /**
     * set container.
     * @param container_new each setting information container.
     */
    @Override
    public void setContainer(SJctrAuthorizeContainer container_new) {

        // The same container instance is skipped, keeping earlier results. A different instance
        // recomputes everything.
        if (container_old == container_new) { return; }
        container_old = container_new;

        SJctrSystemParamContainer systemParam = container_old.getSystemParamContainer();

        // pp.
        SJctrLicenseContainer ppcontainer = container_old.getLisenceContainer();

        // The LUNM license is always required.
        result_pp = ppcontainer.checkPP(SJctrLicenseContainer.PPID_LUNM);

        // The SN license is required too unless running on the local host.
        if (!systemParam.isLocalHost()) {
            result_pp &= ppcontainer.checkPP(SJctrLicenseContainer.PPID_SN);
        }

        // role.
        SJcRoleResourceContainer rolecontainer = container_old.getRoleResourceContainer();

        // All three authority ids must pass; the results are combined with AND.
        result_role = rolecontainer.checkAuthority(32);
        result_role &= rolecontainer.checkAuthority(82);
        result_role &= rolecontainer.checkAuthority(89);
        

        // resource is pass. unused.
    }
    
    /**
     * get authority out of pp.
     * @return result.
     */
    @Override
    public boolean chkPP() {
        return result_pp;
    }

    /**
     * get authority out of resource.
     * @return result.
     */
    @Override
    public boolean chkResource() {
        return result_resource;
    }

    /**
     * get authority out of role.
     * @return result.
     */
    @Override
    public boolean chkRole() {
        return result_role;
    }
    
    /**
     * get the Internal last reason.
     * @return reason message.
     */
    @Override
    public SJcMessage getLastReason() {
        // Never set here, so this always returns null.
        return reason;
    }
}
