package lanvivan.sn2.controller.wizard.replication.local.removesecondaryvols;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaAuthorizeBase;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;

/**
 * <h3>Class description</h3> wizard authorize controller for remove secondary volume.<br>
 */
public class SJctrRemoveSecondaryVolumesAuthorize extends
        SJctrLReplicaAuthorizeBase {

    /**
     * check Authority.
     * 
     * @return true if having authority for action.
     */
    @Override
    protected boolean isEnableRole() {
        // The role container is fetched up front, so a null container from getContainer() fails
        // here before the base role check runs.
        SJcRoleResourceContainer roleContainer = getContainer()
                .getRoleResourceContainer();
        boolean result = super.isEnableRole();
        // Both the base role check and authority 124 must pass; the base check runs first, and 124
        // is checked even when it has already failed.
        result &= roleContainer.checkAuthority(124);
        return result;
    }

    /**
     * check PP.
     * 
     * @return true if having valid PP for action.
     */
    @Override
    protected boolean isEnablePP() {
        SJctrLicenseContainer license = getContainer().getLisenceContainer();
        boolean result = super.isEnablePP();
        boolean resultohterpp = false;
        // check other PP
        resultohterpp |= license
                .checkPP(SJctrReplicationDataMacro.PPID_DSS);
        // The base PP check and the DSS check must both hold; resultohterpp starts false, so DSS
        // alone decides this part.
        result &= resultohterpp;
        return result;

    }
}
