/*
 * Holds the permission results for the asymmetric access state edit wizard. setContainer computes
 * the license and role checks from an authorize container, and the chk methods and getLastReason
 * return the stored values. All flags start true, so the getters report success until setContainer
 * computes otherwise.
 */
package lanvivan.sn2.controller.wizard.lunm.editaluastate;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuthorize;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

public class SJctrEditALUAStateAuthorize implements SJctrAuthorize {

    private boolean result_role = true;

    private boolean result_pp   = true;

    private boolean result_resource = true;

    private SJcMessage reason = null;

    private SJctrAuthorizeContainer container_old;

    public SJctrEditALUAStateAuthorize() {
        container_old = new SJctrAuthorizeContainer();
    }

    /**
     * Set SJctrAuthorizeContainer
     *
     */
    public void setContainer(SJctrAuthorizeContainer container_new) {

        // Passing the same container object again skips every check and keeps the earlier results;
        // the constructor's own container means the first call with any other container is
        // evaluated.
        if (container_old == container_new) {
            return;
        }

        container_old = container_new;

        SJctrSystemParamContainer systemParam = container_old.getSystemParamContainer();
        SJctrLicenseContainer ppcontainer     = container_old.getLisenceContainer();

        // On the local host the license check is skipped, and result_pp keeps its previous value,
        // which is true on the first call.
        if (!systemParam.isLocalHost()) {
            result_pp = ppcontainer.checkPP(SJctrLicenseContainer.PPID_SN);
        }

        SJcRoleResourceContainer rolecontainer = container_old.getRoleResourceContainer();
        // Role passes only when both authority checks pass, because the &= keeps a false from the
        // first check.
        result_role = rolecontainer.checkAuthority(32);
        result_role &= rolecontainer.checkAuthority(85);

    }

    /**
     * Check PP Key
     *
     */
    public boolean chkPP(){

        return result_pp;

    }

    /**
     * Check resource
     *
     */
    public boolean chkResource(){

        return result_resource;

    }

    /**
     * Check role
     *
     */
    public boolean chkRole(){

        return result_role;

    }

    /**
     * last reason
     *
     */
    public SJcMessage getLastReason(){

        return reason;

    }



}
