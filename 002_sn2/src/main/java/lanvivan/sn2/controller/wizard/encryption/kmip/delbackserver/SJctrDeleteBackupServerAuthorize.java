package lanvivan.sn2.controller.wizard.encryption.kmip.delbackserver;

import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

/**
 * Delete backup key server authorization class
 */
public class SJctrDeleteBackupServerAuthorize extends SJctrDefaultAuthorize {

    /**
     * Constructor
     *
     */
    public SJctrDeleteBackupServerAuthorize() {
        super();
    }

    /** Check the program product license */
    @Override
    protected boolean isEnablePP() {
        boolean rtn = true;

        SJctrLicenseContainer license = getContainer().getLisenceContainer();

        // System parameters
        SJctrSystemParamContainer sysCtnr = getContainer().getSystemParamContainer();

        // The product license is checked only for remote access; local-host access passes without
        // one.
        if (sysCtnr.isLocalHost() == false) {
                rtn &= license.checkPP(SJctrLicenseContainer.PPID_SN);
        }
        return rtn;
    }

    /**
    * Role check (used for authorization process)
    *
    * @return true ... enabled, false ... disabled
    */
    @Override
    protected boolean isEnableRole() {
        // Needs authority 27.
        return getContainer().getRoleResourceContainer().
                checkAuthority(27);
    }

    /**
    * Resource Group Server Check (used for authorization process)
    *
    * @return true ... enabled, false ... disabled
    */
    @Override
    protected boolean isEnableResource() {
        // There is no resource-group restriction; this check always passes.
        boolean rtn = true;
        return rtn;
    }
}
