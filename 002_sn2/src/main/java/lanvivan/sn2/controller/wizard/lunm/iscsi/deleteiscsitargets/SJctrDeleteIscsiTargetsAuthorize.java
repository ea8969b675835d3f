package lanvivan.sn2.controller.wizard.lunm.iscsi.deleteiscsitargets;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiAuthorizeBase;

/*-----------------------------------------------------------------------------
 * Service Name     : SJ Controller Service
 * Overview         : Authorized checking processing class for iSCSI Targets deletion
 *-----------------------------------------------------------------------------
 */
public class SJctrDeleteIscsiTargetsAuthorize extends SJctrIscsiAuthorizeBase {

    /**
     * Check whether resource privileges of Resource Group has permissions.
     *
     * @return Judgment result (Permissions is true, no permissions is false)
     */
    @Override
    protected boolean isEnableRole() {
        boolean ret = super.isEnableRole();
        SJcRoleResourceContainer roleResource = getContainer().getRoleResourceContainer();
        // Both checks must pass: the base role check and the edit privilege on iSCSI targets. The
        // &= keeps a false from the base check even if this one passes.
        ret &= roleResource.checkAuthority(83); // Edit privileges for iSCSI Target
        return ret;
    }

    /**
     * Check whether settings of protect privilege has permissions.
     *
     * @return Judgment result (Permissions is true, no permissions is false)
     */
    @Override
    protected boolean isEnablePP() {
        // Deletion adds no protect-privilege rule of its own, so the base result is returned
        // unchanged.
        boolean ret = super.isEnablePP();
        // There is no processing for account privilege.
        return ret;
    }
}
