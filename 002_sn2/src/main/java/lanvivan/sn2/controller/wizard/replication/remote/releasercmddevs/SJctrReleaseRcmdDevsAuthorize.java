/*
 * Grants the role only when the base replica role check passes and the role container also reports
 * authority 113.
 */
package lanvivan.sn2.controller.wizard.replication.remote.releasercmddevs;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaAuthorizeBase;

public class SJctrReleaseRcmdDevsAuthorize extends SJctrLReplicaAuthorizeBase {

    @Override
    protected boolean isEnableRole() {
        SJcRoleResourceContainer roleResource =getContainer().getRoleResourceContainer();
        boolean result = super.isEnableRole();

        // The &= keeps a false result from the base check even when this authority is granted.
        result &= roleResource.checkAuthority( 113);
        return result;
    }

}
