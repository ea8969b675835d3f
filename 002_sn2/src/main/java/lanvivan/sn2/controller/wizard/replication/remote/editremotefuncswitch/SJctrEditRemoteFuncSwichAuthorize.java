/*
 * Decides whether the edit remote function switch action is enabled. The role check needs both the
 * base class's role check and authority 113. The resource check passes only when the system
 * parameters report a local host.
 */
package lanvivan.sn2.controller.wizard.replication.remote.editremotefuncswitch;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaAuthorizeBase;

/**
 * 権限チェッククラスです。<br>
 *
 *
 */

public class SJctrEditRemoteFuncSwichAuthorize extends SJctrLReplicaAuthorizeBase {
    /**
     * ユーザ権限のチェックを行います。
     * @return true:ボタン有効
     */
    @Override
    protected boolean isEnableRole() {
        SJcRoleResourceContainer roleResource = getContainer().getRoleResourceContainer();
        boolean result = super.isEnableRole();
        // Because of &=, a false result from the base check stays false whatever authority 113
        // returns.
        result &= roleResource.checkAuthority(113);
        return result;
    }
    /**
     * リソースに対するチェックを行います。<br>
     * <p>ローカルホストの場合のみ有効です。<p>
     * @return true:ボタン有効
     */
    @Override
    protected boolean isEnableResource() {
        boolean result = false;
        SJctrAuthorizeContainer authCtnr = super.getContainer();
        SJctrSystemParamContainer sysCtnr = authCtnr.getSystemParamContainer();
        result = sysCtnr.isLocalHost();
        return result;
    }
}
