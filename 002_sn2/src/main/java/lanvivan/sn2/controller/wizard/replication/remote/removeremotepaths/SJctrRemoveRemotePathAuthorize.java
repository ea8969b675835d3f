/*
 * Decides whether the remote path removal buttons are enabled. The role check needs both the base
 * role result and authority 113. The program-product check returns the base result unchanged.
 */
package lanvivan.sn2.controller.wizard.replication.remote.removeremotepaths;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaAuthorizeBase;

/**
 * "リモートパス削除"管轄のボタンの使用有効判定付与クラス。<br>
 * {@link SJctrLReplicaAuthorizeBase}の判定に、リモートパス削除機能個別の権限チェックを追加で行う。<br>
 */
public class SJctrRemoveRemotePathAuthorize extends SJctrLReplicaAuthorizeBase {

    @Override
    protected boolean isEnableRole() {
        SJcRoleResourceContainer roleResource = getContainer().getRoleResourceContainer();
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
