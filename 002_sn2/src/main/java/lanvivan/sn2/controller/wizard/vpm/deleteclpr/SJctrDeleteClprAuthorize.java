/*
 * Decides whether the current user may delete cache partitions. The role check requires both role
 * authorities 32 and 39, and the license check runs only when the system parameters say the host
 * is not local.
 */
package lanvivan.sn2.controller.wizard.vpm.deleteclpr;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

/**
 * 
 * CLPRの削除に必要な権限をチェックします。
 *
 */
public class SJctrDeleteClprAuthorize extends SJctrDefaultAuthorize {
    
    /**
     * コンテナのクラスにRole権限があるかチェックする
     * @return 真：コンテナのクラスにRole権限が存在する、偽：存在しない
     * @see SJctrDefaultAuthorize#isEnableRole()
     */
    @Override
    protected boolean isEnableRole() {

        SJcRoleResourceContainer roleResource = getContainer().getRoleResourceContainer();

        // The non-short-circuit & evaluates both checks every time; the result is true only when
        // both are true.
        return roleResource.checkAuthority(32)
            & roleResource.checkAuthority(39);
    }

    /**
     * プロパティ情報DCからPP権限をチェックします。
     * 
     * @return true:権限ある場合 false:権限無い場合
     * @see SJctrDefaultAuthorize#isEnablePP()
     */
    @Override
    protected boolean isEnablePP() {
        boolean ret = true;
        SJctrAuthorizeContainer container = getContainer();
        SJctrSystemParamContainer systemParam = container.getSystemParamContainer();
        SJctrLicenseContainer ppcontainer = container.getLisenceContainer();

        // On a local host the license check is skipped and ret stays true.
        if (!systemParam.isLocalHost()) {
            ret = ppcontainer.checkPP(SJctrLicenseContainer.PPID_SN);
        }
        return ret;

    }
}
