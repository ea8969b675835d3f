/*
 * Decides whether the add-hosts operation may run, from the license packs and role authorities
 * found in an authorization container. setContainer computes and caches the results, and the chk
 * methods only return them. Before any container is set, every result reads true. Nothing in this
 * class ever changes the resource result or the reason.
 */
package lanvivan.sn2.controller.wizard.lunm.addhosts;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuthorize;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

public class SJctrAddHostsAuthorize implements SJctrAuthorize {

    /**
     * The three results start as true and stay so until setContainer recomputes the role and pack
     * results.
     */
    private boolean result_role;
    private boolean result_pp;
    private boolean result_resource;
    private SJcMessage reason;
    private SJctrAuthorizeContainer container_old;
    
    public SJctrAddHostsAuthorize() {

        result_role = true;
        result_pp = true;
        result_resource = true;
        reason = null;
        container_old = new SJctrAuthorizeContainer();
    }

    /*
     * (non-Javadoc)
     * 
     * @see lanvivan.sn2.controller.com.SJctrAuthorize#setContainer(lanvivan.sn2.controller.com.SJctrAuthorizeContainer)
     */
    public void setContainer(SJctrAuthorizeContainer container_new) {
        // Compares by identity, so passing the same container object again skips rechecking. The
        // constructor's placeholder container makes the first real call always recompute.
        if (container_old == container_new) return;

        container_old = container_new;
        
        // check support pp(professional pack)
        // LUNM
        SJctrSystemParamContainer systemParam = container_old.getSystemParamContainer();
    
        SJctrLicenseContainer ppcontainer = container_old.getLisenceContainer();
        // The LUNM pack is always required.
        result_pp = ppcontainer.checkPP(SJctrLicenseContainer.PPID_LUNM);
        // a remote machine also needs the SN pp
        if (!systemParam.isLocalHost()) { 
            // When the system is not the local host, the SN pack must also be present, because the
            // &= makes both checks pass or the result fails.
            result_pp &= ppcontainer.checkPP(SJctrLicenseContainer.PPID_SN);
        }

        // check role resource
        SJcRoleResourceContainer rolecontainer = container_old.getRoleResourceContainer();
        // Both authority checks must succeed for the role result to be true.
        result_role = rolecontainer.checkAuthority(32);
        result_role &= rolecontainer.checkAuthority(89);
    }

    /*
     * (non-Javadoc)
     * 
     * @see lanvivan.sn2.controller.com.SJctrAuthorize#chkPP()
     */
    public boolean chkPP() {
        return result_pp;
    }

    /*
     * (non-Javadoc)
     * 
     * @see lanvivan.sn2.controller.com.SJctrAuthorize#chkResource()
     */
    public boolean chkResource() {
        // Always true here, because no code in this class sets it to false.
        return result_resource;
    }

    /*
     * (non-Javadoc)
     * 
     * @see lanvivan.sn2.controller.com.SJctrAuthorize#chkRole()
     */
    public boolean chkRole() {
        return result_role;
    }

    /*
     * (non-Javadoc)
     * 
     * @see lanvivan.sn2.controller.com.SJctrAuthorize#getLastReason()
     */
    public SJcMessage getLastReason() {
        // Always null here, since no check records a reason.
        return reason;
    }

}
