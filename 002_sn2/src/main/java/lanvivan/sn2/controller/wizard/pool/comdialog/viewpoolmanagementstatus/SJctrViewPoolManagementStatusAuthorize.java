/*
 * Decides whether the capacity pool management status dialog may run by overriding three checks of
 * the default authorization: role, program product license and resource. The role and license
 * checks read their data from the container that the base class supplies.
 */
package lanvivan.sn2.controller.wizard.pool.comdialog.viewpoolmanagementstatus;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

/**
 * 容量プール管理状態照会ダイアログ実行権限のContainer。<br>
 * <p>
 * ロール権限、PPの有無に対する判定を行う。<br>
 */
public class SJctrViewPoolManagementStatusAuthorize
    extends SJctrDefaultAuthorize {

    /**
     * 容量プール管理状態照会ダイアログ実行権限を判定する。
     * <p>
     * 必要なロール権限を有しているかを判定する。<br>
     * 権限を有していればtrueを、それ以外はfalseを返す。<br>
     * <p>
     * @return ロール判定結果
     */
    @Override
    protected boolean isEnableRole() {
        boolean bRole = false;

        SJctrAuthorizeContainer authCtnr = super.getContainer();
        SJcRoleResourceContainer roleRscCntr = authCtnr.getRoleResourceContainer();
        // The role check passes only when the role resource container grants authority code 32.
        bRole = roleRscCntr.checkAuthority(32);
        return bRole;
    }

    /**
     * 容量プール管理状態照会ダイアログ実行権限を判定する。
     * <p>
     * ローカルホスト以外の場合、PPID_SN のPPを有しているかを判定する。<br>
     * PPを有している場合、またはローカルホストの場合はtrueを、それ以外はfalseを返す。<br>
     * <p>
     * @return PP判定結果
     */
    @Override
    protected boolean isEnablePP() {
        boolean bPP = true;

        SJctrAuthorizeContainer authCtnr = super.getContainer();
        SJctrLicenseContainer lcnsCtnr = authCtnr.getLisenceContainer();
        SJctrSystemParamContainer sysCtnr = authCtnr.getSystemParamContainer();
        // A local-host session skips the license check and stays true; otherwise the result is
        // whether the PPID_SN product is licensed.
        if (! sysCtnr.isLocalHost()) {
            bPP &= lcnsCtnr.checkPP(SJctrLicenseContainer.PPID_SN);
        }
        return bPP;
    }

    /**
     * 容量プール管理状態照会ダイアログ実行権限を判定する。
     * <p>
     * リソースによる制限はなく、常にtrueを返す。<br>
     * <p>
     * @return リソース判定結果
     */
    @Override
    protected boolean isEnableResource() {
        // There is no resource restriction, so this check never denies.
        return true;
    }
}
