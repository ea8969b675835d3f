/*
 * Enables this screen's role only when the base role check passes and the user's role resources
 * also hold authority 41.
 */
package lanvivan.sn2.controller.wizard.replication.remote.assignprocessorblade;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaAuthorizeBase;

/**
 * プロセッサブレード割り当て画面の権限チェック
 *
 */
public class SJctrAssignProcessorBladeAuthorize extends SJctrLReplicaAuthorizeBase {


    /**
     * 画面固有のロールを有効化するかチェック
     *
     * @return 結果(true:有効化、false:無効化)
     */
    @Override
    protected boolean isEnableRole() {

        SJcRoleResourceContainer roleResource = getContainer().getRoleResourceContainer();

        boolean result = super.isEnableRole();

        // The &= keeps the base result, so authority 41 alone cannot enable the role.
        result &= roleResource.checkAuthority(41);

        return result;

    }// Block end

}// Class end
