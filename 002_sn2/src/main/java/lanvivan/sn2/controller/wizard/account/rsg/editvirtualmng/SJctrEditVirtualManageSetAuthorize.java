/*
 * Grants access to the virtual storage edit wizard only when the user's role has two capabilities
 * and the required program products are licensed.
 */
package lanvivan.sn2.controller.wizard.account.rsg.editvirtualmng;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

/**
 * 仮想ストレージ割り当てウィザードのAuthorizeクラスです。
 *
 */
public class SJctrEditVirtualManageSetAuthorize extends
        SJctrDefaultAuthorize {
    /**
     * Capability codes passed to checkAuthority; isEnableRole requires both of them.
     */
    protected static final int CAP_STORAGE_READ = 32;
    protected static final int CAP_RESRC_GRP_CREATE = 36;
    protected static final String PPID_SN = SJctrLicenseContainer.PPID_SN;
    protected static final String PPID_RSG = SJctrLicenseContainer.PPID_RSG;

    /**
     * [概要] ロールリソースのチェックを行います。<br>
     * [引数] なし<br>
     * [戻値] true:権限あり<br>
     * false:権限なし
     */
    @Override
    protected boolean isEnableRole() {
        boolean retult = false;
        SJcRoleResourceContainer roleResource = getContainer().
            getRoleResourceContainer();
        // Both checks must pass, and && skips the second once the first fails.
        retult = roleResource.checkAuthority(CAP_STORAGE_READ) &&
            roleResource.checkAuthority(CAP_RESRC_GRP_CREATE);

        return retult;
    }

    /**
     * SN(ローカルホスト以外の場合)およびRSGのPPIDチェックを行います。
     *
     * @return true, false
     */
    @Override
    protected boolean isEnablePP() {
        boolean result = true;
        SJctrSystemParamContainer systemParam = getContainer().
            getSystemParamContainer();
        SJctrLicenseContainer license = getContainer().getLisenceContainer();

        // The SN license is checked only when the connection is not local, while the RSG license
        // is always checked; &= keeps any single failure as false.
        if (!systemParam.isLocalHost()) {
            result &= license.checkPP(PPID_SN);
        }
        result &= license.checkPP(PPID_RSG);

        return result;
    }
}
