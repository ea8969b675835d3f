/*
 * Allows editing remote replica options only when the base role check passes and the role resource
 * container grants authority 113.
 */
package lanvivan.sn2.controller.wizard.replication.remote.editremotereplicaopts;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaAuthorizeBase;

public class SJctrEditRemoteReplicaOptsAuthorize extends SJctrLReplicaAuthorizeBase {
    @Override
    protected boolean isEnableRole() {
        // ロールリソース
        SJcRoleResourceContainer roleResource = getContainer().getRoleResourceContainer();
        boolean result = super.isEnableRole();
        // &= does not short-circuit, so checkAuthority runs even after the base check fails.
        result &= roleResource.checkAuthority(113);

        return result;
    }
}
