/*
 * Access control for the CU matrix dialog. Access needs the storage read capability. The SN
 * license is checked only for remote hosts. chkResource fails when system parameters are absent,
 * or on HM when the product model is not H.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.viewcumatrix;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorUtility;

/**
 * <Pre>
 * CU構成図ダイアログのコントローラー情報の取得時、画面表示時の
 *  コントローラー制御操作時のアクセス制御クラス。
 * </Pre>
 */
public class SJctrAuthorizeViewCUMatrix extends SJctrDefaultAuthorize {

    protected static final int      CAP_STORAGE_READ = 0x20;                                        //アクセス可否に使用アクセス権

    protected static final String   PPID_SN  = SJctrLicenseContainer.PPID_SN;

    /**
     * 継承元のメソッドをオーバーライドします｡<BR>
     * 読み込みのアクセス権があるかをチェックする。
     */
    @Override
    protected boolean isEnableRole() {
        boolean retult = false;
        SJcRoleResourceContainer roleResource = this.getContainer().getRoleResourceContainer();
        // Only the read capability 0x20 is required here.
        retult = roleResource.checkAuthority(CAP_STORAGE_READ);
        return retult;
    }

    /**
     * 継承元のメソッドをオーバーライドします｡<BR>
     * リモートの場合、SNの使用許諾をチェックする。
     */
    @Override
    protected boolean isEnablePP() {
        boolean result = true;
        SJctrSystemParamContainer systemParam = this.getContainer().getSystemParamContainer();
        SJctrLicenseContainer license = this.getContainer().getLisenceContainer();
        // On the local host the license check is skipped, so result stays true; remotely the SN
        // license alone decides.
        if(!systemParam.isLocalHost()) {
            result &= license.checkPP(PPID_SN);
        }
        return result;
    }

    /**
     * <Pre>
     * チェックの実行を行う。
     * (1) システムパラメータが取得できない場合はFALSE。
     * (2) HMの場合、製品モデルがHでなければFALSE。
     * </Pre>
     * @return 1つの結果FALSEでもFALSE
     */
    @Override
    public  boolean chkResource(){
        boolean result = true;
        final SJctrSystemParamContainer systemParam = this.getContainer().getSystemParamContainer();
        // Without system parameters the model check cannot run, so access is refused at once.
        if (null == systemParam) {
            return false;
        }

        // Only HM systems are restricted by product model; any other system keeps result true.
        if (systemParam.isHM()) {
            if (!SJctrOptionMonitorUtility.isProductModel_H()) {
                result = false;
            }
        }
        return result;
    }
}
