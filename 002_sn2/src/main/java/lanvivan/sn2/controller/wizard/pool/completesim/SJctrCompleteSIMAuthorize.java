/*
 * Decides whether the SIM completion task may run. The role check needs authorities 32, 67 and 43
 * all granted. The program product check passes on the local host and otherwise needs the PPID_SN
 * license. The resource check always passes.
 */
package lanvivan.sn2.controller.wizard.pool.completesim;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

public class SJctrCompleteSIMAuthorize extends SJctrDefaultAuthorize {

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean isEnableRole() {
        boolean bRole = false;
        SJctrAuthorizeContainer authCtnr = super.getContainer();

        SJcRoleResourceContainer roleRscCntr = authCtnr.getRoleResourceContainer();

        // all three role authorities are required
        bRole = roleRscCntr.checkAuthority(32);
        // The &= chain keeps bRole false once any check fails, but every checkAuthority call still
        // runs.
        bRole &= roleRscCntr.checkAuthority(67);
        bRole &= roleRscCntr.checkAuthority(43);

        return bRole;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean isEnablePP() {
        boolean bPP = true;
        SJctrAuthorizeContainer authCtnr = super.getContainer();
        SJctrLicenseContainer lcnsCtnr = authCtnr.getLisenceContainer();
        SJctrSystemParamContainer sysCtnr = authCtnr.getSystemParamContainer();

        // On the local host no license check runs and bPP stays true.
        if (!sysCtnr.isLocalHost()) {
            bPP &= lcnsCtnr.checkPP(SJctrLicenseContainer.PPID_SN);
        }
        return bPP;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean isEnableResource() {
        return true;
    }
}
