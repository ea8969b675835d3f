/*
 * Permission check for the iSCSI target creation controller. It keeps the base class checks and
 * also requires three resource authorities and the LUNM license.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.createiscsitargets;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiAuthorizeBase;

/**
 * ISCSIターゲット作成コントローラのパーミッションクラス。<br>
 * 基底クラス{@link SJctrIscsiAuthorizeBase} のチェックに、
 * リソース権限とLUNMライセンスのチェックを追加する。<br>
 *
 */
public class SJctrCreateIscsiTargetsAuthorize extends SJctrIscsiAuthorizeBase {

    /**
     * {@inheritDoc}<br>
     */
    @Override
    protected boolean isEnableRole() {
        // The base role result is ANDed with each authority below, so every check must pass.
        boolean ret = super.isEnableRole();
        // リソースIDごとの権限のチェック
        SJcRoleResourceContainer roleResource = getContainer().getRoleResourceContainer();
        // The non-short-circuit & runs all three authority checks even after one fails.
        ret = ret & roleResource.checkAuthority(82);
        ret = ret & roleResource.checkAuthority(89);
        ret = ret & roleResource.checkAuthority(81);
        return ret;
    }

    /**
     * {@inheritDoc}<br>
     */
    @Override
    protected boolean isEnablePP() {
        boolean ret = super.isEnablePP();
        // ライセンスのチェック
        SJctrLicenseContainer license = getContainer().getLisenceContainer();
        // The license must include PPID_LUNM in addition to whatever the base check requires.
        ret = ret & license.checkPP(SJctrLicenseContainer.PPID_LUNM);
        return ret;
    }

}
