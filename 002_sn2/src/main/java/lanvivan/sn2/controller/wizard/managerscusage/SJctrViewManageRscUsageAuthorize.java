/*
 * Authorization rule for the resource usage view. The role check passes only when the user's role
 * resources hold authority 32. The PP check passes on the local host, and elsewhere only when the
 * license reports PPID_SN.
 */
package lanvivan.sn2.controller.wizard.managerscusage;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

/**
 * View Management Resource Usagesの権限制御RULEクラス.
 *
 */
public class SJctrViewManageRscUsageAuthorize extends SJctrDefaultAuthorize {

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean isEnableRole() {
        // 権限32を持つユーザのみ、当機能を利用可能とする。
        boolean result = false;

        // 各ユーザの持つロール権限のタイプにより処理を変更する。
        SJcRoleResourceContainer roleResource = getContainer()
                .getRoleResourceContainer();

        result = roleResource.checkAuthority(32);

        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean isEnablePP() {

        // 動作ホストがローカルホストの場合有効状態。
        // そうでない場合はライセンス（SN）にPP_SNが存在する場合に有効状態。
        boolean result = true;

        SJctrSystemParamContainer systemParam = getContainer()
                .getSystemParamContainer();

        // ライセンスの取得。
        SJctrLicenseContainer license = getContainer().getLisenceContainer();

        // Example: when isLocalHost() is true, the method returns true without reading the license
        // result; when it is false and checkPP(PPID_SN) is false, true & false gives false.
        if (!systemParam.isLocalHost()) {

            //　PP_SNの有効判定。初期値true。
            result &= license.checkPP(SJctrLicenseContainer.PPID_SN);
        }

        return result;
    }
}
