/*
 * Computes whether the tier relocation log export dialog is allowed by license and by role, once
 * per distinct authorization container. chkPP and chkRole then return the cached results.
 */
package lanvivan.sn2.controller.wizard.pool.comdialog.exporttierrelocationlog;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

/**
 * Tier Relocation Log Export Dialog Authorize Controller.
 */
public class SJctrExportTierRelocationLogAuthorize extends SJctrDefaultAuthorize {

    /** 権限チェック結果フラグ：ロール */
    private boolean result_role = true;

    /** 権限チェック結果フラグ：PP */
    private boolean result_pp = true;

    /**
     * アクセス権限コントローラコンテナ
     */
    private SJctrAuthorizeContainer container = new SJctrAuthorizeContainer();

    @Override
    public void setContainer(SJctrAuthorizeContainer container_new) {

        // Passing a container equal to the current one keeps the earlier results and skips both
        // checks.
        if (container.equals(container_new)) {
            return;
        }
        container = container_new;

        // PP情報
        SJctrSystemParamContainer systemParam = container.getSystemParamContainer();
        SJctrLicenseContainer ppcontainer = container.getLisenceContainer();
        // On the local host the license check is skipped, so result_pp keeps its previous value,
        // which is true until a remote check has failed.
        if (!systemParam.isLocalHost()) {
            result_pp = ppcontainer.checkPP(SJctrLicenseContainer.PPID_SN);
        }

        // ロールの権限情報
        SJcRoleResourceContainer rolecontainer = container.getRoleResourceContainer();
        // The role result is combined with &=, so once any container fails the check the flag
        // stays false for every later container.
        result_role &= rolecontainer.checkAuthority(32);
    }

    @Override
    public boolean chkPP() {
        return result_pp;
    }

    @Override
    public boolean chkRole() {
        return result_role;
    }
}
