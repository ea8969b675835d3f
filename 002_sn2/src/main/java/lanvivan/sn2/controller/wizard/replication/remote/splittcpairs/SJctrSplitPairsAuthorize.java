/*
 * Grants the split-pairs wizard only when the base replica role check passes and the role resource
 * container holds authority 114.
 */
package lanvivan.sn2.controller.wizard.replication.remote.splittcpairs;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaAuthorizeBase;

/***
 * TC/URペア分割認証管理クラス.
 * <p>
 * ストレージ機能NO.114：TC/UR - Split Pairs
 * </p>
 */
public class SJctrSplitPairsAuthorize extends SJctrLReplicaAuthorizeBase {

    @Override
    protected boolean isEnableRole() {
        SJcRoleResourceContainer roleResource = getContainer().getRoleResourceContainer();
        // The base result is combined with &=, so if either check fails the method returns false.
        boolean result = super.isEnableRole();
        // Split Pairs を使う権限の存在性チェック
        result &= roleResource.checkAuthority(114);

        return result;
    }

}
