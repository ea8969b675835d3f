/*
 * Grants the add-remote-connection operation only when the base role check passes and the role
 * resource container also confirms authority 113; isEnablePP returns the base result unchanged.
 */
package lanvivan.sn2.controller.wizard.replication.remote.addremoteconn;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaAuthorizeBase;

public class SJctrAddRemoteConnectionAuthorize
        extends SJctrLReplicaAuthorizeBase {
    @Override
    protected boolean isEnableRole() {

        SJcRoleResourceContainer roleResource =
                this.getContainer().getRoleResourceContainer();
        boolean result = super.isEnableRole();
        result &= roleResource.checkAuthority(113);

        return result;
    }

    @Override
    protected boolean isEnablePP() {
        boolean result = super.isEnablePP();
        return result;
    }
}
