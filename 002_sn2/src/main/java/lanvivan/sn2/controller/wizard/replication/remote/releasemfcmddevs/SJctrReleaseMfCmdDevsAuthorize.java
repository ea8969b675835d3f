/*
 * Decides whether the mainframe command device release may run. The role check requires authority
 * 57 on top of the base class role check. The resource check depends only on whether the system
 * parameters report a local host.
 */
package lanvivan.sn2.controller.wizard.replication.remote.releasemfcmddevs;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaAuthorizeBase;

/**
 * メインフレームコマンドデバイス解放 権限チェック.<br>
 * 権限に関するチェック<br>
 * 
 * 
 */
public class SJctrReleaseMfCmdDevsAuthorize extends SJctrLReplicaAuthorizeBase {

    /**
     * 権限包含チェック.<br>
     * 権限チェック項目に対して、実行ユーザーが権限を所有しているかチェックを行う(フォルダに対するチェックまで).<br>
     * 
     * @return 判定結果
     */
    @Override
    protected boolean isEnableRole() {

        SJcRoleResourceContainer roleResource = getContainer().getRoleResourceContainer();

        boolean r = super.isEnableRole();
        // Both conditions must hold: the base result is computed first and then combined with &=,
        // so a false from either side yields false.
        r &= roleResource.checkAuthority(57);

        return r;
    }

    /**
     * 権限チェック項目に対して、リソースが実行可能かチェックを行う(フォルダに対するチェックまで).<br>
     * 
     * @return 判定結果
     */
    @Override
    protected boolean isEnableResource() {
        boolean r = false;

        SJctrAuthorizeContainer authCtnr = super.getContainer();
        SJctrSystemParamContainer sysCtnr = authCtnr.getSystemParamContainer();
        // リソースチェック ... ローカルホストが存在すればtrue
        r = sysCtnr.isLocalHost();
        return r;
    }

}
