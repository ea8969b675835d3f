/*
 * Grants the remote journal volume removal wizard only when the base role check passes and the
 * role resource container grants authority 113.
 */
package lanvivan.sn2.controller.wizard.replication.remote.removejournals;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaAuthorizeBase;

/**
 * リモートジャーナルボリューム削除ウィザードの権限をチェックするクラスです。
 *
 */
public class SJctrRemoveJournalsAuthorize extends SJctrLReplicaAuthorizeBase {

    /** {@inheritDoc} */
    @Override
    protected boolean isEnableRole() {
        SJcRoleResourceContainer roleResource = getContainer().getRoleResourceContainer();
        boolean result = super.isEnableRole();
        // &= does not short-circuit, so checkAuthority runs even when the base check already
        // returned false; the result stays false either way.
        result &= roleResource.checkAuthority(113);
        return result;
    }

}
