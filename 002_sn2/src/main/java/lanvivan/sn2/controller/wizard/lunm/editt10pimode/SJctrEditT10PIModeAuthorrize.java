/*
 * Decides whether T10PI mode editing is allowed. The role check requires both authority 32 and
 * authority 80. The license check requires PPID_SN only when the system parameters say the session
 * is not on the local host.
 */
package lanvivan.sn2.controller.wizard.lunm.editt10pimode;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

/**
 * T10PIモード設定権限チェック
 *
 */
public class SJctrEditT10PIModeAuthorrize extends SJctrDefaultAuthorize {
    /**
     * Role権限チェック処理
     *
     * SJcRoleResourceContainerのcheckAuthorityで2つの権限を確認する。<br>
     *
     * @return 両方の権限を持っていればtrue。
     */
    @Override
    protected boolean isEnableRole() {

        boolean enable_Role = false;

        //権限コンテナ取得用
        SJctrAuthorizeContainer authCtnr = getContainer();

        //RoleResource Container 取得
        SJcRoleResourceContainer roleRscCntr = authCtnr.getRoleResourceContainer();
        enable_Role = roleRscCntr.checkAuthority(32);
        // The non-short-circuit &= runs both checkAuthority calls, and the result is true only if
        // both return true.
        enable_Role &= roleRscCntr.checkAuthority(80);

        return enable_Role;
    }

    /**
     * PP権限チェック処理
     *
     * @return ライセンスチェック結果
     */
    @Override
    protected boolean isEnablePP() {

        // 結果格納用ローカル変数
        boolean enable_pp = true;

        //権限コンテナ取得用
        SJctrAuthorizeContainer authCtnr = getContainer();

        SJctrSystemParamContainer systemParam = authCtnr.getSystemParamContainer();

        SJctrLicenseContainer ppcontainer = authCtnr.getLisenceContainer();

        //物理環境かつ保守サポートプログラムプロダクを持っていない場合はfalse
        if (!systemParam.isLocalHost()) {
            // On the local host this call is skipped and enable_pp stays true.
            enable_pp = ppcontainer.checkPP(SJctrLicenseContainer.PPID_SN);
        }

        return enable_pp;
    }

}
