/*
 * Allows the delete-mirrors operation only when the base class's role check passes and the role
 * resource container also grants authority 112; both must be true.
 */
package lanvivan.sn2.controller.wizard.replication.remote.deletemirrors;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaAuthorizeBase;

public class SJctrDeleteMirrorsAuthorize extends SJctrLReplicaAuthorizeBase {

    @Override
    protected boolean isEnableRole() {
        SJcRoleResourceContainer roleResource = getContainer().getRoleResourceContainer();
        boolean result = super.isEnableRole();

        result &= roleResource.checkAuthority(112);

        return result;
    }

    

}
